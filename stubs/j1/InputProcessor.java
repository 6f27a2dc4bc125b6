// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package j1;

/** Takes touches in screen pixels (y down). */
public interface InputProcessor {
    boolean touchDown(int screenX, int screenY);

    boolean touchUp(int screenX, int screenY);
}
