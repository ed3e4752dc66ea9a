/*
 * Immutable row of per-manga reader settings: a row id, the manga id it belongs to, six boolean
 * flags and a float br. equals, hashCode and toString each cover all nine fields, so two rows
 * match only when every setting matches, including the row id.
 */
package com.prinonor.data.db.entity.mangaPreference;

public final class MangaPreferenceEntity {

    public final long id;
    public final long mangaId;
    public final boolean webtoon;
    public final boolean reversed;
    public final boolean customBR;
    public final boolean tapSwap;
    public final boolean volumeSwap;
    public final boolean volumeSwapInvert;
    public final float br;

    public MangaPreferenceEntity(long id, long mangaId, boolean webtoon, boolean reversed, boolean customBR, boolean tapSwap, boolean volumeSwap, boolean volumeSwapInvert, float br) {
        this.id = id;
        this.mangaId = mangaId;
        this.webtoon = webtoon;
        this.reversed = reversed;
        this.customBR = customBR;
        this.tapSwap = tapSwap;
        this.volumeSwap = volumeSwap;
        this.volumeSwapInvert = volumeSwapInvert;
        this.br = br;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MangaPreferenceEntity)) {
            return false;
        }
        MangaPreferenceEntity mangaPreferenceEntity = (MangaPreferenceEntity) obj;
        // br goes through Float.compare, so NaN equals NaN and 0.0f differs from -0.0f. This
        // matches Float.hashCode below and keeps equal objects hashing alike.
        return this.id == mangaPreferenceEntity.id && this.mangaId == mangaPreferenceEntity.mangaId && this.webtoon == mangaPreferenceEntity.webtoon && this.reversed == mangaPreferenceEntity.reversed && this.customBR == mangaPreferenceEntity.customBR && this.tapSwap == mangaPreferenceEntity.tapSwap && this.volumeSwap == mangaPreferenceEntity.volumeSwap && this.volumeSwapInvert == mangaPreferenceEntity.volumeSwapInvert && Float.compare(this.br, mangaPreferenceEntity.br) == 0;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash in
        // declaration order. Long.hashCode folds the high and low 32 bits with XOR, and
        // Boolean.hashCode yields 1231 for true and 1237 for false.
        int result = Long.hashCode(this.id);
        result = result * 31 + Long.hashCode(this.mangaId);
        result = result * 31 + Boolean.hashCode(this.webtoon);
        result = result * 31 + Boolean.hashCode(this.reversed);
        result = result * 31 + Boolean.hashCode(this.customBR);
        result = result * 31 + Boolean.hashCode(this.tapSwap);
        result = result * 31 + Boolean.hashCode(this.volumeSwap);
        result = result * 31 + Boolean.hashCode(this.volumeSwapInvert);
        // Float.hashCode works from the float's bit pattern, the same view Float.compare takes in
        // equals.
        result = result * 31 + Float.hashCode(this.br);
        return result;
    }

    @Override
    public final String toString() {
        // Output lists the fields in declaration order, for example MangaPreferenceEntity(id=1,
        // mangaId=2, webtoon=false, ...).
        StringBuilder sb = new StringBuilder("MangaPreferenceEntity(id=");
        sb.append(this.id);
        sb.append(", mangaId=");
        sb.append(this.mangaId);
        sb.append(", webtoon=");
        sb.append(this.webtoon);
        sb.append(", reversed=");
        sb.append(this.reversed);
        sb.append(", customBR=");
        sb.append(this.customBR);
        sb.append(", tapSwap=");
        sb.append(this.tapSwap);
        sb.append(", volumeSwap=");
        sb.append(this.volumeSwap);
        sb.append(", volumeSwapInvert=");
        sb.append(this.volumeSwapInvert);
        sb.append(", br=");
        sb.append(this.br);
        sb.append(")");
        return sb.toString();
    }
}
