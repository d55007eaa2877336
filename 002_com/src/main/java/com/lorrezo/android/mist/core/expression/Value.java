package com.lorrezo.android.mist.core.expression;

/**
 * Result of computing an expression: the value and the type it stands for (a primitive class for
 * numbers and booleans that came from literals or arithmetic).
 */
public class Value {

    /** An undefined result: no value, no type. */
    public static final Value NULL = new Value();

    /** The result of a call that returns nothing. */
    public static final Value VOID = new Value(null, void.class);

    public Object value;
    public Class type;
    /** Depth of the variable's stack when the value was read from or pushed to a context. */
    public int _stack_index;

    public Value() {
    }

    public Value(Object value) {
        this.value = value;
        this.type = value != null ? value.getClass() : null;
    }

    public Value(Object value, Class type) {
        this.value = value;
        this.type = type;
    }

    public static Object getValue(Value value) {
        return value != null ? value.value : null;
    }

    /** Numbers are equal by value whatever their types, so 1 == 1.0; other values by equals. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Value)) {
            return false;
        }
        Object other = ((Value) o).value;
        if (value == null || other == null) {
            return value == other;
        }
        if (value instanceof Number && other instanceof Number) {
            return Double.compare(((Number) value).doubleValue(), ((Number) other).doubleValue()) == 0;
        }
        return value.equals(other);
    }

    @Override
    public int hashCode() {
        if (value instanceof Number) {
            return Double.valueOf(((Number) value).doubleValue()).hashCode();
        }
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
