/*
 * Holds the three vertex indices of one triangle, fixed at construction and read back unchanged
 * through one getter each.
 */
package app.cannon;

/** Three indices into an outline's vertex pairs. */
public class Triangle {
    private final int first;
    private final int second;
    private final int third;

    public Triangle(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public int getThird() {
        return third;
    }
}
