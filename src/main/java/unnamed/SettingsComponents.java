/*
 * Emits UI through composable functions written directly against the Composer API. Each function
 * opens a restart group and folds the caller's change bits together with the composer's own
 * comparisons into a dirty mask. It then either emits layout nodes and child calls or skips to the
 * group end, and finally registers a restart lambda holding the same arguments and the caller's
 * original bits. detailsContent is the outermost: it emits a column containing a header box, then
 * calls detailsInfo, whose card is a series of infoRow calls, and calls storeLinkRow when the
 * state asks for it. The static sizes, paddings, shapes and modifiers are shared by these
 * functions.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;
// dsheet:
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class SettingsComponents {
    /**
     * originBadge clips to this shape and also passes it to lu7.a.
     */
    public static final RoundedCornerShape smallCornerShape = c37.a(6.0F);
    public static final float smallSpacing = 6.0F;
    /**
     * captionFontSize and defaultFontWeight are passed to lj8.b in infoRow, together with
     * bannerModifier.
     */
    public static final long captionFontSize = tc8.n(14);
    public static final l73 defaultFontWeight = l73.f;

    /**
     * detailsInfo's column uses this 6-unit arrangement.
     */
    public static final lw smallContentPadding = new lw(smallSpacing, true, new yl2((byte) 8));

    public static final float mediumSpacing = 16.0F;
    /**
     * detailsContent passes this to et4.a, after mediumSpacing.
     */
    public static final float mediumIconSize = 16.0F;

    /**
     * detailsContent's outer column uses this 16-unit arrangement.
     */
    public static final lw mediumContentPadding = new lw(mediumSpacing, true, new yl2((byte) 8));

    /**
     * infoRow uses this padding; its 8 units are less than mediumContentPadding's 16.
     */
    public static final lw largeContentPadding = new lw(8.0F, true, new yl2((byte) 8));

    /**
     * bannerModifier is given to infoRow's lj8.b call, while titleModifier is used only by
     * originBadge.
     */
    public static final Modifier bannerModifier = bp7.o(Modifier.Companion, 80.0F);

    public static final Modifier titleModifier = bp7.k(Modifier.Companion, 22.0F);

    public static final void sectionTitle(StringResource label, Composer composer, int changed) {
        composer.startRestartGroup(1573252517);
        // Each argument owns a three-bit slot starting at bit 1, so the label takes bits 1-3: the
        // value is 4 when the composer sees a change and 2 when it does not. Bit 0 comes only from
        // the caller.
        int dirty = changed | (composer.changed(label) ? 4 : 2);
        // dirty & 3 == 2 means bit 0 is clear and the label is unchanged, the only case where
        // false is passed and the composer may skip; with changed 0 and an unchanged label, dirty
        // is 2.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            long color = vq.j;
            nlb.g(null, hwa.e0(label, composer, dirty & 0xe), null, color, 0L, null, null, null, null, 0, yx2.f, false,
                    composer, 0, 0, 6125);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart lambda gets the caller's original bits rather than dirty, so a re-run
        // compares the label afresh.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new cc0(label, changed, (byte) 5));
        }
    }

    public static final void infoRow(String title, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(1016212598);
        // Only the title is compared. The content slot (bits 4-6) comes solely from changed, and
        // every caller in this class passes 48 there.
        int dirty = changed | (composer.changed(title) ? 4 : 2);
        // Mask 0x13 reads bit 0 plus the low bit of both slots. With changed 48 and an unchanged
        // title, dirty is 50, 50 & 0x13 is 18, and the row may be skipped.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier modifier = bp7.e(Modifier.Companion, 1.0F);
            Alignment.Vertical verticalAlignment = mp3.n;
            MeasurePolicy measurePolicy = k37.a(largeContentPadding, verticalAlignment, composer, 54);
            // The key hash, local map and materialized modifier are read before the node opens,
            // while the composer still sits at this group's position.
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = cw0.J(composer, modifier);
            xb1.w1.getClass();
            composer.startReusableNode();
            // A new node is created only while fresh content is being inserted; otherwise the
            // existing node at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            // The ne8.e calls write the measure policy, locals, key hash and modifier fetched
            // above, with ne8.d between the hash and the modifier; the other node-building
            // functions in this class repeat this order.
            ne8.e(db8.i, composer, measurePolicy);
            ne8.e(db8.h, composer, localMap);
            Integer boxedHashCode = compositeKeyHash;
            ne8.e(db8.j, composer, boxedHashCode);
            ne8.d(composer);
            ne8.e(db8.g, composer, materializedModifier);
            long textColor = ((b71) composer.consume(d71.a)).q;
            // dirty & 0xe forwards the title's slot bits to lj8.b for its first argument.
            lj8.b(title, bannerModifier, textColor, captionFontSize, defaultFontWeight, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, dirty & 0xe | 0x186030, 0, 262056);
            Integer contentChanged = 54;
            // Children are emitted inside the open node, before endNode closes it.
            content.invoke(n37.a, composer, contentChanged);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new id4(title, content, changed, (byte) 5));
        }
    }

    public static final void partnerCard(String title, String subtitle, String handle, boolean isReported,
            boolean isVerified, boolean isBroadcaster, gh1 cover, boolean partnerVisible, ka3 onClick, Composer composer,
            int changed) {
        composer.startRestartGroup(-1856227023);
        // Two change bits per argument, in argument order.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(subtitle) ? 32 : 16)
                | (composer.changed(handle) ? 256 : 128) | (composer.changed(isReported) ? 2048 : 1024)
                | (composer.changed(isVerified) ? 16384 : 8192) | (composer.changed(isBroadcaster) ? 131072 : 65536)
                | (composer.changed(cover) ? 1048576 : 524288) | (composer.changed(partnerVisible) ? 8388608 : 4194304)
                | (composer.changedInstance(onClick) ? 67108864 : 33554432);
        // 0x2492493 takes bit 0 and the low bit of all nine slots (bits 1, 4, ..., 25). The result
        // equals 38347922 only when bit 0 is clear and all nine arguments are unchanged, which is
        // the sole case where skipping is allowed.
        if (composer.shouldExecute((0x2492493 & dirty) != 38347922, dirty & 1)) {
            // rememberedValue returns dc1.a until a value is stored, so mm1.Q(null) runs only on
            // first composition, and the same MutableState is returned after that.
            Object rememberedState = composer.rememberedValue();
            Object empty = dc1.a;
            if (rememberedState == empty) {
                rememberedState = mm1.Q(null);
                composer.updateRememberedValue(rememberedState);
            }
            MutableState isHoveredState = (MutableState) rememberedState;
            Modifier cardModifier = gz8.o(bp7.l(Modifier.Companion, 130.0F, 182.0F), ((fl7) composer.consume(gl7.a)).c);
            // The ol handler captures only that remembered state, so it is built once and never
            // replaced.
            Object rememberedHoverHandler = composer.rememberedValue();
            if (rememberedHoverHandler == empty) {
                rememberedHoverHandler = new ol(isHoveredState, (byte) 18);
                composer.updateRememberedValue(rememberedHoverHandler);
            }
            Modifier hoverModifier = il0.R(cardModifier, (ka3) rememberedHoverHandler);
            // This is true when onClick's slot (bits 25-27) is exactly 67108864, the value set
            // when changedInstance reported a change. In that case the tx4 handler is rebuilt so
            // that it holds the new onClick along with the shared state.
            boolean onClickChanged = (0xe000000 & dirty) == 67108864;
            Object rememberedClickHandler = composer.rememberedValue();
            if (onClickChanged || rememberedClickHandler == empty) {
                rememberedClickHandler = new tx4(onClick, isHoveredState, (byte) 0);
                composer.updateRememberedValue(rememberedClickHandler);
            }
            Modifier clickableModifier = hwa.l(hoverModifier, false, null, null, (ia3) rememberedClickHandler, 15);
            // hwa.W takes cover before the three flags, so the slots are moved. Title, subtitle
            // and handle keep bits 1-9; cover moves down by 9 bits, from 19-21 to 10-12;
            // isReported, isVerified and isBroadcaster move up 3 bits through shiftedDirty; and
            // partnerVisible stays at bits 22-24.
            int shiftedDirty = dirty << 3;
            mm1.g(hwa.W(title, subtitle, handle, cover, isReported, isVerified, isBroadcaster, partnerVisible, composer,
                    dirty & 0x3fe | dirty >> 9 & 0x1c00 | 0xe000 & shiftedDirty | 0x70000 & shiftedDirty
                            | shiftedDirty & 0x380000 | dirty & 0x1c00000,
                    0), hwa.e0((StringResource) i08.E.getValue(), composer, 0), clickableModifier, null, 0.0F, composer, 0, 24);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ux4(title, subtitle, handle, isReported, isVerified, isBroadcaster, cover, partnerVisible,
                    onClick, changed));
        }
    }

    public static final void detailsContent(dy4 contentState, float maxHeight, ka3 onNavigate, ia3 onNavigateUp,
            ia3 onRegionInfoClick, ia3 onAuxHeaderAction, ka3 onItemClick, Modifier modifier, Composer composer, int changed) {
        // getClass on each required argument throws NullPointerException for null before any group
        // opens; modifier is not checked.
        contentState.getClass();
        onNavigate.getClass();
        onNavigateUp.getClass();
        onRegionInfoClick.getClass();
        onAuxHeaderAction.getClass();
        onItemClick.getClass();
        composer.startRestartGroup(-710245907);
        // The modifier's slot (bits 22-24) is not compared; 0xc00000 fills it with its low bit
        // set, so it never blocks a skip.
        int dirty = changed | (composer.changed(contentState) ? 4 : 2) | (composer.changed(maxHeight) ? 32 : 16)
                | (composer.changedInstance(onNavigate) ? 256 : 128) | (composer.changedInstance(onNavigateUp) ? 2048 : 1024)
                | (composer.changedInstance(onRegionInfoClick) ? 16384 : 8192) | (composer.changedInstance(onAuxHeaderAction) ? 131072 : 65536)
                | (composer.changedInstance(onItemClick) ? 1048576 : 524288) | 0xc00000;
        // After a run this holds Modifier.Companion, and after a skip it holds the given modifier;
        // the restart lambda receives whichever was set.
        Modifier resultModifier;
        // 0x492493 checks bit 0 and the low bits of all eight slots; 4793490 is the result when
        // all seven compared arguments are unchanged and bit 0 is clear.
        if (composer.shouldExecute((dirty & 0x492493) != 4793490, dirty & 1)) {
            hu4 manga = contentState.a;
            boolean isRegionBlocked = contentState.f;
            boolean showStoreLink = contentState.j;
            boolean isMature = contentState.k;
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillWidthModifier = bp7.e(companion, 1.0F);
            float horizontalPadding = mediumSpacing;
            Modifier columnModifier = mm1.U(fillWidthModifier, horizontalPadding, 0.0F, 2);
            // Column holding the header box, the info rows and the optional store link.
            MeasurePolicy columnPolicy = k71.a(mediumContentPadding, mp3.p, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = cw0.J(composer, columnModifier);
            xb1.w1.getClass();
            composer.startReusableNode();
            // The node factory and the four setter functions are kept in locals because the inner
            // box node reuses them.
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = db8.i;
            ne8.e(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocalMap = db8.h;
            ne8.e(setLocalMap, composer, localMap);
            Integer boxedHashCode = compositeKeyHash;
            Function2 setCompositeKeyHash = db8.j;
            ne8.e(setCompositeKeyHash, composer, boxedHashCode);
            ne8.d(composer);
            Function2 setModifier = db8.g;
            ne8.e(setModifier, composer, materializedModifier);
            // A nested node opens here for the header box. It is closed by the first endNode,
            // before detailsInfo runs, while the outer column stays open.
            MeasurePolicy boxPolicy = tl0.c(mp3.d, false);
            int boxCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = cw0.J(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ne8.e(setMeasurePolicy, composer, boxPolicy);
            ne8.e(setLocalMap, composer, boxLocalMap);
            // a71.l receives the box's key hash along with setCompositeKeyHash, whereas the outer
            // node used the boxed Integer and ne8.d.
            a71.l(boxCompositeKeyHash, composer, setCompositeKeyHash, composer);
            ne8.e(setModifier, composer, boxModifier);
            ss3 headerContent = hwa.W(manga.f, manga.g, manga.h, contentState.e, manga.i, manga.j, manga.k,
                    isRegionBlocked, composer, 0, 0);
            Modifier alignedModifier = yl0.a.b(companion);
            // dirty & 0x70 forwards maxHeight's slot bits.
            et4.a(headerContent, maxHeight, horizontalPadding, mediumIconSize, alignedModifier, composer,
                    dirty & 0x70 | 0xd80);
            ProvidableCompositionLocal providedLocal = lh1.a;
            mm1.c(wr5.j(et4.a, providedLocal),
                    uoa.E(-1431327695, new sx4(onItemClick, manga, contentState, isRegionBlocked, onNavigate, isMature),
                            composer),
                    composer, 56);
            composer.endNode();
            // detailsInfo receives contentState.d as its title, and its null check as subscribed.
            // Its changed is 0, so it compares all ten first-mask arguments itself. Shifting dirty
            // left by 3 and masking with 0x7e000 moves the onNavigateUp slot (bits 10-12) and the
            // onRegionInfoClick slot (bits 13-15) into the onTagClick and onContainerClick slots
            // of changed1.
            detailsInfo(contentState.d, manga.q, !r18.B0(manga.r), manga.s, manga.o, contentState.b, contentState.c,
                    contentState.d != null, contentState.g, contentState.h, isRegionBlocked, contentState.i,
                    showStoreLink, isMature, onNavigateUp, onRegionInfoClick, composer, 0, dirty << 3 & 0x7e000);
            // Both branches open a replace group with its own key, even the empty one, so the
            // groups that follow keep matching positions when showStoreLink flips.
            if (showStoreLink) {
                composer.startReplaceGroup(-2030328183);
                // dirty >> 15 & 0xe moves onAuxHeaderAction's slot (bits 16-18) to bits 1-3. An
                // unchanged value gives 65536 >> 15 = 2, a non-zero slot, so storeLinkRow uses it
                // without asking the composer again.
                storeLinkRow(onAuxHeaderAction, composer, dirty >> 15 & 0xe);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2030264757);
                composer.endReplaceGroup();
            }
            // This closes the outer column, which holds the box, detailsInfo's node and the
            // optional store row.
            composer.endNode();
            resultModifier = companion;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new vx4(contentState, maxHeight, onNavigate, onNavigateUp, onRegionInfoClick, onAuxHeaderAction,
                    onItemClick, resultModifier, changed));
        }
    }

    public static final void detailsInfo(String title, String subtitle, boolean hasDescription, String description,
            float synopsisMaxHeight, bt7 tags, String cover, boolean subscribed, boolean complained, boolean editable,
            boolean biometricChecked, boolean showPersonalContainer, boolean bookmarkVisible, boolean isMature,
            ia3 onTagClick, ia3 onContainerClick, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(-612230826);
        // The first mask fills ten three-bit slots, reaching bits 28-30 for editable; the six
        // remaining arguments go into a second mask built from changed1.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(subtitle) ? 32 : 16)
                | (composer.changed(hasDescription) ? 256 : 128) | (composer.changed(description) ? 2048 : 1024)
                | (composer.changed(synopsisMaxHeight) ? 16384 : 8192) | (composer.changed(tags) ? 131072 : 65536)
                | (composer.changed(cover) ? 1048576 : 524288) | (composer.changed(subscribed) ? 8388608 : 4194304)
                | (composer.changed(complained) ? 67108864 : 33554432) | (composer.changed(editable) ? 536870912 : 268435456);
        int dirty1;
        // A changed1 slot is compared here only when the caller left it at zero. detailsContent
        // fills the onTagClick and onContainerClick slots, so those two come from it, and the
        // other four are checked here.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changed(biometricChecked) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changed(showPersonalContainer) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changed(bookmarkVisible) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changed(isMature) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.changedInstance(onTagClick) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.changedInstance(onContainerClick) ? 131072 : 65536;
        }
        // Skipping requires both masks at their all-unchanged values: 306783378 for bit 0 clear
        // and ten unchanged slots, and 74898 for six unchanged slots in dirty1. Bit 0 of dirty is
        // passed on as well.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x12493) != 74898, dirty & 1)) {
            Modifier containerModifier = mm1.S(gz8.h(gz8.o(bp7.e(Modifier.Companion, 1.0F), ((fl7) composer.consume(gl7.a)).c),
                    ((b71) composer.consume(d71.a)).G, f14.k), 16.0F);
            MeasurePolicy columnPolicy = k71.a(smallContentPadding, mp3.p, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = cw0.J(composer, containerModifier);
            xb1.w1.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ne8.e(db8.i, composer, columnPolicy);
            ne8.e(db8.h, composer, localMap);
            Integer boxedHashCode = compositeKeyHash;
            ne8.e(db8.j, composer, boxedHashCode);
            ne8.d(composer);
            ne8.e(db8.g, composer, materializedModifier);
            // The first and fourth rows are always emitted, and each gets content change bits of
            // 48.
            infoRow(hwa.e0((StringResource) i08.C.getValue(), composer, 0),
                    uoa.E(-1191586552, new xx4(title, onContainerClick, subscribed, (byte) 0), composer), composer,
                    48);
            // The second row is left out only when isMature is false and r18.B0(subtitle) holds.
            // Its empty branch still opens a keyed group, so later rows keep their positions.
            if (!isMature && r18.B0(subtitle)) {
                composer.startReplaceGroup(1104512674);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1103858233);
                infoRow(hwa.e0((StringResource) o08.D.getValue(), composer, 0),
                        uoa.E(2040496589, new yx4(isMature, hasDescription, onTagClick, subtitle), composer), composer,
                        48);
                composer.endReplaceGroup();
            }
            // The third row appears when any of complained, editable or biometricChecked is true.
            if (!complained && !editable && !biometricChecked) {
                composer.startReplaceGroup(1105263618);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1104608216);
                infoRow(hwa.e0((StringResource) o08.F.getValue(), composer, 0), uoa.E(1109518326,
                        new zx4(isMature, complained, description, biometricChecked, editable), composer), composer,
                        48);
                composer.endReplaceGroup();
            }
            infoRow(hwa.e0((StringResource) i08.N.getValue(), composer, 0),
                    uoa.E(338974833, new tt((byte) 2, tags, cover, bookmarkVisible), composer), composer, 48);
            // The last row depends on showPersonalContainer alone and receives synopsisMaxHeight.
            if (showPersonalContainer) {
                composer.startReplaceGroup(1105716373);
                infoRow(hwa.e0((StringResource) i08.K.getValue(), composer, 0),
                        uoa.E(766634517, new ay4(synopsisMaxHeight), composer), composer, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1106528418);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Both masks are replayed from the caller's original changed and changed1, not from
            // the dirty values.
            scope.updateScope(new by4(title, subtitle, hasDescription, description, synopsisMaxHeight, tags, cover, subscribed,
                    complained, editable, biometricChecked, showPersonalContainer, bookmarkVisible, isMature,
                    onTagClick, onContainerClick, changed, changed1));
        }
    }

    public static final void storeLinkRow(ia3 onRestore, Composer composer, int changed) {
        composer.startRestartGroup(932302869);
        int dirty;
        // The composer is asked only if the caller's slot is zero; detailsContent always passes a
        // non-zero slot.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(onRestore) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // dirty & 3 == 2, meaning onRestore is unchanged and bit 0 is clear, lets the row be
        // skipped.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            // onRestore goes through hwa.l into the row's own modifier, not into any child.
            Modifier rowModifier = mm1.T(hwa.l(gz8.h(gz8.o(bp7.e(companion, 1.0F), ((fl7) composer.consume(gl7.a)).c),
                    ((b71) composer.consume(d71.a)).G, f14.k), false, null, new b27(0), onRestore, 11), 12.0F, 10.0F);
            Alignment.Vertical verticalAlignment = mp3.n;
            // This row builds its own 8-unit lw with yl2 byte 7 rather than using one of the
            // shared paddings.
            MeasurePolicy rowPolicy = k37.a(new lw(8.0F, true, new yl2((byte) 7)), verticalAlignment, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = cw0.J(composer, rowModifier);
            xb1.w1.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ne8.e(db8.i, composer, rowPolicy);
            ne8.e(db8.h, composer, localMap);
            Integer boxedHashCode = compositeKeyHash;
            ne8.e(db8.j, composer, boxedHashCode);
            ne8.d(composer);
            ne8.e(db8.g, composer, materializedModifier);
            String text = hwa.e0((StringResource) i08.g0.getValue(), composer, 0);
            // The same tint, vq.a, is given to both the lj8.b text and the vr3.b icon.
            long tint = vq.a;
            lj8.b(text, null, tint, tc8.n(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            Modifier logoModifier = bp7.l(companion, 80.0F, 22.0F);
            r24.M(at3.a((DrawableResource) ue2.n.getValue(), composer, 0), "\u041b\u0438\u0442\u0440\u0435\u0441", logoModifier,
                    null, yg2.g, 0.0F, null, composer, 25016, 104);
            Modifier arrowModifier = bp7.k(companion, 18.0F);
            vr3.b(at3.a((DrawableResource) cf2.A.getValue(), composer, 0), null, arrowModifier, tint, composer, 440, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new wx4(onRestore, changed, (byte) 0));
        }
    }

    public static final void originBadge(bt7 tags, boolean isOrigin, Composer composer, int changed) {
        composer.startRestartGroup(-1331813792);
        // tags takes bits 1-3 and isOrigin takes bits 4-6; masking with 0x13 gives 18 only when
        // both are unchanged and bit 0 is clear.
        int dirty = changed | (composer.changed(tags) ? 4 : 2) | (composer.changed(isOrigin) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            RoundedCornerShape cornerShape = smallCornerShape;
            Modifier modifier = titleModifier;
            // isOrigin takes precedence over tags: when it is true, the ue2.o drawable is drawn
            // clipped to smallCornerShape even if tags is non-null.
            if (isOrigin) {
                composer.startReplaceGroup(843296691);
                Modifier clippedModifier = gz8.o(modifier, cornerShape);
                r24.M(at3.a((DrawableResource) ue2.o.getValue(), composer, 0), null, clippedModifier, null, yg2.f, 0.0F, null,
                        composer, 25016, 104);
                composer.endReplaceGroup();
            } else if (tags != null) {
                composer.startReplaceGroup(27211555);
                lu7.a(tags, modifier, cornerShape, composer, dirty & 0xe | 0x1b0, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(27216273);
                qh2.c("", gz8.o(modifier, cornerShape), composer, 54);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda replays tags, isOrigin and the caller's original bits.
            scope.updateScope(new ia(tags, isOrigin, changed, (byte) 3));
        }
    }
}
