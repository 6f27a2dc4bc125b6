// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package r2;

/** The extend viewport under its shrunk name. */
public class a_2 extends b_2 {
    public a_2(float minWorldWidth, float minWorldHeight, r1.j_2 camera) {
        super(minWorldWidth, minWorldHeight, camera);
    }
}
