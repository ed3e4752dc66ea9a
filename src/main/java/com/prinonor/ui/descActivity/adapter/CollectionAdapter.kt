/*
 * Shows a list of collections, each row inflated into a CollectionHolder that reports to the given
 * callback. setData diffs the old list against the new one before swapping it in. onBindViewHolder
 * picks each row's label and delete-button visibility from the collection and the isSettingsMode
 * flag.
 */
package com.prinonor.ui.descActivity.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prinonor.databinding.ItemCollectionBinding
import com.prinonor.ui.base.callback.CollectionCallback
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.descActivity.diffUtil.CollectionDiffUtil
import com.prinonor.ui.descActivity.viewHolder.CollectionHolder

import com.prinonor.core.ext.getCurrentLocale

class CollectionAdapter(private val listener: CollectionCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var collections = emptyList<Collection>()
    /**
     * Read only while binding, so a change shows only on rows bound afterwards.
     */
    var isSettingsMode = false
    private val diffUtil = CollectionDiffUtil()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return CollectionHolder(
            ItemCollectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener = listener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only CollectionHolder instances.
        val collectionHolder = holder as CollectionHolder
        val collection = collections[position]
        collectionHolder.bindData = collection
        val binding = collectionHolder.binding
        // The built-in "read" and "progress" collections can't be deleted
        val isBuiltIn = collection.id == "read" || collection.id == "progress"
        binding.collectionDelete.visibility =
            if (isSettingsMode && !isBuiltIn) View.VISIBLE else View.GONE
        val configuration = collectionHolder.itemView.resources.configuration
        // English locales get engName; every other language gets rusName.
        binding.collection.text =
            if (configuration.getCurrentLocale().language == "en") collection.engName
            else collection.rusName
    }

    override fun getItemCount(): Int {
        return collections.size
    }

    fun setData(newCollections: List<Collection>) {
        // The diff must use the old list before it is replaced; dispatchUpdatesTo then tells the
        // adapter which positions were inserted, removed, moved or changed.
        val diffResult = diffUtil.calculateDiff(collections, newCollections)
        collections = newCollections
        diffResult.dispatchUpdatesTo(this)
    }
}
