/*
 * Builds one registry at class load by running a configurer, made with the byte 17, against a
 * fresh builder, then exposes that builder.
 */
package unnamed;

public abstract class SharedRegistry {
   public static final RegistryBuilder registry;

   static {
      RegistryConfigurer configure = new RegistryConfigurer((byte) 17);
      RegistryBuilder buffer = new RegistryBuilder();
      configure.invoke(buffer);
      registry = buffer;
   }
}
