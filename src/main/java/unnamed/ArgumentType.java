/*
 * Abstract base for typed arguments kept in an Android Bundle. Subclasses read a value with get,
 * write it with put and parse it from text with parseValue, while the static fields provide shared
 * ready-made instances. Each instance records whether it accepts null. The integer that each
 * shared instance passes is handled by BasicArgumentType or NullableArgumentType.
 */
package unnamed;

import android.os.Bundle;

public abstract class ArgumentType {
    public static final NullableArgumentType nullableBoolArrayType = new NullableArgumentType(3, true);
    public static final NullableArgumentType nullableFloatType = new NullableArgumentType(4, true);
    public static final BasicArgumentType floatType = new BasicArgumentType(3, false);
    public static final NullableArgumentType nullableBoolType = new NullableArgumentType(7, true);
    public static final BasicArgumentType intType = new BasicArgumentType(2, false);
    /**
     * Four shared instances are assigned in the static block below rather than inline; class
     * initialization finishes both before any of them can be read from outside.
     */
    public static final BasicArgumentType stringType;
    public static final BasicArgumentType boolType = new BasicArgumentType(1, false);
    public static final NullableArgumentType nullableStringType = new NullableArgumentType(2, true);
    public static final BasicArgumentType longType = new BasicArgumentType(4, false);
    public static final NullableArgumentType nullableDoubleType = new NullableArgumentType(8, true);
    public static final NullableArgumentType nullableStringArrayType;
    public static final NullableArgumentType nullableLongType = new NullableArgumentType(5, true);
    public static final NullableArgumentType nullableIntType = new NullableArgumentType(6, true);
    public static final NullableArgumentType nullableIntArrayType;
    /**
     * Unlike the other BasicArgumentType instances, this one is constructed with nullable set to
     * true.
     */
    public static final BasicArgumentType nullableFloatArrayType = new BasicArgumentType(5, true);
    public static final NullableArgumentType nullableLongArrayType;
    public final boolean nullable;

    static {
        stringType = new BasicArgumentType(0, false);
        nullableStringArrayType = new NullableArgumentType(9, true);
        nullableIntArrayType = new NullableArgumentType(0, true);
        nullableLongArrayType = new NullableArgumentType(1, true);
    }

    public ArgumentType(boolean nullable) {
        this.nullable = nullable;
    }

    public abstract Object get(String key, Bundle bundle);

    public abstract String name();

    public abstract Object parseValue(String str);

    /**
     * The base version ignores defaultValue and parses str alone; a subclass has to override it to
     * make use of the default.
     */
    public Object parseValueWithDefault(Object defaultValue, String str) {
        return parseValue(str);
    }

    public abstract void put(Bundle bundle, String key, Object value);

    /**
     * The base text form is String.valueOf, so a null value becomes the text "null".
     */
    public String valueToString(Object value) {
        return String.valueOf(value);
    }

    @Override
    public final String toString() {
        // Printing a type yields the subclass's name().
        return name();
    }
}
