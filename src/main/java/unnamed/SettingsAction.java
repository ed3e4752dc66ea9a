package unnamed;

/** What the More screen asks its view model (SettingsActionHandler kind 2 handles each kind). */
public interface SettingsAction {
}
