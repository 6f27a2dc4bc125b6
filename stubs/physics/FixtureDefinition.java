// Stands for Box2D's FixtureDef under this name.
package physics;

/** Box2D's own FixtureDef. */
public class FixtureDefinition extends com.badlogic.gdx.physics.box2d.FixtureDef {
}
