package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseException;

public class KeyedException extends FirebaseException {
    public final String name;

    public KeyedException(String name, String message) {
        super(message);
        // The name must not be empty (Preconditions.checkNotEmpty) before it is stored.
        Preconditions.checkNotEmpty(name);
        this.name = name;
    }
}
