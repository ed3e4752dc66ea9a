/*
 * Callback that receives a fling's horizontal and vertical velocities and answers a boolean.
 */
package unnamed;

public abstract class FlingListener {
   public abstract boolean onFling(int velocityX, int velocityY);
}
