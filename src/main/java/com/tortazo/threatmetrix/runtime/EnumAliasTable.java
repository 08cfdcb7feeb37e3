package com.tortazo.threatmetrix.runtime;

import java.util.HashMap;
import java.util.Map;

/**
 * The alias table DecodeHelper reads: for each enum class name, the map from a constant name to the
 * name of the constant that stands for it.
 */
public class EnumAliasTable {
    private final Map<String, Entry> entries = new HashMap<>();

    // The entry of the enum class; a class with no aliases gets an empty one.
    public synchronized Entry entryFor(String className) {
        Entry entry = entries.get(className);
        if (entry == null) {
            entry = new Entry();
            entries.put(className, entry);
        }
        return entry;
    }

    // Registers alias as the stand-in for the constant name of the enum class.
    public synchronized void register(String className, String name, String alias) {
        entryFor(className).aliases.put(name, alias);
    }

    public static final class Entry {
        private final Map<String, String> aliases = new HashMap<>();

        public Map<String, String> aliases() {
            return aliases;
        }
    }
}
