// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package l2;

/** The actor under its shrunk name; every widget is one. */
public class b_2 extends Actor {
}
