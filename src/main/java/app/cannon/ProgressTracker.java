/*
 * Counts finished steps and converts the count into a whole percentage of a given total on
 * request.
 */
package app.cannon;

public class ProgressTracker {
    private int count;
    private int percent;

    public ProgressTracker() {
        this.reset();
    }

    public void reset() {
        this.count = 0;
        this.percent = 0;
    }

    public void increment() {
        ++this.count;
    }

    /**
     * Integer division truncates: 3 of 8 gives 37, and a total of 0 throws ArithmeticException.
     */
    public void updatePercent(int total) {
        this.percent = 100 * this.count / total;
    }

    public int getPercent() {
        return this.percent;
    }
}
