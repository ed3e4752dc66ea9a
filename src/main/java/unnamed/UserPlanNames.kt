package unnamed

/** UserPlanViewModel's name for the settings' manga progress switch (UserSettings.isMangaProgressEnabled). */
fun UserSettings.isMangaProgressEnabled2(): Boolean = isMangaProgressEnabled()
