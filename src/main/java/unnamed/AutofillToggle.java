/*
 * Exposes a toggle control to accessibility and autofill. The superclass gets a ToggleCallback
 * built from the listener and the initial state. applySemantics publishes the on/off state, the
 * toggle role, an autofill toggle value and a click action.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class AutofillToggle extends CompoundControl {
    public boolean checked;
    public ObjectFunction checkedListener;
    public final NodeCallback autofillNode;

    public AutofillToggle(boolean checked, InteractionSourceRef interactionSource, boolean isFocusableInTouchMode, boolean enabled, ControlRole shape, ObjectFunction checkedListener) {
        super(interactionSource, null, isFocusableInTouchMode, enabled, null, shape, new ToggleCallback(checkedListener, checked, (byte) 1));
        this.checked = checked;
        this.checkedListener = checkedListener;
        this.autofillNode = new NodeCallback(this, (byte) 17);
    }

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        // Both the toggleable state and the autofill value are read from the checked field at call
        // time, so the two always agree.
        SemanticsSetters.setToggleableState(receiver, checked ? ToggleState.On : ToggleState.Off);
        SemanticsSetters.setRole(receiver, Roles.toggleRole);
        SemanticsSetters.setAutofillData(receiver, new AutofillData(AutofillValue.forToggle(checked)));
        SemanticsSetters.setClickAction(receiver, new SemanticsAction(receiver, (byte) 1));
    }
}
