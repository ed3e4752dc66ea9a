package yads;

/**
 * Stand-in for a Yandex mobileads internal type (yads.ps2, a held resource): not served here.
 * unnamed.ResourceReleaser holds one and hands it to tj0; no member is called.
 */
public class ps2 {
}
