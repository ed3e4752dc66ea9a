/*
 * Pairs a name with two Metric instances, one named as given and one with " maximum" appended;
 * toString returns the bare name.
 */
package unnamed;

public final class NamedMetric implements ServiceConstants, InsetsKey {

    public final String name;
    public final Metric metric;
    public final Metric maximumMetric;

    public NamedMetric(String name) {
        this.name = name;
        this.metric = new Metric(name);
        this.maximumMetric = new Metric(name.concat(" maximum"));
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
