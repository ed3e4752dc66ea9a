package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A merged no-argument callback: kind 2 unregisters a connectivity callback (ParseDocumentLambda),
 * kind 5 ends the splash reveal (ComposeHelpers.runSplashReveal, AnimatedLoaderView's listener).
 * Their bodies are in no file: invoke returns Unit.
 */
public final class yc7 implements Function0 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public yc7(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
