/*
 * Gathers many single-method platform roles in one class: typeface creation and family lookup,
 * crypto engines and key codecs, flag reads, a preference summary, TLS version parsing, path
 * conversion and network-change registration. An instance's kind byte selects the behavior in
 * getInstance, getFlag, wrapKey and toString. The static fields are preset instances of particular
 * kinds.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Trace;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.prinonor.R;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.security.cert.Certificate;
import java.util.List;
import java.util.logging.Level;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public final class PlatformAdapter implements TypefaceLoader, EngineProvider, KeyParser, PreferenceSummarySource, SourceResolver, ValueDecoder, FamilyTypefaceLoader, FlagSupplier, KeyEncoder, FormatParser, KeyWrapper, ExtrasKey, RegistrationHandler {
   public static PlatformAdapter emptyInstance;
   public static PlatformAdapter fallbackInstance;
   public static final PlatformAdapter keyConverter = new PlatformAdapter((byte)14);
   public static final PlatformAdapter flagProvider = new PlatformAdapter((byte)15);
   public static final PlatformAdapter stringProvider = new PlatformAdapter((byte)16);
   public static final PlatformAdapter longFlagProvider = new PlatformAdapter((byte)18);
   public static final PlatformAdapter valueProvider = new PlatformAdapter((byte)19);
   public static final PlatformAdapter bytesProvider = new PlatformAdapter((byte)20);
   public static final PlatformAdapter boolProvider = new PlatformAdapter((byte)21);
   public static final PlatformAdapter doubleProvider = new PlatformAdapter((byte)22);
   public static final PlatformAdapter measurementFlag = new PlatformAdapter((byte)25);
   public static final PlatformAdapter uuidFlag = new PlatformAdapter((byte)26);
   public static final PlatformAdapter attributionFlag = new PlatformAdapter((byte)27);
   public static final PlatformAdapter batchFlag = new PlatformAdapter((byte)28);
   /**
    * Values 12, 14, 17 and 25 to 27 have their own cases. Any other value takes each method's
    * default branch.
    */
   public final byte kind;

   public PlatformAdapter(byte kind) {
      this.kind = kind;
   }

   // Only inspects the session; nothing from it is kept.
   public PlatformAdapter(SSLSession session) {
      // Instances built from a session are fixed to kind 1, so they take the default branch
      // wherever kind is read.
      this.kind = 1;
      session.getCipherSuite();
      Certificate[] localCertificates = session.getLocalCertificates();
      if (localCertificates != null) {
         Certificate certificate = localCertificates[0];
      }

      try {
         Certificate[] peerCertificates = session.getPeerCertificates();
         if (peerCertificates != null) {
            Certificate certificate = peerCertificates[0];
         }
      } catch (SSLPeerUnverifiedException e) {
         // A peer without a verified chain is only logged at FINE, and construction still
         // completes.
         PlatformLog.logger.log(Level.FINE, "Peer cert not available for peerHost=" + session.getPeerHost(), e);
      }
   }

   public static Typeface createTypeface(String familyName, WeightSpec weight, int style) {
      // The plain case (style 0, normal weight and no family name) returns the platform default
      // typeface directly.
      if (style == 0 && ComposeUtils.areEqual(weight, WeightSpec.NORMAL) && (familyName == null || familyName.length() == 0)) {
         return Typeface.DEFAULT;
      } else {
         int typefaceStyle = SerialUtils.computeDirectionMask(weight, style);
         Typeface typeface;
         // A non-empty family is looked up by name. Otherwise the default typeface for the
         // computed style is used.
         if (familyName != null && familyName.length() != 0) {
            typeface = Typeface.create(familyName, typefaceStyle);
         } else {
            typeface = Typeface.defaultFromStyle(typefaceStyle);
         }

         return typeface;
      }
   }

   public static TlsVersionValue parseTlsVersion(String version) {
      version.getClass();
      // Switching on hashCode narrows the candidates, and each case still calls equals. A
      // different string with the same hash therefore falls through to the failure below.
      switch (version.hashCode()) {
         case -503070503:
            if (version.equals("TLSv1.1")) {
               return TlsVersionValue.TLS_1_1;
            }
            break;
         case -503070502:
            if (version.equals("TLSv1.2")) {
               return TlsVersionValue.TLS_1_2;
            }
            break;
         case -503070501:
            if (version.equals("TLSv1.3")) {
               return TlsVersionValue.TLS_1_3;
            }
            break;
         case 79201641:
            if (version.equals("SSLv3")) {
               return TlsVersionValue.SSL_3_0;
            }
            break;
         case 79923350:
            if (version.equals("TLSv1")) {
               return TlsVersionValue.TLS_1_0;
            }
      }

      // Any other string ends here, including a differently cased one such as tlsv1.2.
      ValidationHelper.failArgumentWithMessage("Unexpected TLS version: ".concat(version));
      return null;
   }

   public static FilePath fromString(String path) {
      path.getClass();
      ByteSequence slash = PathParser.SLASH;
      DataBuffer buffer = new DataBuffer();
      // The path text is copied into a fresh DataBuffer, which PathParser.toPath then parses.
      buffer.writeText(path);
      return PathParser.toPath(buffer, false);
   }

   public static FilePath fromFile(File file) {
      String separator = FilePath.SEPARATOR;
      String path = file.toString();
      path.getClass();
      // Uses the File's string form and shares fromString's parsing.
      return fromString(path);
   }

   @Override
   public final Typeface loadTypeface(WeightSpec weight, int style) {
      return createTypeface(null, weight, style);
   }

   @Override
   public final Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
      // Kind 17 yields a KeyFactory and every other kind a Signature. A null provider lets the JCA
      // choose the first installed provider that supports the algorithm.
      switch (this.kind) {
         case 17:
            if (provider == null) {
               return KeyFactory.getInstance(algorithm);
            }

            return KeyFactory.getInstance(algorithm, provider);
         default:
            if (provider == null) {
               return Signature.getInstance(algorithm);
            } else {
               return Signature.getInstance(algorithm, provider);
            }
      }
   }

   @Override
   public final KeyHandle createKey(WorkQuerySpec spec, SecretAccess access) throws GeneralSecurityException {
      // access is not used; only the spec is parsed.
      return KeyParsers.parse(spec);
   }

   @Override
   public final CharSequence getSummary(Preference preference) {
      // Returns the not_set string read through the preference's field c, whatever the
      // preference's value. The cast throws for anything but a ListPreference.
      return ((ListPreference)preference).c.getString(R.string.not_set);
   }

   @Override
   public final SourceHandle resolveSource(String name) {
      return EmptySource.INSTANCE;
   }

   @Override
   public final Object decodeValue(EncodedValue value) {
      return ValueCodec.decode((EncodedBytes)value);
   }

   @Override
   public final Typeface resolveFamilyTypeface(FontFamilySpec family, WeightSpec weight, int style) {
      String familyName = family.name;
      // Weights map to suffixes by hundreds: 100 gives -thin, 300 gives -light, 400 none, 500
      // -medium, 600 and 700 none, and 800 or 900 -black. Weights of 1100 and above get no suffix.
      int bucket = weight.weight / 100;
      if (bucket >= 0 && bucket < 2) {
         familyName = familyName.concat("-thin");
      } else if (2 <= bucket && bucket < 4) {
         familyName = familyName.concat("-light");
      } else if (bucket != 4) {
         if (bucket == 5) {
            familyName = familyName.concat("-medium");
         } else if (6 <= bucket && bucket < 8) {
            ;
         } else if (8 <= bucket && bucket < 11) {
            familyName = familyName.concat("-black");
         }
      }

      Typeface typeface = null;
      // This name is empty only when family.name is empty and no suffix was added. In that case
      // the suffixed lookup is skipped.
      if (familyName.length() != 0) {
         Typeface candidate = createTypeface(familyName, weight, style);
         Typeface resolved;
         // A candidate equal to the default typeface for this style, or to the one created without
         // a family, is treated as not found and dropped.
         if (!ComposeUtils.areEqual(candidate, Typeface.create(Typeface.DEFAULT, SerialUtils.computeDirectionMask(weight, style))) && !ComposeUtils.areEqual(candidate, createTypeface(null, weight, style))) {
            resolved = candidate;
         } else {
            resolved = null;
         }

         typeface = resolved;
      }

      Typeface result = typeface;
      if (typeface == null) {
         // Without a distinct suffixed typeface, the plain family name is used. For example,
         // weight 500 tries name-medium first and then name.
         result = createTypeface(family.name, weight, style);
      }

      return result;
   }

   @Override
   public final Object getFlag() {
      // Kinds 25 and 26 read boolean flags that default to false and true. Kind 27 reads a boolean
      // that defaults to true. Every other kind reads a long that defaults to 1000 and is narrowed
      // to int.
      switch (this.kind) {
         case 25: {
            ExperimentFlagSupplier.supplier.get();
            boolean enabled = (Boolean)ExperimentFlags.factory.booleanFlag("45817640", 2, false).get();
            return new Boolean(enabled);
         }
         case 26: {
            ExperimentFlagSupplier.supplier.get();
            boolean enabled = (Boolean)ExperimentFlags.factory.booleanFlag("45770415", 18, true).get();
            return new Boolean(enabled);
         }
         case 27: {
            List defaults = MeasurementDefaults.VALUES;
            AttributionFlagSupplier.supplier.get();
            return (Boolean)AttributionFlags.factory.booleanFlag("measurement.rb.attribution.uuid_generation", 6, true).get();
         }
         default: {
            List defaults = MeasurementDefaults.VALUES;
            UploadFlagSupplier.supplier.get();
            return (int)((Long)UploadFlags.factory.longFlag(74, 1000L, "measurement.upload.max_error_events_per_day").get()).longValue();
         }
      }
   }

   @Override
   public final Object wrapKey(KeyHandle key) throws GeneralSecurityException {
      // Kind 14 serializes primary key material and every other kind serializes secondary
      // material. A key of the wrong class throws ClassCastException.
      switch (this.kind) {
         case 14:
            return PrimaryKeyCodec.serialize((PrimaryKeyMaterial)key);
         default:
            return SecondaryKeyCodec.serialize((SecondaryKeyMaterial)key);
      }
   }

   public final void updateNetworkRegistration(NetworkChangeDetector detector) {
      TraceUtil.beginSection("NetworkChangeNotifierAutoDetect.register");
      try {
         // If already registered, the callbacks are retried in self-heal mode, each outcome is
         // recorded, and the detector is then refreshed.
         if (detector.registered) {
            if (detector.defaultNetworkCallback != null && detector.defaultCallbackEnabled) {
               // The result is stored in defaultCallbackActive. On success the broadcast receiver
               // is unregistered.
               if (detector.defaultCallbackActive = detector.registerDefaultNetworkCallback(true)) {
                  AppContext.context.unregisterReceiver(detector);
               }

               // Records 0 for success and 1 for failure in a two-bucket histogram.
               Histograms.recordEnumerated(!detector.defaultCallbackActive ? 1 : 0, 2, "Net.Android.NetworkChangeNotifier.SelfHealDefaultNetworkResult");
            }

            if (detector.networkCallback != null && detector.networkCallbackEnabled) {
               Histograms.recordEnumerated(!detector.registerNetworkCallback(true) ? 1 : 0, 2, "Net.Android.NetworkChangeNotifier.SelfHealNetworkResult");
            }

            detector.refresh();
         } else {
            // On first registration, a pending refresh runs before any callback is registered.
            if (detector.pendingRefresh) {
               detector.refresh();
            }

            // The broadcast receiver is only needed when no default network callback could be registered.
            if (!(detector.defaultCallbackActive = detector.registerDefaultNetworkCallback(false))) {
               detector.receiverRegistered = AppContext.context.registerReceiver(detector, detector.intentFilter, null, null, 0) != null;
            }

            // registered is set before the network callback is registered, so a later call takes
            // the self-heal branch even if that registration throws.
            detector.registered = true;
            detector.registerNetworkCallback(false);
         }
      } catch (Throwable e) {
         // The trace section is ended on both paths. A failure inside endSection is attached to
         // the original exception as suppressed, and the original is rethrown.
         try {
            Trace.endSection();
         } catch (Throwable suppressed) {
            e.addSuppressed(suppressed);
         }

         throw e;
      }

      Trace.endSection();
   }

   @Override
   public final String toString() {
      switch (this.kind) {
         case 12: {
            // Kind 12 prints as CreationExtras.Key@ followed by the hash in hex and String's
            // simple name in angle brackets. For example, hash 255 gives
            // CreationExtras.Key@ff<String>.
            int hash = this.hashCode();
            NumberUtil.checkRadix(16);
            String hex = Integer.toString(hash, 16);
            hex.getClass();
            return ComposeError.joinParts("CreationExtras.Key@", hex, "<", ClassRefs.of(String.class).getSimpleName(), ">");
         }
         default:
            return super.toString();
      }
   }
}
