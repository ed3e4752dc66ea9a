package unnamed;

/**
 * The value DefaultValueFactory kind 12 builds. No file calls a member of it and its body is in no
 * file: a member-less type under the name given.
 */
public final class ContentColor {
}
