/*
 * Holds two shared static codec instances, each built by wrapping its own defaults object in a
 * Factory.
 */
package unnamed;

public abstract class CodecHolder {
    public static final Converter CONVERTER = new Converter(new Factory(ConverterDefaults.INSTANCE), null, 14);
    public static final SettingsCodec SETTINGS_CODEC = new SettingsCodec(new Factory(SettingsDefaults.INSTANCE), 1, 12, null, 56);
}
