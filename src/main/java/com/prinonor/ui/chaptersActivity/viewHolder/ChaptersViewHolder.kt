/*
 * Renders one chapter row and reports its clicks. binding.scrollbar, cast to MaterialButton, shows
 * the chapter name, a read-dependent text colour and a status icon. binding.thumb, cast to
 * LinearProgressIndicator, shows reading progress. Clicks and long clicks on the button go to the
 * listener with the adapter position and the chapter held in the base class's bindData.
 */
package com.prinonor.ui.chaptersActivity.viewHolder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.prinonor.R
import com.prinonor.core.ext.setDrawable
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.databinding.FastScrollerBinding
import com.prinonor.ui.base.callback.ItemClickListener
import com.prinonor.ui.base.viewHolder.BaseViewHolder

class ChaptersViewHolder(
    private val binding: FastScrollerBinding,
    private val listener: ItemClickListener<Chapter>
) : BaseViewHolder<Any>(binding.root) ,
    View.OnClickListener,
    View.OnLongClickListener {

    /**
     * Lazy so the theme colour is resolved from itemView once per holder and then reused for both
     * unread text and the icon tint.
     */
    private val textColor by lazy {
        ColorStateList.valueOf(MaterialColors.getColor(itemView, android.R.attr.textColorPrimary))
    }

    init {
        val scrollbar = binding.scrollbar as MaterialButton
        scrollbar.setOnClickListener(this)
        scrollbar.setOnLongClickListener(this)
    }

    override fun onBind(data: Any) {
        val chapter = data as Chapter
        with(binding) {
            (thumb as LinearProgressIndicator).progress = (chapter.progress * 100).toInt()
            with(scrollbar as MaterialButton) {
                text = chapter.name
                if (chapter.isRead()) {
                    setTextColor(Color.GRAY)
                } else {
                    setTextColor(textColor)
                }
                // A non-blank path takes priority, so a downloaded free chapter still shows the
                // loaded icon. Otherwise free chapters show the open icon and the rest show the
                // lock.
                if (chapter.path.isNotBlank()) {
                    setDrawable(itemView.context, R.drawable.ic_loaded, chapter.new, chapter.isRead(), textColor)
                } else if (chapter.free) {
                    setDrawable(itemView.context, R.drawable.ic_open, chapter.new, chapter.isRead(), textColor)
                } else {
                    setDrawable(itemView.context, R.drawable.ic_lock, chapter.new, chapter.isRead(), textColor)
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only a view with the id R.id.chapter is handled, and nothing happens while no
            // chapter is bound.
            R.id.chapter -> (bindData as Chapter?)?.let {
                listener.onClick(bindingAdapterPosition, it)
            }
        }
    }

    override fun onLongClick(v: View): Boolean {
        return when (v.id) {
            R.id.chapter -> {
                (bindData as Chapter?)?.let {
                    listener.onLongClick(bindingAdapterPosition, it)
                }
                // The long click is consumed for that id even when no chapter is bound. Other ids
                // return false so the event is not consumed.
                true
            }
            else -> false
        }
    }

}
