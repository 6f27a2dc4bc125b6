// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package o2;

/** The engine's runtime exception: gdx's own. */
public class j_2 extends com.badlogic.gdx.utils.GdxRuntimeException {
    public j_2(String message) {
        super(message);
    }

    public j_2(String message, Throwable cause) {
        super(message, cause);
    }
}
