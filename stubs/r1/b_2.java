// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package r1;

/** A colour: gdx's own Color. */
public class b_2 extends com.badlogic.gdx.graphics.Color {
    /** White. */
    public static final b_2 e = new b_2(0xffffffff);

    public b_2(int rgba8888) {
        super(rgba8888);
    }
}
