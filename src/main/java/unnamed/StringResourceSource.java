/*
 * Builds, on each call, the localized string resource description chosen by a byte fixed at
 * construction, so one instance always yields the same key. The single `invoke` method switches on
 * that byte and constructs a `StringResource` whose items pair a language qualifier set with a
 * resource file path and two numbers, which `ResourceItem` takes as the entry's offset and size
 * within that file. Several keys read from the same file and sit back to back in it. For example,
 * in the English shell file `dialog_terms_open_error` spans 5188 plus 83, ending at 5271, and
 * `page_downloads` starts at 5272. No state is shared between instances, and no call order is
 * needed.
 */
package unnamed;

import kotlin.collections.SetsKt;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

/**
 * Maps a byte index to one fixed string key and the per-locale file entries that back it. Every
 * key carries an "en" entry, a "ru" entry and an unqualified entry, except the key built
 * for index 13.
 */
public final class StringResourceSource implements ValueFactory {
	/**
	 * Set once by the constructor and read only by `invoke`; its value alone decides which of the
	 * 29 numbered keys or the fallback key is returned.
	 */
	public final byte index;

	/**
	 * Accepts any byte, since every value, including negatives, has a result in `invoke`.
	 */
	public StringResourceSource(byte index) {
		this.index = index;
	}

	/**
	 * Returns a newly built `StringResource` on every call, since each branch runs `new` and
	 * nothing is cached in this class; callers comparing results should not rely on identity. The
	 * return type is `Object`, so callers cast to use it as a string resource.
	 */
	@Override
	public final Object invoke() {
		// The switch reads the byte directly, so only 0 through 28 select their own cases. Every
		// other byte value, from -128 to -1 and from 29 to 127, falls through to `default`.
		return switch (index) {
			case 0:
				// The first argument is the key prefixed with "string:" and the second is the bare
				// key. Here the English entry has size 29 and the Russian one 45, while both start
				// at offset 10. The unqualified entry repeats the Russian offset and size, and
				// most branches below follow that pattern.
				StringResource actionRecent = new StringResource(
					"string:action_recent", "action_recent",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.recent.resources/values-en/strings.commonMain.cvr", 10L, 29L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.recent.resources/values-ru/strings.commonMain.cvr", 10L, 45L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.feature.recent.resources/values/strings.commonMain.cvr", 10L, 45L
						)
					)
				);
				// Each branch yields straight from its own case, so no branch falls into the next.
				yield actionRecent;
			case 1:
				// Shares its files with indexes 2, 12 and 17. In English this entry spans 10 plus
				// 74, ending at 84, and index 17's `auth_error_reauth` starts at 85; in Russian 10
				// plus 114 ends at 124, and index 17 starts at 125.
				StringResource authErrorNetwork = new StringResource(
					"string:auth_error_network", "auth_error_network",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 10L, 74L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 10L, 114L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 10L, 114L
						)
					)
				);
				yield authErrorNetwork;
			case 2:
				// Its Russian entry, at offset 3369 with size 208, sits far later in the file than
				// its English one at 2057 with size 140. Offsets here are per file, so entries for
				// one key need not line up across locales.
				StringResource loadErrorSiteUnreachableHint = new StringResource(
					"string:load_error_site_unreachable_hint", "load_error_site_unreachable_hint",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 2057L, 140L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 3369L, 208L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 3369L, 208L
						)
					)
				);
				yield loadErrorSiteUnreachableHint;
			case 3:
				// Offsets are 1523 in English and 2279 in Russian. The unqualified file again
				// mirrors the Russian position exactly.
				StringResource dialogReportCopyright = new StringResource(
					"string:dialog_report_copyright", "dialog_report_copyright",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 1523L, 79L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 2279L, 127L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 2279L, 127L
						)
					)
				);
				yield dialogReportCopyright;
			case 4:
				// Reads the downloads files, which indexes 20 and 21 also use. The unqualified
				// entry copies the Russian offset 1136 and size 42.
				StringResource downloadStuck = new StringResource(
					"string:download_stuck", "download_stuck",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.downloads.resources/values-en/strings.commonMain.cvr", 828L, 30L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.downloads.resources/values-ru/strings.commonMain.cvr", 1136L, 42L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.feature.downloads.resources/values/strings.commonMain.cvr", 1136L, 42L
						)
					)
				);
				yield downloadStuck;
			case 5:
				// Shares the explore files with indexes 22 and 23, each entry at its own offset.
				StringResource searchFilterTag = new StringResource(
					"string:search_filter_tag", "search_filter_tag",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.explore.resources/values-en/strings.commonMain.cvr", 890L, 33L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.explore.resources/values-ru/strings.commonMain.cvr", 1202L, 37L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.feature.explore.resources/values/strings.commonMain.cvr", 1202L, 37L
						)
					)
				);
				yield searchFilterTag;
			case 6:
				// In the favorites files this entry is directly followed by index 24: in English
				// 220 plus 43 ends at 263 and `popup_check_chosen` starts at 264, and in Russian
				// 316 plus 75 ends at 391 with the next at 392.
				StringResource favoriteSortOrder = new StringResource(
					"string:favorite_sort_order", "favorite_sort_order",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.favorites.resources/values-en/strings.commonMain.cvr", 220L, 43L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.favorites.resources/values-ru/strings.commonMain.cvr", 316L, 75L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.feature.favorites.resources/values/strings.commonMain.cvr", 316L, 75L
						)
					)
				);
				yield favoriteSortOrder;
			case 7:
				// Here the unqualified entry does not copy the Russian offset: it starts at 1848
				// while the Russian one starts at 1765, though both have size 107. So the
				// unqualified reader file holds 83 more before this string, and index 13's lone
				// entry lives in that same unqualified file at offset 60.
				StringResource readerPageErrorNoConnection = new StringResource(
					"string:reader_page_error_no_connection", "reader_page_error_no_connection",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.reader.resources/values-en/strings.commonMain.cvr", 1185L, 71L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.reader.resources/values-ru/strings.commonMain.cvr", 1765L, 107L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.feature.reader.resources/values/strings.commonMain.cvr", 1848L, 107L
						)
					)
				);
				yield readerPageErrorNoConnection;
			case 8:
				// English and Russian sizes are both 41 but the offsets differ, 1729 against 3071.
				// Equal size alone does not let one entry stand in for the other.
				StringResource accEmail = new StringResource(
					"string:acc_email", "acc_email",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 1729L, 41L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 3071L, 41L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 3071L, 41L
						)
					)
				);
				yield accEmail;
			case 9:
				// Starts a run of three adjacent keys in these files, with indexes 15 and 28. In
				// English 37 plus 33 ends at 70 and index 15 starts at 71; in Russian 53 plus 49
				// ends at 102 and index 15 starts at 103.
				StringResource pageRecentSwipe = new StringResource(
					"string:page_recent_swipe", "page_recent_swipe",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.tinder.resources/values-en/strings.commonMain.cvr", 37L, 33L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.tinder.resources/values-ru/strings.commonMain.cvr", 53L, 49L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.feature.tinder.resources/values/strings.commonMain.cvr", 53L, 49L
						)
					)
				);
				yield pageRecentSwipe;
			case 10:
				// Precedes index 16 in the shell files. In Russian 8300 plus 139 ends at 8439 and
				// `page_downloads` starts at 8440. Since neighbours are packed this tightly, any
				// change to one entry's size moves every later offset in the file.
				StringResource dialogTermsOpenError = new StringResource(
					"string:dialog_terms_open_error", "dialog_terms_open_error",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.shell.resources/values-en/strings.commonMain.cvr", 5188L, 83L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.shell.resources/values-ru/strings.commonMain.cvr", 8300L, 139L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.shell.resources/values/strings.commonMain.cvr", 8300L, 139L
						)
					)
				);
				yield dialogTermsOpenError;
			case 11:
				// The unqualified entry starts at 1214, not at the Russian 1175, though both have
				// size 71. The next key in these files, index 26, shows the same gap of 39.
				StringResource collectionName = new StringResource(
					"string:collection_name", "collection_name",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")),
							"composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr",
							811L,
							43L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")),
							"composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr",
							1175L,
							71L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 1214L, 71L
						)
					)
				);
				yield collectionName;
			case 12:
				// Reads the same three files as indexes 1, 2 and 17. Its English entry, at 1191
				// with size 117, lies between index 17's entry and index 2's.
				StringResource favoriteUpdateErrorAntibot = new StringResource(
					"string:favorite_update_error_antibot", "favorite_update_error_antibot",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 1191L, 117L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 2007L, 185L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 2007L, 185L
						)
					)
				);
				yield favoriteUpdateErrorAntibot;
			// This key has a single entry, the unqualified one. No "en" or "ru" entry exists to pick
			// for it.
			case 13:
				// Its only entry reads offset 60 and size 41 from the unqualified reader file that
				// index 7 also uses, so its value does not vary by language.
				StringResource pageProgressPattern = new StringResource(
					"string:page_progress_pattern", "page_progress_pattern",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.feature.reader.resources/values/strings.commonMain.cvr", 60L, 41L
						)
					)
				);
				yield pageProgressPattern;
			case 14:
				// Has the largest sizes in this switch, 226 in English and 438 in Russian. It
				// reads the settings files that index 8 also uses.
				StringResource accAdultContentBody = new StringResource(
					"string:acc_adult_content_body", "acc_adult_content_body",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 249L, 226L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 603L, 438L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 603L, 438L
						)
					)
				);
				yield accAdultContentBody;
			case 15:
				// The middle key of the three adjacent entries. In English 71 plus 26 ends at 97
				// and index 28 starts at 98; in Russian 103 plus 34 ends at 137 and index 28
				// starts at 138.
				StringResource pageSwipe = new StringResource(
					"string:page_swipe", "page_swipe",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.tinder.resources/values-en/strings.commonMain.cvr", 71L, 26L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.tinder.resources/values-ru/strings.commonMain.cvr", 103L, 34L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.feature.tinder.resources/values/strings.commonMain.cvr", 103L, 34L
						)
					)
				);
				yield pageSwipe;
			case 16:
				// Lies between index 10 and the default key in the shell files. In English 5272
				// plus 34 ends at 5306 and `page_favorites` starts at 5307.
				StringResource pageDownloads = new StringResource(
					"string:page_downloads", "page_downloads",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.shell.resources/values-en/strings.commonMain.cvr", 5272L, 34L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.shell.resources/values-ru/strings.commonMain.cvr", 8440L, 46L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.shell.resources/values/strings.commonMain.cvr", 8440L, 46L
						)
					)
				);
				yield pageDownloads;
			case 17:
				// Follows index 1 directly in all three core UI files; the unqualified entry
				// reuses the Russian offset 125 and size 93.
				StringResource authErrorReauth = new StringResource(
					"string:auth_error_reauth", "auth_error_reauth",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 85L, 57L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 125L, 93L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 125L, 93L
						)
					)
				);
				yield authErrorReauth;
			case 18:
				// Shares the details files with indexes 3 and 19 and sits first of the three by
				// offset, at 69 in English and 113 in Russian.
				StringResource chaptersDeleteDownloaded = new StringResource(
					"string:chapters_delete_downloaded", "chapters_delete_downloaded",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 69L, 58L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 113L, 86L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 113L, 86L
						)
					)
				);
				yield chaptersDeleteDownloaded;
			case 19:
				// Offsets 523 in English and 787 in Russian place it between indexes 18 and 3 in
				// the details files.
				StringResource chaptersMenuOpen = new StringResource(
					"string:chapters_menu_open", "chapters_menu_open",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 523L, 50L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 787L, 70L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 787L, 70L
						)
					)
				);
				yield chaptersMenuOpen;
			case 20:
				// Earliest of the downloads keys here, at offset 47 in English and 59 in Russian.
				// The unqualified entry copies the Russian values.
				StringResource collapse = new StringResource(
					"string:collapse", "collapse",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.downloads.resources/values-en/strings.commonMain.cvr", 47L, 28L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.downloads.resources/values-ru/strings.commonMain.cvr", 59L, 40L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.feature.downloads.resources/values/strings.commonMain.cvr", 59L, 40L
						)
					)
				);
				yield collapse;
			case 21:
				// Lies after index 20 and before index 4 in the downloads files, with sizes 56 in
				// English and 76 in Russian.
				StringResource downloadEmptyManga = new StringResource(
					"string:download_empty_manga", "download_empty_manga",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.downloads.resources/values-en/strings.commonMain.cvr", 477L, 56L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.downloads.resources/values-ru/strings.commonMain.cvr", 613L, 76L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.feature.downloads.resources/values/strings.commonMain.cvr", 613L, 76L
						)
					)
				);
				yield downloadEmptyManga;
			case 22:
				// The English and Russian offsets are close, 67 and 71, while the sizes differ
				// widely, 84 against 128. Each file has its own layout regardless of how large one
				// string is.
				StringResource exploreEmptyFilter = new StringResource(
					"string:explore_empty_filter", "explore_empty_filter",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.explore.resources/values-en/strings.commonMain.cvr", 67L, 84L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.explore.resources/values-ru/strings.commonMain.cvr", 71L, 128L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.feature.explore.resources/values/strings.commonMain.cvr", 71L, 128L
						)
					)
				);
				yield exploreEmptyFilter;
			case 23:
				// Offsets 529 in English and 705 in Russian place it between indexes 22 and 5 in
				// the explore files.
				StringResource exploreSortNew = new StringResource(
					"string:explore_sort_new", "explore_sort_new",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.explore.resources/values-en/strings.commonMain.cvr", 529L, 28L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.explore.resources/values-ru/strings.commonMain.cvr", 705L, 44L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.feature.explore.resources/values/strings.commonMain.cvr", 705L, 44L
						)
					)
				);
				yield exploreSortNew;
			case 24:
				// Directly follows index 6 in the favorites files. In English 264 plus 34 ends at
				// 297, and in Russian 392 plus 58 ends at 449.
				StringResource popupCheckChosen = new StringResource(
					"string:popup_check_chosen", "popup_check_chosen",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.favorites.resources/values-en/strings.commonMain.cvr", 264L, 34L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.favorites.resources/values-ru/strings.commonMain.cvr", 392L, 58L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.feature.favorites.resources/values/strings.commonMain.cvr", 392L, 58L
						)
					)
				);
				yield popupCheckChosen;
			case 25:
				// Later in the same favorites files, at 396 in English and 608 in Russian. The
				// unqualified entry copies the Russian values.
				StringResource sortChapters = new StringResource(
					"string:sort_chapters", "sort_chapters",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.favorites.resources/values-en/strings.commonMain.cvr", 396L, 37L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.favorites.resources/values-ru/strings.commonMain.cvr", 608L, 49L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.feature.favorites.resources/values/strings.commonMain.cvr", 608L, 49L
						)
					)
				);
				yield sortChapters;
			case 26:
				// Follows index 11 directly in all three design system files. In the unqualified
				// file 1214 plus 71 ends at 1285 and this entry starts at 1286, so that file's own
				// layout is kept rather than the Russian 1247.
				StringResource collectionTitle = new StringResource(
					"string:collection_title", "collection_title",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")),
							"composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr",
							855L,
							52L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")),
							"composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr",
							1247L,
							72L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 1286L, 72L
						)
					)
				);
				yield collectionTitle;
			case 27:
				// The only key here from its files. The unqualified entry matches the Russian
				// offset 82 and size 70.
				StringResource otherSourcesNameAlt = new StringResource(
					"string:other_sources_name_alt", "other_sources_name_alt",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.otherSources.resources/values-en/strings.commonMain.cvr", 58L, 46L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.otherSources.resources/values-ru/strings.commonMain.cvr", 82L, 70L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.feature.otherSources.resources/values/strings.commonMain.cvr", 82L, 70L
						)
					)
				);
				yield otherSourcesNameAlt;
			case 28:
				// Last of the three adjacent keys from index 9's files, with sizes 41 in English
				// and 57 in Russian.
				StringResource tinderActionDislike = new StringResource(
					"string:tinder_action_dislike", "tinder_action_dislike",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.tinder.resources/values-en/strings.commonMain.cvr", 98L, 41L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.tinder.resources/values-ru/strings.commonMain.cvr", 138L, 57L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.feature.tinder.resources/values/strings.commonMain.cvr", 138L, 57L
						)
					)
				);
				yield tinderActionDislike;
			// Reached for 227 of the 256 byte values, so an index outside 0 to 28 silently yields
			// this key instead of failing.
			default:
				// Follows index 16 directly in the shell files. In Russian 8440 plus 46 ends at
				// 8486 and this entry starts at 8487; the unqualified file repeats those values.
				var pageFavorites = new StringResource(
					"string:page_favorites", "page_favorites",
					SetsKt.setOf(
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.shell.resources/values-en/strings.commonMain.cvr", 5307L, 34L
						),
						new ResourceItem(
							SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.shell.resources/values-ru/strings.commonMain.cvr", 8487L, 46L
						),
						new ResourceItem(
							SetsKt.emptySet(), "composeResources/com.prinonor.shell.resources/values/strings.commonMain.cvr", 8487L, 46L
						)
					)
				);
				yield pageFavorites;
		};
	}
}
