package unnamed.dispatch;

import unnamed.PageLoadState;

/**
 * The in-app browser's page state as ActionDispatcher kind 11 keeps it (ChapterState.state): two values no
 * file names, the address field's content, its focus, the load progress, a flag and the load state. The
 * file names it PageState, which in unnamed/ is another class (the remote config's), hence this package.
 * copy: bit i of mask keeps field i of the given state.
 */
public final class PageState {
    public final Object first;
    public final Object second;
    public final String content;
    public final boolean focused;
    public final float progress;
    public final boolean enabled;
    public final PageLoadState loadState;

    public PageState(Object first, Object second, String content, boolean focused, float progress, boolean enabled, PageLoadState loadState) {
        this.first = first;
        this.second = second;
        this.content = content;
        this.focused = focused;
        this.progress = progress;
        this.enabled = enabled;
        this.loadState = loadState;
    }

    public static PageState copy(PageState state, Object first, Object second, String content, boolean focused, float progress, boolean enabled, PageLoadState loadState, int mask) {
        return new PageState(
                (mask & 1) != 0 ? state.first : first,
                (mask & 2) != 0 ? state.second : second,
                (mask & 4) != 0 ? state.content : content,
                (mask & 8) != 0 ? state.focused : focused,
                (mask & 16) != 0 ? state.progress : progress,
                (mask & 32) != 0 ? state.enabled : enabled,
                (mask & 64) != 0 ? state.loadState : loadState);
    }
}
