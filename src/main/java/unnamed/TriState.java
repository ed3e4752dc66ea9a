/*
 * Three states, Yes, No and NotInitialized, carrying no data.
 */
package unnamed;

public enum TriState {
    Yes,
    No,
    NotInitialized,
    ;

    TriState() {
    }
}
