/*
 * Wraps every element in PaginationItem.MangaItem and keeps the original order.
 */
package com.prinonor.ui.base.model

fun ArrayList<Any>.toPaginationList(): ArrayList<PaginationItem> = this.map { PaginationItem.MangaItem(it) } as ArrayList<PaginationItem>
