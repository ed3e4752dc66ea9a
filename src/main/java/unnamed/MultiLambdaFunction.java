/*
 * Packs many small two-argument callbacks into one class. kind, fixed at construction, picks a
 * switch branch in invoke, and that branch casts both arguments to what its callback expects. The
 * branches cover composable bodies that render a fixed text, icon or slot; setters that push a
 * value onto the view behind a ComposeInit; factories that resolve services from a
 * DependencyScope; comparators; and string and character helpers. Callers must pair each kind with
 * arguments of the matching types, because a mismatch fails with ClassCastException at the cast.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;
import android.content.Context;
import android.view.View;

public final class MultiLambdaFunction implements ya3 {
    public final byte kind;

    /**
     * The int value is ignored; only kind is kept.
     */
    public MultiLambdaFunction(int value, byte kind) {
        this.kind = kind;
    }

    public MultiLambdaFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) a;
                ((Integer)b).getClass();
                CoroutineBuildersKt.ViewLifecycleEffect(Preconditions2.changedFlags(1), composer);
                return s19.a;
            case 1:
                ((EntryScope)a).getClass();
                // The EntryScope is only null-checked; the result is the name of the ScreenMode
                // held in b's state.
                return ((ScreenMode) ((ValueState) ((ve)b).b.e).getValue()).name();
            case 2:
                Composer composer2 = (Composer) a;
                ((Integer)b).getClass();
                ScreenSlots.render(Preconditions2.changedFlags(1), composer2);
                return s19.a;
            case 3:
                // Kinds 3 to 9 each set one property on the view obtained from the ComposeInit,
                // using b as the new value.
                ViewHolders.requireView((ComposeInit)a).setUpdateBlock((ka3)b);
                return s19.a;
            case 4:
                ViewHolders.requireView((ComposeInit)a).setReleaseBlock((ka3)b);
                return s19.a;
            case 5:
                ViewHolders.requireView((ComposeInit)a).setModifier((Modifier)b);
                return s19.a;
            case 6:
                ViewHolders.requireView((ComposeInit)a).setDensity((j12)b);
                return s19.a;
            case 7:
                ViewHolders.requireView((ComposeInit)a).setLifecycleOwner((LifecycleHost)b);
                return s19.a;
            case 8:
                ViewHolders.requireView((ComposeInit)a).setSavedStateRegistryOwner((SavedStateHost)b);
                return s19.a;
            case 9:
                View c = ViewHolders.requireView((ComposeInit)a);
                // The first LayoutDir constant maps to View.LAYOUT_DIRECTION_LTR (0) and the
                // second to LAYOUT_DIRECTION_RTL (1); any other ordinal goes to
                // Errors.unreachable.
                switch (((LayoutDir)b).ordinal()) {
                    case 0:
                        c.setLayoutDirection(0);
                        return s19.a;
                    case 1:
                        c.setLayoutDirection(1);
                        return s19.a;
                    default:
                        Errors.unreachable();
                        return null;
                }
            case 10:
                ((DependencyScope)a).getClass();
                ((ParameterList)b).getClass();
                return ProviderConfigs.INSTANCE;
            case 11:
                ((DependencyScope)a).getClass();
                ((ParameterList)b).getClass();
                return DefaultModule.INSTANCE;
            case 12: {
                DependencyScope scope = (DependencyScope) a;
                DependencyScope currentScope = scope;
                ((ParameterList)b).getClass();
                // Builds the provider from the Context resolved from the scope, with no qualifier
                // or parameters.
                return new AppProvider((Context) currentScope.resolve(ClassRefs.of(Context.class), null, null));
            }
            case 13:
                // comparison result mapped to -1, 0 or 1
                switch (OrderedValues.compare((OrderedValue)a, (OrderedValue)b).ordinal()) {
                    case 0:
                        return -1;
                    case 2:
                        return 1;
                    // Any ordinal other than 0 and 2, such as 1, counts as equal.
                    default:
                        return 0;
                }
            case 14:
                // same mapping in reversed order
                switch (OrderedValues.compare((OrderedValue)a, (OrderedValue)b).ordinal()) {
                    case 0:
                        return 1;
                    case 2:
                        return -1;
                    default:
                        return 0;
                }
            case 15:
                ((CharSequence)a).getClass();
                // b is unboxed as the index, so a null index throws NullPointerException and an
                // index outside the text throws IndexOutOfBoundsException.
                return Character.valueOf(((CharSequence)a).charAt((Integer) b));
            case 16:
                Composer composer3 = (Composer) a;
                ((Integer)b).getClass();
                PanelSlots.render(Preconditions2.changedFlags(1), composer3);
                return s19.a;
            case 17:
                ((Float)b).floatValue();
                TouchPointer touchPointer = (TouchPointer) a;
                touchPointer.invalidate();
                return s19.a;
            case 18: {
                DependencyScope scope = (DependencyScope) a;
                DependencyScope currentScope = scope;
                ParameterList source = (ParameterList) b;
                // Parameters are positional: index 0 gives titleId2, index 1 gives titleName2, and
                // index 2 gives isGlobal2. A null at index 2 throws NullPointerException when it
                // is unboxed.
                Object a1 = source.getAt(0, ClassRefs.of(String.class));
                String titleId2 = (String) a1;
                Object a2 = source.getAt(1, ClassRefs.of(String.class));
                String titleName2 = (String) a2;
                Object a3 = source.getAt(2, ClassRefs.of(Boolean.class));
                boolean isGlobal2 = (boolean) a3;
                // All four services are resolved from the same scope, with no qualifier or
                // parameters.
                PlanRepository planRepository = (PlanRepository) currentScope.resolve(ClassRefs.of(PlanRepository.class), null, null);
                DomainResolver domainResolver = (DomainResolver) currentScope.resolve(ClassRefs.of(DomainResolver.class), null, null);
                SearchResultLoader searchResultLoader = (SearchResultLoader) currentScope.resolve(ClassRefs.of(SearchResultLoader.class), null, null);
                ErrorReporter reporter = (ErrorReporter) currentScope.resolve(ClassRefs.of(ErrorReporter.class), null, null);
                return new TitleScreenModel(titleId2, titleName2, isGlobal2, planRepository, domainResolver, searchResultLoader, reporter);
            }
            case 19:
                return ContextCombiner.create();
            case 20:
                ((DeferredState)a).getClass();
                return Character.valueOf(((DeferredState)a).text.charAt((Integer) b));
            case 21:
                ((Integer)a).intValue();
                ((ReadingStatus)b).getClass();
                // The integer argument is ignored; only the status's value is returned.
                return ((ReadingStatus)b).value;
            case 22:
                ((String)a).getClass();
                ((KeyedItem)b).getClass();
                // Builds a comma list: an empty accumulator with item A gives "A", then "A" with
                // item B gives "A, B".
                return ((String)a).length() == 0 ? ((KeyedItem)b).toString() : new StringBuilder((String)a).append(", ").append((KeyedItem)b).toString();
            case 23:
                // The separator is added only after the first character, so a builder holding a
                // single opening character such as "[" gets no comma before its first segment.
                if (((StringBuilder)a).length() > 1) {
                    ((StringBuilder)a).append(", ");
                }
                return ((StringBuilder)a).append((Segment)b);
            case 24:
                // Orders by ascending priority: priorities 3 and 5 give -2, so a sorts first.
                return ((Prioritized)a).priority() - ((Prioritized)b).priority();
            case 25: {
                Composer composer4 = (Composer) a;
                int i = ((Integer)b).intValue();
                // With i = 2 the low two bits equal 2 and the first argument is false, which lets
                // the composer skip to the group end. With i = 3 the first argument is true and
                // the body runs. Kinds 26 to 29 use the same check.
                if (composer4.shouldExecute((i & 3) != 2, i & 1)) {
                    // Shows the placeholderText string, with the remaining text parameters given
                    // as zero or null.
                    BasicText.show(Resources2.stringOf((StringResource) ButtonTextStyles.placeholderText.getValue(), composer4, 0), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return s19.a;
            }
            case 26: {
                Composer composer5 = (Composer) a;
                int i = ((Integer)b).intValue();
                if (composer5.shouldExecute((i & 3) != 2, i & 1)) {
                    // Shows the closeIcon drawable as a painted icon.
                    IconViews.show(PainterFactory.painterFor((DrawableResource) TextStyles.closeIcon.getValue(), composer5, 0), null, null, 0, composer5, 56, 12);
                } else {
                    composer5.skipToGroupEnd();
                }
                return s19.a;
            }
            case 27: {
                Composer composer6 = (Composer) a;
                int i = ((Integer)b).intValue();
                if (composer6.shouldExecute((i & 3) != 2, i & 1)) {
                    // Shows the titleText string at 18 sp, with l73.h passed as the next text
                    // argument.
                    BasicText.show(Resources2.stringOf((StringResource)ButtonTextStyles.titleText.getValue(), composer6, 0), null, 0, TextUnits.sp(18), l73.h, 0, null, 0, 0, false, 0, 0, null, composer6, 1597440, 0, 262062);
                } else {
                    composer6.skipToGroupEnd();
                }
                return s19.a;
            }
            case 28: {
                Composer composer7 = (Composer) a;
                int i = ((Integer)b).intValue();
                if (composer7.shouldExecute((i & 3) != 2, i & 1)) {
                    // Shows the backIcon drawable as a painted icon.
                    IconViews.show(PainterFactory.painterFor((DrawableResource) TextStyles.backIcon.getValue(), composer7, 0), null, null, 0, composer7, 56, 12);
                } else {
                    composer7.skipToGroupEnd();
                }
                return s19.a;
            }
            default: {
                Composer composer8 = (Composer) a;
                int i = ((Integer)b).intValue();
                if (composer8.shouldExecute((i & 3) != 2, i & 1)) {
                    // Shows the messageText string, with the remaining text parameters given as
                    // zero or null.
                    BasicText.show(Resources2.stringOf((StringResource) ButtonTextStyles.messageText.getValue(), composer8, 0), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return s19.a;
            }
        }
    }
}
