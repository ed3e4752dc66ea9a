package yads;

/**
 * Stand-in for a Yandex mobileads internal class (yads.as): not served here. unnamed.IndexedCallback asks it
 * for a row index of its model; the SDK has no models here, so the row asked for is given back.
 */
public class as {
    public int a(int rowIndex, int columnIndex, int currentModelRow) {
        return currentModelRow;
    }
}
