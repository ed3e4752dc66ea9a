/*
 * Result type with no state whose string form is always Failed.
 */
package unnamed;

public class FailedResult {
    @Override
    public String toString() {
        return "Failed";
    }
}
