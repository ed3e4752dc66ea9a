/*
 * Captures the arguments of one of five composable calls so that call can be made again later with
 * a new Composer. Each constructor fixes kind and spreads its arguments over a Modifier, an
 * enabled flag, five generic Object slots and an int of changed flags. invoke reads kind, casts
 * the slots back to the types that kind stored, and calls ItemSlotContent, JsonUtils, SwitchUtils,
 * DropdownUtils or ListContent with the composer taken from its first argument. Every branch
 * returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class CompositionCall implements SuspendFunction2 {
    /**
     * Set only by the constructor, to a value from 0 to 4; it picks the branch in invoke and fixes
     * how the five Object slots are cast.
     */
    public final byte kind;
    /**
     * The slot meanings differ per kind: second holds a ChipState for kind 0 but a ThemeSpec for
     * kind 1, so a constructor and its invoke branch must agree on slot order.
     */
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Modifier scope;
    public final boolean enabled;
    /**
     * Changed-flag bits captured from the original call; invoke sets bit 0 on them before each
     * call.
     */
    public final int flags;

    /**
     * Kind 0: arguments of ItemSlotContent.renderItemSlot, with the ThemeHolder kept in fifth.
     */
    public CompositionCall(ChipState field0, Supplier field1, ItemSpec field2, ItemSpec field3, Modifier scope, boolean enabled, ThemeHolder field6, int field7) {
        kind = 0;
        this.second = field0;
        this.first = field1;
        this.third = field2;
        this.fourth = field3;
        this.scope = scope;
        this.enabled = enabled;
        this.fifth = field6;
        this.flags = field7;
    }

    /**
     * Kind 1: arguments of JsonUtils.ThemedContent, with the SuspendFunction2 content kept in
     * fifth.
     */
    public CompositionCall(Modifier scope, Supplier field1, boolean enabled, ThemeSpec field3, LongQuad field4, Applier field5, SuspendFunction2 field6, int field7) {
        kind = 1;
        this.scope = scope;
        this.first = field1;
        this.enabled = enabled;
        this.second = field3;
        this.third = field4;
        this.fourth = field5;
        this.fifth = field6;
        this.flags = field7;
    }

    /**
     * Kind 2: arguments of SwitchUtils.toggle, with the SwitchState kept in second.
     */
    public CompositionCall(boolean enabled, Supplier field1, Modifier scope, SwitchState field3, SwitchColors field4, ComposableFunction3 field5, ComposableLambda field6, int field7) {
        kind = 2;
        this.enabled = enabled;
        this.first = field1;
        this.scope = scope;
        this.second = field3;
        this.third = field4;
        this.fourth = field5;
        this.fifth = field6;
        this.flags = field7;
    }

    /**
     * Kind 3: arguments of DropdownUtils.Dropdown; the ItemSlot goes into first and the
     * DropdownState into second.
     */
    public CompositionCall(DropdownState field0, Modifier scope, boolean enabled, ItemSlot field3, Applier field4, ComposableLambda field5, ComposableLambda field6, int field7) {
        kind = 3;
        this.second = field0;
        this.scope = scope;
        this.enabled = enabled;
        this.first = field3;
        this.third = field4;
        this.fourth = field5;
        this.fifth = field6;
        this.flags = field7;
    }

    /**
     * Kind 4: arguments of ListContent.show; the first Supplier goes into first and the second
     * into fifth, while ContentAccess sits in third.
     */
    public CompositionCall(ListHolder field0, ContentAccess field1, boolean enabled, ObjectFunction field3, Supplier field4, Supplier field5, Modifier scope, int field7) {
        kind = 4;
        this.second = field0;
        this.third = field1;
        this.enabled = enabled;
        this.fourth = field3;
        this.first = field4;
        this.fifth = field5;
        this.scope = scope;
        this.flags = field7;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Object unit = Unit.INSTANCE;
        Object fifthValue = fifth;
        Object firstValue = first;
        Object fourthValue = fourth;
        Object thirdValue = third;
        Object secondValue = second;
        int flagsValue = flags;
        Composer composer;
        switch (kind) {
            case 0:
                ChipState chipState = (ChipState) secondValue;
                Supplier chipAction = (Supplier) firstValue;
                ItemSpec leadingSpec = (ItemSpec) thirdValue;
                ItemSpec trailingSpec = (ItemSpec) fourthValue;
                ThemeHolder themeHolder = (ThemeHolder) fifthValue;
                composer = (Composer) composerArg;
                int chipChanged = ((Integer) changedArg).intValue();

                // Stored flags with bit 0 set, for example 6 becomes 7, then passed through
                // ComposeHelper.updateChangedFlags.
                chipChanged = flagsValue | 1;
                ItemSlotContent.renderItemSlot(chipState, chipAction, leadingSpec, trailingSpec, scope, enabled, themeHolder, composer, ComposeHelper.updateChangedFlags(chipChanged));
                return unit;
            case 1:
                Supplier themedAction = (Supplier) firstValue;
                ThemeSpec themeSpec = (ThemeSpec) secondValue;
                LongQuad longQuad = (LongQuad) thirdValue;
                composer = (Composer) composerArg;
                boolean themedEnabled = enabled;
                Modifier themedScope = scope;
                Applier themedApplier = (Applier) fourthValue;
                SuspendFunction2 themedContent = (SuspendFunction2) fifthValue;
                int themedChanged = ((Integer) changedArg).intValue();

                themedChanged = flagsValue | 1;
                JsonUtils.ThemedContent(themedScope, themedAction, themedEnabled, themeSpec, longQuad, themedApplier, themedContent, composer, ComposeHelper.updateChangedFlags(themedChanged));
                return unit;
            case 2:
                Supplier switchAction = (Supplier) firstValue;
                SwitchState switchState = (SwitchState) secondValue;
                SwitchColors switchColors = (SwitchColors) thirdValue;
                composer = (Composer) composerArg;
                boolean switchEnabled = enabled;
                Modifier switchScope = scope;
                ComposableFunction3 switchFunction = (ComposableFunction3) fourthValue;
                ComposableLambda switchContent = (ComposableLambda) fifthValue;
                int switchChanged = ((Integer) changedArg).intValue();

                switchChanged = flagsValue | 1;
                SwitchUtils.toggle(switchEnabled, switchAction, switchScope, switchState, switchColors, switchFunction, switchContent, composer, ComposeHelper.updateChangedFlags(switchChanged));
                return unit;
            case 3:
                DropdownState dropdownState = (DropdownState) secondValue;
                ItemSlot itemSlot = (ItemSlot) firstValue;
                composer = (Composer) composerArg;
                Applier dropdownApplier = (Applier) thirdValue;
                boolean dropdownEnabled = enabled;
                Modifier dropdownScope = scope;
                ComposableLambda dropdownLabel = (ComposableLambda) fourthValue;
                ComposableLambda dropdownContent = (ComposableLambda) fifthValue;
                int dropdownChanged = ((Integer) changedArg).intValue();

                dropdownChanged = flagsValue | 1;
                DropdownUtils.Dropdown(dropdownState, dropdownScope, dropdownEnabled, itemSlot, dropdownApplier, dropdownLabel, dropdownContent, composer, ComposeHelper.updateChangedFlags(dropdownChanged));
                return unit;
            // Reached only by kind 4, since no constructor sets any other value.
            default:
                ListHolder listHolder = (ListHolder) secondValue;
                ContentAccess contentAccess = (ContentAccess) thirdValue;
                boolean listEnabled = enabled;
                ObjectFunction listFunction = (ObjectFunction) fourthValue;
                Supplier listAction = (Supplier) firstValue;
                Supplier listSecondAction = (Supplier) fifthValue;
                Modifier listScope = scope;
                composer = (Composer) composerArg;
                int listChanged = ((Integer) changedArg).intValue();

                listChanged = flagsValue | 1;
                ListContent.show(listHolder, contentAccess, listEnabled, listFunction, listAction, listSecondAction, listScope, composer, ComposeHelper.updateChangedFlags(listChanged));
                return unit;
        }
    }
}
