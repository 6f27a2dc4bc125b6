// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package s1;

/** A sprite of an atlas region, with the shrunk member names. */
public class k_2 extends render.Sprite {
    public k_2(m_2.a_2 region) {
        super(region.page, region.x, region.y, region.width, region.height);
    }

    /** draw. */
    public void o(render.DrawBatch batch) {
        draw(batch);
    }

    /** getX. */
    public float v() {
        return getX();
    }

    /** getY. */
    public float w() {
        return getY();
    }

    /** setPosition. */
    public void E(float x, float y) {
        setPosition(x, y);
    }

    /** getWidth. */
    public float u() {
        return getWidth();
    }
}
