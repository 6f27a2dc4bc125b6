/*
 * Three integer resource ids as compile-time constants, inlined where used.
 */
package resources;

public final class ResourceIds {

	public final static int iconId = 2131230816;
	public final static int labelId = 2131230877;
	public final static int backgroundId = 2131230919;

}
