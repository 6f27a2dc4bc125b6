// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package r2;

import com.badlogic.gdx.utils.viewport.ExtendViewport;

/** The viewport: gdx's own ExtendViewport under the shrunk member names. */
public class b_2 extends ExtendViewport {
    public b_2(float minWorldWidth, float minWorldHeight, r1.j_2 camera) {
        super(minWorldWidth, minWorldHeight, camera);
    }

    /** apply. */
    public void a() {
        apply();
    }

    /** getCamera. */
    public r1.j_2 d() {
        return (r1.j_2) getCamera();
    }

    /** getWorldWidth. */
    public float j() {
        return getWorldWidth();
    }

    /** getWorldHeight. */
    public float i() {
        return getWorldHeight();
    }

    /** setScreenPosition. */
    public void m(int x, int y) {
        setScreenPosition(x, y);
    }

    /** update. */
    public void p(int screenWidth, int screenHeight, boolean centerCamera) {
        update(screenWidth, screenHeight, centerCamera);
    }
}
