package unnamed;

/** An event MainViewModel.handleEvent takes. */
public interface ScreenEvent {
}
