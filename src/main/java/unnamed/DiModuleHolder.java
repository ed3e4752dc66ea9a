package unnamed;

/**
 * Holds the app module; loading the class registers ResponseFetcher with the Factory kind.
 */
public abstract class DiModuleHolder {
    public static final i85 appModule;

    static {
        i85 module = new i85();
        xe6 options = new xe6((byte) 15);
        mr1 factory = new mr1((byte) 24);
        a18 scopeQualifier = g87.e;
        jr2 instanceFactory = lh9.h(new gh0(scopeQualifier, tu6.a(ResponseFetcher.class), null, factory, h84.Factory), module);
        uo0.B(new m84(module, instanceFactory), options);
        appModule = module;
    }
}
