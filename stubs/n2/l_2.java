// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package n2;

/** A drawable of one atlas region. */
public class l_2 {
    public final s1.m_2.a_2 region;

    public l_2(s1.m_2.a_2 region) {
        this.region = region;
    }
}
