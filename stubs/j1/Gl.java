// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package j1;

/** GL: nothing is drawn. */
public class Gl {
    /** glClearColor. */
    public void d(float r, float g, float b, float a) {
    }

    /** glClear. */
    public void e0(int mask) {
    }
}
