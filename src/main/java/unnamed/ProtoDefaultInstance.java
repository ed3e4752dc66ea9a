package unnamed;

public final class ProtoDefaultInstance extends LiteMessage {
    private static final ProtoDefaultInstance DEFAULT_INSTANCE;

    public static ProtoDefaultInstance getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // unnamed.LiteMessage
    public final Object handleMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "\u0004\0", null);
            case 3:
                return new ProtoDefaultInstance();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ProtoDefaultInstance instance = new ProtoDefaultInstance();
        DEFAULT_INSTANCE = instance;
        LiteMessage.register(ProtoDefaultInstance.class, instance);
    }
}
