package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.StringResource;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.SQLException;
import android.util.Base64;
import android.util.Xml;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLException;

import org.xmlpull.v1.XmlPullParserException;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlin.coroutines.Continuation;

/**
 * The class is abstract and holds only static members and a static initializer, so callers use it
 * through the class name and never through an instance.
 */
public abstract class JsonUtils {
    /**
     * Index n holds 10 to the power n for n from 0 to 9; 10^10 already exceeds Integer.MAX_VALUE,
     * so these ten entries are every power of ten an int can store.
     */
    public static final int[] POWERS_OF_TEN;
    public static final int[] SKIP_THREE_INDICES;
    public static final int[] MULTIPLE_OF_THREE_INDICES;
    public static final int[] BASE_PATTERN_INDICES;
    public static final ByteSerializer DEFAULT_BYTE_SERIALIZER;
    /**
     * Declared volatile so a value written on one thread becomes visible to reads on other threads
     * without locking.
     */
    public static volatile ValidationException lazyInstance;

    /**
     * Two ComposableSlot instances built once in the static initializer, each with its own fixed
     * group key, false as the second argument and a dedicated factory object.
     */
    public static final ComposableSlot springPrimary;
    public static final ComposableSlot springSecondary;

    /**
     * One zero-length array shared by every caller that needs an empty stack trace; sharing one
     * instance works because an array with no elements has nothing that can change.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    /**
     * A slot table with zero size and empty backing arrays, created once so empty cases can reuse
     * it instead of allocating.
     */
    public static final SlotTable EMPTY_SLOT_TABLE;
    public static final Object SHARED_OBJECT;

    static {
        // Runs once when the class is first initialized; each final field is assigned exactly once
        // here, in the order written, before any static method can read it.
        DEFAULT_BYTE_SERIALIZER = new ByteSerializer((byte) 10);
        POWERS_OF_TEN = new int[] { 1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000 };
        SKIP_THREE_INDICES = new int[] { 1, 2, 4, 5, 7, 8, 10, 11, 13, 14 };
        MULTIPLE_OF_THREE_INDICES = new int[] { 3, 6 };
        BASE_PATTERN_INDICES = new int[] { 1, 2, 4, 5, 7, 8 };

        // Each ComposableSlot receives its own factory instance, so the two slots never share
        // factory state.
        SlotFactoryA springPrimaryFactory = new SlotFactoryA((byte) 9);
        springPrimary = new ComposableSlot(-1683612822, false, springPrimaryFactory);
        SlotFactoryB springSecondaryFactory = new SlotFactoryB((byte) 16);
        springSecondary = new ComposableSlot(-921028480, false, springSecondaryFactory);

        EMPTY_STACK_TRACE = new StackTraceElement[0];

        EMPTY_SLOT_TABLE = new SlotTable(0, new long[0], new Object[0]);
        SHARED_OBJECT = new Object();
    }

    /**
     * Builds a descriptor for any kind except StructureKind.CLASS: the name is checked, a
     * SerialClassBuilder is filled by builderAction, and the element count is taken from the
     * builder after the action has run.
     */
    public static final SerialDescriptorImpl buildSerialDescriptor(String serialName, SerialKind kind,
                                               SerialDescriptor[] typeParameters, Action1 builderAction) {
        // A blank serial name is refused before any builder exists; the null return is the result
        // only if failArgument comes back instead of throwing.
        if (StringUtilsKt.isBlank(serialName)) {
            ValidationHelper.failArgument("Blank serial names are prohibited");
            return null;
        }
        // Class descriptors are refused here and must go through the dedicated class path, which
        // fixes the kind to StructureKind.CLASS.
        if (kind.equals(StructureKind.CLASS)) {
            ValidationHelper.failArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }
        SerialClassBuilder builder = new SerialClassBuilder(serialName);
        // The action must run before builder.elements.size() is read; reading the size first would
        // record the count of an unfilled builder.
        builderAction.invoke(builder);
        // The type parameter array is turned into a list and handed over together with the filled
        // builder, which the descriptor keeps.
        return new SerialDescriptorImpl(serialName, kind, builder.elements.size(), ListUtils.asList(typeParameters), builder);
    }

    /**
     * Returns how far the content end lies past the visible area, never negative. With viewport
     * extent 1000, start offset 0, no padding, pageSize 300 and pageIndex 5: 300*5 - 0 - 1000 =
     * 500.
     */
    public static final long remainingSlack(AnimationController animation, int pageIndex) {
        SlotInfo info = animation.layoutInfo();
        // Only the low 32 bits of the packed viewport size are used as the extent along the scroll
        // axis.
        int currentOffset = (int) (info.viewportSize() & 0xFFFFFFFFL);
        // Subtracting the negated start offset adds viewportStartOffset, then the leading padding
        // is removed to get the usable span.
        int availableSpace = currentOffset - -info.viewportStartOffset - info.beforeContentPadding;
        // The multiplication is done in long so a large pageSize times pageIndex cannot overflow
        // int before the subtraction.
        long remainingSpace = (long) info.pageSize * pageIndex - info.afterContentPadding - availableSpace;
        // A negative gap means the content already fits inside the viewport, so the result is
        // clamped to 0.
        return remainingSpace < 0 ? 0L : remainingSpace;
    }

    /**
     * Same checks as buildSerialDescriptor but no builder action runs, so the descriptor gets
     * whatever elements a freshly made SerialClassBuilder holds.
     */
    public static SerialDescriptorImpl buildSimpleDescriptor(String serialName, SerialKind kind, SerialDescriptor[] typeParameters) {
        if (StringUtilsKt.isBlank(serialName)) {
            ValidationHelper.failArgument("Blank serial names are prohibited");
            return null;
        }
        if (kind.equals(StructureKind.CLASS)) {
            ValidationHelper.failArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }
        SerialClassBuilder builder = new SerialClassBuilder(serialName);
        return new SerialDescriptorImpl(serialName, kind, builder.elements.size(),
                ListUtils.asList(typeParameters), builder);
    }

    /**
     * Maps the list state to one of three outcomes: ItemByKey when a visible item carries the
     * current page index and a String key, ItemMissing when items exist but no match with a String
     * key is found, and ItemEmpty only when nothing is visible and pageCount is 0.
     */
    public static final ItemLookup resolveCurrentValue(ListState listState) {
        List elements = listState.layoutInfo().visibleItems;

        if (!elements.isEmpty()) {
            // The current page index is read from a state holder as a Number and compared with
            // each visible entry's index.
            int selectedValue = ((Number) listState.currentPageState.getValue()).intValue();
            Iterator it = elements.iterator();
            Object selectedElement = null;

            // Linear scan that stops at the first entry whose index equals the current page; later
            // duplicates are never looked at.
            while (it.hasNext()) {
                Object element = it.next();
                ListEntry listElement = (ListEntry) element;
                if (listElement.index == selectedValue) {
                    selectedElement = element;
                    break;
                }
            }

            ListEntry selectedListElement = (ListEntry) selectedElement;
            Object value;
            if (selectedListElement != null) {
                value = selectedListElement.key;
            } else {
                value = null;
            }

            String str;
            // Keys of any other type, and a missing match, both fall through to ItemMissing.
            if (value instanceof String) {
                str = (String) value;
            } else {
                str = null;
            }

            if (str != null) {
                return new ItemByKey(selectedValue, str);
            } else {
                return ItemMissing.INSTANCE;
            }
        } else {
            // No visible items with a nonzero pageCount means pages exist but none is laid out
            // yet, which is reported as missing rather than empty.
            if (listState.pageCount() == 0) {
                return ItemEmpty.INSTANCE;
            } else {
                return ItemMissing.INSTANCE;
            }
        }
    }

    /**
     * True only for a change that went from not pressed to pressed and has not been consumed.
     */
    public static final boolean isDismissed(Lease lease) {
        return !lease.isConsumed() && !lease.previousPressed && lease.pressed;
    }

    /**
     * Consumes events until the end tag matching an already-read start tag. Depth starts at 1 for
     * that open element; event 2 (START_TAG) adds a level and 3 (END_TAG) removes one, so for a b
     * c nested inside the open element the loop ends right after the outer end tag.
     */
    public static void skipElement(XmlResourceParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int eventType = parser.next();
            if (eventType == 2) {
                depth++;
            } else if (eventType == 3) {
                depth--;
            }
        }
    }

    /**
     * Same press transition as isDismissed but ignores whether the change was consumed.
     */
    public static final boolean isActiveUnconsumed(Lease lease) {
        return !lease.previousPressed && lease.pressed;
    }

    /**
     * Always throws; the message joins the code and text, for example code 5 with "busy" yields a
     * message built from "Error code: ", the code and ", message: busy".
     */
    public static final void throwSqlError(int code, String message) {
        String fullMessage = HashUtil.withInt(code, "Error code: ").concat(", message: ".concat(message));
        throw new SQLException(fullMessage);
    }

    /**
     * True only for an unconsumed change that went from pressed to released.
     */
    public static final boolean isCancelledDown(Lease lease) {
        return !lease.isConsumed() && lease.previousPressed && !lease.pressed;
    }

    /**
     * Encodes the Data map into the compact format read back by fromByteArray: a short magic
     * value, version 1, the entry count, then one entry per map item. On an IOException it logs
     * and returns an empty byte array instead of throwing.
     */
    public static byte[] toByteArray(Data data) {
        // The getClass call throws NullPointerException at once when data is null, before any
        // stream is opened.
        data.getClass();

        HashMap values = data.values;

        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            byte[] byteArray;

            try {
                // The magic value -21521 and the version number 1 form a header that fromByteArray
                // checks before reading any entry.
                dos.writeShort(-21521);
                dos.writeShort(1);
                // The count is written up front so the reader knows how many entries to expect; it
                // comes from the same map that is iterated next.
                dos.writeInt(values.size());

                Collection entries = values.entrySet();
                Iterator iterator = entries.iterator();

                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();

                    // Entries come out in the map's iteration order; the reader rebuilds them in a
                    // LinkedHashMap in that same order.
                    writeDataEntry(dos, key, value);
                }

                // Flushing first makes dos.size() count every byte, header included, before the
                // limit is checked.
                dos.flush();

                // The 10240-byte cap matches the one fromByteArray enforces, so anything this
                // method returns can be read back.
                if (dos.size() > 10240) {
                    throw new IllegalStateException("Data cannot occupy more than 10240 bytes when serialized");
                }
                byteArray = bos.toByteArray();
            } catch (Throwable t) {
                CloseableKt.closeFinally(dos, t);
                throw t;
            }

            dos.close();
            byteArray.getClass();
            return byteArray;
        } catch (IOException e) {
            LogManager.get().error(DataLog.TAG, "Error in Data#toByteArray: ", e);
            return new byte[0];
        }
    }

    /**
     * Same release transition as isCancelledDown but ignores consumption.
     */
    public static final boolean isInactiveHeld(Lease lease) {
        return lease.previousPressed && !lease.pressed;
    }

    /**
     * Writes one entry as a type tag byte, the value payload and finally the key in modified
     * UTF-8. Tags: 0 null, 1 to 7 for Boolean, Byte, Integer, Long, Float, Double and String, 8 to
     * 14 for arrays of those types.
     */
    public static final void writeDataEntry(DataOutputStream stream, String key, Object value) throws IOException {
        // A null value is only the tag 0 with no payload; readDataValue returns null for it
        // without reading further.
        if (value == null) {
            stream.writeByte(0);
        } else if (value instanceof Boolean) {
            stream.writeByte(1);
            stream.writeBoolean(((Boolean) value).booleanValue());
        } else if (value instanceof Byte) {
            stream.writeByte(2);
            stream.writeByte(((Number) value).byteValue());
        } else if (value instanceof Integer) {
            stream.writeByte(3);
            stream.writeInt(((Number) value).intValue());
        } else if (value instanceof Long) {
            stream.writeByte(4);
            stream.writeLong(((Number) value).longValue());
        } else if (value instanceof Float) {
            stream.writeByte(5);
            stream.writeFloat(((Number) value).floatValue());
        } else if (value instanceof Double) {
            stream.writeByte(6);
            stream.writeDouble(((Number) value).doubleValue());
        } else if (value instanceof String) {
            stream.writeByte(7);
            // writeUTF stores a two-byte length and modified UTF-8 bytes, so one string longer
            // than 65535 encoded bytes raises UTFDataFormatException.
            stream.writeUTF((String) value);
        } else if (value instanceof Object[]) {
            int type = 0;
            Object[] array = (Object[]) value;
            KClassRef kClass = ClassRefs.of(array.getClass());

            if (kClass.equals(ClassRefs.of(Boolean[].class))) {
                type = 8;
            } else if (kClass.equals(ClassRefs.of(Byte[].class))) {
                type = 9;
            } else if (kClass.equals(ClassRefs.of(Integer[].class))) {
                type = 10;
            } else if (kClass.equals(ClassRefs.of(Long[].class))) {
                type = 11;
            } else if (kClass.equals(ClassRefs.of(Float[].class))) {
                type = 12;
            } else if (kClass.equals(ClassRefs.of(Double[].class))) {
                type = 13;
            } else if (kClass.equals(ClassRefs.of(String[].class))) {
                type = 14;
            } else {
                String className = ClassRefs.of(array.getClass()).getQualifiedName();
                ValidationHelper.failArgument(HashUtil.withString("Unsupported value type ", className));
                return;
            }

            // Array layout is tag, int length, then each element with the fixed width of its type.
            stream.writeByte(type);
            stream.writeInt(array.length);

            for (Object element : array) {
                // Each element is checked again; a null element becomes the type's default (false,
                // 0, 0L, 0.0F, 0.0), so a Boolean[] of {true, null} reads back as {true, false}.
                if (type == 8) {
                    Boolean boolValue = null;
                    if (element instanceof Boolean) {
                        boolValue = (Boolean) element;
                    }
                    stream.writeBoolean(boolValue != null ? boolValue.booleanValue() : false);
                } else if (type == 9) {
                    Byte byteValue = null;
                    if (element instanceof Byte) {
                        byteValue = (Byte) element;
                    }
                    stream.writeByte(byteValue != null ? byteValue.byteValue() : 0);
                } else if (type == 10) {
                    Integer intValue = null;
                    if (element instanceof Integer) {
                        intValue = (Integer) element;
                    }
                    stream.writeInt(intValue != null ? intValue.intValue() : 0);
                } else if (type == 11) {
                    Long longValue = null;
                    if (element instanceof Long) {
                        longValue = (Long) element;
                    }
                    stream.writeLong(longValue != null ? longValue.longValue() : 0L);
                } else if (type == 12) {
                    Float floatValue = null;
                    if (element instanceof Float) {
                        floatValue = (Float) element;
                    }
                    stream.writeFloat(floatValue != null ? floatValue.floatValue() : 0.0F);
                } else if (type == 13) {
                    Double doubleValue = null;
                    if (element instanceof Double) {
                        doubleValue = (Double) element;
                    }
                    stream.writeDouble(doubleValue != null ? doubleValue.doubleValue() : 0.0);
                } else if (type == 14) {
                    String stringValue = null;
                    if (element instanceof String) {
                        stringValue = (String) element;
                    }
                    if (stringValue == null) {
                        // Null String elements are written as a fixed marker string; readDataValue
                        // turns that marker back into null, so a real element equal to the marker
                        // also reads back as null.
                        stringValue = "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d";
                    }
                    stream.writeUTF(stringValue);
                }
            }
        } else {
            // Any other value type is refused, naming the simple class name, and nothing for this
            // entry is written.
            String className = ClassRefs.of(value.getClass()).getSimpleName();
            ValidationHelper.failArgument(HashUtil.withString("Unsupported value type ", className));
            return;
        }

        // The key goes last; fromByteArray reads the value before the key, so this order must not
        // change on one side only.
        stream.writeUTF(key);
    }

    /**
     * Maps a throwable to a coarse category by its own class only: socket timeouts, ProxyException
     * and PeerException count as Timeout; unknown host, refused connection and no route as
     * Unreachable; SSLException as Tls; anything else yields null. Causes are not inspected here;
     * isUnreachableError walks them.
     */
    public static final NetworkErrorKind classifyNetworkError(Throwable throwable) {
        // Throws NullPointerException when throwable is null instead of returning null.
        throwable.getClass();
        if (throwable instanceof SocketTimeoutException) {
            return NetworkErrorKind.Timeout;
        }
        if (throwable instanceof ProxyException) {
            return NetworkErrorKind.Timeout;
        }
        if (throwable instanceof PeerException) {
            return NetworkErrorKind.Timeout;
        }
        if (throwable instanceof UnknownHostException) {
            return NetworkErrorKind.Unreachable;
        }
        if (throwable instanceof ConnectException) {
            return NetworkErrorKind.Unreachable;
        }
        if (throwable instanceof NoRouteToHostException) {
            return NetworkErrorKind.Unreachable;
        }
        if (throwable instanceof SSLException) {
            return NetworkErrorKind.Tls;
        }

        return null;
    }

    /**
     * Converts a code point to UTF-16 chars: one char below 0x10000, a surrogate pair up to
     * 0x10FFFF, and a failure for anything larger or negative.
     */
    public static char[] codePointToChars(int codePoint) {
        // The unsigned shift leaves 0 for the Basic Multilingual Plane and 1 to 16 for
        // supplementary planes; negative inputs shift to values of 0x8000 and above and land in
        // the error branch.
        int highBits = codePoint >>> 16;

        // Surrogate values 0xD800 to 0xDFFF also take this branch and come back as a single lone
        // char.
        if (highBits == 0) {
            char[] single = new char[1];
            single[0] = (char) codePoint;
            return single;
        } else if (highBits < 17) {
            // Surrogate pair for a supplementary code point
            char[] pair = new char[2];
            // For U+1F600 (128512): 128512 & 1023 = 512, plus 56320 gives 0xDE00; 128512 >>> 10 =
            // 125, plus 55232 gives 0xD83D, so the pair is D83D DE00.
            char low = (char) ((codePoint & 1023) + 56320);
            pair[1] = low;
            // 55232 is 0xD800 minus 0x40, which removes the 0x10000 offset from the high ten bits
            // without a separate subtraction.
            char high = (char) ((codePoint >>> 10) + 55232);
            pair[0] = high;
            return pair;
        } else {
            int radix = 16;
            DurationKt.checkRadix(radix);
            // The message shows the value in upper-case hex, for example 0x110000; a negative
            // input prints with a minus sign after the 0x prefix.
            String hex = Integer.toString(codePoint, radix);
            hex.getClass();
            String upper = hex.toUpperCase(Locale.ROOT);
            upper.getClass();
            String message = "Not a valid Unicode code point: 0x".concat(upper);
            ValidationHelper.failArgument(message);

            return null;
        }
    }

    /**
     * Returns 0 to 15 for one hex digit. The upper bounds ':' 'g' and 'G' are the chars right
     * after '9' 'f' and 'F', so the ranges are inclusive.
     */
    public static final int hexDigitValue(char digit) {
        if ('0' <= digit && digit < ':') {
            return digit - '0';
        }
        if ('a' <= digit && digit < 'g') {
            // 'W' is 87, ten below 'a', so 'c' (99) gives 12.
            return digit - 'W';
        }
        if ('A' <= digit && digit < 'G') {
            // '7' is 55, ten below 'A', so 'C' (67) also gives 12.
            return digit - '7';
        }
        // Any other char is reported through Errors.unexpectedChar; the 0 return is the result
        // only if that call comes back.
        Errors.unexpectedChar(digit, "Unexpected hex digit: ");
        return 0;
    }

    /**
     * Produces a debug string that works even when the object's own toString throws:
     * TaggedToString types use their toString, others get toString plus "@" plus the identity hash
     * in hex, and a failure falls back to class name plus "@" plus that hash.
     */
    public static final String safeToString(Continuation continuation) {
        if (continuation instanceof TaggedToString) {
            return ((TaggedToString) continuation).toString();
        }

        Object result;

        try {
            // String concatenation calls continuation.toString(); any throwable from it is kept as
            // a Failure instead of escaping.
            result = continuation + "@" + identityHexString(continuation);
        } catch (Throwable throwable) {
            result = new Failure(throwable);
        }

        // When ResultHelper.exceptionOrNull reports a failure the class-name form is returned,
        // which never calls the object's own toString.
        return (String) (ResultHelper.exceptionOrNull(result) != null
                ? new StringBuilder(continuation.getClass().getName()).append('@').append(identityHexString(continuation)).toString()
                : result);
    }

    /**
     * Builds the error text used when a saved-state serializer meets a decoder of the wrong type;
     * the decoder's simple class name is embedded so the message shows which reader was used.
     */
    public static final String cannotDeserializeMessage(String serialName, ValueReader reader) {
        reader.getClass();

        return "Cannot deserialize " + serialName + " with '" + ClassRefs.of(reader.getClass()).getSimpleName()
                + "'. This serializer can only be used with SavedStateDecoder. Use 'decodeFromSavedState' instead.";
    }

    /**
     * Converts every element to an int in array order; the first element that toIntOrNull cannot
     * convert throws a type mismatch, so a partial result is never returned.
     */
    public static final JsonIntArray readIntArray(JsonArray array) {
        List elements = array.content;
        JsonIntArray intArray = new JsonIntArray(elements.size());
        int size = elements.size();

        for (int i = 0; i < size; i++) {
            // getElementAt throws on an index past the end, which cannot happen here because the
            // loop bound is the content size.
            JsonElement element = getElementAt(array, i);

            Integer intValue = toIntOrNull(element);
            if (intValue == null) {
                throw Reflection.typeMismatch(element, "Int");
            }

            intArray.add(intValue);
        }

        return intArray;
    }

    /**
     * Counterpart of cannotDeserializeMessage for encoders; reader.getClass in that method and
     * encoder.getClass here throw NullPointerException on a null argument.
     */
    public static final String cannotSerializeMessage(String serialName, ValueWriter encoder) {
        encoder.getClass();

        Class<?> encoderClass = encoder.getClass();
        KClassRef kClass = ClassRefs.of(encoderClass);
        String className = kClass.getSimpleName();

        return "Cannot serialize " + serialName + " with '" + className
                + "'. This serializer can only be used with SavedStateEncoder. Use 'encodeToSavedState' instead.";
    }

    /**
     * Converts each element with asStringValue: primitives give their raw content and objects or
     * arrays give their JSON text, so no element is rejected.
     */
    public static final ArrayList jsonToStringList(JsonArray array) {
        int size = array.content.size();
        ArrayList result = new ArrayList(size);

        for (int i = 0; i < size; i++) {
            JsonElement element = getElementAt(array, i);
            String value = asStringValue(element);
            result.add(value);
        }

        return result;
    }

    /**
     * Prepares the SQL, executes one step and always closes the statement; when step throws, the
     * throwable goes to closeFinally so a close failure cannot hide it, and the original is
     * rethrown.
     */
    public static final void runStatement(SqlDatabase driver, String sqlStatement) {
        driver.getClass();

        SqlStatement statement = driver.prepare(sqlStatement);
        Throwable error = null;

        try {
            statement.step();
        } catch (Throwable t) {
            error = t;
            throw t;
        } finally {
            MiscHelpers.closeFinally(statement, error);
        }
    }

    /**
     * Packs an enter and exit spec into a ContentTransition; the third component is left null and
     * the trailing 12 is passed unchanged to the constructor.
     */
    public static final ContentTransition wrapWithDefaults(EnterSpec enter, ExitSpec exit) {
        return new ContentTransition(enter, exit, null, 12);
    }

    /**
     * Writes a value with a leading zero when it is below 10: the zero goes to primary and the
     * number to secondary, so passing the same builder twice turns 7 into "07" and 42 into "42".
     * Negative values are also below 10 and get the zero.
     */
    public static final void appendTwoDigits(StringBuilder primary, StringBuilder secondary, int value) {
        try {
            if (value < 10) {
                char zero = '0';
                ((Appendable) primary).append(zero);
            }

            secondary.append(value);
        } catch (Throwable throwable) {
            // Checked exceptions from the Appendable call are rethrown unchanged through
            // rethrowUnchecked without being declared.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Returns input unchanged when it fits, otherwise its first maxLength chars plus "...", so the
     * result can be three chars longer than maxLength; maxLength 5 turns "abcdefgh" into
     * "abcde...".
     */
    public static final String truncateWithEllipsis(int maxLength, String input) {
        if (input.length() <= maxLength) {
            return input.toString();
        } else {
            CharSequence truncated = input.subSequence(0, maxLength);
            return truncated.toString() + "...";
        }
    }

    /**
     * Decodes bytes from toByteArray, or from an older Java-serialization layout, into a Data
     * object. Oversized input fails; empty input gives Data.EMPTY; an I/O or class-loading failure
     * is logged and whatever entries were read before it are kept.
     */
    public static Data fromByteArray(byte[] inputBytes) {
        inputBytes.getClass();

        // The same 10240-byte cap as the writer; larger input is rejected before anything is
        // parsed.
        if (inputBytes.length > 10240) {
            Preconditions.fail("Data cannot occupy more than 10240 bytes when serialized");
            return null;
        }

        if (inputBytes.length == 0) {
            return Data.EMPTY;
        }

        // LinkedHashMap keeps entries in the order they were stored in the bytes.
        LinkedHashMap values = new LinkedHashMap();

        try {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(inputBytes);
            byte[] header = new byte[2];
            // A single read fills at most two bytes; with a one-byte input the second stays 0 and
            // cannot match the magic.
            inputStream.read(header);

            // Java serialization stream magic (0xACED) marks the legacy format
            boolean isObjectStream = header[0] == -84 && header[1] == -19;
            // The stream has no mark set, so reset returns to position 0 and whichever reader
            // follows sees the header bytes again.
            inputStream.reset();

            if (isObjectStream) {
                ObjectInputStream objectStream = new ObjectInputStream(inputStream);
                try {
                    // Legacy layout: an int count, then for each entry a UTF key followed by a
                    // serialized object.
                    int entryCount = objectStream.readInt();

                    for (int i = 0; i < entryCount; i++) {
                        // Java evaluates the arguments left to right, so readUTF runs before
                        // readObject, matching the key-then-value order of this layout.
                        values.put(objectStream.readUTF(), objectStream.readObject());
                    }
                } catch (Throwable t) {
                    CloseableKt.closeFinally(objectStream, t);
                    throw t;
                }
                objectStream.close();
            } else {
                DataInputStream dataStream = new DataInputStream(inputStream);
                try {
                    short magic = dataStream.readShort();
                    // The current layout must start with the same magic and version the writer
                    // emits; any other magic or version number fails before entries are read.
                    if (magic == -21521) {
                        short version = dataStream.readShort();
                        if (version != 1) {
                            ValidationHelper.failState(HashUtil.withInt(version, "Unsupported version number: "));
                        }
                    } else {
                        ValidationHelper.failState(HashUtil.withInt(magic, "Magic number doesn't match: "));
                    }

                    int entryCount = dataStream.readInt();

                    for (int i = 0; i < entryCount; i++) {
                        // Values come before keys in the current layout, so the value is read in
                        // its own statement first; folding both reads into one call in the other
                        // order would misread every entry.
                        Serializable value = readDataValue(dataStream, dataStream.readByte());
                        values.put(dataStream.readUTF(), value);
                    }
                } catch (Throwable t) {
                    CloseableKt.closeFinally(dataStream, t);
                    throw t;
                }
                dataStream.close();
            }
        } catch (IOException e) {
            LogManager.get().error(DataLog.TAG, "Error in Data#fromByteArray: ", e);
        } catch (ClassNotFoundException e) {
            LogManager.get().error(DataLog.TAG, "Error in Data#fromByteArray: ", e);
        }

        return new Data(values);
    }

    /**
     * Reads one value payload for the given tag, the exact inverse of writeDataEntry; for array
     * tags an int length comes first and one element of the fixed type is read per slot.
     */
    public static final Serializable readDataValue(DataInputStream inputStream, byte type) throws IOException {
        if (type == 0) {
            return null;
        }

        if (type == 1) {
            boolean bool = inputStream.readBoolean();
            return Boolean.valueOf(bool);
        }

        if (type == 2) {
            byte byteVal = inputStream.readByte();
            return Byte.valueOf(byteVal);
        }

        if (type == 3) {
            int intVal = inputStream.readInt();
            return Integer.valueOf(intVal);
        }

        if (type == 4) {
            long longVal = inputStream.readLong();
            return Long.valueOf(longVal);
        }

        if (type == 5) {
            float floatVal = inputStream.readFloat();
            return Float.valueOf(floatVal);
        }

        if (type == 6) {
            double doubleVal = inputStream.readDouble();
            return Double.valueOf(doubleVal);
        }

        if (type == 7) {
            return inputStream.readUTF();
        }

        if (type == 8) {
            // The length comes straight from the stream; a negative length makes array creation
            // throw NegativeArraySizeException.
            int length = inputStream.readInt();
            Boolean[] array = new Boolean[length];

            for (int i = 0; i < length; i++) {
                array[i] = Boolean.valueOf(inputStream.readBoolean());
            }

            return array;
        }

        if (type == 9) {
            int length = inputStream.readInt();
            Byte[] array = new Byte[length];

            for (int i = 0; i < length; i++) {
                array[i] = Byte.valueOf(inputStream.readByte());
            }

            return array;
        }

        if (type == 10) {
            int length = inputStream.readInt();
            Integer[] array = new Integer[length];

            for (int i = 0; i < length; i++) {
                array[i] = Integer.valueOf(inputStream.readInt());
            }

            return array;
        }

        if (type == 11) {
            int length = inputStream.readInt();
            Long[] array = new Long[length];

            for (int i = 0; i < length; i++) {
                array[i] = Long.valueOf(inputStream.readLong());
            }

            return array;
        }

        if (type == 12) {
            int length = inputStream.readInt();
            Float[] array = new Float[length];

            for (int i = 0; i < length; i++) {
                array[i] = Float.valueOf(inputStream.readFloat());
            }

            return array;
        }

        if (type == 13) {
            int length = inputStream.readInt();
            Double[] array = new Double[length];

            for (int i = 0; i < length; i++) {
                array[i] = Double.valueOf(inputStream.readDouble());
            }

            return array;
        }

        if (type == 14) {
            int length = inputStream.readInt();
            String[] array = new String[length];

            for (int i = 0; i < length; i++) {
                String utf = inputStream.readUTF();
                String nullMarker = "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d";
                // The null marker written for null String elements is turned back into null here.
                array[i] = ObjectsUtil.areEqual(utf, nullMarker) ? null : utf;
            }

            return array;
        }

        // Tags outside 0 to 14 are refused with the tag number in the message.
        Preconditions.fail(HashUtil.withInt(type, "Unsupported type "));
        return null;
    }

    /**
     * Combines two tests into a two-bit mask: bit 1 when first.value compares at or above
     * TextOverflow.THRESHOLD, bit 2 when second equals 1. So (at or above, 1) gives 3, (at or
     * above, 2) gives 1, (below, 1) gives 2 and (below, 0) gives 0.
     */
    public static final int computeDirectionMask(TextOverflow first, int second) {
        TextOverflow referenceValue = TextOverflow.THRESHOLD;
        boolean isGreaterOrEqual = ObjectsUtil.compare(first.value, referenceValue.value) >= 0;
        boolean isOne = second == 1;

        if (isOne && isGreaterOrEqual) {
            return 3;
        }

        if (isGreaterOrEqual) {
            return 1;
        }

        if (isOne) {
            return 2;
        }

        return 0;
    }

    /**
     * Uses System.identityHashCode so the result ignores any overridden hashCode and cannot call
     * into the object; 255 would print as "ff".
     */
    public static final String identityHexString(Object obj) {
        int hash = System.identityHashCode(obj);
        return Integer.toHexString(hash);
    }

    /**
     * Reads a key that must be present and numeric; a missing key throws JsonLookupException and a
     * non-numeric value throws a type mismatch naming "Int".
     */
    public static final int getRequiredInt(JsonObject json, String key) {
        json.getClass();

        JsonElement value = getRequiredValue(json, key);

        Integer intValue = toIntOrNull(value);
        if (intValue == null) {
            throw Reflection.typeMismatch(value, "Int");
        }

        return intValue.intValue();
    }

    /**
     * A present value that is not a JsonArray, including JsonNull, throws a type mismatch naming
     * "JsonArray".
     */
    public static final JsonArray getRequiredArray(JsonObject json, String key) {
        JsonElement element = getRequiredValue(json, key);

        JsonArray array = null;
        if (element instanceof JsonArray) {
            array = (JsonArray) element;
        }

        if (array == null) {
            throw Reflection.typeMismatch(element, "JsonArray");
        }

        return array;
    }

    /**
     * Index-based counterpart of getRequiredObject; out-of-range indexes throw through
     * getElementAt before the type check.
     */
    public static final JsonObject getRequiredObjectAt(JsonArray array, int index) {
        array.getClass();

        JsonElement element = getElementAt(array, index);

        JsonObject jsonObject = null;
        if (element instanceof JsonObject) {
            jsonObject = (JsonObject) element;
        }

        if (jsonObject == null) {
            throw Reflection.typeMismatch(element, "JsonObject");
        }

        return jsonObject;
    }

    /**
     * Requires the key to exist and to hold a JSON object; JsonNull or a primitive throws a type
     * mismatch.
     */
    public static final JsonObject getRequiredObject(JsonObject json, String key) {
        json.getClass();

        JsonElement element = getRequiredValue(json, key);

        JsonObject jsonObject = null;
        if (element instanceof JsonObject) {
            jsonObject = (JsonObject) element;
        }

        if (jsonObject == null) {
            throw Reflection.typeMismatch(element, "JsonObject");
        }

        return jsonObject;
    }

    /**
     * Throws only when the key is missing; any present value is returned as text, with objects and
     * arrays turned into their JSON text.
     */
    public static final String getRequiredString(JsonObject json, String key) {
        json.getClass();
        key.getClass();

        JsonElement element = getRequiredValue(json, key);
        return asStringValue(element);
    }

    /**
     * Returns null for a missing key, a JsonNull value or an empty string; otherwise the text from
     * getStringOrEmpty.
     */
    public static final String getStringOrNull(JsonObject json, String key) {
        json.getClass();
        key.getClass();

        // The JsonNull check comes first because asStringValue would read JsonNull, which is a
        // JsonPrimitive, as the text "null".
        if (!isJsonNull(json, key)) {
            String value = getStringOrEmpty(json, key);
            if (value.length() != 0) {
                return value;
            }
        }

        return null;
    }

    /**
     * Makes a name usable for the chosen style: ordinal 0 checks the HTML attribute rules of
     * isValidHttpToken, ordinal 1 the XML name rules of isValidXmlName. A valid input is returned
     * as is; otherwise characters matched by the style's pattern become "_" and the result is
     * checked again, with null when it still fails.
     */
    public static String toNamingStyle(String s, NamingStyle style) {
        s.getClass();
        style.getClass();

        int ordinal = style.ordinal();

        String converted;
        if (ordinal == 0) {
            if (isValidHttpToken(s)) {
                converted = s;
            } else {
                // One pass of replacements only; a name that is empty or still breaks the rules
                // after replacement yields null.
                String escaped = CaseConverters.HTML_INVALID_CHARS.replace(s, "_");
                if (isValidHttpToken(escaped)) {
                    converted = escaped;
                } else {
                    converted = null;
                }
            }
        } else if (ordinal == 1) {
            if (isValidXmlName(s)) {
                converted = s;
            } else {
                String escaped = CaseConverters.XML_INVALID_CHARS.replace(s, "_");
                if (isValidXmlName(escaped)) {
                    converted = escaped;
                } else {
                    converted = null;
                }
            }
        } else {
            // Any other style ordinal is reported through Errors.noWhenBranch.
            Errors.noWhenBranch();
            return null;
        }

        return converted;
    }

    /**
     * Appends one attribute to the output. In HTML syntax a null value writes the bare key, and an
     * empty value or one equal to the key ignoring case also writes the bare key when the key is a
     * known boolean attribute; every other case writes key="escaped value", with null written as
     * an empty string.
     */
    public static void writeHtmlAttribute(String key, String value, HtmlAppendable appendable, HtmlOptions options) {
        appendable.getClass();
        // The key is appended before any decision, so every path, including the early returns,
        // emits at least the key.
        appendable.append(key);

        if (options.syntax == NamingStyle.html) {
            // Outside HTML syntax a null value is not skipped; it continues below and is written
            // as an empty quoted value.
            if (value == null) {
                return;
            }
            if (value.length() == 0 || value.equalsIgnoreCase(key)) {
                // Boolean attributes are written without a value
                String[] standaloneAttributes = CaseConverters.BOOLEAN_ATTRIBUTES;

                // Binary search over the 30 entries of BOOLEAN_ATTRIBUTES, which must be sorted by
                // String.compareTo for the search to find anything; the key is lower-cased first
                // so "CHECKED" matches a lower-case entry.
                int low = 0;
                int high = 29;
                int searchIndex;

                while (true) {
                    if (low > high) {
                        // On a miss the index is encoded as -(insertion point + 1), always
                        // negative, which the check after the loop treats as not found.
                        searchIndex = -(low + 1);
                        break;
                    }
                    searchIndex = (low + high) >>> 1;
                    String midValue = standaloneAttributes[searchIndex];
                    String lowerKey = key.toLowerCase(Locale.ROOT);
                    lowerKey.getClass();
                    int comparison = midValue.compareTo(lowerKey);

                    // A mid entry smaller than the key moves the lower bound right; a larger one
                    // moves the upper bound left; equality ends the search with a non-negative
                    // index.
                    if (comparison < 0) {
                        low = searchIndex + 1;
                        continue;
                    }
                    if (comparison <= 0) {
                        break;
                    }
                    high = searchIndex - 1;
                }

                // Found: the bare key is already written, so nothing else is appended.
                if (searchIndex >= 0) {
                    return;
                }
            }
        }

        appendable.append("=\"");
        char[] escapeTable = HtmlEscapes.TABLE;
        // Escaping is delegated to HtmlEscapes with the given options and mode 2; the surrounding
        // quotes are written here.
        HtmlEscapes.escape(appendable, value == null ? "" : value, options, 2);
        appendable.appendChar('"');
    }

    /**
     * Invalidates the drawing layer of the node's coordinator only while the node is attached; for
     * a detached node the call does nothing.
     */
    public static final void triggerLayoutIfNeeded(LayoutInvalidator invalidator) {
        if (((ModifierNode) invalidator).node.isAttached) {
            ComposeContainers.requireCoordinator(invalidator, 1).invalidateLayer();
        }
    }

    /**
     * True for NaN and for magnitudes below one half: 0.49F and -0.3F are near zero, while 0.5F
     * and -0.5F are not.
     */
    public static final boolean isNearZero(float epsilon) {
        return Float.isNaN(epsilon) || Math.abs(epsilon) < 0.5F;
    }

    /**
     * Adapts a transition state to AnimatedItemList, filling defaults for alignment (TOP_START)
     * and for the key function, and always supplying a remembered item-scope handler. flags holds
     * the caller's knowledge of each parameter: bit 0 forces execution, and parameter n owns the
     * three bits starting at 3n+1. In that slot 0 means unknown, so the value is compared here; 2
     * (shifted by 3n) means unchanged, 4 changed and 6 static or defaulted.
     */
    public static final void AnimatedSection(TransitionState visibilityState, Modifier modifier, Action1 fadeSpec, BoxAlignment alignment, Action1 expandSpec, ComposableFunction4 content, Composer composer, int flags, int defaultsMask) {
        composer.startRestartGroup(511725103);
        int paramsMask;
        // The slot is only compared when the caller left it unknown; otherwise the caller's
        // verdict is kept as is.
        if ((flags & 6) == 0) {
            paramsMask = (composer.changed(visibilityState) ? 4 : 2) | flags;
        } else {
            paramsMask = flags;
        }
        if ((flags & 0x30) == 0) {
            paramsMask |= composer.changed(modifier) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            paramsMask |= composer.changedInstance(fadeSpec) ? 256 : 128;
        }
        // defaultsMask bit 4 means alignment was not supplied; its slot is marked static (0xc00)
        // so it never counts as changed.
        int alignmentDefault = defaultsMask & 4;
        if (alignmentDefault != 0) {
            paramsMask |= 0xc00;
        } else if ((flags & 0xc00) == 0) {
            paramsMask |= composer.changed(alignment) ? 2048 : 1024;
        }
        int expandSpecDefault = defaultsMask & 8;
        Action1 exitSpecResolved;
        if (expandSpecDefault != 0) {
            paramsMask |= 0x6000;
            exitSpecResolved = expandSpec;
        } else if ((flags & 0x6000) == 0) {
            exitSpecResolved = expandSpec;
            paramsMask |= composer.changedInstance(expandSpec) ? 16384 : 8192;
        } else {
            exitSpecResolved = expandSpec;
        }
        if ((flags & 0x30000) == 0) {
            paramsMask |= composer.changedInstance(content) ? 131072 : 65536;
        }
        BoxAlignment effectiveAlignment;
        // The body is skipped only when bit 0 is clear and every compared slot is unchanged or
        // static: the mask keeps bit 0 and the low bit of each of the six slots, and 74898 is that
        // pattern with every low bit set and bit 0 clear.
        if (composer.shouldExecute((0x12493 & paramsMask) != 74898, paramsMask & 1)) {
            if (alignmentDefault != 0) {
                effectiveAlignment = Alignments.TOP_START;
            } else {
                effectiveAlignment = alignment;
            }
            // rememberedValue returns ComposerKt.EMPTY the first time this slot is read, which is
            // when the default object is stored; later runs reuse the stored object.
            MarkerValue empty = ComposerKt.EMPTY;
            if (expandSpecDefault != 0) {
                Object cached = composer.rememberedValue();
                if (cached == empty) {
                    cached = AnimationDefaults.SECTION_CONTENT_KEY;
                    composer.updateRememberedValue(cached);
                }
                exitSpecResolved = (Action1) cached;
            }
            // The scope handler is cached the same way, but on every run, not only when a default
            // is requested.
            Object scopeHandler = composer.rememberedValue();
            if (scopeHandler == empty) {
                scopeHandler = AnimationDefaults.ITEM_SCOPE_HANDLER;
                composer.updateRememberedValue(scopeHandler);
            }
            // Slot bits are remapped for the callee: state, modifier, fadeSpec, alignment and the
            // key function keep their positions, the inserted scope handler is marked static in
            // slot 5 (0x30000), and content moves from slot 5 to slot 6 by shifting left 3
            // (0x70000 becomes 0x380000).
            AnimatedItemList(visibilityState, modifier, fadeSpec, effectiveAlignment, exitSpecResolved, (Action1) scopeHandler, content, composer,
                    paramsMask & 0xe | 0x30000 | paramsMask & 0x70 | paramsMask & 0x380 | paramsMask & 0x1c00 | 0xe000 & paramsMask | paramsMask << 3 & 0x380000);
        } else {
            // When skipped, the previous output stays in place and the passed alignment is kept
            // for the restarter.
            composer.skipToGroupEnd();
            effectiveAlignment = alignment;
        }

        // endRestartGroup returns a scope only when this call read observable state; the restarter
        // then calls the function again with the same arguments.
        RecomposeScope scopeHandle = composer.endRestartGroup();
        if (scopeHandle != null) {
            scopeHandle.updateBlock = new AnimatedSectionRestarter(visibilityState, modifier, fadeSpec, effectiveAlignment, exitSpecResolved, content, flags, defaultsMask);
        }
    }

    /**
     * True for a missing key and for an explicit JsonNull, so both are treated as absent.
     */
    public static final boolean isJsonNull(JsonObject json, String key) {
        json.getClass();
        key.getClass();
        JsonElement element = (JsonElement) json.get(key);
        return element == null || element instanceof JsonNull;
    }

    /**
     * Accepts a non-empty name with no control chars (up to 0x1F and 0x7F to 0x9F), space, double
     * or single quote, slash or equals sign. "data-id" passes; "a b" and "" fail.
     */
    public static boolean isValidHttpToken(String candidate) {
        int length = candidate.length();
        boolean isValid = length != 0;

        if (isValid) {
            int index = 0;
            while (index < length) {
                char c = candidate.charAt(index);
                // Characters from 0xA0 upward pass unchecked, so non-ASCII letters are accepted.
                if (c <= '\u001f' || ('\u007f' <= c && c < '\u00a0') || c == ' ' || c == '"' || c == '\''
                        || c == '/' || c == '=') {
                    return false;
                }
                index++;
            }
        }

        return isValid;
    }

    /**
     * Tests whether the current pointer position lies outside a box of the given size, widened on
     * each side by the edge amounts only when lease.type is 1. Position and edge are two floats
     * packed into one long, x in the high half and y in the low; size packs two ints the same way.
     */
    public static final boolean isOutsideBounds(Lease lease, long size, long edge) {
        int linkType = lease.type;
        // For any other type the multiplier is 0 and the box is not widened at all.
        int multiplier = (linkType == 1) ? 1 : 0;

        long currentPosLong = lease.position;
        float currentX = Float.intBitsToFloat((int) (currentPosLong >> 32));
        float currentY = Float.intBitsToFloat((int) (currentPosLong & 4294967295L));

        float edgeX = Float.intBitsToFloat((int) (edge >> 32));
        float edgeY = Float.intBitsToFloat((int) (edge & 4294967295L));

        float edgeMultiplier = (float) multiplier;
        float adjustedWidth = edgeX * edgeMultiplier;
        int totalWidth = (int) (size >> 32);

        float adjustedHeight = edgeY * edgeMultiplier;
        float totalHeight = (float) ((int) (size & 4294967295L));

        // Non-short-circuit ORs evaluate all four tests. With size 100 by 50, edge 10 by 10 and
        // type 1, x = -5 is inside because it is not below -10, while x = 111 is outside because
        // it exceeds 100 + 10; with another type, x = -5 is outside.
        boolean outsideBounds = (currentX < -adjustedWidth) | (currentX > totalWidth + adjustedWidth)
                | (currentY < -adjustedHeight) | (currentY > totalHeight + adjustedHeight);

        return outsideBounds;
    }

    /**
     * Builds a transition from the target key and the reason label, then passes it to
     * AnimatedSection. Defaults are Modifier.Companion for modifier (defaultMask bit 2), TOP_START
     * for alignment (bit 8) and a remembered key function (bit 0x20); slots follow the same
     * three-bit protocol as AnimatedSection.
     */
    public static final void LabeledComposable(Object key, Modifier modifier, Action1 rows, BoxAlignment alignment, String reason, Action1 inner, ComposableFunction4 content, Composer composer, int flags, int defaultMask) {
        composer.startRestartGroup(1501828832);
        int dirty;
        if ((flags & 6) == 0) {
            // When the caller sets bit 8, key is compared by instance identity through
            // changedInstance; otherwise by value through changed.
            dirty = (((flags & 8) == 0 ? composer.changed(key) : composer.changedInstance(key)) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        int modifierDefault = defaultMask & 2;
        Modifier modifierArg;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifierArg = modifier;
        } else if ((flags & 0x30) == 0) {
            modifierArg = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            modifierArg = modifier;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changedInstance(rows) ? 256 : 128;
        }
        int alignmentDefault = defaultMask & 8;
        if (alignmentDefault != 0) {
            dirty |= 0xc00;
        } else if ((flags & 0xc00) == 0) {
            dirty |= composer.changed(alignment) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changed(reason) ? 16384 : 8192;
        }
        int innerDefault = defaultMask & 0x20;
        Action1 innerArg;
        if (innerDefault != 0) {
            dirty |= 0x30000;
            innerArg = inner;
        } else if ((0x30000 & flags) == 0) {
            innerArg = inner;
            dirty |= composer.changedInstance(inner) ? 131072 : 65536;
        } else {
            innerArg = inner;
        }
        if ((0x180000 & flags) == 0) {
            dirty |= composer.changedInstance(content) ? 1048576 : 524288;
        }
        BoxAlignment alignArg;
        // Seven slots are checked here: the mask keeps bit 0 plus the low bit of each slot, and
        // 599186 is that pattern with all low bits set and bit 0 clear.
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            if (modifierDefault != 0) {
                modifierArg = Modifier.Companion;
            }
            if (alignmentDefault != 0) {
                alignArg = Alignments.TOP_START;
            } else {
                alignArg = alignment;
            }
            if (innerDefault != 0) {
                Object obj = composer.rememberedValue();
                if (obj == ComposerKt.EMPTY) {
                    obj = AnimationDefaults.LABELED_CONTENT_KEY;
                    composer.updateRememberedValue(obj);
                }
                innerArg = (Action1) obj;
            }
            // updateTransition gets key's slot in place and reason's slot moved from bits 13-15 to
            // bits 4-6: 0xe000 shifted right by 9 is 0x70.
            TransitionState transition = Transitions.updateTransition(key, reason, composer, dirty & 0xe | dirty >> 9 & 0x70, 0);
            int shiftedFlags = dirty >> 3;
            // Shifting right 3 pulls inner from slot 5 into slot 4 (0xe000) and content from slot
            // 6 into slot 5 (0x70000), matching AnimatedSection's order where the key argument is
            // absent; modifier, rows and alignment keep bits 0x1ff0.
            AnimatedSection(transition, modifierArg, rows, alignArg, innerArg, content, composer,
                    dirty & 0x1ff0 | 0xe000 & shiftedFlags | shiftedFlags & 0x70000, 0);
        } else {
            composer.skipToGroupEnd();
            alignArg = alignment;
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LabeledComposableRestarter(key, modifierArg, rows, alignArg, reason, innerArg, content, flags, defaultMask);
        }
    }

    /**
     * Shows every state that is currently part of a transition, each through its own remembered
     * content block. pages keeps the states to draw, in drawing order with the target last;
     * animatedKeyValues maps each state to its content block. A layout node measured by
     * ContentMeasurePolicy hosts the blocks, and an optional size animation and clip follow the
     * transition's size behaviour.
     */
    public static final void AnimatedItemList(TransitionState state, Modifier modifier, Action1 fadeStartAlign, BoxAlignment exitBias, Action1 getKey, Action1 exitTransition, ComposableFunction4 content, Composer composer, int flags) {
        StateHolder visibleSnapshot = state.currentHolder;
        composer.startRestartGroup(1935038908);
        int bitmaskFlags;
        if ((flags & 6) == 0) {
            bitmaskFlags = (composer.changed(state) ? 4 : 2) | flags;
        } else {
            bitmaskFlags = flags;
        }
        if ((flags & 0x30) == 0) {
            bitmaskFlags |= composer.changed(modifier) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            bitmaskFlags |= composer.changedInstance(fadeStartAlign) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            bitmaskFlags |= composer.changed(exitBias) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            bitmaskFlags |= composer.changedInstance(getKey) ? 16384 : 8192;
        }
        if ((0x30000 & flags) == 0) {
            bitmaskFlags |= composer.changedInstance(exitTransition) ? 131072 : 65536;
        }
        if ((0x180000 & flags) == 0) {
            bitmaskFlags |= composer.changedInstance(content) ? 1048576 : 524288;
        }

        if (composer.shouldExecute((0x92493 & bitmaskFlags) != 599186, bitmaskFlags & 1)) {
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION);
            int stateBits = bitmaskFlags & 0xe;
            // A state slot of exactly 4 means the caller reports a new state object, which forces
            // the remembered scope to be rebuilt.
            boolean shouldReinitialize = stateBits == 4;
            Object obj = composer.rememberedValue();
            MarkerValue empty = ComposerKt.EMPTY;

            if (shouldReinitialize || obj == empty) {
                obj = new ContentScope(state, exitBias);
                composer.updateRememberedValue(obj);
            }
            ContentScope nodeInitializer = (ContentScope) obj;

            shouldReinitialize = stateBits == 4;
            obj = composer.rememberedValue();

            // The page list starts as just the current state; the same rebuild rule applies as for
            // the scope.
            if (shouldReinitialize || obj == empty) {
                Object[] arr = { visibleSnapshot.getCurrent() };
                PageCollector pagedViews = new PageCollector();
                pagedViews.addAll((Collection) ListUtils.asList(arr));
                composer.updateRememberedValue(pagedViews);
                obj = pagedViews;
            }
            PageCollector pages = (PageCollector) obj;
            SnapshotValue currentPageState = state.seekTarget;
            SnapshotValue targetPageState = state.targetState;
            // The content map is dropped and rebuilt whenever the seek target's value changes as
            // well as when the state changes.
            shouldReinitialize = stateBits == 4 | composer.changed(currentPageState.getValue());
            obj = composer.rememberedValue();

            if (shouldReinitialize || obj == empty) {
                long[] emptyMetadata = ScatterDefaults.EMPTY_METADATA;
                obj = new ContentMap();
                composer.updateRememberedValue(obj);
            }
            ContentMap animatedKeyValues = (ContentMap) obj;

            // If the current state has left the list, for example after the transition state was
            // replaced, the list is reset to only that state.
            if (!pages.contains(visibleSnapshot.getCurrent())) {
                pages.clear();
                pages.add(visibleSnapshot.getCurrent());
            }

            // Settled case: current equals target and no seek target is set, so extra pages are
            // dropped, the content map is cleared under the condition below and the scope takes
            // the passed alignment.
            if (ObjectsUtil.areEqual(visibleSnapshot.getCurrent(), targetPageState.getValue()) && currentPageState.getValue() == null) {
                if (pages.size() != 1 || !ObjectsUtil.areEqual(pages.get(0), visibleSnapshot.getCurrent())) {
                    pages.clear();
                    pages.add(visibleSnapshot.getCurrent());
                }
                if (animatedKeyValues.size != 1 || animatedKeyValues.hasKey(visibleSnapshot.getCurrent())) {
                    animatedKeyValues.clear();
                }
                nodeInitializer.contentAlignment = exitBias;
            }

            // A seek target differing from the current state must appear in the list: an entry
            // whose key matches is replaced by it, and with no match it is appended.
            Object lastPageState = currentPageState.getValue();
            if (lastPageState != null && !lastPageState.equals(visibleSnapshot.getCurrent())) {
                ListIterator pageIterator = pages.listIterator();
                int indexMatch = 0;

                while (true) {
                    StateListIterator pageCursor = (StateListIterator) pageIterator;
                    if (!pageCursor.hasNext()) {
                        indexMatch = -1;
                        break;
                    }
                    // Entries are matched through getKey, not by equality, so a new object with
                    // the same key replaces its older version in place.
                    if (ObjectsUtil.areEqual(getKey.invoke(pageCursor.next()), getKey.invoke(lastPageState))) {
                        break;
                    }
                    indexMatch++;
                }

                if (indexMatch == -1) {
                    pages.add(lastPageState);
                } else if (!ObjectsUtil.areEqual(pages.get(indexMatch), lastPageState)) {
                    pages.set(indexMatch, lastPageState);
                }
            }

            // While current and target differ, the target is moved to the end of the list. For
            // pages [A, B] with target A, A is removed and appended, giving [B, A]; an unmatched
            // target is simply appended.
            if (!ObjectsUtil.areEqual(visibleSnapshot.getCurrent(), targetPageState.getValue())) {
                ListIterator listIterator = pages.listIterator();
                int indexToUpdate = 0;

                while (true) {
                    StateListIterator listCursor = (StateListIterator) listIterator;
                    if (!listCursor.hasNext()) {
                        indexToUpdate = -1;
                        break;
                    }
                    if (ObjectsUtil.areEqual(getKey.invoke(listCursor.next()), getKey.invoke(targetPageState.getValue()))) {
                        break;
                    }
                    indexToUpdate++;
                }

                if (indexToUpdate == -1) {
                    pages.add(targetPageState.getValue());
                } else if (!ObjectsUtil.areEqual(pages.get(indexToUpdate), targetPageState.getValue()) || indexToUpdate != pages.size() - 1) {
                    ObjectsUtil.areEqual(targetPageState.getValue(), pages.get(indexToUpdate));
                    pages.remove(indexToUpdate);
                    pages.add(targetPageState.getValue());
                }
            }

            Object targetValue = currentPageState.getValue();
            shouldReinitialize = composer.changed(targetValue);
            obj = composer.rememberedValue();

            // A transition scope exists only while a seek target value is present; otherwise null
            // is remembered.
            if (shouldReinitialize || obj == empty) {
                if (targetValue != null) {
                    obj = new TransitionScope(nodeInitializer, targetPageState.getValue(), targetValue);
                } else {
                    obj = null;
                }
                composer.updateRememberedValue(obj);
            }
            TransitionScope pageTransition = (TransitionScope) obj;

            shouldReinitialize = composer.changed(pageTransition) | (bitmaskFlags & 0x70000) == 131072;
            obj = composer.rememberedValue();

            if (shouldReinitialize || obj == empty) {
                // The exitTransition callback runs only when its result might change; when it
                // returns a value, Unsupported.fail is called and composition of this function
                // stops.
                if (pageTransition != null && exitTransition.invoke(pageTransition) != null) {
                    Unsupported.fail();
                    return;
                }
                composer.updateRememberedValue(null);
                obj = null;
            }

            if (obj != null) {
                Unsupported.fail();
                return;
            }

            // The content blocks are reused only when the map already holds the target, the
            // current state and any seek target; otherwise every block is rebuilt from the page
            // list. Either branch opens its own replace group so the slot table keeps the same
            // shape.
            if (animatedKeyValues.containsKey(targetPageState.getValue()) && animatedKeyValues.containsKey(visibleSnapshot.getCurrent())
                    && (targetValue == null || animatedKeyValues.containsKey(targetValue))) {
                composer.startReplaceGroup(-297322234);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-302069574);
                animatedKeyValues.clear();
                int pageLimit = pages.size();

                for (int pageIndex = 0; pageIndex < pageLimit; pageIndex++) {
                    Object pageItem = pages.get(pageIndex);
                    ContentItemLambda pageComposable = new ContentItemLambda(pageItem, state, pageTransition, fadeStartAlign, nodeInitializer, pages, content);
                    // Each page gets a content lambda remembered under a fixed key, holding the
                    // page, the scopes, the fade spec and the shared page list.
                    animatedKeyValues.set(pageItem, ComposableLambdas.remember(427839334, pageComposable, composer));
                }

                composer.endReplaceGroup();
            }

            TransitionSegment snapshotState = state.segment();
            Object segmentTarget = currentPageState.getValue();
            shouldReinitialize = composer.changed(nodeInitializer) | composer.changed(snapshotState) | composer.changed(segmentTarget);
            obj = composer.rememberedValue();

            if (shouldReinitialize || obj == empty) {
                // The ContentTransition comes from fadeStartAlign applied to the scope and is
                // recomputed when the scope, the transition segment or the seek target changes.
                obj = (ContentTransition) fadeStartAlign.invoke(nodeInitializer);
                composer.updateRememberedValue(obj);
            }
            ContentTransition defaultPageValues = (ContentTransition) obj;

            TransitionState currentPage = nodeInitializer.transition;
            boolean shouldReinitialize2 = composer.changed(nodeInitializer);
            obj = composer.rememberedValue();

            if (shouldReinitialize2 || obj == empty) {
                obj = ComposeUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(obj);
            }
            MutableValueState visibleState = (MutableValueState) obj;

            MutableValueState snapshotStateLocal = ComposeUtils.rememberUpdatedState(defaultPageValues.sizeTransform, composer);

            // The size-animation flag is sticky: it turns off once the scope's transition has
            // settled and turns on while a sizeTransform exists, and otherwise keeps its previous
            // value.
            if (ObjectsUtil.areEqual(currentPage.currentHolder.getCurrent(), currentPage.targetState.getValue())) {
                visibleState.setValue(Boolean.FALSE);
            } else if (snapshotStateLocal.getValue() != null) {
                visibleState.setValue(Boolean.TRUE);
            }

            boolean visibleValue = (Boolean) visibleState.getValue();
            Modifier sizeModifier = Modifier.Companion;
            DeferredAnimation sizeAnimation;

            if (visibleValue) {
                composer.startReplaceGroup(1353077497);
                // Only while the flag is on does a deferred size animation exist; the clip is
                // added when no size transform is present or when that transform requests
                // clipping.
                sizeAnimation = Transitions.createDeferredAnimation(nodeInitializer.transition, VectorConverters.INT_SIZE, null, composer, 0, 2);
                boolean needEffect = composer.changed(sizeAnimation);
                Object cachedEffect = composer.rememberedValue();

                if (needEffect || cachedEffect == empty) {
                    SizeTransition sizeTransition = (SizeTransition) snapshotStateLocal.getValue();
                    if (sizeTransition == null || sizeTransition.clip) {
                        sizeModifier = DrawModifiers.clipToBounds(sizeModifier);
                    }
                    composer.updateRememberedValue(sizeModifier);
                    cachedEffect = sizeModifier;
                }
                sizeModifier = (Modifier) cachedEffect;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1353343539);
                composer.endReplaceGroup();
                sizeAnimation = null;
            }

            // The caller's modifier comes first, then the optional clip, then the size-animation
            // element that reads the deferred animation and the size transform.
            Modifier clippedModifier = modifier.then(sizeModifier.then(new SizeAnimationElement<>(sizeAnimation, snapshotStateLocal, nodeInitializer)));
            Object measureObj = composer.rememberedValue();

            if (measureObj == empty) {
                measureObj = new ContentMeasurePolicy(nodeInitializer);
                composer.updateRememberedValue(measureObj);
            }
            ContentMeasurePolicy layoutMeasure = (ContentMeasurePolicy) measureObj;

            int parentWidth = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap parentLayout = composer.getCurrentCompositionLocalMap();
            Modifier resolvedLayout = ComposeCore.materializeModifier(composer, clippedModifier);
            // startReusableNode, then createNode on first insertion or useNode on recomposition,
            // then the setters, then endNode: this order keeps one layout node per call site and
            // updates it in place.
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }

            Updater.set(NodeSetters.SET_MEASURE_POLICY, composer, layoutMeasure);
            Updater.set(NodeSetters.SET_LOCAL_MAP, composer, parentLayout);
            Updater.setCompositeHash(composer, parentWidth);
            Updater.initialize(composer);
            Updater.set(NodeSetters.SET_MODIFIER, composer, resolvedLayout);

            composer.startReplaceGroup(758586195);
            int pageListCount = pages.size();

            // Children are emitted in page order, each in a movable group keyed by getKey(page),
            // so a page's content keeps its state when the list is reordered; a page with no
            // content block opens an empty replace group instead.
            for (int currentPageIndex = 0; currentPageIndex < pageListCount; currentPageIndex++) {
                Object pageKey = pages.get(currentPageIndex);
                composer.startMovableGroup(1420119555, getKey.invoke(pageKey));
                Action2 animatedBlock = (Action2) animatedKeyValues.get(pageKey);

                if (animatedBlock == null) {
                    composer.startReplaceGroup(1074069702);
                } else {
                    composer.startReplaceGroup(1420120731);
                    animatedBlock.invoke(composer, 0);
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }

            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new AnimatedItemListRestarter(state, modifier, fadeStartAlign, exitBias, getKey, exitTransition, content, flags);
        }
    }

    /**
     * Walks at most 8 entries of the throwable chain that IteratorOps.causeChain yields for the
     * selector, and reports true as soon as one entry classifies as Unreachable; the cap stops the
     * walk on very long or cyclic chains.
     */
    public static final boolean isUnreachableError(Throwable throwable) {
        CauseSelector selector = new CauseSelector((byte) 6);
        Iterator sequenceIterator = IteratorOps.take(IteratorOps.causeChain(selector, throwable), 8).iterator();

        while (sequenceIterator.hasNext()) {
            Throwable next = (Throwable) sequenceIterator.next();
            if (classifyNetworkError(next) == NetworkErrorKind.Unreachable) {
                return true;
            }
        }
        return false;
    }

    /**
     * Feeds a grid state into FastScrollbar: two derived boolean states computed from the grid, a
     * fraction provider and a suspend scroll action, all remembered and rebuilt only when the grid
     * state object changes. The duration slot is marked static (0x180) instead of being compared.
     */
    public static final void AutoHideIndicator(GridScrollState chapter, Modifier modifier, long duration, Composer composer, int flags) {
        chapter.getClass();
        composer.startRestartGroup(1628468716);
        int bitmaskParams;
        if ((flags & 6) == 0) {
            bitmaskParams = flags | (composer.changed(chapter) ? 4 : 2);
        } else {
            bitmaskParams = flags;
        }
        int dirty = ((flags & 0x30) == 0 ? bitmaskParams | (composer.changed(modifier) ? 32 : 16) : bitmaskParams) | 0x180;

        // Three slots are checked: bit 0 plus the low bits of chapter, modifier and duration; 146
        // is the unchanged pattern.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            boolean chapterChanged = (dirty & 0xe) == 4;
            Object shouldUpdate = composer.rememberedValue();
            MarkerValue empty = ComposerKt.EMPTY;

            if (chapterChanged || shouldUpdate == empty) {
                // derivedStateOf recomputes the flag only when the grid values it reads change, so
                // FastScrollbar is not recomposed on every scroll frame.
                shouldUpdate = DerivedStates.derivedStateOf(new GridStateLambda(chapter, (byte) 5));
                composer.updateRememberedValue(shouldUpdate);
            }
            ValueState pageFlowState = (ValueState) shouldUpdate;

            shouldUpdate = composer.rememberedValue();
            if (chapterChanged || shouldUpdate == empty) {
                shouldUpdate = DerivedStates.derivedStateOf(new GridStateLambda(chapter, (byte) 6));
                composer.updateRememberedValue(shouldUpdate);
            }
            boolean scrollState = (Boolean) ((ValueState) shouldUpdate).getValue();
            boolean canScroll = (Boolean) pageFlowState.getValue();

            shouldUpdate = composer.rememberedValue();
            if (chapterChanged || shouldUpdate == empty) {
                shouldUpdate = new GridStateLambda(chapter, (byte) 7);
                composer.updateRememberedValue(shouldUpdate);
            }
            Action0 onDismissAction = (Action0) shouldUpdate;

            shouldUpdate = composer.rememberedValue();
            if (chapterChanged || shouldUpdate == empty) {
                shouldUpdate = new StateSuspendLambda((byte) 1, null, chapter);
                composer.updateRememberedValue(shouldUpdate);
            }

            // Shifting left 9 moves modifier from slot 1 to FastScrollbar's slot 4 (0x70 becomes
            // 0xe000) and the static duration bits from slot 2 to slot 5 (0x380 becomes 0x70000).
            FastScrollbar(scrollState, canScroll, onDismissAction, (Action2) shouldUpdate, modifier, composer, dirty << 9 & 0x7e000);
            // On the executed path the restarter receives 1000L as duration, whatever was passed
            // in; on the skip path it receives the caller's value.
            duration = 1000L;
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope pendingUpdate = composer.endRestartGroup();
        if (pendingUpdate != null) {
            pendingUpdate.updateBlock = new AutoHideIndicatorRestarter(chapter, modifier, duration, flags);
        }
    }

    /**
     * Accepts ASCII-only XML names: the first char must be a letter, '_' or ':', and the rest
     * letters, digits, '-', '_', ':' or '.'. "svg:path" passes; "1a", "" and names with non-ASCII
     * letters fail. The upper bounds '{' and '[' are the chars right after 'z' and 'Z'.
     */
    public static boolean isValidXmlName(String value) {
        int len = value.length();

        if (len != 0) {
            char first = value.charAt(0);
            boolean lowerStart = 'a' <= first && first < '{';
            boolean upperStart = 'A' <= first && first < '[';

            if (lowerStart || upperStart || first == '_' || first == ':') {
                for (int index = 1; index < len; index++) {
                    char c = value.charAt(index);
                    boolean invalid = ('a' > c || c >= '{')
                            && ('A' > c || c >= '[')
                            && ('0' > c || c >= ':')
                            && c != '-'
                            && c != '_'
                            && c != ':'
                            && c != '.';
                    if (invalid) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * List-state counterpart of AutoHideIndicator with the same slot layout and caching rules; the
     * derived states and callbacks use the list-state lambda variants instead of the grid ones.
     */
    public static final void AutoHideListIndicator(AnimationController listState, Modifier modifier, long duration, Composer composer, int flags) {
        listState.getClass();
        composer.startRestartGroup(-1919011516);
        int bitmaskParams;
        if ((flags & 6) == 0) {
            bitmaskParams = flags | (composer.changed(listState) ? 4 : 2);
        } else {
            bitmaskParams = flags;
        }
        int dirty = ((flags & 0x30) == 0 ? bitmaskParams | (composer.changed(modifier) ? 32 : 16) : bitmaskParams) | 0x180;

        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            boolean stateChanged = (dirty & 0xe) == 4;
            Object cached = composer.rememberedValue();
            MarkerValue empty = ComposerKt.EMPTY;

            if (stateChanged || cached == empty) {
                cached = DerivedStates.derivedStateOf(new ListStateLambda(listState, (byte) 6));
                composer.updateRememberedValue(cached);
            }
            ValueState canScrollState = (ValueState) cached;

            cached = composer.rememberedValue();
            if (stateChanged || cached == empty) {
                cached = DerivedStates.derivedStateOf(new ListStateLambda(listState, (byte) 7));
                composer.updateRememberedValue(cached);
            }
            boolean scrolling = (Boolean) ((ValueState) cached).getValue();
            boolean canScroll = (Boolean) canScrollState.getValue();

            cached = composer.rememberedValue();
            if (stateChanged || cached == empty) {
                cached = new ListStateLambda(listState, (byte) 8);
                composer.updateRememberedValue(cached);
            }
            Action0 fractionProvider = (Action0) cached;

            cached = composer.rememberedValue();
            if (stateChanged || cached == empty) {
                cached = new StateSuspendLambda((byte) 2, null, listState);
                composer.updateRememberedValue(cached);
            }

            // Same slot move as in AutoHideIndicator: modifier to slot 4 and the static duration
            // bits to slot 5 of FastScrollbar.
            FastScrollbar(scrolling, canScroll, fractionProvider, (Action2) cached, modifier, composer, dirty << 9 & 0x7e000);
            duration = 1000L;
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope pendingUpdate = composer.endRestartGroup();
        if (pendingUpdate != null) {
            pendingUpdate.updateBlock = new AutoHideIndicatorRestarter(listState, modifier, duration, flags);
        }
    }

    /**
     * Draws a draggable scrollbar thumb on a 12dp-wide full-height track. The first boolean keys
     * the visibility effect, and the second both keys it and, together with visibility, enables
     * dragging. parentModifier supplies the scroll fraction for the thumb offset, onDismiss is the
     * scroll-to action used while dragging, and content is the Modifier for the track. Visibility
     * fades alpha between 0 and 1 and slides the track by 4dp, both over 300 ms.
     */
    public static final void FastScrollbar(boolean modifier, boolean factory, Action0 parentModifier, Action2 onDismiss, Modifier content, Composer composer, int flags) {
        composer.startRestartGroup(203991921);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(factory) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changedInstance(parentModifier) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            // Bit 0x1000 from the caller selects identity comparison for the scroll action instead
            // of value comparison.
            dirty |= ((flags & 0x1000) == 0 ? composer.changed(onDismiss) : composer.changedInstance(onDismiss)) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changed(content) ? 16384 : 8192;
        }
        if ((0x30000 & flags) == 0) {
            // The constant 1000L occupies slot 5, so its bits take part in the skip test and in
            // effect keys like any argument.
            dirty |= composer.changed(1000L) ? 131072 : 65536;
        }

        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            Density density = (Density) composer.consume(CompositionLocals.LOCAL_DENSITY);
            long thumbColor = ((ScrollbarColors) composer.consume(ScrollbarLocals.LOCAL_COLORS)).thumbColor;
            // Density converts fixed dp sizes to pixels: a 4dp hide offset, 8dp padding above and
            // below the thumb, and a 60dp thumb.
            float hiddenOffsetPx = density.toPx(4.0F);
            float thumbPaddingPx = density.toPx(8.0F);
            float thumbHeightPx = density.toPx(60.0F);
            // rememberUpdatedState lets long-lived effects and lambdas read the latest callbacks
            // without being recreated when those callbacks change.
            MutableValueState fractionState = ComposeUtils.rememberUpdatedState(parentModifier, composer);
            MutableValueState scrollToState = ComposeUtils.rememberUpdatedState(onDismiss, composer);
            Object cached = composer.rememberedValue();
            MarkerValue empty = ComposerKt.EMPTY;

            if (cached == empty) {
                cached = ComposeUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cached);
            }
            // Three remembered states shared by the effects and lambdas below: whether a drag is
            // in progress, the thumb offset in pixels, and whether the bar is visible.
            MutableValueState draggingState = (MutableValueState) cached;

            Object offsetCached = composer.rememberedValue();
            if (offsetCached == empty) {
                offsetCached = new FloatValueState(0.0F);
                composer.updateRememberedValue(offsetCached);
            }
            FloatValueState thumbOffset = (FloatValueState) offsetCached;

            Object visibleCached = composer.rememberedValue();
            if (visibleCached == empty) {
                visibleCached = ComposeUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(visibleCached);
            }
            MutableValueState visibleState = (MutableValueState) visibleCached;

            // The visibility effect restarts when any of the two booleans, the dragging flag or
            // the 1000L constant changes; all four are passed as keys.
            Object[] keys = new Object[4];
            keys[0] = modifier;
            Boolean dragging = (Boolean) draggingState.getValue();
            keys[1] = dragging;
            dragging.getClass();
            keys[2] = factory;
            keys[3] = 1000L;
            // The remembered effect object is rebuilt only when the first boolean, the second
            // boolean or the constant's slot is reported changed.
            int effectChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x70000) == 131072 ? 1 : 0);
            Object effect = composer.rememberedValue();
            ValueState visibility;
            if (effectChanged == 0 && effect != empty) {
                visibility = visibleState;
            } else {
                VisibilityEffect visibilityEffect = new VisibilityEffect(modifier, factory, draggingState, visibleState, null);
                visibility = visibleState;
                composer.updateRememberedValue(visibilityEffect);
                effect = visibilityEffect;
            }
            Effects.launchedEffectKeys(keys, (Action2) effect, composer);

            ValueState alphaState = FloatAnimations.animateFloatAsState(((Boolean) visibility.getValue()).booleanValue() ? 1.0F : 0.0F,
                    AnimationSpecs.tween(300, 0, null, 6), "fastScrollAlpha", composer, 3120, 20);
            ValueState translationState = FloatAnimations.animateFloatAsState(((Boolean) visibility.getValue()).booleanValue() ? 0.0F : hiddenOffsetPx,
                    AnimationSpecs.tween(300, 0, null, 6), "fastScrollTranslation", composer, 3120, 20);

            Object heightCached = composer.rememberedValue();
            if (heightCached == empty) {
                heightCached = new FloatValueState(0.0F);
                composer.updateRememberedValue(heightCached);
            }
            FloatValueState trackHeight = (FloatValueState) heightCached;

            // Thumb span is the thumb height plus padding on both sides; at density 2 that is 2*16
            // + 120 = 152 px.
            MutableValueState thumbSpanState = ComposeUtils.rememberUpdatedState(2.0F * thumbPaddingPx + thumbHeightPx, composer);
            Boolean draggingKey = (Boolean) draggingState.getValue();
            draggingKey.getClass();
            boolean syncChanged = composer.changed(thumbSpanState) | composer.changed(scrollToState);
            Object syncEffect = composer.rememberedValue();

            if (syncChanged || syncEffect == empty) {
                syncEffect = new ScrollSyncLambda(draggingState, thumbOffset, trackHeight, thumbSpanState, scrollToState, null, (byte) 5);
                composer.updateRememberedValue(syncEffect);
            }
            // The sync effect is keyed on the dragging flag, so it restarts each time a drag
            // begins or ends.
            Effects.launchedEffect((Action2) syncEffect, composer, draggingKey);

            boolean spanChanged = composer.changed(thumbSpanState);
            Object dragDelta = composer.rememberedValue();
            if (spanChanged || dragDelta == empty) {
                // The drag-delta lambda moves the thumb offset using the measured track height and
                // the thumb span; it is rebuilt when the span changes.
                dragDelta = new DragDeltaLambda(thumbOffset, trackHeight, thumbSpanState, (byte) 14);
                composer.updateRememberedValue(dragDelta);
            }
            DragState dragState = Draggables.rememberDragState((Action1) dragDelta, composer, 0);

            Modifier trackModifier = SizeModifiers.width(SizeModifiers.fillMaxHeight(content, 1.0F), 12.0F);
            boolean layerChanged = composer.changed(alphaState) | composer.changed(translationState);
            Object layerBlock = composer.rememberedValue();

            // Alpha and translation are applied in a graphics layer, so fading and sliding do not
            // cause the track to be measured again.
            if (layerChanged || layerBlock == empty) {
                layerBlock = new LayerLambda(alphaState, translationState, (byte) 0);
                composer.updateRememberedValue(layerBlock);
            }
            Modifier layeredModifier = LayerModifiers.graphicsLayer(trackModifier, (Action1) layerBlock);
            BoxAlignment topStart = Alignments.TOP_START;
            LayoutMeasurePolicy outerPolicy = Boxes.rememberBoxMeasurePolicy(topStart, false);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier outerModifier = ComposeCore.materializeModifier(composer, layeredModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;

            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            SetterLambda setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            Updater.set(setMeasurePolicy, composer, outerPolicy);
            SetterLambda setLocalMap = NodeSetters.SET_LOCAL_MAP;
            Updater.set(setLocalMap, composer, localMap);
            Integer hashValue = hashCode;
            HashSetterLambda setCompositeHash = NodeSetters.SET_COMPOSITE_HASH;
            Updater.set(setCompositeHash, composer, hashValue);
            Updater.initialize(composer);
            SetterLambda setModifier = NodeSetters.SET_MODIFIER;
            Updater.set(setModifier, composer, outerModifier);

            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier fillModifier = SizeModifiers.fillMaxSize(emptyModifier, 1.0F);
            Object heightCapture = composer.rememberedValue();

            if (heightCapture == empty) {
                heightCapture = new HeightCaptureLambda(trackHeight, (byte) 0);
                composer.updateRememberedValue(heightCapture);
            }
            // onSizeChanged writes the inner box's size into trackHeight, which the drag lambdas
            // and the offset lambda read.
            Modifier sizedModifier = ReaderUi.onSizeChanged(fillModifier, (Action1) heightCapture);
            // Dragging is possible only while the bar is visible and the second boolean is true.
            boolean dragEnabled = (Boolean) visibility.getValue() && factory;
            boolean dragStartChanged = composer.changed(thumbPaddingPx) | composer.changed(thumbHeightPx) | composer.changed(thumbSpanState);
            Object dragStart = composer.rememberedValue();

            if (dragStartChanged || dragStart == empty) {
                dragStart = new DragStartLambda(thumbPaddingPx, thumbHeightPx, draggingState, trackHeight, thumbSpanState, thumbOffset, null);
                composer.updateRememberedValue(dragStart);
            }
            Action3 onDragStarted = (Action3) dragStart;

            Object dragStop = composer.rememberedValue();
            if (dragStop == empty) {
                dragStop = new DragStopLambda((byte) 1, null, draggingState);
                composer.updateRememberedValue(dragStop);
            }
            Action3 onDragStopped = (Action3) dragStop;

            // Vertical dragging with start and stop callbacks that set and clear the dragging
            // flag.
            Modifier draggableModifier = Draggables.draggable(sizedModifier, dragState, Orientation.Vertical, dragEnabled, null, true, onDragStarted, onDragStopped, false, 136);
            LayoutMeasurePolicy innerPolicy = Boxes.rememberBoxMeasurePolicy(topStart, false);
            int innerHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap innerMap = composer.getCurrentCompositionLocalMap();
            Modifier innerModifier = ComposeCore.materializeModifier(composer, draggableModifier);
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            Updater.set(setMeasurePolicy, composer, innerPolicy);
            Updater.set(setLocalMap, composer, innerMap);
            NodeHashHelper.applyCompositeHash(innerHash, composer, setCompositeHash, composer);
            Updater.set(setModifier, composer, innerModifier);

            BoxAlignment topEnd = Alignments.TOP_END;
            Modifier alignedModifier = BoxScopes.INSTANCE.align(emptyModifier, topEnd);
            boolean offsetChanged = composer.changed(fractionState) | composer.changed(thumbSpanState);
            Object offsetBlock = composer.rememberedValue();

            if (offsetChanged || offsetBlock == empty) {
                // The thumb's offset lambda reads the dragging flag, the offset, the fraction, the
                // track height and the span; it is rebuilt when the fraction state or the span
                // changes.
                offsetBlock = new ThumbOffsetLambda(draggingState, thumbOffset, fractionState, trackHeight, thumbSpanState);
                composer.updateRememberedValue(offsetBlock);
            }

            // Thumb: aligned to the top end, shifted by the offset lambda, padded 8dp top and
            // bottom and 4dp at the end, sized 8 by 60 dp, clipped to 4dp rounded corners and
            // filled with the palette's thumb color.
            Boxes.Box(DrawModifiers.background(DrawModifiers.clip(SizeModifiers.height(SizeModifiers.width(
                    ComposeUtils.padding(ComposeUtils.paddingSymmetric(ScrollModifiers.offset(alignedModifier, (Action1) offsetBlock), 0.0F, 8.0F, 1),
                            0.0F, 0.0F, 4.0F, 0.0F, 11),
                    8.0F), 60.0F), RoundedShapes.of(4.0F)), thumbColor, ComposeMisc.RECTANGLE), composer, 0);
            // The two endNode calls close the inner draggable box and then the outer track box, in
            // reverse order of creation.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new FastScrollbarRestarter(modifier, factory, parentModifier, onDismiss, content, flags);
        }
    }

    /**
     * Requires every element to be a JSON object; the first non-object throws a type mismatch and
     * no partial list is returned.
     */
    public static final ArrayList getObjectList(JsonArray array) {
        array.getClass();

        int size = array.content.size();
        ArrayList list = new ArrayList(size);

        for (int index = 0; index < size; index++) {
            JsonObject obj = getRequiredObjectAt(array, index);
            list.add(obj);
        }

        return list;
    }

    /**
     * Returns how far the scroll value exceeds the maximum, clamped at 0: 80 against a max of 50
     * gives 30, and 30 against 50 gives 0.
     */
    public static final float remainingScroll(FloatValueState scrollValue, MutableValueState maxValueState) {
        float scrollFlag = scrollValue.getFloatValue();
        float maxFlag = ((Number) maxValueState.getValue()).floatValue();
        float remaining = scrollFlag - maxFlag;

        if (remaining < 0.0F) {
            return 0.0F;
        }
        return remaining;
    }

    /**
     * Returns the parsed flag for a primitive whose content is "true" or "false" in any letter
     * case, so both JSON true and the string "TRUE" give true; a missing key, JsonNull (content
     * "null"), numbers, other text and non-primitives return defaultValue.
     */
    public static final boolean getBooleanOr(JsonObject json, String key, boolean defaultValue) {
        json.getClass();
        key.getClass();

        JsonElement element = (JsonElement) json.get(key);
        if (element != null) {
            Boolean parsed = null;
            JsonPrimitive primitive;
            if (element instanceof JsonPrimitive) {
                primitive = (JsonPrimitive) element;
            } else {
                primitive = null;
            }

            if (primitive != null) {
                String candidate = primitive.getContent();
                if (candidate != null) {
                    if (candidate.equalsIgnoreCase("true")) {
                        parsed = Boolean.TRUE;
                    } else if (candidate.equalsIgnoreCase("false")) {
                        parsed = Boolean.FALSE;
                    }
                }
            }

            if (parsed != null) {
                return parsed;
            }
        }
        return defaultValue;
    }

    /**
     * Resolves defaults for a toggle surface and calls ThemedContent with its parameters
     * reordered. Defaults: Modifier.Companion, enabled true, colors built from the current content
     * color, a null interaction source and a shape looked up by key. The elevation slot is never
     * compared; it is marked unchanged and cleared before the call.
     */
    public static final void ThemedSurface(Action0 content, Modifier modifier, boolean enabled, ToggleColors color, Interactions shape, FieldShape elevation, Action2 factory, Composer composer, int flags, int shift) {
        float disabledAlpha = CloseableKt.DISABLED_ALPHA;
        composer.startRestartGroup(1413012038);
        int bitmaskFlags;
        if ((flags & 6) == 0) {
            bitmaskFlags = (composer.changedInstance(content) ? 4 : 2) | flags;
        } else {
            bitmaskFlags = flags;
        }
        int modifierDefault = shift & 2;
        Modifier modifierArg;
        if (modifierDefault != 0) {
            bitmaskFlags |= 0x30;
            modifierArg = modifier;
        } else if ((flags & 0x30) == 0) {
            modifierArg = modifier;
            bitmaskFlags |= composer.changed(modifier) ? 32 : 16;
        } else {
            modifierArg = modifier;
        }
        int enabledDefault = shift & 4;
        if (enabledDefault != 0) {
            bitmaskFlags |= 0x180;
        } else if ((flags & 0x180) == 0) {
            bitmaskFlags |= composer.changed(enabled) ? 256 : 128;
        }
        ToggleColors colorArg;
        if ((flags & 0xc00) == 0) {
            int nextFlag;
            // When shift bit 8 marks colors as defaulted, the passed color is not compared and its
            // slot is set to unchanged.
            if ((shift & 8) == 0) {
                colorArg = color;
                if (composer.changed(color)) {
                    nextFlag = 2048;
                } else {
                    nextFlag = 1024;
                }
            } else {
                colorArg = color;
                nextFlag = 1024;
            }
            bitmaskFlags |= nextFlag;
        } else {
            colorArg = color;
        }
        int shapeDefault = shift & 0x10;
        Interactions shapeArg;
        if (shapeDefault != 0) {
            bitmaskFlags |= 0x6000;
            shapeArg = shape;
        } else if ((flags & 0x6000) == 0) {
            shapeArg = shape;
            bitmaskFlags |= composer.changed(shape) ? 16384 : 8192;
        } else {
            shapeArg = shape;
        }
        if ((0x30000 & flags) == 0) {
            bitmaskFlags |= 0x10000;
        }
        if ((0x180000 & flags) == 0) {
            bitmaskFlags |= composer.changedInstance(factory) ? 1048576 : 524288;
        }
        FieldShape elevationArg;
        if (composer.shouldExecute((0x92493 & bitmaskFlags) != 599186, bitmaskFlags & 1)) {
            composer.startDefaults();
            int resolvedFlags;
            // Bit 0 on a call whose defaults are still valid means this is a restart with defaults
            // already resolved, so the passed values are reused; the color slot, when defaulted,
            // and the elevation slot are cleared so the callee compares those values itself.
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedFlags = ((shift & 8) != 0 ? bitmaskFlags & ~0x1c00 : bitmaskFlags) & ~0x70000;
                elevationArg = elevation;
            } else {
                modifierArg = modifierDefault != 0 ? Modifier.Companion : modifierArg;
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((shift & 8) != 0) {
                    long contentColor = ((ColorValue) composer.consume(ContentColors.LOCAL_CONTENT_COLOR)).value;
                    Palette palette = (Palette) composer.consume(Palettes.LOCAL_PALETTE);
                    // The palette caches one default ToggleColors: transparent containers, the
                    // content color for checked content and the content color at DISABLED_ALPHA
                    // for unchecked content.
                    colorArg = palette.cachedToggleColors;
                    if (colorArg == null) {
                        long transparent = ColorValue.TRANSPARENT;
                        colorArg = new ToggleColors(transparent, contentColor, transparent, ColorValue.withAlpha(contentColor, disabledAlpha));
                        palette.cachedToggleColors = colorArg;
                    }
                    // When the current content color differs from the cached one, a copy with the
                    // new color is used; the cached object itself is kept as is.
                    if (!ColorValues.equalsValue(colorArg.checkedContent, contentColor)) {
                        long disabledContent = ColorValue.withAlpha(contentColor, disabledAlpha);
                        colorArg = colorArg.copy(colorArg.checkedContainer, contentColor, colorArg.uncheckedContainer, disabledContent);
                    }
                    bitmaskFlags &= ~0x1c00;
                }
                if (shapeDefault != 0) {
                    shapeArg = null;
                }
                elevationArg = Shapes.fromKey(Reflection.SWITCH_SHAPE_KEY, composer);
                resolvedFlags = bitmaskFlags & ~0x70000;
            }
            composer.endDefaults();
            int shiftedFlags = resolvedFlags << 3;
            // Parameters are reordered for ThemedContent: modifier slot 1 shifts right 3 to slot
            // 0, content slot 0 shifts left 3 to slot 1, enabled and the factory keep their bits,
            // color moves from slot 3 to 4 and shape from 4 to 5. Elevation lands in slot 3 with
            // no bits, so it is compared there.
            ThemedContent(modifierArg, content, enabled, elevationArg, colorArg, shapeArg, factory, composer,
                    resolvedFlags >> 3 & 0xe | shiftedFlags & 0x70 | resolvedFlags & 0x380 | 0xe000 & shiftedFlags | shiftedFlags & 0x70000 | resolvedFlags & 0x380000);
        } else {
            composer.skipToGroupEnd();
            elevationArg = elevation;
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ThemedSurfaceRestarter(content, modifierArg, enabled, colorArg, shapeArg, elevationArg, factory, flags, shift);
        }
    }

    /**
     * Returns the value converted by toIntOrNull, or defaultVal for a missing key, JsonNull, a
     * non-numeric value or a non-primitive.
     */
    public static final int getIntOr(JsonObject obj, String key, int defaultVal) {
        obj.getClass();

        JsonElement element = (JsonElement) obj.get(key);
        if (element != null) {
            Integer result = toIntOrNull(element);
            if (result != null) {
                return result.intValue();
            }
        }

        return defaultVal;
    }

    /**
     * Draws the toggle track: a box sized to the thumb plus padding on both sides wide and 40dp
     * high, clipped to the elevation shape, filled with the checked or unchecked container color
     * chosen by enabled, and made toggleable with content as the callback. It provides the
     * matching content color to surfaceOptions.
     */
    public static final void ThemedContent(Modifier modifier, Action0 content, boolean enabled, FieldShape elevation, ToggleColors color, Interactions shape, Action2 surfaceOptions, Composer composer, int flags) {
        Interactions interactions = shape;
        composer.startRestartGroup(-1134296466);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changed(elevation) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changed(color) ? 16384 : 8192;
        }
        if ((0x30000 & flags) == 0) {
            dirty |= composer.changed(shape) ? 131072 : 65536;
        }
        int modifierFlags = (0x180000 & flags) == 0 ? dirty | (composer.changedInstance(surfaceOptions) ? 1048576 : 524288) : dirty;

        if (composer.shouldExecute((0x92493 & modifierFlags) != 599186, modifierFlags & 1)) {
            // Without an interaction source one is taken from the remembered slot or created, so
            // the toggle has a source to emit press interactions to.
            if (shape == null) {
                composer.startReplaceGroup(977045485);
                Object cached = composer.rememberedValue();
                interactions = (Interactions) (cached == ComposerKt.EMPTY ? ComposeHelpers.createInteractionSource(composer) : cached);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(862800938);
                composer.endReplaceGroup();
            }
            RippleConfig defaultRipple = Ripples.DEFAULT;
            Modifier touchModifier = modifier.then(TouchTargets.MODIFIER);
            float trackPadding = Reflection.TRACK_PADDING;
            long trackSize = ComposeCore.dpSize(Reflection.THUMB_SIZE + (trackPadding + trackPadding), 40.0F);
            Modifier toggleModifier = MiscHelpers.wrapToggle(UiKit.toggleable(DrawModifiers.background(DrawModifiers.clip(
                    SizeModifiers.size(touchModifier, DpSizes.width(trackSize), DpSizes.height(trackSize)), elevation),
                    enabled ? color.checkedContainer : color.uncheckedContainer, elevation), interactions,
                    RippleIndications.create(0.0F, 7, 0L, false), enabled, new Role(0), content, 8));
            LayoutMeasurePolicy policy = Boxes.rememberBoxMeasurePolicy(Alignments.CENTER, false);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeCore.materializeModifier(composer, toggleModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
            Updater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            HashSetterLambda setCompositeHash = NodeSetters.SET_COMPOSITE_HASH;
            // The composite hash is written only when the node is new or the remembered hash
            // differs, which avoids updating an unchanged node.
            if (composer.getInserting() || !ObjectsUtil.areEqual(composer.rememberedValue(), hashCode)) {
                ComposeHelpers.applyCompositeHash(hashCode, composer, hashCode, setCompositeHash);
            }
            Updater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            // surfaceOptions' slot 6 bits (0x380000) shift right 15 into slot 1 (0x70) of the
            // provider call.
            ComposeUtils.provideLocals(ComposeHelpers.provides(enabled ? color.checkedContent : color.uncheckedContent, ContentColors.LOCAL_CONTENT_COLOR),
                    surfaceOptions, composer, 8 | modifierFlags >> 15 & 0x70);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ThemedContentRestarter(modifier, content, enabled, elevation, color, shape, surfaceOptions, flags);
        }
    }

    /**
     * Returns the value only when it is a JsonArray; a missing key, JsonNull or another type gives
     * null.
     */
    public static final JsonArray getArrayOrNull(JsonObject json, String key) {
        json.getClass();
        key.getClass();
        Object value = json.get(key);
        if (value instanceof JsonArray) {
            return (JsonArray) value;
        }
        return null;
    }

    /**
     * Lays out a lazy list. flags holds slots for modifier, state, contentPadding, a slot compared
     * against the constant false, isVertical, flingBehavior, userScrollEnabled, overscroll, a slot
     * preset to unchanged and horizontalAlignment; flags1 holds verticalArrangement,
     * verticalAlignment, horizontalArrangement and content. It remembers an item provider,
     * semantics state, a coroutine scope and a measure policy, then runs LazyLayout with scroll,
     * semantics, beyond-bounds and item-animation modifiers.
     */
    public static final void LazyListLayout(Modifier modifier, AnimationController state, PaddingSpec contentPadding, boolean isVertical, FlingSpec flingBehavior,
            boolean userScrollEnabled, OverscrollSpec overscroll, HorizontalAlignment horizontalAlignment, VerticalArrangement verticalArrangement,
            VerticalAlignment verticalAlignment, HorizontalArrangement horizontalArrangement, Action1 content, Composer composer, int flags, int flags1, int defaults) {
        composer.startRestartGroup(924924659);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(state) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changed(contentPadding) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changed(false) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changed(isVertical) ? 16384 : 8192;
        }
        if ((0x30000 & flags) == 0) {
            dirty |= composer.changed(flingBehavior) ? 131072 : 65536;
        }
        if ((flags & 0x180000) == 0) {
            dirty |= composer.changed(userScrollEnabled) ? 1048576 : 524288;
        }
        if ((flags & 0xc00000) == 0) {
            dirty |= composer.changed(overscroll) ? 8388608 : 4194304;
        }
        if ((flags & 0x6000000) == 0) {
            // Slot 8 is always reported unchanged and is cleared again by the 0xf1ffffff mask once
            // defaults are resolved.
            dirty |= 0x2000000;
        }
        int horizontalAlignmentDefault = defaults & 0x200;
        HorizontalAlignment horizontalAlignmentArg;
        if (horizontalAlignmentDefault != 0) {
            dirty |= 0x30000000;
            horizontalAlignmentArg = horizontalAlignment;
        } else {
            horizontalAlignmentArg = horizontalAlignment;
            if ((flags & 0x30000000) == 0) {
                dirty |= composer.changed(horizontalAlignment) ? 536870912 : 268435456;
            }
        }
        int verticalArrangementDefault = defaults & 0x400;
        int dirty1;
        VerticalArrangement verticalArrangementArg;
        if (verticalArrangementDefault != 0) {
            dirty1 = flags1 | 6;
            verticalArrangementArg = verticalArrangement;
        } else {
            verticalArrangementArg = verticalArrangement;
            if ((flags1 & 6) == 0) {
                dirty1 = flags1 | (composer.changed(verticalArrangement) ? 4 : 2);
            } else {
                dirty1 = flags1;
            }
        }
        int verticalAlignmentDefault = defaults & 0x800;
        if (verticalAlignmentDefault != 0) {
            dirty1 |= 0x30;
        } else if ((flags1 & 0x30) == 0) {
            dirty1 |= composer.changed(verticalAlignment) ? 32 : 16;
        }
        int horizontalArrangementDefault = defaults & 0x1000;
        if (horizontalArrangementDefault != 0) {
            dirty1 |= 0x180;
        } else if ((flags1 & 0x180) == 0) {
            dirty1 |= composer.changed(horizontalArrangement) ? 256 : 128;
        }
        if ((flags1 & 0xc00) == 0) {
            dirty1 |= composer.changedInstance(content) ? 2048 : 1024;
        }
        HorizontalArrangement horizontalArrangementArg;
        VerticalAlignment verticalAlignmentArg;
        // Skipping needs every slot of both words unchanged or static, and bit 0 clear.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170, dirty & 1)) {
            composer.startDefaults();
            ScrollCapture noCapture = null;
            int resolved;
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // 0xf1ffffff clears bits 25 to 27, the slot that was preset above.
                resolved = dirty & 0xf1ffffff;
                verticalAlignmentArg = verticalAlignment;
                horizontalArrangementArg = horizontalArrangement;
            } else {
                resolved = dirty & 0xf1ffffff;
                // Alignment and arrangement defaults resolve to null, which the measure policy
                // receives as is.
                if (horizontalAlignmentDefault != 0) {
                    horizontalAlignmentArg = null;
                }
                if (verticalArrangementDefault != 0) {
                    verticalArrangementArg = null;
                }
                if (verticalAlignmentDefault != 0) {
                    verticalAlignmentArg = null;
                } else {
                    verticalAlignmentArg = verticalAlignment;
                }
                if (horizontalArrangementDefault != 0) {
                    horizontalArrangementArg = null;
                } else {
                    horizontalArrangementArg = horizontalArrangement;
                }
            }
            composer.endDefaults();
            int shifted3 = resolved >> 3;
            int stateBits = shifted3 & 0xe;
            int providerFlags = dirty1 >> 6 & 0x70 | stateBits;
            MutableValueState contentState = ComposeUtils.rememberUpdatedState(content, composer);
            // Shared slot test used below: a slot reported changed counts as changed, an unknown
            // slot falls back to comparing the value, and a slot reported unchanged or static
            // counts as unchanged. For state bits 0, (0^6)=6 > 4 so state is compared; for 2,
            // neither part holds; for 4, (4&6)==4 holds.
            int providerChanged = (providerFlags & 0xe ^ 6) > 4 && composer.changed(state) || (providerFlags & 6) == 4 ? 1 : 0;
            Object cached = composer.rememberedValue();
            MarkerValue empty = ComposerKt.EMPTY;
            if (providerChanged != 0 || cached == empty) {
                ItemRangeTracker tracker = new ItemRangeTracker();
                // Both visible-range markers start at Integer.MAX_VALUE in their own int states.
                tracker.firstVisible = new IntValueState(Integer.MAX_VALUE);
                tracker.lastVisible = new IntValueState(Integer.MAX_VALUE);
                MarkerValue structuralPolicy = MarkerValue.STRUCTURAL_POLICY;
                UpdatedStateLambda contentReader = new UpdatedStateLambda(contentState, (byte) 27);
                StatePolicy defaultPolicy = DerivedStates.DEFAULT;
                // Two derived calculations are chained: one reads the latest content lambda, and
                // the next builds the provider from it, the list state and the tracker; the
                // property reference exposes the latter's value as the item provider.
                DerivedCalculation contentCalculation = new DerivedCalculation(contentReader, structuralPolicy);
                TripleArgLambda providerFactory = new TripleArgLambda(contentCalculation, state, tracker, (byte) 13);
                DerivedCalculation providerCalculation = new DerivedCalculation(providerFactory, structuralPolicy);
                cached = new PropertyReference(providerCalculation, ValueState.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 2);
                composer.updateRememberedValue(cached);
            }
            ItemProviderRef itemProvider = (ItemProviderRef) cached;
            int shifted9 = resolved >> 9;
            int semanticsFlags = stateBits | shifted9 & 0x70;
            int semanticsChanged = ((semanticsFlags & 0xe ^ 6) > 4 && composer.changed(state) || (semanticsFlags & 6) == 4 ? 1 : 0)
                    | ((semanticsFlags & 0x70 ^ 0x30) > 32 && composer.changed(isVertical) || (semanticsFlags & 0x30) == 32 ? 1 : 0);
            Object semanticsCached = composer.rememberedValue();
            if (semanticsChanged != 0 || semanticsCached == empty) {
                semanticsCached = new ListSemanticState(state, isVertical);
                composer.updateRememberedValue(semanticsCached);
            }
            SemanticsProvider semanticState = (SemanticsProvider) semanticsCached;
            Object scopeCached = composer.rememberedValue();
            if (scopeCached == empty) {
                scopeCached = Effects.rememberScope(composer);
                composer.updateRememberedValue(scopeCached);
            }
            Scope coroutineScope = (Scope) scopeCached;
            FocusHandler focusHandler = (FocusHandler) composer.consume(CompositionLocals.LOCAL_FOCUS_MANAGER);
            // Scroll capture uses the DEFAULT instance only when the boolean local is false; when
            // it is true, null is passed on.
            ScrollCapture scrollCapture = !((Boolean) composer.consume(CompositionLocals.LOCAL_BOOLEAN_FLAG)).booleanValue() ? ScrollCaptures.DEFAULT : noCapture;
            int stateFlagBits = resolved & 0x70;
            int shifted18 = dirty1 << 18;
            // Flags are regrouped for the policy check: state, padding, the false slot and
            // isVertical keep bits 4 to 15; horizontalAlignment moves from slot 9 to 6,
            // verticalAlignment from flags1 slot 1 to slot 7, horizontalArrangement from flags1
            // slot 2 to slot 8, and verticalArrangement from flags1 slot 0 to slot 9.
            int policyFlags = resolved & 0xfff0 | shifted9 & 0x380000 | shifted18 & 0x1c00000 | shifted18 & 0xe000000 | dirty1 << 27 & 0x70000000;
            boolean policyChanged = ((policyFlags & 0x70 ^ 0x30) > 32 && composer.changed(state) || (policyFlags & 0x30) == 32)
                    | ((policyFlags & 0x380 ^ 0x180) > 256 && composer.changed(contentPadding) || (policyFlags & 0x180) == 256)
                    | ((policyFlags & 0x1c00 ^ 0xc00) > 2048 && composer.changed(false) || (policyFlags & 0xc00) == 2048)
                    | ((0xe000 & policyFlags ^ 0x6000) > 16384 && composer.changed(isVertical) || (policyFlags & 0x6000) == 16384) | composer.changed(0)
                    | ((policyFlags & 0x380000 ^ 0x180000) > 1048576 && composer.changed(horizontalAlignmentArg) || (policyFlags & 0x180000) == 1048576)
                    | ((policyFlags & 0x1c00000 ^ 0xc00000) > 8388608 && composer.changed(verticalAlignmentArg) || (policyFlags & 0xc00000) == 8388608)
                    | ((policyFlags & 0xe000000 ^ 0x6000000) > 67108864 && composer.changed(horizontalArrangementArg) || (policyFlags & 0x6000000) == 67108864)
                    | ((policyFlags & 0x70000000 ^ 0x30000000) > 536870912 && composer.changed(verticalArrangementArg) || (policyFlags & 0x30000000) == 536870912)
                    | composer.changed(focusHandler) | composer.changed(scrollCapture);
            Object policyCached = composer.rememberedValue();
            Object measurePolicy;
            if (!policyChanged && policyCached != empty) {
                measurePolicy = policyCached;
            } else {
                // The measure policy is rebuilt when any layout input, the focus handler or the
                // scroll capture changes; otherwise the cached instance keeps earlier measurements
                // in place.
                measurePolicy = new ListMeasurePolicy(state, isVertical, contentPadding, itemProvider, verticalArrangementArg, horizontalArrangementArg,
                        coroutineScope, focusHandler, scrollCapture, horizontalAlignmentArg, verticalAlignmentArg);
                composer.updateRememberedValue(measurePolicy);
            }
            MeasureLambda measure = (MeasureLambda) measurePolicy;
            Orientation orientation;
            if (isVertical) {
                orientation = Orientation.Vertical;
            } else {
                orientation = Orientation.Horizontal;
            }
            Modifier beyondBounds;
            // Beyond-bounds layout is attached only when user scrolling is enabled; the other
            // branch opens an empty group so both keep the same group structure.
            if (userScrollEnabled) {
                composer.startReplaceGroup(-2077147368);
                boolean beyondChanged = ((shifted3 & 0xe ^ 6) > 4 && composer.changed(state) || (shifted3 & 6) == 4) | composer.changed(0);
                Object beyondCached = composer.rememberedValue();
                if (beyondChanged || beyondCached == empty) {
                    beyondCached = new BeyondBoundsState(state);
                    composer.updateRememberedValue(beyondCached);
                }
                beyondBounds = MiscHelpers.beyondBoundsModifier((BeyondBoundsState) beyondCached, state.beyondBoundsInfo, orientation);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2076718545);
                composer.endReplaceGroup();
                beyondBounds = Modifier.Companion;
            }
            int stateChanged = stateFlagBits == 32 ? 1 : 0;
            Object indicatorCached = composer.rememberedValue();
            if (stateChanged != 0 || indicatorCached == empty) {
                indicatorCached = new ListStateLambda(state, (byte) 10);
                composer.updateRememberedValue(indicatorCached);
            }
            ScrollIndicator scrollIndicator = ScrollModifiers.rememberScrollIndicator(shifted9 & 0x7e, (Action0) indicatorCached, composer, isVertical);
            // Modifier order: caller modifier, remeasurement, layout waiting, list semantics,
            // beyond-bounds, item animations, then scrolling with the indicator; the prefetch
            // state and measure policy go to LazyLayout directly.
            ComposeCore.LazyLayout(itemProvider,
                    InteractionModifiers.scrollable(ItemAnimationModifiers.withItemAnimations(SemanticsKit.lazyLayoutSemantics(
                            modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier), itemProvider, semanticState, orientation, userScrollEnabled)
                            .then(beyondBounds), state.itemAnimationModifier),
                            state, orientation, overscroll, userScrollEnabled, flingBehavior, state.interactionSource, scrollIndicator),
                    state.prefetchState, measure, composer, 0);
        } else {
            composer.skipToGroupEnd();
            verticalAlignmentArg = verticalAlignment;
            horizontalArrangementArg = horizontalArrangement;
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LazyListLayoutRestarter(modifier, state, contentPadding, isVertical, flingBehavior, userScrollEnabled, overscroll,
                    horizontalAlignmentArg, verticalArrangementArg, verticalAlignmentArg, horizontalArrangementArg, content, flags, flags1, defaults);
        }
    }

    /**
     * Null for an index outside the array and for an element that is not a JSON object.
     */
    public static final JsonObject getObjectAtOrNull(JsonArray array, int index) {
        Object value = ListAccess.getOrNull(index, array);
        if (value instanceof JsonObject) {
            return (JsonObject) value;
        }
        return null;
    }

    /**
     * One pager page: a full-size centered box with tap and long-press handling, showing PageView
     * with a derived flag that tells whether this key is the pager's current page. Only key,
     * pageCache, onLongPress and onRetry are compared; pagerState and onTap keep whatever bits the
     * caller passed.
     */
    public static final void ReaderPageItem(String key, PageCache pageCache, ListState pagerState, Action1 onTap, Action0 onLongPress, Action0 onRetry, Composer composer, int flags) {
        composer.startRestartGroup(1759993472);
        int dirty = flags | (composer.changed(key) ? 4 : 2) | (composer.changed(pageCache) ? 32 : 16)
                | (composer.changedInstance(onLongPress) ? 16384 : 8192) | (composer.changedInstance(onRetry) ? 131072 : 65536);
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            boolean keyChanged = (dirty & 0xe) == 4;
            Object cached = composer.rememberedValue();
            MarkerValue empty = ComposerKt.EMPTY;
            if (keyChanged || cached == empty) {
                // The current-page flag is derived, so recomposition happens only when the match
                // result flips, not on every page change.
                cached = DerivedStates.derivedStateOf(new PageMatchLambda(pagerState, key, (byte) 1));
                composer.updateRememberedValue(cached);
            }
            ValueState isCurrentPage = (ValueState) cached;
            Modifier fillModifier = SizeModifiers.fillMaxSize(Modifier.Companion, 1.0F);
            boolean handlerChanged = (dirty & 0xe000) == 16384;
            Object handler = composer.rememberedValue();
            if (handlerChanged || handler == empty) {
                handler = new TapHandler(onLongPress, onTap, (byte) 1);
                composer.updateRememberedValue(handler);
            }
            // onTap and onLongPress are the pointer-input keys, so the gesture handler restarts
            // when either changes.
            Modifier inputModifier = PointerInputs.pointerInput(fillModifier, onTap, onLongPress, (PointerInputEventHandler) handler);
            LayoutMeasurePolicy policy = Boxes.rememberBoxMeasurePolicy(Alignments.CENTER, false);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeCore.materializeModifier(composer, inputModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
            Updater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer hashValue = hashCode;
            Updater.set(NodeSetters.SET_COMPOSITE_HASH, composer, hashValue);
            Updater.initialize(composer);
            Updater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            DependencyScope scope = DependencyScopes.current(composer);
            boolean scopeChanged = composer.changed(null) | composer.changed(scope);
            Object settings = composer.rememberedValue();
            if (scopeChanged || settings == empty) {
                // The settings object comes from the dependency scope and is remembered per scope;
                // PageView takes its source from ReaderSettings.CURRENT.
                settings = scope.get(ClassRefs.of(ReaderSettings.class), null, null);
                composer.updateRememberedValue(settings);
            }
            ((ReaderSettings) settings).getClass();
            // Flag remap for PageView: pageCache keeps slot 1, key moves from slot 0 to 2 by
            // shifting left 6, and onRetry moves from slot 5 to 4 by shifting right 3.
            ReaderUi.PageView(ReaderSettings.CURRENT.source, pageCache, key, (Boolean) isCurrentPage.getValue(), onRetry, null, null, composer,
                    dirty & 0x70 | dirty << 6 & 0x380 | dirty >> 3 & 0xe000, 96);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ReaderPageItemRestarter(key, pageCache, pagerState, onTap, onLongPress, onRetry, flags);
        }
    }

    /**
     * Returns the value only when it is a JSON object; a missing key or any other type gives null.
     */
    public static final JsonObject getObjectOrNull(JsonObject json, String key) {
        json.getClass();
        Object value = json.get(key);
        if (value instanceof JsonObject) {
            return (JsonObject) value;
        }
        return null;
    }

    /**
     * Shows a PageView for every page whose status is LOADING. Each loading page sits in a movable
     * group keyed by its page key, so its content follows the key when entries change order.
     */
    public static final void LoadingOverlays(LoadingStates loadingStates, PageCache pageCache, Composer composer, int flags) {
        composer.startRestartGroup(1771234111);
        int dirty = (composer.changed(loadingStates) ? 4 : 2) | flags | (composer.changed(pageCache) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            DependencyScope scope = DependencyScopes.current(composer);
            boolean scopeChanged = composer.changed(null) | composer.changed(scope);
            Object settings = composer.rememberedValue();
            MarkerValue empty = ComposerKt.EMPTY;
            if (scopeChanged || settings == empty) {
                settings = scope.get(ClassRefs.of(ReaderSettings.class), null, null);
                composer.updateRememberedValue(settings);
            }
            ((ReaderSettings) settings).getClass();
            String source = ReaderSettings.CURRENT.source;
            Iterator iterator = loadingStates.pageStatuses.iterator();
            while (iterator.hasNext()) {
                // A replace group opens before the status check and is closed on both paths, so
                // skipped and drawn entries leave the slot table balanced.
                composer.startReplaceGroup(-1132577598);
                Map.Entry entry = (Map.Entry) iterator.next();
                String pageKey = (String) entry.getKey();
                if ((PageStatus) entry.getValue() != PageStatus.LOADING) {
                    composer.endReplaceGroup();
                    continue;
                }
                composer.startMovableGroup(1348940228, pageKey);
                Modifier clipped = DrawModifiers.clipToBounds(Modifier.Companion);
                Object semanticsBlock = composer.rememberedValue();
                if (semanticsBlock == empty) {
                    semanticsBlock = new SemanticsLambda((byte) 8);
                    composer.updateRememberedValue(semanticsBlock);
                }
                Modifier semanticsModifier = SemanticsModifiers.semantics(clipped, (Action3) semanticsBlock);
                int stateBits = dirty & 0xe;
                // Both callbacks are rebuilt when loadingStates is reported changed or the page
                // key differs from the one last remembered at this position.
                boolean retryChanged = stateBits == 4 | composer.changed(pageKey);
                Object onLongPress = composer.rememberedValue();
                if (retryChanged || onLongPress == empty) {
                    onLongPress = new RetryLambda(loadingStates, pageKey, (byte) 0);
                    composer.updateRememberedValue(onLongPress);
                }
                Action0 longPressAction = (Action0) onLongPress;
                boolean secondChanged = stateBits == 4 | composer.changed(pageKey);
                Object onRetry = composer.rememberedValue();
                if (secondChanged || onRetry == empty) {
                    onRetry = new RetryLambda(loadingStates, pageKey, (byte) 1);
                    composer.updateRememberedValue(onRetry);
                }
                // The first callback goes to PageView's fifth argument and the second to its
                // seventh; the current-page flag is always false here.
                ReaderUi.PageView(source, pageCache, pageKey, false, longPressAction, semanticsModifier, (Action0) onRetry, composer, dirty & 0x70 | 0xc00, 0);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new TaggedRestarter(loadingStates, pageCache, flags, (byte) 6);
        }
    }

    /**
     * Returns a long for a numeric primitive or defaultValue otherwise. Content that isDecimal
     * reports as decimal is parsed as a double and cast; other content tries a base-10 long first
     * and falls back to a double, so "42" gives 42 and "-7.8" gives -7.
     */
    public static final long getLongOr(JsonObject json, String key, long defaultValue) {
        json.getClass();
        JsonElement element = (JsonElement) json.get(key);
        if (element != null) {
            Long parsed = null;
            if (element instanceof JsonPrimitive) {
                JsonPrimitive primitive = (JsonPrimitive) element;
                if (primitive.isDecimal()) {
                    Double asDouble = DoubleParsing.toDoubleOrNull(primitive.getContent());
                    if (asDouble != null) {
                        // The double-to-long cast truncates toward zero, maps NaN to 0 and clamps
                        // values beyond the long range to Long.MIN_VALUE or Long.MAX_VALUE.
                        parsed = (long) asDouble.doubleValue();
                    }
                } else {
                    String content = primitive.getContent();
                    content.getClass();
                    Long asLong = LongParsing.toLongOrNull(10, content);
                    if (asLong == null) {
                        Double asDouble = DoubleParsing.toDoubleOrNull(primitive.getContent());
                        if (asDouble != null) {
                            parsed = (long) asDouble.doubleValue();
                        }
                    } else {
                        parsed = asLong;
                    }
                }
            }
            if (parsed != null) {
                return parsed;
            }
        }
        return defaultValue;
    }

    /**
     * Shows a chapter's pages when a document is loaded; with a null document it emits nothing and
     * only registers a restarter. Page state is remembered through rememberPageState, and the
     * zoom, page-match and position callbacks are rebuilt when the chapter key, positionStore or
     * initialZoom changes.
     */
    public static final void ReaderPage(ChapterPages chapterPages, PageLoader pageLoader, ReaderViewModel viewModel, Scope scope, SnapshotList snapshotList,
            ListState pagerState, PositionStore positionStore, Float initialZoom, Action1 onTap, Action0 onLongPress, Action1 onZoomChanged, Composer composer, int flags) {
        composer.startRestartGroup(-1173685723);
        int dirty = flags | (composer.changed(chapterPages) ? 4 : 2) | (composer.changed(pageLoader) ? 32 : 16) | (composer.changed(viewModel) ? 256 : 128)
                | (composer.changed(scope) ? 2048 : 1024) | (composer.changed(positionStore) ? 1048576 : 524288)
                | (composer.changed(initialZoom) ? 8388608 : 4194304) | (composer.changedInstance(onLongPress) ? 536870912 : 268435456);
        RecomposeScope restartScope;
        ReaderPageRestarter restarter;
        if (composer.shouldExecute((0x12492493 & dirty) != 306783378, dirty & 1)) {
            PageDocument document = chapterPages.document;
            if (document == null) {
                // The early return still ends the restart group, so start and end calls stay
                // paired; its restarter differs from the normal one only in its tag argument.
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restarter = new ReaderPageRestarter(chapterPages, pageLoader, viewModel, scope, snapshotList, pagerState, positionStore, initialZoom,
                            onTap, onLongPress, onZoomChanged, flags, (byte) 0);
                    restartScope.updateBlock = restarter;
                    return;
                }
                return;
            }
            PageStateModel pageState = ComposeUtils.rememberPageState(document, pageLoader, viewModel, scope, composer);
            // Bits 0x380000 (positionStore, slot 6) and 0x1c00000 (initialZoom, slot 7) reporting
            // changed force new callbacks, as does a new chapter key.
            boolean callbacksChanged = composer.changed(DurationKt.keyOf(chapterPages)) | (0x380000 & dirty) == 1048576 | (0x1c00000 & dirty) == 8388608;
            Object callbacks = composer.rememberedValue();
            if (callbacksChanged || callbacks == ComposerKt.EMPTY) {
                callbacks = new PageCallbacks(initialZoom, new PageMatchLambda(pagerState, chapterPages, (byte) 2),
                        new PageCallbackLambda(positionStore, chapterPages, (byte) 0), new PageCallbackLambda(positionStore, chapterPages, (byte) 1));
                composer.updateRememberedValue(callbacks);
            }
            // onLongPress moves from slot 9 to PageContent's slot 4 by shifting right 15
            // (0x70000000 becomes 0xe000); the remaining slots are preset by 0x30d80.
            ComposeUtils.PageContent(null, pageState, snapshotList, onTap, onLongPress, onZoomChanged, (PageCallbacks) callbacks, composer, 0x30d80 | dirty >> 15 & 0xe000);
        } else {
            composer.skipToGroupEnd();
        }
        restartScope = composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restarter = new ReaderPageRestarter(chapterPages, pageLoader, viewModel, scope, snapshotList, pagerState, positionStore, initialZoom,
                onTap, onLongPress, onZoomChanged, flags, (byte) 1);
        restartScope.updateBlock = restarter;
    }

    /**
     * Reads "id" with getLongOr, so a missing or non-numeric id yields 0.
     */
    public static long getId(JsonObject json) {
        return getLongOr(json, "id", 0L);
    }

    /**
     * Drives the reader pager. It builds the visible page list, picks the initial page from the
     * saved page or the chapter id, and runs effects that keep the pager, the index tracker, the
     * seen keys and the lifecycle in step. Content is provided with right-to-left or left-to-right
     * layout direction.
     */
    public static final void ReaderPager(PageList pages, SavedPage savedPage, Action0 chapterIdProvider, boolean rightToLeft, boolean backEnabled, FlagFlow pendingFlag,
            PageVisibilityTracker tracker, SourceHandle source, ReaderLifecycle lifecycle, PositionStore positionStore, Action1 onBack, Action1 onTap,
            Action1 onPageChanged, Modifier modifier, Composer composer, int flags, int flags1) {
        // Each getClass call throws NullPointerException for a null argument before composition
        // starts.
        pages.getClass();
        chapterIdProvider.getClass();
        tracker.getClass();
        source.getClass();
        lifecycle.getClass();
        positionStore.getClass();
        onBack.getClass();
        onTap.getClass();
        onPageChanged.getClass();
        composer.startRestartGroup(1504315939);
        int dirtyBase = flags | (composer.changed(pages) ? 4 : 2) | (composer.changed(savedPage) ? 32 : 16);
        boolean providerChanged = composer.changedInstance(chapterIdProvider);
        int withProvider = dirtyBase | (providerChanged ? 256 : 128);
        boolean rtlChanged = composer.changed(rightToLeft);
        int dirty = withProvider | (rtlChanged ? 2048 : 1024) | (composer.changed(backEnabled) ? 16384 : 8192) | (composer.changed(pendingFlag) ? 131072 : 65536)
                | (composer.changed(source) ? 8388608 : 4194304) | (composer.changed(positionStore) ? 536870912 : 268435456);
        int dirty1;
        if ((flags1 & 6) == 0) {
            dirty1 = flags1 | (composer.changedInstance(onBack) ? 4 : 2);
        } else {
            dirty1 = flags1;
        }
        if ((flags1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(onTap) ? 32 : 16;
        }
        if ((flags1 & 0x180) == 0) {
            dirty1 |= composer.changedInstance(onPageChanged) ? 256 : 128;
        }
        int dirty2 = (flags1 & 0xc00) == 0 ? dirty1 | (composer.changed(modifier) ? 2048 : 1024) : dirty1;
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty2 & 0x493) != 1170, dirty & 1)) {
            int sourceChanged = (0x1c00000 & dirty) == 8388608 ? 1 : 0;
            Object cached = composer.rememberedValue();
            MarkerValue empty = ComposerKt.EMPTY;
            // A new PageLoader is made only when the source slot reports changed, so loader state
            // survives unrelated recompositions.
            if (sourceChanged != 0 || cached == empty) {
                cached = new PageLoader(source);
                composer.updateRememberedValue(cached);
            }
            PageLoader pageLoader = (PageLoader) cached;
            DependencyScope dependencyScope = DependencyScopes.current(composer);
            boolean scopeChanged = composer.changed(null) | composer.changed(dependencyScope);
            Object viewModelCached = composer.rememberedValue();
            if (scopeChanged || viewModelCached == empty) {
                viewModelCached = dependencyScope.get(ClassRefs.of(ReaderViewModel.class), null, null);
                composer.updateRememberedValue(viewModelCached);
            }
            ReaderViewModel viewModel = (ReaderViewModel) viewModelCached;
            Object scopeCached = composer.rememberedValue();
            if (scopeCached == empty) {
                scopeCached = Effects.rememberScope(composer);
                composer.updateRememberedValue(scopeCached);
            }
            Scope coroutineScope = (Scope) scopeCached;
            Object listCached = composer.rememberedValue();
            if (listCached == empty) {
                listCached = SnapshotLists.create();
                composer.updateRememberedValue(listCached);
            }
            SnapshotList snapshotList = (SnapshotList) listCached;
            // showAll is true only when the collected flag is exactly FALSE; null and TRUE both
            // give false.
            boolean showAll = ObjectsUtil.areEqual((Boolean) ComposeMisc.collectAsState(pendingFlag, composer).getValue(), Boolean.FALSE);
            Object seenCached = composer.rememberedValue();
            if (seenCached == empty) {
                // Seen keys start from the tracker's initial set and are kept in a mutable state
                // updated by the effect further down.
                seenCached = ComposeUtils.mutableStateOf(tracker.initialSeenKeys());
                composer.updateRememberedValue(seenCached);
            }
            MutableValueState seenKeys = (MutableValueState) seenCached;
            Set seenValue = (Set) seenKeys.getValue();
            int pagesBits = dirty & 0xe;
            boolean filterChanged = pagesBits == 4 | composer.changed(showAll) | composer.changed(seenValue);
            Object filteredCached = composer.rememberedValue();
            if (filterChanged || filteredCached == empty) {
                ArrayList list = new ArrayList<>();
                Iterator iterator = pages.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    PageItem item = (PageItem) next;
                    // ChapterPages items are always kept; other items stay only when showAll is
                    // set and their key is in the seen set.
                    if (item instanceof ChapterPages || showAll && ((Set) seenKeys.getValue()).contains(DurationKt.keyOf(item))) {
                        list.add(next);
                    }
                }
                filteredCached = ComposeUtils.toImmutableList(list);
                composer.updateRememberedValue(filteredCached);
            }
            PageList visiblePages = (PageList) filteredCached;
            MutableValueState pagesState = ComposeUtils.rememberUpdatedState(pages, composer);
            MutableValueState visiblePagesState = ComposeUtils.rememberUpdatedState(visiblePages, composer);
            PageCache pageCache = UiKit.rememberPageCache(composer);
            int backBits = dirty2 & 0xe;
            MutableValueState onBackState = ComposeUtils.rememberUpdatedState(onBack, composer);
            MutableValueState onTapState = ComposeUtils.rememberUpdatedState(onTap, composer);
            Object tapCached = composer.rememberedValue();
            if (tapCached == empty) {
                tapCached = new StateReaderLambda(onTapState, (byte) 19);
                composer.updateRememberedValue(tapCached);
            }
            Action1 tapAction = (Action1) tapCached;
            Action0 backCallback = Reflection.rememberCallback(onBack, composer, backBits);
            Action0 backAction = backEnabled ? backCallback : null;
            MutableValueState onPageChangedState = ComposeUtils.rememberUpdatedState(onPageChanged, composer);
            Object pageChangedCached = composer.rememberedValue();
            if (pageChangedCached == empty) {
                pageChangedCached = new StateReaderLambda(onPageChangedState, (byte) 20);
                composer.updateRememberedValue(pageChangedCached);
            }
            Action1 pageChangedAction = (Action1) pageChangedCached;
            boolean keyTransformChanged = composer.changed(showAll) | pagesBits == 4;
            Object keyTransformCached = composer.rememberedValue();
            if (keyTransformChanged || keyTransformCached == empty) {
                keyTransformCached = new KeyTransformLambda((byte) 0, pages, seenKeys, showAll);
                composer.updateRememberedValue(keyTransformCached);
            }
            Action1 keyTransform = (Action1) keyTransformCached;
            // The pager state is created once: the chapter id comes from the saved page or the
            // provider, passes through keyTransform, and is looked up by key among the visible
            // pages; no match starts at page 0. Its page count lambda reads the latest visible
            // list.
            Object pagerCached = composer.rememberedValue();
            if (pagerCached == empty) {
                String chapterId;
                if (savedPage != null) {
                    chapterId = savedPage.chapterId;
                } else {
                    chapterId = (String) chapterIdProvider.invoke();
                }
                String targetKey = chapterId != null ? (String) keyTransform.invoke(chapterId) : null;
                Iterator iterator = visiblePages.iterator();
                int matchIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        matchIndex = -1;
                        break;
                    }
                    if (DurationKt.keyOf((PageItem) iterator.next()).equals(targetKey)) {
                        break;
                    }
                    matchIndex++;
                }
                int initialPage = matchIndex < 0 ? 0 : matchIndex;
                ListSizeLambda pageCount = new ListSizeLambda(visiblePagesState, (byte) 5);
                PagerSnap defaultSnap = PagerDefaults.DEFAULT;
                DefaultPagerState pagerState = new DefaultPagerState(initialPage, 0.0F, pageCount);
                composer.updateRememberedValue(pagerState);
                pagerCached = pagerState;
            }
            ListState pagerState = (ListState) pagerCached;
            // The saved position is kept only when it belongs to the same chapter and to the page
            // the pager starts on; otherwise null is remembered.
            Object savedCached = composer.rememberedValue();
            if (savedCached == empty) {
                PageItem currentItem = (PageItem) ListAccess.getOrNull(pagerState.currentPage(), visiblePages);
                String currentKey = currentItem != null ? DurationKt.keyOf(currentItem) : null;
                SavedPosition saved = (SavedPosition) positionStore.saved;
                if (saved != null && (saved.chapterId.equals(savedPage != null ? savedPage.chapterId : (String) chapterIdProvider.invoke())
                        && saved.pageKey.equals(currentKey))) {
                    savedCached = saved;
                } else {
                    savedCached = null;
                }
                composer.updateRememberedValue(savedCached);
            }
            SavedPosition savedPosition = (SavedPosition) savedCached;
            Object trackerCached = composer.rememberedValue();
            if (trackerCached == empty) {
                PageIndexTracker indexTracker = new PageIndexTracker();
                trackerCached = indexTracker;
                indexTracker.keys = EmptyCollections.EMPTY_LIST;
                composer.updateRememberedValue(trackerCached);
            }
            PageIndexTracker indexTracker = (PageIndexTracker) trackerCached;
            MutableValueState rtlState = ComposeUtils.rememberUpdatedState(rightToLeft, composer);
            Object backCached = composer.rememberedValue();
            if (backCached == empty) {
                backCached = new StateReaderLambda(onBackState, (byte) 21);
                composer.updateRememberedValue(backCached);
            }
            Action1 backStateAction = (Action1) backCached;
            Object flingCached = composer.rememberedValue();
            if (flingCached == empty) {
                flingCached = new DirectionalFling(new ListSizeLambda(rtlState, (byte) 6), backStateAction);
                composer.updateRememberedValue(flingCached);
            }
            DirectionalFling fling = (DirectionalFling) flingCached;
            boolean started;
            // started is true while the lifecycle owner is at STARTED or later.
            if (((LifecycleStage) Reflection.collectAsState(((LifecycleHolder) composer.consume(LifecycleLocals.LOCAL_OWNER)).getLifecycle().getCurrentStateFlow(), composer).getValue())
                    .compareTo(LifecycleStage.STARTED) >= 0) {
                started = true;
            } else {
                started = false;
            }
            boolean trackerChanged = composer.changedInstance(indexTracker) | composer.changed(visiblePages);
            Object trackerEffect = composer.rememberedValue();
            if (trackerChanged || trackerEffect == empty) {
                trackerEffect = new TripleArgLambda(indexTracker, visiblePages, pagerState, (byte) 16);
                composer.updateRememberedValue(trackerEffect);
            }
            Effects.sideEffect((Action0) trackerEffect, composer);
            // The initial scroll effect exists only for a saved page; the other branch opens an
            // empty group to keep the group structure.
            if (savedPage != null) {
                composer.startReplaceGroup(1390921632);
                boolean scrollChanged = composer.changedInstance(indexTracker) | (dirty & 0x70) == 32 | composer.changed(keyTransform) | composer.changed(visiblePages)
                        | composer.changed(started) | composer.changed(onBackState);
                Object scrollEffect = composer.rememberedValue();
                if (scrollChanged || scrollEffect == empty) {
                    scrollEffect = new InitialScrollEffect(indexTracker, savedPage, keyTransform, visiblePages, started, pagerState, onBackState);
                    composer.updateRememberedValue(scrollEffect);
                }
                Effects.sideEffect((Action0) scrollEffect, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1391597215);
                composer.endReplaceGroup();
            }
            boolean syncChanged = composer.changedInstance(indexTracker) | composer.changed(visiblePagesState) | composer.changed(onBackState);
            Object syncEffect = composer.rememberedValue();
            if (syncChanged || syncEffect == empty) {
                syncEffect = new PageSyncEffect(pagerState, indexTracker, visiblePagesState, onBackState, null, (byte) 10);
                composer.updateRememberedValue(syncEffect);
            }
            Effects.launchedEffect((Action2) syncEffect, composer, pagerState);
            // The page tracking effect runs only when showAll is set; the seen-keys effect below
            // runs in both cases, keyed on the pager state.
            if (showAll) {
                composer.startReplaceGroup(1392411802);
                boolean pagesChanged = composer.changed(pagesState);
                Object trackingEffect = composer.rememberedValue();
                if (pagesChanged || trackingEffect == empty) {
                    trackingEffect = new PageTrackingEffect(pagerState, pagesState, tracker, null);
                    composer.updateRememberedValue(trackingEffect);
                }
                Effects.launchedEffect((Action2) trackingEffect, composer, pagerState);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1393093151);
                composer.endReplaceGroup();
            }
            Object seenEffect = composer.rememberedValue();
            if (seenEffect == empty) {
                seenEffect = new PageTrackingEffect(pagerState, tracker, seenKeys, null);
                composer.updateRememberedValue(seenEffect);
            }
            Effects.launchedEffect((Action2) seenEffect, composer, pagerState);
            boolean scopeUpdated = composer.changed(coroutineScope);
            Object disposeCached = composer.rememberedValue();
            if (scopeUpdated || disposeCached == empty) {
                disposeCached = new DisposeLambda(lifecycle, coroutineScope, pagerState, backStateAction, (byte) 9);
                composer.updateRememberedValue(disposeCached);
            }
            // The disposable effect is keyed on the lifecycle and the pager state, so a new
            // lifecycle or pager state disposes the old registration first.
            Effects.disposableEffect(lifecycle, pagerState, (Action1) disposeCached, composer);
            LayoutDirection layoutDirection = rightToLeft ? LayoutDirection.Rtl : LayoutDirection.Ltr;
            Modifier fillModifier = SizeModifiers.fillMaxSize(modifier, 1.0F);
            LayoutMeasurePolicy policy = Boxes.rememberBoxMeasurePolicy(Alignments.TOP_START, false);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeCore.materializeModifier(composer, fillModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
            Updater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer hashValue = hashCode;
            Updater.set(NodeSetters.SET_COMPOSITE_HASH, composer, hashValue);
            Updater.initialize(composer);
            Updater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            // Loading overlays are drawn beneath the pager content, and only when showAll is set.
            if (showAll) {
                composer.startReplaceGroup(-708147639);
                LoadingOverlays(tracker.loadingStates, pageCache, composer, 0);
            } else {
                composer.startReplaceGroup(-477698043);
            }
            composer.endReplaceGroup();
            ComposeUtils.provideLocals(CompositionLocals.LOCAL_LAYOUT_DIRECTION.provides(layoutDirection),
                    ComposableLambdas.remember(1517529501, new PagerContent(pagerState, fling, visiblePages, pageLoader, viewModel, coroutineScope, snapshotList,
                            positionStore, savedPosition, tapAction, backAction, pageChangedAction, pageCache, tracker), composer), composer, 56);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ReaderPagerRestarter(pages, savedPage, chapterIdProvider, rightToLeft, backEnabled, pendingFlag, tracker, source,
                    lifecycle, positionStore, onBack, onTap, onPageChanged, modifier, flags, flags1);
        }
    }

    /**
     * Returns the value's text, or "" for a missing key; a JsonNull value yields "null" because
     * asStringValue reads its content.
     */
    public static String getStringOrEmpty(JsonObject json, String key) {
        json.getClass();
        key.getClass();
        JsonElement element = (JsonElement) json.get(key);
        if (element != null) {
            String value = asStringValue(element);
            if (value != null) {
                return value;
            }
        }
        return "";
    }

    /**
     * Outlined text field wrapper that resolves the text color and passes everything to
     * OutlinedFieldContent under the field's selection colors. Only value, modifier, label,
     * placeholder, isError and colors are compared; the other slots are preset to unchanged or
     * static.
     */
    public static final void OutlinedInputField(SourceHandle value, Modifier modifier, boolean enabled, TextStyleSpec textStyle, FieldLayoutState layoutState,
            ComposableSlot label, ComposableSlot placeholder, boolean isError, InputFilter inputFilter, KeyboardActionSpec keyboardActions, TextTransform transform,
            FieldScrollState scrollState, FieldShape shape, FieldColors colors, Insets padding, Composer composer, int flags, int flags1) {
        composer.startRestartGroup(-2007078942);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(value) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        int withDefaults = dirty | 0xd80;
        if ((flags & 0x6000) == 0) {
            withDefaults = dirty | 0x2d80;
        }
        if ((0x30000 & flags) == 0) {
            withDefaults |= 0x10000;
        }
        int dirtyFull = ((0x180000 & flags) == 0 ? withDefaults | (composer.changedInstance(label) ? 1048576 : 524288) : withDefaults) | 0x36c00000;
        boolean placeholderChanged = composer.changedInstance(placeholder);
        int dirty1 = 0x6186036 | (placeholderChanged ? 256 : 128) | (composer.changed(isError) ? 2048 : 1024) | 0x30c30000;
        int dirty2;
        if ((flags1 & 6) == 0) {
            dirty2 = flags1 | 2;
        } else {
            dirty2 = flags1;
        }
        if ((flags1 & 0x30) == 0) {
            dirty2 |= 0x10;
        }
        if ((flags1 & 0x180) == 0) {
            dirty2 |= composer.changed(colors) ? 256 : 128;
        }
        FieldLayoutState layoutStateArg;
        FieldScrollState scrollStateArg;
        FieldShape shapeArg;
        TextStyleSpec textStyleArg;
        Insets paddingArg;
        if (composer.shouldExecute((dirtyFull & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378
                || ((((flags1 & 0xc00) == 0 ? dirty2 | 0x400 : dirty2) | 0x6000) & 0x2493) != 9362, dirtyFull & 1)) {
            composer.startDefaults();
            FieldScrollState resolvedScroll;
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                textStyleArg = textStyle;
                layoutStateArg = layoutState;
                resolvedScroll = scrollState;
                shapeArg = shape;
                paddingArg = padding;
            } else {
                // Whenever defaults are not skipped, this branch takes the text style from the
                // local, a new layout state, a remembered scroll state, the shape from its key,
                // 16dp padding on each side and enabled true, replacing the passed values.
                textStyleArg = (TextStyleSpec) composer.consume(Texts.LOCAL_TEXT_STYLE);
                layoutStateArg = new FieldLayoutState();
                resolvedScroll = FieldScrolls.remember(composer);
                shapeArg = Shapes.fromKey(Reflection.FIELD_SHAPE_KEY, composer);
                paddingArg = new Insets(16.0F, 16.0F, 16.0F, 16.0F);
                enabled = true;
            }
            composer.endDefaults();
            composer.startReplaceGroup(1647415065);
            Object cached = composer.rememberedValue();
            Interactions interactions = (Interactions) (cached == ComposerKt.EMPTY ? ComposeHelpers.createInteractionSource(composer) : cached);
            composer.endReplaceGroup();
            composer.startReplaceGroup(-362494116);
            long textColor = textStyleArg.getColor();
            // 16L marks an unspecified color
            if (textColor == 16L) {
                boolean focused = (Boolean) ComposeCore.collectIsFocusedAsState(interactions, composer, 0).getValue();
                // With an unspecified style color the field color follows priority disabled, then
                // error, then focused, then unfocused: an enabled, focused field in error uses
                // errorText.
                if (!enabled) {
                    textColor = colors.disabledText;
                } else if (isError) {
                    textColor = colors.errorText;
                } else if (focused) {
                    textColor = colors.focusedText;
                } else {
                    textColor = colors.unfocusedText;
                }
            }
            composer.endReplaceGroup();
            // Merging a style that sets only the color keeps every other attribute of the resolved
            // style.
            TextStyleSpec mergedStyle = textStyleArg.merge(new TextStyleSpec(textColor, 0L, null, 0L, 0, 0, 0L, 16777214));
            scrollStateArg = resolvedScroll;
            ComposeUtils.provideLocals(SelectionColors.LOCAL_SELECTION_COLORS.provides(colors.selectionColors),
                    ComposableLambdas.remember(-416142558, new OutlinedFieldContent(modifier, label, layoutStateArg, isError, colors, value, enabled, transform,
                            interactions, placeholder, paddingArg, inputFilter, mergedStyle, keyboardActions, scrollStateArg, shapeArg), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
            textStyleArg = textStyle;
            layoutStateArg = layoutState;
            scrollStateArg = scrollState;
            shapeArg = shape;
            paddingArg = padding;
        }

        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new OutlinedInputFieldRestarter(value, modifier, enabled, textStyleArg, layoutStateArg, label, placeholder, isError,
                    inputFilter, keyboardActions, transform, scrollStateArg, shapeArg, colors, paddingArg, flags, flags1);
        }
    }

    /**
     * Converts a primitive to an int, or returns null for non-primitives and unparsable content.
     * Content that isDecimal reports as decimal goes through double; other content tries a base-10
     * long first, then double.
     */
    public static final Integer toIntOrNull(JsonElement element) {
        if (element instanceof JsonPrimitive) {
            JsonPrimitive primitive = (JsonPrimitive) element;
            if (primitive.isDecimal()) {
                Double asDouble = DoubleParsing.toDoubleOrNull(primitive.getContent());
                if (asDouble != null) {
                    return (int) asDouble.doubleValue();
                }
            } else {
                String content = primitive.getContent();
                content.getClass();
                Long asLong = LongParsing.toLongOrNull(10, content);
                if (asLong != null) {
                    // The long-to-int cast keeps the low 32 bits, so "4294967297" gives 1; the
                    // double path instead clamps to the int range and maps NaN to 0.
                    return (int) asLong.longValue();
                }
                Double asDouble = DoubleParsing.toDoubleOrNull(primitive.getContent());
                if (asDouble != null) {
                    return (int) asDouble.doubleValue();
                }
            }
        }
        return null;
    }

    /**
     * Single-line text field wrapper; like OutlinedInputField it resolves defaults and the text
     * color and passes everything to SingleLineFieldContent under selection colors. Compared
     * slots: text, onValueChange, modifier, label, colors, and enabled, placeholder, trailing,
     * isError, keyboardOptions and shape unless their default bits are set.
     */
    public static final void SingleLineInputField(String text, Action1 onValueChange, Modifier modifier, boolean enabled, TextStyleSpec textStyle,
            ComposableSlot label, ComposableSlot placeholder, ComposableSlot trailing, boolean isError, LineLimits lineLimits, KeyboardActionSpec keyboardActions,
            KeyboardOptionsSpec keyboardOptions, boolean singleLine, int maxLines, int minLines, FieldShape shape, FieldColors colors, Composer composer,
            int flags, int flags1, int defaults) {
        composer.startRestartGroup(1901501544);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((flags & 0xc00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        int withStyle = dirty | 0x6000;
        if ((flags & 0x30000) == 0) {
            withStyle = 0x16000 | dirty;
        }
        if ((0x180000 & flags) == 0) {
            withStyle |= composer.changedInstance(label) ? 1048576 : 524288;
        }
        int withLabel = withStyle | 0xc00000;
        int placeholderDefault = defaults & 0x100;
        ComposableSlot placeholderArg;
        if (placeholderDefault != 0) {
            withLabel = withStyle | 0x6c00000;
            placeholderArg = placeholder;
        } else if ((0x6000000 & flags) == 0) {
            placeholderArg = placeholder;
            withLabel |= composer.changedInstance(placeholder) ? 67108864 : 33554432;
        } else {
            placeholderArg = placeholder;
        }
        int dirtyFull = withLabel | 0x30000000;
        int trailingDefault = defaults & 0x1000;
        int dirty1;
        ComposableSlot trailingArg;
        if (trailingDefault != 0) {
            dirty1 = 12779958;
            trailingArg = trailing;
        } else {
            trailingArg = trailing;
            dirty1 = 0xc30036 | (composer.changedInstance(trailing) ? 256 : 128);
        }
        int isErrorDefault = defaults & 0x2000;
        int withError;
        if (isErrorDefault != 0) {
            withError = dirty1 | 0xc00;
        } else {
            withError = dirty1 | (composer.changed(isError) ? 2048 : 1024);
        }
        int withLimits = withError | 0x6000;
        int keyboardOptionsDefault = defaults & 0x10000;
        int withOptions;
        KeyboardOptionsSpec keyboardOptionsArg;
        if (keyboardOptionsDefault != 0) {
            withOptions = withError | 0x186000;
            keyboardOptionsArg = keyboardOptions;
        } else {
            keyboardOptionsArg = keyboardOptions;
            withOptions = withLimits | (composer.changed(keyboardOptions) ? 1048576 : 524288);
        }
        int dirty1Full = withOptions | 0x32000000;
        int dirty2 = flags1 | 6;
        if ((flags1 & 0x30) == 0) {
            int shapeBit;
            if ((defaults & 0x200000) == 0 && composer.changed(shape)) {
                shapeBit = 32;
            } else {
                shapeBit = 16;
            }
            dirty2 |= shapeBit;
        }
        int dirty2Full = (flags1 & 0x180) == 0 ? dirty2 | (composer.changed(colors) ? 256 : 128) : dirty2;
        LineLimits lineLimitsArg;
        boolean enabledArg;
        FieldShape shapeArg;
        TextStyleSpec textStyleArg;
        if (composer.shouldExecute((dirtyFull & 0x12492493) != 306783378 || (dirty1Full & 0x12492493) != 306783378 || (dirty2Full & 0x93) != 146, dirtyFull & 1)) {
            composer.startDefaults();
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                textStyleArg = textStyle;
                shapeArg = shape;
                lineLimitsArg = lineLimits;
            } else {
                if (enabledDefault != 0) {
                    enabled = true;
                }
                textStyleArg = (TextStyleSpec) composer.consume(Texts.LOCAL_TEXT_STYLE);
                if (placeholderDefault != 0) {
                    placeholderArg = null;
                }
                if (trailingDefault != 0) {
                    trailingArg = null;
                }
                isError = isErrorDefault != 0 ? false : isError;
                lineLimitsArg = LineLimitDefaults.DEFAULT;
                keyboardOptionsArg = keyboardOptionsDefault != 0 ? KeyboardOptionsSpec.DEFAULT : keyboardOptionsArg;
                // Whenever defaults are applied, maxLines follows singleLine (1 or
                // Integer.MAX_VALUE), minLines becomes 1 and line limits use the default, whatever
                // was passed.
                if (singleLine) {
                    maxLines = 1;
                } else {
                    maxLines = Integer.MAX_VALUE;
                }
                // The shape is looked up by key only when default bit 0x200000 is set.
                shapeArg = (defaults & 0x200000) != 0 ? Shapes.fromKey(Reflection.FIELD_SHAPE_KEY, composer) : shape;
                minLines = 1;
            }
            composer.endDefaults();
            composer.startReplaceGroup(1310051731);
            Object cached = composer.rememberedValue();
            Interactions interactions = (Interactions) (cached == ComposerKt.EMPTY ? ComposeHelpers.createInteractionSource(composer) : cached);
            composer.endReplaceGroup();
            composer.startReplaceGroup(1981927842);
            long textColor = textStyleArg.getColor();
            // 16L marks an unspecified color
            if (textColor == 16L) {
                boolean focused = (Boolean) ComposeCore.collectIsFocusedAsState(interactions, composer, 0).getValue();
                if (!enabled) {
                    textColor = colors.disabledText;
                } else if (isError) {
                    textColor = colors.errorText;
                } else if (focused) {
                    textColor = colors.focusedText;
                } else {
                    textColor = colors.unfocusedText;
                }
            }
            composer.endReplaceGroup();
            TextStyleSpec mergedStyle = textStyleArg.merge(new TextStyleSpec(textColor, 0L, null, 0L, 0, 0, 0L, 16777214));
            enabledArg = enabled;
            ComposeUtils.provideLocals(SelectionColors.LOCAL_SELECTION_COLORS.provides(colors.selectionColors),
                    ComposableLambdas.remember(1874034984,
                            new SingleLineFieldContent(modifier, label, isError, colors, text, onValueChange, enabledArg, mergedStyle, keyboardActions,
                                    keyboardOptionsArg, singleLine, maxLines, minLines, lineLimitsArg, interactions, placeholderArg, trailingArg, shapeArg),
                            composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
            textStyleArg = textStyle;
            lineLimitsArg = lineLimits;
            shapeArg = shape;
            enabledArg = enabled;
        }

        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new SingleLineInputFieldRestarter(text, onValueChange, modifier, enabledArg, textStyleArg, label, placeholderArg, trailingArg,
                    isError, lineLimitsArg, keyboardActions, keyboardOptionsArg, singleLine, maxLines, minLines, shapeArg, colors, flags, flags1, defaults);
        }
    }

    /**
     * Returns null for null input; otherwise an immutable copy of the pages with the chapter id.
     */
    public static final PagesSnapshot toPagesSnapshot(ChapterPages chapterPages) {
        if (chapterPages == null) {
            return null;
        }
        return new PagesSnapshot(ComposeUtils.toImmutableList((Iterable) chapterPages.pages), chapterPages.id);
    }

    /**
     * Lays out a text field's parts as children of one node measured by InputFieldMeasurePolicy:
     * container first, then optional leading and trailing boxes, prefix and suffix, hint, the text
     * field, label and supporting text. Each child is tagged with a layoutId string that the
     * measure policy can find it by. The outer modifier is always Modifier.Companion.
     */
    public static final void InputFieldLayout(Action2 textField, ComposableSlot hint, ComposableSlot label, ComposableSlot leading, ComposableSlot trailing,
            ComposableSlot prefix, ComposableSlot suffix, boolean singleLine, FieldLayoutState layoutState, LabelPosition labelPosition, Action1 onLabelMeasured,
            ComposableSlot container, ComposableSlot supporting, Insets padding, Composer composer, int flags, int flags1) {
        BoxAlignment center = Alignments.CENTER;
        BoxAlignment topStart = Alignments.TOP_START;
        composer.startRestartGroup(753699262);
        Modifier.Companion emptyModifier = Modifier.Companion;
        int dirty;
        if ((flags & 6) == 0) {
            dirty = flags | (composer.changed(emptyModifier) ? 4 : 2);
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changedInstance(textField) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changedInstance(hint) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changedInstance(label) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changedInstance(leading) ? 16384 : 8192;
        }
        if ((flags & 0x30000) == 0) {
            dirty |= composer.changedInstance(trailing) ? 131072 : 65536;
        }
        if ((flags & 0x180000) == 0) {
            dirty |= composer.changedInstance(prefix) ? 1048576 : 524288;
        }
        if ((flags & 0xc00000) == 0) {
            dirty |= composer.changedInstance(suffix) ? 8388608 : 4194304;
        }
        if ((flags & 0x6000000) == 0) {
            dirty |= composer.changed(singleLine) ? 67108864 : 33554432;
        }
        if ((flags & 0x30000000) == 0) {
            dirty |= composer.changed(layoutState) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((flags1 & 6) == 0) {
            dirty1 = flags1 | (((flags1 & 8) == 0 ? composer.changed(labelPosition) : composer.changedInstance(labelPosition)) ? 4 : 2);
        } else {
            dirty1 = flags1;
        }
        if ((flags1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(onLabelMeasured) ? 32 : 16;
        }
        if ((flags1 & 0x180) == 0) {
            dirty1 |= composer.changedInstance(container) ? 256 : 128;
        }
        if ((flags1 & 0xc00) == 0) {
            dirty1 |= composer.changedInstance(supporting) ? 2048 : 1024;
        }
        int dirty1Full = (flags1 & 0x6000) == 0 ? dirty1 | (composer.changed(padding) ? 16384 : 8192) : dirty1;
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1Full & 0x2493) != 9362, dirty & 1)) {
            float iconPadding = FieldDefaults.iconPadding(composer);
            int labelPositionBits = dirty1Full & 0xe;
            // The measure policy is rebuilt when onLabelMeasured, singleLine, layoutState,
            // labelPosition, padding or the icon padding changes.
            boolean policyChanged = (dirty1Full & 0x70) == 32 | (dirty & 0xe000000) == 67108864 | (dirty & 0x70000000) == 536870912
                    | (labelPositionBits == 4 || (dirty1Full & 8) != 0 && composer.changed(labelPosition)) | (dirty1Full & 0xe000) == 16384 | composer.changed(iconPadding);
            Object cached = composer.rememberedValue();
            MarkerValue empty = ComposerKt.EMPTY;
            if (policyChanged || cached == empty) {
                InputFieldMeasurePolicy policy = new InputFieldMeasurePolicy(onLabelMeasured, singleLine, layoutState, labelPosition, padding, iconPadding);
                composer.updateRememberedValue(policy);
                cached = policy;
            }
            InputFieldMeasurePolicy measurePolicy = (InputFieldMeasurePolicy) cached;
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeCore.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            SetterLambda setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            Updater.set(setMeasurePolicy, composer, measurePolicy);
            SetterLambda setLocalMap = NodeSetters.SET_LOCAL_MAP;
            Updater.set(setLocalMap, composer, localMap);
            HashSetterLambda setCompositeHash = NodeSetters.SET_COMPOSITE_HASH;
            if (composer.getInserting() || !ObjectsUtil.areEqual(composer.rememberedValue(), hashCode)) {
                ComposeHelpers.applyCompositeHash(hashCode, composer, hashCode, setCompositeHash);
            }
            SetterLambda setModifier = NodeSetters.SET_MODIFIER;
            Updater.set(setModifier, composer, materialized);
            // The container is emitted first, so later children are drawn over it.
            container.invoke(composer, Integer.valueOf(dirty1Full >> 6 & 0xe));
            if (leading != null) {
                composer.startReplaceGroup(2145628269);
                // Leading and trailing boxes center their content and add the minimum touch-target
                // modifier.
                Modifier leadingModifier = ObjectsUtil.layoutId(emptyModifier, "Leading").then(TouchTargets.MODIFIER);
                LayoutMeasurePolicy boxPolicy = Boxes.rememberBoxMeasurePolicy(center, false);
                int boxHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap boxMap = composer.getCurrentCompositionLocalMap();
                Modifier boxModifier = ComposeCore.materializeModifier(composer, leadingModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, boxPolicy);
                Updater.set(setLocalMap, composer, boxMap);
                if (composer.getInserting() || !ObjectsUtil.areEqual(composer.rememberedValue(), boxHash)) {
                    ComposeHelpers.applyCompositeHash(boxHash, composer, boxHash, setCompositeHash);
                }
                Updater.set(setModifier, composer, boxModifier);
                leading.invoke(composer, Integer.valueOf(dirty >> 12 & 0xe));
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2145874285);
                composer.endReplaceGroup();
            }
            if (trailing != null) {
                composer.startReplaceGroup(2145917003);
                Modifier trailingModifier = ObjectsUtil.layoutId(emptyModifier, "Trailing").then(TouchTargets.MODIFIER);
                LayoutMeasurePolicy boxPolicy = Boxes.rememberBoxMeasurePolicy(center, false);
                int boxHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap boxMap = composer.getCurrentCompositionLocalMap();
                Modifier boxModifier = ComposeCore.materializeModifier(composer, trailingModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, boxPolicy);
                Updater.set(setLocalMap, composer, boxMap);
                if (composer.getInserting() || !ObjectsUtil.areEqual(composer.rememberedValue(), boxHash)) {
                    ComposeHelpers.applyCompositeHash(boxHash, composer, boxHash, setCompositeHash);
                }
                Updater.set(setModifier, composer, boxModifier);
                trailing.invoke(composer, Integer.valueOf(dirty >> 15 & 0xe));
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2146164941);
                composer.endReplaceGroup();
            }
            float startPadding = ComposeUtils.startPadding(padding, layoutDirection);
            float endPadding = ComposeUtils.endPadding(padding, layoutDirection);
            // Icons take room from the side padding: a 16dp start padding with 12dp icon padding
            // becomes 4dp, and with 20dp icon padding it is clamped to 0.
            if (leading != null) {
                startPadding -= iconPadding;
                if (startPadding < 0.0F) {
                    startPadding = 0.0F;
                }
            }
            if (trailing != null) {
                endPadding -= iconPadding;
                if (endPadding < 0.0F) {
                    endPadding = 0.0F;
                }
            }
            if (prefix != null) {
                composer.startReplaceGroup(2146868920);
                // The prefix box is at least 24dp high, starts after the start padding and keeps a
                // 2dp gap before the text.
                Modifier prefixModifier = ComposeUtils.padding(SizeModifiers.wrapContentHeight(SizeModifiers.heightIn(ObjectsUtil.layoutId(emptyModifier, "Prefix"), 24.0F, 0.0F, 2)),
                        startPadding, 0.0F, 2.0F, 0.0F, 10);
                LayoutMeasurePolicy boxPolicy = Boxes.rememberBoxMeasurePolicy(topStart, false);
                int boxHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap boxMap = composer.getCurrentCompositionLocalMap();
                Modifier boxModifier = ComposeCore.materializeModifier(composer, prefixModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, boxPolicy);
                Updater.set(setLocalMap, composer, boxMap);
                if (composer.getInserting() || !ObjectsUtil.areEqual(composer.rememberedValue(), boxHash)) {
                    ComposeHelpers.applyCompositeHash(boxHash, composer, boxHash, setCompositeHash);
                }
                Updater.set(setModifier, composer, boxModifier);
                prefix.invoke(composer, Integer.valueOf(dirty >> 18 & 0xe));
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2147196621);
                composer.endReplaceGroup();
            }
            if (suffix != null) {
                composer.startReplaceGroup(2147239866);
                Modifier suffixModifier = ComposeUtils.padding(SizeModifiers.wrapContentHeight(SizeModifiers.heightIn(ObjectsUtil.layoutId(emptyModifier, "Suffix"), 24.0F, 0.0F, 2)),
                        2.0F, 0.0F, endPadding, 0.0F, 10);
                LayoutMeasurePolicy boxPolicy = Boxes.rememberBoxMeasurePolicy(topStart, false);
                int boxHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap boxMap = composer.getCurrentCompositionLocalMap();
                Modifier boxModifier = ComposeCore.materializeModifier(composer, suffixModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, boxPolicy);
                Updater.set(setLocalMap, composer, boxMap);
                if (composer.getInserting() || !ObjectsUtil.areEqual(composer.rememberedValue(), boxHash)) {
                    ComposeHelpers.applyCompositeHash(boxHash, composer, boxHash, setCompositeHash);
                }
                Updater.set(setModifier, composer, boxModifier);
                suffix.invoke(composer, Integer.valueOf(dirty >> 21 & 0xe));
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2147401651);
                composer.endReplaceGroup();
            }
            // The text area gets the side padding only on a side without prefix or suffix, since
            // those boxes already carry it.
            Modifier textModifier = ComposeUtils.padding(SizeModifiers.wrapContentHeight(SizeModifiers.heightIn(emptyModifier, 24.0F, 0.0F, 2)),
                    prefix == null ? startPadding : 0.0F, 0.0F, suffix == null ? endPadding : 0.0F, 0.0F, 10);
            if (hint != null) {
                composer.startReplaceGroup(-2147031666);
                // The hint receives its modifier through the call instead of being wrapped in a
                // box.
                hint.invoke(ObjectsUtil.layoutId(emptyModifier, "Hint").then(textModifier), composer, Integer.valueOf(dirty >> 3 & 0x70));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2146940371);
                composer.endReplaceGroup();
            }
            Modifier fieldModifier = ObjectsUtil.layoutId(emptyModifier, "TextField").then(textModifier);
            // Unlike the other boxes, this one passes true, so its minimum constraints go to the
            // text field.
            LayoutMeasurePolicy fieldPolicy = Boxes.rememberBoxMeasurePolicy(topStart, true);
            int fieldHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap fieldMap = composer.getCurrentCompositionLocalMap();
            Modifier fieldMaterialized = ComposeCore.materializeModifier(composer, fieldModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, fieldPolicy);
            Updater.set(setLocalMap, composer, fieldMap);
            if (composer.getInserting() || !ObjectsUtil.areEqual(composer.rememberedValue(), fieldHash)) {
                ComposeHelpers.applyCompositeHash(fieldHash, composer, fieldHash, setCompositeHash);
            }
            Updater.set(setModifier, composer, fieldMaterialized);
            textField.invoke(composer, dirty >> 3 & 0xe);
            composer.endNode();
            if (label != null) {
                composer.startReplaceGroup(-2146287790);
                // The label progress lambda is rebuilt when labelPosition is reported changed or,
                // with bit 8 set, when its instance differs.
                int positionChanged = labelPositionBits != 4 && ((dirty1Full & 8) == 0 || !composer.changedInstance(labelPosition)) ? 0 : 1;
                Object progressCached = composer.rememberedValue();
                if (positionChanged != 0 || progressCached == empty) {
                    progressCached = new LabelProgressLambda(labelPosition, (byte) 0);
                    composer.updateRememberedValue(progressCached);
                }
                Action0 labelProgress = (Action0) progressCached;
                Modifier labelModifier = ObjectsUtil.layoutId(SizeModifiers.wrapContentHeight(SemanticsModifiers.semantics(emptyModifier,
                        new LayoutLambdaModifier(labelProgress, (byte) 10))), "Label").then(emptyModifier);
                LayoutMeasurePolicy labelPolicy = Boxes.rememberBoxMeasurePolicy(topStart, false);
                int labelHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap labelMap = composer.getCurrentCompositionLocalMap();
                Modifier labelMaterialized = ComposeCore.materializeModifier(composer, labelModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, labelPolicy);
                Updater.set(setLocalMap, composer, labelMap);
                if (composer.getInserting() || !ObjectsUtil.areEqual(composer.rememberedValue(), labelHash)) {
                    ComposeHelpers.applyCompositeHash(labelHash, composer, labelHash, setCompositeHash);
                }
                Updater.set(setModifier, composer, labelMaterialized);
                label.invoke(composer, Integer.valueOf(dirty >> 9 & 0xe));
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2145892819);
                composer.endReplaceGroup();
            }
            if (supporting != null) {
                composer.startReplaceGroup(-2145844304);
                // Supporting text is at least 16dp high with 16dp side padding and 4dp above.
                Modifier supportingModifier = ComposeUtils.paddingValues(SizeModifiers.wrapContentHeight(SizeModifiers.heightIn(ObjectsUtil.layoutId(emptyModifier, "Supporting"), 16.0F, 0.0F, 2)),
                        new Insets(16.0F, 4.0F, 16.0F, 0.0F));
                LayoutMeasurePolicy supportingPolicy = Boxes.rememberBoxMeasurePolicy(topStart, false);
                int supportingHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap supportingMap = composer.getCurrentCompositionLocalMap();
                Modifier supportingMaterialized = ComposeCore.materializeModifier(composer, supportingModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, supportingPolicy);
                Updater.set(setLocalMap, composer, supportingMap);
                if (composer.getInserting() || !ObjectsUtil.areEqual(composer.rememberedValue(), supportingHash)) {
                    ComposeHelpers.applyCompositeHash(supportingHash, composer, supportingHash, setCompositeHash);
                }
                Updater.set(setModifier, composer, supportingMaterialized);
                supporting.invoke(composer, Integer.valueOf(dirty1Full >> 9 & 0xe));
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2145508915);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new InputFieldLayoutRestarter(textField, hint, label, leading, trailing, prefix, suffix, singleLine, layoutState,
                    labelPosition, onLabelMeasured, container, supporting, padding, flags, flags1);
        }
    }

    /**
     * Parses a font-family XML resource. With both an authority and a provider package it builds a
     * provider entry from fallback children, or from the query and fallback query attributes;
     * otherwise it collects font children into a resource entry and returns null when there are
     * none.
     */
    public static FontFamilyEntry parseFontFamily(XmlResourceParser parser, Resources resources) throws IOException, XmlPullParserException {
        while (true) {
            // Skips everything before the first start tag; reaching the end of the document first
            // fails with an exception.
            int next = parser.next();
            if (next == 2) {
                break;
            }
            if (next == 1) {
                throw new XmlPullParserException("No start tag found");
            }
        }
        // require throws unless the current event is a start tag named font-family, so the name
        // check on the next line is true whenever it is reached.
        parser.require(2, null, "font-family");
        if (parser.getName().equals("font-family")) {
            TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.FONT_FAMILY);
            String authority = array.getString(0);
            String providerPackage = array.getString(5);
            String query = array.getString(6);
            String fallbackQuery = array.getString(2);
            int certificatesId = array.getResourceId(1, 0);
            // The fetch strategy defaults to 1 and the timeout to 500 when the attributes are
            // absent.
            int fetchStrategy = array.getInteger(3, 1);
            int fetchTimeout = array.getInteger(4, 500);
            String systemFontFamily = array.getString(7);
            array.recycle();
            if (authority != null && providerPackage != null) {
                // The certificates are read once and shared by every request built for this
                // family.
                List certificates = readCertificates(resources, certificatesId);
                ArrayList requests = new ArrayList<>();
                while (parser.next() != 3) {
                    if (parser.getEventType() == 2) {
                        if (parser.getName().equals("fallback")) {
                            TypedArray fallbackArray = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.FALLBACK);
                            FontRequestSpec request;
                            try {
                                String fallbackQueryValue = fallbackArray.getString(0);
                                String variationSettings = fallbackArray.getString(1);
                                String systemFamily = fallbackArray.getString(2);
                                // Each fallback element must set a query; its own child elements
                                // are skipped before the request is built.
                                if (fallbackQueryValue == null) {
                                    throw new XmlPullParserException("query attribute must be set in fallback element");
                                }
                                while (parser.next() != 3) {
                                    skipElement(parser);
                                }
                                request = new FontRequestSpec(authority, providerPackage, fallbackQueryValue, certificates, variationSettings, systemFamily);
                            } finally {
                                // The typed array is recycled in finally, so it is released even
                                // when the missing query throws.
                                fallbackArray.recycle();
                            }
                            requests.add(request);
                        } else {
                            skipElement(parser);
                        }
                    }
                }
                // Fallback children take precedence; only without them are the family's query and
                // optional fallback query used, in that order.
                if (!requests.isEmpty()) {
                    return new ProviderFontEntry(requests, fetchStrategy, fetchTimeout, systemFontFamily);
                }
                if (query != null) {
                    requests.add(new FontRequestSpec(authority, providerPackage, query, certificates, null, null));
                    if (fallbackQuery != null) {
                        requests.add(new FontRequestSpec(authority, providerPackage, fallbackQuery, certificates, null, null));
                    }
                    return new ProviderFontEntry(requests, fetchStrategy, fetchTimeout, systemFontFamily);
                }
                // A provider family with neither fallback children nor a query is refused.
                ValidationHelper.failArgument("The provider font XML requires query attribute or fallback children.");
                return null;
            }
            ArrayList fonts = new ArrayList<>();
            while (parser.next() != 3) {
                if (parser.getEventType() == 2) {
                    if (parser.getName().equals("font")) {
                        TypedArray fontArray = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.FONT_FAMILY_FONT);
                        int weightIndex = 8;
                        // Each attribute is read from the higher index when it has a value,
                        // falling back to the lower one: weight 8 or 1 with default 400, italic 6
                        // or 2, ttc index 9 or 3, variation settings 7 or 4, and the font resource
                        // 5 or 0.
                        if (!fontArray.hasValue(8)) {
                            weightIndex = 1;
                        }
                        int weight = fontArray.getInt(weightIndex, 400);
                        // Italic is true only when the style value equals 1.
                        boolean italic = 1 == fontArray.getInt(fontArray.hasValue(6) ? 6 : 2, 0);
                        int ttcIndexIndex = 9;
                        if (!fontArray.hasValue(9)) {
                            ttcIndexIndex = 3;
                        }
                        String variationSettings = fontArray.getString(fontArray.hasValue(7) ? 7 : 4);
                        int ttcIndex = fontArray.getInt(ttcIndexIndex, 0);
                        int resourceIndex;
                        if (fontArray.hasValue(5)) {
                            resourceIndex = 5;
                        } else {
                            resourceIndex = 0;
                        }
                        int resourceId = fontArray.getResourceId(resourceIndex, 0);
                        String fileName = fontArray.getString(resourceIndex);
                        fontArray.recycle();
                        // Child elements of a font element are skipped until its end tag.
                        while (parser.next() != 3) {
                            skipElement(parser);
                        }
                        fonts.add(new FontFileEntry(weight, ttcIndex, resourceId, fileName, variationSettings, italic));
                        continue;
                    }
                    skipElement(parser);
                }
            }
            // A family with no font children yields null instead of an empty entry.
            if (fonts.isEmpty()) {
                return null;
            }
            return new ResourceFontsEntry((FontFileEntry[]) fonts.toArray(new FontFileEntry[0]));
        }
        skipElement(parser);
        return null;
    }

    /**
     * Refuses a blank name, runs PrimitiveNames.check on it, then builds the primitive descriptor.
     */
    public static final PrimitiveDescriptor buildPrimitiveDescriptor(String serialName, PrimitiveKind kind) {
        if (!StringUtilsKt.isBlank(serialName)) {
            PrimitiveNames.check(serialName);
            return new PrimitiveDescriptor(serialName, kind);
        }
        ValidationHelper.failArgument("Blank serial names are prohibited");
        return null;
    }

    /**
     * Returns null when the char at position passes the predicate, otherwise a parse error naming
     * what was expected, what was found and where. A position past the end throws
     * StringIndexOutOfBoundsException from charAt.
     */
    public static final InstantParseError expectChar(String input, String expected, int position, Action1 predicate) {
        char charAt = input.charAt(position);
        if ((Boolean) predicate.invoke(charAt)) {
            return null;
        }
        return parseError(input, "Expected " + expected + ", but got '" + charAt + "' at position " + position);
    }

    /**
     * A shimmer-modified box holding a 120 by 14 dp placeholder bar clipped to the small shape.
     */
    public static final void LoadingPlaceholder(Modifier modifier, Composer composer, int flags) {
        composer.startRestartGroup(-578714933);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        // Only the modifier slot and bit 0 decide skipping; 2 is the unchanged pattern.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier shimmerModifier = Placeholders.shimmer(modifier, composer, 1);
            LayoutMeasurePolicy policy = Boxes.rememberBoxMeasurePolicy(Alignments.TOP_START, false);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeCore.materializeModifier(composer, shimmerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
            Updater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer hashValue = hashCode;
            Updater.set(NodeSetters.SET_COMPOSITE_HASH, composer, hashValue);
            Updater.initialize(composer);
            Updater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            Placeholders.PlaceholderBar(DrawModifiers.clip(SizeModifiers.height(SizeModifiers.width(Modifier.Companion, 120.0F), 14.0F),
                    ((ShapeSet) composer.consume(Shapes.LOCAL_SHAPES)).small), 0L, composer, 0, 2);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new PlaceholderRestarter(modifier, flags);
        }
    }

    /**
     * Embeds at most 64 chars of the input in the message: a 100-char input shows its first 64
     * chars followed by "...", inside double quotes.
     */
    public static final InstantParseError parseError(String input, String message) {
        return new InstantParseError(new StringBuilder(message).append(" when parsing an Instant from \"").append(truncateWithEllipsis(64, input)).append('"')
                .toString(), input);
    }

    /**
     * Creates a descriptor under a new name around an existing one. The new name must not be blank
     * and must differ from the original's name, and for primitive kinds it must also pass
     * PrimitiveNames.check.
     */
    public static final WrappedDescriptor wrapDescriptor(String serialName, SerialDescriptor original) {
        original.getClass();
        if (!StringUtilsKt.isBlank(serialName)) {
            if (serialName.equals(original.getSerialName())) {
                String message = ComposeHelpers.stringBuilderOf("The name of the wrapped descriptor (", serialName,
                        ") cannot be the same as the name of the original descriptor (").append(original.getSerialName()).append(')')
                        .toString();
                throw new IllegalArgumentException(message.toString());
            }
            if (original.getKind() instanceof PrimitiveKind) {
                PrimitiveNames.check(serialName);
            }
            return new WrappedDescriptor(serialName, original);
        }
        ValidationHelper.failArgument("Blank serial names are prohibited");
        return null;
    }

    /**
     * Reads two ASCII digits at index and index+1 with no validation: "x37" at index 1 gives 3*10
     * + 7 = 37, and a non-digit char gives a value outside 0 to 99.
     */
    public static final int parseTwoDigits(int index, String text) {
        int tens = (text.charAt(index) - 48) * 10;
        return text.charAt(index + 1) - 48 + tens;
    }

    /**
     * defaults bit 1 replaces clip with true, and bit 2 replaces the spec with
     * SizeAnimations.DEFAULT.
     */
    public static SizeTransition sizeTransform(boolean clip, Action2 sizeAnimationSpec, int defaults) {
        boolean clipValue = (defaults & 1) != 0 ? true : clip;
        Action2 spec = (defaults & 2) != 0 ? SizeAnimations.DEFAULT : sizeAnimationSpec;
        return new SizeTransition(clipValue, spec);
    }

    /**
     * Returns the packed offset between the current and previous positions; a consumed change
     * yields 0 unless ignoreConsumed is true.
     */
    public static final long positionChange(Lease lease, boolean ignoreConsumed) {
        long previousPosition = lease.previousPosition;
        long change = Offsets.minus(lease.position, previousPosition);
        if (!ignoreConsumed && lease.isConsumed()) {
            return 0L;
        }
        return change;
    }

    /**
     * Full-width card using the palette's primary color for the container and onSurface for the
     * content, in the medium shape, with a remembered content lambda holding onClick and status.
     */
    public static final void StatusCard(StatusState status, Action0 onClick, Modifier modifier, Composer composer, int flags) {
        status.getClass();
        onClick.getClass();
        composer.startRestartGroup(564553614);
        int dirty = (composer.changed(status) ? 4 : 2) | flags | (composer.changedInstance(onClick) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier widthModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            LocalKey paletteKey = Palettes.LOCAL_PALETTE;
            CardColorSet cardColors = InteractionModifiers.cardColors(((Palette) composer.consume(paletteKey)).primary, ((Palette) composer.consume(paletteKey)).onSurface, composer, 12);
            Cards.Card(widthModifier, ((ShapeSet) composer.consume(Shapes.LOCAL_SHAPES)).medium, cardColors, null,
                    ComposableLambdas.remember(-1957034660, new StatusCardContent(onClick, status, (byte) 19), composer), composer, 196608, 24);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new StatusCardRestarter((byte) 1, flags, status, onClick, modifier);
        }
    }

    /**
     * Reads certificate sets from a resource: id 0 or an empty array gives an empty list. When the
     * first entry has type 1, a reference in TypedValue terms, each entry names a string array
     * that becomes its own set; otherwise the resource itself is one string array and forms a
     * single set. Each string is decoded from Base64 with default flags.
     */
    public static List readCertificates(Resources resources, int resourceId) {
        if (resourceId == 0) {
            return Collections.EMPTY_LIST;
        }
        TypedArray array = resources.obtainTypedArray(resourceId);
        ArrayList result;
        try {
            if (array.length() == 0) {
                return Collections.EMPTY_LIST;
            }
            result = new ArrayList<>();
            if (array.getType(0) == 1) {
                for (int index = 0; index < array.length(); index++) {
                    int itemId = array.getResourceId(index, 0);
                    // Reference entries that resolve to id 0 are skipped, so the result can hold
                    // fewer sets than the array has entries.
                    if (itemId != 0) {
                        String[] stringArray = resources.getStringArray(itemId);
                        ArrayList decoded = new ArrayList<>();
                        for (String encoded : stringArray) {
                            decoded.add(Base64.decode(encoded, 0));
                        }
                        result.add(decoded);
                    }
                }
            } else {
                String[] stringArray = resources.getStringArray(resourceId);
                ArrayList decoded = new ArrayList<>();
                for (String encoded : stringArray) {
                    decoded.add(Base64.decode(encoded, 0));
                }
                result.add(decoded);
            }
        } finally {
            // The typed array is recycled in finally, which also covers the early return for an
            // empty array.
            array.recycle();
        }
        return result;
    }

    /**
     * Shows one of three states: a loading placeholder, an unavailable hint, or a row with an
     * optional 20dp avatar and a name. The name is the normalized display name when present, or
     * the default status string.
     */
    public static final void StatusContent(StatusState status, Modifier modifier, Composer composer, int flags) {
        composer.startRestartGroup(-1404262020);
        int dirty = (composer.changed(status) ? 4 : 2) | flags;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            boolean loading = status.loading;
            Profile profile = status.profile;
            if (loading) {
                composer.startReplaceGroup(-876066411);
                LoadingPlaceholder(modifier, composer, 6);
                composer.endReplaceGroup();
            } else if (!status.available) {
                composer.startReplaceGroup(-876064552);
                HintText(UiKit.stringResource((StringResource) StringResources.STATUS_UNAVAILABLE.getValue(), composer, 0), modifier, composer, 48, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1388034274);
                String displayName;
                String name;
                // profile is non-null whenever name is non-null, which the avatar branch relies
                // on.
                if (profile != null && (displayName = profile.displayName) != null) {
                    name = (String) TextHelpers.normalize(displayName);
                } else {
                    name = null;
                }
                VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(new SpacedArrangement(6.0F, true, new ArrangementLambda((byte) 8)), centerVertically, composer, 54);
                int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposeCore.materializeModifier(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(LayoutNodes.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                Updater.set(NodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
                Updater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
                Integer hashValue = hashCode;
                Updater.set(NodeSetters.SET_COMPOSITE_HASH, composer, hashValue);
                Updater.initialize(composer);
                Updater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                if (name != null) {
                    composer.startReplaceGroup(1483296520);
                    AvatarSource avatarSource = status.avatarSource;
                    String avatarUrl = profile.avatarUrl;
                    Avatars.Avatar(SemanticsKit.rememberImagePainter(avatarSource, avatarUrl != null ? (String) TextHelpers.normalize(avatarUrl) : null, composer, 0),
                            20.0F, null, null, composer, 48, 12);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1483606923);
                    composer.endReplaceGroup();
                }
                // Both branches open a replace group with different keys that is closed right
                // after, so the resource lookup sits in its own group.
                if (name == null) {
                    composer.startReplaceGroup(-783424152);
                    name = UiKit.stringResource((StringResource) StringResources.STATUS_DEFAULT.getValue(), composer, 0);
                } else {
                    composer.startReplaceGroup(-783424524);
                }
                composer.endReplaceGroup();
                HintText(name, null, composer, 0, 2);
                composer.endNode();
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new TaggedRestarter(status, modifier, flags, (byte) 27);
        }
    }

    /**
     * Returns the element or throws JsonLookupException with a range message, for example "Index 5
     * out of range [0..3)" for index 5 in a three-element array; negative indexes also throw.
     */
    public static final JsonElement getElementAt(JsonArray array, int index) {
        JsonElement element = (JsonElement) ListAccess.getOrNull(index, array);
        if (element == null) {
            throw new JsonLookupException(IndexMessages.format("Index ", index, " out of range [0..", array.content.size(), ")"));
        }
        return element;
    }

    /**
     * Secondary text at 14sp in the palette's onSurface color at 70% alpha; defaults bit 2
     * replaces the modifier with Modifier.Companion.
     */
    public static final void HintText(String text, Modifier modifier, Composer composer, int flags, int defaults) {
        composer.startRestartGroup(379490219);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = flags | (composer.changed(text) ? 4 : 2);
        } else {
            dirty = flags;
        }
        int modifierDefault = defaults & 2;
        Modifier modifierArg;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifierArg = modifier;
        } else if ((flags & 0x30) == 0) {
            modifierArg = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            modifierArg = modifier;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifierArg = Modifier.Companion;
            }
            Texts.Text(text, modifierArg, ColorValue.withAlpha(((Palette) composer.consume(Palettes.LOCAL_PALETTE)).onSurface, 0.7F), TextUnits.sp(14), null, 0L, null, 0L,
                    2, false, 1, 0, null, composer, dirty & 0xe | 0x6000 | dirty & 0x70, 24960, 241640);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new HintTextRestarter(text, modifierArg, flags, defaults, (byte) 3);
        }
    }

    /**
     * Throws only for a missing key; a JsonNull value is returned as is, so callers decide how to
     * treat it.
     */
    public static final JsonElement getRequiredValue(JsonObject json, String key) {
        JsonElement element = (JsonElement) json.get(key);
        if (element == null) {
            throw new JsonLookupException(HashUtil.withString("No value for ", key));
        }
        return element;
    }

    /**
     * Primitives give their raw content without JSON quotes, so the string "a" yields a and
     * JsonNull yields "null"; objects and arrays give their JSON text.
     */
    public static final String asStringValue(JsonElement element) {
        if (element instanceof JsonPrimitive) {
            return ((JsonPrimitive) element).getContent();
        }
        return element.toString();
    }

    /**
     * Returns 0 with no visible items, otherwise the low 32 bits of the last item's packed size
     * plus the trailing content padding; a low half of 300 with 16 padding gives 316.
     */
    public static final int lastVisibleItemEnd(GridScrollState gridState) {
        List visibleItems = gridState.layoutInfo().visibleItems;
        if (visibleItems.isEmpty()) {
            return 0;
        }
        return (int) (((GridItemInfo) ListAccess.last(visibleItems)).size & 0xffffffffL) + gridState.layoutInfo().afterContentPadding;
    }

    /**
     * Builds a StructureKind.CLASS descriptor from a fresh builder with no action, so its elements
     * are whatever a new SerialClassBuilder holds.
     */
    public static SerialDescriptorImpl buildClassDescriptor(String serialName, SerialDescriptor[] typeParameters) {
        if (!StringUtilsKt.isBlank(serialName)) {
            SerialClassBuilder builder = new SerialClassBuilder(serialName);
            return new SerialDescriptorImpl(serialName, StructureKind.CLASS, builder.elements.size(), ListUtils.asList(typeParameters), builder);
        }
        ValidationHelper.failArgument("Blank serial names are prohibited");
        return null;
    }

    /**
     * Grid version of remainingSlack. The line count rounds up, so 10 items in 3 columns give
     * (10+2)/3 = 4 lines; a spanCount of 0 throws ArithmeticException.
     */
    public static final long gridRemainingSlack(GridScrollState gridState, int lineIndex, int spanCount) {
        GridLayoutInfo info = gridState.layoutInfo();
        int lineCount = (info.totalItemsCount + spanCount - 1) / spanCount;
        int availableSpace = (int) (info.viewportSize() & 0xffffffffL) - -info.viewportStartOffset - info.beforeContentPadding;
        // Multiplying in long keeps lineCount times lineIndex from overflowing int before the
        // subtraction.
        long remainingSpace = (long) lineCount * lineIndex - info.afterContentPadding - availableSpace;
        if (remainingSpace < 0L) {
            return 0L;
        }
        return remainingSpace;
    }

    /**
     * Throws the given throwable as is; because the type parameter is erased, checked exceptions
     * pass without being declared or wrapped. Callers write throw rethrowUnchecked(t) so the
     * compiler treats the call site as ending the method.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
