package com.prinonor.core.imageLoader

import android.content.Context

/** Page image cache of the reader's PageLoader; DownloadWorker is handed the same instance. */
class PagesCache(val androidContext: Context)
