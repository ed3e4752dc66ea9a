package unnamed;

/**
 * A route of three strings (the favourites' open-route intent passes one value for all three). Its
 * file is not in the sources; only the constructor is called.
 */
public final class TripleRoute {
    public final String first;
    public final String second;
    public final String third;

    public TripleRoute(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
