package unnamed.authstate;

/**
 * The interface SignedIn implements (the first commit's AccountViewModel reads AuthState as an enum of
 * UNKNOWN, SIGNED_IN and SIGNED_OUT, built as unnamed.AuthState: another thing under the same name).
 * No file calls a member of this one, so it has none.
 */
public interface AuthState {
}
