/*
 * Protobuf-lite message with a text field and a one-of value. zzd holds the case: 0 none, 1 long,
 * 2 bool, 3 double, 4 string, 5 bytes. zze holds the boxed value and bit 0 of zzb marks the text
 * as set. Each setter replaces whatever case was stored, and each getter returns its type's
 * default when another case is active. s dispatches the runtime's requests, and the static block
 * registers the shared default instance.
 */
package unnamed;

import java.util.Objects;

public final class ValueMessage extends r8a {
   private int zzb;
   private int zzd = 0;
   private Object zze;
   private String zzf = "";
   private static final ValueMessage DEFAULT_INSTANCE;

   public final String getText() {
      return this.zzf;
   }

   public final void setText(String text) {
      // A null text throws NullPointerException before the presence bit or field changes.
      Objects.requireNonNull(text);
      this.zzb |= 1;
      this.zzf = text;
   }

   public final long getLongValue() {
      // After setBoolValue(true), for example, this returns 0 instead of casting the Boolean in
      // zze.
      return this.zzd == 1 ? (Long)this.zze : 0L;
   }

   public final void setLongValue(long value) {
      this.zzd = 1;
      // Autoboxed into zze; setting the case first switches the message away from any earlier
      // value.
      this.zze = value;
   }

   public final boolean getBoolValue() {
      return this.zzd == 2 ? (Boolean)this.zze : false;
   }

   public final void setBoolValue(boolean value) {
      this.zzd = 2;
      this.zze = value;
   }

   public final double getDoubleValue() {
      return this.zzd == 3 ? (Double)this.zze : 0.0D;
   }

   public final void setDoubleValue(double value) {
      this.zzd = 3;
      this.zze = value;
   }

   public final String getStringValue() {
      return this.zzd == 4 ? (String)this.zze : "";
   }

   public final void setStringValue(String value) {
      Objects.requireNonNull(value);
      this.zzd = 4;
      this.zze = value;
   }

   public final n7a getBytesValue() {
      return this.zzd == 5 ? (n7a)this.zze : n7a.d;
   }

   public final void setBytesValue(m7a value) {
      Objects.requireNonNull(value);
      this.zzd = 5;
      this.zze = value;
   }

   // Maps the stored value case to its public number; an unset value reports 6
   public final int getValueCase() {
      switch(this.zzd) {
         case 0:
            return 6;
         case 1:
            return 1;
         case 2:
            return 2;
         case 3:
            return 3;
         case 4:
            return 4;
         case 5:
            return 5;
         default:
            // Any zzd outside 0 to 5 reports 0.
            return 0;
      }
   }

   public static ValueMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static gob newBuilder() {
      return (gob)DEFAULT_INSTANCE.j();
   }

   @Override
   public final Object s(int method) {
      // Request numbers 3 to 7 map to cases 2 to 6; every other number returns null.
      switch(method - 1) {
         case 2:
            Object[] objects = new Object[]{"", "", "", ""};
            return new waa(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ValueMessage();
         case 4:
            return new gob(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            return r8a.m(ValueMessage.class);
         default:
            return null;
      }
   }

   static {
      DEFAULT_INSTANCE = new ValueMessage();
      // Runs at class load so the default instance is registered with r8a.o before newBuilder or s
      // can use it.
      r8a.o(ValueMessage.class, DEFAULT_INSTANCE);
   }
}
