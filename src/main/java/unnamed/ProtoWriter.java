/*
 * Writes objects in protocol buffer wire format to the stream held in out. Each field is written
 * as a key, which is the field's tag shifted left three bits with the wire type in the low bits,
 * followed by its payload. encodeObject dispatches on runtime type and recurses for collections,
 * maps and nested messages. A nested message is encoded twice: first into a byte counter to learn
 * its length, then for real. out is swapped for the counter in between, so calls on one writer
 * must not interleave.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ProtoWriter implements EncoderContext {

    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static final FieldDescriptor KEY_DESCRIPTOR;

    public static final FieldDescriptor VALUE_DESCRIPTOR;

    public static final MapEntryEncoder MAP_ENTRY_ENCODER;

    static {
        // Map entries are written as nested messages whose key has tag 1 and whose value has tag
        // 2, which matches the protobuf map entry layout.
        TagAnnotation keyTag = new TagAnnotation(1);
        HashMap keyProperties = new HashMap<>();
        keyProperties.put(ProtobufField.class, keyTag);
        KEY_DESCRIPTOR = new FieldDescriptor("key", ReadOnlyMaps.wrap(keyProperties));
        TagAnnotation valueTag = new TagAnnotation(2);
        HashMap valueProperties = new HashMap<>();
        valueProperties.put(ProtobufField.class, valueTag);
        VALUE_DESCRIPTOR = new FieldDescriptor("value", ReadOnlyMaps.wrap(valueProperties));
        MAP_ENTRY_ENCODER = new MapEntryEncoder((byte) 1);
    }

    public final HashMap<Class<?>, ObjectEncoder> objectEncoders;
    public final HashMap<Class<?>, ValueEncoder> valueEncoders;
    /**
     * One context is reused for every ValueEncoder call, and encodeObject resets its fields before
     * each use.
     */
    public final ValueEncoderContext context = new ValueEncoderContext(this);

    /**
     * The current destination. encodeNestedMessage points it at a counting stream for the sizing
     * pass, then restores it.
     */
    public OutputStream out;

    public ProtoWriter(
            ByteArrayOutputStream out,
            HashMap<Class<?>, ObjectEncoder> objectEncoders,
            HashMap<Class<?>, ValueEncoder> valueEncoders) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
    }

    /**
     * Fails with EncodingException when the descriptor has no ProtobufField property, so every
     * field written must carry one.
     */
    public static int getTag(FieldDescriptor fieldDescriptor) {
        ProtobufField protobuf = (ProtobufField) fieldDescriptor.properties.get(ProtobufField.class);
        if (protobuf != null) {
            return protobuf.tag();
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    /**
     * The public add methods all pass skipDefault=true, so zero, empty and null values write no
     * bytes at all.
     */
    @Override
    public final EncoderContext add(FieldDescriptor field, Object value) throws IOException {
        encodeObject(field, value, /*skipDefault=*/ true);
        return this;
    }

    @Override
    public final EncoderContext addBoolean(FieldDescriptor field, boolean value) throws IOException {
        encodeInt(field, value ? 1 : 0, /*skipDefault=*/ true);
        return this;
    }

    @Override
    public final EncoderContext addInt(FieldDescriptor field, int value) throws IOException {
        encodeInt(field, value, /*skipDefault=*/ true);
        return this;
    }

    @Override
    public final EncoderContext addDouble(FieldDescriptor field, double value) throws IOException {
        encodeDouble(field, value, /*skipDefault=*/ true);
        return this;
    }

    @Override
    public final EncoderContext addLong(FieldDescriptor field, long value) throws IOException {
        encodeLong(field, value, /*skipDefault=*/ true);
        return this;
    }

    public final void encodeDouble(FieldDescriptor field, double value, boolean skipDefault)
            throws IOException {
        // -0.0 == 0 is true in Java, so negative zero is skipped as well.
        if (skipDefault && value == 0) {
            return;
        }

        // Wire type 1 marks 8 fixed bytes. For example, tag 3 gives the key (3<<3)|1 = 25.
        int fieldTypeEncoded = getTag(field) << 3 | 1;
        writeVarint32(fieldTypeEncoded);
        out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
    }

    public final void encodeInt(FieldDescriptor field, int value, boolean skipDefault)
            throws IOException {
        if (skipDefault && value == 0) {
            return;
        }

        ProtobufField protobuf = (ProtobufField) field.properties.get(ProtobufField.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        // Ordinals: plain varint, zigzag varint, fixed width.
        switch (protobuf.intEncoding().ordinal()) {
            // Plain varint with wire type 0. A negative int passes through writeVarint32 and takes
            // five bytes.
            case 0:
                writeVarint32(protobuf.tag() << 3);
                writeVarint32(value);
                break;
            case 1:
                writeVarint32(protobuf.tag() << 3);
                // Zigzag maps small magnitudes to small codes: 0→0, -1→1, 1→2, -2→3.
                writeVarint32((value << 1) ^ (value >> 31));
                break;
            case 2:
                // Wire type 5 marks 4 little-endian bytes.
                writeVarint32(protobuf.tag() << 3 | 5);
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
                break;
        }
    }

    public final void encodeLong(FieldDescriptor field, long value, boolean skipDefault)
            throws IOException {
        if (skipDefault && value == 0) {
            return;
        }

        ProtobufField protobuf = (ProtobufField) field.properties.get(ProtobufField.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        switch (protobuf.intEncoding().ordinal()) {
            case 0:
                writeVarint32(protobuf.tag() << 3);
                writeVarint64(value);
                break;
            case 1:
                writeVarint32(protobuf.tag() << 3);
                writeVarint64((value << 1) ^ (value >> 63));
                break;
            case 2:
                // Wire type 1 marks 8 little-endian bytes.
                writeVarint32(protobuf.tag() << 3 | 1);
                out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
                break;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void encodeObject(FieldDescriptor field, Object obj, boolean skipDefault)
            throws IOException {
        // A null value writes nothing, whatever skipDefault is.
        if (obj == null) {
            return;
        }

        // The length prefix counts UTF-8 bytes, not chars, so "é" has length 1 but is written as 2
        // bytes.
        if (obj instanceof CharSequence) {
            CharSequence charSeq = (CharSequence) obj;
            if (skipDefault && charSeq.length() == 0) {
                return;
            }
            writeVarint32(getTag(field) << 3 | 2);
            byte[] bytes = charSeq.toString().getBytes(UTF8);
            writeVarint32(bytes.length);
            out.write(bytes);
            return;
        } else if (obj instanceof Collection) {
            // Each element is written as its own entry under the same tag, with skipDefault=false
            // so that zero or empty elements keep their place. An empty collection writes nothing.
            for (Object elem : (Collection) obj) {
                encodeObject(field, elem, /*skipDefault=*/ false);
            }
            return;
        } else if (obj instanceof Map) {
            // Each entry becomes a length-delimited MAP_ENTRY_ENCODER message under this field's
            // tag. It is always written, even when its encoding is empty.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
                encodeNestedMessage(MAP_ENTRY_ENCODER, field, entry, /*skipDefault=*/ false);
            }
            return;
        } else if (obj instanceof Double) {
            encodeDouble(field, (Double) obj, skipDefault);
            return;
        } else if (obj instanceof Float) {
            float f = (Float) obj;
            if (skipDefault && f == 0f) {
                return;
            }
            writeVarint32(getTag(field) << 3 | 5);
            out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array());
            return;
        } else if (obj instanceof Number) {
            // Every other Number is widened to long with its sign kept. With plain varint encoding
            // a negative value then takes ten bytes.
            encodeLong(field, ((Number) obj).longValue(), skipDefault);
            return;
        } else if (obj instanceof Boolean) {
            encodeInt(field, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
            return;
        } else if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            if (skipDefault && bytes.length == 0) {
                return;
            }
            writeVarint32(getTag(field) << 3 | 2);
            writeVarint32(bytes.length);
            out.write(bytes);
            return;
        }

        // The lookup matches the exact runtime class only, so a subclass of a registered type is
        // not found here.
        ObjectEncoder objectEncoder = objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            encodeNestedMessage(objectEncoder, field, obj, skipDefault);
            return;
        }

        ValueEncoder valueEncoder = valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            ValueEncoderContext context = this.context;
            // The shared context still holds values from the previous call, so it is reset before
            // the encoder sees it.
            context.encoded = false;
            context.field = field;
            context.skipDefault = skipDefault;
            valueEncoder.encode(obj, context);
            return;
        }

        // Enums are checked after the registered encoders, so an encoder registered for an enum
        // class takes precedence. skipDefault is always true here, so number or ordinal 0 writes
        // nothing.
        if (obj instanceof ProtoEnumValue) {
            encodeInt(field, ((ProtoEnumValue) obj).number, /*skipDefault=*/ true);
            return;
        } else if (obj instanceof Enum) {
            encodeInt(field, ((Enum) obj).ordinal(), /*skipDefault=*/ true);
            return;
        }

        // Anything left unmatched is encoded as a nested message with the default encoder.
        encodeNestedMessage(DelayKt.DEFAULT_ENCODER, field, obj, skipDefault);
    }

    public final void encodeNestedMessage(
            ObjectEncoder objectEncoder,
            FieldDescriptor field,
            Object obj,
            boolean skipDefault)
            throws IOException {
        long size;
        // First pass: encode into a counter to learn the exact payload length that must precede
        // the message.
        try (ByteCounter pbNestedWriter = new ByteCounter()) {
            pbNestedWriter.count = 0L;
            // Encode once into the counting stream to learn the message size
            OutputStream previousOut = this.out;
            this.out = pbNestedWriter;
            try {
                objectEncoder.encode(obj, this);
            } finally {
                // Restoring in finally keeps later writes going to the real stream even if the
                // sizing pass throws.
                this.out = previousOut;
            }
            size = pbNestedWriter.count;
        }

        // An empty nested message is omitted only when skipDefault is set.
        if (skipDefault && size == 0) {
            return;
        }

        writeVarint32(getTag(field) << 3 | 2);
        writeVarint64(size);
        // Second pass writes the real bytes. The encoder must emit exactly the same bytes as in
        // the sizing pass, or the length prefix will not match.
        objectEncoder.encode(obj, this);
    }

    /**
     * Emits 7 bits at a time, least significant first, setting 0x80 on every byte but the last.
     * For example, 300 becomes 0xAC 0x02. The unsigned shift means a negative int ends after five
     * bytes.
     */
    public final void writeVarint32(int integer) throws IOException {
        int v = integer;
        while (true) {
            if ((v & ~0x7F) == 0) {
                out.write(v);
                return;
            } else {
                out.write((v & 0x7F) | 0x80);
                v >>>= 7;
            }
        }
    }

    /**
     * Same scheme for 64 bits; a negative long takes ten bytes.
     */
    public final void writeVarint64(long value) throws IOException {
        long v = value;
        while (true) {
            if ((v & ~0x7FL) == 0) {
                out.write((int) v);
                return;
            } else {
                out.write(((int) v & 0x7F) | 0x80);
                v >>>= 7;
            }
        }
    }
}
