package unnamed

import android.net.Uri

/** The folder chosen for backups (the "backupUri" setting); an empty Uri while none is chosen. */
fun UserSettings.backupDirectoryUri(): Uri =
    Uri.parse(backupLocation.getValue(this, UserSettings.PROPERTIES[47]) as String? ?: "")
