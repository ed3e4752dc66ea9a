package yads;

/**
 * Stand-in for a Yandex mobileads internal class (yads.ke1): not served here. Only ArgumentDispatcher names it
 * (as an argument type); the files call no member of it.
 */
public class ke1 {
}
