// Stand-in for a DataStore internal (the update's handler type): not served here; only declared.
package unnamed;

public interface hf6 {
}
