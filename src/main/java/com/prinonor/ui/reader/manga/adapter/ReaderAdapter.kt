/*
 * Creates the reader's list items. View type 0 becomes a page holder that loads images through the
 * shared PageLoader and is tied to the given LifecycleOwner. Any other type becomes a transition
 * holder, which also gets the premium flag, the TransitionCallback and the manga banner id. Only
 * holder creation is overridden here, and isSingle is passed straight to BaseReadAdapter.
 */
package com.prinonor.ui.reader.manga.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.prinonor.R
import com.prinonor.core.imageLoader.PageLoader
import com.prinonor.core.services.billing.value.AdvertID
import com.prinonor.databinding.ItemMangaBinding
import com.prinonor.databinding.ItemPageBinding
import com.prinonor.ui.reader.adapter.BaseReadAdapter
import com.prinonor.ui.reader.callback.TransitionCallback
import com.prinonor.ui.reader.manga.viewHolder.ReaderViewHolder
import com.prinonor.ui.reader.viewHolder.TransitionViewHolder

import kotlinx.coroutines.flow.StateFlow

class ReaderAdapter(
    private val listener: TransitionCallback,
    private val isPremium: StateFlow<Boolean>,
    private val advertID: AdvertID,
    private val pageLoader: PageLoader,
    isSingle: Boolean,
    private val owner: LifecycleOwner
) : BaseReadAdapter(isSingle){

    /**
     * Any viewType other than 0 is treated as a transition page, so a new type falls into the else
     * branch instead of failing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_img_manga, parent, false)
            // Id of the child view that is looked up next, reported if it is missing
            var missingId = R.id.error
            // The three children are looked up in nested order, and each one found moves missingId
            // on to the next. On failure the message therefore names the first absent view: if
            // error and imageManga exist but progressPage does not, it names progressPage.
            val errorView = ViewBindings.findChildViewById<View>(view, R.id.error)
            if (errorView != null) {
                val errorBinding = ItemPageBinding.bind(errorView)
                missingId = R.id.imageManga
                val imageManga = ViewBindings.findChildViewById<SubsamplingScaleImageView>(view, R.id.imageManga)
                if (imageManga != null) {
                    missingId = R.id.progressPage
                    val progressPage =
                        ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.progressPage)
                    if (progressPage != null) {
                        // The root is cast to RelativeLayout, so item_img_manga must have that
                        // root or a ClassCastException is thrown.
                        val viewBinding =
                            ItemPageBinding(view as RelativeLayout, errorBinding, imageManga, progressPage, 2)
                        return ReaderViewHolder(viewBinding, pageLoader, owner)
                    }
                }
            }
            // This is reached only when a lookup returned null. getResourceName turns the numeric
            // id into its resource name for the message.
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
            )
        } else {
            // The transition holder shares the same PageLoader instance as the page holders.
            val viewBinding = ItemMangaBinding.inflateTransitionPage(LayoutInflater.from(parent.context), parent)
            return TransitionViewHolder(viewBinding, isPremium, listener, advertID.mangaBanner, pageLoader)
        }
    }
}
