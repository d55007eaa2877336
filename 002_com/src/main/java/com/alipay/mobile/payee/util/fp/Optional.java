/*
 * Holds either one value or none, with a shared EMPTY instance for absence. Presence, equality,
 * hashing and the text form all depend on whether the held value is null.
 */
package com.alipay.mobile.payee.util.fp;

public final class Optional {
    static final Optional EMPTY = new Optional();

    public final Object value;

    Optional() { value = null; }

    public static Optional empty() {
        return EMPTY;
    }

    private Optional(Object value) {
        this.value = value;
    }

    public static Optional of(Object value) {
        return new Optional(value);
    }

    public static Optional ofNullable(Object value) {
        // A null argument returns the shared EMPTY, so the result is identical to empty().
        return value == null ? EMPTY : of(value);
    }

    public final boolean isPresent() {
        return value != null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof Optional)) return false;

        Optional optional = (Optional) o;
        // Equal when both values are null or the values are equal, so two separate of(x) instances
        // compare equal.
        return value != null ? value.equals(optional.value) : optional.value == null;

    }

    @Override
    public final int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return value != null
                ? String.format("Optional[%s]", value)
                : "Optional.empty";
    }
}
