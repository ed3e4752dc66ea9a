package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * The element serializer of the list serializer SampleValueProvider kind 5 makes (its field a). Which
 * serializer it is is in no file (nothing else names lw0 and nothing in the files makes kind 5), so it is
 * written from that one use and holds none: kind 5 fails if it is ever made.
 */
public final class lw0 {
    public static final KSerializer a = null;

    private lw0() {
    }
}
