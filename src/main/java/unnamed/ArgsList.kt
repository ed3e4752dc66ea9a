package unnamed

import androidx.sqlite.SQLiteStatement

/**
 * The binding of a built query's arguments, in order (kind 2, MangaRepository.buildFavoritesQuery):
 * strings as text, numbers as long, null as null.
 */
class ArgsList(private val args: List<Any?>, private val kind: Int) : (SQLiteStatement) -> Unit {
    override fun invoke(statement: SQLiteStatement) {
        args.forEachIndexed { i, arg ->
            when (arg) {
                null -> statement.bindNull(i + 1)
                is Number -> statement.bindLong(i + 1, arg.toLong())
                else -> statement.bindText(i + 1, arg.toString())
            }
        }
    }
}
