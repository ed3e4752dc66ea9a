/*
 * Seven constants whose ordinals follow declaration order, from N as 0 through C as 6.
 */
package unnamed;

public enum SymbolKind {
    N,
    I,
    V,
    W,
    F,
    T,
    C;
}
