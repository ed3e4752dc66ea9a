/*
 * Protocol buffer message holding page settings. It is parsed from a stream against a registered
 * default instance, and dynamicMethod answers runtime requests for schema info, new instances,
 * builders, the default instance and the parser.
 */
package unnamed;

import java.io.InputStream;

public final class PageSettings extends ProtoMessage {
    // field names are resolved reflectively through the message info
    private int zzb;
    private boolean zze;
    private String zzd = "";
    private ProtoList zzf = ProtoLists.EMPTY;
    private int zzg;
    private boolean zzh;
    private boolean zzi;
    private boolean zzj;
    private static final PageSettings DEFAULT_INSTANCE = new PageSettings();

    static {
        // Registering the default when the class loads lets parse and parserFor find the prototype
        // for this class.
        ProtoMessage.registerDefault(PageSettings.class, DEFAULT_INSTANCE);
    }

    public static PageSettings parseFrom(InputStream inputStream, Extensions extensionRegistry) throws ProtoParseException {
        ProtoMessage defaultMessage = DEFAULT_INSTANCE;
        CodedInput q = InputReaders.fromStream(inputStream);
        // Parsing starts from the default instance, and the result is checked before it is cast.
        ProtoMessage d = ProtoMessage.parse(defaultMessage, q, extensionRegistry);
        ProtoMessage.checkInitialized(d);
        return (PageSettings) d;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one: 3 gives message info, 4 a fresh instance, 5 a builder, 6
        // the default instance and 7 the parser; any other code returns null.
        int i = method - 1;
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        if (i != 6) {
                            return null;
                        }
                        return ProtoMessage.parserFor(PageSettings.class);
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            return new PageSettings();
        }
        return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", EnumCheck.INSTANCE, "", "", ""});
    }

    /**
     * Getters return the stored fields directly, so an unparsed message yields the field defaults.
     */
    public final String getName() {
        return zzd;
    }

    public final boolean isEnabled() {
        return zze;
    }
}
