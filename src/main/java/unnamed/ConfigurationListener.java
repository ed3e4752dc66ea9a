/*
 * Reacts to one of four kinds of value, chosen by id, by turning one WindowController flag off,
 * and only while isEnabled returns true: a Configuration clears expanded, an Integer equal to 80
 * clears docked, a VisibilityEvent clears showing and a FocusEvent clears animating. Whatever the
 * incoming value holds, the flag is always set to false.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationListener implements ValueConsumer {
    public final byte id;
    public final WindowController controller;

    public ConfigurationListener(WindowController windowController, byte id) {
        this.id = id;
        this.controller = windowController;
    }

    @Override
    public final void accept(Object obj) {
        byte b = this.id;
        WindowController windowController = this.controller;
        // Any id outside 0 to 2 takes the FocusEvent branch, where an input of another type raises
        // ClassCastException.
        switch (b) {
            case 0:
                Configuration configuration = (Configuration) obj;
                if (windowController.isEnabled()) {
                    windowController.setExpanded(false);
                    return;
                }
                return;
            case 1:
                Integer gravity = (Integer) obj;
                if (windowController.isEnabled() && gravity.intValue() == 80) {
                    windowController.setDocked(false);
                    return;
                }
                return;
            case 2:
                VisibilityEvent visibilityEvent = (VisibilityEvent) obj;
                if (windowController.isEnabled()) {
                    boolean visible = visibilityEvent.value;
                    windowController.setShowing(false);
                    return;
                }
                return;
            default:
                FocusEvent focusEvent = (FocusEvent) obj;
                if (windowController.isEnabled()) {
                    boolean focused = focusEvent.value;
                    windowController.setAnimating(false);
                    return;
                }
                return;
        }
    }
}
