// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package o1;

/** The backend's configuration. */
public class c_2 {
}
