// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package m2;

import l2.Actor;

/** A table's cell: its actor and, where set, its size. */
public class Cell {
    final Actor actor;
    float width;
    float height;

    Cell(Actor actor) {
        this.actor = actor;
    }

    /** width. */
    public Cell k(float width) {
        this.width = width;
        return this;
    }

    /** height. */
    public Cell f(float height) {
        this.height = height;
        return this;
    }

    float width() {
        return width > 0 || actor == null ? width : actor.H();
    }

    float height() {
        return height > 0 || actor == null ? height : actor.x();
    }
}
