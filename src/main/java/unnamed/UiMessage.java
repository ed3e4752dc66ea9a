package unnamed;

/** A message the screens show (ResMessage: one string resource); MainViewModel keeps the shown one in its state. */
public interface UiMessage {
}
