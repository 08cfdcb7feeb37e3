package com.tortazo.threatmetrix.runtime;

import java.lang.reflect.Method;

/**
 * Thin wrapper for the framework StatFs class, accessed by reflection. Each value is read through
 * the long accessor when present, falling back to the int accessor.
 */
public class StatFsReader extends ReflectionHelper {

    private static final Class<?>  STAT_FS_CLASS              = loadClass(ClassNames.STAT_FS);

    private static final Method    getBlockSizeMethod         = findMethod(STAT_FS_CLASS, "getBlockSize");
    private static final Method    getBlockSizeLongMethod     = findMethod(STAT_FS_CLASS, "getBlockSizeLong");
    private static final Method    getAvailableBlocksMethod   = findMethod(STAT_FS_CLASS, "getAvailableBlocks");
    private static final Method    getAvailableBlocksLongMethod = findMethod(STAT_FS_CLASS, "getAvailableBlocksLong");
    private static final Method    getBlockCountMethod        = findMethod(STAT_FS_CLASS, "getBlockCount");
    private static final Method    getBlockCountLongMethod    = findMethod(STAT_FS_CLASS, "getBlockCountLong");

    private final Object statFs;

    /**
     * Creates the wrapped StatFs instance, or none when the class is unavailable.
     *
     * @param path - Path for which to obtain stats
     */
    public StatFsReader(final String path) {
        this.statFs = null == STAT_FS_CLASS
                ? null
                : newInstance(STAT_FS_CLASS,
                        new Class<?>[] { String.class }, new Object[] {path});
    }

    /**
     * @return the size of each block in bytes
     */
    public long getBlockSizeBytes() {
        // Try to get value using long calls
        if(getBlockSizeLongMethod != null) {
            final Long res = (Long) invokeMethod(statFs, getBlockSizeLongMethod);
            if(res != null) {
                return res;
            }
        }

        // Try to use the int getBlockSize version as a fallback
        if(getBlockSizeMethod != null) {
            final Integer res = (Integer) invokeMethod(statFs, getBlockSizeMethod);
            if(res != null) {
                return res.intValue();
            }
        }

        // Still nothing, return 0
        return 0;
    }

    /**
     * @return a count of the number of available blocks
     */
    public long getAvailableBytes() {
    // Try to get value using long calls
    if(getAvailableBlocksLongMethod != null) {
        final Long res = (Long) invokeMethod(statFs, getAvailableBlocksLongMethod);
        if(res != null) {
            return res;
        }
    }

    // Try to get using int call as a fallback
    if(getAvailableBlocksMethod != null) {
        final Integer res = (Integer) invokeMethod(statFs, getAvailableBlocksMethod);
        if(res != null) {
            return res.intValue();
        }
    }

    // Still nothing, return 0
    return 0;
}

    /**
     * @return the total number of blocks
     */
    public long getTotalBytes() {
        // Try to get block count using long calls
        if(getBlockCountLongMethod != null) {
            final Long res = (Long) invokeMethod(statFs, getBlockCountLongMethod);
            if(res != null) {
                return res;
            }
        }

        // Try to get using an int call as a fallback
        if(getBlockCountMethod != null) {
            final Integer res = (Integer) invokeMethod(statFs, getBlockCountMethod);
            if(res != null) {
                return res.intValue();
            }
        }

        // Still nothing, return 0
        return 0;
    }
}
