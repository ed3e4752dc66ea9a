package yads;

/**
 * Stand-in for a Yandex mobileads internal class (yads.xi3): not served here. Only ActionCallback names it
 * (as the type of its target); the files call no member of it.
 */
public class xi3 {
}
