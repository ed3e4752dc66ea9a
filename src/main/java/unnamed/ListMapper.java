package unnamed;

import java.util.List;

/**
 * What TransformDispatcher kinds 0-8 wrap a list in, each with its own tag (1-9). Nothing in the
 * files reads it and its tagged bodies are not in the files, so it only keeps the list and the tag.
 */
public final class ListMapper {
    public final List list;
    public final byte kind;

    public ListMapper(List list, byte kind) {
        this.list = list;
        this.kind = kind;
    }
}
