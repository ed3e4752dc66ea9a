/*
 * Protobuf-style message with three int fields and one registered default instance. The message
 * runtime calls dynamicMethod to get the field schema, new instances, builders or the default
 * instance.
 */
package unnamed;

public final class ConfigMessage extends ProtoMessageBase {
  private static final ConfigMessage DEFAULT_INSTANCE;
  // field names are resolved reflectively by the message schema
  private int zza;
  private int zzd;
  private int zze;

  public final void setVersionCode(int zze) {
    this.zze = zze;
  }

  // stored shifted down by two
  public final void setFlags(int value) {
    this.zza = value - 2;
  }

  // stored shifted down by two
  public final void setSdkVersion(int value) {
    this.zzd = value - 2;
  }

  public static ConfigMessageBuilder newBuilder() {
    return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  public final Object dynamicMethod(int method) {
    // The switch works on method minus one, so method 3 returns the field schema, 4 a fresh
    // message, 5 a builder, 6 the default instance and 7 a lookup through the base registry; any
    // other value returns null.
    switch (method - 1) {
      case 2: {
        Object[] fields = {"", "", ""};
        return new RawFieldInfo(DEFAULT_INSTANCE, "", fields);
      }
      case 3: {
        return new ConfigMessage();
      }
      case 4: {
        return new ConfigMessageBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        return ProtoMessageBase.getDefaultInstance(ConfigMessage.class);
      }
      default:
        return null;
    }
  }

  static {
    // This block must run before newBuilder or dynamicMethod read DEFAULT_INSTANCE; it also
    // registers that instance with the base class under this class.
    ConfigMessage defaultInstance = new ConfigMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessageBase.registerDefaultInstance(ConfigMessage.class, defaultInstance);
  }
}
