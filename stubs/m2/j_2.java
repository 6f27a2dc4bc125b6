// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package m2;

import l2.Actor;

/** A scroll pane: shows its widget from its own position; nothing scrolls. */
public class j_2 extends Group {
    private final Actor widget;

    public j_2(Actor widget) {
        this.widget = widget;
        if (widget != null) addChild(widget);
    }

    @Override
    protected void layout() {
        if (widget != null) {
            widget.W(x, y);
            setSize(widget.H(), widget.x());
        }
    }

    /** setFadeScrollBars. */
    public void W0(boolean fade) {
    }

    /** setScrollbarsOnTop. */
    public void x0() {
    }

    /** setupFadeScrollBars. */
    public void N0(float a, float b, float c, float d) {
    }
}
