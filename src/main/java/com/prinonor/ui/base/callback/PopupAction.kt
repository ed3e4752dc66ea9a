package com.prinonor.ui.base.callback

/**
 * The set of actions a popup can report back through its callback.
 */
enum class PopupAction {
    READ_NOW, ADD_FAV, DELETE, MORE, FAVORITE;

    // tabupd: the update tab's names for these
    companion object {
        val Delete = DELETE
        val AddFavorite = ADD_FAV

        // p12: the bookmarks screen's names (its rows use the manga popup: add; remove)
        val ADD_ANOTHER = ADD_FAV
        val REMOVE = DELETE

        // p12: the All tab's names: its "add to favourites" puts the manga into a collection
        // (FAVORITE, the add/remove toggle, is emitted by no menu in the files)
        val BOOK_MARK = ADD_FAV
    }
}
