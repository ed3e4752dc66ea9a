package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * A boolean a lambda shares with its caller (Kotlin's Ref.BooleanRef under the merged code's name),
 * read and set as value. The merged users also keep a connectivity loss seen (wasLost) and a Compose
 * state the flag is written to (state); the kind constructor makes the shared instance of
 * MultiPurposeHolder.ONE_HOLDER.
 */
public final class FlagHolder {
    public final byte kind;
    public boolean value;
    public boolean wasLost;
    public MutableState state;

    public FlagHolder() {
        this((byte) 0);
    }

    public FlagHolder(byte kind) {
        this.kind = kind;
    }
}
