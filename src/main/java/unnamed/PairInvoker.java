/*
 * Holds two objects and a kind code. When invoke() receives a value, it passes both objects with
 * that value to the yads.rn0.a overload picked by kind, while a(Bitmap) hands the same pair and
 * the bitmap to yads.ur2.a.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.List;

public final class PairInvoker implements yads.ob3, yads.or2 {

    public final byte kind;
    public final Object first;
    public final Object second;

    public PairInvoker(Object index, Object request, byte pairing) {
        this.kind = pairing;
        this.first = index;
        this.second = request;
    }

    @Override
    public final void invoke(Object value) {
        switch (this.kind) {
            case 0 -> yads.rn0.a((yads.cf) first, (yads.ms0) second, (yads.ef) value);
            case 1 -> yads.rn0.a((yads.cf) first, (yads.pf0) second, (yads.ef) value);
            case 2 -> yads.rn0.a((yads.cf) first, (yads.o06) second, (yads.ef) value);
            case 3 -> yads.rn0.a((yads.cf) first, (yads.ul5) second, (yads.ef) value);
            // Every kind other than 0 to 3 lands here and expects second to be a List.
            default -> yads.rn0.a((yads.cf) first, (List) second, (yads.ef) value);
        }
    }

    public final void a(Bitmap bitmap) {
        yads.ur2.a((yads.pr2) first, (yads.ur2) second, bitmap);
    }
}
