// Stands for gdx's Vector2 under this name.
package geometry;

/** gdx's own Vector2. */
public class Vec2 extends com.badlogic.gdx.math.Vector2 {
    public Vec2(float x, float y) {
        super(x, y);
    }
}
