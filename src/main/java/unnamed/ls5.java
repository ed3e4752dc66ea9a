package unnamed;

/**
 * compose-foundation's Orientation (gestures) under the name the callers use; Java can't alias or
 * extend an enum, so the two constants the callers name are written here.
 */
public enum ls5 {
    Vertical,
    Horizontal
}
