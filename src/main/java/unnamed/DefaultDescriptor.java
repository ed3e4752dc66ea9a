/*
 * Descriptor whose kind is whatever the constructor received; the shared DEFAULT instance is PLAIN
 * with index 0.
 */
package unnamed;

public final class DefaultDescriptor extends Descriptor {
    public static final DefaultDescriptor DEFAULT = new DefaultDescriptor(DescriptorKind.PLAIN, 0);

    @Override
    public final DescriptorKind getKind() {
        return kind;
    }

    public DefaultDescriptor(DescriptorKind descriptorKind, int index) {
        super(descriptorKind, index);
    }
}
