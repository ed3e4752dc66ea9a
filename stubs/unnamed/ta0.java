// Stand-in for a DataStore internal (the update request CacheSizeInitializer.fetchWith takes): not served
// here. Only the member that kind reads: g, its pending entries.
package unnamed;

public final class ta0 {
    public Object g;
}
