// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package f2;

/** The game's audio: it plays nothing. */
public class p_2 {
    /** dispose. */
    public void d() {
    }
}
