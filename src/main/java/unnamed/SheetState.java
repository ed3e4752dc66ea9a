/*
 * Three-valued state enum, whose declaration order gives ordinals 0, 1 and 2.
 */
package unnamed;

public enum SheetState {
   Hidden,
   Expanded,
   PartiallyExpanded;
}
