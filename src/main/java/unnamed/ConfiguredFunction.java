/*
 * A composable callback that stores nine values at construction and, when invoked with a Composer,
 * passes all of them with that Composer to ConfigHelper.apply.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ConfiguredFunction implements SuspendFunction2 {
    public final boolean flagC;
    public final Supplier sourceD;
    public final Modifier targetE;
    public final boolean flagF;
    public final Emitter stateG;
    public final Handler handlerH;
    public final Listener listenerI;
    public final Policy policyJ;
    public final ExecutionContext contextK;

    public ConfiguredFunction(boolean flagC, Supplier sourceD, Modifier targetE, boolean flagF,
                              Emitter stateG, Handler handlerH, Listener listenerI,
                              Policy policyJ, ExecutionContext contextK,
                              int i) {
        this.flagC = flagC;
        this.sourceD = sourceD;
        this.targetE = targetE;
        this.flagF = flagF;
        this.stateG = stateG;
        this.handlerH = handlerH;
        this.listenerI = listenerI;
        this.policyJ = policyJ;
        this.contextK = contextK;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        ((Integer) changed).getClass();
        // The flags passed on come from Preconditions2.requireKey(385) rather than from the
        // changed argument.
        int changedInt = Preconditions2.requireKey(385);
        ConfigHelper.apply(this.flagC, this.sourceD, this.targetE, this.flagF, this.stateG, this.handlerH, this.listenerI, this.policyJ, this.contextK, composerValue, changedInt);
        return Unit.INSTANCE;
    }
}
