/*
 * Two-argument composable body whose behavior is chosen by mode. Modes 0 and 1 forward the pager
 * state and content to pagerContent and pagerContentInit with changed flags from 49. Mode 2 and
 * any other value render the content itself and then, for a page range with different start and
 * end, a swipe handle on each side. For each side it remembers a swipe callback holder, a
 * direction callback and a pointer handler in the composer, so they are rebuilt only when their
 * key changes. Every startReplaceGroup is matched by an endReplaceGroup on each path, which keeps
 * the composer's group structure consistent between recompositions.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;
import kotlin.Unit;

public final class PageSwipeContent implements ya3 {
    public final byte mode;
    public final PageContent action;
    public final ListLoader pagerState;

    public PageSwipeContent(ListLoader pagerState, PageContent action, int i, byte mode) {
        this.mode = mode;
        this.pagerState = pagerState;
        this.action = action;
    }

    /**
     * Used for the handle-rendering branch: mode 2 falls to the default case.
     */
    public PageSwipeContent(PageContent action, ListLoader pagerState) {
        this.mode = (byte) 2;
        this.action = action;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte mode = this.mode;
        Unit unit = s19.a;
        ListLoader pagerState = this.pagerState;
        PageContent action = this.action;
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeUtils.pagerContent(pagerState, action, composer, ComposeHelper.changedFlags(49));
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeHelper.pagerContentInit(pagerState, action, composer2, ComposeHelper.changedFlags(49));
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits of the changed int equal to 2 mean the inputs are unchanged,
                // letting the composer skip; skipToGroupEnd then moves the slot table past this
                // body.
                if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    action.invoke(composer3, 0);
                    // Handles are drawn only when the pager has pages and its enabled state holds
                    // true; otherwise an empty group is emitted with the same key as the no-range
                    // case.
                    if (pagerState.hasPages() && ((Boolean) pagerState.enabled.getValue()).booleanValue()) {
                        PageRange currentPage = pagerState.currentPage();
                        // A null range, or one whose start equals its end, draws nothing; for
                        // example, a range from page index 3 to the same index 3 takes this empty
                        // branch.
                        if (!(currentPage == null ? false : !ObjectsUtil.areEqual(currentPage.start, currentPage.end))) {
                            composer3.startReplaceGroup(-1374590254);
                            composer3.endReplaceGroup();
                        } else {
                            composer3.startReplaceGroup(1202520707);
                            // The range is read again here, so a null result still gets its own
                            // empty group.
                            PageRange currentPage2 = pagerState.currentPage();
                            if (currentPage2 == null) {
                                composer3.startReplaceGroup(-1376563746);
                                composer3.endReplaceGroup();
                            } else {
                                composer3.startReplaceGroup(-1376563745);
                                composer3.startReplaceGroup(1202522235);
                                // The first pass, true, draws the start-side handle and the
                                // second, false, the end side.
                                final List sides = CollectionUtils.listOf(new Boolean[]{Boolean.TRUE, Boolean.FALSE});
                                int size = sides.size();
                                for (int i = 0; i < size; i++) {
                                    final boolean booleanValue = ((Boolean) sides.get(i)).booleanValue();
                                    boolean changed = composer3.changed(booleanValue);
                                    Object remembered = composer3.rememberedValue();
                                    Object emptyMarker = ComposerEmpty.marker;
                                    // The value is recreated when the side flag changed or the
                                    // slot is still empty, and is stored back so the next
                                    // recomposition reuses it.
                                    if (changed || remembered == emptyMarker) {
                                        remembered = new OnPageSwipe(booleanValue, pagerState);
                                        composer3.updateRememberedValue(remembered);
                                    }
                                    SwipeCallbackHolder swipeCallbackHolder = (SwipeCallbackHolder) remembered;
                                    boolean directionChanged = composer3.changed(booleanValue);
                                    Object rememberedDirection = composer3.rememberedValue();
                                    if (directionChanged || rememberedDirection == emptyMarker) {
                                        // Byte 0 builds the start-side direction, byte 1 the end
                                        // side.
                                        rememberedDirection = booleanValue ? new SwipeDirection(pagerState, (byte) 0) : new SwipeDirection(pagerState, (byte) 1);
                                        composer3.updateRememberedValue(rememberedDirection);
                                    }
                                    ia3 onSwipe = (ia3) rememberedDirection;
                                    ColorValue style = booleanValue ? currentPage2.start.style : currentPage2.end.style;
                                    // The offset stays 0 when the range, its measure or the
                                    // measured item is missing; otherwise computeOffset derives it
                                    // from the item and the page index.
                                    float f = 0.0F;
                                    if (booleanValue) {
                                        PageRange currentPage3 = pagerState.currentPage();
                                        if (currentPage3 != null) {
                                            PageIndex pageIndex = currentPage3.start;
                                            PageMeasure measure = pagerState.findMeasure(pageIndex);
                                            if (measure != null) {
                                                int index = pageIndex.index;
                                                PageItem item = (PageItem) measure.itemProvider.invoke();
                                                if (item != null) {
                                                    f = VelocityCalculator.computeOffset(item, index);
                                                }
                                            }
                                        }
                                    } else {
                                        PageRange currentPage4 = pagerState.currentPage();
                                        if (currentPage4 != null) {
                                            PageIndex pageIndex2 = currentPage4.end;
                                            PageMeasure measure2 = pagerState.findMeasure(pageIndex2);
                                            if (measure2 != null) {
                                                int index2 = pageIndex2.index;
                                                PageItem item2 = (PageItem) measure2.itemProvider.invoke();
                                                if (item2 != null) {
                                                    f = VelocityCalculator.computeOffset(item2, index2);
                                                }
                                            }
                                        }
                                    }
                                    SwipeContentSlot slot = new SwipeContentSlot(onSwipe);
                                    boolean clip = currentPage2.clip;
                                    boolean holderChanged = composer3.changedInstance(swipeCallbackHolder);
                                    Object rememberedHandler = composer3.rememberedValue();
                                    // The pointer handler is keyed to the holder instance, so a
                                    // new OnPageSwipe also yields a new handler.
                                    if (holderChanged || rememberedHandler == emptyMarker) {
                                        rememberedHandler = new PointerHandlerHolder(swipeCallbackHolder, (byte) 0);
                                        composer3.updateRememberedValue(rememberedHandler);
                                    }
                                    final PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
                                    // Passes the side flag, that side's colour style, the range's
                                    // clip flag, the computed offset and a pointer-input modifier
                                    // bound to the holder and handler.
                                    ApiCall.swipeHandle(slot, booleanValue, style, clip, 0L, f, PointerModifierFactory.create(Modifier.Companion, swipeCallbackHolder, handler), composer3, 0, 16);
                                }
                                composer3.endReplaceGroup();
                                composer3.endReplaceGroup();
                            }
                            composer3.endReplaceGroup();
                        }
                    } else {
                        composer3.startReplaceGroup(-1374590254);
                        composer3.endReplaceGroup();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
