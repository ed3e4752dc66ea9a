package unnamed;

public final class ProtoMessage extends ProtoMessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE;

    static {
        ProtoMessage validationSchema = new ProtoMessage();
        DEFAULT_INSTANCE = validationSchema;
        ProtoMessageBase.registerDefaultInstance(ProtoMessage.class, validationSchema);
    }

    @Override
    public final Object dispatch(int callType) {
        byte mode = 1;
        switch (callType - 1) {
            case 0:
                return mode;
            case 2:
                return new tub(ProtoMessage.DEFAULT_INSTANCE, "\u0004\0", null);
            case 3:
                return new ProtoMessage();
            case 4:
                return new SchemaBuilder(ProtoMessage.DEFAULT_INSTANCE);
            case 5:
                return ProtoMessage.DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
