package unnamed;

/** An action on a list entry, handed to {@link EntryActions}; its members are in no file. */
public interface EntryAction {
}
