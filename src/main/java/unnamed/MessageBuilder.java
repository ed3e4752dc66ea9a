/*
 * Builds messages copy-on-write. The mutable working instance starts as a copy of an immutable
 * default. build freezes that instance in place, and copyOnWrite must run before any mutation so
 * that a frozen instance is replaced by a mutable copy.
 */
package unnamed;

public abstract class MessageBuilder implements Cloneable {
    public final LiteMessage defaultInstance;
    public LiteMessage instance;

    public MessageBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        // The default instance is shared and must stay immutable, so a mutable one is rejected.
        if (defaultInstance.isMutable()) {
            Failures.illegalArgument("Default instance must be immutable.");
            throw null;
        }
        this.instance = defaultInstance.newMutableInstance();
    }

    /**
     * Freezes the working instance in place rather than copying it, so the builder then holds the
     * same frozen message it returns, and later edits must go through copyOnWrite. Throws
     * UninitializedMessageError if the initialization check fails.
     */
    public final LiteMessage build() {
        boolean mutable = this.instance.isMutable();
        LiteMessage message = this.instance;
        if (mutable) {
            SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
            message.markImmutable();
            message = this.instance;
        }
        if (!LiteMessage.isInitialized(message, true)) {
            throw new UninitializedMessageError();
        }
        return message;
    }

    /**
     * Does nothing while the instance is still mutable. Otherwise it merges the frozen contents
     * into a fresh mutable instance made from the default, leaving any message already returned
     * untouched.
     */
    public final void copyOnWrite() {
        if (!this.instance.isMutable()) {
            LiteMessage newInstance = this.defaultInstance.newMutableInstance();
            LiteMessage oldInstance = this.instance;
            SchemaRegistry.INSTANCE.schemaFor(newInstance.getClass()).mergeFrom(newInstance, oldInstance);
            this.instance = newInstance;
        }
    }

    /**
     * Freezes the current instance and gives the same object to a new builder from the default's
     * dynamicMethod(5). Both builders then share it until one of them calls copyOnWrite.
     */
    @Override
    public final Object clone() {
        MessageBuilder builder = (MessageBuilder) this.defaultInstance.dynamicMethod(5);
        boolean mutable = this.instance.isMutable();
        LiteMessage message = this.instance;
        if (mutable) {
            SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
            message.markImmutable();
            message = this.instance;
        }
        builder.instance = message;
        return builder;
    }
}
