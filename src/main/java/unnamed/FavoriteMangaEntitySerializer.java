/*
 * Converts FavoriteMangaEntity to and from an encoded form through a six-element descriptor that
 * the static block builds once and every call shares. deserialize reads elements by index until it
 * gets -1 and records each index it read in a bit mask, which goes to the entity constructor with
 * the values. serialize always writes mangaId, collectionId and newChaptersCount. It writes id,
 * isFollowing and updateError only when composite.e(descriptor) is true or the value differs from
 * 0, true or ErrorType.NONE.
 */
package unnamed;

public final class FavoriteMangaEntitySerializer implements wc3 {
    public static final FavoriteMangaEntitySerializer INSTANCE;

    private static final if7 descriptor;

    static {
        FavoriteMangaEntitySerializer instance = new FavoriteMangaEntitySerializer();
        INSTANCE = instance;
        h86 serialDescriptor = new h86("com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity", instance, 6);
        // The flag is true only for id, isFollowing and updateError, the three elements that
        // serialize may leave out.
        serialDescriptor.k("id", true);
        serialDescriptor.k("mangaId", false);
        serialDescriptor.k("collectionId", false);
        serialDescriptor.k("newChaptersCount", false);
        serialDescriptor.k("isFollowing", true);
        serialDescriptor.k("updateError", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final e74[] childSerializers() {
        hb4[] lazySerializers = FavoriteMangaEntity.$childSerializers;
        // The array order must match descriptor indices 0 to 5. Element 5 takes its serializer
        // from the lazily created holder in FavoriteMangaEntity.$childSerializers.
        return new e74[]{kp4.a, kp4.a, f18.a, g04.a, uk0.a, (e74) lazySerializers[5].getValue()};
    }

    @Override
    public final Object deserialize(fw1 decoder) {
        if7 descriptor = FavoriteMangaEntitySerializer.descriptor;
        jc1 composite = decoder.c(descriptor);
        hb4[] lazySerializers = FavoriteMangaEntity.$childSerializers;
        // Bit i is set when element i is read. For example, input with only mangaId, collectionId
        // and newChaptersCount gives 2 | 4 | 8 = 14, which tells the constructor that id,
        // isFollowing and updateError were absent.
        int seenMask = 0;
        int newChaptersCount = 0;
        boolean isFollowing = false;
        ErrorType updateError = null;
        long id = 0L;
        long mangaId = 0L;
        String collectionId = null;
        int reading = 1;
        while (reading != 0) {
            int index = composite.i(descriptor);
            switch (index) {
                case -1: {
                    reading = 0;
                    break;
                }
                // Any index other than -1 and 0 to 5 goes to bn9.d, and null is returned if that
                // call comes back.
                default: {
                    bn9.d(index);
                    return null;
                }
                case 0: {
                    id = composite.F(descriptor, 0);
                    seenMask |= 1;
                    break;
                }
                case 1: {
                    mangaId = composite.F(descriptor, 1);
                    seenMask |= 2;
                    break;
                }
                case 2: {
                    collectionId = composite.m(descriptor, 2);
                    seenMask |= 4;
                    break;
                }
                case 3: {
                    newChaptersCount = composite.s(descriptor, 3);
                    seenMask |= 8;
                    break;
                }
                case 4: {
                    isFollowing = composite.A(descriptor, 4);
                    seenMask |= 16;
                    break;
                }
                case 5: {
                    // The value decoded so far is passed in as the previous value when element 5
                    // is read.
                    updateError = (ErrorType) composite.r(descriptor, 5, (e74) lazySerializers[5].getValue(), updateError);
                    seenMask |= 32;
                    break;
                }
            }
        }

        // The composite is closed after the loop and before the entity is built.
        composite.a(descriptor);
        return new FavoriteMangaEntity(seenMask, id, mangaId, collectionId, newChaptersCount, isFollowing, updateError);
    }

    @Override
    public final if7 getDescriptor() {
        return FavoriteMangaEntitySerializer.descriptor;
    }

    @Override
    public final void serialize(gj2 encoder, Object value) {
        FavoriteMangaEntity entity = (FavoriteMangaEntity) value;
        entity.getClass();
        long id = entity.id;
        if7 descriptor = FavoriteMangaEntitySerializer.descriptor;
        kc1 composite = encoder.c(descriptor);
        hb4[] lazySerializers = FavoriteMangaEntity.$childSerializers;
        // id is left out when it is 0 and composite.e(descriptor) is false.
        if (composite.e(descriptor) || id != 0L) {
            ((s24) composite).g0(descriptor, 0, id);
        }

        long mangaId = entity.mangaId;
        ErrorType updateError = entity.updateError;
        boolean isFollowing = entity.isFollowing;
        s24 output = (s24) composite;
        // These three elements are written unconditionally, matching their non-optional flags in
        // the descriptor.
        output.g0(descriptor, 1, mangaId);
        output.i0(descriptor, 2, entity.collectionId);
        output.f0(3, entity.newChaptersCount, descriptor);
        // isFollowing is written only when it is false, unless composite.e(descriptor) is true, so
        // an entry with isFollowing true usually omits element 4.
        if (composite.e(descriptor) || !isFollowing) {
            output.b0(descriptor, 4, isFollowing);
        }

        // updateError is omitted when it equals ErrorType.NONE, unless composite.e(descriptor) is
        // true.
        if (composite.e(descriptor) || updateError != ErrorType.NONE) {
            output.h0(descriptor, 5, (e74) lazySerializers[5].getValue(), updateError);
        }

        composite.a(descriptor);
    }
}
