package unnamed;

/**
 * The one service provider DefaultValueFactory kind 0 lists (R8's inlined ServiceLoader list). No
 * file calls a member of it and its body is in no file: a member-less type under the name given.
 */
public final class BrowserHelperProvider {
}
