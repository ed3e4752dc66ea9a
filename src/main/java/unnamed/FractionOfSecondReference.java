package unnamed;

/**
 * Property reference for LocalTimeFields.fractionOfSecond; get reads the field and onResult writes
 * it back.
 */
public final class FractionOfSecondReference extends ReflectedProperty {
    public static final FractionOfSecondReference FRACTION_OF_SECOND = new FractionOfSecondReference(LocalTimeFields.class, "fractionOfSecond", "getFractionOfSecond()Lkotlinx/datetime/internal/DecimalFraction;", 0);

    @Override
    public final Object get(Object obj) {
        return ((LocalTimeFields) obj).getFractionOfSecond();
    }

    /**
     * Casts the value to FractionValue, so any other type throws ClassCastException.
     */
    @Override
    public final void onResult(Object obj, Object obj2) {
        ((LocalTimeFields) obj).setFractionOfSecond((FractionValue) obj2);
    }

    public FractionOfSecondReference(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
