/*
 * Does nothing unless it is still held in its d1's c field; then d1.f runs only if n1.i.p returns
 * true.
 */
package unnamed;

public final class t0 implements Runnable {
    public final d1 c;
    public final yj4 d;

    public t0(d1 c, yj4 d) {
        this.c = c;
        this.d = d;
    }

    @Override
    public final void run() {
        if (this.c.c == this) {
            Object value = d1.i(this.d);
            if (n1.i.p(this.c, this, value)) {
                d1.f(this.c, false);
            }
        }
    }
}
