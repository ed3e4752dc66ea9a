package unnamed;

import androidx.room.RoomOpenDelegate;

/**
 * Room's RoomOpenDelegate under the name MangaDatabase_Impl returns.
 */
public abstract class OpenDelegate extends RoomOpenDelegate {
    public OpenDelegate(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }
}
