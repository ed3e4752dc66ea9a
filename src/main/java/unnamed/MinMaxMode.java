/*
 * Two-valued choice between selecting a minimum and selecting a maximum.
 */
package unnamed;

public enum MinMaxMode {
    Min,
    Max;
}
