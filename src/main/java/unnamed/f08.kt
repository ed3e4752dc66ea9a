package unnamed

import org.jetbrains.compose.resources.StringResource

/**
 * The background-work guides DiagnosticsViewModel picks by vendor (e for every other vendor, f/g/h for the vendor
 * groups it names); their string entries are in no file.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
object f08 {
    @JvmField val e: Lazy<StringResource> = sheetString("ms_background_guide")
    @JvmField val f: Lazy<StringResource> = sheetString("ms_background_guide_autostart")
    @JvmField val g: Lazy<StringResource> = sheetString("ms_background_guide_huawei")
    @JvmField val h: Lazy<StringResource> = sheetString("ms_background_guide_xiaomi")
}
