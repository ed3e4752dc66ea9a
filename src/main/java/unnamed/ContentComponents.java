/*
 * Compose UI pieces for showing an item: cards, loading placeholders, tag and count text, a detail
 * sheet, an action panel, and scrollable meta and alias sections. Each method is a restartable
 * composable. It opens a restart group, builds a dirty bit mask by comparing its parameters with
 * the last composition, then runs its body or skips to the group end, and registers an update
 * scope that re-invokes it with the same arguments. Several bodies emit layout nodes by hand, so
 * every startReusableNode must be closed by an endNode in nesting order, and conditional content
 * sits in keyed replace groups on every branch. metaSection relies on scrollEdgeDivider for its
 * edges, and both placeholders are built from placeholderBar rows.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.PluralStringResource;
import org.jetbrains.compose.resources.StringResource;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public abstract class ContentComponents {
    /**
     * Held in a static field, so a single instance is built when the class loads and is shared by
     * every caller.
     */
    public static final ii1 contentTransition = xv1.K0(dk2.g(v4a.F(180, 0, null, 6), 2), dk2.h(v4a.F(120, 0, null, 6), 2));

    public static final void labelCard(int changed, ia3 onClick, Composer composer, Modifier modifier, StringResource label) {
        composer.startRestartGroup(-9951438);
        // Each parameter owns a 3-bit slot: 4/2 is label at bits 1-3, 32/16 is onClick at bits
        // 4-6, and 256/128 is modifier at bits 7-9. The higher value of each pair means the
        // composer saw a change, and bit 0 can only come from changed.
        int dirty = (composer.changed(label) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        // 0x93 keeps bit 0 and the low bit of each slot, and 146 means all three parameters read
        // unchanged with bit 0 clear. For example, a new label sets bit 2 instead of bit 1, so
        // dirty & 0x93 = 144 and the body runs.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            pv5 unusedBorder = dp0.a;
            cp0 colors = dp0.e(0L, ((gu) composer.consume(kv.a)).b, 0L, composer, 13);
            pv5 border = mm1.j(2, 4.0F);
            na1 content = uoa.E(1038595477, new tb0(label, (byte) 2), composer);
            // Shifting by 3 moves onClick's slot into bits 1-3 (mask 0xe) and modifier's into bits
            // 4-6 (mask 0x70). This matches their first and second positions in the r24.T call, so
            // it can skip on the same information.
            int shifted = dirty >> 3;
            r24.T(onClick, modifier, false, null, colors, border, content, composer, shifted & 0xe | 0x30c00000 | shifted & 0x70, 364);
        } else {
            // Reached only when nothing tracked changed and the composer allows skipping, so the
            // output already stored for this group is kept.
            composer.skipToGroupEnd();
        }
        // endRestartGroup gives null when nothing read in the body can invalidate it. Otherwise
        // the update object re-runs this method with the same arguments and the caller's original
        // changed value, not dirty.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ClickableLabelUpdate(label, onClick, modifier, changed));
        }
    }

    public static final void detailedPlaceholder(lw3 placeholder, Composer composer, int changed) {
        composer.startRestartGroup(-1473809390);
        // Only one parameter is tracked here, so 0x3 against 2 is enough to decide skipping.
        int dirty = (composer.changed(placeholder) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillWidth = bp7.e(companion, 1.0F);
            // (dirty & 0xe) == 4 holds only when placeholder's slot reads changed, which forces a
            // new zx0. Otherwise the stored zx0 is reused unless the slot still holds the dc1.a
            // marker.
            int placeholderChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            if (placeholderChanged != 0 || remembered == dc1.a) {
                remembered = new zx0(placeholder, (byte) 3);
                composer.updateRememberedValue(remembered);
            }
            ia3 alphaProvider = (ia3) remembered;
            v61[] unusedArray = an7.a;
            // The ym7 element and an ed2 built from alphaProvider and 0.3F are layered onto the
            // bp7.e modifier, and the result becomes the outer column's modifier.
            Modifier rootModifier = vy6.t(xm0.s(fillWidth, new ym7((byte) 0)), new ed2(alphaProvider, 0.3F, (byte) 4));
            MeasurePolicy columnPolicy = k71.a(new lw(8.0F, true, new yl2((byte) 8)), mp3.p, composer, 6);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = cw0.J(composer, rootModifier);
            // The column opened here closes at the last endNode of this branch, and the row opened
            // below closes first, so the order of start and end calls is the shape of the layout
            // tree.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            qy3 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // getInserting is true on the first composition, when a new node must be created; on
            // later passes the existing node is reused through useNode.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            za1 setMeasurePolicy = db8.i;
            ne8.e(setMeasurePolicy, composer, columnPolicy);
            za1 setLocals = db8.h;
            ne8.e(setLocals, composer, columnLocals);
            Integer boxedColumnHash = columnHash;
            wb1 setHash = db8.j;
            ne8.e(setHash, composer, boxedColumnHash);
            ne8.d(composer);
            za1 setModifier = db8.g;
            ne8.e(setModifier, composer, columnModifier);
            // The row is nested in the column, so it must be emitted after the column's setters
            // and before the column's endNode.
            MeasurePolicy rowPolicy = k37.a(new lw(5.0F, true, new yl2((byte) 8)), mp3.m, composer, 6);
            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = cw0.J(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ne8.e(setMeasurePolicy, composer, rowLocals == null ? rowPolicy : rowPolicy);
            ne8.e(setLocals, composer, rowLocals);
            a71.l(rowHash, composer, setHash, composer);
            ne8.e(setModifier, composer, rowModifier);
            // The replace group around the loop keeps its slots apart from the bars that follow,
            // so the next pass can match them again.
            composer.startReplaceGroup(532647845);
            // row of chip-sized boxes
            for (sb2 width : (List<sb2>) p61.V(new sb2[]{new sb2(52.0F), new sb2(72.0F), new sb2(60.0F)})) {
                // Three boxes of widths 52, 72 and 60, each 32 high, each given the b value
                // consumed from gl7.a through gz8.o.
                an7.a(gz8.o(bp7.l(companion, width.c, 32.0F), ((fl7) composer.consume(gl7.a)).b), 0L, composer, 0, 2);
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.startReplaceGroup(814375322);
            // Four bars at fraction 1.0 and height 12 follow the row, then one at 0.5, giving five
            // lines with a shorter last one. The flag 54 marks both float slots as static, so each
            // placeholderBar call may skip.
            for (int line = 0; line < 4; line++) {
                placeholderBar(1.0F, 12.0F, composer, 54);
            }
            composer.endReplaceGroup();
            placeholderBar(0.5F, 12.0F, composer, 54);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new h05(placeholder, changed, (byte) 1));
        }
    }

    public static final void countText(int count, int changed, Composer composer) {
        composer.startRestartGroup(-1894382125);
        int dirty = (composer.changed(count) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The same count is passed both as the plural quantity and as the only format argument
            // to hr1.Q, together with the plural resource held by x86.a.
            nlb.g(null, hr1.Q((PluralStringResource) x86.a.getValue(), count, new Object[]{count}, composer), null, 0L, 0L, (DrawableResource) te2.a.getValue(),
                    null, null, null, 0, yx2.f, false, composer, 0, 0, 6077);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FormattedTextUpdate(count, changed));
        }
    }

    public static final void tagText(String text, Composer composer, int changed) {
        composer.startRestartGroup(951238532);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // dirty << 3 & 0x70 moves text's slot from bits 1-3 to bits 4-6 because text is
            // nlb.g's second argument. The s24.R check of text against "nsfw" chooses vq.j over
            // vq.a for the fourth argument.
            nlb.g(null, text, null, s24.R(text, "nsfw") ? vq.j : vq.a, 0L, null, null, null, null, 0, yx2.f, false, composer,
                    dirty << 3 & 0x70, 0, 6125);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StringParamUpdate(text, changed, (byte) 8));
        }
    }

    public static final void itemDetailSheet(ItemState item, ItemParams params, ContentAccess preferences, ia3 onDismiss, ia3 onBlockForum, ia3 onBlockPost, ia3 onTagTapped, Composer composer, int changed) {
        composer.startRestartGroup(-536891925);
        // Seven slots run from item at bits 1-3 to onTagTapped at bits 19-21. 0x92493 compared
        // with 599186 (0x92492) skips only when all seven read unchanged and bit 0 is clear.
        int dirty = changed | (composer.changed(item) ? 4 : 2) | (composer.changed(params) ? 32 : 16) | (composer.changed(preferences) ? 256 : 128) | (composer.changedInstance(onDismiss) ? 2048 : 1024)
                | (composer.changedInstance(onBlockForum) ? 16384 : 8192) | (composer.changedInstance(onBlockPost) ? 131072 : 65536) | (composer.changedInstance(onTagTapped) ? 1048576 : 524288);
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            // dirty >> 3 & 0xe brings params's slot down to slot 1, and dirty >> 15 & 0x70 brings
            // onTagTapped's slot from bits 19-21 to slot 2, matching zg.d0's argument order.
            vc sheetState = zg.d0(params, onTagTapped, composer, dirty >> 3 & 0xe | dirty >> 15 & 0x70);
            boolean stateChanged = composer.changed(sheetState);
            Object remembered = composer.rememberedValue();
            // The reference is rebuilt only when sheetState differs from the previous pass, so
            // hr1.d keeps getting the same function object while the sheet state is unchanged.
            if (stateChanged || remembered == dc1.a) {
                // reference to sheetState::close
                eg closeReference = new eg(0, sheetState, vc.class, "close", "close()V", 0, (byte) 23);
                composer.updateRememberedValue(closeReference);
                remembered = closeReference;
            }
            hr1.d((ia3) (t64) remembered, xm0.A(), uoa.E(-1712571980, new fz4(sheetState, item, preferences, onDismiss, onBlockForum, onBlockPost), composer), composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DialogScaffoldUpdate(item, params, preferences, onDismiss, onBlockForum, onBlockPost, onTagTapped, changed));
        }
    }

    public static final void actionMenuPanel(ia3 onRemove, ia3 onEdit, ia3 onReport, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(224330788);
        int dirty = changed | (composer.changedInstance(onRemove) ? 4 : 2) | (composer.changedInstance(onEdit) ? 32 : 16) | (composer.changedInstance(onReport) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
        // The four slots are onRemove, onEdit, onReport and modifier; 0x493 against 1170 (0x492)
        // permits skipping only when all four read unchanged.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // dirty >> 9 & 0xe moves modifier's slot from bits 10-12 to slot 1, since modifier is
            // n78.a's first argument. The three callbacks reach the panel content only through the
            // i5 lambda.
            n78.a(modifier, ((fl7) composer.consume(gl7.a)).c, ((b71) composer.consume(d71.a)).f, 0L, 0.0F, 8.0F, null,
                    uoa.E(549034943, new i5(onRemove, onEdit, onReport, (byte) 20), composer), composer, dirty >> 9 & 0xe | 0xc30000, 88);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MenuPanelUpdate(onRemove, onEdit, onReport, modifier, changed));
        }
    }

    public static final void metaSection(ItemState item, Composer composer, int changed) {
        composer.startRestartGroup(638923500);
        int dirty = changed | (composer.changed(item) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Both divider States below are remembered without a key, so they are built once from
            // this scrollState on the first pass and then kept; each wraps scrollState in a z4
            // with a different tag.
            e97 scrollState = xlb.J(composer);
            Object rememberedTop = composer.rememberedValue();
            Object empty = dc1.a;
            if (rememberedTop == empty) {
                rememberedTop = as7.b(new z4(scrollState, (byte) 7));
                composer.updateRememberedValue(rememberedTop);
            }
            State showTopDivider = (State) rememberedTop;
            Object rememberedBottom = composer.rememberedValue();
            if (rememberedBottom == empty) {
                rememberedBottom = as7.b(new z4(scrollState, (byte) 8));
                composer.updateRememberedValue(rememberedBottom);
            }
            State showBottomDivider = (State) rememberedBottom;
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillWidth = bp7.e(companion, 1.0F);
            // The outer node holds the scrolling column first and then both dividers, which yl0.a
            // places with mp3.e and mp3.k.
            MeasurePolicy boxPolicy = tl0.c(mp3.d, false);
            int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = cw0.J(composer, fillWidth);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            qy3 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            za1 setMeasurePolicy = db8.i;
            ne8.e(setMeasurePolicy, composer, boxPolicy);
            za1 setLocals = db8.h;
            ne8.e(setLocals, composer, boxLocals);
            Integer boxedBoxHash = boxHash;
            wb1 setHash = db8.j;
            ne8.e(setHash, composer, boxedBoxHash);
            ne8.d(composer);
            za1 setModifier = db8.g;
            ne8.e(setModifier, composer, boxModifier);
            // xlb.S ties the column's modifier to the same scrollState that both divider States
            // were built from.
            Modifier scrollModifier = xlb.S(companion, scrollState);
            MeasurePolicy columnPolicy = k71.a(new lw(8.0F, true, new yl2((byte) 8)), mp3.p, composer, 6);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = cw0.J(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ne8.e(setMeasurePolicy, composer, columnPolicy);
            ne8.e(setLocals, composer, columnLocals);
            a71.l(columnHash, composer, setHash, composer);
            ne8.e(setModifier, composer, columnModifier);
            Collection tags = item.tags;
            // description is reassigned below: a non-empty text is kept. Otherwise, item.loading
            // picks the f08.i string and anything else picks f08.d, each resolved through hwa.e0
            // and wrapped in a new lp.
            lp description = item.description;
            // The tag flow is emitted only for a non-empty tag collection. The empty replace group
            // in the other branch gives each branch its own key, so a switch between them is seen
            // as a change of content.
            if (!tags.isEmpty()) {
                composer.startReplaceGroup(24041142);
                il0.k(bp7.e(companion, 1.0F), new lw(5.0F, true, new yl2((byte) 8)), new lw(5.0F, true, new yl2((byte) 8)),
                        null, 0, 0, uoa.E(-241641232, new i05(item, (byte) 0), composer), composer, 1573302, 56);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(24406322);
                composer.endReplaceGroup();
            }
            // fall back to a resource text when there is no description
            if (description.d.length() > 0) {
                composer.startReplaceGroup(-691946181);
                composer.endReplaceGroup();
            } else if (item.loading) {
                composer.startReplaceGroup(-691944621);
                description = new lp(hwa.e0((StringResource) f08.i.getValue(), composer, 0));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-691941690);
                description = new lp(hwa.e0((StringResource) f08.d.getValue(), composer, 0));
                composer.endReplaceGroup();
            }
            ik8 style = ((vz8) composer.consume(xz8.a)).k;
            lj8.c(description, null, vq.a, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, style, composer, 0, 0, 262138);
            // This closes the scrolling column only; the outer node is still open, so the dividers
            // become its children, and the final endNode closes it.
            composer.endNode();
            boolean topVisible = (Boolean) showTopDivider.getValue();
            sh0 topAlignment = mp3.e;
            yl0 boxScope = yl0.a;
            scrollEdgeDivider(0, composer, boxScope.a(companion, topAlignment), topVisible);
            boolean bottomVisible = (Boolean) showBottomDivider.getValue();
            scrollEdgeDivider(0, composer, boxScope.a(companion, mp3.k), bottomVisible);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ItemUpdate(item, changed, (byte) 0));
        }
    }

    public static final void itemCard(ItemState item, ContentAccess preferences, Modifier modifier, boolean isSelected, float gridColumnWidth, Composer composer, int changed) {
        composer.startRestartGroup(1835715752);
        int dirty = changed | (composer.changed(item) ? 4 : 2) | (composer.changed(preferences) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128) | (composer.changed(isSelected) ? 2048 : 1024)
                | (composer.changed(gridColumnWidth) ? 16384 : 8192);
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            ChapterRef chapter = item.chapter;
            // hasContent is 0 only when the description text, tags, all three aliases and note are
            // all empty; any one non-empty field makes it 1.
            int hasContent = item.description.d.length() <= 0 && item.tags.isEmpty() && item.firstAlias.length() <= 0 && item.secondAlias.length() <= 0
                    && item.thirdAlias.length() <= 0 && item.note.length() <= 0 ? 0 : 1;
            // For example, a compact item with no content that has finished loading is
            // compactOnly; the same item while item.loading is true is not.
            boolean compactOnly = item.compact && hasContent == 0 && !item.loading;
            lw3 placeholder = an7.b(composer);
            Object remembered = composer.rememberedValue();
            if (remembered == dc1.a) {
                // xt.g is stored on the first pass and the same handler object is handed to y78.a
                // on every later pass.
                remembered = xt.g;
                composer.updateRememberedValue(remembered);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) remembered;
            // The o05 lambda captures everything the card body needs, including the derived
            // compactOnly flag and placeholder, so none of it is recomputed inside the body.
            hzb.c(y78.a(modifier, s19.a, handler), ((fl7) composer.consume(gl7.a)).c, iub.p(((b71) composer.consume(d71.a)).f, 0L, composer, 14),
                    iub.q(62, 8.0F), uoa.E(1044480374, new o05(isSelected, chapter, compactOnly, placeholder, item, preferences, gridColumnWidth), composer), composer, 196608, 16);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ItemCardUpdate(item, preferences, modifier, isSelected, gridColumnWidth, changed));
        }
    }

    public static final void chapterImage(ChapterRef chapter, ContentAccess preferences, float gridColumnWidth, Composer composer, int changed) {
        composer.startRestartGroup(467423882);
        int dirty = (composer.changed(chapter) ? 4 : 2) | changed | (composer.changed(preferences) ? 32 : 16) | (composer.changed(gridColumnWidth) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The size follows gridColumnWidth through bp7.o, so a new width yields a new modifier
            // for the image call.
            Modifier sizeModifier = m27.v(bp7.o(Modifier.Companion, gridColumnWidth));
            // dirty & 0x7e forwards chapter's and preferences's slots (bits 1-6) unchanged, since
            // they are hwa.V's first two arguments.
            mm1.g(hwa.V(chapter, preferences, composer, dirty & 0x7e), chapter.name, sizeModifier, null, 0.0F, composer, 0, 24);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AvatarImageUpdate(chapter, preferences, gridColumnWidth, changed));
        }
    }

    public static final void scrollEdgeDivider(int changed, Composer composer, Modifier modifier, boolean visible) {
        composer.startRestartGroup(-560409970);
        int dirty = (composer.changed(visible) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // cn.b gets 1 or 0 as its target and returns a State. The divider is emitted either
            // way, so visibility changes only that value, never the layout.
            State alpha = cn.b(visible ? 1.0F : 0.0F, null, "scrollEdgeDivider", composer, 3072, 22);
            Modifier fillWidth = bp7.e(modifier, 1.0F);
            boolean alphaChanged = composer.changed(alpha);
            Object remembered = composer.rememberedValue();
            // The y50 wrapper is rebuilt only when the alpha State object itself changes; it
            // receives the State rather than its current value.
            if (alphaChanged || remembered == dc1.a) {
                remembered = new y50(alpha, (byte) 4);
                composer.updateRememberedValue(remembered);
            }
            iub.g(xm0.s(fillWidth, (ka3) remembered), 0.0F, ((b71) composer.consume(d71.a)).B, composer, 0, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScrollEdgeDividerUpdate(visible, modifier, changed));
        }
    }

    public static final void placeholderBar(float fillFraction, float height, Composer composer, int changed) {
        composer.startRestartGroup(-1398745375);
        // No changed calls are made, so skipping rests on the caller's flags alone. Callers pass
        // 54, and 54 & 0x13 = 18, so both float slots read static and the body may be skipped.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            an7.a(gz8.o(bp7.f(bp7.e(Modifier.Companion, fillFraction), height), c37.a(4.0F)), 0L, composer, 0, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The update object carries the same fraction and height, so a restart redraws the
            // same bar.
            scope.updateScope(new VerticalSpacerUpdate(fillFraction, height, changed));
        }
    }

    public static final void clickableText(String text, Composer composer, int changed) {
        composer.startRestartGroup(1433318297);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Object remembered = composer.rememberedValue();
            // The mn4 callback has no key, so one instance serves the whole life of this group as
            // nlb.g's third argument.
            if (remembered == dc1.a) {
                remembered = new mn4((byte) 7);
                composer.updateRememberedValue(remembered);
            }
            // 0x180 writes 011 into slot 3 (bits 7-9) for the remembered callback, and dirty << 3
            // & 0x70 moves text into slot 2.
            nlb.g(null, text, (ia3) remembered, ((gu) composer.consume(kv.a)).b, 0L, (DrawableResource) cf2.G.getValue(), null, null, null, 0, yx2.f, false,
                    composer, dirty << 3 & 0x70 | 0x180, 0, 6057);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StringParamUpdate(text, changed, (byte) 9));
        }
    }

    public static final void aliasSection(ItemState item, Composer composer, int changed) {
        composer.startRestartGroup(-575770663);
        int dirty = changed | (composer.changed(item) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            int itemChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            // The alias list is recomputed only when item's slot reads changed or the slot still
            // holds the dc1.a marker, so the dedup below does not run on every recomposition.
            if (itemChanged != 0 || remembered == dc1.a) {
                // aliases that differ (ignoring case) from the name and from each other
                String[] seed = new String[1];
                // The lowercased name is seeded into the seen set, so an alias equal to the name
                // in any letter case is dropped. Locale.ROOT keeps the lowercasing independent of
                // the device locale.
                seed[0] = r18.d1(item.chapter.name).toString().toLowerCase(Locale.ROOT);
                HashSet seen = ph7.o0(seed);
                Iterable aliases = (Iterable) p61.V(new String[]{item.firstAlias, item.secondAlias, item.thirdAlias});
                ArrayList trimmed = new ArrayList<>(p61.o(aliases, 10));
                for (String alias : (Iterable<String>) aliases) {
                    trimmed.add(r18.d1(alias).toString());
                }
                ArrayList unique = new ArrayList<>();
                int size = trimmed.size();
                int index = 0;
                // Order is kept and the first occurrence wins. With name "Foo" and aliases "foo",
                // "Bar" and "BAR" (taking r18.d1 to leave them as they are), "foo" is already
                // seen, "Bar" is added, and "BAR" maps to a seen key, giving ["Bar"]. Empty
                // entries never reach the set.
                while (index < size) {
                    Object entry = trimmed.get(index);
                    index++;
                    String alias = (String) entry;
                    if (alias.length() > 0) {
                        String key = alias.toLowerCase(Locale.ROOT);
                        if (seen.add(key)) {
                            unique.add(entry);
                        }
                    }
                }
                // The unique list is turned into the ju3 that is stored and read back on later
                // passes.
                remembered = mm1.h0(unique);
                composer.updateRememberedValue(remembered);
            }
            ju3 uniqueAliases = (ju3) remembered;
            lw spacing = new lw(6.0F, true, new yl2((byte) 8));
            qh0 start = mp3.p;
            MeasurePolicy columnPolicy = k71.a(spacing, start, composer, 6);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier columnModifier = cw0.J(composer, companion);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            qy3 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            za1 setMeasurePolicy = db8.i;
            ne8.e(setMeasurePolicy, composer, columnPolicy);
            za1 setLocals = db8.h;
            ne8.e(setLocals, composer, columnLocals);
            Integer boxedColumnHash = columnHash;
            wb1 setHash = db8.j;
            ne8.e(setHash, composer, boxedColumnHash);
            ne8.d(composer);
            za1 setModifier = db8.g;
            ne8.e(setModifier, composer, columnModifier);
            // The inner column with spacing 2 is emitted only when at least one alias survives;
            // each alias becomes one lj8.b text.
            if (!uniqueAliases.isEmpty()) {
                composer.startReplaceGroup(1330268398);
                MeasurePolicy aliasPolicy = k71.a(new lw(2.0F, true, new yl2((byte) 8)), start, composer, 6);
                int aliasHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap aliasLocals = composer.getCurrentCompositionLocalMap();
                Modifier aliasModifier = cw0.J(composer, companion);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ne8.e(setMeasurePolicy, composer, aliasPolicy);
                ne8.e(setLocals, composer, aliasLocals);
                a71.l(aliasHash, composer, setHash, composer);
                ne8.e(setModifier, composer, aliasModifier);
                composer.startReplaceGroup(-503473045);
                for (String alias : (Iterable<String>) uniqueAliases) {
                    ik8 style = ((vz8) composer.consume(xz8.a)).k;
                    lj8.b(alias, null, vq.a, 0L, null, 0L, null, 0L, 2, false, 2, 0, style, composer, 0, 24960, 110586);
                }
                composer.endReplaceGroup();
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1330715263);
                composer.endReplaceGroup();
            }
            // The note and count flow is left out only when note is empty and count is zero or
            // below; a non-empty note or a positive count is enough to show it.
            if (item.note.length() <= 0 && item.count <= 0) {
                composer.startReplaceGroup(1331177535);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1330797940);
                il0.k(null, new lw(5.0F, true, new yl2((byte) 8)), new lw(5.0F, true, new yl2((byte) 8)), null, 0, 0,
                        uoa.E(1912682700, new i05(item, (byte) 1), composer), composer, 1573296, 57);
                composer.endReplaceGroup();
            }
            // This closes the outer column; the inner alias column was already closed inside its
            // own branch.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ItemUpdate(item, changed, (byte) 1));
        }
    }

    public static final void compactPlaceholder(lw3 placeholder, Composer composer, int changed) {
        composer.startRestartGroup(-813286453);
        int dirty = (composer.changed(placeholder) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The keying is the same as in detailedPlaceholder: a new zx0, here with byte 2, is
            // made when placeholder reads changed or on the first pass.
            int placeholderChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            if (placeholderChanged != 0 || remembered == dc1.a) {
                remembered = new zx0(placeholder, (byte) 2);
                composer.updateRememberedValue(remembered);
            }
            ia3 alphaProvider = (ia3) remembered;
            v61[] unusedArray = an7.a;
            ym7 element = new ym7((byte) 0);
            Modifier.Companion companion = Modifier.Companion;
            // Unlike detailedPlaceholder, the modifier starts straight from Modifier.Companion
            // without the bp7.e step.
            Modifier rootModifier = vy6.t(xm0.s(companion, element), new ed2(alphaProvider, 0.3F, (byte) 4));
            MeasurePolicy columnPolicy = k71.a(new lw(8.0F, true, new yl2((byte) 8)), mp3.p, composer, 6);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = cw0.J(composer, rootModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ne8.e(db8.i, composer, columnPolicy);
            ne8.e(db8.h, composer, columnLocals);
            Integer boxedColumnHash = columnHash;
            ne8.e(db8.j, composer, boxedColumnHash);
            ne8.d(composer);
            ne8.e(db8.g, composer, columnModifier);
            // There are two bars, 0.7 at height 14 and 0.45 at height 12, then one 96 by 32 box;
            // the flag 54 lets each bar call skip as described in placeholderBar.
            placeholderBar(0.7F, 14.0F, composer, 54);
            placeholderBar(0.45F, 12.0F, composer, 54);
            an7.a(gz8.o(bp7.l(companion, 96.0F, 32.0F), ((fl7) composer.consume(gl7.a)).b), 0L, composer, 0, 2);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new h05(placeholder, changed, (byte) 0));
        }
    }
}
