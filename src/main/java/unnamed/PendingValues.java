/*
 * Plain mutable holder for an object value, a count, visibility, alpha and scale.
 */
package unnamed;

public final class PendingValues {
    public Object value;
    public int count;
    public boolean visible;
    public float alpha;
    public float scale;
}
