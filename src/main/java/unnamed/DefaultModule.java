package unnamed;

/**
 * A singleton that DefaultValueFactory kind 2 reads (to initialise it) and MultiLambdaFunction kind
 * 11 returns. No file calls a member of it and its body is in no file: a member-less type under the
 * name given.
 */
public final class DefaultModule {
    public static final DefaultModule INSTANCE = new DefaultModule();

    private DefaultModule() {
    }
}
