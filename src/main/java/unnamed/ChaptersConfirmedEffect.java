/*
 * A stateless singleton effect: every emission shares INSTANCE, so effects compare by identity and
 * print as the bare name.
 */
package unnamed;

/**
 * Effect: the sheet's confirm went through (kind 13).
 */
public final class ChaptersConfirmedEffect implements ChapterSheetEffect {
    public static final ChaptersConfirmedEffect INSTANCE = new ChaptersConfirmedEffect();

    private ChaptersConfirmedEffect() {
    }

    @Override
    public final String toString() {
        return "ChaptersConfirmedEffect";
    }
}
