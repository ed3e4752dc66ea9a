/*
 * Base for read-only collections: every mutator throws UnsupportedOperationException, and toArray
 * is built on hooks that subclasses supply. These are an optional backing array with start and end
 * offsets, and copyIntoArray. When the caller's array is too small and a backing array exists,
 * that range is copied out directly. Otherwise a right-sized array of the caller's component type
 * is made, or the caller's own array is reused, and copyIntoArray fills it.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableIterator;
import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableCollectionBase extends AbstractCollection implements Serializable {
  public static final Object[] EMPTY_ARRAY = new Object[0];

  @Override
  public final boolean add(Object e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean remove(Object object) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(Collection newElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean removeAll(Collection oldElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean retainAll(Collection elementsToKeep) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object[] toArray() {
    // Starting from the shared empty array means any non-empty collection takes the too-small
    // branch and gets an exact-length array; an empty collection gets EMPTY_ARRAY itself back.
    return toArray(EMPTY_ARRAY);
  }

  @Override
  public final Object[] toArray(Object[] other) {
    Objects.requireNonNull(other);
    int size = size();
    Object[] result;
    if (other.length < size) {
      result = internalArray();
      if (result != null) {
        return Arrays.copyOfRange(
            result,
            internalArrayStart(),
            internalArrayEnd(),
            other.getClass());
      }
      // Allocate a new array of the same component type.
      if (other.length != 0) {
        // Truncating a non-empty caller array to length zero first means the next copyOf carries
        // over only its component type and none of the caller's elements.
        other = Arrays.copyOf(other, 0);
      }
      other = Arrays.copyOf(other, size);
    } else if (other.length > size) {
      // The slot just past the last element is nulled so the caller can find the end; for example,
      // 3 elements in a length-5 array leave index 3 null and index 4 untouched.
      other[size] = null;
    }
    copyIntoArray(other);
    return other;
  }

  /** Backing array of the elements, or null when there is none. */
  public Object[] internalArray() {
    // Returning null sends toArray down the copyIntoArray path, so a subclass that returns a
    // backing array must also override both offset methods.
    return null;
  }

  /** Start offset of the elements in the backing array. */
  public int internalArrayStart() {
    throw new UnsupportedOperationException();
  }

  /** End offset of the elements in the backing array. */
  public int internalArrayEnd() {
    throw new UnsupportedOperationException();
  }

  @Override
  public abstract boolean contains(Object target);

  @Override
  public final Spliterator spliterator() {
    // Spliterators.spliterator takes its iterator and size from this collection, so subclasses
    // only need iterator and size to be consistent.
    return Spliterators.spliterator(this, 1296);
  }

  public boolean isPartialView() {
    return true;
  }

  /** Copies the elements into the given array. */
  public abstract int copyIntoArray(Object[] dst);

  public abstract ImmutableList asList();

  public abstract UnmodifiableIterator readOnlyIterator();
}
