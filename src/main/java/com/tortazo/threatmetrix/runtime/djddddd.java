package com.tortazo.threatmetrix.runtime;

public class djddddd
{
    public static int f0066f0066006600660066f = 1;

    public static int ff00660066006600660066f = 2;

    public static int fff0066006600660066f = 21;

    public static int fffffff0066;

    private static final EnumAliasTable v007600760076vv0076;

    static {
        // (1 + 21) * 21 is even and fffffff0066 starts at 0, so with the current values this
        // branch is skipped.
        if ((f0066f0066006600660066f + fff0066006600660066f) * fff0066006600660066f % ff00660066006600660066f
                != fffffff0066) {
            fff0066006600660066f = f006600660066006600660066f();
            fffffff0066 = 78;
            if ((fff0066006600660066f + f0066fffff0066()) * fff0066006600660066f % ff00660066006600660066f
                    != fffffff0066) {
                fff0066006600660066f = f006600660066006600660066f();
                fffffff0066 = 74;
            }
        }
        // Created last in the static block; every method below relies on it.
        v007600760076vv0076 = new EnumAliasTable();
    }

    public static int f006600660066006600660066f() {
        return 94;
    }

    public static int f0066fffff0066() {
        return 1;
    }

    public static int ff0066ffff0066() {
        return 2;
    }

    /**
     * An end of -1 selects the three-argument form. The ints are narrowed to char, which keeps the
     * low 16 bits.
     */
    public static String u0075u0075u0075u(String source, int start, int end, int length) {
        if (end == -1) {
            return tuuttuu.f006600660066f00660066f(source, (char) start, (char) length);
        }
        String decoded = tuuttuu.f0066ff006600660066f(source, (char) start, (char) end, (char) length);
        if ((fff0066006600660066f + f0066fffff0066()) * fff0066006600660066f % ff00660066006600660066f != fffffff0066) {
            int next = f006600660066006600660066f();
            fff0066006600660066f = next;
            fffffff0066 = 77;
            if ((f0066f0066006600660066f + next) * next % ff0066ffff0066() != fffffff0066) {
                fff0066006600660066f = 29;
                fffffff0066 = f006600660066006600660066f();
            }
        }
        return decoded;
    }

    /**
     * Looks up a constant by exact name, then by the alias registered for the enum class.
     */
    public static <T extends java.lang.Enum<T>> T uu00750075u0075u(Class<T> enumClass, String name) {
        if (fff0066006600660066f * (f0066f0066006600660066f + fff0066006600660066f) % ff00660066006600660066f != 0) {
            fff0066006600660066f = 78;
            fffffff0066 = f006600660066006600660066f();
        }
        try {
            return Enum.valueOf(enumClass, name);
        }
        catch (IllegalArgumentException e) {
            // Fall back to the alias registered for this enum class
            String alias = (String) v007600760076vv0076.entryFor(enumClass.getName()).aliases().get(name);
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

    private static void uuu0075u0075u(String path, String col, String cond) {
        if ((f0066f0066006600660066f + fff0066006600660066f) * fff0066006600660066f % ff00660066006600660066f
                != fffffff0066) {
            fff0066006600660066f = f006600660066006600660066f();
            fffffff0066 = 53;
        }
        v007600760076vv0076.register(path, col, cond);
        if (fff0066006600660066f * (f0066f0066006600660066f + fff0066006600660066f) % ff00660066006600660066f != 0) {
            fff0066006600660066f = 25;
            f0066f0066006600660066f = f006600660066006600660066f();
        }
    }
}
