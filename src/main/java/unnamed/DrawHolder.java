package unnamed;

/**
 * A rounded bar drawn centred and scaled, in one color at an animated alpha (LambdaHandler kind 14).
 */
public final class DrawHolder {
    public final AnimatedValue scale;
    public final long color;
    public final AnimatedValue alpha;

    public DrawHolder(AnimatedValue scale, long color, AnimatedValue alpha) {
        this.scale = scale;
        this.color = color;
        this.alpha = alpha;
    }
}
