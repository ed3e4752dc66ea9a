/*
 * Renders one card body as a composable lambda that takes a column scope, a composer and a change
 * mask. The kind byte is fixed by which constructor runs and picks one of two bodies. Kind 0
 * builds a row layout node holding an fb4 item and the content lambda, then draws the card. Kind 1
 * draws only the card. Both bodies first record whether the scope changed and then either run or
 * skip. Both call fn6.d with the stored modifier and end with fn6.a, passing the stored style,
 * shape, click handlers and content.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class CardLambda implements ComposableFunction3 {
    /**
     * Set by the constructor: 0 for the first overload and 1 for the second. invoke treats every
     * value other than 0 like 1.
     */
    public final byte kind;
    public final gy1 modifier;
    public final oo6 textStyle;
    public final la1 shape;
    public final ObjectFunction onClick;
    public final ObjectFunction onLongClick;
    public final ia3 content;

    /**
     * Overload for kind 0. It differs from the other only in taking textStyle before modifier, so
     * argument order selects the body.
     */
    public CardLambda(
            final oo6 textStyle,
            final gy1 modifier,
            final la1 shape,
            final ObjectFunction onClick,
            final ObjectFunction onLongClick,
            final ia3 content
    ) {
        this.kind = 0;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.shape = shape;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
    }

    /**
     * Overload for kind 1, which takes modifier first.
     */
    public CardLambda(
            final gy1 modifier,
            final oo6 textStyle,
            final la1 shape,
            final ObjectFunction onClick,
            final ObjectFunction onLongClick,
            final ia3 content
    ) {
        this.kind = 1;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.shape = shape;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
    }

    @Override
    public Object invoke(Object columnScope, Object $composer, Object $changed) {
        switch (kind) {
            case 0: {
                n71 scope = (n71) columnScope;
                Composer composer = (Composer) $composer;
                int changed = (Integer) $changed;
                scope.getClass();
                // The mask-6 bits hold the scope's change state. When both are clear, the composer
                // is asked and 4 (changed) or 2 (unchanged) is merged in. Example: changed 0 with
                // an unchanged scope becomes 2.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                // The body runs unless changed & 19 equals 18. Otherwise composer.skipToGroupEnd() is called
                // instead.
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    rh0 verticalAlignment = mp3.n;
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier rowModifier = mm1.W(
                            bp7.e(modifierCompanion, 1.0f),
                            0.0f, 8.0f, 8.0f, 0.0f, 9
                    );
                    // Row measure policy built from vy6.c and the alignment mp3.n read above.
                    MeasurePolicy rowPolicy = k37.a(vy6.c, verticalAlignment, composer, 48);
                    // The key hash, local map and materialized modifier are read before the node
                    // starts so they can be written into it below.
                    int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = cw0.J(composer, rowModifier);
                    xb1.w1.getClass();
                    composer.startReusableNode();
                    // A new UI node is created only while the composer is inserting. On
                    // recomposition the existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    // These writes come between startReusableNode and endNode, so they apply the
                    // policy, locals, key hash and modifier to this row node.
                    ne8.e(db8.i, composer, rowPolicy);
                    ne8.e(db8.h, composer, localMap);
                    ne8.e(db8.j, composer, Integer.valueOf(compositeKeyHash));
                    ne8.d(composer);
                    ne8.e(db8.g, composer, materializedModifier);
                    gy1 cardModifier = this.modifier;
                    fn6.d(cardModifier, composer, 0);
                    // fb4(1.0f, true) is placed first in the row, followed by the content lambda
                    // laid out by w75.b with its own modifier.
                    m27.t(composer, new fb4(1.0f, true));
                    Modifier contentModifier = mm1.W(modifierCompanion, 0.0f, 0.0f, 0.0f, 8.0f, 7);
                    ia3 contentLambda = this.content;
                    w75.b(48, 0, contentLambda, composer, contentModifier);
                    composer.endNode();
                    // Runs after endNode, so the card is not a child of the row. changed & 14
                    // forwards only the scope's bits 2, 4 and 8.
                    fn6.a(scope, this.textStyle, cardModifier, this.shape, this.onClick, this.onLongClick, contentLambda, composer, changed & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                // s19.a is returned on every path, whether the body ran or was skipped.
                return s19.a;
            }
            // Kind 1 path: the same change check, but no row node.
            default: {
                n71 scope = (n71) columnScope;
                Composer composer = (Composer) $composer;
                int changed = (Integer) $changed;
                scope.getClass();
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    gy1 cardModifier = this.modifier;
                    fn6.d(cardModifier, composer, 0);
                    fn6.a(scope,
                            this.textStyle, cardModifier, this.shape, this.onClick, this.onLongClick, this.content, composer,
                            changed & 14
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return s19.a;
            }
        }
    }
}
