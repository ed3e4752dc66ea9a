/*
 * Shares a file by email through the system chooser. It returns true once the chooser is started
 * and false when no activity can handle it.
 */
package unnamed

import org.jetbrains.compose.resources.StringResource
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider

class EmailIntentSender(private val context: Context) {

	suspend fun sendEmailWithAttachment(
		attachment: m16,
		subject: String,
		text: String
	): Boolean {
		// The authority is the package name plus ".provider" and must match a FileProvider
		// declared for the app. Files outside its configured paths make this call throw, and that
		// exception is not caught.
		val uri = FileProvider.getUriForFile(
			context, context.packageName + ".provider",
			attachment.toFile()
		)
		val intent = Intent(Intent.ACTION_SEND).apply {
			type = "message/rfc822"
			putExtra(Intent.EXTRA_EMAIL, arrayOf("developer@mail.example"))
			putExtra(Intent.EXTRA_SUBJECT, subject)
			putExtra(Intent.EXTRA_TEXT, text)
			putExtra(Intent.EXTRA_STREAM, uri)
			// Without this flag the receiving app could not read the content URI.
			addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
		}
		return try {
			val extracted = AppStrings.chooserTitle.value as StringResource
			val title = hwa.J(extracted)
			val chooser = Intent.createChooser(intent, title)
			context.startActivity(chooser)
			true
		} catch (e: ActivityNotFoundException) {
			false
		}
	}
}
