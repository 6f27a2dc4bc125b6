// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package m2;

import java.util.ArrayList;
import java.util.List;

import l2.Actor;

/** An actor that holds others: a touch finds the topmost child first. */
public class Group extends l2.b_2 {
    protected final List<Actor> children = new ArrayList<>();

    protected void addChild(Actor child) {
        child.S();
        children.add(child);
        child.setParent(this);
        layout();
    }

    @Override
    protected boolean removeChild(Actor child) {
        child.setParent(null);
        return children.remove(child);
    }

    /** Places the children; groups that lay out override it. */
    protected void layout() {
    }

    @Override
    public void W(float x, float y) {
        super.W(x, y);
        layout();
    }

    @Override
    public List<Actor> getChildren() {
        return new ArrayList<>(children);
    }

    @Override
    public Actor hit(float px, float py) {
        for (int i = children.size() - 1; i >= 0; i--) {
            Actor hit = children.get(i).hit(px, py);
            if (hit != null) return hit;
        }
        return super.hit(px, py);
    }
}
