package unnamed;

import kotlinx.serialization.internal.IntSerializer;

/**
 * kotlinx.serialization's Int serializer under the name the callers use (FirestoreReportSerializer's
 * availableChapters element; DefaultValueFactory's list element).
 */
public final class ModeHolder {
    public static final IntSerializer INSTANCE = IntSerializer.INSTANCE;

    private ModeHolder() {
    }
}
