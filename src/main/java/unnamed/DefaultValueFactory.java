/*
 * Supplies one value per instance, chosen by the kind code fixed at construction: provider lists,
 * a wrapped clock, constants, navigation route descriptors, a fresh UUID or buffer, and localized
 * string resources. invoke runs the switch on every call, so branches that construct objects
 * return a new one each time, while the singleton and constant branches return shared values. No
 * state is kept between calls.
 */
package unnamed;

import kotlin.collections.SetsKt;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.UUID;

/**
 * Each instance acts as a different Supplier, depending only on the byte passed to the
 * constructor.
 */
public final class DefaultValueFactory implements Supplier {

    /**
     * Selects the switch branch in invoke; being a byte it can hold -128 to 127, and every value
     * outside 0 to 28 falls to the default branch.
     */
    public final byte kind;

    public DefaultValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Iterator services;
                try {
                    // Builds the provider iterator from a fixed one-element array rather than
                    // looking anything up at run time.
                    services = Arrays.asList(new BrowserHelperProvider[]{new BrowserHelperProvider()}).iterator();
                } catch (Throwable th) {
                    // A failure while building the iterator is rethrown as
                    // ServiceConfigurationError, keeping the original throwable as the cause and
                    // its message as the message.
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                // The iterator is drained through a sequence into a list and exposed read-only, so
                // callers get a list holding the single provider.
                return CollectionUtils.toReadOnlyList(SequenceUtils.toList(SequenceUtils.asSequence(services)));
            }
            case 1: {
                Iterator services2;
                try {
                    // The array is empty, so this branch always yields an empty list through the
                    // same conversion as kind 0.
                    services2 = Arrays.asList(new WebNotificationsProvider[0]).iterator();
                } catch (Throwable th2) {
                    throw new ServiceConfigurationError(th2.getMessage(), th2);
                }
                return CollectionUtils.toReadOnlyList(SequenceUtils.toList(SequenceUtils.asSequence(services2)));
            }
            case 2: {
                // Reading INSTANCE makes the JVM initialize DefaultModule before the wrapper is
                // built; the returned value wraps only the shared clock.
                DefaultModule defaultModule = DefaultModule.INSTANCE;
                return new Wrapper(DefaultClock.INSTANCE);
            }
            // Kinds 3, 4 and 13 return constants: FALSE for 3 and null for both 4 and 13, so a
            // null result does not by itself identify which kind produced it.
            case 3:
                return Boolean.FALSE;
            case 4:
                return null;
            case 5:
                // Kinds 5 to 11 each describe one route object: its fully qualified name, the
                // singleton it stands for, and an empty annotation array; a new descriptor is
                // built per call, but it always points to the same singleton.
                return new RouteDescriptor("com.prinonor.ui.settings.navigation.SettingsRoute.Account", AccountRoute.INSTANCE, new Annotation[0]);
            case 6:
                return new RouteDescriptor("com.prinonor.ui.settings.navigation.SettingsRoute.Backup", BackupRoute.INSTANCE, new Annotation[0]);
            case 7:
                return new RouteDescriptor("com.prinonor.ui.settings.navigation.SettingsRoute.More", MoreRoute.INSTANCE, new Annotation[0]);
            case 8:
                return new RouteDescriptor("com.prinonor.ui.settings.navigation.SettingsRoute.Policy", PolicyRoute.INSTANCE, new Annotation[0]);
            case 9:
                return new RouteDescriptor("com.prinonor.ui.settings.navigation.SettingsRoute.SourceAuth", SourceAuthRoute.INSTANCE, new Annotation[0]);
            case 10:
                return new RouteDescriptor("com.prinonor.ui.settings.navigation.SettingsRoute.Subscription", SubscriptionRoute.INSTANCE, new Annotation[0]);
            case 11:
                return new RouteDescriptor("com.prinonor.ui.settings.navigation.SettingsTabRoute", SettingsTabRoute.INSTANCE, new Annotation[0]);
            case 12:
                // Kinds 12, 17 and 18 construct a fresh object on each call.
                return new ContentColor();
            case 13:
                return null;
            case 14:
                // Returns the shared UnitValue singleton rather than a new object.
                return UnitValue.INSTANCE;
            case 15:
                // A new random UUID per call, so two invocations of the same factory give
                // different identifiers.
                return UUID.randomUUID();
            case 16:
                // Each call allocates a separate zero-filled 8192-byte array, so no two callers
                // share a buffer.
                return new byte[8192];
            case 17:
                return new Placeholder();
            case 18:
                // The serializer is given the shared ModeHolder singleton, so every instance built
                // here uses the same holder.
                return new ItemListSerializer(ModeHolder.INSTANCE);
            case 19:
                // Kinds 19 to 28 and the default branch each build a StringResource whose id is
                // the key prefixed with string:, backed by three items: one qualified en, one
                // qualified ru, and one with an empty qualifier set, each naming the strings file
                // of its own feature module.
                return new StringResource("string:acc_adult_content_age", "acc_adult_content_age", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 203L, 45L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 561L, 41L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 561L, 41L)}));
            case 20:
                // The key and file paths differ per branch, but all eleven string branches pass
                // their arguments in the same layout.
                return new StringResource("string:page_match", "page_match", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.tinder.resources/values-en/strings.commonMain.cvr", 10L, 26L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.tinder.resources/values-ru/strings.commonMain.cvr", 10L, 42L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.tinder.resources/values/strings.commonMain.cvr", 10L, 42L)}));
            case 21:
                return new StringResource("string:changelog_desc", "changelog_desc", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.shell.resources/values-en/strings.commonMain.cvr", 10L, 4714L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.shell.resources/values-ru/strings.commonMain.cvr", 10L, 7358L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.shell.resources/values/strings.commonMain.cvr", 10L, 7358L)}));
            case 22:
                return new StringResource("string:author_empty", "author_empty", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.author.resources/values-en/strings.commonMain.cvr", 10L, 68L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.author.resources/values-ru/strings.commonMain.cvr", 10L, 116L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.author.resources/values/strings.commonMain.cvr", 10L, 116L)}));
            case 23:
                return new StringResource("string:browser_signed_in", "browser_signed_in", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.browser.resources/values-en/strings.commonMain.cvr", 10L, 49L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.browser.resources/values-ru/strings.commonMain.cvr", 10L, 69L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.browser.resources/values/strings.commonMain.cvr", 10L, 69L)}));
            case 24:
                return new StringResource("string:chapter_queued", "chapter_queued", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 10L, 58L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 10L, 102L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 10L, 102L)}));
            case 25:
                return new StringResource("string:action_downloads", "action_downloads", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.downloads.resources/values-en/strings.commonMain.cvr", 10L, 36L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.downloads.resources/values-ru/strings.commonMain.cvr", 10L, 48L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.downloads.resources/values/strings.commonMain.cvr", 10L, 48L)}));
            case 26:
                return new StringResource("string:explore_empty_browse", "explore_empty_browse", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.explore.resources/values-en/strings.commonMain.cvr", 10L, 56L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.explore.resources/values-ru/strings.commonMain.cvr", 10L, 60L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.explore.resources/values/strings.commonMain.cvr", 10L, 60L)}));
            case 27:
                return new StringResource("string:collection_all", "collection_all", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.favorites.resources/values-en/strings.commonMain.cvr", 10L, 26L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.favorites.resources/values-ru/strings.commonMain.cvr", 10L, 30L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.favorites.resources/values/strings.commonMain.cvr", 10L, 30L)}));
            case 28:
                return new StringResource("string:other_sources_empty", "other_sources_empty", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.otherSources.resources/values-en/strings.commonMain.cvr", 10L, 47L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.otherSources.resources/values-ru/strings.commonMain.cvr", 10L, 71L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.otherSources.resources/values/strings.commonMain.cvr", 10L, 71L)}));
            // Catches every kind not matched above, so an unexpected code still returns a resource
            // instead of throwing.
            default:
                return new StringResource("string:exception_details", "exception_details", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.reader.resources/values-en/strings.commonMain.cvr", 10L, 37L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.reader.resources/values-ru/strings.commonMain.cvr", 10L, 49L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.reader.resources/values/strings.commonMain.cvr", 10L, 49L)}));
        }
    }
}
