package yads;

/**
 * Stand-in for a Yandex mobileads internal type (yads.zr4): not served here. DispatchRunnable2 calls its two
 * steps on the main thread; nothing here implements them, as ads load nothing.
 */
public interface zr4 {
    void a();

    void b();
}
