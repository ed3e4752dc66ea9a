package unnamed;

/** Something that belongs to one source. */
public interface SourceItem {
    String getSourceId();
}
