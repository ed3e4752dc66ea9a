/*
 * yads.n00 whose a method hands the held yads.ps2 to yads.tj0.a on each call.
 */
package unnamed;

public final class ResourceReleaser implements yads.n00 {
    public final yads.ps2 resource;

    public ResourceReleaser(yads.ps2 resource) {
        this.resource = resource;
    }

    public final void a() {
        yads.tj0.a(this.resource);
    }
}
