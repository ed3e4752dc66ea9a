/*
 * Converts SourceConfigPref to and from an encoded form of four elements, three nullable domain
 * strings and an enabled flag, all declared in one static descriptor shared by both directions.
 * serialize omits null domains and a true flag unless output.e asks for defaults to be written.
 * deserialize reads elements in any order until -1 and records in a bit mask which ones appeared.
 */
package unnamed;

public final class SourceConfigPrefSerializer implements wc3 {
    public static final SourceConfigPrefSerializer INSTANCE = new SourceConfigPrefSerializer();
    private static final if7 descriptor;

    static {
        // The element names and their positions 0 to 3 must line up with the indices used in
        // serialize, deserialize and childSerializers.
        h86 descriptorBuilder = new h86("com.prinonor.data.preference.model.SourceConfigPref", INSTANCE, 4);
        descriptorBuilder.k("parse_domain", true);
        descriptorBuilder.k("main_domain", true);
        descriptorBuilder.k("auth_domain", true);
        descriptorBuilder.k("enabled", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public void serialize(gj2 encoder, Object value) {
        SourceConfigPref config = (SourceConfigPref) value;
        config.getClass();
        boolean enabled = config.enabled;
        String authDomain = config.authDomain;
        String mainDomain = config.mainDomain;
        String parseDomain = config.parseDomain;
        if7 descriptor = SourceConfigPrefSerializer.descriptor;
        kc1 output = encoder.c(descriptor);
        // Like enabled below, each domain is skipped when it is null unless output.e asks for
        // default values.
        if (output.e(descriptor) || parseDomain != null) {
            output.p(descriptor, 0, f18.a, parseDomain);
        }
        if (output.e(descriptor) || mainDomain != null) {
            output.p(descriptor, 1, f18.a, mainDomain);
        }
        if (output.e(descriptor) || authDomain != null) {
            output.p(descriptor, 2, f18.a, authDomain);
        }
        // "enabled" defaults to true, so it is only written when false or when defaults are encoded
        if (output.e(descriptor) || !enabled) {
            ((s24) output).b0(descriptor, 3, enabled);
        }
        output.a(descriptor);
    }

    @Override
    public Object deserialize(fw1 decoder) {
        boolean enabled = false;
        if7 descriptor = SourceConfigPrefSerializer.descriptor;
        jc1 input = decoder.c(descriptor);
        String mainDomain = null;
        String authDomain = null;
        String parseDomain = null;
        boolean reading = true;
        int bits = 0;
        // Each element seen sets one bit: 1 parse_domain, 2 main_domain, 4 auth_domain, 8 enabled.
        // Input with only main_domain and enabled gives bits 10, and that mask goes to the
        // SourceConfigPref constructor along with the values read.
        while (reading) {
            int elementIndex = input.i(descriptor);
            switch (elementIndex) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    parseDomain = (String) input.x(descriptor, 0, f18.a, parseDomain);
                    bits |= 1;
                    break;
                case 1:
                    mainDomain = (String) input.x(descriptor, 1, f18.a, mainDomain);
                    bits |= 2;
                    break;
                case 2:
                    authDomain = (String) input.x(descriptor, 2, f18.a, authDomain);
                    bits |= 4;
                    break;
                case 3:
                    enabled = input.A(descriptor, 3);
                    bits |= 8;
                    break;
                default:
                    // An index outside -1 to 3 is passed to bn9.d and the method returns null
                    // without calling input.a.
                    bn9.d(elementIndex);
                    return null;
            }
        }
        input.a(descriptor);
        return new SourceConfigPref(bits, parseDomain, mainDomain, authDomain, enabled);
    }

    @Override
    public e74[] childSerializers() {
        f18 stringSerializer = f18.a;
        // Order matches the element indices: three qh2.u wrappers around f18.a for the domains,
        // then uk0.a for the flag.
        return new e74[]{qh2.u(stringSerializer), qh2.u(stringSerializer), qh2.u(stringSerializer), uk0.a};
    }

    @Override
    public if7 getDescriptor() {
        return descriptor;
    }
}
