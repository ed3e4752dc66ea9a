/*
 * Immutable holder of four long values with copy, equality and hashing. equals compares the fields
 * in order through ColorUtils.equalsLong and stops at the first mismatch.
 */
package unnamed;

public final class LongQuad {
  public final long first;
  public final long second;
  public final long third;
  public final long fourth;

  public LongQuad(long first,  long second,  long third,  long fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  // A value of 16 marks an unset argument; the current value is kept for it.
  public final LongQuad copy(long first,  long second,  long third,  long fourth) {
    // For example, copy(5, 16, 16, 16) on (1, 2, 3, 4) gives (5, 2, 3, 4), so copy cannot change a
    // field to 16.
    long _first = (first != 16 ? first : this.first);
    long _second = (second != 16 ? second : this.second);
    long _third = (third != 16 ? third : this.third);
    long _fourth = (fourth != 16 ? fourth : this.fourth);
    return new LongQuad(_first, _second, _third, _fourth);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return(true);
    }
    if (other == null || !(other instanceof LongQuad)) {
      return(false);
    }
    long otherFirst = ((LongQuad)other).first;
    int stable = ColorValue.stable;
    if (!(ColorUtils.equalsLong(first, otherFirst))) {
      return(false);
    }
    if (!(ColorUtils.equalsLong(second, ((LongQuad)other).second))) {
      return(false);
    }
    if (!(ColorUtils.equalsLong(third, ((LongQuad)other).third))) {
      return(false);
    }
    return(ColorUtils.equalsLong(fourth, ((LongQuad)other).fourth));
  }

  @Override
  public final int hashCode() {
    int stable = ColorValue.stable;
    // The hash starts from the first field's hash times 31, folds in the second and third fields
    // through ComposeError.combine with 31, and then adds the fourth field's hash without a
    // multiplier.
    int result = ComposeError.combine(ComposeError.combine(Long.hashCode(first) * 31, 31, second), 31, third);
    return(Long.hashCode(fourth) + result);
  }
}
