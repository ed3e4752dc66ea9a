/*
 * Maps single floats and folds an element into a running float value.
 */
package unnamed;

public interface FloatMapper {
    float transform(float value);
    float combine(float initial, float element);
}
