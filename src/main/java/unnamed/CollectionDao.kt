/*
 * Room access to the collections table. Adapters bind an entity's id and two names to insert,
 * update and delete statements, and the upsert adapter joins the first two. The suspend writers
 * run them through performSuspending. readCollectionListFlow returns a Flow that re-reads every
 * row whenever the table changes.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.prinonor.data.db.entity.collection.CollectionEntity
import kotlinx.coroutines.flow.Flow

/**
 * DAO for the `collections` table, in their stored position order.
 */
class CollectionDao(val db: RoomDatabase) {

    val __insertAdapterOfCollectionEntity: EntityInsertAdapter<CollectionEntity> = object : EntityInsertAdapter<CollectionEntity>() {
        override fun createQuery(): String = "INSERT OR ABORT INTO `collections` (`id`,`rus_name`,`eng_name`) VALUES (?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: CollectionEntity) {
            // Indices are 1-based and follow the column list: 1 is id, 2 is rus_name, 3 is
            // eng_name.
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.rusName)
            statement.bindText(3, entity.engName)
        }
    }

    val __updateAdapterOfCollectionEntity: EntityDeleteOrUpdateAdapter<CollectionEntity> = object : EntityDeleteOrUpdateAdapter<CollectionEntity>() {
        override fun createQuery(): String = "UPDATE OR ABORT `collections` SET `id` = ?,`rus_name` = ?,`eng_name` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: CollectionEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.rusName)
            statement.bindText(3, entity.engName)
            // The fourth slot is the WHERE key, taken from the same entity, so an update always
            // rewrites the row whose id it already has.
            statement.bindText(4, entity.id)
        }
    }

    // Upsert tries the insert first and falls back to the update (by id) on a unique conflict.
    val __upsertAdapterOfCollectionEntity: EntityUpsertAdapter<CollectionEntity> = EntityUpsertAdapter(__insertAdapterOfCollectionEntity, __updateAdapterOfCollectionEntity)

    val __deleteAdapterOfCollectionEntity: EntityDeleteOrUpdateAdapter<CollectionEntity> = object : EntityDeleteOrUpdateAdapter<CollectionEntity>() {
        override fun createQuery(): String = "DELETE FROM `collections` WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: CollectionEntity) {
            statement.bindText(1, entity.id)
        }
    }

    /**
     * The write is writable and in a transaction, so with several entities either all upserts land
     * or, on a thrown error, none do.
     */
    suspend fun upsertCollection(vararg collectionEntity: CollectionEntity) = performSuspending(db, false, true) { _connection ->
        __upsertAdapterOfCollectionEntity.upsert(_connection, collectionEntity)
    }

    /**
     * Returns the number of rows removed, which is 0 when no row has that id.
     */
    suspend fun deleteCollection(collectionEntity: CollectionEntity) = performSuspending(db, false, true) { _connection ->
        __deleteAdapterOfCollectionEntity.handle(_connection, collectionEntity)
    }

    /**
     * The listed tables drive invalidation: any write to collections makes the flow run the query
     * again and emit a new list.
     */
    fun readCollectionListFlow(): Flow<List<CollectionEntity>> = createFlow(db, false, arrayOf("collections")) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM collections ORDER BY rowid")
        try {
            // Columns are looked up once before stepping, and a missing column throws right away.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRusName = getColumnIndexOrThrow(_stmt, "rus_name")
            val _columnIndexOfEngName = getColumnIndexOrThrow(_stmt, "eng_name")
            val _result = mutableListOf<CollectionEntity>()
            while (_stmt.step()) {
                _result.add(CollectionEntity(_stmt.getText(_columnIndexOfId), _stmt.getText(_columnIndexOfRusName), _stmt.getText(_columnIndexOfEngName)))
            }
            _result
        } finally {
            // Runs even when reading throws, so the prepared statement is always released.
            _stmt.close()
        }
    }
}
