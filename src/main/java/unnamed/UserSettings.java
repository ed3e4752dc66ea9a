/*
 * Gives typed access to settings kept in a preferences store. The constructor binds each field to
 * a store key with a default. Getters and setters read or write those delegates, passing this
 * object and the KProperty at a fixed index in PROPERTIES. Some values, such as per-source tokens,
 * users and the premium promo timestamp, are read from the store directly by key name. loadConfigs
 * builds a per-source SourceConfigPref map from JSON entries and from separate domain and auth
 * entries, then caches it in configCache. markBuildVersion writes through a compare-and-set loop
 * on the store's state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import com.prinonor.core.model.ChapterSortOrder;
import com.prinonor.core.model.FavSortOrder;
import com.prinonor.core.model.FavSortType;
import com.prinonor.data.preference.model.SourceConfigPref;
import kotlin.Result;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.datetime.Clock;

public final class UserSettings {
    /**
     * Map from source name to config, filled by the first loadConfigs call. Once it is set,
     * loadConfigs returns it as is, so later store changes to config keys are not picked up
     * through it. Volatile so a map stored by one thread is seen by others; two threads that miss
     * the cache together each build a map, and the last one stored wins.
     */
    public volatile HashMap<String, SourceConfigPref> configCache;

    /**
     * Backing store shared by every delegate and by the direct key lookups below; its state is a
     * Preferences snapshot.
     */
    public final SharedStateLoader store;

    /**
     * Enum setting that reads CHAPTERS when unset; the enum's entries are handed over with the
     * default.
     */
    public final EnumPreference favSortType;

    public final EnumPreference favSortOrder;

    public final EnumPreference chapterSortOrder;

    public final PreferenceDelegate theme;

    public final PreferenceDelegate isNonFirstStartApp;

    public final PreferenceDelegate hasUserAgreementAccepted;

    public final PreferenceDelegate isAutoDownload;

    public final PreferenceDelegate isAutoDelete;

    public final PreferenceDelegate isUpdate;

    public final PreferenceDelegate nonPerson;

    /**
     * Read and written only through getSocials and setSocials, both at PROPERTIES index 10.
     */
    private final PreferenceDelegate socials;

    private final PreferenceDelegate isAdultContentEnabled;

    private final PreferenceDelegate remoteConfigEtag;

    private final PreferenceDelegate remoteConfigVersion;

    public final PreferenceDelegate currentCollectionId;

    public final PreferenceDelegate tinderCursor;

    public final PreferenceDelegate isOrientationLock;

    public final PreferenceDelegate syncLastTime;

    public final PreferenceDelegate isPaymentPending;

    public final PreferenceDelegate isOptimizeMode;

    public final PreferenceDelegate isChapterPreloadEnabled;

    public final PreferenceDelegate isDefaultCollection;

    public final PreferenceDelegate defaultCollectionId;

    public final PreferenceDelegate mangaPreference;

    public final PreferenceDelegate isTrayEnabled;

    public final PreferenceDelegate autoScrollSpeed;

    public final PreferenceDelegate isAutoScrollGestureEnabled;

    public final PreferenceDelegate isSettingsLongPressEnabled;

    public final PreferenceDelegate autoScrollButtonX;

    public final PreferenceDelegate autoScrollButtonY;

    public final PreferenceDelegate currentSourceId;

    public final PreferenceDelegate isMangaProgressEnabled;

    public final PreferenceDelegate isAutoSaveBackupEnabled;

    public final PreferenceDelegate isIncognito;

    /**
     * Flow of the isIncognito value taken from store updates, with consecutive equal values
     * dropped before the outer mapping.
     */
    public final MappedFlow incognitoState;

    public final PreferenceDelegate lastUpdateCheckAt;

    public final PreferenceDelegate isBackgroundHintDismissed;

    public final PreferenceDelegate lastBackgroundHintAt;

    public final PreferenceDelegate isPreviewCoachShown;

    public final PreferenceDelegate isReaderNavigatorCoachShown;

    public final PreferenceDelegate isAutoScrollCoachShown;

    public final PreferenceDelegate isPremiumPromoPending;

    public final PreferenceDelegate premiumPromoDismissCount;

    public final PreferenceDelegate sessionCount;

    public final PreferenceDelegate reviewAttemptCount;

    public final PreferenceDelegate isReviewDone;

    public final PreferenceDelegate reviewPendingAt;

    public final PreferenceDelegate backupLocation;

    /**
     * Flow of the currentSourceId value taken from store updates, deduplicated, then passed
     * through two further mappings.
     */
    public final MappedFlow currentSourceFlow;

    /**
     * Binds every setting to the given loader; the order of the delegate assignments matches the
     * order of PROPERTIES.
     */
    public UserSettings(

            SharedStateLoader sharedStateLoader,
            ProviderConfigs providerConfigs) {
        this.store = sharedStateLoader;
        this.favSortType = new EnumPreference(sharedStateLoader, "favSortType", FavSortType.CHAPTERS, FavSortType.ENTRIES);
        this.favSortOrder = new EnumPreference(sharedStateLoader, "favSortOrder", FavSortOrder.DESC, FavSortOrder.ENTRIES);
        this.chapterSortOrder = new EnumPreference(sharedStateLoader, "chapterSortOrder", ChapterSortOrder.DESC, ChapterSortOrder.ENTRIES);
        // Stored under the key themeId rather than the field name; -1 is what reads back before
        // any theme is saved.
        this.theme = PreferenceDelegates.intPreference(sharedStateLoader, "themeId", -1);
        // Kept under the key isAgain, and reads false until something stores true.
        this.isNonFirstStartApp = PreferenceDelegates.booleanPreference(sharedStateLoader, "isAgain", false);
        this.hasUserAgreementAccepted = PreferenceDelegates.booleanPreference(sharedStateLoader, "hasUserAgreementAccepted", false);
        this.isAutoDownload = PreferenceDelegates.booleanPreference(sharedStateLoader, "isAutoDownload", false);
        this.isAutoDelete = PreferenceDelegates.booleanPreference(sharedStateLoader, "isAutoDelete", false);
        this.isUpdate = PreferenceDelegates.booleanPreference(sharedStateLoader, "isUpdate", false);
        this.nonPerson = PreferenceDelegates.booleanPreference(sharedStateLoader, "nonPerson", false);
        this.socials = PreferenceDelegates.nullableStringPreference(sharedStateLoader, "socials");
        // Private like socials; exposed through isAdultContentEnabled and setAdultContentEnabled
        // at index 11.
        this.isAdultContentEnabled = PreferenceDelegates.booleanPreference(sharedStateLoader, "isAdultContentEnabled", false);
        this.remoteConfigEtag = PreferenceDelegates.nullableStringPreference(sharedStateLoader, "remoteConfigEtag");
        // Long preferences here get no default argument, unlike the int, float and boolean ones.
        this.remoteConfigVersion = PreferenceDelegates.longPreference(sharedStateLoader, "remoteConfigVersion");
        // Stored under collection_id, and reads all when unset.
        this.currentCollectionId = PreferenceDelegates.stringPreference(sharedStateLoader, "collection_id", "all");
        this.tinderCursor = PreferenceDelegates.nullableStringPreference(sharedStateLoader, "tinderCursor");
        this.isOrientationLock = PreferenceDelegates.booleanPreference(sharedStateLoader, "orientationLock", false);
        this.syncLastTime = PreferenceDelegates.longPreference(sharedStateLoader, "syncLastTime");
        // The user e-mail preference is created but not kept in a field
        PreferenceDelegates.stringPreference(sharedStateLoader, "user_email", "");
        // PROPERTIES index 18 belongs to the email preference above, which has no field. Indexes
        // from here on count that slot, so isPaymentPending is 19, not 18.
        this.isPaymentPending = PreferenceDelegates.booleanPreference(sharedStateLoader, "isPaymentPending", false);
        // Unlike most flags, this one and the next two read true when unset.
        this.isOptimizeMode = PreferenceDelegates.booleanPreference(sharedStateLoader, "isOptimizeMode", true);
        this.isChapterPreloadEnabled = PreferenceDelegates.booleanPreference(sharedStateLoader, "isChapterPreload", true);
        this.isDefaultCollection = PreferenceDelegates.booleanPreference(sharedStateLoader, "isDefaultCollection", true);
        this.defaultCollectionId = PreferenceDelegates.stringPreference(sharedStateLoader, "defaultCollectionId", "progress");
        // Saved under readerSettings; nullable, so it reads null until written.
        this.mangaPreference = PreferenceDelegates.nullableStringPreference(sharedStateLoader, "readerSettings");
        this.isTrayEnabled = PreferenceDelegates.booleanPreference(sharedStateLoader, "isTrayEnabled", true);
        this.autoScrollSpeed = PreferenceDelegates.floatPreference(sharedStateLoader, "autoScrollSpeed", 1.0f);
        this.isAutoScrollGestureEnabled = PreferenceDelegates.booleanPreference(sharedStateLoader, "isAutoScrollGestureEnabled", true);
        this.isSettingsLongPressEnabled = PreferenceDelegates.booleanPreference(sharedStateLoader, "isSettingsLongPressEnabled", true);
        // Both button coordinates default to NaN. NaN never equals itself, so an unset position
        // must be tested with Float.isNaN.
        this.autoScrollButtonX = PreferenceDelegates.floatPreference(sharedStateLoader, "autoScrollButtonX", Float.NaN);
        this.autoScrollButtonY = PreferenceDelegates.floatPreference(sharedStateLoader, "autoScrollButtonY", Float.NaN);
        this.currentSourceId = PreferenceDelegates.nullableStringPreference(sharedStateLoader, "currentSourceId");
        this.isMangaProgressEnabled = PreferenceDelegates.booleanPreference(sharedStateLoader, "isMangaProgressEnabled", true);
        this.isAutoSaveBackupEnabled = PreferenceDelegates.booleanPreference(sharedStateLoader, "isAutoSaveBackupEnabled", false);
        this.isIncognito = PreferenceDelegates.booleanPreference(sharedStateLoader, "isIncognito", false);
        this.incognitoState = new MappedFlow(FlowOps.distinctUntilChanged(new MappedFlow(
                sharedStateLoader.getUpdates(),
                new Preferences.Key("isIncognito"),
                (byte) 8)), (byte) 3);
        // Stored under lastUpdateCheck, the key that setLastUpdateCheckAt writes.
        this.lastUpdateCheckAt = PreferenceDelegates.longPreference(sharedStateLoader, "lastUpdateCheck");
        this.isBackgroundHintDismissed = PreferenceDelegates.booleanPreference(sharedStateLoader, "isBackgroundHintDismissed", false);
        // The key is lastBackgroundHint, without the At suffix.
        this.lastBackgroundHintAt = PreferenceDelegates.longPreference(sharedStateLoader, "lastBackgroundHint");
        this.isPreviewCoachShown = PreferenceDelegates.booleanPreference(sharedStateLoader, "isPreviewCoachShown", false);
        this.isReaderNavigatorCoachShown = PreferenceDelegates.booleanPreference(sharedStateLoader, "isReaderNavigatorCoachShown", false);
        this.isAutoScrollCoachShown = PreferenceDelegates.booleanPreference(sharedStateLoader, "isAutoScrollCoachShown", false);
        this.isPremiumPromoPending = PreferenceDelegates.booleanPreference(sharedStateLoader, "isPremiumPromoPending", false);
        // Counter stored under premiumPromoDismiss; shouldShowPremiumPromo stops offering the
        // promo once it reaches 3.
        this.premiumPromoDismissCount = PreferenceDelegates.intPreference(sharedStateLoader, "premiumPromoDismiss", 0);
        this.sessionCount = PreferenceDelegates.intPreference(sharedStateLoader, "sessionCount", 0);
        this.reviewAttemptCount = PreferenceDelegates.intPreference(sharedStateLoader, "reviewAttemptCount", 0);
        this.isReviewDone = PreferenceDelegates.booleanPreference(sharedStateLoader, "isReviewDone", false);
        this.reviewPendingAt = PreferenceDelegates.longPreference(sharedStateLoader, "reviewPendingAt");
        // Stored under the key backupUri.
        this.backupLocation = PreferenceDelegates.nullableStringPreference(sharedStateLoader, "backupUri");
        // Deduplication sits between the inner key mapping and the two outer mappings, so an
        // update that leaves currentSourceId unchanged is dropped before them.
        this.currentSourceFlow = new MappedFlow(new MappedFlow(FlowOps.distinctUntilChanged(new MappedFlow(
                sharedStateLoader.getUpdates(),
                new Preferences.Key("currentSourceId"),
                (byte) 8)), (byte) 1), (byte) 2);
    }

    /**
     * Stores the build version string under lastBuildVersion without losing concurrent writes.
     * Each attempt copies the current snapshot, sets the key and swaps the copy in only if the
     * state still holds the snapshot that was read; otherwise it rereads and retries. After a
     * successful swap it offers Unit on the loader's events channel. A null snapshot ends the loop
     * with IllegalArgumentException.
     */
    public static final void markBuildVersion(UserSettings userSettings) {
        SharedStateLoader loader = userSettings.store;
        // Called for its effect of loading the state; its return value is not used.
        loader.getOrCreateState();
        MutableStateFlow state = loader.getState();
        while (true) {
            Object value = state.getValue();
            Preferences snapshot = (Preferences) value;
            if (snapshot == null) {
                throw new IllegalArgumentException("Required value was null.");
            }

            MutablePreferences updated = snapshot.toMutablePreferences();
            updated.set(new Preferences.Key("lastBuildVersion"), "2.6.5");

            // compareAndSet fails when another writer has replaced the value since the read, and
            // the loop then starts over from the newer snapshot.
            if (state.compareAndSet(value, updated.toPreferences())) {
                // The event is sent only after a write has landed, never for a failed attempt.
                loader.getEvents().offer(Unit.INSTANCE);
                return;
            }
        }
    }

    /**
     * Wall-clock time, in milliseconds.
     */
    public static long now() {
        // Milliseconds since the Unix epoch, the same unit as stored timestamps such as
        // lastPremiumPromo.
        return Clock.System.INSTANCE.now().toEpochMilliseconds();
    }

    /**
     * Reads the key made of the source name plus _token straight from the store, so source abc
     * reads abc_token. Returns null when the key is absent. source.getClass() makes a null source
     * throw NullPointerException before any lookup.
     */
    public final String getAuthToken(String source) {
        source.getClass();
        return (String) this.store.getOrCreateState().get(new Preferences.Key(source.concat("_token")));
    }

    /**
     * Index 23 is defaultCollectionId in PROPERTIES; reads progress when unset.
     */
    public final String getDefaultCollectionId() {
        return (String) this.defaultCollectionId.getValue(this, PROPERTIES[23]);
    }

    /**
     * Returns the parse domain from the source's entry in loadConfigs. Returns null when the
     * source has no entry or its parse domain is null.
     */
    public final String getConfig(String source) {
        source.getClass();
        SourceConfigPref domainConfig = (SourceConfigPref) ((HashMap) loadConfigs()).get(source);
        if (domainConfig != null) {
            return domainConfig.parseDomain;
        }
        return null;
    }

    /**
     * Decodes the JSON stored under the source name plus _user into a StoredUser. Any failure is
     * caught, wrapped as Result.Failure and turned into null, whether from bad JSON or from a null
     * id, which id.getClass() makes throw. An absent key also gives null.
     */
    public final StoredUser getUser(String source) {
        source.getClass();
        String json = (String) this.store.getOrCreateState().get(new Preferences.Key(source.concat("_user")));
        Object result = null;
        if (json != null) {
            try {
                JsonFormat format = JsonDefaults.FORMAT;
                format.getClass();
                StoredUser user = (StoredUser) format.decode(StoredUser.Companion.serializer(), json);
                // An empty name becomes null in the returned copy, so callers see null for both
                // cases.
                String name = (user.name == null || user.name.length() == 0) ? null : user.name;
                user.id.getClass();
                result = new StoredUser(user.id, name);
            } catch (Throwable t) {
                result = new Result.Failure(t);
            }

            // A failed decode yields null rather than an exception.
            if ((result instanceof Result.Failure)) {
                result = null;
            }
        }

        return (StoredUser) result;

    }

    /**
     * Index 22 is isDefaultCollection, which reads true when unset.
     */
    public final boolean isDefaultCollectionEnabled() {
        return ((Boolean) this.isDefaultCollection.getValue(this, PROPERTIES[22])).booleanValue();
    }

    public final boolean isMangaProgressEnabled() {
        return ((Boolean) this.isMangaProgressEnabled.getValue(this, PROPERTIES[32])).booleanValue();
    }

    /**
     * True only while fewer than 3 dismissals are recorded and the timestamp under
     * lastPremiumPromo is missing or at least 259200000 ms old. With 2 dismissals and a last
     * showing 2 days ago, 172800000 is under that limit and the result is false. With 3 dismissals
     * the result is false at any age.
     */
    public final boolean shouldShowPremiumPromo() {
        if (((Number) this.premiumPromoDismissCount.getValue(this, PROPERTIES[42])).intValue() < 3) {
            Long lastShown = (Long) this.store.getOrCreateState().get(new Preferences.Key("lastPremiumPromo"));
            // -1 marks a promo never shown; a stored value of -1 is read the same way.
            long lastShownAt = lastShown != null ? lastShown.longValue() : -1L;
            // Shown when never shown before or at least three days ago
            if (lastShownAt == -1 || now() - lastShownAt >= 259200000) {
                return true;
            }
        }
        return false;
    }

    /**
     * Index 8 in PROPERTIES is isUpdate.
     */
    public final boolean isUpdate() {
        return ((Boolean) this.isUpdate.getValue(this, PROPERTIES[8])).booleanValue();
    }

    /**
     * Each setter passes the PROPERTIES index of its own field, here 33 for
     * isAutoSaveBackupEnabled.
     */
    public final void setAutoSaveBackupEnabled(boolean enabled) {
        this.isAutoSaveBackupEnabled.setValue(this, PROPERTIES[33], Boolean.valueOf(enabled));
    }

    /**
     * Accepts null, as this delegate is nullable; currentSourceFlow is built from updates to this
     * same key.
     */
    public final void setCurrentSourceId(String sourceId) {
        this.currentSourceId.setValue(this, PROPERTIES[31], sourceId);
    }

    /**
     * Writes the lastUpdateCheck key at index 35; now() yields a value in the matching
     * epoch-millisecond unit.
     */
    public final void setLastUpdateCheckAt(long time) {
        this.lastUpdateCheckAt.setValue(this, PROPERTIES[35], Long.valueOf(time));
    }

    public final void setPaymentPending(boolean pending) {
        this.isPaymentPending.setValue(this, PROPERTIES[19], Boolean.valueOf(pending));
    }

    /**
     * Returns the stored string as is, or null when unset.
     */
    public final String getSocials() {
        return (String) this.socials.getValue(this, PROPERTIES[10]);
    }

    public final void setSocials(String json) {
        this.socials.setValue(this, PROPERTIES[10], json);
    }

    public final boolean isAdultContentEnabled() {
        return ((Boolean) this.isAdultContentEnabled.getValue(this, PROPERTIES[11])).booleanValue();
    }

    public final void setAdultContentEnabled(boolean enabled) {
        this.isAdultContentEnabled.setValue(this, PROPERTIES[11], Boolean.valueOf(enabled));
    }

    /**
     * Null until an etag has been stored.
     */
    public final String getRemoteConfigEtag() {
        return (String) this.remoteConfigEtag.getValue(this, PROPERTIES[12]);
    }

    public final void setRemoteConfigEtag(String etag) {
        this.remoteConfigEtag.setValue(this, PROPERTIES[12], etag);
    }

    /**
     * Read through the long delegate that was built without an explicit default.
     */
    public final long getRemoteConfigVersion() {
        return ((Number) this.remoteConfigVersion.getValue(this, PROPERTIES[13])).longValue();
    }

    public final void setRemoteConfigVersion(long version) {
        this.remoteConfigVersion.setValue(this, PROPERTIES[13], Long.valueOf(version));
    }

    /**
     * Builds the map once from two kinds of store entries: JSON under name_config, and plain
     * strings under name_domain or name_auth. The second kind is used only for names without a
     * valid _config entry. Those results are passed to the store update with SetConfigAction and
     * merged into the returned map, which is then cached.
     */
    public final Map<String, SourceConfigPref> loadConfigs() {
        HashMap<String, SourceConfigPref> cached = this.configCache;
        if (cached == null) {
            // Entries are re-keyed by key name first; the LinkedHashMap keeps the store's
            // iteration order.
            Map storedValues = this.store.getOrCreateState().asMap();
            LinkedHashMap valuesByName = new LinkedHashMap(CollectionSizing.mapCapacity(storedValues.size()));
            for (Map.Entry entry : (Set<Map.Entry>) storedValues.entrySet()) {
                valuesByName.put(((Preferences.Key) entry.getKey()).getName(), entry.getValue());
            }
            HashMap configs = new HashMap();
            for (Map.Entry entry : (Set<Map.Entry>) valuesByName.entrySet()) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                // Case-sensitive suffix test, since the last argument false turns ignore-case off.
                if (StringChecksKt.endsWith(key, "_config", false)) {
                    // A non-string value under a _config key is treated as if it were absent.
                    if (!(value instanceof String)) {
                        value = null;
                    }
                    String json = (String) value;
                    if (json != null) {
                        Object parsed = null;
                        try {
                            JsonFormat format = JsonDefaults.FORMAT;
                            format.getClass();
                            SourceConfigPref domainConfig = (SourceConfigPref) format.decode(SourceConfigPref.Companion.serializer(), json);
                            // Empty domain strings become null, while whitespace-only ones are
                            // kept. The map key is the store key without the suffix, so foo_config
                            // becomes foo.
                            parsed = SourceConfigPref.copy(domainConfig,
                                    (domainConfig.parseDomain == null || domainConfig.parseDomain.length() == 0) ? null : domainConfig.parseDomain,
                                    (domainConfig.mainDomain == null || domainConfig.mainDomain.length() == 0) ? null : domainConfig.mainDomain,
                                    (domainConfig.authDomain == null || domainConfig.authDomain.length() == 0) ? null : domainConfig.authDomain,
                                    8);
                        } catch (Throwable t) {
                            parsed = new Result.Failure(t);
                        }

                        // Bad JSON is dropped silently, and that source gets no entry from this
                        // pass.
                        if (parsed instanceof Result.Failure) {
                            parsed = null;
                        }
                        SourceConfigPref parsedConfig = (SourceConfigPref) parsed;
                        if (parsedConfig != null) {
                            configs.put(StringUtilsKt.removeSuffix(key, "_config"), parsedConfig);
                        }
                    }
                }
            }
            // Separate "_domain" and "_auth" values are folded into configs
            Set keys = valuesByName.keySet();
            ArrayList domainAndAuthKeys = new ArrayList();
            Iterator it = keys.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                String name = (String) next;
                // Keys with either suffix are collected; which suffix matched is decided again for
                // each key below.
                if (StringChecksKt.endsWith(name, "_domain", false) || StringChecksKt.endsWith(name, "_auth", false)) {
                    domainAndAuthKeys.add(next);
                }
            }
            if (!domainAndAuthKeys.isEmpty()) {
                HashMap merged = new HashMap();
                Iterator keyIterator = domainAndAuthKeys.iterator();
                while (keyIterator.hasNext()) {
                    String storedKey = (String) keyIterator.next();
                    boolean isDomain = StringChecksKt.endsWith(storedKey, "_domain", false);
                    String configName = StringUtilsKt.removeSuffix(storedKey, isDomain ? "_domain" : "_auth");
                    // A name already filled from _config JSON is skipped, though its keys stay in
                    // the list handed to the store update.
                    if (!configs.containsKey(configName)) {
                        Object stored = valuesByName.get(storedKey);
                        if (!(stored instanceof String)) {
                            stored = null;
                        }
                        String storedValue = (String) stored;
                        // Blank values contribute nothing, so a name whose only such keys are
                        // blank gets no entry.
                        if (storedValue != null && !StringUtilsKt.isBlank(storedValue)) {
                            SourceConfigPref existing = (SourceConfigPref) merged.get(configName);
                            if (existing == null) {
                                existing = new SourceConfigPref(null, null, null, true);
                            }
                            // The domain value goes into the first copy argument and the auth
                            // value into the third, on top of any entry already merged. Order
                            // therefore does not matter: foo_domain a and foo_auth b both end up
                            // in foo.
                            SourceConfigPref updated = isDomain
                                    ? SourceConfigPref.copy(existing, storedValue, null, null, 14)
                                    : SourceConfigPref.copy(existing, null, null, storedValue, 11);
                            merged.put(configName, updated);
                        }
                    }
                }
                // Reached only when such keys exist; receives the full key list and the merged
                // map.
                this.store.update(new SetConfigAction(
                        domainAndAuthKeys,
                        merged,
                        (byte) 9));
                // Cannot overwrite a JSON config, since those names were skipped above.
                configs.putAll(merged);
            }
            // Cached even when empty, so later calls skip the store scan.
            this.configCache = configs;
            return configs;
        }
        return cached;
    }

    /**
     * Property metadata in constructor order, read by index in every getter and setter. It
     * includes userEmail at index 18, which has no field, so inserting or removing an entry shifts
     * every later index.
     */
    public static final KProperty[] PROPERTIES = {new ReflectedProperty(UserSettings.class, "favSortType", "getFavSortType()Lcom/prinonor/core/model/FavSortType;", 0), new ReflectedProperty(UserSettings.class, "favSortOrder", "getFavSortOrder()Lcom/prinonor/core/model/FavSortOrder;", 0), new ReflectedProperty(UserSettings.class, "chapterSortOrder", "getChapterSortOrder()Lcom/prinonor/core/model/ChapterSortOrder;", 0), new ReflectedProperty(UserSettings.class, "theme", "getTheme()I", 0), new ReflectedProperty(UserSettings.class, "isNonFirstStartApp", "isNonFirstStartApp()Z", 0), new ReflectedProperty(UserSettings.class, "hasUserAgreementAccepted", "getHasUserAgreementAccepted()Z", 0), new ReflectedProperty(UserSettings.class, "isAutoDownload", "isAutoDownload()Z", 0), new ReflectedProperty(UserSettings.class, "isAutoDelete", "isAutoDelete()Z", 0), new ReflectedProperty(UserSettings.class, "isUpdate", "isUpdate()Z", 0), new ReflectedProperty(UserSettings.class, "nonPerson", "getNonPerson()Z", 0), new ReflectedProperty(UserSettings.class, "socials", "getSocials()Ljava/lang/String;", 0), new ReflectedProperty(UserSettings.class, "isAdultContentEnabled", "isAdultContentEnabled()Z", 0), new ReflectedProperty(UserSettings.class, "remoteConfigEtag", "getRemoteConfigEtag()Ljava/lang/String;", 0), new ReflectedProperty(UserSettings.class, "remoteConfigVersion", "getRemoteConfigVersion()J", 0), new ReflectedProperty(UserSettings.class, "currentCollectionId", "getCurrentCollectionId()Ljava/lang/String;", 0), new ReflectedProperty(UserSettings.class, "tinderCursor", "getTinderCursor()Ljava/lang/String;", 0), new ReflectedProperty(UserSettings.class, "isOrientationLock", "isOrientationLock()Z", 0), new ReflectedProperty(UserSettings.class, "syncLastTime", "getSyncLastTime()J", 0), new ReflectedProperty(UserSettings.class, "userEmail", "getUserEmail()Ljava/lang/String;", 0), new ReflectedProperty(UserSettings.class, "isPaymentPending", "isPaymentPending()Z", 0), new ReflectedProperty(UserSettings.class, "isOptimizeMode", "isOptimizeMode()Z", 0), new ReflectedProperty(UserSettings.class, "isChapterPreloadEnabled", "isChapterPreloadEnabled()Z", 0), new ReflectedProperty(UserSettings.class, "isDefaultCollection", "isDefaultCollection()Z", 0), new ReflectedProperty(UserSettings.class, "defaultCollectionId", "getDefaultCollectionId()Ljava/lang/String;", 0), new ReflectedProperty(UserSettings.class, "mangaPreference", "getMangaPreference()Ljava/lang/String;", 0), new ReflectedProperty(UserSettings.class, "isTrayEnabled", "isTrayEnabled()Z", 0), new ReflectedProperty(UserSettings.class, "autoScrollSpeed", "getAutoScrollSpeed()F", 0), new ReflectedProperty(UserSettings.class, "isAutoScrollGestureEnabled", "isAutoScrollGestureEnabled()Z", 0), new ReflectedProperty(UserSettings.class, "isSettingsLongPressEnabled", "isSettingsLongPressEnabled()Z", 0), new ReflectedProperty(UserSettings.class, "autoScrollButtonX", "getAutoScrollButtonX()F", 0), new ReflectedProperty(UserSettings.class, "autoScrollButtonY", "getAutoScrollButtonY()F", 0), new ReflectedProperty(UserSettings.class, "currentSourceId", "getCurrentSourceId()Ljava/lang/String;", 0), new ReflectedProperty(UserSettings.class, "isMangaProgressEnabled", "isMangaProgressEnabled()Z", 0), new ReflectedProperty(UserSettings.class, "isAutoSaveBackupEnabled", "isAutoSaveBackupEnabled()Z", 0), new ReflectedProperty(UserSettings.class, "isIncognito", "isIncognito()Z", 0), new ReflectedProperty(UserSettings.class, "lastUpdateCheckAt", "getLastUpdateCheckAt()J", 0), new ReflectedProperty(UserSettings.class, "isBackgroundHintDismissed", "isBackgroundHintDismissed()Z", 0), new ReflectedProperty(UserSettings.class, "lastBackgroundHintAt", "getLastBackgroundHintAt()J", 0), new ReflectedProperty(UserSettings.class, "isPreviewCoachShown", "isPreviewCoachShown()Z", 0), new ReflectedProperty(UserSettings.class, "isReaderNavigatorCoachShown", "isReaderNavigatorCoachShown()Z", 0), new ReflectedProperty(UserSettings.class, "isAutoScrollCoachShown", "isAutoScrollCoachShown()Z", 0), new ReflectedProperty(UserSettings.class, "isPremiumPromoPending", "isPremiumPromoPending()Z", 0), new ReflectedProperty(UserSettings.class, "premiumPromoDismissCount", "getPremiumPromoDismissCount()I", 0), new ReflectedProperty(UserSettings.class, "sessionCount", "getSessionCount()I", 0), new ReflectedProperty(UserSettings.class, "reviewAttemptCount", "getReviewAttemptCount()I", 0), new ReflectedProperty(UserSettings.class, "isReviewDone", "isReviewDone()Z", 0), new ReflectedProperty(UserSettings.class, "reviewPendingAt", "getReviewPendingAt()J", 0), new ReflectedProperty(UserSettings.class, "backupLocation", "getBackupLocation()Ljava/lang/String;", 0)};
}
