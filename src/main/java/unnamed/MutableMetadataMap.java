/*
 * Keeps metadata as key-value pairs in one flat array, key at slot 2i and value at 2i+1, with size
 * counting pairs rather than slots. Lookups scan from the front, so when a repeatable key is
 * stored several times get returns its earliest value.
 */
package unnamed;

import java.util.Arrays;

public final class MutableMetadataMap extends MetadataBase {
  public int size;
  public Object[] entries;

  @Override
  public final int size() {
    return size;
  }

  @Override
  public final LogMetadataKey keyAt(int index) {
    if (index < size) {
      // Pair 2 lives at slots 4 and 5, so its key is read from slot 4.
      return (LogMetadataKey) entries[index << 1];
    }
    Checks.fail();
    return null;
  }

  @Override
  public final Object valueAt(int index) {
    if (index < size) {
      return entries[(index << 1) + 1];
    }
    Checks.fail();
    return null;
  }

  @Override
  public final Object get(LogMetadataKey key) {
    int index = indexOf(key);
    if (index != -1) {
      Object value = entries[(index << 1) + 1];
      // The value is cast to the key's declared type, throwing ClassCastException when it does not
      // fit.
      return key.valueType.cast(value);
    }
    return null;
  }

  public final void put(LogMetadataKey key, Object value) {
    int index;
    // Repeatable keys always append; others replace an existing value.
    if (key.canRepeat || (index = indexOf(key)) == -1) {
      int newSize = size + 1;
      Object[] entries = this.entries;
      int oldArrayCapacity = entries.length;
      // Grows by doubling: with 4 pairs in 8 slots, a fifth pair needs 10 slots, so the array
      // becomes 16 long.
      if ((newSize << 1) > oldArrayCapacity) {
        entries = Arrays.copyOf(entries, oldArrayCapacity << 1);
        this.entries = entries;
      }
      int keyIndex = size << 1;
      entries[keyIndex] = key;
      entries[keyIndex + 1] = value;
      size = newSize;
    } else {
      entries[(index << 1) + 1] = value;
    }
  }

  public final int indexOf(LogMetadataKey key) {
    for (int i = 0; i < size; i++) {
      if (entries[i << 1].equals(key)) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("Metadata{");
    for (int i = 0; i < size; i++) {
      builder.append(" '").append(keyAt(i)).append("': ").append(valueAt(i));
    }
    builder.append(" }");
    return builder.toString();
  }
}
