package unnamed;

/**
 * The config NamedSingletonProvider creates once and hands out. It is in no file, and no file calls a
 * member of it, so it has none.
 */
public final class SecondaryConfig {
}
