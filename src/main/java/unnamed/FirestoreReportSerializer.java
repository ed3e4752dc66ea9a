/*
 * Serializer for the report model built on the kotlinx.serialization element API. A static block
 * builds one shared descriptor with twelve optional elements, and deserialize reads elements in
 * whatever order the decoder reports, recording each index it saw in a bit mask handed to the
 * model's constructor. serialize delegates field writing to the model's own write$Self method
 * between beginStructure and endStructure, and childSerializers lists one serializer per element
 * in descriptor order.
 */
package unnamed;

import com.prinonor.core.model.FirestoreReport;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.LongSerializer;

public final class FirestoreReportSerializer implements GenericSerializer {
    /**
     * Single shared instance, created in the static block before the descriptor that refers to it.
     */
    public static final FirestoreReportSerializer INSTANCE;
    /**
     * Lists the twelve element names in index order; the indexes used in deserialize and
     * childSerializers must line up with it.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Every string element is wrapped as nullable, id is a long and the two flags are
        // booleans, in the order id, user, locale, timeStamp, fullAccess, isNSFW, name, source,
        // url, reportedChapterInfo, availableChapters, lastReadChapter.
        ConstantHolder constant = ConstantHolder.INSTANCE;
        var nullableString = RequestMapper.nullable(constant);
        var nullableString2 = RequestMapper.nullable(constant);
        var nullableString3 = RequestMapper.nullable(constant);
        var nullableString4 = RequestMapper.nullable(constant);
        var nullableString5 = RequestMapper.nullable(constant);
        var nullableString6 = RequestMapper.nullable(constant);
        var nullableString7 = RequestMapper.nullable(constant);
        var nullableString8 = RequestMapper.nullable(constant);
        var nullable = new KSerializer[]{LongSerializer.INSTANCE, nullableString, nullableString2, nullableString3, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, nullableString4, nullableString5, nullableString6, nullableString7, ModeHolder.INSTANCE, nullableString8};
        return nullable;
    }

    @Override
    public final Object deserialize(ValueReader decoder) {
        // Bit i is set when element i was decoded, so the constructor can tell a missing field
        // from a present one; for example, input with only id and name gives 1 | 64 = 65.
        int bitMask = 0;
        // Locals start at defaults and keep them for any element absent from the input.
        long id = 0L;
        String user = null;
        String locale = null;
        String timeStamp = null;
        boolean fullAccess = false;
        boolean isNSFW = false;
        String name = null;
        String source = null;
        String url = null;
        String reportedChapterInfo = null;
        int availableChapters = 0;
        String lastReadChapter = null;

        SerialDescriptor descriptor = FirestoreReportSerializer.descriptor;
        StructureReader reader = decoder.beginStructure(descriptor);
        int position = reader.decodeElementIndex(descriptor);

        // decodeElementIndex returns -1 once the structure has no more elements, which ends the
        // loop.
        while (position != -1) {
            switch (position) {
                case 0:
                    id = reader.decodeLongElement(descriptor, 0);
                    bitMask |= (1 << 0);
                    position = reader.decodeElementIndex(descriptor);
                    break;
                case 1:
                    // The current value is passed along, so a repeated element is decoded with the
                    // earlier value in hand and the last one read is kept.
                    user = (String) reader.decodeNullableSerializableElement(descriptor, 1, ConstantHolder.INSTANCE, user);
                    bitMask |= (1 << 1);
                    position = reader.decodeElementIndex(descriptor);
                    break;
                case 2:
                    locale = (String) reader.decodeNullableSerializableElement(descriptor, 2, ConstantHolder.INSTANCE, locale);
                    bitMask |= (1 << 2);
                    position = reader.decodeElementIndex(descriptor);
                    break;
                case 3:
                    timeStamp = (String) reader.decodeNullableSerializableElement(descriptor, 3, ConstantHolder.INSTANCE, timeStamp);
                    bitMask |= (1 << 3);
                    position = reader.decodeElementIndex(descriptor);
                    break;
                case 4:
                    fullAccess = reader.decodeBooleanElement(descriptor, 4);
                    bitMask |= (1 << 4);
                    position = reader.decodeElementIndex(descriptor);
                    break;
                case 5:
                    isNSFW = reader.decodeBooleanElement(descriptor, 5);
                    bitMask |= (1 << 5);
                    position = reader.decodeElementIndex(descriptor);
                    break;
                case 6:
                    name = (String) reader.decodeNullableSerializableElement(descriptor, 6, ConstantHolder.INSTANCE, name);
                    bitMask |= (1 << 6);
                    position = reader.decodeElementIndex(descriptor);
                    break;
                case 7:
                    source = (String) reader.decodeNullableSerializableElement(descriptor, 7, ConstantHolder.INSTANCE, source);
                    bitMask |= (1 << 7);
                    position = reader.decodeElementIndex(descriptor);
                    break;
                case 8:
                    url = (String) reader.decodeNullableSerializableElement(descriptor, 8, ConstantHolder.INSTANCE, url);
                    bitMask |= (1 << 8);
                    position = reader.decodeElementIndex(descriptor);
                    break;
                case 9:
                    reportedChapterInfo = (String) reader.decodeNullableSerializableElement(descriptor, 9, ConstantHolder.INSTANCE, reportedChapterInfo);
                    bitMask |= (1 << 9);
                    position = reader.decodeElementIndex(descriptor);
                    break;
                case 10:
                    availableChapters = reader.decodeIntElement(descriptor, 10);
                    bitMask |= (1 << 10);
                    position = reader.decodeElementIndex(descriptor);
                    break;
                case 11:
                    lastReadChapter = (String) reader.decodeNullableSerializableElement(descriptor, 11, ConstantHolder.INSTANCE, lastReadChapter);
                    bitMask |= (1 << 11);
                    position = reader.decodeElementIndex(descriptor);
                    break;
                default:
                    // An index outside 0 to 11 is reported through Errors.unknownIndex and no
                    // report is built.
                    Errors.unknownIndex(position);
                    return null;
            }
        }
        // endStructure runs only after every element has been read, as the decoder expects.
        reader.endStructure(descriptor);
        // The mask is the first constructor argument; the fields follow in descriptor order.
        return new FirestoreReport(bitMask, id, user, locale, timeStamp, fullAccess, isNSFW, name, source, url, reportedChapterInfo, availableChapters, lastReadChapter, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueWriter encoder, Object value) {
        FirestoreReport report = (FirestoreReport) value;
        // A null value throws NullPointerException before the structure is opened.
        report.getClass();
        SerialDescriptor descriptor = FirestoreReportSerializer.descriptor;
        StructureWriter writer = encoder.beginStructure(descriptor);
        // Field encoding is left to the model's own write$Self method, given the same writer and
        // descriptor.
        FirestoreReport.write$Self$prinonor_core_model(report, writer, descriptor);
        writer.endStructure(descriptor);
    }

    static {
        FirestoreReportSerializer instance = new FirestoreReportSerializer();
        INSTANCE = instance;
        // Twelve is the element count; each addElement's true marks that element optional, so
        // decoders accept input that leaves it out.
        ClassDescriptor classDescriptor = new ClassDescriptor("com.prinonor.core.model.FirestoreReport", INSTANCE, 12);
        classDescriptor.addElement("id", true);
        classDescriptor.addElement("user", true);
        classDescriptor.addElement("locale", true);
        classDescriptor.addElement("timeStamp", true);
        classDescriptor.addElement("fullAccess", true);
        classDescriptor.addElement("isNSFW", true);
        classDescriptor.addElement("name", true);
        classDescriptor.addElement("source", true);
        classDescriptor.addElement("url", true);
        classDescriptor.addElement("reportedChapterInfo", true);
        classDescriptor.addElement("availableChapters", true);
        classDescriptor.addElement("lastReadChapter", true);
        descriptor = classDescriptor;
    }
}
