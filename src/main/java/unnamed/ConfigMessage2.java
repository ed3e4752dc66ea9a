/*
 * Holds a message with optional settings, name and label values whose presence is recorded as bits
 * in bitFlags. Setters store the value and set its bit, and getSettings falls back to the default
 * settings when none was set. One statically registered default instance backs dynamicMethod,
 * which returns schema data, fresh instances, builders or that default by operation code.
 */
package unnamed;

public final class ConfigMessage2 extends ProtoMessageBase {
    public static final int VERSION_TAG = 0;
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
    /**
     * Presence bits are 1 for settings, 2 for name and 4 for label; the shown code only sets them
     * and never clears them.
     */
    private int bitFlags;
    private String name = "";
    private ConfigSettings settings;
    private String label = "";

    static {
        registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage2Builder newBuilder() {
        return (ConfigMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setSettings(ConfigSettings configSettings) {
        this.settings = configSettings;
        this.bitFlags |= 1;
    }

    public final void setName(String str) {
        this.bitFlags |= 2;
        this.name = str;
    }

    public final void setLabel(String str) {
        this.bitFlags |= 4;
        this.label = str;
    }

    @Override // unnamed.ProtoMessageBase
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by one, so an i of 3 yields schema info and 7 the registered
        // default; any i outside 3..7 returns null.
        switch (i - 1) {
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ConfigMessage2();
            case 4:
                return new ConfigMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return getDefaultInstance(ConfigMessage2.class);
            default:
                return null;
        }
    }

    public final ConfigSettings getSettings() {
        ConfigSettings configSettings = this.settings;
        return configSettings == null ? ConfigSettings.getDefaultInstance() : configSettings;
    }

    public final String getName() {
        return this.name;
    }

    public final String getLabel() {
        return this.label;
    }
}
