/*
 * Key accessor whose type defaults to DefaultTypes.DEFAULT_TYPE unless overridden.
 */
package unnamed;

public interface TypedKey {
    ObjectFunction getKey();
    default ObjectFunction getType() {return DefaultTypes.DEFAULT_TYPE;}
}
