package unnamed;

/**
 * A command to the reader. MoveToPage (go to one page) is the only kind in the files; whatever
 * sends or handles reader commands is in no file, so the type has no members.
 */
public interface ReaderCommand {
}
