package unnamed;

import androidx.lifecycle.ViewModel;
import java.util.Map;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The in-app browser's view model as ActionDispatcher kind 11 (its handleIntent, Reflection.kt's reference on
 * sn0) reads it: the source it browses, the page state, the loader with the sources' parsers and the
 * sources. The view model's class is not in the files: only these members.
 */
public abstract class ChapterState extends ViewModel {
    public String sourceKey;
    public MutableStateFlow state;
    public SearchResultLoader loader;
    public Map<String, MangaSource> sources;
}
