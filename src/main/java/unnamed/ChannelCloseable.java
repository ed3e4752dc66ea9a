/*
 * Holds a source and a channel made by xm0.b(0, 7, null); close() sends s19.a into that channel.
 */
package unnamed;

public final class ChannelCloseable implements re8 {
    public final fe8 source;
    public final mo0 channel = xm0.b(0, 7, null);

    public ChannelCloseable(fe8 source) {
        this.source = source;
    }

    @Override
    public final void close() {
        this.channel.d(s19.a);
    }
}
