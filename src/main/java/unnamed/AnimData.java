/*
 * Pairs an Animatable with a size value and gives the pair value equality: the same Animatable
 * object by reference, and sizes that ConstraintsHolder.sizeEquals accepts as equal.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;

public final class AnimData {
    public final Animatable anim;
    /**
     * This field is not final, and hashCode reads it, so changing it while the instance is in a
     * hash-based collection leaves the instance in the wrong bucket.
     */
    public long startSize;

    public AnimData(Animatable anim, long startSize) {
        this.anim = anim;
        this.startSize = startSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimData)) {
            return false;
        }

        AnimData other = (AnimData) obj;
        if (this.anim != other.anim) {
            return false;
        }

        long a = this.startSize;
        long b = other.startSize;
        if (!ConstraintsHolder.sizeEquals(a, b)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = anim.hashCode() * 31;
        result = result + Long.hashCode(startSize);
        return result;
    }

    @Override
    public final String toString() {
        String sizeText = ConstraintsHolder.formatSize(startSize);
        return "AnimData(anim=" + anim + ", startSize=" + sizeText + ")";
    }
}
