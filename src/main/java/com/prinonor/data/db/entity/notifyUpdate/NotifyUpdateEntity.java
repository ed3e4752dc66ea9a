/*
 * Immutable value holding a row id, a manga id and a count of new chapters, with equality, hashing
 * and a string form that all cover the three fields.
 */
package com.prinonor.data.db.entity.notifyUpdate;

public final class NotifyUpdateEntity {

    public final long id;

    public final long mangaId;

    public final int newChaptersCount;

    public NotifyUpdateEntity(long id, long mangaId, int newChaptersCount) {
        this.id = id;
        this.mangaId = mangaId;
        this.newChaptersCount = newChaptersCount;
    }

    @Override
    public final String toString() {
        return "NotifyUpdateEntity(id=" + id +
                ", mangaId=" + mangaId +
                ", newChaptersCount=" + newChaptersCount +
                ')';
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so equal objects hash alike;
        // e.g. id 1, mangaId 2, count 3 gives (1*31+2)*31+3 = 1026.
        return ((Long.hashCode(id) * 31 + Long.hashCode(mangaId)) * 31 +
                Integer.hashCode(newChaptersCount));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false without touching
        // any field.
        if (!(obj instanceof NotifyUpdateEntity)) {
            return false;
        }
        NotifyUpdateEntity notifyUpdateEntity = (NotifyUpdateEntity) obj;
        if (id != notifyUpdateEntity.id) {
            return false;
        }
        if (mangaId != notifyUpdateEntity.mangaId) {
            return false;
        }
        if (newChaptersCount != notifyUpdateEntity.newChaptersCount) {
            return false;
        }
        return true;
    }
}
