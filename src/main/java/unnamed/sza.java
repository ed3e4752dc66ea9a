/*
 * Message type whose single default instance is created when the class loads and passed with its
 * class to xrb.k. Its f method answers indexed operation requests with that default, a new
 * instance, a wya builder, a tub descriptor or a marker byte.
 */
package unnamed;

public final class sza extends xrb {
    private static final sza zzb = new sza();
    private int zzd;
    private pza zze;
    private a8b zzf;

    static {
        xrb.k(sza.class, zzb);
    }

    // Generated message operations, selected by index
    @Override
    public final Object f(int i) {
        // The index is shifted down by one. For example, i=1 gives 0 and returns byte 1, i=3
        // builds the tub, i=4 a new sza, i=5 a wya and i=6 the default, and any other i, including
        // 2, throws.
        int method = i - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            throw null;
                        }
                        return sza.zzb;
                    }
                    return new wya(sza.zzb);
                }
                return new sza();
            }
            Object[] objects = {"", "", ""};
            sza defaultInstance = sza.zzb;
            return new tub(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
