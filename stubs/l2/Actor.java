// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package l2;

import java.util.ArrayList;
import java.util.List;

import n2.ChangeListener;
import n2.c_2;

/** A thing on the stage: a rectangle in stage coordinates with listeners. */
public class Actor {
    protected float x, y, width, height;
    protected Stage stage;
    protected Actor parent;
    protected final List<c_2> listeners = new ArrayList<>();

    /** setPosition. */
    public void W(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** getWidth. */
    public float H() {
        return width;
    }

    /** getHeight. */
    public float x() {
        return height;
    }

    /** getX. */
    public float I() {
        return x;
    }

    /** getY. */
    public float J() {
        return y;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** addListener. */
    public boolean l(c_2 listener) {
        return listeners.add(listener);
    }

    /** remove: from its stage or its parent. */
    public boolean S() {
        if (parent != null) return parent.removeChild(this);
        if (stage != null) return stage.removeActor(this);
        return false;
    }

    protected boolean removeChild(Actor child) {
        return false;
    }

    public void setParent(Actor parent) {
        this.parent = parent;
    }

    protected void setStage(Stage stage) {
        this.stage = stage;
    }

    /** The deepest actor at (x, y) in stage coordinates, or null. */
    public Actor hit(float px, float py) {
        return px >= x && px < x + width && py >= y && py < y + height ? this : null;
    }

    /** A touch went down and up on this actor: its listeners hear of it, else its parent's. */
    public void clicked() {
        if (listeners.isEmpty()) {
            if (parent != null) parent.clicked();
            return;
        }
        ChangeListener.ChangeEvent event = new ChangeListener.ChangeEvent();
        for (c_2 listener : new ArrayList<>(listeners)) listener.b(event, (b_2) this);
    }

    /** The text this actor shows, if any. */
    public String getText() {
        return null;
    }

    public List<Actor> getChildren() {
        return new ArrayList<>();
    }
}
