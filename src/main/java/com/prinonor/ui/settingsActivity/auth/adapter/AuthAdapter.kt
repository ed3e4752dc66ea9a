/*
 * Binds a fixed list of sources to rows, one AuthViewHolder per row. Every holder gets the same
 * AuthCallback, so row events go back to whoever built the adapter.
 */
package com.prinonor.ui.settingsActivity.auth.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prinonor.data.parser.sites.Source
import com.prinonor.databinding.ItemAuthBinding
import com.prinonor.ui.settingsActivity.auth.viewHolder.AuthViewHolder
import com.prinonor.ui.settingsActivity.callback.AuthCallback

class AuthAdapter(
    private val listener: AuthCallback,
    private val authList: List<Source>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = authList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AuthViewHolder).onBind(authList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ItemAuthBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AuthViewHolder(binding, listener)
    }
}
