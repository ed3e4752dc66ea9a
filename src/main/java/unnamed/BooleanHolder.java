package unnamed;

/**
 * A boolean a lambda shares with its caller, read and set as value (Kotlin's Ref.BooleanRef, whose
 * field is named element, under the name and field the merged code uses).
 */
public final class BooleanHolder {
    public boolean value;
}
