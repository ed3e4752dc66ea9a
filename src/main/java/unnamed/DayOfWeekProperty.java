/*
 * Wraps the dayOfWeek property of DateFieldContainer in a Kotlin mutable property reference, so
 * code holding the single INSTANCE can read or assign the ISO day of week on whichever container
 * it passes as receiver.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlinx.datetime.format.DateFieldContainer;

public final class DayOfWeekProperty extends MutablePropertyReference1Impl {
    /**
     * Shared accessor for the dayOfWeek property of kotlinx-datetime's DateFieldContainer. It reads
     * through getIsoDayOfWeek() and writes through setIsoDayOfWeek().
     */
    public static final DayOfWeekProperty INSTANCE = new DayOfWeekProperty(DateFieldContainer.class, "dayOfWeek", "getDayOfWeek()Ljava/lang/Integer;", 0);

    @Override
    public Object get(Object receiver) {
        return ((DateFieldContainer) receiver).getIsoDayOfWeek();
    }

    @Override
    public void set(Object receiver, Object value) {
        ((DateFieldContainer) receiver).setIsoDayOfWeek((Integer) value);
    }

    /**
     * Owner class, property name and JVM getter signature go to MutablePropertyReference1Impl
     * unchanged.
     */
    public DayOfWeekProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
