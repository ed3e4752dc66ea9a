/*
 * Message type with a shared default instance created and registered when the class loads;
 * dynamicMethod answers the base class's numbered requests from that instance.
 */
package unnamed;

public final class ProtoMessage4 extends ProtoMessageBase {
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private String title = "";
    private String subtitle = "";
    private ProtoOptions options;
    private ProtoMetadata metadata;
    private int bitField0;

    @Override
    public final Object dynamicMethod(int op) {
        // Cases are keyed on op - 1: op 1 returns the byte 1, op 3 schema info over the default
        // instance, op 4 a new instance, op 5 a builder over the default, and op 6 the default
        // itself.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                ProtoMessage4 defaultInstance2;
                defaultInstance2 = DEFAULT_INSTANCE;
                return new SchemaInfo(defaultInstance2, "", objects);
            case 3:
                return new ProtoMessage4();
            case 4:
                ProtoMessage4 defaultInstance3;
                defaultInstance3 = DEFAULT_INSTANCE;
                return new SchemaBuilder(defaultInstance3);
            case 5:
                ProtoMessage4 defaultInstance4;
                defaultInstance4 = DEFAULT_INSTANCE;
                return defaultInstance4;
            default:
                // Any other op, including 2, ends in a NullPointerException, since throwing null
                // raises one.
                throw null;
        }
    }

    static {
        ProtoMessage4 defaultInstance;
        defaultInstance = new ProtoMessage4();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefault(ProtoMessage4.class, defaultInstance);
    }
}
