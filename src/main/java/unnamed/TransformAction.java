/*
 * One-argument function whose classId picks one of three bodies, each using the captured
 * $animationSpeed. Case 0 parses a FlowMode name into a ve. The other two change a Transform's
 * rotation and offset or its alpha.
 */
package unnamed;

public final class TransformAction implements ObjectFunction {
    // Selects which body invoke runs.
    public final byte classId;
    public final float $animationSpeed;

    public TransformAction(float f, byte b) {
        this.classId = b;
        this.$animationSpeed = f;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                String str = (String) obj;
                str.getClass();
                // FlowMode.valueOf throws IllegalArgumentException for a name that matches no
                // constant.
                return new ve(FlowMode.valueOf(str), this.$animationSpeed);
            case 1:
                Transform transform = (Transform) obj;
                transform.getClass();
                // At speed 1 this rotates 180 degrees with no shift. At speed 0.5 it rotates 90
                // degrees and shifts left by half the bounds width.
                transform.rotate(this.$animationSpeed * 180.0f);
                transform.translateX((1.0f - this.$animationSpeed) * ((-1.0f) * (transform.bounds.width())));
                return s19.a;
            default:
                // Every classId other than 0 or 1 runs this alpha body.
                Transform transform2 = (Transform) obj;
                transform2.getClass();
                transform2.setAlpha(1.0f - tk6.j(0, this.$animationSpeed, 120));
                return s19.a;
        }
    }
}
