package unnamed;

import java.util.ArrayList;

/** MainActivity's key listeners; the last one added gets each event first. */
public final class KeyListeners {
    public final ArrayList<KeyHandler> listeners = new ArrayList<>();
}
