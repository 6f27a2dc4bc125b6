// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package m2;

/** The table under its long name. */
public class Table extends o_2 {
}
