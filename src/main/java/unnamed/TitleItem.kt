package unnamed

import org.jetbrains.compose.resources.StringResource

/**
 * One title of a manga to search other sources with, and the label that says which title it is
 * (TitleCatalog's TitleItem(text, label); UserPlanViewModel builds them as SearchQuery).
 */
data class TitleItem(val text: String, val label: StringResource)

typealias SearchQuery = TitleItem
