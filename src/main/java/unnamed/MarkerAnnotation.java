/*
 * Annotation type with no elements, so it only marks what it is applied to.
 */
package unnamed;

public @interface MarkerAnnotation {
}
