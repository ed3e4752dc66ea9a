package unnamed;

public final class ParameterizedEntry extends BaseEntry {

  /**
   * @param owner the entry's owner.
   */
  public ParameterizedEntry(EntryOwner owner, Class type, Object value) {
    // Passes owner, type and value to BaseEntry unchanged.
    super(owner, type, value);
  }

}
