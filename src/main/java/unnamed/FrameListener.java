/*
 * Gives b and onUpdate empty default bodies, so implementers may override either.
 */
package unnamed;

public interface FrameListener extends x35, i02 {
    @Override
    default void b(long value) {
    }

    default void onUpdate(SelectionHandle handle) {
    }
}
