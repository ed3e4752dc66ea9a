package yads;

/**
 * Stand-in for a Yandex mobileads internal type (yads.n00, a release step): not served here.
 * unnamed.ResourceReleaser implements it; only the member it implements.
 */
public interface n00 {
    void a();
}
