package unnamed

import org.jetbrains.compose.resources.StringResource

/**
 * The labels of UserPlanViewModel's search queries: the screen's other_sources_name_* strings
 * (main, orig, rus, alt; the files have no English one, so the English title is labelled as an
 * alternative one). The holder itself is in no file.
 */
object SearchLabels {
    val title: StringResource by lazy { StringResourceSupplier(7).invoke() as StringResource }
    // StringResourceProvider2 gives other_sources_name_orig for every index above 28.
    val originalTitle: StringResource by lazy { StringResourceProvider2(29).invoke() as StringResource }
    val englishTitle: StringResource by lazy { StringResourceSource(27).invoke() as StringResource }
    val romanizedTitle: StringResource by lazy { StringResourceFactory2(20).invoke() as StringResource }
    val alternativeTitle: StringResource by lazy { StringResourceSource(27).invoke() as StringResource }
}
