/*
 * Immutable value of scale, offset and alpha with value-based equality, hashing and text.
 */
package unnamed;

public final class PageTransform {
    public final float scale;
    public final float offset;
    public final float alpha;

    public PageTransform(float scale, float offset, float alpha) {
        this.scale = scale;
        this.offset = offset;
        this.alpha = alpha;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageTransform)) {
            return false;
        }
        PageTransform pageTransform = (PageTransform) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(this.scale, pageTransform.scale) == 0 && Float.compare(this.offset, pageTransform.offset) == 0 && Float.compare(this.alpha, pageTransform.alpha) == 0;
    }

    public final int hashCode() {
        // Float.hashCode agrees with Float.compare on NaN and signed zero, so equal transforms
        // feed equal inputs to the hash.
        return Float.hashCode(this.alpha) + a71.b(Float.hashCode(this.scale) * 31, this.offset, 31);
    }

    public final String toString() {
        StringBuilder builder = a71.i("PageTransform(scale=", this.scale, "", this.offset, "");
        builder.append(this.alpha);
        builder.append(")");
        return builder.toString();
    }
}
