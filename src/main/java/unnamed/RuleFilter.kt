/*
 * Decides which manga requests and chapter lists are restricted or hidden. collectStates should
 * finish first, so that the trial and premium flows hold non-null values and the preferences are
 * ready. buildRuleSet turns the rule, piracy and extra records into normalized lookup sets.
 * applyRules and applyRuStoreLimit use that RuleSet to set flags on a request, and isBlocked,
 * isHidden and applyFilters read those flags. Each title comparison goes through normalize, so
 * matches ignore case, punctuation and some Cyrillic letter variants.
 */
package unnamed

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlin.Pair
import unnamed.ContentRules as ComposeUtils

class RuleFilter(
    private val state: RetryResultState,
    private val environment: ContentPreferences,
    @Suppress("UNUSED_PARAMETER") providerConfigs: ProviderConfigs,
) {

    /**
     * Matches any character that is neither a Unicode letter nor a digit, so normalize turns
     * "One-Piece!" into "onepiece".
     */
    private val separatorRegex = Regex("[^\\p{L}\\p{N}]")

    suspend fun collectStates() {
        state.initialize()
        // waits for the first non-null value of each flag
        state.trialStatus.filterNotNull().first()
        // getAllowedKeys compares this value to true, so it needs a non-null value first.
        state.premiumStatus.filterNotNull().first()
        environment.awaitReady()
    }

    fun buildRuleSet(
        pirates: List<PiracyRecord>,
        rules: List<Rule>,
        extras: List<ExtraRecord>,
    ): RuleSet {
        // The capacity is doubled to leave room for alternate titles. Because the loop runs in
        // reverse, when two rules share a normalized key the rule earlier in the list writes last
        // and wins.
        val ruleByKey = HashMap<String, Rule>(rules.size shl 1)
        for (rule in rules.asReversed()) {
            normalize(rule.title)?.let { ruleByKey[it] = rule }
            for (alt in rule.altTitles) {
                normalize(alt)?.let { ruleByKey[it] = rule }
            }
        }

        val urlKeys = HashSet<String>()
        val idSet = HashSet<String>()
        for (record in pirates) {
            for (url in record.titles) normalize(url)?.let(urlKeys::add)
            idSet.addAll(record.ids)
        }

        val hiddenKeys = HashSet<String>()
        val hiddenIds = HashSet<String>()
        for (extra in extras) {
            normalize(extra.title)?.let(hiddenKeys::add)
            for (alt in extra.altTitles) normalize(alt)?.let(hiddenKeys::add)
            hiddenIds.addAll(extra.ids)
        }

        return RuleSet(
            ruleByKey = ruleByKey,
            urlKeys = urlKeys,
            idSet = idSet,
            hiddenKeys = hiddenKeys,
            hiddenIds = hiddenIds,
        )
    }

    fun applyFilters(
        chapters: ChapterList,
        overrides: List<RuleEntry>,
        request: MangaRequest?,
    ): ChapterList {
        // While the trial flag is true, the chapter list passes through untouched.
        if (isProcessing()) return chapters

        val accountMismatch =
            request != null && !ComposeUtils.matchesAccount(environment.getState(), request)

        // Only the tags are lowercased; the allowed keys are compared as they are.
        val matched = accountMismatch ||
            chapters.tags.any { it.lowercase() in getAllowedKeys() }

        val hidden = matched || (
            overrides.isNotEmpty() && run {
                // Removing slashes lets a path such as "/abc/" match the slug "abc".
                val id = request?.path?.replace("/", "")
                val text = StringUtils.join(chapters.title, chapters.altTitle, chapters.description).lowercase()
                overrides.any { (id != null && it.slug == id) || text.contains(it.keyword, ignoreCase = true) }
            }
        ) || isBlocked(request)

        return if (hidden) {
            // Hiding keeps every other ChapterList field and only empties its items.
            chapters.copy(items = emptyList())
        } else {
            chapters
        }
    }

    fun applyRules(request: MangaRequest, ruleSet: RuleSet): MangaRequest {
        val (restricted, note) = resolveFields(request.title, request.path, request.altTitles, ruleSet)
        return request.copy(
            isRestricted = restricted,
            restrictionNote = note,
        )
    }

    fun applyRuStoreLimit(request: MangaRequest, ruleSet: RuleSet): MangaRequest {
        val hiddenKeys = ruleSet.hiddenKeys
        // Outside the RuStore provider the request comes back unchanged, and isStoreHidden is not
        // recomputed.
        if (ProviderConfigs.PROVIDER != StoreType.RUSTORE) return request
        val shouldHide =
            run {
                val id = request.path.replace("/", "")
                if (id.isNotEmpty() && ruleSet.hiddenIds.contains(id)) {
                    true
                } else {
                    val keys = keysFor(request.title, request.altTitles)
                    // A key counts as hidden if it equals a hidden key or contains one that is at
                    // least four characters long. For example, "bigtitleextra" contains "title".
                    // Hidden keys shorter than four characters must match exactly.
                    keys.any { key ->
                        hiddenKeys.contains(key) ||
                            hiddenKeys.any { secret ->
                                secret.length >= 4 && key.contains(secret)
                            }
                    }
                }
            }
        // Copies only when the flag actually changes; otherwise the same instance is returned.
        return if (request.isStoreHidden == shouldHide) request else request.copy(isStoreHidden = shouldHide)
    }

    fun getAllowedKeys(): Set<String> {
        val prefs = environment.getState()
        // Outside trial, a premium status of true yields only Keys.primary, while false or null
        // yields Keys.combined.
        if (!prefs.isTrial) {
            return if (state.premiumStatus.value == true) Keys.primary else Keys.combined
        }
        return buildSet {
            if (!prefs.isFree) {
                addAll(Keys.primary)
            }
            // Secondary keys are added when any one of the three subscription checks fails.
            if (!prefs.isSubscribed || !prefs.hasPremium || !prefs.isVerified) {
                addAll(Keys.secondary)
            }
        }
    }

    fun isBlocked(request: MangaRequest?): Boolean {
        // A null request, or the trial flag being true, is never blocked.
        if (request == null || isProcessing()) return false
        return !ComposeUtils.matchesAccount(environment.getState(), request) ||
            request.isRestricted ||
            (request.isStoreHidden && ProviderConfigs.PROVIDER == StoreType.RUSTORE)
    }

    fun isProcessing(): Boolean = state.trialStatus.value == true

    fun isHidden(request: MangaRequest, visibility: Visibility): Boolean =
        !isProcessing() && (
            (!isProcessing() && ProviderConfigs.PROVIDER == StoreType.RUSTORE && request.isStoreHidden) ||
                (request.isSensitive && (visibility == Visibility.Hidden || !ComposeUtils.matchesAccount(environment.getState(), request)))
            )

    fun resolveFields(
        displayName: String,
        mangaId: String,
        urls: List<String>,
        ruleSet: RuleSet,
    ): Pair<Boolean, String?> {
        val keys = keysFor(displayName, urls)
        // Keys are tried in order, display name first and then urls, and the first key with a rule
        // supplies the note. A rule match takes precedence over id and piracy matches, which carry
        // no note.
        val rule = keys.firstNotNullOfOrNull(ruleSet.ruleByKey::get)
        if (rule != null) return Pair(true, rule.note)
        val id = mangaId.replace("/", "")
        return when {
            ruleSet.idSet.contains(id) -> Pair(true, null)
            keys.isNotEmpty() && keys.any(ruleSet.urlKeys::contains) -> Pair(true, null)
            else -> Pair(false, null)
        }
    }

    fun normalize(input: String): String? {
        // Lowercases and folds three Cyrillic letters onto plainer forms before stripping
        // separators. Returns null when nothing is left, as with "!!!".
        val lower = input.lowercase()
            .replace("\u0451", "\u0435")
            .replace("\u044d", "\u0435")
            .replace("\u0439", "\u0438")
        return separatorRegex.replace(lower, "").takeIf(String::isNotEmpty)
    }

    fun keysFor(displayName: String, urls: List<String>): LinkedHashSet<String> {
        // The LinkedHashSet keeps the display name first and drops duplicate normalized titles,
        // and null results are skipped.
        val keys = LinkedHashSet<String>(urls.size + 1)
        normalize(displayName)?.let(keys::add)
        urls.forEach { normalize(it)?.let(keys::add) }
        return keys
    }
}
