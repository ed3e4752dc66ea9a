/*
 * Builder for a lite message that adds nothing to MessageLiteBuilder.
 */
package unnamed;

public final class ProtoBuilder extends MessageLiteBuilder {
    public ProtoBuilder(LiteMessage message) {
        super(message);
    }
}
