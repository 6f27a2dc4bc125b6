/*
 * Mutable box around one Boolean, which may be null, read and replaced through its getter and
 * setter.
 */
package app.cannon;

public class BooleanHolder {
    Boolean value;

    public BooleanHolder(Boolean value) {
        this.value = value;
    }

    public Boolean getValue() {
        return this.value;
    }

    public void setValue(Boolean value) {
        this.value = value;
    }
}
