// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package r1;

/** The colour under its long name. */
public class Color extends b_2 {
    public Color(int rgba8888) {
        super(rgba8888);
    }
}
