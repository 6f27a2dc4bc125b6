// Stands for gdx's Polygon under this name.
package geometry;

/** gdx's own Polygon. */
public class Body2 extends com.badlogic.gdx.math.Polygon {
}
