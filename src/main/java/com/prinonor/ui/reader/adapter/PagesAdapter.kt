/*
 * Shows a chapter's pages, one UrlPage per row, with a 1-based number on each and the current one
 * highlighted. Each view holder gets the listener, page loader and lifecycle owner at creation,
 * and binding hands the page to the holder's delegate.
 */
package com.prinonor.ui.reader.adapter

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.prinonor.R
import com.prinonor.core.imageLoader.PageLoader
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.databinding.ItemPageBinding
import com.prinonor.ui.reader.callback.ReaderCallback
import com.prinonor.ui.reader.viewHolder.PageViewHolder

class PagesAdapter(
    val listener: ReaderCallback?,
    val pageLoader: PageLoader,
    val owner: LifecycleOwner?,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val pages: ArrayList<UrlPage> = arrayListOf()
    /**
     * Position whose number is highlighted; this adapter sends no notify when it changes, so rows
     * only update on their next bind.
     */
    var currentItem = 0

    override fun getItemCount(): Int = pages.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PageViewHolder
        val urlPage = pages[position]
        holder.urlPage = urlPage
        val count = holder.binding.count as TextView
        // Highlight the number of the current page
        count.background = if (currentItem == holder.bindingAdapterPosition) {
            ColorDrawable(holder.itemView.context.getColor(R.color.progressIndicatorColor))
        } else {
            null
        }
        // Numbers start at 1, so position 0 shows "1".
        count.text = (holder.bindingAdapterPosition + 1).toString()
        // A failing delegate bind is printed and swallowed, so the number and highlight still
        // show.
        try {
            holder.delegate.onBind(urlPage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inflated with attachToRoot false, leaving RecyclerView to attach the view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageViewHolder(
        ItemPageBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        ), listener, pageLoader, owner
    )

}
