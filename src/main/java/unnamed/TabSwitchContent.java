/*
 * Content lambda for an animated switch between a tab's two looks. Each call gets the
 * AnimatedContent scope and a Boolean target state and checks both against the composer. It then
 * composes c13.e with the bottom offset, selected icon and selected label when the state is true,
 * or c13.g with the label and unselected icon when false. Each branch sits in its own replace
 * group, so the two looks never share remembered slots.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class TabSwitchContent implements cb3 {
    public final int $tabSkippedBottomPx;
    public final ia3 $selectedIcon;
    public final ia3 $selectedLabel;
    public final String $label;
    public final ia3 $unselectedIcon;
    public TabSwitchContent(int tabSkippedBottomPx, ia3 selectedIcon, ia3 selectedLabel, String label, ia3 unselectedIcon) {
        this.$tabSkippedBottomPx = tabSkippedBottomPx;
        this.$selectedIcon = selectedIcon;
        this.$selectedLabel = selectedLabel;
        this.$label = label;
        this.$unselectedIcon = unselectedIcon;
    }

    @Override
    public final Object g(Object p$AnimatedContent, Object p$targetState, Object p$composer, Object p$changed) {
        int restartGroup;
        int bits;
        qn animatedContentScope = (qn)p$AnimatedContent;
        boolean targetState = (Boolean)p$targetState;
        Composer composer = (Composer)p$composer;
        int changed = (Integer)p$changed;
        animatedContentScope.getClass();
        // The scope gets slot 0 and targetState gets slot 1, each marked 4 if changed or 2 if
        // unchanged, but only when the caller left that slot at 0.
        if((changed & 6) == 0) {
            if(composer.changed(animatedContentScope)) {
                bits = 4;
            }
            else {
                bits = 2;
            }

            restartGroup = changed | bits;
        }
        else {
            restartGroup = changed;
        }

        if((changed & 0x30) == 0) {
            if(composer.changed(targetState)) {
                bits = 0x20;
            }
            else {
                bits = 16;
            }

            restartGroup |= bits;
        }

        // 0x93 selects bit 0 and the unchanged bits of three slots, and 146 is 2+16+128. The third
        // slot is not compared here and is taken from changed as passed. The first argument is
        // false only when bit 0 is clear and all three slots read unchanged.
        if(composer.shouldExecute((restartGroup & 0x93) != 146, restartGroup & 1)) {
            if(targetState) {
                composer.startReplaceGroup(-696374737);
                // Shifting left by 3 and masking with 0x70 moves the scope's slot 0 bits into slot
                // 1, where c13.e and c13.g take animatedContentScope as their second argument.
                c13.e(this.$tabSkippedBottomPx, animatedContentScope, this.$selectedIcon, this.$selectedLabel, composer, restartGroup << 3 & 0x70);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(-696099302);
                c13.g(this.$label, animatedContentScope, this.$unselectedIcon, composer, restartGroup << 3 & 0x70);
                composer.endReplaceGroup();
            }
        }
        else {
            composer.skipToGroupEnd();
        }

        return s19.a;
    }
}
