/*
 * Nine separate RequestMapper instances made by the same no-argument constructor; this class adds
 * no fields, so only object identity tells the presets apart.
 */
package unnamed;

public final class Placeholder2 extends RequestMapper {

    public static final Placeholder2 PRESET_1 = new Placeholder2();
    public static final Placeholder2 PRESET_2 = new Placeholder2();
    public static final Placeholder2 PRESET_3 = new Placeholder2();
    public static final Placeholder2 PRESET_4 = new Placeholder2();
    public static final Placeholder2 PRESET_5 = new Placeholder2();
    public static final Placeholder2 PRESET_6 = new Placeholder2();
    public static final Placeholder2 PRESET_7 = new Placeholder2();
    public static final Placeholder2 PRESET_8 = new Placeholder2();
    public static final Placeholder2 PRESET_9 = new Placeholder2();
}
