/*
 * Kotlin serializer for a list of CharSequence that works only with the Bundle-backed decoder and
 * encoder. It reads or writes one ArrayList under the key that the decoder or encoder carries. Any
 * other format fails through ValidationHelper with a mismatch message built from the descriptor's
 * serial name. One shared INSTANCE and one static DESCRIPTOR serve both directions.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlinx.serialization.KSerializer;

public final class CharSequenceListSerializer implements KSerializer {
    public static final CharSequenceListSerializer INSTANCE = new CharSequenceListSerializer();
    /**
     * The descriptor carries only the serial name and no element descriptors; its serialName is
     * also reused in both mismatch messages.
     */
    public static final NamedDescriptor DESCRIPTOR = JsonUtils.buildDescriptor("kotlin.collections.List<kotlin.CharSequence>", new Descriptor[0]);

    @Override
    public final ArrayList deserialize(ValueReader reader) {
        if (reader instanceof BundleDecoder) {
            BundleDecoder decoder = (BundleDecoder) reader;
            Bundle bundle = decoder.bundle;
            String key = decoder.key;
            // getClass acts as the null check: a decoder without a key throws NullPointerException
            // before the Bundle is read.
            key.getClass();
            ArrayList<CharSequence> values = bundle.getCharSequenceArrayList(key);
            // A missing key, or a value stored as null, ends in SerializationErrors.missingKey; no
            // empty list is substituted.
            if (values == null) {
                SerializationErrors.missingKey(key);
                throw null;
            }
            return values;
        }
        // Every non-Bundle decoder ends here; null is returned only if fail returns normally.
        ValidationHelper.fail(JsonUtils.decoderMismatch(DESCRIPTOR.serialName, reader));
        return null;
    }

    @Override
    public final void serialize(ValueWriter writer, Object o) {
        writeCharSequenceList(writer, (List) o);
    }

    public final void writeCharSequenceList(ValueWriter writer, List list) {
        list.getClass();
        if (writer instanceof BundleEncoder) {
            BundleEncoder encoder = (BundleEncoder) writer;
            Bundle bundle = encoder.bundle;
            String key = encoder.key;
            key.getClass();
            // Bundle.putCharSequenceArrayList accepts only an ArrayList, so the incoming List is
            // converted to one before it is stored.
            bundle.putCharSequenceArrayList(key, ListUtils.toArrayList((Collection) list));
            return;
        }
        ValidationHelper.fail(JsonUtils.encoderMismatch(CharSequenceListSerializer.DESCRIPTOR.serialName, writer));
    }

    @Override
    public final Descriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
