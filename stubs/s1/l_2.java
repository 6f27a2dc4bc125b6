// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package s1;

/** The sprite batch under its shrunk name. */
public class l_2 extends scenes.Scene {
}
