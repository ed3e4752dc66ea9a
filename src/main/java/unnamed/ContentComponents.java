package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public abstract class ContentComponents {
    public static final ii1 contentTransition = xv1.K0(dk2.g(v4a.F(180, 0, null, 6), 2), dk2.h(v4a.F(120, 0, null, 6), 2));

    public static final void labelCard(int changed, ia3 onClick, cc3 composer, c85 modifier, b18 label) {
        composer.c0(-9951438);
        // Each parameter owns a three-bit slot, starting at bit 1: label 2 or 4, onClick 16 or 32,
        // modifier 128 or 256. The larger value is used when the composer reports that argument as
        // different.
        int dirty = (composer.h(label) ? 4 : 2) | changed | (composer.j(onClick) ? 32 : 16) | (composer.h(modifier) ? 256 : 128);
        // 0x93 keeps bit 0 plus the 2 bit of each slot, and 146 is the same mask without bit 0.
        // The test is false only when bit 0 is clear and all three slots carry 2.
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            pv5 unusedBorder = dp0.a;
            cp0 colors = dp0.e(0L, ((gu) composer.l(kv.a)).b, 0L, composer, 13);
            pv5 border = mm1.j(2, 4.0F);
            na1 content = uoa.E(1038595477, new tb0(label, (byte) 2), composer);
            int shifted = dirty >> 3;
            // Shifting right by 3 moves onClick's slot (16/32) into slot 0 (2/4) and modifier's
            // (128/256) into slot 1 (16/32), matching their places in the call. Label's slot is
            // dropped because label is only used inside content.
            r24.T(onClick, modifier, false, null, colors, border, content, composer, shifted & 0xe | 0x30c00000 | shifted & 0x70, 364);
        } else {
            composer.V();
        }
        ws6 scope = composer.u();
        if (scope != null) {
            // The stored update carries the original changed value, not dirty, along with the same
            // arguments.
            scope.d = new ClickableLabelUpdate(label, onClick, modifier, changed);
        }
    }

    public static final void detailedPlaceholder(lw3 placeholder, cc3 composer, int changed) {
        composer.c0(-1473809390);
        int dirty = (composer.h(placeholder) ? 4 : 2) | changed;
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            z75 companion = z75.c;
            c85 fillWidth = bp7.e(companion, 1.0F);
            // The alpha lambda is rebuilt only when placeholder's slot holds 4. With 2, the stored
            // lambda is reused.
            int placeholderChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = composer.N();
            if (placeholderChanged != 0 || remembered == dc1.a) {
                remembered = new zx0(placeholder, (byte) 3);
                composer.k0(remembered);
            }
            ia3 alphaProvider = (ia3) remembered;
            v61[] unusedArray = an7.a;
            c85 rootModifier = vy6.t(xm0.s(fillWidth, new ym7((byte) 0)), new ed2(alphaProvider, 0.3F, (byte) 4));
            m71 columnPolicy = k71.a(new lw(8.0F, true, new yl2((byte) 8)), mp3.p, composer, 6);
            int columnHash = Long.hashCode(composer.T);
            n36 columnLocals = composer.n();
            c85 columnModifier = cw0.J(composer, rootModifier);
            composer.e0();
            boolean inserting = composer.S;
            qy3 nodeFactory = oa4.U;
            if (inserting) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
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
            l37 rowPolicy = k37.a(new lw(5.0F, true, new yl2((byte) 8)), mp3.m, composer, 6);
            int rowHash = Long.hashCode(composer.T);
            n36 rowLocals = composer.n();
            c85 rowModifier = cw0.J(composer, companion);
            composer.e0();
            if (composer.S) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
            }
            ne8.e(setMeasurePolicy, composer, rowLocals == null ? rowPolicy : rowPolicy);
            ne8.e(setLocals, composer, rowLocals);
            a71.l(rowHash, composer, setHash, composer);
            ne8.e(setModifier, composer, rowModifier);
            composer.b0(532647845);
            // row of chip-sized boxes
            for (sb2 width : (List<sb2>) p61.V(new sb2[]{new sb2(52.0F), new sb2(72.0F), new sb2(60.0F)})) {
                an7.a(gz8.o(bp7.l(companion, width.c, 32.0F), ((fl7) composer.l(gl7.a)).b), 0L, composer, 0, 2);
            }
            // This closes the loop's group opened at 85; the s(true) that follows closes the row
            // node opened at 75. The order must stay as written.
            composer.s(false);
            composer.s(true);
            composer.b0(814375322);
            // Four full-width bars followed by one half-width bar, each 12 high.
            for (int line = 0; line < 4; line++) {
                placeholderBar(1.0F, 12.0F, composer, 54);
            }
            composer.s(false);
            placeholderBar(0.5F, 12.0F, composer, 54);
            composer.s(true);
        } else {
            composer.V();
        }
        ws6 scope = composer.u();
        if (scope != null) {
            scope.d = new h05(placeholder, changed, (byte) 1);
        }
    }

    public static final void countText(int count, int changed, cc3 composer) {
        composer.c0(-1894382125);
        int dirty = (composer.f(count) ? 4 : 2) | changed;
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            // count is passed both as the quantity and as the only format argument.
            nlb.g(null, hr1.Q((r86) x86.a.getValue(), count, new Object[]{count}, composer), null, 0L, 0L, (gf2) te2.a.getValue(),
                    null, null, null, 0, yx2.f, false, composer, 0, 0, 6077);
        } else {
            composer.V();
        }
        ws6 scope = composer.u();
        if (scope != null) {
            scope.d = new FormattedTextUpdate(count, changed);
        }
    }

    public static final void tagText(String text, cc3 composer, int changed) {
        composer.c0(951238532);
        int dirty = changed | (composer.h(text) ? 4 : 2);
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            // Shifting left by 3 moves text's slot from 2/4 to 16/32, the slot of nlb.g's second
            // argument. Text that s24.R matches against "nsfw" is drawn in vq.j rather than vq.a.
            nlb.g(null, text, null, s24.R(text, "nsfw") ? vq.j : vq.a, 0L, null, null, null, null, 0, yx2.f, false, composer,
                    dirty << 3 & 0x70, 0, 6125);
        } else {
            composer.V();
        }
        ws6 scope = composer.u();
        if (scope != null) {
            scope.d = new StringParamUpdate(text, changed, (byte) 8);
        }
    }

    public static final void itemDetailSheet(ItemState item, ItemParams params, ContentAccess preferences, ia3 onDismiss, ia3 onBlockForum, ia3 onBlockPost, ia3 onTagTapped, cc3 composer, int changed) {
        composer.c0(-536891925);
        int dirty = changed | (composer.h(item) ? 4 : 2) | (composer.h(params) ? 32 : 16) | (composer.h(preferences) ? 256 : 128) | (composer.j(onDismiss) ? 2048 : 1024)
                | (composer.j(onBlockForum) ? 16384 : 8192) | (composer.j(onBlockPost) ? 131072 : 65536) | (composer.j(onTagTapped) ? 1048576 : 524288);
        // Seven slots, so the mask is 0x92493 and the all-unchanged value is 0x92492 (599186).
        if (composer.S(dirty & 1, (0x92493 & dirty) != 599186)) {
            // params' slot (16/32) shifted by 3 lands in slot 0, and onTagTapped's
            // (524288/1048576) shifted by 15 lands in slot 1 (16/32). This follows the argument
            // order of zg.d0.
            vc sheetState = zg.d0(params, onTagTapped, composer, dirty >> 3 & 0xe | dirty >> 15 & 0x70);
            boolean stateChanged = composer.h(sheetState);
            Object remembered = composer.N();
            // sheetState is created here rather than passed in, so it has no slot in dirty. Its
            // own comparison decides when the close reference is rebuilt.
            if (stateChanged || remembered == dc1.a) {
                // reference to sheetState::close
                eg closeReference = new eg(0, sheetState, vc.class, "close", "close()V", 0, (byte) 23);
                composer.k0(closeReference);
                remembered = closeReference;
            }
            hr1.d((ia3) (t64) remembered, xm0.A(), uoa.E(-1712571980, new fz4(sheetState, item, preferences, onDismiss, onBlockForum, onBlockPost), composer), composer, 384);
        } else {
            composer.V();
        }
        ws6 scope = composer.u();
        if (scope != null) {
            scope.d = new DialogScaffoldUpdate(item, params, preferences, onDismiss, onBlockForum, onBlockPost, onTagTapped, changed);
        }
    }

    public static final void actionMenuPanel(ia3 onRemove, ia3 onEdit, ia3 onReport, c85 modifier, cc3 composer, int changed) {
        composer.c0(224330788);
        int dirty = changed | (composer.j(onRemove) ? 4 : 2) | (composer.j(onEdit) ? 32 : 16) | (composer.j(onReport) ? 256 : 128) | (composer.h(modifier) ? 2048 : 1024);
        // Four slots: 0x493 against 0x492 (1170).
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            // modifier's slot (1024/2048) shifted by 9 becomes 2/4 in slot 0, because modifier is
            // the first argument.
            n78.a(modifier, ((fl7) composer.l(gl7.a)).c, ((b71) composer.l(d71.a)).f, 0L, 0.0F, 8.0F, null,
                    uoa.E(549034943, new i5(onRemove, onEdit, onReport, (byte) 20), composer), composer, dirty >> 9 & 0xe | 0xc30000, 88);
        } else {
            composer.V();
        }
        ws6 scope = composer.u();
        if (scope != null) {
            scope.d = new MenuPanelUpdate(onRemove, onEdit, onReport, modifier, changed);
        }
    }

    public static final void metaSection(ItemState item, cc3 composer, int changed) {
        composer.c0(638923500);
        int dirty = changed | (composer.h(item) ? 4 : 2);
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            e97 scrollState = xlb.J(composer);
            Object rememberedTop = composer.N();
            hz2 empty = dc1.a;
            // Both divider states are created once with no key. They keep the scrollState from the
            // first pass.
            if (rememberedTop == empty) {
                rememberedTop = as7.b(new z4(scrollState, (byte) 7));
                composer.k0(rememberedTop);
            }
            ox7 showTopDivider = (ox7) rememberedTop;
            Object rememberedBottom = composer.N();
            if (rememberedBottom == empty) {
                rememberedBottom = as7.b(new z4(scrollState, (byte) 8));
                composer.k0(rememberedBottom);
            }
            ox7 showBottomDivider = (ox7) rememberedBottom;
            z75 companion = z75.c;
            c85 fillWidth = bp7.e(companion, 1.0F);
            t35 boxPolicy = tl0.c(mp3.d, false);
            int boxHash = Long.hashCode(composer.T);
            n36 boxLocals = composer.n();
            c85 boxModifier = cw0.J(composer, fillWidth);
            composer.e0();
            boolean inserting = composer.S;
            qy3 nodeFactory = oa4.U;
            if (inserting) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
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
            c85 scrollModifier = xlb.S(companion, scrollState);
            m71 columnPolicy = k71.a(new lw(8.0F, true, new yl2((byte) 8)), mp3.p, composer, 6);
            int columnHash = Long.hashCode(composer.T);
            n36 columnLocals = composer.n();
            c85 columnModifier = cw0.J(composer, scrollModifier);
            composer.e0();
            if (composer.S) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
            }
            ne8.e(setMeasurePolicy, composer, columnPolicy);
            ne8.e(setLocals, composer, columnLocals);
            a71.l(columnHash, composer, setHash, composer);
            ne8.e(setModifier, composer, columnModifier);
            Collection tags = item.tags;
            lp description = item.description;
            // Each branch opens a group with its own key, even the empty one, so the two layouts
            // are never confused with each other.
            if (!tags.isEmpty()) {
                composer.b0(24041142);
                il0.k(bp7.e(companion, 1.0F), new lw(5.0F, true, new yl2((byte) 8)), new lw(5.0F, true, new yl2((byte) 8)),
                        null, 0, 0, uoa.E(-241641232, new i05(item, (byte) 0), composer), composer, 1573302, 56);
                composer.s(false);
            } else {
                composer.b0(24406322);
                composer.s(false);
            }
            // fall back to a resource text when there is no description
            if (description.d.length() > 0) {
                composer.b0(-691946181);
                composer.s(false);
            } else if (item.loading) {
                composer.b0(-691944621);
                description = new lp(hwa.e0((b18) f08.i.getValue(), composer, 0));
                composer.s(false);
            } else {
                composer.b0(-691941690);
                description = new lp(hwa.e0((b18) f08.d.getValue(), composer, 0));
                composer.s(false);
            }
            ik8 style = ((vz8) composer.l(xz8.a)).k;
            lj8.c(description, null, vq.a, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, style, composer, 0, 0, 262138);
            composer.s(true);
            // The dividers are emitted after the scrolling column closes, so they are placed
            // inside the outer box next to it.
            boolean topVisible = (Boolean) showTopDivider.getValue();
            sh0 topAlignment = mp3.e;
            yl0 boxScope = yl0.a;
            scrollEdgeDivider(0, composer, boxScope.a(companion, topAlignment), topVisible);
            boolean bottomVisible = (Boolean) showBottomDivider.getValue();
            scrollEdgeDivider(0, composer, boxScope.a(companion, mp3.k), bottomVisible);
            composer.s(true);
        } else {
            composer.V();
        }
        ws6 scope = composer.u();
        if (scope != null) {
            scope.d = new ItemUpdate(item, changed, (byte) 0);
        }
    }

    public static final void itemCard(ItemState item, ContentAccess preferences, c85 modifier, boolean isSelected, float gridColumnWidth, cc3 composer, int changed) {
        composer.c0(1835715752);
        int dirty = changed | (composer.h(item) ? 4 : 2) | (composer.h(preferences) ? 32 : 16) | (composer.h(modifier) ? 256 : 128) | (composer.i(isSelected) ? 2048 : 1024)
                | (composer.e(gridColumnWidth) ? 16384 : 8192);
        // Five slots: 0x2493 against 0x2492 (9362).
        if (composer.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            ChapterRef chapter = item.chapter;
            // hasContent is 0 only when the description, tags, all three aliases and the note are
            // all empty. Any one of them being present makes it 1.
            int hasContent = item.description.d.length() <= 0 && item.tags.isEmpty() && item.firstAlias.length() <= 0 && item.secondAlias.length() <= 0
                    && item.thirdAlias.length() <= 0 && item.note.length() <= 0 ? 0 : 1;
            // A loading item never takes the compact path. A compact item with only a note also
            // does not, because hasContent is then 1.
            boolean compactOnly = item.compact && hasContent == 0 && !item.loading;
            lw3 placeholder = an7.b(composer);
            Object remembered = composer.N();
            // The pointer handler is stored once with no key and reused for every later item.
            if (remembered == dc1.a) {
                remembered = xt.g;
                composer.k0(remembered);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) remembered;
            hzb.c(y78.a(modifier, s19.a, handler), ((fl7) composer.l(gl7.a)).c, iub.p(((b71) composer.l(d71.a)).f, 0L, composer, 14),
                    iub.q(62, 8.0F), uoa.E(1044480374, new o05(isSelected, chapter, compactOnly, placeholder, item, preferences, gridColumnWidth), composer), composer, 196608, 16);
        } else {
            composer.V();
        }
        ws6 scope = composer.u();
        if (scope != null) {
            scope.d = new ItemCardUpdate(item, preferences, modifier, isSelected, gridColumnWidth, changed);
        }
    }

    public static final void chapterImage(ChapterRef chapter, ContentAccess preferences, float gridColumnWidth, cc3 composer, int changed) {
        composer.c0(467423882);
        int dirty = (composer.h(chapter) ? 4 : 2) | changed | (composer.h(preferences) ? 32 : 16) | (composer.e(gridColumnWidth) ? 256 : 128);
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            // Size comes from gridColumnWidth, so changing the column width changes the image
            // size.
            c85 sizeModifier = m27.v(bp7.o(z75.c, gridColumnWidth));
            // dirty & 0x7e passes the chapter and preferences slots through unshifted, since they
            // are also the first two arguments of hwa.V.
            mm1.g(hwa.V(chapter, preferences, composer, dirty & 0x7e), chapter.name, sizeModifier, null, 0.0F, composer, 0, 24);
        } else {
            composer.V();
        }
        ws6 scope = composer.u();
        if (scope != null) {
            scope.d = new AvatarImageUpdate(chapter, preferences, gridColumnWidth, changed);
        }
    }

    public static final void scrollEdgeDivider(int changed, cc3 composer, c85 modifier, boolean visible) {
        composer.c0(-560409970);
        int dirty = (composer.i(visible) ? 4 : 2) | changed | (composer.h(modifier) ? 32 : 16);
        // Two slots: 0x13 against 0x12 (18).
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            // The target is 1 when visible and 0 otherwise. The label string tags the animation.
            ox7 alpha = cn.b(visible ? 1.0F : 0.0F, null, "scrollEdgeDivider", composer, 3072, 22);
            c85 fillWidth = bp7.e(modifier, 1.0F);
            boolean alphaChanged = composer.h(alpha);
            Object remembered = composer.N();
            // The alpha lambda is rebuilt whenever a different alpha state object is returned.
            if (alphaChanged || remembered == dc1.a) {
                remembered = new y50(alpha, (byte) 4);
                composer.k0(remembered);
            }
            iub.g(xm0.s(fillWidth, (ka3) remembered), 0.0F, ((b71) composer.l(d71.a)).B, composer, 0, 2);
        } else {
            composer.V();
        }
        ws6 scope = composer.u();
        if (scope != null) {
            scope.d = new ScrollEdgeDividerUpdate(visible, modifier, changed);
        }
    }

    public static final void placeholderBar(float fillFraction, float height, cc3 composer, int changed) {
        composer.c0(-1398745375);
        // This function builds no dirty value of its own and tests changed directly. Callers pass
        // 54, which is 6 in both slots, so 54 & 0x13 is 18 and only bit 0 can make the test true.
        if (composer.S(changed & 1, (changed & 0x13) != 18)) {
            an7.a(gz8.o(bp7.f(bp7.e(z75.c, fillFraction), height), c37.a(4.0F)), 0L, composer, 0, 2);
        } else {
            composer.V();
        }
        ws6 scope = composer.u();
        if (scope != null) {
            scope.d = new VerticalSpacerUpdate(fillFraction, height, changed);
        }
    }

    public static final void clickableText(String text, cc3 composer, int changed) {
        composer.c0(1433318297);
        int dirty = changed | (composer.h(text) ? 4 : 2);
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            Object remembered = composer.N();
            if (remembered == dc1.a) {
                remembered = new mn4((byte) 7);
                composer.k0(remembered);
            }
            nlb.g(null, text, (ia3) remembered, ((gu) composer.l(kv.a)).b, 0L, (gf2) cf2.G.getValue(), null, null, null, 0, yx2.f, false,
                    composer, dirty << 3 & 0x70 | 0x180, 0, 6057);
        } else {
            composer.V();
        }
        ws6 scope = composer.u();
        if (scope != null) {
            scope.d = new StringParamUpdate(text, changed, (byte) 9);
        }
    }

    public static final void aliasSection(ItemState item, cc3 composer, int changed) {
        composer.c0(-575770663);
        int dirty = changed | (composer.h(item) ? 4 : 2);
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            int itemChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = composer.N();
            if (itemChanged != 0 || remembered == dc1.a) {
                // aliases that differ (ignoring case) from the name and from each other
                String[] seed = new String[1];
                // The name is seeded into seen first, so an alias equal to the name, ignoring
                // case, is never listed. Locale.ROOT keeps the comparison key the same on every
                // device locale.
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
                while (index < size) {
                    Object entry = trimmed.get(index);
                    index++;
                    String alias = (String) entry;
                    // Empty aliases are skipped and never enter seen. The first spelling of a
                    // duplicate wins. If the values come out as name "Foo" and aliases "foo",
                    // "Bar", "BAR", only "Bar" is kept.
                    if (alias.length() > 0) {
                        String key = alias.toLowerCase(Locale.ROOT);
                        if (seen.add(key)) {
                            unique.add(entry);
                        }
                    }
                }
                // The filtered list is cached and recomputed only when item's slot reports a
                // change.
                remembered = mm1.h0(unique);
                composer.k0(remembered);
            }
            ju3 uniqueAliases = (ju3) remembered;
            lw spacing = new lw(6.0F, true, new yl2((byte) 8));
            qh0 start = mp3.p;
            m71 columnPolicy = k71.a(spacing, start, composer, 6);
            int columnHash = Long.hashCode(composer.T);
            n36 columnLocals = composer.n();
            z75 companion = z75.c;
            c85 columnModifier = cw0.J(composer, companion);
            composer.e0();
            boolean inserting = composer.S;
            qy3 nodeFactory = oa4.U;
            if (inserting) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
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
            if (!uniqueAliases.isEmpty()) {
                composer.b0(1330268398);
                m71 aliasPolicy = k71.a(new lw(2.0F, true, new yl2((byte) 8)), start, composer, 6);
                int aliasHash = Long.hashCode(composer.T);
                n36 aliasLocals = composer.n();
                c85 aliasModifier = cw0.J(composer, companion);
                composer.e0();
                if (composer.S) {
                    composer.m(nodeFactory);
                } else {
                    composer.n0();
                }
                ne8.e(setMeasurePolicy, composer, aliasPolicy);
                ne8.e(setLocals, composer, aliasLocals);
                a71.l(aliasHash, composer, setHash, composer);
                ne8.e(setModifier, composer, aliasModifier);
                composer.b0(-503473045);
                for (String alias : (Iterable<String>) uniqueAliases) {
                    ik8 style = ((vz8) composer.l(xz8.a)).k;
                    lj8.b(alias, null, vq.a, 0L, null, 0L, null, 0L, 2, false, 2, 0, style, composer, 0, 24960, 110586);
                }
                composer.s(false);
                composer.s(true);
                composer.s(false);
            } else {
                composer.b0(1330715263);
                composer.s(false);
            }
            // The note/count row appears when the note is non-empty or count is above zero. A zero
            // or negative count with an empty note hides it.
            if (item.note.length() <= 0 && item.count <= 0) {
                composer.b0(1331177535);
                composer.s(false);
            } else {
                composer.b0(1330797940);
                il0.k(null, new lw(5.0F, true, new yl2((byte) 8)), new lw(5.0F, true, new yl2((byte) 8)), null, 0, 0,
                        uoa.E(1912682700, new i05(item, (byte) 1), composer), composer, 1573296, 57);
                composer.s(false);
            }
            composer.s(true);
        } else {
            composer.V();
        }
        ws6 scope = composer.u();
        if (scope != null) {
            scope.d = new ItemUpdate(item, changed, (byte) 1);
        }
    }

    public static final void compactPlaceholder(lw3 placeholder, cc3 composer, int changed) {
        composer.c0(-813286453);
        int dirty = (composer.h(placeholder) ? 4 : 2) | changed;
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            int placeholderChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = composer.N();
            if (placeholderChanged != 0 || remembered == dc1.a) {
                remembered = new zx0(placeholder, (byte) 2);
                composer.k0(remembered);
            }
            ia3 alphaProvider = (ia3) remembered;
            v61[] unusedArray = an7.a;
            ym7 element = new ym7((byte) 0);
            z75 companion = z75.c;
            c85 rootModifier = vy6.t(xm0.s(companion, element), new ed2(alphaProvider, 0.3F, (byte) 4));
            m71 columnPolicy = k71.a(new lw(8.0F, true, new yl2((byte) 8)), mp3.p, composer, 6);
            int columnHash = Long.hashCode(composer.T);
            n36 columnLocals = composer.n();
            c85 columnModifier = cw0.J(composer, rootModifier);
            composer.e0();
            if (composer.S) {
                composer.m(oa4.U);
            } else {
                composer.n0();
            }
            ne8.e(db8.i, composer, columnPolicy);
            ne8.e(db8.h, composer, columnLocals);
            Integer boxedColumnHash = columnHash;
            ne8.e(db8.j, composer, boxedColumnHash);
            ne8.d(composer);
            ne8.e(db8.g, composer, columnModifier);
            // The bars are 0.7 of the width and 14 high, then 0.45 and 12 high, followed by a 96
            // by 32 box.
            placeholderBar(0.7F, 14.0F, composer, 54);
            placeholderBar(0.45F, 12.0F, composer, 54);
            an7.a(gz8.o(bp7.l(companion, 96.0F, 32.0F), ((fl7) composer.l(gl7.a)).b), 0L, composer, 0, 2);
            composer.s(true);
        } else {
            composer.V();
        }
        ws6 scope = composer.u();
        if (scope != null) {
            scope.d = new h05(placeholder, changed, (byte) 0);
        }
    }
}
