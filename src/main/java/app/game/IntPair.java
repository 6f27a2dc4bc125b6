/*
 * Mutable pair of public ints, set to 1 and 2 at construction.
 */
package app.game;

public class IntPair{
    public int first, second;
    public IntPair() { first=1; second=2; }
}
