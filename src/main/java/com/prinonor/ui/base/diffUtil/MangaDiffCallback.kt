/*
 * Compares two lists of PaginationItem for DiffUtil. The sizes and the content check are the same
 * for every classId; only the identity check differs. There, two MangaItem entries are matched by
 * the id of the model chosen by classId, and any other pair falls back to equality. Every element
 * must be a PaginationItem, and every MangaItem's data must be the model for classId, or the casts
 * throw ClassCastException.
 */
package com.prinonor.ui.base.diffUtil

import androidx.recyclerview.widget.DiffUtil
import com.prinonor.ui.base.model.FavoriteMangaExtended
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.base.model.PaginationItem
import com.prinonor.ui.base.model.RecentManga
import com.prinonor.ui.base.model.TinderRecent
import com.prinonor.ui.base.model.UpdateManga

// classId selects the model type held by the manga items: 0 Manga, 1 FavoriteMangaExtended,
// 2 RecentManga, 3 UpdateManga, otherwise TinderRecent
class MangaDiffCallback(private val oldList: List<Any>, private val newList: ArrayList<Any>, private val classId: Int) : DiffUtil.Callback() {

    /**
     * Every branch returns the old list's size, so classId has no effect on the count.
     */
    override fun getOldListSize(): Int = when(classId){
        0 -> oldList.size
        1 -> oldList.size
        2 -> oldList.size
        3 -> oldList.size
        else -> oldList.size
    }
    override fun getNewListSize(): Int = when(classId){
        0 -> newList.size
        1 -> newList.size
        2 -> newList.size
        3 -> newList.size
        else -> newList.size
    }

    /**
     * Example: with classId 2, two MangaItem entries whose RecentManga ids are equal count as the
     * same item even if their other fields differ; areContentsTheSame then decides whether the row
     * is rebound.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = when(classId){
        0 -> {
            val oldItem = oldList[oldItemPosition] as PaginationItem
            val newItem = newList[newItemPosition] as PaginationItem

            val areSame = if (oldItem is PaginationItem.MangaItem && newItem is PaginationItem.MangaItem) {
                (oldItem.data as Manga).mangaId == (newItem.data as Manga).mangaId
            } else {
                // Pairs where either side is not a MangaItem are compared with ==, so the result
                // depends on how PaginationItem defines equality.
                oldItem == newItem
            }

            areSame
        }
        1 ->  {
            val oldItem = oldList[oldItemPosition] as PaginationItem
            val newItem = newList[newItemPosition] as PaginationItem

            val areSame = if (oldItem is PaginationItem.MangaItem && newItem is PaginationItem.MangaItem) {
                (oldItem.data as FavoriteMangaExtended).id == (newItem.data as FavoriteMangaExtended).id
            } else {
                oldItem == newItem
            }

            areSame
        }
        2 -> {
            val oldItem = oldList[oldItemPosition] as PaginationItem
            val newItem = newList[newItemPosition] as PaginationItem

            val areSame = if (oldItem is PaginationItem.MangaItem && newItem is PaginationItem.MangaItem) {
                (oldItem.data as RecentManga).id == (newItem.data as RecentManga).id
            } else {
                oldItem == newItem
            }

            areSame
        }
        3 -> {
            val oldItem = oldList[oldItemPosition] as PaginationItem
            val newItem = newList[newItemPosition] as PaginationItem

            // UpdateManga is matched by mangaId, like Manga, while the other models are matched by
            // id.
            val areSame = if (oldItem is PaginationItem.MangaItem && newItem is PaginationItem.MangaItem) {
                (oldItem.data as UpdateManga).mangaId == (newItem.data as UpdateManga).mangaId
            } else {
                oldItem == newItem
            }

            areSame
        }
        else -> {
            val oldItem = oldList[oldItemPosition] as PaginationItem
            val newItem = newList[newItemPosition] as PaginationItem

            val areSame = if (oldItem is PaginationItem.MangaItem && newItem is PaginationItem.MangaItem) {
                (oldItem.data as TinderRecent).id == (newItem.data as TinderRecent).id
            } else {
                oldItem == newItem
            }

            areSame
        }
    }

    /**
     * Contents are compared with == on the whole PaginationItem in every branch, so classId does
     * not matter here and full equality decides whether a row is rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = when(classId){
        0 -> {
            oldList[oldItemPosition] == newList[newItemPosition]
        }
        1 -> {
            oldList[oldItemPosition] == newList[newItemPosition]
        }
        2 -> {
            oldList[oldItemPosition] == newList[newItemPosition]
        }
        3 -> {
            oldList[oldItemPosition] == newList[newItemPosition]
        }
        else -> {
            oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
