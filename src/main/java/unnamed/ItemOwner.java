package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Receiver of LambdaHandler kind 19 (an ItemHandler of kind 5 per item) and owner of a ReflowAction.
 */
public interface ItemOwner {
    /** The item's label, as NavigationBarItems.NavigationTab shows it under the tab. */
    String getLabel(Composer composer);
}
