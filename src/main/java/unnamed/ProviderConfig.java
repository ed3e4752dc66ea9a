package unnamed;

/**
 * The per-store configuration strings of ProviderConfigs (all blank in the files; what each one is for
 * is not in the files).
 */
public final class ProviderConfig {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;

    public ProviderConfig(String a, String b, String c, String d, String e, String f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
