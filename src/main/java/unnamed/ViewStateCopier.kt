package unnamed

/**
 * The account screen's state (ScreenViewModel; CoroutineTask kind 0 names it ViewState). Its fourteen fields in
 * the order of ScreenViewModel's copy calls:
 * 0 the signed-in account, 1 premium (CoroutineTask kind 0), 2 the draft (the account's name to start with,
 * PageEvent), 3 the typed query (SearchEvent), 4 a count nothing in the files sets, 5 saving (ShareEvent),
 * 6 the delete confirmation shown (Select/DeselectEvent), 7 deleting (OpenEvent, ResumableTask2 kind 1),
 * 8 adult content available (the app setting the backend's remote config sets), 9 hentai and 10 yaoi allowed
 * (the profile's flags), 11 the content type waiting for the age confirmation, 12 the birth year typed for it
 * (FilterEvent), 13 a content type being changed (loadWithMode).
 */
data class ViewStateCopier(
    @JvmField val source: SourceInfo?,
    @JvmField val premium: Boolean,
    @JvmField val draft: String?,
    @JvmField val query: String?,
    @JvmField val count: Int,
    @JvmField val isSaving: Boolean,
    @JvmField val showDeleteDialog: Boolean,
    @JvmField val isWorking: Boolean,
    @JvmField val adultContent: Boolean,
    @JvmField val hentai: Boolean,
    @JvmField val yaoi: Boolean,
    @JvmField val mode: AdultGenre?,
    @JvmField val index: Int?,
    @JvmField val modeLoading: Boolean,
) {
    /** Saving, deleting or changing a content type: ScreenViewModel drops Share, Open and Mode events meanwhile. */
    fun isLoading(): Boolean = isSaving || isWorking || modeLoading

    companion object {
        /** The data-class copy in Java shape: each set bit i of mask keeps the state's own field i. */
        @JvmStatic
        fun copy(
            state: ViewStateCopier, source: SourceInfo?, premium: Boolean, draft: String?, query: String?, count: Int,
            isSaving: Boolean, showDeleteDialog: Boolean, isWorking: Boolean, adultContent: Boolean, hentai: Boolean,
            yaoi: Boolean, mode: AdultGenre?, index: Int?, modeLoading: Boolean, mask: Int,
        ): ViewStateCopier = ViewStateCopier(
            if (mask and 1 != 0) state.source else source,
            if (mask and 2 != 0) state.premium else premium,
            if (mask and 4 != 0) state.draft else draft,
            if (mask and 8 != 0) state.query else query,
            if (mask and 0x10 != 0) state.count else count,
            if (mask and 0x20 != 0) state.isSaving else isSaving,
            if (mask and 0x40 != 0) state.showDeleteDialog else showDeleteDialog,
            if (mask and 0x80 != 0) state.isWorking else isWorking,
            if (mask and 0x100 != 0) state.adultContent else adultContent,
            if (mask and 0x200 != 0) state.hentai else hentai,
            if (mask and 0x400 != 0) state.yaoi else yaoi,
            if (mask and 0x800 != 0) state.mode else mode,
            if (mask and 0x1000 != 0) state.index else index,
            if (mask and 0x2000 != 0) state.modeLoading else modeLoading,
        )
    }
}
