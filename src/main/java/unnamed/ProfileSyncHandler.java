/*
 * Handles each accepted WriterState by building an of6 from the stored scope and the value held
 * inside dependencies.holder, writing it through the state's writer, then flushing.
 */
package unnamed;

public final class ProfileSyncHandler implements EventSink {
    public final SyncDependencies dependencies;
    public final tc3 scope;

    public ProfileSyncHandler(SyncDependencies dependencies, tc3 scope) {
        this.dependencies = dependencies;
        this.scope = scope;
    }

    @Override
    public final void accept(WriterState state) {
        ez7 writer = state.writer;
        pf6 holderValue = (pf6) dependencies.holder.h;
        p06 inner = holderValue.value;
        tc3 currentScope = this.scope;
        writer.g(new of6(currentScope, inner));
        state.writer.flush();
    }
}
