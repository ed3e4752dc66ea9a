package unnamed;

import kotlinx.datetime.format.TimeFieldContainer;
import kotlinx.datetime.internal.DecimalFraction;

/**
 * Property reference for TimeFieldContainer.fractionOfSecond; get reads the field and set writes
 * it back.
 */
public final class FractionOfSecondReference extends ReflectedProperty {
    public static final FractionOfSecondReference FRACTION_OF_SECOND = new FractionOfSecondReference(TimeFieldContainer.class, "fractionOfSecond", "getFractionOfSecond()Lkotlinx/datetime/internal/DecimalFraction;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TimeFieldContainer) obj).getFractionOfSecond();
    }

    /**
     * Casts the value to DecimalFraction, so any other type throws ClassCastException.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((TimeFieldContainer) obj).setFractionOfSecond((DecimalFraction) obj2);
    }

    public FractionOfSecondReference(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
