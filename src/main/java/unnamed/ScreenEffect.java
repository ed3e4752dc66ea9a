package unnamed;

/** A one-off effect the account screen's view model (ScreenViewModel.sendEffect) sends. */
public interface ScreenEffect {
}
