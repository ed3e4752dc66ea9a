/*
 * Applies one of two functions, chosen by kind, to the input and the captured object. Kind 0
 * returns a copy of a captured p70 whose nested s70 has its fourth field replaced by the input
 * lm1, rebuilt through the o70 and q70 builders. Any other kind passes the captured nu9 and the
 * input to yads.vc3.a.
 */
package unnamed;

import java.util.List;
import java.util.function.Function;

public final class ResultMapper implements Function {
    public final byte kind;
    public final Object captured;

    public ResultMapper(Object obj, byte b) {
        this.kind = b;
        this.captured = obj;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        byte b = this.kind;
        Object obj2 = this.captured;
        switch (b) {
            case 0:
                // Rebuilds the captured value with the given part swapped in.
                p70 source = (p70) obj2;
                lm1 replacement = (lm1) obj;
                o70 builder = source.a();
                r70 inner = source.c;
                q70 innerBuilder = inner.a();
                s70 current = inner.a;
                List items = current.a;
                u70 part = current.b;
                gm1 detail = current.c;
                v70 extra = current.e;
                List binaries = current.f;
                p70 result;
                // A null binaries list stops the rebuild: ss9.e receives what a71.f builds from
                // the prefix and the " binaries" note, and the function returns null instead of a
                // p70.
                if (binaries == null) {
                    StringBuilder missing = new StringBuilder();
                    if (binaries == null) {
                        missing.append(" binaries");
                    }
                    ss9.e(a71.f("Missing required properties:", missing));
                    result = null;
                } else {
                    // Every field except the fourth is copied from current in its existing
                    // position. builder.c then takes the r70 that innerBuilder builds, and
                    // builder.a() produces the result.
                    innerBuilder.a = new s70(items, part, detail, replacement, extra, binaries);
                    builder.c = innerBuilder.a();
                    result = builder.a();
                }
                return result;
            default:
                return yads.vc3.a((nu9) obj2, obj);
        }
    }
}
