/*
 * Creates the holders for the webtoon reader list, choosing by view type between an image page
 * holder and a transition page holder. The page holder reuses the reader page holder by packing
 * the webtoon item's views into a page binding, and the transition holder gets the premium flow,
 * callback and webtoon banner id.
 */
package com.prinonor.ui.reader.webtoon.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.progressindicator.CircularProgressIndicator

import com.prinonor.core.imageLoader.PageLoader
import com.prinonor.core.services.billing.value.AdvertID
import com.prinonor.databinding.ItemImgWebtoonBinding
import com.prinonor.databinding.ItemMangaBinding
import com.prinonor.databinding.ItemPageBinding
import com.prinonor.ui.reader.adapter.BaseReadAdapter
import com.prinonor.ui.reader.callback.TransitionCallback
import com.prinonor.ui.reader.manga.viewHolder.ReaderViewHolder
import com.prinonor.ui.reader.viewHolder.TransitionViewHolder

import kotlinx.coroutines.flow.StateFlow

class WebtoonAdapter(
    private val listener: TransitionCallback,
    private val isPremium: StateFlow<Boolean>,
    private val advertID: AdvertID,
    private val pageLoader: PageLoader,
    resize: Boolean,
    private val owner: LifecycleOwner
): BaseReadAdapter(resize) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 yields an image page; every other value yields a transition page.
        return if (viewType == 0){
            val binding = ItemImgWebtoonBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            // The progress view is cast to CircularProgressIndicator, so the layout must hold that
            // type there or creating the holder throws.
            ReaderViewHolder(ItemPageBinding(binding.rootView, ItemPageBinding.bind(binding.error.root), binding.imageWebtoon, binding.progressWebtoon as CircularProgressIndicator, 3),pageLoader,owner)
        }
        else{
            val binding = ItemMangaBinding.inflateTransitionPage(LayoutInflater.from(parent.context),parent)
            TransitionViewHolder(binding,isPremium,listener,advertID.webtoonBanner,pageLoader)
        }
    }
}
