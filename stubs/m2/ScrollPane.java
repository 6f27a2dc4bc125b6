// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package m2;

import l2.Actor;

/** The scroll pane under its long name. */
public class ScrollPane extends j_2 {
    public ScrollPane(Actor widget) {
        super(widget);
    }
}
