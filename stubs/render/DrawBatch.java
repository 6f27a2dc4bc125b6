// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package render;

import com.badlogic.gdx.math.Matrix4;

import graphics.TextureImage;

/** The sprite batch: begin, draw and end; nothing is drawn. */
public class DrawBatch {
    private boolean drawing;

    /** setProjectionMatrix. */
    public void M(Matrix4 projection) {
    }

    /** begin. */
    public void D() {
        if (drawing) throw new IllegalStateException("end must be called before begin.");
        drawing = true;
    }

    /** end. */
    public void h() {
        if (!drawing) throw new IllegalStateException("begin must be called before end.");
        drawing = false;
    }

    public void draw(TextureImage texture, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight) {
        if (!drawing) throw new IllegalStateException("begin must be called before draw.");
    }

    /** dispose. */
    public void d() {
    }
}
