package unnamed;

/** Whether the source account screen's source is signed in (AccountViewModel: a stored token). */
public enum AuthState {
    UNKNOWN,
    SIGNED_IN,
    SIGNED_OUT
}
