/*
 * Immutable record of one text edit: its position, the removed and inserted text, packed selection
 * ranges, and whether the user made it. The constructor resolves defaulted arguments from a mask,
 * rejects edits with no text on either side, and classifies the edit as an insert, delete or
 * replace. getOrigin then uses that type and the two selections to tell where a deletion happened.
 */
package unnamed;

public final class TextEditChange {
  public final int position;
  public final String preText;
  public final String postText;
  public final long selectionStart;
  public final long selectionEnd;
  public final long timestamp;
  public final boolean fromUser;
  public final EditType type;

  public TextEditChange(
      int position,
      String preText,
      String postText,
      long selectionStart,
      long selectionEnd,
      long timestamp,
      boolean fromUser,
      int mask) {
    // bits of the mask select the defaults for timestamp and fromUser
    long resolvedTimestamp;
    // Mask value 32 replaces timestamp with the current wall-clock time, and 64 forces fromUser to
    // true; for example, mask 96 ignores both passed values.
    if ((mask & 32) != 0) {
      resolvedTimestamp = System.currentTimeMillis();
    } else {
      resolvedTimestamp = timestamp;
    }

    boolean resolvedFromUser;
    if ((mask & 64) != 0) {
      resolvedFromUser = true;
    } else {
      resolvedFromUser = fromUser;
    }

    this.position = position;
    this.preText = preText;
    this.postText = postText;
    this.selectionStart = selectionStart;
    this.selectionEnd = selectionEnd;
    this.timestamp = resolvedTimestamp;
    this.fromUser = resolvedFromUser;

    // An edit where both texts are empty is rejected. If the helper returns instead of throwing,
    // throw null raises NullPointerException; a null text also fails here, at length().
    if (this.preText.length() == 0 && this.postText.length() == 0) {
      ValidationHelper.failArgumentWithMessage("Either pre or post text must not be empty");
      throw null;
    }

    // An empty pre with post "ab" gives Insert, pre "a" with an empty post gives Delete, and two
    // non-empty texts give Replace.
    if (this.preText.length() == 0 && this.postText.length() > 0) {
      this.type = EditType.Insert;
    } else if (this.preText.length() > 0 && this.postText.length() == 0) {
      this.type = EditType.Delete;
    } else {
      this.type = EditType.Replace;
    }
  }

  /**
   * Only a deletion with a collapsed end selection can have a user origin; every other edit
   * returns NotByUser.
   */
  public final EditOrigin getOrigin() {
    if (this.type != EditType.Delete) {
      return EditOrigin.NotByUser;
    }
    long end = this.selectionEnd;
    if (!TextRangeUtils.isCollapsed(end)) {
      return EditOrigin.NotByUser;
    }
    long start = this.selectionStart;
    boolean startCollapsed = TextRangeUtils.isCollapsed(start);
    // the upper 32 bits of a packed range hold its start offset
    int startOffset = (int) (start >> 32);
    if (startCollapsed) {
      // When both selections are collapsed, a start offset of 5 against an end offset of 3 yields
      // Start, while 3 against 5, or equal offsets, yield End.
      return startOffset > (int) (end >> 32) ? EditOrigin.Start : EditOrigin.End;
    }
    // A non-collapsed start counts as Inner only when it begins at the end's offset and at
    // position; for example, start from 4, end at 4, position 4.
    return startOffset == (int) (end >> 32) && startOffset == this.position ? EditOrigin.Inner : EditOrigin.NotByUser;
  }
}
