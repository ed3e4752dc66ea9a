package unnamed

/** Taken by SyncRepository with its MangaRepository; none of its members is called in the files. */
class BackupConverter
