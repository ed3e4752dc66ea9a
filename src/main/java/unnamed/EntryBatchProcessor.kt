package unnamed

class EntryBatchProcessor(
    private val inputItems: Array<CollectionInfo>,
    private val context: MangaRepository
) {
    suspend fun processAll() {
        val dao = context.collectionsDao
        // Entries are handled one by one, each with separate read and write calls, so a throw
        // leaves later entries untouched.
        inputItems.forEach { inputItem ->
            // Sort order stored for this entry, else the value of the fallback query
            val storedSortOrder = uo1.J(dao.database, true, false, w10(inputItem.id, 4)) as Int?
            val sortOrder = storedSortOrder
                ?: (uo1.J(dao.database, true, false, om0(24)) as Number).toInt()

            // Write the entry back with that sort order
            val updatedItem = CollectionInfo(inputItem.id, inputItem.name, inputItem.details, sortOrder)
            uo1.J(dao.database, false, true, s(dao, arrayOf(updatedItem), 20))
        }
    }
}
