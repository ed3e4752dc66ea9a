/*
 * Maps the byte kind to a string resource and shows that text through the notifier. Kinds 0 to 4
 * pick a fixed message and pass 14 as the last show argument. Any other kind first dismisses the
 * notifier's current attachment, then shows a default message with 6.
 */
package unnamed

import org.jetbrains.compose.resources.StringResource

class ConfigFetchJob(
    private val kind: Byte,
    private val source: ProgressNotifier,
) {
    suspend fun run() {
        val phase: StringResource
        when (kind.toInt()) {
            0 -> {
                phase = UiStrings.titleKey
            }

            1 -> {
                phase = UiStrings.subtitleKey
            }

            // Kinds 1 and 2 share the same subtitle resource.
            2 -> {
                phase = UiStrings.subtitleKey
            }

            3 -> {
                phase = ThemeTextStyles.summaryKey
            }

            4 -> {
                phase = ThemeTextStyles.hintKey
            }

            else -> {
                // Only this fallback branch dismisses before showing, and the safe call skips a
                // null attachment.
                source.attachment()?.dismiss()
                phase = DefaultStrings.messageKey
            }
        }
        source.show(
            Resources2.getString(phase),
            null,
            if (kind.toInt() in 0..4) {
                14
            } else {
                6
            },
        )
    }
}
