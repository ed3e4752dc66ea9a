/*
 * Immutable record that pairs a row id and a manga id with a boolean state, and is compared,
 * hashed and printed by all three fields.
 */
package com.prinonor.data.db.entity.tinderRecent;

public final class TinderRecentEntity {

    public final long id;
    public final long mangaId;
    public final boolean state;

    public TinderRecentEntity(long id, long mangaId, boolean state) {
        this.id = id;
        this.mangaId = mangaId;
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TinderRecentEntity)) {
            return false;
        }
        TinderRecentEntity tinderRecentEntity = (TinderRecentEntity) obj;
        // Equality needs all three fields to match, so the same manga with a different state is a
        // different record.
        return this.id == tinderRecentEntity.id && this.mangaId == tinderRecentEntity.mangaId && this.state == tinderRecentEntity.state;
    }

    @Override
    public final int hashCode() {
        // Combines id, then mangaId, then state with multiplier 31. For example, id 1, mangaId 2
        // and state true give (1*31+2)*31+1231 = 2254, since Boolean.hashCode(true) is 1231.
        return Boolean.hashCode(this.state) + (Long.hashCode(this.id) * 31 + Long.hashCode(this.mangaId)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TinderRecentEntity(id=");
        sb.append(this.id);
        sb.append(", mangaId=");
        sb.append(this.mangaId);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(")");
        return sb.toString();
    }
}
