/*
 * Two-value enum that tells a Real device apart from a Virtual one.
 */
package unnamed;

public enum DeviceType {
    Real,
    Virtual;
}
