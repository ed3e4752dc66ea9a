/*
 * Builds the descriptors and ParcelableSerializerWrapper instances for Parcelable and CharSequence
 * values, once, at class initialization. The four field initializers above the static block run
 * first, in order, each from its own ClassSerializer. The block then makes the single-value
 * wrappers with kind 0 and the list wrappers with kind 1. Last, it derives three descriptors
 * through ListSerializer.Companion.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

public abstract class ParcelableSerializers {
    public static final if7 charSequenceDescriptor = new ClassSerializer(TypeRefs.classOf(CharSequence.class)).getDescriptor();
    public static final if7 parcelableDescriptor = new ClassSerializer(TypeRefs.classOf(Parcelable.class)).getDescriptor();
    public static final if7 serializableDescriptor = new ClassSerializer(TypeRefs.classOf(Serializable.class)).getDescriptor();
    public static final if7 binderDescriptor = new ClassSerializer(TypeRefs.classOf(IBinder.class)).getDescriptor();
    public static final ParcelableSerializerWrapper parcelableSerializer;
    public static final ParcelableSerializerWrapper parcelableNullableSerializer;
    public static final ParcelableSerializerWrapper parcelableListSerializer;
    public static final ParcelableSerializerWrapper parcelableNullableListSerializer;
    public static final ParcelableSerializerWrapper charSequenceSerializer;
    public static final ParcelableSerializerWrapper charSequenceNullableSerializer;
    public static final ParcelableSerializerWrapper charSequenceListSerializer;
    public static final ParcelableSerializerWrapper charSequenceNullableListSerializer;
    public static final if7 parcelableArrayDescriptor;
    public static final if7 parcelableNullableArrayDescriptor;
    public static final if7 parcelableOptionalDescriptor;

    static {
        // The shared builtin Parcelable serializer is reused for parcelableSerializer,
        // parcelableListSerializer and parcelableArrayDescriptor.
        e74 nonNull = BuiltinSerializers.parcelable;
        // parcelableSerializer comes from the c field of the qh2.a result, not from the wrapper
        // constructor used for the other seven wrappers.
        parcelableSerializer = qh2.a(TypeRefs.classOf(Parcelable.class), nonNull).c;

        e74 parcelableClassSerializer = new ClassSerializer(TypeRefs.classOf(Parcelable.class));
        TypeRefs.classOf(Parcelable.class);
        // Objects.requireNonNull throws NullPointerException on a null descriptor, which aborts
        // class initialization and leaves every field of this class unusable.
        parcelableNullableSerializer = new ParcelableSerializerWrapper(Objects.requireNonNull(parcelableClassSerializer.getDescriptor()), (byte) 0);

        parcelableListSerializer = new ParcelableSerializerWrapper(nonNull.getDescriptor(), (byte) 1);

        ClassSerializer parcelableListElement = new ClassSerializer(TypeRefs.classOf(Parcelable.class));
        parcelableNullableListSerializer = new ParcelableSerializerWrapper(Objects.requireNonNull(parcelableListElement.getDescriptor()), (byte) 1);

        e74 charSequenceBuiltin = CharSequenceSerializers.serializer;
        TypeRefs.classOf(CharSequence.class);
        charSequenceSerializer = new ParcelableSerializerWrapper(Objects.requireNonNull(charSequenceBuiltin.getDescriptor()), (byte) 0);

        e74 charSequenceClassSerializer = new ClassSerializer(TypeRefs.classOf(CharSequence.class));
        TypeRefs.classOf(CharSequence.class);
        charSequenceNullableSerializer = new ParcelableSerializerWrapper(Objects.requireNonNull(charSequenceClassSerializer.getDescriptor()), (byte) 0);

        // Unlike the other wrappers, this one takes CharSequenceSerializers.descriptor directly
        // instead of calling getDescriptor on a serializer.
        charSequenceListSerializer = new ParcelableSerializerWrapper(Objects.requireNonNull(CharSequenceSerializers.descriptor), (byte) 1);

        ClassSerializer charSequenceListElement = new ClassSerializer(TypeRefs.classOf(CharSequence.class));
        charSequenceNullableListSerializer = new ParcelableSerializerWrapper(Objects.requireNonNull(charSequenceListElement.getDescriptor()), (byte) 1);

        ListSerializerCompanion companion = ListSerializer.Companion;

        // The three list descriptors differ only in the element serializer: the builtin Parcelable
        // one, a plain ClassSerializer, and that ClassSerializer passed through qh2.u.
        parcelableArrayDescriptor = companion.serializer(nonNull).getDescriptor();

        parcelableNullableArrayDescriptor = companion.serializer(new ClassSerializer(TypeRefs.classOf(Parcelable.class))).getDescriptor();

        parcelableOptionalDescriptor = companion.serializer(qh2.u(new ClassSerializer(TypeRefs.classOf(Parcelable.class)))).getDescriptor();
    }
}
