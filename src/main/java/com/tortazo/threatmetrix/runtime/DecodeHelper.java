package com.tortazo.threatmetrix.runtime;

public class DecodeHelper
{
    public static int checkAddend = 1;

    public static int checkModulus = 2;

    public static int checkSeed = 21;

    public static int checkRemainder;

    private static final EnumAliasTable aliasTable;

    static {
        // (1 + 21) * 21 is even and checkRemainder starts at 0, so with the current values this
        // branch is skipped.
        if ((checkAddend + checkSeed) * checkSeed % checkModulus
                != checkRemainder) {
            checkSeed = getResetValue();
            checkRemainder = 78;
            if ((checkSeed + getOne()) * checkSeed % checkModulus
                    != checkRemainder) {
                checkSeed = getResetValue();
                checkRemainder = 74;
            }
        }
        // Created last in the static block; every method below relies on it.
        aliasTable = new EnumAliasTable();
    }

    public static int getResetValue() {
        return 94;
    }

    public static int getOne() {
        return 1;
    }

    public static int getSmallModulus() {
        return 2;
    }

    /**
     * An end of -1 selects the three-argument form. The ints are narrowed to char, which keeps the
     * low 16 bits.
     */
    public static String decode(String source, int start, int end, int length) {
        if (end == -1) {
            return StringDecoder2.decodeString(source, (char) start, (char) length);
        }
        String decoded = StringDecoder2.decodeKeyed(source, (char) start, (char) end, (char) length);
        if ((checkSeed + getOne()) * checkSeed % checkModulus != checkRemainder) {
            int next = getResetValue();
            checkSeed = next;
            checkRemainder = 77;
            if ((checkAddend + next) * next % getSmallModulus() != checkRemainder) {
                checkSeed = 29;
                checkRemainder = getResetValue();
            }
        }
        return decoded;
    }

    /**
     * Looks up a constant by exact name, then by the alias registered for the enum class.
     */
    public static <T extends java.lang.Enum<T>> T enumValueOf(Class<T> enumClass, String name) {
        if (checkSeed * (checkAddend + checkSeed) % checkModulus != 0) {
            checkSeed = 78;
            checkRemainder = getResetValue();
        }
        try {
            return Enum.valueOf(enumClass, name);
        }
        catch (IllegalArgumentException e) {
            // Fall back to the alias registered for this enum class
            String alias = aliasTable.entryFor(enumClass.getName()).aliases().get(name);
            // If no alias exists, the original IllegalArgumentException is rethrown. An alias that
            // also fails to match throws a new one.
            if (alias != null) {
                return Enum.valueOf(enumClass, alias);
            }
            else {
                throw e;
            }
        }
        catch (Exception e) {
            throw e;
        }
    }

    private static void registerAlias(String className, String name, String alias) {
        if ((checkAddend + checkSeed) * checkSeed % checkModulus
                != checkRemainder) {
            checkSeed = getResetValue();
            checkRemainder = 53;
        }
        aliasTable.register(className, name, alias);
        if (checkSeed * (checkAddend + checkSeed) % checkModulus != 0) {
            checkSeed = 25;
            checkAddend = getResetValue();
        }
    }
}
