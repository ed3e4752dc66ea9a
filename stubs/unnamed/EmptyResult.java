// Stand-in for an SDK internal that is not served here (a WebView preloader, by its look an ads SDK's),
// merged into unnamed/BackgroundTaskCoroutine kind 25. Called members only.
package unnamed;

/** The loader's state: a load is under way. */
public final class EmptyResult {
}
