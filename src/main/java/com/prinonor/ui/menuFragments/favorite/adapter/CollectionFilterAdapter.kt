/*
 * Shows collections as checkable filter rows, one of which is checked when its id equals
 * chosenCollectionId. The adapter owns both the collections list and the chosen id, but changing
 * either does not redraw anything by itself. Callers must notify the adapter afterwards. Each
 * row's holder gets the FilterCallback and the Collection it shows, so a tap can report the chosen
 * collection.
 */
package com.prinonor.ui.menuFragments.favorite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.core.os.ConfigurationCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.prinonor.R
import com.prinonor.databinding.ItemFilterBinding
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.menuFragments.favorite.callback.FilterCallback
import com.prinonor.ui.menuFragments.favorite.viewHolder.CollectionFilterHolder

class CollectionFilterAdapter(
    private val listener: FilterCallback,
    val default : Collection,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as "all", so at first only the collection whose id is "all" shows as checked.
     */
    var chosenCollectionId: String? = "all"
    val collections = arrayListOf<Collection>()

    override fun getItemCount(): Int = collections.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val collection = collections[position]
        val id = chosenCollectionId
        // This cast holds because onCreateViewHolder only ever creates CollectionFilterHolder
        // instances.
        holder as CollectionFilterHolder
        holder.bindData = collection
        val filterItem = holder.binding.filterItem as CheckedTextView
        val configuration = holder.itemView.resources.configuration
        // Show the English name only for an English locale
        filterItem.text = if (ConfigurationCompat.getLocales(configuration)[0]?.language == "en") {
            collection.engName
        } else {
            collection.rusName
        }
        // For example, with chosenCollectionId "all", only the row whose collection id is "all" is
        // checked and every other row is cleared. This also resets recycled rows.
        filterItem.isChecked = collection.id == id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_collection, parent, false)
        // The checkable child is looked up by id, and the code fails immediately, naming the
        // resource, if the layout lacks it.
        val collectionItem = ViewBindings.findChildViewById<CheckedTextView>(view, R.id.collectionItem)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.collectionItem)
            )
        // The layout's root must be a LinearLayout, or this cast throws.
        val binding = ItemFilterBinding(view as LinearLayout, collectionItem, 1)
        return CollectionFilterHolder(binding, listener)
    }

}
