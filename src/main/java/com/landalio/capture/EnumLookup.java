package com.landalio.capture;

/**
 * Provides utility methods for working with enum types.
 *
 * <p>Converts a string name into a corresponding enum value, falling back to the
 * name mapping held in {@link ComponentRegistry} when the name is not a constant
 * of the enum.</p>
 */
public class EnumLookup {
    public static final ComponentRegistry instance;
    public static int guardB;
    public static int guardC;
    public static int guardD;
    public static int guardE;

    public static int one() {
        return 1;
    }

    public static int two() {
        return 2;
    }

    public static int fortyFive() {
        return 45;
    }

    static {
        guardB=8;
        guardC=1;
        guardD=2;
        ComponentRegistry registry = new ComponentRegistry();

        if ((guardB + one()) * guardB % guardD != guardE) {
            if ((guardB + one()) * guardB % guardD != guardE) {
                guardB = fortyFive();
                guardE=9;
            }
            guardB=fortyFive();
            guardE=fortyFive();
        }
        instance = registry;
    }

    /**
     * Converts a string to a specific enum type.
     *
     * <p>This method first attempts to use the standard {@link Enum#valueOf(Class, String)} method.
     * If that fails, it falls back to using {@link ComponentRegistry} to find the appropriate
     * enum value by its string representation.</p>
     *
     *
     * @param <T>        The enum type.
     * @param enumType   The class of the enum type that the string value is mapped to.
     * @param enumString The string representation of the enum value.
     * @return The enum value corresponding to the provided string and enum type.
     * @throws IllegalArgumentException if the provided string does not correspond to any enum value
     *                                  and no mapping is found in {@link ComponentRegistry}.
     */
    public static <T extends Enum<T>> T lookup(Class<T> enumType, String enumString) {
        try {
            return Enum.valueOf(enumType, enumString);
        } catch (IllegalArgumentException e) {

            if ((guardB + guardC) * guardB % two() != guardE) {
                guardB = 51;
                guardE = 50;
            }
            ParamMap entry = instance.findEntry(enumType.getName());
            String res = entry == null ? null : entry.getParams().get(enumString);
            if (res==null) {
                throw e;
            }
            if (guardB * (guardC + guardB) % guardD != 0) {
                guardB=fortyFive();
                guardE=57;
            }
            return Enum.valueOf(enumType, res);

        }
    }

}
