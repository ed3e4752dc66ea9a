/*
 * Drawing interface whose methods take coordinates, angles, matrices, uj paths, oi images and an
 * m65 paint. The static helper s passes an lt6 rectangle's fields a, b, c and d to m with clip op
 * 1, after a null check on the canvas.
 */
package unnamed;

public interface au0 {
    static void s(au0 canvas, lt6 rect) {
        canvas.getClass();
        canvas.m(rect.a, rect.b, rect.c, rect.d, 1);
    }

    void a(float x, float y);

    void b(float degrees);

    void c(uj path, int clipOp);

    void d();

    void e();

    void f(float left, float top, float right, float bottom, float radiusX, float radiusY, m65 paint);

    void g(float[] matrix);

    void h(float radius, long center, m65 paint);

    void i(float left, float top, float right, float bottom, m65 paint);

    void j(uj path, m65 paint);

    void k(oi image, long srcOffset, long srcSize, long dstSize, m65 paint);

    void l(long start, long end, m65 paint);

    void m(float left, float top, float right, float bottom, int clipOp);

    void n(float x, float y);

    void o(oi image, m65 paint);

    void p();

    void q(lt6 bounds, m65 paint);

    void r(float left, float top, float right, float bottom, float startAngle, float sweepAngle, m65 paint);

    void t();
}
