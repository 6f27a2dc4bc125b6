// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package l2;

/** The stage under its shrunk name. */
public class h_2 extends Stage {
    public h_2(com.badlogic.gdx.utils.viewport.Viewport viewport) {
        super(viewport);
    }
}
