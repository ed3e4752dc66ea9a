/*
 * Immutable key for a typeface lookup built from a font family, weight, style and synthesis
 * setting. Equality and hashing both use all four fields, so two requests with equal parts match
 * as map keys. toString turns the style and synthesis ints into readable names.
 */
package unnamed;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public final class TypefaceRequest {
    public final FontFamily fontFamily;
    public final FontWeight fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;

    public TypefaceRequest(FontFamily fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypefaceRequest)) {
            return false;
        }
        TypefaceRequest sz = (TypefaceRequest) obj;
        // Family and weight go through s24.R, while style and synthesis are compared as plain
        // ints, so equal requests always agree on every field.
        return s24.R(this.fontFamily, sz.fontFamily) && s24.R(this.fontWeight, sz.fontWeight) && this.fontStyle == sz.fontStyle && this.fontSynthesis == sz.fontSynthesis;
    }

    @Override
    public final int hashCode() {
        FontFamily a = this.fontFamily;
        // A null family adds 0, and the weight adds its numeric value rather than the FontWeight
        // object's own hash, so equal weights hash alike.
        return yb6.d(this.fontSynthesis, yb6.d(this.fontStyle, (((a == null ? 0 : a.hashCode()) * 31) + this.fontWeight.getWeight()) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        String str;
        int i = this.fontStyle;
        // Only 0 and 1 have names here; any other style, such as 5, prints "Invalid".
        String str2 = i == 0 ? "Normal" : i == 1 ? "Italic" : "Invalid";
        int i2 = this.fontSynthesis;
        if (i2 == 0) {
            str = "None";
        } else if (i2 == 1) {
            str = "Weight";
        } else if (i2 == 2) {
            str = "Style";
        } else if (i2 == 65535) {
            str = "All";
        } else {
            str = "Invalid";
        }
        // resourceLoaderCacheKey is not a field of this class and is always printed as null.
        return "TypefaceRequest(fontFamily=" + this.fontFamily + ", fontWeight=" + this.fontWeight + ", fontStyle=" + str2 + ", fontSynthesis=" + str + ", resourceLoaderCacheKey=null)";
    }
}
