package app.resource;

/**
 * Its upper half 0x7f0e appears in no other class here, so it collides with none.
 */
public final class ResourceIdSingle {
	public final static int singleA =  0x7f0e0001;
}
