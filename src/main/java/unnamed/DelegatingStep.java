/*
 * On termination, takes the s3b in field i of the hab held as c, passes it to hab.m, then calls
 * its H0.
 */
package unnamed;

public abstract class DelegatingStep extends StepBase {

    public DelegatingStep(hab habVar) {
        super(habVar);
    }

    @Override
    public final void onTerminate() {
        s3b delegate = ((hab) this.c).i;
        hab.m(delegate);
        delegate.H0();
    }

}
