package unnamed;

/**
 * The service type of DefaultValueFactory kind 1's provider list, which is empty (R8's inlined
 * ServiceLoader list). No file calls a member of it: a member-less type under the name given.
 */
public final class WebNotificationsProvider {
}
