/*
 * Compose UI code for an image card and a bordered layout. drawButton builds a full-width card
 * whose body is a composable lambda over the image entity, maxLines and content. drawButtonContent
 * stacks a tinted placeholder icon and the requested image inside a full-width box. drawDivider
 * hands a composable lambda over the brush to a layout with two borders. Each function opens a
 * restart group, skips its body when the change mask shows nothing new, and registers a lambda
 * that re-invokes it with the same arguments.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.DrawableResource;

public abstract class ButtonBarKt {
    public static final TextStyleParam ButtonPadding = ShapeDefaults.rounded(20.0F);
    public static final float ButtonHeight = 15.0F;
    public static final float ButtonMaxWidth = 100.0F;

    public static final void drawButton(final RemoteImage entity, final ContentAccess maxLines, final Modifier modifier, ComposableLambda content, Composer composer, final int changed, final int changed1) {
        int defaultMask;
        maxLines.getClass();
        composer.startRestartGroup(500839867);
        // Each parameter owns a three-bit slot in the mask: entity uses 2 or 4, maxLines 16 or 32,
        // modifier 128 or 256 and content 1024 or 2048, the higher value meaning the composer saw
        // a new value. A slot the caller already filled is kept as given.
        if ((changed & 6) == 0) {
            defaultMask = (composer.changed(entity) ? 4 : 2) | changed;
        } else {
            defaultMask = changed;
        }
        if ((changed & 48) == 0) defaultMask |= composer.changed(maxLines) ? 32 : 16;
        if ((changed & 384) == 0) defaultMask |= composer.changed(modifier) ? 256 : 128;
        int maskBit = changed1 & 8;
        // Bit 8 of changed1 means content was not supplied, so its slot is marked with 3072 and
        // never compared, and the body substitutes emptyContent.
        if (maskBit != 0) {
            defaultMask |= 3072;
        } else if ((changed & 3072) == 0) {
            defaultMask |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // 1171 selects bit 0 plus the low bit pair of all four slots. It equals 1170 only when
        // every slot reads unchanged (2 + 16 + 128 + 1024), which lets the composer skip the body.
        boolean sLE = (defaultMask & 1171) != 1170;
        if (composer.shouldExecute(sLE, defaultMask & 1)) {
            if (maskBit != 0) {
                content = ComposeUtils.emptyContent;
            }
            Modifier widthMod = SizeModifiers.fillFraction(modifier, 1.0F);
            CardColorSet contentPadding = ComposeSupport.cardColors(((Density2) composer.consume(TypographyKey.local)).containerColor, 0L, composer, 14);
            CardElevationSet shape = ComposeSupport.cardElevation(62, 4.0F);
            ComposableLambda contentFactory = ComposableLambdaFactory.composableLambda(-1338408403, new ContentLambda(entity, maxLines, content), composer);
            ComposeUtils.card(widthMod, ButtonPadding, contentPadding, shape, contentFactory, composer, 196656, 16);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        // endRestartGroup gives null when nothing read in this group can invalidate it, and then
        // no re-invocation lambda is stored.
        if (scope != null) {
            scope.updateBlock = new CardRecomposeLambda(entity, maxLines, modifier, content, changed, changed1, (byte) 3);
        }
    }

    public static final void drawButtonContent(final RemoteImage entity, final ContentAccess maxLines, Composer composer, final int changed) {
        composer.startRestartGroup(1028338285);
        // Unlike drawButton, both slots are always compared here. The 19 in the next check covers
        // bit 0 and the low bits of the entity and maxLines slots.
        int mask = (composer.changed(entity) ? 4 : 2) | changed | (composer.changed(maxLines) ? 32 : 16);
        boolean flag = (mask & 19) != 18;
        if (composer.shouldExecute(flag, mask & 1)) {
            // (mask << 6) & 7168 moves the maxLines slot from bits 4-6 to bits 10-12, the slot of
            // the fourth argument, so the callee sees whether maxLines changed.
            ImageLoadRequest request = Resources2.rememberImageRequest(entity.url, entity.cacheKey, entity.headers, maxLines, entity.width, entity.height, entity.placeholder, false, composer, (mask << 6) & 7168, 128);
            Modifier.Companion base = Modifier.Companion;
            Modifier sized = SizeModifiers.fillFraction(base, 1.0F);
            Modifier clipped = ModifierDrawing.background(sized, Colors.background, IconButtonHelper.rectangle);

            BoxAlignment placement = BoxLayouts.measurePolicy(Alignment3.center, false);
            int hash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap compositeContext = composer.getCurrentCompositionLocalMap();
            Modifier composed = ApplyModifier.materialize(composer, clipped);
            ComposeNodeFactoryHolder.companion.getClass();

            // A new layout node is created only while inserting; otherwise the existing one is
            // reused. Its measure policy, locals, key hash and modifier are set next, and endNode
            // must close it after the children are emitted.
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(LayoutNodeFactories.constructor);
            } else {
                composer.useNode();
            }

            ComposeUpdater.set(ComposeNodeUpdateKeys.setMeasurePolicy, composer, placement);
            ComposeUpdater.set(ComposeNodeUpdateKeys.setLocalMap, composer, compositeContext);
            Integer hashInt = hash;
            ComposeUpdater.set(ComposeNodeUpdateKeys.setCompositeKeyHash, composer, hashInt);
            ComposeUpdater.updateKeyHash(composer);
            ComposeUpdater.set(ComposeNodeUpdateKeys.setModifier, composer, composed);

            // Placeholder icon drawn underneath the loaded image
            Modifier iconSized = SizeModifiers.fillFraction(base, 0.4F);
            AzureStyle icon = PainterFactory.painterOf((DrawableResource) TextStyles.placeholderIcon.getValue(), composer, 0);
            long tint = Colors.iconTint;
            CardLayout.image(icon, null, iconSized, null, null, 0.0F, new TintFilter(tint, 5), composer, 440, 56);
            Modifier imageSize = SizeModifiers.fillFraction(base, 1.0F);
            ComposeSupport.image(request, entity.description, imageSize, composer, 1573248, 1976);

            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PageHolder(entity, maxLines, changed, (byte) 3);
        }
    }

    public static final void drawDivider(PageSource fillBrush, Modifier layoutModifier, Composer composer, int changed) {
        fillBrush.getClass();
        composer.startRestartGroup(-234857985);
        // The layoutModifier slot (bits 4-6) is compared like the fillBrush slot.
        int mask = (composer.changed(fillBrush) ? 4 : 2) | changed | (composer.changed(layoutModifier) ? 32 : 16);

        if (!composer.shouldExecute((mask & 19) != 18, mask & 1)) {
            composer.skipToGroupEnd();
        } else {
            Border outerBorder = new Border(5.0f, true, new CornerShape((byte) 8));
            Border innerBorder = new Border(5.0f, true, new CornerShape((byte) 8));

            ComposableLambda lambda = ComposableLambdaFactory.composableLambda(623516538, new DividerContentLambda(fillBrush, (byte) 3), composer);
            // (mask >> 3) & 14 shifts the layoutModifier slot down to bits 1-3, the first argument
            // slot of layout; for example, a changed value of 32 becomes 4.
            AlignmentKt.layout(layoutModifier, outerBorder, innerBorder, null, 0, 0, lambda, composer, 1573296 | ((mask >> 3) & 14), 56);
        }

        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PageHolder(fillBrush, layoutModifier, changed, (byte) 2);
        }
    }
}
