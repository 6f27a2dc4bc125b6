// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package m2;

import java.util.ArrayList;
import java.util.List;

import l2.Actor;

/** A table: children in rows of cells, laid out left to right and top down from its position. */
public class o_2 extends Group {
    private final List<List<Cell>> rows = new ArrayList<>();
    private final Cell defaults = new Cell(null);
    private float minHeight;

    public o_2() {
        rows.add(new ArrayList<>());
    }

    /** setFillParent. */
    public void y0(boolean fill) {
    }

    /** add: a new cell at the end of the last row. */
    public Cell z0(Actor actor) {
        Cell cell = new Cell(actor);
        cell.width = defaults.width;
        cell.height = defaults.height;
        rows.get(rows.size() - 1).add(cell);
        if (actor != null) addChild(actor);
        return cell;
    }

    /** defaults: the cell whose size new cells take. */
    public Cell G0() {
        return defaults;
    }

    /** row: the next cells start a new row. */
    public void S0() {
        rows.add(new ArrayList<>());
    }

    /** setHeight of the area below the table's content. */
    public void R0(float height) {
        minHeight = height;
    }

    @Override
    protected void layout() {
        float content = 0;
        for (List<Cell> row : rows) content += rowHeight(row);
        float cursorY = y + minHeight + content;
        float total = 0;
        for (List<Cell> row : rows) {
            float rowHeight = rowHeight(row);
            float cursorX = x;
            for (Cell cell : row) {
                if (cell.actor != null) cell.actor.W(cursorX, cursorY - rowHeight);
                cursorX += cell.width();
            }
            total = Math.max(total, cursorX - x);
            cursorY -= rowHeight;
        }
        setSize(total, content + minHeight);
    }

    private static float rowHeight(List<Cell> row) {
        float height = 0;
        for (Cell cell : row) height = Math.max(height, cell.height());
        return height;
    }
}
