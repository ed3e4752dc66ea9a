package com.prinonor.ui.tinder.match

import com.prinonor.ui.base.layoutManager.PaginationGridLayoutManager

private val PaginationGridLayoutManager.adapter
    get() = (spanSizeLookup as PaginationGridLayoutManager.SpanSizeLookup).adapter

fun PaginationGridLayoutManager.getTotalItemCount(): Int = itemCount

/**
 * Another page may be asked for: the list is not at its last page, has items, and no page is
 * loading.
 */
fun PaginationGridLayoutManager.isWithinTheLimits(totalItemCount: Int, lastPage: Boolean): Boolean =
    !lastPage && totalItemCount > 0 && !adapter.isLoading

/**
 * Shows the loading footer until the next page is submitted.
 */
fun PaginationGridLayoutManager.setLoading() = adapter.showLoading()
