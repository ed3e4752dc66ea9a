/*
 * Adapts one-argument callbacks: each instance holds a target function and a kind code, and
 * invoke() converts the incoming value according to that code before calling the target. Most
 * codes wrap the value in an editor, filter or settings event object, call the target with it and
 * return the Unit held in s19.a. Code 6 forwards a field of a gesture node and returns the
 * target's Boolean. Codes 7 and 8 map the target's el2 result through io4.g, and any code outside
 * 0 to 28 throws.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

public final class ActionMapper implements ka3 {
    /**
     * Fixed at construction and read on every invoke() call; it selects the switch branch, so one
     * class serves many callback shapes, and a value outside 0 to 28 makes every call throw.
     */
    public final byte kind;
    /**
     * Receives the converted value; for codes 6, 7 and 8 its return value is also used, while for
     * the other codes it is ignored.
     */
    public final ka3 function;

    public ActionMapper(ka3 function, byte kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object invoke(Object o) {
        Unit unit = s19.a;
        ka3 function = this.function;
        switch (this.kind) {
            // In the String, SelectableItem and List branches the getClass() call throws
            // NullPointerException on a null argument before any event is built, and the cast
            // throws ClassCastException for a value of another type.
            case 0 -> {
                ((String) o).getClass();
                function.invoke(new EditorTextChanged((String) o));
                return unit;
            }
            case 1 -> {
                ((String) o).getClass();
                function.invoke(new EditorTextAdded((String) o));
                return unit;
            }
            case 2 -> {
                ((SelectableItem) o).getClass();
                function.invoke(new EditorItemToggled((SelectableItem) o));
                return unit;
            }
            case 3 -> {
                ((List) o).getClass();
                function.invoke(new EditorItemsChanged((List) o));
                return unit;
            }
            case 4 -> {
                ((String) o).getClass();
                function.invoke(new EditorTextSubmitted((String) o));
                return unit;
            }
            case 5 -> {
                // Boolean branches unbox the argument, so a null value throws NullPointerException
                // here as well.
                function.invoke(new EditorFlagChanged(((Boolean) o).booleanValue()));
                return unit;
            }
            case 6 -> {
                ux8 node = (ux8) o;
                Boolean handled;
                // Only an ld3 node is forwarded, passing its q field; any other ux8 node is
                // reported through ss9.e and yields null instead of a Boolean.
                if (node instanceof ld3 gestureNode) {
                    handled = ((Boolean) function.invoke(gestureNode.q)).booleanValue();
                } else {
                    ss9.e("Node is not a GestureNode instance");
                    handled = null;
                }
                return handled;
            }
            case 7 -> {
                p69 target = ((el2) function.invoke((sd5) o)).a();
                el2 result;
                // A null from a() gives fl2.d; otherwise the negated result of Q() goes to io4.g,
                // the opposite of code 8, which passes Q() unchanged.
                if (target == null) {
                    result = fl2.d;
                } else {
                    hl2 companion = el2.a;
                    result = io4.g(!target.Q());
                }
                return result;
            }
            case 8 -> {
                p69 target = ((el2) function.invoke((sd5) o)).a();
                el2 result;
                if (target == null) {
                    result = fl2.d;
                } else {
                    hl2 companion = el2.a;
                    result = io4.g(target.Q());
                }
                return result;
            }
            case 9 -> {
                ((String) o).getClass();
                function.invoke(new FilterTextChanged((String) o));
                return unit;
            }
            case 10 -> {
                ((SelectableItem) o).getClass();
                function.invoke(new FilterItemToggled((SelectableItem) o));
                return unit;
            }
            case 11 -> {
                ((List) o).getClass();
                function.invoke(new FilterItemsChanged((List) o));
                return unit;
            }
            case 12 -> {
                ((SelectableItem) o).getClass();
                function.invoke(new FilterItemRemoved((SelectableItem) o));
                return unit;
            }
            case 13 -> {
                function.invoke(new FilterFlagChanged(((Boolean) o).booleanValue()));
                return unit;
            }
            case 14 -> {
                ((String) o).getClass();
                function.invoke(new FilterTextSubmitted((String) o));
                return unit;
            }
            case 15 -> {
                function.invoke(new SettingsToggleChanged(((Boolean) o).booleanValue()));
                return unit;
            }
            case 16 -> {
                function.invoke(new SettingsSwitchChanged(((Boolean) o).booleanValue()));
                return unit;
            }
            case 17 -> {
                function.invoke(new SettingsCheckChanged(((Boolean) o).booleanValue()));
                return unit;
            }
            case 18 -> {
                function.invoke(new SettingsFlagChanged(((Boolean) o).booleanValue()));
                return unit;
            }
            case 19 -> {
                function.invoke(new SettingsOptionChanged(((Boolean) o).booleanValue()));
                return unit;
            }
            case 20 -> {
                function.invoke(new SettingsModeChanged(((Boolean) o).booleanValue()));
                return unit;
            }
            case 21 -> {
                // The Integer is used as a position in SettingsChoice.ENTRIES, so 0 selects the
                // first entry; code 28 does the same with SettingsVariant.ENTRIES.
                function.invoke(new SettingsChoiceChanged((SettingsChoice) SettingsChoice.ENTRIES.get(((Integer) o).intValue())));
                return unit;
            }
            case 22 -> {
                function.invoke(new SettingsStateChanged(((Boolean) o).booleanValue()));
                return unit;
            }
            case 23 -> {
                ((String) o).getClass();
                function.invoke(new SettingsTextChanged((String) o));
                return unit;
            }
            case 24 -> {
                ((SelectableItem) o).getClass();
                function.invoke(new SettingsItemToggled((SelectableItem) o));
                return unit;
            }
            case 25 -> {
                ((List) o).getClass();
                function.invoke(new SettingsItemsChanged((List) o));
                return unit;
            }
            case 26 -> {
                ((SelectableItem) o).getClass();
                function.invoke(new SettingsItemRemoved((SelectableItem) o));
                return unit;
            }
            case 27 -> {
                function.invoke(new SettingsEnabledChanged(((Boolean) o).booleanValue()));
                return unit;
            }
            case 28 -> {
                function.invoke(new SettingsVariantChanged((SettingsVariant) SettingsVariant.ENTRIES.get(((Integer) o).intValue())));
                return unit;
            }
            // Reached only for kind values outside 0 to 28; the Throwable that wr5.k builds from
            // the argument is thrown.
            default -> throw wr5.k(o);
        }
    }
}
