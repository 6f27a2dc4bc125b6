// Stand-in for Google Mobile Ads (not served by any registry): ads answer "no ad" unless a test fills them.
package y2;

/** The ads' initialisation status. */
public class b_2 {
}
