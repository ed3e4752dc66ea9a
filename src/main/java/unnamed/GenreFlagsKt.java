package unnamed;

import java.util.List;
import java.util.Locale;

/**
 * Genre flags of a manga. The body of parseGenreFlags is not in the files: it is written from the
 * adult genre names of data/ext/FilterExt.kt (matched lowercased, as there).
 */
public class GenreFlagsKt {

    /** hentai when a genre is "хентай" or "хэнтай", yaoi when one is "яой". */
    public static FlagPair parseGenreFlags(List<String> genres) {
        boolean hentai = false;
        boolean yaoi = false;
        for (String genre : genres) {
            String name = genre.trim().toLowerCase(Locale.ROOT);
            hentai = hentai || name.equals("хентай") || name.equals("хэнтай");
            yaoi = yaoi || name.equals("яой");
        }
        return new FlagPair(hentai, yaoi);
    }
}
