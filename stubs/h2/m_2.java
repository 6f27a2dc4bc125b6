// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package h2;

/** gdx's Vector2 under its shrunk name. */
public class m_2 extends geometry.Vec2 {
    public m_2(float x, float y) {
        super(x, y);
    }
}
