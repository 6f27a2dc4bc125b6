// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package r1;

import com.badlogic.gdx.math.Matrix4;

/** The orthographic camera: gdx's own; f is its combined matrix. */
public class j_2 extends com.badlogic.gdx.graphics.OrthographicCamera {
    public final Matrix4 f = combined;
}
