package unnamed

import org.jetbrains.compose.resources.StringResource

/**
 * The background-work guides DiagnosticsViewModel picks by vendor (e for every other vendor, f/g/h for the vendor
 * groups it names); their string entries are in no file.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
object f08 {
    @JvmField val e: Lazy<StringResource> = guide("ms_background_guide")
    @JvmField val f: Lazy<StringResource> = guide("ms_background_guide_autostart")
    @JvmField val g: Lazy<StringResource> = guide("ms_background_guide_huawei")
    @JvmField val h: Lazy<StringResource> = guide("ms_background_guide_xiaomi")

    private fun guide(key: String): Lazy<StringResource> = lazy { StringResource("string:$key", key, emptySet()) }
}
