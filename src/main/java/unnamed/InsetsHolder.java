package unnamed;

/**
 * Receiver of LambdaHandler kind 9.
 */
public final class InsetsHolder {
    public final InsetsHost host;

    public InsetsHolder(InsetsHost host) {
        this.host = host;
    }
}
