/*
 * Routes UI events from several screens to their view models through one callable, where the byte
 * kind fixed at construction picks the branch taken in invoke. Each branch casts this.receiver to
 * the type it needs, such as DiagnosticsViewModel, MangaDetailViewModel, SyncViewModel,
 * HistoryViewModel or ReaderSettingsViewModel. It then writes preferences, updates that model's
 * state, emits one-off effects or launches coroutine jobs in the model's scope. State updates
 * share one pattern: read the current value, build a copy with the changed fields, and repeat
 * while the state's k call returns false. Kind 2 forwards to handleSettingsAction, and an
 * unrecognized event calls bn9.i() and returns null instead of the s19.a value.
 */
package unnamed;

import org.jetbrains.compose.resources.StringResource;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import kotlin.Unit;
// more: the More screen's names (unnamed/more); where unnamed holds another class under the same name, the
// single imports pick the More screen's.
import android.app.Activity;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import unnamed.more.*;
import unnamed.more.ChangeCollectionJob;
import unnamed.more.CollectionSelected;
import unnamed.more.FetchSourceCoroutine;
import unnamed.more.OpenItemEffect;
import unnamed.more.SourceInfo;
import unnamed.more.RefreshAction;
import unnamed.more.HistoryViewModel;
import unnamed.more.MangaDetailState;
import unnamed.more.MangaDetailViewModel;
import unnamed.more.MangaDetails;
import unnamed.more.OpenChapterEffect;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.reflect.KProperty;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

/**
 * One class covers many handlers, so an instance is only usable when this.receiver has the type
 * that its kind's branch casts to; with any other pairing the cast in invoke throws
 * ClassCastException.
 */
public final class SettingsActionHandler extends nb3 implements ka3 {
    /**
     * Selects the branch in invoke: values 0 through 28 have explicit cases, and every other byte
     * value, negatives included, falls through to the BrowseViewModel default.
     */
    public final byte kind;

    /**
     * The first six arguments go unchanged to the nb3 constructor, and kind is kept here; nothing
     * in this constructor checks that kind and receiver belong together.
     */
    public SettingsActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /**
     * Handles one SettingsAction for a DiagnosticsViewModel receiver. Data-carrying actions are
     * matched with instanceof, and singleton actions with equals against INSTANCE; the else chain
     * stops at the first match. Most toggles first write a UserSettings delegated property,
     * passing the matching KProperty from UserSettings.PROPERTIES, and then copy the same value
     * into the UI state so storage and screen agree. Returns s19.a for every recognized action,
     * and null after bn9.i() for an unknown one.
     */
    private final Object handleSettingsAction(Object o) {
        SettingsAction action = (SettingsAction) o;
        DiagnosticsViewModel viewModel = (DiagnosticsViewModel) this.receiver;
        LanguageSource languageSource = viewModel.languageSource;
        ListenerRegistry listeners = viewModel.addListener;
        OemResolver deviceInfo = viewModel.deviceInfo;
        UserSettings prefs = viewModel.prefs;
        // This one state holder is both read and updated by every state-changing branch below.
        rx7 state = viewModel.getResetState();
        // The label lets the OpenAppSettings branch leave the whole dispatch with break dispatch
        // after a successful launch, which skips its failure message and goes straight to the
        // return.
        dispatch:
        {
            if (action instanceof FlagChanged) {
                FlagChanged changed = (FlagChanged) action;
                boolean enabled = changed.enabled;
                // Persisting comes before the state update; index 22 is the KProperty that the
                // delegated setValue for isDefaultCollection expects.
                prefs.isDefaultCollection.setValue(prefs, UserSettings.PROPERTIES[22], enabled);
                Object value;
                // Each pass re-reads the state and builds the copy from that fresh value, looping
                // until state.k accepts it; the empty body is intended, since all the work sits in
                // the condition.
                while (!state.k(value = state.getValue(),
                        SettingsUiState.copy((SettingsUiState) value, changed.enabled, null, false, false, false, null, false, false, false,
                        null, null, null, false, false, false, false, null, false, false, false, 16777214))) {}
            } else if (action.equals(ResetRequested.INSTANCE)) {
                // The observer is created lazily on the first ResetRequested and kept in
                // scheduleReset, so repeated requests reuse it instead of starting a second
                // collector of owner.updates.
                if (viewModel.scheduleReset == null) {
                    Flow updates = viewModel.owner.updates;
                    CollectionObserver observer = new CollectionObserver((byte) 16, null, viewModel);
                    // Wraps owner.updates in an OnEachFlow that runs the CollectionObserver for
                    // each emission, then passes it with the scope from hwa.L(viewModel) to hwa.R;
                    // the stored result is what marks the observer as started.
                    viewModel.scheduleReset = hwa.R(new OnEachFlow(updates, observer, (byte) 2), hwa.L(viewModel));
                }
                Object value;
                // Passes true in the argument that DismissAction passes as false; both use the
                // same final int 16744447, so dismissing undoes exactly this change, whether or
                // not the observer was just created.
                while (!state.k(value = state.getValue(),
                        SettingsUiState.copy((SettingsUiState) value, false, null, false, false, false, null, false, false, false,
                        null, null, null, false, false, false, true, null, false, false, false, 16744447))) {}
            } else if (action instanceof FontChanged) {
                // The stored value is entry.key, while the state gets a title: when s24.R(current
                // language, "ru") is false the englishTitle is used, otherwise title, so the id
                // and the shown text come from the same ReadingStatus.
                ReadingStatus entry = ((FontChanged) action).value;
                String id = entry.key;
                prefs.defaultCollectionId.setValue(prefs, UserSettings.PROPERTIES[23], id);
                Object value;
                while (!state.k(value = state.getValue(),
                        SettingsUiState.copy((SettingsUiState) value, false,
                        !s24.R(c76.a.B().a().a.getLanguage(), "ru") ? entry.englishTitle : entry.title, false, false, false, null,
                        false, false, false, null, null, null, false, false, false, false, null, false, false, false,
                        16744445))) {}
            } else if (action instanceof RetryAction) {
                // Builds a ReadingStatus with the same string in all three fields, e.g. "abc"
                // gives ReadingStatus("abc", "abc", "abc"), and submits it to the listener
                // registry.
                String value = ((RetryAction) action).value;
                listeners.submit(new ReadingStatus(value, value, value));
            } else if (action instanceof ContinueAction) {
                // ContinueAction and CancelAction only pass their raw value to the matching
                // registry method; the UI state is not touched.
                listeners.forward(((ContinueAction) action).value);
            } else if (action instanceof CancelAction) {
                listeners.cancel(((CancelAction) action).value);
            } else if (action.equals(DismissAction.INSTANCE)) {
                // The same copy as ResetRequested, except that the flag ResetRequested set to true
                // is passed false here.
                Object value;
                while (!state.k(value = state.getValue(),
                        SettingsUiState.copy((SettingsUiState) value, false, null, false, false, false, null, false, false, false,
                        null, null, null, false, false, false, false, null, false, false, false, 16744447))) {}
            } else if (action instanceof MangaProgressToggled) {
                MangaProgressToggled toggled = (MangaProgressToggled) action;
                boolean enabled = toggled.enabled;
                prefs.isMangaProgressEnabled.setValue(prefs, UserSettings.PROPERTIES[32], enabled);
                Object value;
                while (!state.k(value = state.getValue(),
                        SettingsUiState.copy((SettingsUiState) value, false, null, toggled.enabled, false, false, null, false, false,
                        false, null, null, null, false, false, false, false, null, false, false, false, 16777211))) {}
            } else if (action instanceof IncognitoToggled) {
                // Same persist-then-mirror order as the other toggles: the isIncognito property at
                // index 34, and the fourth copy argument after the state.
                IncognitoToggled toggled = (IncognitoToggled) action;
                boolean enabled = toggled.enabled;
                prefs.isIncognito.setValue(prefs, UserSettings.PROPERTIES[34], enabled);
                Object value;
                while (!state.k(value = state.getValue(),
                        SettingsUiState.copy((SettingsUiState) value, false, null, false, toggled.enabled, false, null, false, false,
                        false, null, null, null, false, false, false, false, null, false, false, false, 16777207))) {}
            } else if (action instanceof AutoDeleteToggled) {
                // Only enabling needs StorageSource.hasPermission; because of the &&
                // short-circuit, languageSource is cast to StorageSource only when enabled is
                // true, so disabling never touches storage. Without permission the preference is
                // left unchanged.
                boolean enabled = ((AutoDeleteToggled) action).isEnabled;
                StorageSource storage;
                // Turning the option on needs storage access first
                if (enabled && !(storage = (StorageSource) languageSource).hasPermission()) {
                    // Marks a pending permission result; a ChangeSource action with a null path
                    // clears it again.
                    viewModel.awaitingPermissionResult = true;
                    // Carries the storage location converted to a URI string plus the
                    // permissionRequired resource; StorageAccessRequested sends the same URI with
                    // a null resource.
                    viewModel.emitEffect(new PermissionRequestEffect(Objects.requireNonNull(UriUtils.toUri(storage.location).toString()),
                            (StringResource) SettingsStrings.permissionRequired.getValue()));
                } else {
                    // Reached when disabling, or when permission is already held; this preference
                    // is written through setAutoSaveBackupEnabled rather than a delegated
                    // property.
                    prefs.setAutoSaveBackupEnabled(enabled);
                    Object expected;
                    SettingsUiState updated;
                    // do/while form of the same retry: expected and updated are both recomputed on
                    // each pass, so a retry never reuses a copy built from an older state.
                    do {
                        Object value;
                        expected = value = state.getValue();
                        updated = SettingsUiState.copy((SettingsUiState) value, false, null, false, false, enabled, null, false, false,
                                false, null, null, null, false, false, false, false, null, false, false, false, 16777199);
                    } while (!state.k(expected, updated));
                    // ChangeCollectionJob gets the enabled flag and is launched only after the
                    // state loop has finished.
                    uo1.C(hwa.L(viewModel), null, null, new ChangeCollectionJob((byte) 3, null, viewModel, enabled), 3);
                }
            } else if (action.equals(StorageAccessRequested.INSTANCE)) {
                viewModel.emitEffect(new PermissionRequestEffect(
                        Objects.requireNonNull(UriUtils.toUri(((StorageSource) languageSource).location).toString()), null));
            } else if (action instanceof ChangeSource) {
                // A null path just clears awaitingPermissionResult; a non-null path launches
                // LoadCoroutine with it on qx1.f in the view model scope.
                String path = ((ChangeSource) action).path;
                if (path == null) {
                    viewModel.awaitingPermissionResult = false;
                } else {
                    CoroutineScope scope = hwa.L(viewModel);
                    CoroutineDispatcher dispatcher = b52.a;
                    uo1.C(scope, qx1.f, null, new LoadCoroutine(viewModel, path, null, (byte) 17), 2);
                }
            } else if (action instanceof AutoStartToggled) {
                AutoStartToggled toggled = (AutoStartToggled) action;
                boolean enabled = toggled.enabled;
                // AutoStartToggled writes isAutoDelete at index 7, and NotificationToggled below
                // writes isAutoDownload at index 6; each then mirrors its flag into its own copy
                // argument.
                prefs.isAutoDelete.setValue(prefs, UserSettings.PROPERTIES[7], enabled);
                Object value;
                while (!state.k(value = state.getValue(),
                        SettingsUiState.copy((SettingsUiState) value, false, null, false, false, false, null, toggled.enabled, false,
                        false, null, null, null, false, false, false, false, null, false, false, false, 16777151))) {}
            } else if (action instanceof NotificationToggled) {
                NotificationToggled toggled = (NotificationToggled) action;
                boolean enabled = toggled.enabled;
                prefs.isAutoDownload.setValue(prefs, UserSettings.PROPERTIES[6], enabled);
                Object value;
                while (!state.k(value = state.getValue(),
                        SettingsUiState.copy((SettingsUiState) value, false, null, false, false, false, null, false, toggled.enabled,
                        false, null, null, null, false, false, false, false, null, false, false, false, 16777087))) {}
            } else if (action instanceof ShowDialog) {
                // When requested is true, only ShowDialogEffect is emitted; when it is false,
                // isUpdate is set to false, the matching state flag is cleared and
                // SettingsUpdateJob kind 3 is launched.
                if (((ShowDialog) action).requested) {
                    viewModel.emitEffect(ShowDialogEffect.INSTANCE);
                } else {
                    prefs.isUpdate.setValue(prefs, UserSettings.PROPERTIES[8], Boolean.FALSE);
                    Object value;
                    while (!state.k(value = state.getValue(),
                            SettingsUiState.copy((SettingsUiState) value, false, null, false, false, false, null, false, false, false,
                            null, null, null, false, false, false, false, null, false, false, false, 16776959))) {}
                    uo1.C(hwa.L(viewModel), null, null, new SettingsUpdateJob(viewModel, null, (byte) 3), 3);
                }
            } else if (action.equals(OpenBatterySettings.INSTANCE)) {
                // The reverse of ShowDialog with false: isUpdate becomes true, the same copy
                // argument is set to true with the same final int 16776959, and SettingsUpdateJob
                // kind 1 is launched.
                prefs.isUpdate.setValue(prefs, UserSettings.PROPERTIES[8], Boolean.TRUE);
                Object value;
                while (!state.k(value = state.getValue(),
                        SettingsUiState.copy((SettingsUiState) value, false, null, false, false, false, null, false, false, true,
                        null, null, null, false, false, false, false, null, false, false, false, 16776959))) {}
                uo1.C(hwa.L(viewModel), null, null, new SettingsUpdateJob(viewModel, null, (byte) 1), 3);
                OemSettingsResolver resolver = (OemSettingsResolver) deviceInfo;
                // Decides whether resetDiagnostics runs: for a manufacturer listed in
                // resolver.brands it always runs; otherwise it depends on the
                // background-restriction check below.
                if (!resolver.brands.contains(resolver.manufacturer())) {
                    Context context = resolver.context;
                    Boolean restricted = null;
                    // ActivityManager.isBackgroundRestricted exists from API 28, so on older
                    // releases restricted stays null; a missing ActivityManager gives false.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
                        restricted = activityManager != null && activityManager.isBackgroundRestricted();
                    }
                    if (s24.R(restricted, Boolean.TRUE)) {
                        viewModel.resetDiagnostics();
                    }
                } else {
                    viewModel.resetDiagnostics();
                }
            } else if (action.equals(ClearCache.INSTANCE)) {
                // ClearCache only changes the UI state; no preference is written and no job is
                // started.
                Object value;
                while (!state.k(value = state.getValue(),
                        SettingsUiState.copy((SettingsUiState) value, false, null, false, false, false, null, false, false, false,
                        null, null, null, false, false, false, false, null, true, false, false, 16646143))) {}
            } else {
                // yi2.c is the list used below when the manufacturer has no entry in a component
                // map.
                List empty = yi2.c;
                if (action.equals(OpenAppSettings.INSTANCE)) {
                    // OpenAppSettings, OpenAutoStartSettings and OpenWebsite all clear the page
                    // selection first, so it is cleared even when nothing can be launched.
                    viewModel.clearPageSelection();
                    OemSettingsResolver resolver = (OemSettingsResolver) deviceInfo;
                    // With no current activity there is nothing to start intents from, so control
                    // goes straight to the failure message.
                    Activity activity = resolver.resolverConfig.currentActivity();
                    if (activity != null) {
                        // Looks up the manufacturer's powerComponents; a missing entry gives the
                        // yi2.c list instead of null, so the loop needs no null check.
                        List components = (List) resolver.powerComponents.get(resolver.manufacturer());
                        Iterable iterable = (Iterable) (components != null ? components : empty);
                        // p61.o(iterable, 10) gives the initial capacity; each ComponentName
                        // becomes an intent bound to the current activity through
                        // createSettingsIntent.
                        ArrayList intents = new ArrayList<>(p61.o(iterable, 10));
                        for (ComponentName name : (Iterable<ComponentName>) iterable) {
                            intents.add(OemSettingsResolver.createSettingsIntent(name, activity));
                        }
                        // o61.V0 builds the candidate list from the manufacturer intents and an
                        // array of two standard Android settings intents: the battery optimization
                        // screen and this app's details page, addressed by a package: URI.
                        List candidates = o61.V0(intents,
                                (Iterable) p61.V(new Intent[]{new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"),
                                new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                Objects.requireNonNull(Uri.parse("package:" + activity.getPackageName())))}));
                        if (!candidates.isEmpty()) {
                            int size = candidates.size();
                            int index = 0;
                            // The first intent that starts wins; the rest are fallbacks
                            while (index < size) {
                                Intent intent = (Intent) candidates.get(index);
                                index++;
                                try {
                                    activity.startActivity(intent);
                                    // On the first start that does not throw, break dispatch
                                    // leaves the labeled block and skips the failure message;
                                    // index was advanced before the try, so a thrown exception
                                    // moves on to the next candidate.
                                    break dispatch;
                                } catch (RuntimeException e) {
                                    // A failed startActivity, such as an
                                    // ActivityNotFoundException, is a RuntimeException; it is
                                    // printed and the next candidate is tried.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // Reached when there is no activity, no candidates, or every candidate threw.
                    viewModel.emitEffect(new ResMessage((StringResource) CommonStrings.openSettingsFailed.getValue()));
                } else if (action.equals(OpenAutoStartSettings.INSTANCE)) {
                    viewModel.clearPageSelection();
                    OemSettingsResolver resolver = (OemSettingsResolver) deviceInfo;
                    Activity activity = resolver.resolverConfig.currentActivity();
                    if (activity != null) {
                        // Auto-start uses its own component map and has no standard fallback
                        // intents and no failure message, so a missing entry or failing intents
                        // show nothing.
                        List components = (List) resolver.autoStartComponents.get(resolver.manufacturer());
                        Iterable iterable = (Iterable) (components != null ? components : empty);
                        // The loop is skipped for a Collection known to be empty; any other
                        // Iterable goes to the for loop, which handles emptiness itself.
                        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                            for (ComponentName name : (Iterable<ComponentName>) iterable) {
                                Intent intent = OemSettingsResolver.createSettingsIntent(name, activity);
                                try {
                                    activity.startActivity(intent);
                                    // This break leaves only the for loop, unlike the labeled
                                    // break above, which is enough because nothing follows the
                                    // loop in this branch.
                                    break;
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } else if (action.equals(OpenWebsite.INSTANCE)) {
                    viewModel.clearPageSelection();
                    // The URL is a fixed prefix followed by whatever string manufacturer()
                    // returns.
                    viewModel.emitEffect(new OpenUrlEffect(StringUtil.concat("https://dontkillmyapp.com/", ((OemSettingsResolver) deviceInfo).manufacturer())));
                } else if (action instanceof AutoScrollSpeedChanged) {
                    AutoScrollSpeedChanged changed = (AutoScrollSpeedChanged) action;
                    boolean enabled = changed.enabled;
                    // The action carries a boolean that is stored in isBackgroundHintDismissed at
                    // index 36 and mirrored into its own copy argument.
                    prefs.isBackgroundHintDismissed.setValue(prefs, UserSettings.PROPERTIES[36], enabled);
                    Object value;
                    while (!state.k(value = state.getValue(),
                            SettingsUiState.copy((SettingsUiState) value, false, null, false, false, false, null, false, false, false,
                            null, null, null, false, false, false, false, null, false, changed.enabled, false, 16515071))) {}
                } else if (action.equals(RefreshAction.INSTANCE)) {
                    // RefreshAction only clears the page selection.
                    viewModel.clearPageSelection();
                } else if (action instanceof ThemeChanged) {
                    Theme theme = ((ThemeChanged) action).theme;
                    // Nothing happens when the chosen theme already matches the state, so picking
                    // it again neither rewrites the preference nor emits ThemeSelected.
                    if (((SettingsUiState) state.getValue()).theme != theme) {
                        int mode;
                        // Maps the enum ordinal to the stored int: ordinal 0 stores -1, ordinal 1
                        // stores 1, ordinal 2 stores 2. Any other ordinal calls bn9.i() and
                        // returns null before anything is written.
                        switch (theme.ordinal()) {
                            case 0:
                                mode = -1;
                                break;
                            case 1:
                                mode = 1;
                                break;
                            case 2:
                                mode = 2;
                                break;
                            default:
                                bn9.i();
                                return null;
                        }
                        prefs.theme.setValue(prefs, UserSettings.PROPERTIES[3], mode);
                        Object expected;
                        SettingsUiState updated;
                        do {
                            Object value;
                            expected = value = state.getValue();
                            updated = SettingsUiState.copy((SettingsUiState) value, false, null, false, false, false, null, false, false,
                                    false, theme, null, null, false, false, false, false, null, false, false, false, 16776703);
                        } while (!state.k(expected, updated));
                        // Emitted only after both the preference and the state hold the new theme.
                        viewModel.emitEffect(new ThemeSelected(theme));
                    }
                } else if (action instanceof LanguageChanged) {
                    AppLanguage language = ((LanguageChanged) action).language;
                    // Language works like theme, except that no preference is written here; only
                    // the state changes and LanguageSelected is emitted, and only when the
                    // language differs.
                    if (((SettingsUiState) state.getValue()).language != language) {
                        Object expected;
                        SettingsUiState updated;
                        do {
                            Object value;
                            expected = value = state.getValue();
                            updated = SettingsUiState.copy((SettingsUiState) value, false, null, false, false, false, null, false, false,
                                    false, null, language, null, false, false, false, false, null, false, false, false, 16776191);
                        } while (!state.k(expected, updated));
                        viewModel.emitEffect(new LanguageSelected(language));
                    }
                } else if (action.equals(ToggleGestures.INSTANCE)) {
                    // ToggleGestures, ToggleTray and ToggleSync pass the same final int 16773119;
                    // ToggleGestures passes true in the argument where the other two pass false.
                    Object value;
                    while (!state.k(value = state.getValue(),
                            SettingsUiState.copy((SettingsUiState) value, false, null, false, false, false, null, false, false, false,
                            null, null, null, true, false, false, false, null, false, false, false, 16773119))) {}
                } else if (action.equals(ToggleTray.INSTANCE)) {
                    Object value;
                    while (!state.k(value = state.getValue(),
                            SettingsUiState.copy((SettingsUiState) value, false, null, false, false, false, null, false, false, false,
                            null, null, null, false, false, false, false, null, false, false, false, 16773119))) {}
                    CoroutineScope scope = hwa.L(viewModel);
                    CoroutineDispatcher dispatcher = b52.a;
                    // ToggleTray additionally launches ExportJob on qx1.f after its state update.
                    uo1.C(scope, qx1.f, null, new ExportJob(viewModel, null), 2);
                } else if (action.equals(ToggleSync.INSTANCE)) {
                    Object value;
                    while (!state.k(value = state.getValue(),
                            SettingsUiState.copy((SettingsUiState) value, false, null, false, false, false, null, false, false, false,
                            null, null, null, false, false, false, false, null, false, false, false, 16773119))) {}
                } else if (action.equals(ToggleAdult.INSTANCE)) {
                    // ToggleAdult passes true where ToggleOptimize and ToggleBackground pass
                    // false; all three use 16769023.
                    Object value;
                    while (!state.k(value = state.getValue(),
                            SettingsUiState.copy((SettingsUiState) value, false, null, false, false, false, null, false, false, false,
                            null, null, null, false, true, false, false, null, false, false, false, 16769023))) {}
                } else if (action.equals(ToggleOptimize.INSTANCE)) {
                    Object value;
                    while (!state.k(value = state.getValue(),
                            SettingsUiState.copy((SettingsUiState) value, false, null, false, false, false, null, false, false, false,
                            null, null, null, false, false, false, false, null, false, false, false, 16769023))) {}
                    // The pleaseWait message is emitted before SettingsUpdateJob kind 0 is
                    // launched.
                    viewModel.emitEffect(new ResMessage((StringResource) CommonStrings.pleaseWait.getValue()));
                    CoroutineScope scope = hwa.L(viewModel);
                    CoroutineDispatcher dispatcher = b52.a;
                    uo1.C(scope, qx1.f, null, new SettingsUpdateJob(viewModel, null, (byte) 0), 2);
                } else if (action.equals(ToggleBackground.INSTANCE)) {
                    Object value;
                    while (!state.k(value = state.getValue(),
                            SettingsUiState.copy((SettingsUiState) value, false, null, false, false, false, null, false, false, false,
                            null, null, null, false, false, false, false, null, false, false, false, 16769023))) {}
                } else if (action.equals(OpenPrivacy.INSTANCE)) {
                    // OpenPrivacy changes no state; it only launches ProgressJob on qx1.f.
                    CoroutineScope scope = hwa.L(viewModel);
                    CoroutineDispatcher dispatcher = b52.a;
                    uo1.C(scope, qx1.f, null, new ProgressJob(viewModel, null), 2);
                } else if (action.equals(ToggleReview.INSTANCE)) {
                    // ToggleReview passes true where ResetAll and ToggleDebug pass false; all
                    // three use 16760831.
                    Object value;
                    while (!state.k(value = state.getValue(),
                            SettingsUiState.copy((SettingsUiState) value, false, null, false, false, false, null, false, false, false,
                            null, null, null, false, false, true, false, null, false, false, false, 16760831))) {}
                } else if (action.equals(ResetAll.INSTANCE)) {
                    Object value;
                    while (!state.k(value = state.getValue(),
                            SettingsUiState.copy((SettingsUiState) value, false, null, false, false, false, null, false, false, false,
                            null, null, null, false, false, false, false, null, false, false, false, 16760831))) {}
                    viewModel.emitEffect(new ResMessage((StringResource) CommonStrings.pleaseWait.getValue()));
                    CoroutineScope scope = hwa.L(viewModel);
                    CoroutineDispatcher dispatcher = b52.a;
                    // After the state update and the pleaseWait message, ResetAll launches
                    // FetchSourceCoroutine kind 7 on qx1.f.
                    uo1.C(scope, qx1.f, null, new FetchSourceCoroutine((byte) 7, null, viewModel), 2);
                } else {
                    // Last link of the chain: any action other than ToggleDebug is unrecognized at
                    // this point.
                    if (!action.equals(ToggleDebug.INSTANCE)) {
                        bn9.i();
                        return null;
                    }
                    Object value;
                    while (!state.k(value = state.getValue(),
                            SettingsUiState.copy((SettingsUiState) value, false, null, false, false, false, null, false, false, false,
                            null, null, null, false, false, false, false, null, false, false, false, 16760831))) {}
                }
            }
        }
        // Reached by every recognized action, including the break dispatch exit after a successful
        // launch.
        return s19.a;
    }

    /**
     * Casts o and this.receiver to the types the selected case needs; handler cases return done
     * (s19.a), and mapping cases return their computed value.
     */
    @Override
    public final Object invoke(Object o) {
        Unit done = s19.a;
        switch (this.kind) {
            case 0: {
                LayoutCoordinates coordinates = (LayoutCoordinates) o;
                ScrollAnchor anchor = (ScrollAnchor) this.receiver;
                // Reads the low 32 bits of MoreCompose.d(coordinates, 0L) as a float, adds the low
                // 32 bits of MoreCompose.j(coordinates) read as an int, and passes the sum to
                // bottomOffset.j.
                float bottom = Float.intBitsToFloat((int) (MoreCompose.d(coordinates, 0L) & 0xffffffffL)) + (int) (MoreCompose.j(coordinates) & 0xffffffffL);
                anchor.bottomOffset.j(bottom);
                return done;
            }
            // Handles a MangaDetailEvent: manga, favorite and collection data are read from
            // uiState, while every update, and the rememberChoice read, goes through state.
            case 1: {
                MangaDetailEvent event = (MangaDetailEvent) o;
                MangaDetailViewModel viewModel = (MangaDetailViewModel) this.receiver;
                SourceRegistry sources = viewModel.sources;
                long mangaId = viewModel.mangaId;
                ListenerRegistry listeners = viewModel.listeners;
                ol7 effects = viewModel.effects;
                hq6 uiState = viewModel.uiState;
                rx7 state = viewModel.state;
                // Reload and ForceReload differ only in the flag passed to reload.
                if (event.equals(Reload.INSTANCE)) {
                    viewModel.reload(false);
                } else if (event.equals(DismissInfo.INSTANCE)) {
                    Object value;
                    while (!state.k(value = state.getValue(),
                            MangaDetailState.copy((MangaDetailState) value, false, false, false, null, false, null, null, null, null, null,
                            false, null, null, null, false, false, false, false, false, 1048567))) {}
                } else if (event.equals(ClearStatus.INSTANCE)) {
                    // ClearStatus sets the status argument to ActionStatus.NONE; DismissInfo above
                    // leaves it null and changes another field.
                    Object value;
                    while (!state.k(value = state.getValue(),
                            MangaDetailState.copy((MangaDetailState) value, false, false, false, null, false, ActionStatus.NONE, null, null,
                            null, null, false, null, null, null, false, false, false, false, false, 1048543))) {}
                } else if (event.equals(ForceReload.INSTANCE)) {
                    viewModel.reload(true);
                } else if (event.equals(OpenCollections.INSTANCE)) {
                    // Like scheduleReset in the settings handler, collectJob is started once on
                    // the first OpenCollections and then reused.
                    if (viewModel.collectJob == null) {
                        Flow updates = viewModel.collections.updates;
                        CollectionObserver observer = new CollectionObserver((byte) 13, null, viewModel);
                        viewModel.collectJob = hwa.R(new OnEachFlow(updates, observer, (byte) 2), hwa.L(viewModel));
                    }
                    Object value;
                    while (!state.k(value = state.getValue(),
                            MangaDetailState.copy((MangaDetailState) value, false, false, false, null, false, null, null, null, null, null,
                            false, null, null, null, false, false, false, true, false, 917503))) {}
                } else if (event.equals(ToggleFavorite.INSTANCE)) {
                    // ChangeCollectionJob receives the favorite flag as read from uiState before
                    // the job runs.
                    boolean favorite = ((MangaDetailState) uiState.getValue()).isFavorite;
                    CoroutineScope scope = hwa.L(viewModel);
                    CoroutineDispatcher dispatcher = b52.a;
                    uo1.C(scope, qx1.f, null, new ChangeCollectionJob(viewModel, favorite, null), 2);
                } else if (event instanceof CollectionSelected) {
                    // Three outcomes based on the manga's current collectionId: null adds the
                    // callback, the same id launches CollectionJob kind 19, and a different id
                    // updates through the callback. The dialog is dismissed in all three cases.
                    String collectionId = ((CollectionSelected) event).collection.key;
                    String current = ((MangaDetailState) uiState.getValue()).collectionId;
                    CollectionCallback callback = new CollectionCallback(57, mangaId, collectionId);
                    if (current == null) {
                        listeners.add(callback);
                    } else if (current.equals(collectionId)) {
                        CoroutineScope scope = hwa.L(viewModel);
                        CoroutineDispatcher dispatcher = b52.a;
                        uo1.C(scope, qx1.f, null, new CollectionJob((byte) 19, null, viewModel), 2);
                    } else {
                        listeners.update(callback);
                    }
                    viewModel.dismissDialog();
                } else if (event instanceof RetryRequested) {
                    String value = ((RetryRequested) event).value;
                    listeners.submit(new ReadingStatus(value, value, value));
                } else if (event instanceof ContinueRequested) {
                    listeners.forward(((ContinueRequested) event).value);
                } else if (event instanceof CancelRequested) {
                    listeners.cancel(((CancelRequested) event).value);
                } else if (event.equals(DismissDialog.INSTANCE)) {
                    viewModel.dismissDialog();
                } else if (event instanceof OpenChapter) {
                    // A chapter opens only when a manga is loaded and it has a source; otherwise
                    // the event is dropped without feedback.
                    String chapterId = ((OpenChapter) event).chapterId;
                    MangaDetails manga = ((MangaDetailState) uiState.getValue()).manga;
                    if (manga != null) {
                        String source = manga.source;
                        if (source != null) {
                            effects.f(new OpenChapterEffect(source, chapterId));
                        }
                    }
                } else if (event.equals(OpenRelated.INSTANCE)) {
                    effects.f(new OpenRelatedEffect(mangaId));
                } else if (event.equals(ShowShareDialog.INSTANCE)) {
                    // ShowShareDialog and HideShareDialog pass true and false in the same
                    // argument, with the same final int 786431.
                    Object value;
                    while (!state.k(value = state.getValue(),
                            MangaDetailState.copy((MangaDetailState) value, false, false, false, null, false, null, null, null, null, null,
                            false, null, null, null, false, false, false, false, true, 786431))) {}
                } else if (event.equals(HideShareDialog.INSTANCE)) {
                    Object value;
                    while (!state.k(value = state.getValue(),
                            MangaDetailState.copy((MangaDetailState) value, false, false, false, null, false, null, null, null, null, null,
                            false, null, null, null, false, false, false, false, false, 786431))) {}
                } else if (event.equals(OpenInBrowser.INSTANCE)) {
                    // The URL is built by UrlBuilder.build from info.baseUrl, info.mangaPath and
                    // manga.url, and the source name goes with it in OpenWebEffect.
                    MangaDetails manga = ((MangaDetailState) uiState.getValue()).manga;
                    if (manga != null) {
                        String source = manga.source;
                        SourceInfo info = sources.get(source);
                        String url = UrlBuilder.build(info.baseUrl, info.mangaPath, manga.url);
                        effects.f(new OpenWebEffect(url, source));
                    }
                } else if (event.equals(ShareLink.INSTANCE)) {
                    MangaDetails manga = ((MangaDetailState) uiState.getValue()).manga;
                    if (manga != null) {
                        String path = manga.path;
                        if (path != null) {
                            // Needs a loaded manga with a non-null path; Links.shareTemplate, the
                            // "__PATH__" token and the path go to y18.g0, and the result is
                            // shared.
                            String link = y18.g0(Links.shareTemplate, "__PATH__", path);
                            effects.f(new ShareEffect(link));
                        }
                    }
                } else if (event.equals(ShowReportDialog.INSTANCE)) {
                    // ShowReportDialog and HideReportDialog pass true and false with 983039;
                    // SubmitReport reuses the hiding copy.
                    Object value;
                    while (!state.k(value = state.getValue(),
                            MangaDetailState.copy((MangaDetailState) value, false, false, false, null, false, null, null, null, null, null,
                            false, null, null, null, false, false, true, false, false, 983039))) {}
                } else if (event.equals(HideReportDialog.INSTANCE)) {
                    Object value;
                    while (!state.k(value = state.getValue(),
                            MangaDetailState.copy((MangaDetailState) value, false, false, false, null, false, null, null, null, null, null,
                            false, null, null, null, false, false, false, false, false, 983039))) {}
                } else if (event.equals(ConfirmAccount.INSTANCE)) {
                    // rememberChoice is read before the copy below clears it; the account name is
                    // saved through a PreferenceUpdate on the settings store only when a current
                    // account with a non-null name exists.
                    if (((MangaDetailState) state.getValue()).rememberChoice) {
                        Account account = viewModel.accounts.current();
                        if (account != null) {
                            String name = account.name;
                            if (name != null) {
                                UserSettings settings = viewModel.settings;
                                KProperty[] properties = UserSettings.PROPERTIES;
                                settings.store.update(new PreferenceUpdate(name, (byte) 27));
                            }
                        }
                    }
                    // ConfirmAccount and DeclineAccount close the prompt with the same copy; only
                    // DeclineAccount also emits CloseSheetEffect.
                    Object value;
                    while (!state.k(value = state.getValue(),
                            MangaDetailState.copy((MangaDetailState) value, false, false, false, null, false, null, null, null, null, null,
                            false, null, null, null, false, false, false, false, false, 1032191))) {}
                } else if (event.equals(DeclineAccount.INSTANCE)) {
                    Object value;
                    while (!state.k(value = state.getValue(),
                            MangaDetailState.copy((MangaDetailState) value, false, false, false, null, false, null, null, null, null, null,
                            false, null, null, null, false, false, false, false, false, 1032191))) {}
                    effects.f(CloseSheetEffect.INSTANCE);
                } else if (event instanceof RememberChoiceChanged) {
                    // The new remember flag only goes into the state here; it is persisted later,
                    // and only by ConfirmAccount.
                    Object value;
                    while (!state.k(value = state.getValue(),
                            MangaDetailState.copy((MangaDetailState) value, false, false, false, null, false, null, null, null, null, null,
                            false, null, null, null, false, ((RememberChoiceChanged) event).remember, false, false, false,
                            1015807))) {}
                } else {
                    // An event that matches nothing above and is not a SubmitReport is
                    // unrecognized.
                    if (!(event instanceof SubmitReport)) {
                        bn9.i();
                        return null;
                    }
                    // Traces by flag: wrongInfo alone hides the dialog and opens the edit screen;
                    // brokenChapter alone sends the report and hides the dialog; brokenChapter
                    // with brokenLink sends the report, then hides the dialog in the brokenLink
                    // block and opens the reader page; wrongInfo together with either other flag
                    // is rejected. Nothing happens when no manga is loaded.
                    SubmitReport report = (SubmitReport) event;
                    String chapter = report.chapter;
                    MangaDetails manga = ((MangaDetailState) uiState.getValue()).manga;
                    if (manga != null) {
                        String source = manga.source;
                        boolean wrongInfo = report.wrongInfo;
                        boolean brokenChapter = report.brokenChapter;
                        boolean brokenLink = report.brokenLink;
                        if (wrongInfo) {
                            // wrongInfo cannot be combined with the other flags; the
                            // reportConflict message returns before any state change or launch.
                            if (brokenLink || brokenChapter) {
                                StringResource message = (StringResource) ReaderStrings.reportConflict.getValue();
                                effects.f(new MessageEffect(message));
                                return done;
                            }
                            Object value;
                            while (!state.k(value = state.getValue(),
                                    MangaDetailState.copy((MangaDetailState) value, false, false, false, null, false, null, null, null, null,
                                    null, false, null, null, null, false, false, false, false, false, 983039))) {}
                            // EditInfoEffect gets the loaded manga's title, url, source and adult
                            // flag.
                            effects.f(new EditInfoEffect(manga.title, manga.url, source, manga.isAdult));
                        }
                        if (brokenChapter) {
                            // When r18.B0(chapter) or s24.R(chapter, "0") holds, chapterMissing is
                            // shown and the method returns, which also skips brokenLink handling
                            // even if that flag is set.
                            if (r18.B0(chapter) || s24.R(chapter, "0")) {
                                StringResource message = (StringResource) ReaderStrings.chapterMissing.getValue();
                                effects.f(new MessageEffect(message));
                                return done;
                            }
                            // The details text joins the chapter part with "Page: " plus
                            // report.page, so page 3 ends in "Page: 3".
                            String details = TextJoin.surround("Chapter: ", chapter, " -> ").concat("Page: " + report.page);
                            CoroutineScope scope = hwa.L(viewModel);
                            CoroutineDispatcher dispatcher = b52.a;
                            // FetchSourceCoroutine kind 6 carries the details; reportSent is
                            // emitted right after the launch, not after the job finishes.
                            uo1.C(scope, qx1.f, null, new FetchSourceCoroutine(viewModel, details, null, (byte) 6), 2);
                            StringResource message = (StringResource) ReaderStrings.reportSent.getValue();
                            effects.f(new MessageEffect(message));
                            // The dialog is hidden here only when brokenLink is false; otherwise
                            // the brokenLink block hides it, so it is hidden once per report.
                            if (!brokenLink) {
                                Object value;
                                while (!state.k(value = state.getValue(),
                                        MangaDetailState.copy((MangaDetailState) value, false, false, false, null, false, null, null, null,
                                        null, null, false, null, null, null, false, false, false, false, false, 983039))) {}
                            }
                        }
                        if (brokenLink) {
                            Object value;
                            while (!state.k(value = state.getValue(),
                                    MangaDetailState.copy((MangaDetailState) value, false, false, false, null, false, null, null, null, null,
                                    null, false, null, null, null, false, false, false, false, false, 983039))) {}
                            SourceInfo info = sources.get(source);
                            // The reader page URL comes from TextJoin.append of info.baseUrl and
                            // info.readerPath.
                            String url = TextJoin.append(info.baseUrl, info.readerPath);
                            effects.f(new OpenWebEffect(url, source));
                        }
                    }
                }
                return done;
            }
            case 2:
                return handleSettingsAction(o);
            // Stores o itself as the handle's position value.
            case 3: {
                Object position = o;
                long packed = MoreCompose.packed(position);
                ((SelectionHandle) this.receiver).position.setValue(position);
                return done;
            }
            // Turns an enum value into its display name: the indexer gives an index, one is
            // subtracted when descriptor.oneBased is set, and the result goes with names to
            // o61.K0. Example: oneBased with index 3 passes 2. If that yields null, a message
            // built from the raw index and descriptor.name is returned instead.
            case 4: {
                EnumTextMapper mapper = (EnumTextMapper) this.receiver;
                IndexedEnum descriptor = mapper.descriptor;
                int index = ((Number) descriptor.indexer.indexOf(o)).intValue();
                List names = mapper.names;
                String name = (String) o61.K0(index - (descriptor.oneBased ? 1 : 0), names);
                return name == null
                        ? TextConcat.concat(TextJoin.surroundInt(index, "The value ", " of "), descriptor.name,
                        " does not have a corresponding string representation") : name;
            }
            // Keeps the latest LayoutCoordinates on the task for later use.
            case 5: {
                ResumableTask task = (ResumableTask) this.receiver;
                task.coordinates = (LayoutCoordinates) o;
                return done;
            }
            case 6:
                return ((EntryMapper) this.receiver).map((SourceEntry) o);
            // Builds a new fo5 on every call: the builder comes from config.b, or from qo5.l when
            // config.b is null. Only in that null case is builder.a replaced by a new x42, and
            // this happens before config.a runs on the builder, so config.a can still change it.
            // Timeout values from the nq3 argument are applied last and override config.a.
            case 7: {
                nq3 timeout = (nq3) o;
                no5 config = ((qo5) this.receiver).g;
                fo5 preconfigured = config.b;
                eo5 builder = (preconfigured == null ? (fo5) qo5.l.getValue() : preconfigured).a();
                if (config.b == null) {
                    builder.a = new x42();
                }
                config.a.invoke(builder);
                if (timeout != null) {
                    Number connect = timeout.b;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    if (connect != null) {
                        long longValue = connect.longValue();
                        mo4 defaults = qq3.a;
                        // Long.MAX_VALUE stands for no timeout
                        long millis = longValue == Long.MAX_VALUE ? 0L : longValue;
                        // A connect value of 5000 passes through unchanged and is converted by
                        // lm9.b with TimeUnit.MILLISECONDS.
                        builder.y = lm9.b(millis, unit);
                    }
                    Number socket = timeout.c;
                    if (socket != null) {
                        long longValue = socket.longValue();
                        mo4 defaults = qq3.a;
                        // The socket value gets the same Long.MAX_VALUE-to-0 mapping and is
                        // written to both builder.z and builder.A.
                        long millis = longValue == Long.MAX_VALUE ? 0L : longValue;
                        builder.z = lm9.b(millis, unit);
                        builder.A = lm9.b(longValue != Long.MAX_VALUE ? longValue : 0L, unit);
                    }
                }
                return new fo5(builder);
            }
            case 8:
                return ((CachesManagerBuilder) this.receiver).cache.get(o);
            case 9:
                return ((Chapter) this.receiver).test(o);
            // Returns TRUE for any input.
            case 10:
                return Boolean.TRUE;
            // Handles a SyncIndicatorEvent: the show and hide events differ only in the boolean
            // passed to SyncState.copy with 127.
            case 11: {
                SyncIndicatorEvent event = (SyncIndicatorEvent) o;
                SyncViewModel viewModel = (SyncViewModel) this.receiver;
                rx7 state = viewModel.state;
                if (event.equals(ShowSyncDialog.INSTANCE)) {
                    Object value;
                    while (!state.k(value = state.getValue(), SyncState.copy((SyncState) value, false, null, null, null, null, true, 127))) {}
                } else if (event.equals(HideSyncDialog.INSTANCE)) {
                    Object value;
                    while (!state.k(value = state.getValue(), SyncState.copy((SyncState) value, false, null, null, null, null, false, 127))) {}
                } else if (!(event instanceof AccountSelected)) {
                    if (!(event instanceof SyncItemRequested)) {
                        bn9.i();
                        return null;
                    }
                    // Takes the first item whose target.id matches itemId; when none matches, the
                    // event does nothing.
                    String itemId = ((SyncItemRequested) event).itemId;
                    SyncState current = (SyncState) state.getValue();
                    Iterator iterator = current.items.iterator();
                    Object match;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!s24.R(((SyncItem) match).target.id, itemId));
                    SyncItem item = (SyncItem) match;
                    if (item != null) {
                        SyncAccount account = current.account;
                        String accountId = account != null ? account.id : null;
                        // A missing account or account id becomes "", and an empty id skips the
                        // sync, so a sync starts only with a selected account.
                        if (accountId == null) {
                            accountId = "";
                        }
                        if (accountId.length() != 0) {
                            // updateItem with ItemUpdate kind 6 runs before startSync, so the item
                            // is updated before the sync is started.
                            viewModel.updateItem(itemId, new ItemUpdate((byte) 6));
                            viewModel.startSync(item.target, accountId);
                        }
                    }
                } else {
                    SyncAccount account = ((AccountSelected) event).account;
                    // Choosing the account already selected only hides the dialog; a different
                    // account resets every item to PENDING, sets the account and then calls
                    // selectAccount.
                    if (account.equals(((SyncState) state.getValue()).account)) {
                        Object value;
                        while (!state.k(value = state.getValue(),
                                SyncState.copy((SyncState) value, false, null, null, null, null, false, 127))) {}
                    } else {
                        Object expected;
                        SyncState current;
                        ArrayList items;
                        // The item list is rebuilt inside the loop from the value read on that
                        // pass, so a retry never keeps copies of an older list.
                        do {
                            Object value;
                            expected = value = state.getValue();
                            current = (SyncState) value;
                            Iterable entries = current.items;
                            items = new ArrayList<>(p61.o(entries, 10));
                            for (SyncItem entry : (Iterable<SyncItem>) entries) {
                                items.add(SyncItem.copy(entry, SyncStatus.PENDING, true, false, 1));
                            }
                        } while (!state.k(expected, SyncState.copy(current, false, null, account, mm1.h0(items), null, false, 103)));
                        // selectAccount is called only after the state holds the new account and
                        // the reset items.
                        viewModel.selectAccount(account.id);
                    }
                }
                return done;
            }
            case 12: {
                AboutEvent event = (AboutEvent) o;
                AboutViewModel viewModel = (AboutViewModel) this.receiver;
                Object effect;
                // Exactly one effect is chosen and emitted once at the end; an unknown event
                // returns null without emitting anything.
                if (event.equals(OpenPrimaryLink.INSTANCE)) {
                    String link = viewModel.primaryLink;
                    effect = new OpenLinkEffect(link);
                } else if (event.equals(OpenSecondaryLink.INSTANCE)) {
                    String link = viewModel.secondaryLink;
                    effect = new OpenLinkEffect(link);
                } else {
                    if (!event.equals(CloseAbout.INSTANCE)) {
                        bn9.i();
                        return null;
                    }
                    effect = CloseEffect.INSTANCE;
                }
                viewModel.effects.f(effect);
                return done;
            }
            // The Long taken from the i04 argument becomes the viewport size before update is
            // called.
            case 13: {
                long size = (Long) ((i04) o).a;
                PxViewport viewport = (PxViewport) this.receiver;
                viewport.size = size;
                viewport.update();
                return done;
            }
            case 14:
                ((AutoScrollViewModel) this.receiver).onEvent((AutoScrollEvent) o);
                return done;
            case 15: {
                ReaderIntent intent = (ReaderIntent) o;
                ReaderSettingsViewModel viewModel = (ReaderSettingsViewModel) this.receiver;
                UserSettings settings = viewModel.settings;
                rx7 state = viewModel.state;
                // Each toggle persists one UserSettings property and mirrors the flag into
                // ReaderSettingsState: KeepScreenOnToggled writes isTrayEnabled at index 25,
                // PageNumberToggled writes isOrientationLock at 16, VolumeKeysToggled writes
                // isAutoScrollGestureEnabled at 27, FullscreenToggled writes
                // isSettingsLongPressEnabled at 28, InvertTapsToggled writes isOptimizeMode at 20,
                // and ClockToggled writes isChapterPreloadEnabled at 21.
                if (intent instanceof KeepScreenOnToggled) {
                    KeepScreenOnToggled toggled = (KeepScreenOnToggled) intent;
                    boolean enabled = toggled.enabled;
                    settings.isTrayEnabled.setValue(settings, UserSettings.PROPERTIES[25], enabled);
                    Object value;
                    while (!state.k(value = state.getValue(),
                            ReaderSettingsState.copy((ReaderSettingsState) value, toggled.enabled, false, false, false, false, false, false, null, 254))) {}
                } else if (intent instanceof PageNumberToggled) {
                    PageNumberToggled toggled = (PageNumberToggled) intent;
                    boolean enabled = toggled.enabled;
                    settings.isOrientationLock.setValue(settings, UserSettings.PROPERTIES[16], enabled);
                    Object value;
                    while (!state.k(value = state.getValue(),
                            ReaderSettingsState.copy((ReaderSettingsState) value, false, toggled.enabled, false, false, false, false, false, null, 253))) {}
                } else if (intent instanceof VolumeKeysToggled) {
                    VolumeKeysToggled toggled = (VolumeKeysToggled) intent;
                    boolean enabled = toggled.enabled;
                    settings.isAutoScrollGestureEnabled.setValue(settings, UserSettings.PROPERTIES[27], enabled);
                    Object value;
                    while (!state.k(value = state.getValue(),
                            ReaderSettingsState.copy((ReaderSettingsState) value, false, false, toggled.enabled, false, false, false, false, null, 251))) {}
                } else if (intent instanceof FullscreenToggled) {
                    FullscreenToggled toggled = (FullscreenToggled) intent;
                    boolean enabled = toggled.enabled;
                    settings.isSettingsLongPressEnabled.setValue(settings, UserSettings.PROPERTIES[28], enabled);
                    Object value;
                    while (!state.k(value = state.getValue(),
                            ReaderSettingsState.copy((ReaderSettingsState) value, false, false, false, toggled.enabled, false, false, false, null, 247))) {}
                } else if (intent instanceof InvertTapsToggled) {
                    InvertTapsToggled toggled = (InvertTapsToggled) intent;
                    boolean enabled = toggled.enabled;
                    settings.isOptimizeMode.setValue(settings, UserSettings.PROPERTIES[20], enabled);
                    Object value;
                    while (!state.k(value = state.getValue(),
                            ReaderSettingsState.copy((ReaderSettingsState) value, false, false, false, false, toggled.enabled, false, false, null, 239))) {}
                } else if (intent instanceof ClockToggled) {
                    ClockToggled toggled = (ClockToggled) intent;
                    boolean enabled = toggled.enabled;
                    settings.isChapterPreloadEnabled.setValue(settings, UserSettings.PROPERTIES[21], enabled);
                    Object value;
                    while (!state.k(value = state.getValue(),
                            ReaderSettingsState.copy((ReaderSettingsState) value, false, false, false, false, false, toggled.enabled, false, null, 223))) {}
                } else if (intent.equals(ShowLayoutPicker.INSTANCE)) {
                    Object value;
                    while (!state.k(value = state.getValue(),
                            ReaderSettingsState.copy((ReaderSettingsState) value, false, false, false, false, false, false, true, null, 191))) {}
                } else if (intent instanceof LayoutSelected) {
                    // The layout is encoded as a JSON string with Json.Default and the
                    // ReaderLayout serializer and stored in mangaPreference at index 24; the state
                    // gets the layout object and passes false in the argument that
                    // ShowLayoutPicker sets to true.
                    ReaderLayout layout = ((LayoutSelected) intent).layout;
                    Json json = Json.Default;
                    String encoded = json.encodeToString((SerializationStrategy) ReaderLayout.Companion.serializer(), layout);
                    settings.mangaPreference.setValue(settings, UserSettings.PROPERTIES[24], encoded);
                    Object value;
                    while (!state.k(value = state.getValue(),
                            ReaderSettingsState.copy((ReaderSettingsState) value, false, false, false, false, false, false, false, layout, 127))) {}
                } else {
                    if (!intent.equals(HideLayoutPicker.INSTANCE)) {
                        bn9.i();
                        return null;
                    }
                    Object value;
                    while (!state.k(value = state.getValue(),
                            ReaderSettingsState.copy((ReaderSettingsState) value, false, false, false, false, false, false, false, null, 191))) {}
                }
                return done;
            }
            // Handles history commands; deletions and undo run as jobs on qx1.f in the view model
            // scope.
            case 16: {
                AutoScrollCommand command = (AutoScrollCommand) o;
                HistoryViewModel viewModel = (HistoryViewModel) this.receiver;
                hq6 uiState = viewModel.uiState;
                ol7 effects = viewModel.effects;
                Object found = null;
                // Searches the loaded page for the first item with the given id; OpenItemEffect is
                // emitted only when a page, its items and a match all exist.
                if (command instanceof OpenHistoryItem) {
                    long id = ((OpenHistoryItem) command).id;
                    HistoryPage page = (HistoryPage) uiState.getValue();
                    if (page != null) {
                        Iterable items = page.items;
                        if (items != null) {
                            for (Object item : items) {
                                if (((HistoryItem) item).id == id) {
                                    found = item;
                                    break;
                                }
                            }
                            HistoryItem entry = (HistoryItem) found;
                            if (entry != null) {
                                long entryId = entry.id;
                                String url = entry.url;
                                effects.f(new OpenItemEffect(entryId, url));
                            }
                        }
                    }
                } else if (command instanceof ConfirmDelete) {
                    long id = ((ConfirmDelete) command).id;
                    effects.f(new ConfirmDeleteEffect(id));
                } else if (command instanceof DeleteItem) {
                    long id = ((DeleteItem) command).id;
                    CoroutineScope scope = hwa.L(viewModel);
                    CoroutineDispatcher dispatcher = b52.a;
                    // The delete job is kept in viewModel.job, and DeletedEffect(false) follows
                    // immediately; DeleteAll stores its job the same way and emits
                    // DeletedEffect(true), while the UndoDelete job is not stored.
                    viewModel.job = uo1.C(scope, qx1.f, null, new DeleteHistoryJob(viewModel, id, null, (byte) 0), 2);
                    effects.f(new DeletedEffect(false));
                } else if (command.equals(DeleteAll.INSTANCE)) {
                    HistoryPage page = (HistoryPage) uiState.getValue();
                    // DeleteAll is ignored when no page is loaded or totalCount is 0.
                    if (page != null && page.totalCount != 0) {
                        CoroutineScope scope = hwa.L(viewModel);
                        CoroutineDispatcher dispatcher = b52.a;
                        viewModel.job = uo1.C(scope, qx1.f, null, new HistoryJob(viewModel, null, (byte) 0), 2);
                        effects.f(new DeletedEffect(true));
                    }
                } else if (command.equals(UndoDelete.INSTANCE)) {
                    CoroutineScope scope = hwa.L(viewModel);
                    CoroutineDispatcher dispatcher = b52.a;
                    uo1.C(scope, qx1.f, null, new HistoryJob(viewModel, null, (byte) 1), 2);
                } else {
                    if (!command.equals(LoadMore.INSTANCE)) {
                        bn9.i();
                        return null;
                    }
                    // Example: pageIndex 2, loadedCount 60 and 55 of 100 items shown raises
                    // pageIndex to 3; with loadedCount 45 the condition fails and nothing changes.
                    rx7 pageIndex = viewModel.pageIndex;
                    HistoryPage page = (HistoryPage) uiState.getValue();
                    // Only request the next page once the current one is fully loaded (30 per page)
                    if (page != null && page.items.size() < page.totalCount
                            && page.loadedCount == ((Number) pageIndex.getValue()).intValue() * 30) {
                        Object value;
                        // pageIndex is raised by one with the same retry loop used for the UI
                        // states.
                        while (!pageIndex.k(value = pageIndex.getValue(), ((Number) value).intValue() + 1)) {}
                    }
                }
                return done;
            }
            // Returns HashSet.add's result: true when o was not yet present, false for a
            // duplicate.
            case 17:
                return ((HashSet) this.receiver).add(o);
            // Pattern.quote makes the text match literally when it is used in a regular
            // expression.
            case 18: {
                String text = (String) o;
                String quoted = Pattern.quote(text);
                return quoted;
            }
            // Kinds 19 through 26 all run ReportParser.parse on a ReportEntry.
            case 19:
                return ReportParser.parse((ReportEntry) o);
            case 20:
                return ReportParser.parse((ReportEntry) o);
            case 21:
                return ReportParser.parse((ReportEntry) o);
            case 22:
                return ReportParser.parse((ReportEntry) o);
            case 23:
                return ReportParser.parse((ReportEntry) o);
            case 24:
                return ReportParser.parse((ReportEntry) o);
            case 25:
                return ReportParser.parse((ReportEntry) o);
            case 26:
                return ReportParser.parse((ReportEntry) o);
            case 27:
                ((ReportViewModel) this.receiver).onEvent((ReportEvent) o);
                return done;
            // The indexOf result is boxed as an Integer for the Object return.
            case 28:
                return (Integer) ((CachesManagerBuilder) this.receiver).indexOf(o);
            // Every kind without an explicit case treats the receiver as a BrowseViewModel and
            // forwards the event to it.
            default:
                ((BrowseViewModel) this.receiver).onEvent((BrowseEvent) o);
                return done;
        }
    }
}
