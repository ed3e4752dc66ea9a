/*
 * Wraps a yads.p86 value as an ia3 action that passes it to one of two static helpers of p86 and
 * returns that helper's result.
 */
package unnamed;

public final class SourceInvoker implements ia3 {
    public final yads.p86 source;
    public final byte type;

    public SourceInvoker(yads.p86 genericCommandType, byte b) {
        this.type = b;
        this.source = genericCommandType;
    }

    @Override
    public final Object invoke() {
        byte b = this.type;
        yads.p86 genericCommandType = this.source;
        // Tag 0 calls p86.b; every other tag, negatives included, calls p86.a.
        switch (b) {
            case 0:
                return yads.p86.b(genericCommandType);
            default:
                return yads.p86.a(genericCommandType);
        }
    }
}
