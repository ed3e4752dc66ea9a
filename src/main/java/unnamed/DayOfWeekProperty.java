package unnamed;

public final class DayOfWeekProperty extends qe5 {
    /**
     * Shared accessor for the dayOfWeek property of eu1. It reads through m() and writes through
     * z().
     */
    public static final DayOfWeekProperty INSTANCE = new DayOfWeekProperty(eu1.class, "dayOfWeek", "getDayOfWeek()Ljava/lang/Integer;", 0);

    @Override
    public Object get(Object receiver) {
        return ((eu1) receiver).m();
    }

    @Override
    public void h(Object receiver, Object value) {
        ((eu1) receiver).z((Integer) value);
    }

    public DayOfWeekProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
