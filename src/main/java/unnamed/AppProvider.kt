package unnamed

import android.content.Context

/** Hands the application context to the workers' notifications (built by Koin with the Context). */
open class AppProvider(val context: Context)
