// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package d3;

/** Holds the context an ad is loaded in. */
public class v1_2 {
}
