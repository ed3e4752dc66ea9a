package unnamed;

/**
 * An event of a manga's review. RatingChanged (the manga liked or not) is the only kind in the files;
 * whatever sends or handles these events is in no file, so the type has no members.
 */
public interface ReviewEvent {
}
