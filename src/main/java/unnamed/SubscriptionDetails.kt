package unnamed

/**
 * The details SubscriptionService's cancel and resume calls give back (parsed from the response);
 * their fields are not in the files.
 */
class SubscriptionDetails
