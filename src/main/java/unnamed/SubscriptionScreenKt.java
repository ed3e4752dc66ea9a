/*
 * Compose UI for a subscription settings screen. SubscriptionRoute collects the view model's
 * state, remembers an intent handler, a progress notifier and a coroutine scope, and hands them to
 * ScreenBody, which fills a scaffold and adds an optional dialog and section sheet.
 * SubscriptionContent and TwoSlotLayout build scrolling padded columns that both end with
 * SubscriptionOfferText, which turns a formatted message into text with one clickable link. Each
 * function opens a restart group, skips its body when the change bits show nothing new, and leaves
 * a block for restarting just that scope.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.StringResource;
import java.util.ArrayList;

public abstract class SubscriptionScreenKt {

    static {
        new SubscriptionState(true, null, 4186636);
    }

    public static final void SubscriptionOfferText(UnitCallback onOfferClick, Modifier modifier, Composer composer,
            int changed) {
        // Opens the restart group closed by endRestartGroup below; every path between them must
        // keep the same group structure.
        composer.startRestartGroup(-532673073);
        // Bit flags record which parameters changed since the previous composition.
        int dirty;
        // Bits 1 to 3 describe onOfferClick; when the caller left them 0 the composer compares it,
        // storing 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(onOfferClick) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bits 4 to 6 describe the modifier the same way: 32 for changed, 16 for unchanged.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // When both inputs are unchanged, dirty & 0x13 is 2 | 16 = 18, so the first argument is
        // false and the body may be skipped.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object[] formatArgs = new Object[1];
            String linkText = Resources2.stringResource((StringResource) ThemeTextStyles.offerLink.getValue(), composer,
                    0);
            formatArgs[0] = linkText;
            String message = Resources2.formatStringResource((StringResource) ThemeTextStyles.offerMessage.getValue(),
                    formatArgs, composer);
            // The link colour comes from the primary accent colour provided by the surrounding
            // theme.
            long color = ((AccentColors) composer.consume(AccentColorsLocal.key)).primary;
            TextAlignValue decoration = TextAlignValue.linkDecoration;
            SpanStyleSpec spanStyleSpec = new SpanStyleSpec(color, 0L, null, null, null, null, null, 0L, null, null,
                    null, 0L, decoration, null, 61438);
            ParagraphStyleSpec linkStyles = new ParagraphStyleSpec(spanStyleSpec, null, null, null);
            // Groups the building of the annotated text; closed by endReplaceGroup once the spans
            // are made.
            composer.startReplaceableGroup(-797700556);
            StringBuilder builder = new StringBuilder(16);
            ArrayList ranges = new ArrayList<>();
            builder.append(message);
            // Case-sensitive search from index 0; for message "Try the offer now" and link text
            // "offer" it returns 8, giving a link range of 8 to 13.
            int linkStart = StringExtensions.indexOf(message, linkText, 0, false, 6);
            boolean found = linkStart >= 0;
            // True only when onOfferClick's bits read 4, meaning it changed; then the remembered
            // click handler is replaced.
            boolean handlerChanged = (dirty & 0xe) == 4;
            Object handler = composer.rememberedValue();
            // The handler is kept across recompositions so the link receives the same object while
            // the callback is unchanged.
            if (handlerChanged || handler == ComposerEmpty.EMPTY) {
                handler = new OfferClickHandler(onOfferClick);
                composer.updateRememberedValue(handler);
            }
            ActionHandler actionHandler = (ActionHandler) handler;
            LinkSpec linkSpec = new LinkSpec("offer", linkStyles, actionHandler);
            // Link the placeholder text, or the whole message when it is not found.
            int linkEnd;
            if (found) {
                linkEnd = linkText.length() + linkStart;
            } else {
                // For a 20-character message without the link text, the range becomes 0 to 20.
                linkEnd = message.length();
                linkStart = 0;
            }
            ranges.add(new RangeSpec(linkSpec, linkStart, linkEnd, 8));
            String text = builder.toString();
            ArrayList spans = new ArrayList<>(ranges.size());
            int size = ranges.size();
            for (int index = 0; index < size; index++) {
                // Each pending range is converted using the finished text length as its bound.
                spans.add(((RangeSpec) ranges.get(index)).toRange(builder.length()));
            }
            AnnotatedText annotatedText = new AnnotatedText(text, spans);
            composer.endReplaceGroup();
            // The text always fills the full available width of the given modifier.
            Modifier fillModifier = SizeModifiers.fillWidth(modifier, 1.0F);
            TextStyleSpec textStyle = ((AppTypography) composer.consume(ThemeColors3.themeKey)).bodyText;
            BasicText.render(annotatedText, fillModifier, ((ContentColors) composer.consume(TypographyKey.key)).textColor,
                    0L, null, 0L, new TextOverflowSpec(3), 0L, 0, false, 0, 0, null, null, textStyle, composer, 0, 0,
                    261112);
        } else {
            // Nothing changed, so the output from the previous composition is kept as it is.
            composer.skipToGroupEnd();
        }
        // A non-null result means this scope can be restarted later; the block captures the
        // arguments and original change flags for that.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new OfferTextBlock(onOfferClick, modifier, changed, (byte) 0);
        }
    }

    public static final void ScreenScaffold(Modifier modifier, ScreenContent content, Composer composer,
            int changed) {
        composer.startRestartGroup(98790720);
        // Setting bits 1 and 2 means the modifier is never compared; only content's bits from the
        // caller can allow a skip.
        int dirty = changed | 6;
        // Skipping needs dirty & 0x13 to equal 18, which holds only when the caller passed 16 for
        // content, since 2 is always set here.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier.Companion base = Modifier.Companion;
            // The surface always starts from the empty Modifier filled to full size with insets;
            // the caller's modifier is not applied.
            ScreenSurface.render(ComposeSupport.withInsets(SizeModifiers.fillSize(base, 1.0F)), null,
                    ComposableLambdaFactory.create(-749756630, new ScreenContentLambda(content, (byte) 7), composer),
                    composer, 3072, 6);
            // The restart block therefore receives the empty Modifier rather than the one passed
            // in.
            modifier = base;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ScreenScaffoldBlock(modifier, content, changed, (byte) 4);
        }
    }

    public static final void TwoSlotLayout(int changed, UnitCallback onBack, UnitCallback onOfferClick,
            Composer composer, Modifier modifier) {
        composer.startRestartGroup(-1389020464);
        // Slot layout: bits 1 to 3 for modifier (forced to 6), 4 to 6 for onBack, 7 to 9 for
        // onOfferClick.
        int dirty = changed | 6 | (composer.changedInstance(onBack) ? 32 : 16)
                | (composer.changedInstance(onOfferClick) ? 256 : 128);
        Modifier resultModifier;
        // All unchanged gives 2 | 16 | 128 = 146 under mask 0x93, which allows the skip.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The same remembered scroll position drives both the effect below and the scroll
            // modifier of the inner column.
            ScrollPosition scroll = ArrayHelpers.rememberScroll(composer);
            Modifier.Companion base = Modifier.Companion;
            Modifier columnModifier = SizeModifiers.fillSize(base, 1.0F);
            VerticalArrangement top = Arrangements.top;
            HorizontalAlignment start = Alignment3.start;
            LayoutPolicy policy = RowLayoutFactory.policy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ApplyModifier.materialize(composer, columnModifier);
            ComposeNodeFactoryHolder.instance.getClass();
            composer.endMovableGroup();
            boolean inserting = composer.getInserting();
            NodeFactory factory = ComposeInit.nodeFactory;
            // On first composition a new layout node is created; afterwards the existing node is
            // kept and only updated through the setters below.
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.skipCurrentGroup();
            }
            // Policy, composition locals, key hash and modifier are written to the current node in
            // this order before its children are composed.
            SetterKey setPolicy = ComposeNodeUpdateKeys.setPolicy;
            ComposeUpdater.update(setPolicy, composer, policy);
            SetterKey setLocals = ComposeNodeUpdateKeys.setLocals;
            ComposeUpdater.update(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            SetterKeyB setKeyHash = ComposeNodeUpdateKeys.setKeyHash;
            ComposeUpdater.update(setKeyHash, composer, keyHashValue);
            ComposeUpdater.markReused(composer);
            SetterKey setModifier = ComposeNodeUpdateKeys.setModifier;
            ComposeUpdater.update(setModifier, composer, materialized);
            boolean scrollChanged = composer.changed(scroll);
            Object effect = composer.rememberedValue();
            // The remembered lambda is rebuilt only when the scroll position object changes or
            // nothing was stored yet.
            if (scrollChanged || effect == ComposerEmpty.EMPTY) {
                effect = new BoxContentLambda(scroll, (byte) 21);
                composer.updateRememberedValue(effect);
            }
            FeatureFlag.runEffect(0, 1, (UnitCallback) effect, composer, null);
            // Modifiers apply outside in: full size, then vertical scroll, then 16 padding inside
            // the scrolled area, then insets.
            Modifier innerModifier = ComposeSupport.withInsets(
                    ModifierFactory.padding(ArrayHelpers.scroll(SizeModifiers.fillSize(base, 1.0F), scroll), 16.0F));
            // The inner column spaces its children apart, while the outer column stacks them from
            // the top.
            LayoutPolicy innerPolicy = RowLayoutFactory.policy(Arrangements.spaced, start, composer, 6);
            int innerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ApplyModifier.materialize(composer, innerModifier);
            composer.endMovableGroup();
            // A second node nested in the first; each createNode or skip needs a matching endNode
            // below.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.skipCurrentGroup();
            }
            ComposeUpdater.update(setPolicy, composer, innerPolicy);
            ComposeUpdater.update(setLocals, composer, innerLocals);
            AlignmentSetter.updateKeyHash(innerKeyHash, composer, setKeyHash, composer);
            ComposeUpdater.update(setModifier, composer, innerMaterialized);
            // Shifting by 3 moves onBack's bits from 0x70 here to 0x380, the third-parameter slot
            // of titleHeader, so it can skip comparing it.
            Resources2.titleHeader((StringResource) ScreenStrings.title.getValue(),
                    (StringResource) ScreenStrings.subtitle.getValue(), onBack, null, composer, dirty << 3 & 0x380);
            resultModifier = base;
            // Shifting by 6 moves onOfferClick's bits from 0x380 to 0xe; 0x30 marks the modifier
            // slot so SubscriptionOfferText does not compare it.
            SubscriptionOfferText(onOfferClick, ModifierFactory.paddingEdges(resultModifier, 0.0F, 16.0F, 0.0F, 0.0F, 13),
                    composer, dirty >> 6 & 0xe | 0x30);
            // Closes the inner column first, then the outer one.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ContentBlock(resultModifier, onBack, onOfferClick, changed);
        }
    }

    public static final void SubscriptionContent(SubscriptionState state, Modifier modifier, ValueCallback onIntent,
            UnitCallback onOfferClick, Composer composer, int changed) {
        composer.startRestartGroup(286076344);
        // Slot layout: state at bits 1 to 3, modifier forced to 0x30, onIntent at 7 to 9,
        // onOfferClick at 10 to 12.
        int dirty = changed | (composer.changed(state) ? 4 : 2) | 0x30
                | (composer.changedInstance(onIntent) ? 256 : 128)
                | (composer.changedInstance(onOfferClick) ? 2048 : 1024);
        Modifier resultModifier;
        // All unchanged gives 2 | 16 | 128 | 1024 = 1170 under mask 0x493, allowing the skip.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            ScrollPosition scroll = ArrayHelpers.rememberScroll(composer);
            Modifier.Companion base = Modifier.Companion;
            Modifier columnModifier = SizeModifiers.fillSize(base, 1.0F);
            VerticalArrangement top = Arrangements.top;
            HorizontalAlignment start = Alignment3.start;
            LayoutPolicy policy = RowLayoutFactory.policy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ApplyModifier.materialize(composer, columnModifier);
            ComposeNodeFactoryHolder.instance.getClass();
            composer.endMovableGroup();
            boolean inserting = composer.getInserting();
            NodeFactory factory = ComposeInit.nodeFactory;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.skipCurrentGroup();
            }
            SetterKey setPolicy = ComposeNodeUpdateKeys.setPolicy;
            ComposeUpdater.update(setPolicy, composer, policy);
            SetterKey setLocals = ComposeNodeUpdateKeys.setLocals;
            ComposeUpdater.update(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            SetterKeyB setKeyHash = ComposeNodeUpdateKeys.setKeyHash;
            ComposeUpdater.update(setKeyHash, composer, keyHashValue);
            ComposeUpdater.markReused(composer);
            SetterKey setModifier = ComposeNodeUpdateKeys.setModifier;
            ComposeUpdater.update(setModifier, composer, materialized);
            boolean scrollChanged = composer.changed(scroll);
            Object effect = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (scrollChanged || effect == empty) {
                effect = new BoxContentLambda(scroll, (byte) 22);
                composer.updateRememberedValue(effect);
            }
            FeatureFlag.runEffect(0, 1, (UnitCallback) effect, composer, null);
            Modifier innerModifier = ComposeSupport.withInsets(
                    ModifierFactory.padding(ArrayHelpers.scroll(SizeModifiers.fillSize(base, 1.0F), scroll), 16.0F));
            LayoutPolicy innerPolicy = RowLayoutFactory.policy(top, start, composer, 0);
            int innerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ApplyModifier.materialize(composer, innerModifier);
            composer.endMovableGroup();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.skipCurrentGroup();
            }
            ComposeUpdater.update(setPolicy, composer, innerPolicy);
            ComposeUpdater.update(setLocals, composer, innerLocals);
            AlignmentSetter.updateKeyHash(innerKeyHash, composer, setKeyHash, composer);
            ComposeUpdater.update(setModifier, composer, innerMaterialized);
            PlanStep step = state.step;
            boolean pending = state.isPending;
            boolean cancelable = state.isCancelable;
            SubscriptionStatus status = state.status;
            boolean hasStep;
            if (step != null) {
                hasStep = true;
            } else {
                hasStep = false;
            }
            // Each optional section below uses this same kind of enter and exit pair built with
            // expand and shrink.
            EnterSpec stepEnter = ConstraintsBuilder.enter(null, 3).plus(ConstraintsBuilder.expand(15));
            ExitSpec stepExit = ConstraintsBuilder.exit(null, 3).plus(ConstraintsBuilder.shrink(null, 15));
            ScreenContent stepContent = Resources2.stepContent;
            resultModifier = base;
            // The step section shows only while state.step is non-null.
            EmptyLambda.visibleIf(hasStep, null, stepEnter, stepExit, null, stepContent, composer, 1600518, 18);
            // The status card is always shown, whatever the state.
            PremiumComponents.statusCard(state.isActive, state.planName, state.isCancelable, state.status,
                    state.priceLabel, state.badge, state.trialLabel, null, composer, 0);
            // The past-due section appears only for status PAST_DUE.
            boolean pastDue = status == SubscriptionStatus.PAST_DUE;
            EnterSpec pastDueEnter = ConstraintsBuilder.enter(null, 3).plus(ConstraintsBuilder.expand(15));
            ExitSpec pastDueExit = ConstraintsBuilder.exit(null, 3).plus(ConstraintsBuilder.shrink(null, 15));
            ScreenContent pastDueContent = ComposableLambdaFactory.create(-323786915,
                    new ScreenBodyLambda(state, onIntent, (byte) 0), composer);
            EmptyLambda.visibleIf(pastDue, null, pastDueEnter, pastDueExit, null, pastDueContent, composer, 1600518,
                    18);
            boolean active = state.isActive;
            SubscriptionStatus expired = SubscriptionStatus.EXPIRED;
            // Example: not active, cancelable and CANCELED counts as subscribed, hiding the next
            // section; cancelable but EXPIRED does not, so it is shown.
            boolean subscribed = active || cancelable && status != expired;
            EmptyLambda.visibleIf(!subscribed, null,
                    ConstraintsBuilder.enter(null, 3).plus(ConstraintsBuilder.expand(15)),
                    ConstraintsBuilder.exit(null, 3).plus(ConstraintsBuilder.shrink(null, 15)), null,
                    ComposableLambdaFactory.create(160849916, new ScreenBodyLambda(state, onIntent, (byte) 1), composer),
                    composer, 1600518, 18);
            // Shown when cancelable and either showBanner is set without a pending change, or a
            // change is pending or the status is CANCELED while not EXPIRED; the first case does
            // not look at EXPIRED.
            EmptyLambda.visibleIf(
                    cancelable && state.showBanner && !pending
                            || cancelable && (pending || status == SubscriptionStatus.CANCELED) && status != expired,
                    null, ConstraintsBuilder.enter(null, 3).plus(ConstraintsBuilder.expand(15)),
                    ConstraintsBuilder.exit(null, 3).plus(ConstraintsBuilder.shrink(null, 15)), null,
                    ComposableLambdaFactory.create(645486747, new ScreenBodyLambda(state, onIntent, (byte) 2), composer),
                    composer, 1600518, 18);
            String title = state.title;
            boolean enabled = state.isEnabled;
            // Applying needs the field not enabled, a non-blank title and no earlier apply; a
            // title of only spaces gives false.
            boolean canApply = !enabled && !StringExtensions.isBlank(title) && !state.isApplied;
            StringResource label = state.label;
            int intentBits = dirty & 0x380;
            // onIntent's bits read 256 when it changed, which rebuilds both remembered callbacks
            // below.
            boolean intentChanged = intentBits == 256;
            // Remembered values are read positionally, so these two reads must happen in this
            // order on every composition.
            Object onChange = composer.rememberedValue();
            if (intentChanged || onChange == empty) {
                onChange = new TaggedCallback(onIntent, (byte) 22);
                composer.updateRememberedValue(onChange);
            }
            ValueCallback onTitleChange = (ValueCallback) onChange;
            Object onApply = composer.rememberedValue();
            if (intentBits == 256 || onApply == empty) {
                onApply = new ConstantArgDispatcher(onIntent, (byte) 9);
                composer.updateRememberedValue(onApply);
            }
            ArrayHelpers.promoCodeField(title, enabled, canApply, label, onTitleChange, (UnitCallback) onApply,
                    ComposeHelper.wrapHeight(ModifierFactory.paddingEdges(resultModifier, 0.0F, 16.0F, 0.0F, 0.0F, 13),
                            null, 3),
                    composer, 0, 0);
            // Shifting by 9 moves onOfferClick's bits from slot 0x1c00 to 0xe; 0x30 again marks
            // the modifier as not needing comparison.
            SubscriptionOfferText(onOfferClick, ModifierFactory.paddingEdges(resultModifier, 0.0F, 16.0F, 0.0F, 0.0F, 13),
                    composer, dirty >> 9 & 0xe | 0x30);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // As in the other layouts, the block receives the empty Modifier when the body ran.
            scopeUpdate.block = new ScreenBlock(state, resultModifier, onIntent, onOfferClick, changed);
        }
    }

    public static final void ScreenBody(SubscriptionState state, ValueCallback onIntent, UnitCallback onClose,
            UnitCallback navigationAction, ProgressNotifier progressNotifier, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(619867918);
        // state is always compared, whatever the caller's bits; the other parameters are compared
        // only when their slot bits are 0.
        int dirty = (composer.changed(state) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onIntent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClose) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(navigationAction) ? 2048 : 1024;
        }
        // The notifier falls back to a remembered instance when the caller uses the default.
        int notifierDefault = defaults & 0x10;
        ProgressNotifier notifier;
        if (notifierDefault != 0) {
            // 0x6000 fills the notifier slot; under the skip mask only 0x2000 counts, the same as
            // an unchanged value.
            dirty |= 0x6000;
            notifier = progressNotifier;
        } else if ((changed & 0x6000) == 0) {
            notifier = progressNotifier;
            dirty |= composer.changed(progressNotifier) ? 16384 : 8192;
        } else {
            notifier = progressNotifier;
        }
        // All unchanged gives 2 | 16 | 128 | 1024 | 8192 = 9362 under mask 0x2493, allowing the
        // skip.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Object empty = ComposerEmpty.EMPTY;
            // With the default, one ProgressNotifier is created on first composition and reused
            // afterwards; the restart block then receives that instance.
            if (notifierDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new ProgressNotifier();
                    composer.updateRememberedValue(remembered);
                }
                notifier = (ProgressNotifier) remembered;
            }
            // The scaffold background comes from the content colours provided by the theme.
            long background = ((ContentColors) composer.consume(TypographyKey.key)).backgroundColor;
            TimerKey insets = Buttons.defaultInsets;
            ScreenScaffolds.scaffold(null,
                    ComposableLambdaFactory.create(-66516790, new ActionLambda(navigationAction, (byte) 21), composer),
                    null,
                    ComposableLambdaFactory.create(-539752440, new ProgressNotifierLambda(notifier, (byte) 6), composer),
                    null, 0, background, 0L, insets,
                    ComposableLambdaFactory.create(-1906559009,
                            new ScreenBodyContent(state, onIntent, onClose, (byte) 1), composer),
                    composer, 805309488, 181);
            // Each branch uses its own group key, so the composer can tell showing the dialog
            // apart from hiding it.
            if (state.showDialog) {
                composer.startReplaceableGroup(-1870292923);
                // onIntent's bits read 32 when it changed, which rebuilds the dismiss callback.
                boolean intentChanged = (dirty & 0x70) == 32;
                Object onDismiss = composer.rememberedValue();
                if (intentChanged || onDismiss == empty) {
                    onDismiss = new ConstantArgDispatcher(onIntent, (byte) 12);
                    composer.updateRememberedValue(onDismiss);
                }
                ComposableLambdaFactory.alertDialog((UnitCallback) onDismiss,
                        ComposableLambdaFactory.create(-1122223269, new SectionLambda(onIntent, (byte) 18), composer),
                        null,
                        ComposableLambdaFactory.create(1897820381, new SectionLambda(onIntent, (byte) 19), composer),
                        Resources2.dialogIcon, Resources2.dialogTitle, null, 0L, 0L, 0L, 0L, null, composer, 1772592,
                        16276);
                composer.endReplaceGroup();
            } else {
                // An empty group keeps the slot structure when no dialog is shown.
                composer.startReplaceableGroup(-1869140684);
                composer.endReplaceGroup();
            }
            SectionModel section = state.section;
            // A null section produces only an empty group, with its own key distinct from the
            // non-null branch.
            if (section == null) {
                composer.startReplaceableGroup(-1869105314);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-1869105313);
                int intentBits = dirty & 0x70;
                boolean selectChanged = intentBits == 32;
                // All three callbacks wrap onIntent, are rebuilt together when it changes, and
                // must be read in this fixed order.
                Object onSelect = composer.rememberedValue();
                if (selectChanged || onSelect == empty) {
                    onSelect = new TaggedCallback(onIntent, (byte) 24);
                    composer.updateRememberedValue(onSelect);
                }
                ValueCallback onSelectCallback = (ValueCallback) onSelect;
                boolean confirmChanged = intentBits == 32;
                Object onConfirm = composer.rememberedValue();
                if (confirmChanged || onConfirm == empty) {
                    onConfirm = new ConstantArgDispatcher(onIntent, (byte) 13);
                    composer.updateRememberedValue(onConfirm);
                }
                UnitCallback onConfirmCallback = (UnitCallback) onConfirm;
                boolean dismissChanged = intentBits == 32;
                Object onSectionDismiss = composer.rememberedValue();
                if (dismissChanged || onSectionDismiss == empty) {
                    onSectionDismiss = new ConstantArgDispatcher(onIntent, (byte) 14);
                    composer.updateRememberedValue(onSectionDismiss);
                }
                SectionDialogs.show(section, onSelectCallback, onConfirmCallback, (UnitCallback) onSectionDismiss,
                        composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new LayoutBlock(state, onIntent, onClose, navigationAction, notifier, changed, defaults,
                    (byte) 2);
        }
    }

    public static final void SubscriptionRoute(SubscriptionViewModel viewModel, ValueCallback onIntent,
            UnitCallback onClose, NavigationCallbacks navigationCallbacks, Composer composer, int changed) {
        viewModel.getClass();
        // getClass on viewModel, onIntent and onClose throws NullPointerException before any group
        // is opened; navigationCallbacks is not checked.
        onIntent.getClass();
        onClose.getClass();
        composer.startRestartGroup(1931532157);
        int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2)
                | (composer.changedInstance(onIntent) ? 32 : 16) | (composer.changedInstance(onClose) ? 256 : 128)
                | (composer.changedInstance(navigationCallbacks) ? 2048 : 1024);
        // All unchanged gives 2 | 16 | 128 | 1024 = 1170 under mask 0x493, allowing the skip.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // The view model's read-only state is turned into an observed value read further down.
            ObservedState uiState = IconButtonHelper.collectAsState(viewModel.readOnlyState, composer);
            boolean viewModelChanged = (dirty & 0xe) == 4 || composer.changed(viewModel);
            Object handler = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (viewModelChanged || handler == empty) {
                // A reference to the view model's handleIntent method; it is rebuilt only when the
                // view model instance changes.
                IntentReference reference = new IntentReference(1, viewModel, SubscriptionViewModel.class,
                        "handleIntent",
                        "handleIntent(Lcom/prinonor/ui/settings/subscription/viewModel/model/SubscriptionIntent;)V",
                        0, (byte) 0);
                composer.updateRememberedValue(reference);
                handler = reference;
            }
            IntentHandler intentHandler = (IntentHandler) handler;
            Object notifierValue = composer.rememberedValue();
            // The notifier and the coroutine scope are created once on first composition and never
            // rebuilt.
            if (notifierValue == empty) {
                notifierValue = new ProgressNotifier();
                composer.updateRememberedValue(notifierValue);
            }
            ProgressNotifier progressNotifier = (ProgressNotifier) notifierValue;
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = CoroutineScopes.rememberScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineContextHolder coroutineContextHolder = (CoroutineContextHolder) scopeValue;
            ViewStateFlow viewStateFlow = viewModel.eventFlow;
            // The non-short-circuit | makes both changed calls run every time, keeping the
            // remembered-slot order stable.
            boolean effectChanged = (dirty & 0x70) == 32 | composer.changed(intentHandler)
                    | composer.changed(coroutineContextHolder);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new ActionCoroutine(onIntent, intentHandler, coroutineContextHolder, progressNotifier, null,
                        (byte) 6);
                composer.updateRememberedValue(effect);
            }
            // Events from the view model's flow are collected with the remembered coroutine
            // lambda.
            EffectRunner.collect(viewStateFlow, (SuspendFunction2) effect, composer, 0);
            // Reading the state value here makes this scope recompose when the view model's state
            // changes.
            SubscriptionState subscriptionState = (SubscriptionState) uiState.getValue();
            ValueCallback intentCallback = (ValueCallback) intentHandler;
            // The exit callback is rebuilt when onClose's bits read 256 or the coroutine scope
            // changes.
            boolean closeChanged = (dirty & 0x380) == 256 | composer.changed(coroutineContextHolder);
            Object onExit = composer.rememberedValue();
            if (closeChanged || onExit == empty) {
                onExit = new ExitCallback(onClose, coroutineContextHolder, progressNotifier, (byte) 26);
                composer.updateRememberedValue(onExit);
            }
            // 0x6000 marks the notifier slot so ScreenBody does not compare it; dirty & 0x1c00
            // passes navigationCallbacks's bits straight into ScreenBody's fourth slot; defaults 0
            // keeps this notifier.
            ScreenBody(subscriptionState, intentCallback, (UnitCallback) onExit, navigationCallbacks, progressNotifier,
                    composer, 0x6000 | dirty & 0x1c00, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The block captures the original arguments and change flags so this route can be
            // restarted on its own.
            scopeUpdate.block = new ScreenBlock(viewModel, onIntent, onClose, navigationCallbacks, changed, (byte) 25);
        }
    }
}
