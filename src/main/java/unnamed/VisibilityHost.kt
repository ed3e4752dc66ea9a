package unnamed

/** What a VisibilityAnimator is made for; the animator keeps it and calls nothing on it. */
interface VisibilityHost
