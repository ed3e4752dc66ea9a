/*
 * Returns the Random held by a LazyValue built with kind 2, cast from its get result.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends RandomBase {
  public final LazyValue lazyRandom = new LazyValue((byte)2);

  @Override
  public final Random getRandom() {
    Object o = lazyRandom.get();
    return (Random)(o);
  }
}
