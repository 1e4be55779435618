package app.resource;

/**
 * Values rise in order. 0x7f1202e2 is skipped, and no field here uses it.
 */
public final class ResourceIdsTertiary {
	public final static int tertiaryA =  0x7f1202e0;
	public final static int tertiaryB =  0x7f1202e1;
	public final static int tertiaryC =  0x7f1202e3;
}
