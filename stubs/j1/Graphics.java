// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package j1;

/** The screen: its size in pixels, taken from the backend's view. */
public class Graphics {
    public int width;
    public int height;

    /** The display mode: the screen's size. */
    public int[] g() {
        return new int[] {width, height};
    }

    /** Full screen in the given mode; the view already fills the window. */
    public boolean e(int[] mode) {
        return true;
    }
}
