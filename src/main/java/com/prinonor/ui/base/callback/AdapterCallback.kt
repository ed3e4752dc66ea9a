package com.prinonor.ui.base.callback

/**
 * What a manga list reports to its screen: a tap on an item, and a popup menu action on it.
 */
interface AdapterCallback<T> {
    fun openManga(listItem: T)

    fun getMenu(listItem: T, action: PopupAction)
}
