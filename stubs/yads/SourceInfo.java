package yads;

/**
 * Stand-in for a Yandex mobileads internal type (yads.SourceInfo): not served here. unnamed.ResultCallback2
 * holds one and hands it to Dispatcher; no member is called.
 */
public class SourceInfo {
}
