package unnamed;

public class KeyedException extends ValidationException {
    public final String name;

    public KeyedException(String name, String message) {
        super(message);
        // The name goes through Preconditions2.B before it is stored.
        Preconditions2.B(name);
        this.name = name;
    }
}
