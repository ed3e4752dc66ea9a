package unnamed;

public final class TypefaceRequest {
    public final o63 fontFamily;
    public final l73 fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;

    public TypefaceRequest(o63 fontFamily, l73 fontWeight, int fontStyle, int fontSynthesis) {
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
        return s24.R(this.fontFamily, sz.fontFamily) && s24.R(this.fontWeight, sz.fontWeight) && this.fontStyle == sz.fontStyle && this.fontSynthesis == sz.fontSynthesis;
    }

    @Override
    public final int hashCode() {
        o63 a = this.fontFamily;
        return yb6.d(this.fontSynthesis, yb6.d(this.fontStyle, (((a == null ? 0 : a.hashCode()) * 31) + this.fontWeight.c) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        String str;
        int i = this.fontStyle;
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
        return "TypefaceRequest(fontFamily=" + this.fontFamily + ", fontWeight=" + this.fontWeight + ", fontStyle=" + str2 + ", fontSynthesis=" + str + ", resourceLoaderCacheKey=null)";
    }
}
