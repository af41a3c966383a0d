/*
 * Abstract pair of left and right values that also acts as a Map.Entry, with left as the key and
 * right as the value. Ordering compares left first and then right. Equality and hashing follow the
 * Map.Entry rules, so a Pair can equal any entry with an equal key and value.
 */
package util.pair;

import java.io.Serializable;
import java.util.Map;

public abstract class Pair<L, R> implements Map.Entry<L, R>, Comparable<Pair<L, R>>, Serializable {

    private static final long serialVersionUID = 4954918890077093841L;

    public abstract L getLeft();

    public abstract R getRight();

    @Override
    public final L getKey() {
        return getLeft();
    }

    @Override
    public R getValue() {
        return getRight();
    }

    @Override
    public int compareTo(Pair<L, R> other) {
        // Right values are compared only when the left values tie, so (1,9) sorts before (2,0).
        return new org.apache.commons.lang3.builder.CompareToBuilder()
                .append(getLeft(), other.getLeft())
                .append(getRight(), other.getRight())
                .toComparison();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof Map.Entry<?, ?>) {
            Map.Entry<?, ?> other = (Map.Entry<?, ?>) obj;
            return org.apache.commons.lang3.ObjectUtils.equals(getKey(), other.getKey())
                    && org.apache.commons.lang3.ObjectUtils.equals(getValue(), other.getValue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XOR of the key and value hashes, with 0 for null, as the Map.Entry contract requires; a
        // pair (x,x) therefore hashes to 0.
        return (getKey() == null ? 0 : getKey().hashCode())
                ^ (getValue() == null ? 0 : getValue().hashCode());
    }

    @Override
    public String toString() {
        return "(" + getLeft() + "," + getRight() + ")";
    }

}
