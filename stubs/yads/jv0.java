package yads;

/**
 * Stand-in for a Yandex mobileads internal class (yads.jv0): not served here. Only ArgumentDispatcher names it
 * (as an argument type); the files call no member of it.
 */
public class jv0 {
}
