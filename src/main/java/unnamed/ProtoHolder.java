/*
 * Builds the shared CODEC once, at class load, from a u86 factory.
 */
package unnamed;

public abstract class ProtoHolder {

	public static final cg2 CODEC;

	static {
		u86 factory = new u86((byte) 19);
		CODEC = new cg2(factory, (byte) 1);
	}

}
