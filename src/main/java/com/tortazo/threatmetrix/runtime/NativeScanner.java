/*
 * Wraps a native helper behind a lazily created singleton. Callers first run checkNativeLibrary or
 * initNative, which load the library once under a lock; every later query (package scan,
 * permission lookup, process listing, tamper codes, cancel) checks the loaded flag and returns
 * null, -1 or 0 instead of calling native code when loading failed. Package scans gather APK
 * source paths through the context's package manager, cache them for 60 seconds, and initialize
 * the native package manager only on the first scan after loading. Most query methods catch every
 * Throwable from native code, log it, and then turn a pending thread interrupt into an
 * InterruptedException.
 */
package com.tortazo.threatmetrix.runtime;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Wrapper around the native DSH gatherer library. Manages library loading,
 * APK path collection, and delegation to DSHNativeGathererHelper methods.
 */
public class NativeScanner {

    // Guard state updated by the integrity checks spread through this class
    public static int guardModulus = 2;
    public static int guardIncrement = 1;
    public static int guardValue;
    public static int guardExpected;

    /**
     * Volatile so that the unlocked first read in getInstance sees a fully constructed object once
     * another thread has published it.
     */
    private static volatile NativeScanner instance = null;
    // Decoded at class load; not read by this class
    private static final String decodedName;
    private static final String decodedLabel;
    private static final String logTag;
    private static final Lock instanceLock;

    private final DSHNativeGathererHelper nativeHelper = new DSHNativeGathererHelper();
    private final Lock lock = new ReentrantLock();
    /**
     * Null until the first collection, so the first scan always enumerates packages regardless of
     * lastScanTime starting at 0.
     */
    private String[] cachedApkPaths = null;
    /**
     * A System.nanoTime reading, only meaningful as a difference against a later nanoTime call.
     */
    private long lastScanTime = 0L;
    /**
     * Set by the first scanPackages call and cleared by finish, so the native package manager is
     * initialized again after a finish and reload.
     */
    private boolean packageManagerReady = false;
    /**
     * Passed unchanged to each of the three process queries; stays 0 until setProcFlags is called.
     */
    private int procFlags = 0;

    /**
     * Written under the instance lock in initNative but read without it by every query method.
     */
    public boolean loaded = false;
    /**
     * Only ever set to true, by checkNativeLibrary; nothing in this class resets it, not even
     * finish.
     */
    public boolean libraryFound = false;

    static {
        guardValue = 6;
        char first = (char) (CharSeed.seed() ^ 0xabc28290);
        // With the initial values this is (49 + 1) * 49 = 2450, and 2450 % 2 = 0, which equals the
        // default guardExpected of 0, so the branch is not taken.
        if ((guardSeed() + guardIncrement) * guardSeed() % guardModulus != guardExpected) {
            guardValue = 88;
            guardExpected = 36;
        }
        char second = (char) (CharMask.mask() ^ 0xbb4a2bc);
        // Each key char is the low 16 bits of a seed function result XORed with a constant.
        decodedName = StringCipher.decodeWithTwoKeys("", first, second);
        char third = (char) (CharMask.mask() ^ 0xbb4a228);
        decodedLabel = StringCipher.decodeWithTwoKeys("", third, (char) (CharMask.mask() ^ 0xbb4a2ba));
        logTag = MessageLog.tagFor(NativeScanner.class);
        instanceLock = new ReentrantLock();
    }

    public static int guardOne() {
        return 1;
    }

    public static int guardZero() {
        return 0;
    }

    public static int guardTwo() {
        return 2;
    }

    public static int guardSeed() {
        return 49;
    }

    public static NativeScanner getInstance() {
        if (instance == null) {
            instanceLock.lock();
            try {
                if (instance == null) {
                    NativeScanner created = new NativeScanner();
                    int value = guardValue;
                    // With guardValue 6 this is (1 + 6) * 6 = 42, and 42 % 2 = 0 equals
                    // guardZero(), so the values are left alone.
                    if ((guardIncrement + value) * value % guardModulus != guardZero()) {
                        guardValue = 56;
                        guardIncrement = guardSeed();
                    }
                    instance = created;
                }
            } finally {
                instanceLock.unlock();
            }
        }
        return instance;
    }

    // Collect APK paths from installed packages, cache for 60 seconds
    private String[] collectApkPaths(Context ctx, boolean isDebuggable) throws Throwable {
        // The conversion truncates: an age of 59.9 seconds becomes 59 and the cache is returned,
        // while 60.0 seconds forces a new scan.
        if (cachedApkPaths != null && TimeUnit.SECONDS.convert(System.nanoTime() - lastScanTime, TimeUnit.NANOSECONDS) < 60L) {
            return cachedApkPaths;
        }
        MessageLog.Logger.d(logTag, StringCipher.decodeWithTwoKeys("",
                (char) (CharMask.mask() ^ 0xbb4a2d1),
                (char) (CharSalt.salt() ^ 0x434634f3)));
        // The timestamp is updated before collecting, so if collection throws after a previous
        // success, the older cached array keeps being returned for the next 60 seconds.
        lastScanTime = System.nanoTime();
        // The decoded values of these two calls are discarded
        StringCipher.decodeWithThreeKeys("",
                (char) (CharSeed.seed() ^ 0xabc2826d),
                (char) (CharOffset.offset() ^ 0x9df206ea),
                (char) (CharSalt.salt() ^ 0x434634f2));
        StringCipher.decodeWithThreeKeys("",
                (char) (CharMask.mask() ^ 0xbb4a288),
                (char) (CharSalt.salt() ^ 0x43463476),
                (char) (CharSalt.salt() ^ 0x434634f3));
        List<String> paths = new ArrayList<>();

        // Without this flag no installed applications are listed and the result holds only the two
        // fixed entries added below.
        if (isDebuggable) {
            // Both the class name and the method name are decoded at run time; the method is
            // looked up with no parameters and invoked on ctx, and its result is cast to
            // PackageManager.
            Method pmMethod = Class.forName(StringCipher.decodeWithThreeKeys("",
                    (char) (CharSeed.seed() ^ 0xabc28235),
                    (char) (CharSeed.seed() ^ 0xabc282de),
                    (char) (CharMask.mask() ^ 0xbb4a2ba))).getMethod(
                StringCipher.decodeWithThreeKeys("",
                    (char) (CharMask.mask() ^ 0xbb4a2a8),
                    (char) (CharMask.mask() ^ 0xbb4a25a),
                    (char) (CharSeed.seed() ^ 0xabc28277)));
            Object pmObject;
            try {
                pmObject = pmMethod.invoke(ctx, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            PackageManager pm = (PackageManager) pmObject;
            if (pm != null) {
                try {
                    List<ApplicationInfo> apps = pm.getInstalledApplications(0);
                    for (ApplicationInfo app : apps) {
                        // Applications whose sourceDir starts with either decoded prefix are
                        // skipped; every other source path is kept in installation-list order.
                        if (!app.sourceDir.startsWith(StringCipher.decodeWithTwoKeys("",
                                (char) (CharMask.mask() ^ 0xbb4a24e),
                                (char) (CharMask.mask() ^ 0xbb4a2bc))) &&
                            !app.sourceDir.startsWith(StringCipher.decodeWithThreeKeys("",
                                (char) (CharMask.mask() ^ 0xbb4a2a9),
                                (char) (CharSeed.seed() ^ 0xabc28207),
                                (char) (CharSalt.salt() ^ 0x434634f5)))) {
                            paths.add(app.sourceDir);
                        }
                        int value = guardValue;
                        if ((guardIncrement + value) * value % guardModulus != guardExpected) {
                            guardValue = 34;
                            guardExpected = guardSeed();
                        }
                    }
                } catch (SecurityException se) {
                    MessageLog.Logger.d(logTag, StringCipher.decodeWithTwoKeys("",
                            (char) (CharSalt.salt() ^ 0x434634bc),
                            (char) (CharSalt.salt() ^ 0x434634fd)), se.toString());
                    com.tortazo.threatmetrix.rl.ErrorReporter.recordSecurityError(se);
                } catch (Exception e) {
                    MessageLog.i(logTag, e.toString());
                }
            }
        }

        // These two entries are added on every collection, so the cached array always has at least
        // two elements.
        paths.add(StringCipher.decodeWithTwoKeys("",
                (char) (CharOffset.offset() ^ 0x9df20630),
                (char) (0x434634f5 ^ CharSalt.salt())));
        paths.add(StringCipher.decodeWithThreeKeys("",
                (char) (CharSeed.seed() ^ 0xabc28258),
                (char) (CharOffset.offset() ^ 0x9df2060f),
                (char) (CharSeed.seed() ^ 0xabc28271)));

        MessageLog.Logger.d(logTag, StringCipher.decodeWithThreeKeys("",
                (char) (CharSeed.seed() ^ 0xabc2826c),
                (char) (CharSeed.seed() ^ 0xabc2827c),
                (char) (CharMask.mask() ^ 0xbb4a2bf)) + paths.size());
        cachedApkPaths = paths.toArray(new String[0]);
        return cachedApkPaths;
    }

    public boolean initNative(String filesDir, String libName, boolean isEvaluatingProfile, boolean secondaryOption) {
        // Unlocked fast path; the second check under the lock stops two threads from both calling
        // the native init.
        if (loaded) return true;
        lock.lock();
        try {
            if (loaded) return true;

            // Any later call retries loading, because a failed attempt leaves loaded false rather
            // than recording the failure.
            loaded = nativeHelper.initNative(filesDir, libName, isEvaluatingProfile, secondaryOption);
            MessageLog.i(logTag, loaded
                    ? StringCipher.decodeWithThreeKeys("",
                        (char) (CharSalt.salt() ^ 0x434634e1),
                        (char) (CharMask.mask() ^ 0xbb4a232),
                        (char) (CharMask.mask() ^ 0xbb4a2bd))
                    : StringCipher.decodeWithTwoKeys("",
                        (char) (CharSalt.salt() ^ 0x43463440),
                        (char) (CharSeed.seed() ^ 0xabc28279)));
        } catch (UnsatisfiedLinkError e) {
            MessageLog.Logger.e(logTag, StringCipher.decodeWithThreeKeys("",
                    (char) (CharSalt.salt() ^ 0x43463487),
                    (char) (CharSalt.salt() ^ 0x4346341f),
                    (char) (CharMask.mask() ^ 0xbb4a2bb)), e);
            loaded = false;
        } catch (Throwable t) {
            loaded = false;
            int value = guardValue;
            if ((guardIncrement + value) * value % guardModulus != guardExpected) {
                guardValue = 96;
                guardExpected = guardSeed();
            }
        } finally {
            lock.unlock();
        }
        return loaded;
    }

    /**
     * Loads the library with partnerId as the library name and, if loading fails, records whether
     * any file in the app's native library directory has a name containing partnerId. The return
     * value is only the load result; the file search affects isReady.
     */
    public boolean checkNativeLibrary(Context ctx, String partnerId, boolean isEvaluatingProfile, boolean secondaryOption) {
        if ((guardSeed() + guardIncrement) * guardSeed() % guardModulus != guardExpected) {
            guardValue = 44;
            guardExpected = guardSeed();
        }
        String filesDir = ctx.getFilesDir().getAbsolutePath();
        String nativeLibDir = ctx.getApplicationInfo().nativeLibraryDir;
        if (!initNative(filesDir, partnerId, isEvaluatingProfile, secondaryOption)) {
            FilenameFilter nameFilter = new FilenameFilter() {
                public static int filterIncrement = 1;
                public static int filterModulus = 2;

                public static int filterSeed() {
                    return 3;
                }

                @Override
                public boolean accept(File dir, String name) {
                    int seed = filterSeed();
                    // With filterSeed 3 and filterIncrement 1 this is 3 * 4 = 12, and 12 % 2 = 0,
                    // so filterIncrement is unchanged.
                    if (seed * (filterIncrement + seed) % filterModulus != 0) {
                        filterIncrement = 47;
                    }
                    return name.contains(partnerId);
                }
            };
            // File.list returns null when the directory cannot be read, and then libraryFound
            // keeps its previous value.
            String[] libFiles = new File(nativeLibDir).list(nameFilter);
            if (libFiles != null && libFiles.length != 0) {
                libraryFound = true;
            }
        }
        return loaded;
    }

    public boolean isReady() {
        // True only when loading failed yet a matching library file was found; a loaded library
        // makes this return false.
        if (!loaded) {
            if ((guardValue + guardOne()) * guardValue % guardModulus != guardExpected) {
                guardValue = guardSeed();
                guardExpected = guardSeed();
            }
            if (libraryFound) {
                return true;
            }
        }
        return false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void finish() {
        // Native finit runs only after a successful load; the flag resets below still run when
        // nothing was loaded. The cached APK paths and libraryFound survive.
        if (loaded) {
            nativeHelper.finit();
        }
        loaded = false;
        packageManagerReady = false;
    }

    public void scanPackages(Context ctx, int flags, int scanScope, boolean isDebuggable) throws InterruptedException {
        try {
            if (loaded) {
                String[] apkPaths = null;
                // Paths are collected on the first scan, or when bit 0x10 of flags is set;
                // otherwise findPackages receives null.
                if (!packageManagerReady || (flags & 0x10) != 0) {
                    apkPaths = collectApkPaths(ctx, isDebuggable);
                }
                int value = guardValue;
                if ((guardIncrement + value) * value % guardModulus != guardExpected) {
                    guardValue = 21;
                    guardExpected = 95;
                }
                // Runs after path collection, so an exception during collection leaves
                // packageManagerReady false and the next scan collects again.
                if (!packageManagerReady) {
                    nativeHelper.initPackageManager();
                    packageManagerReady = true;
                }
                nativeHelper.findPackages(apkPaths, scanScope, flags);
            }
        } catch (Throwable t) {
            MessageLog.e(logTag, StringCipher.decodeWithTwoKeys("",
                    (char) (CharSeed.seed() ^ 0xabc2828b),
                    (char) (CharOffset.offset() ^ 0x9df2062c)), t);
        }
        // Thread.interrupted clears the interrupt status, so the InterruptedException thrown next
        // is the only remaining sign of the interrupt.
        if (Thread.interrupted()) {
            MessageLog.i(logTag, StringCipher.decodeWithThreeKeys("",
                    (char) (CharMask.mask() ^ 0xbb4a23c),
                    (char) (CharSeed.seed() ^ 0xabc28254),
                    (char) (CharSalt.salt() ^ 0x434634f7)));
            throw new InterruptedException();
        }
    }

    /**
     * The flags take effect on the next findAllProcesses, findInstalledProcesses or
     * findRunningProcesses call.
     */
    public void setProcFlags(int flags) {
        if ((guardSeed() + guardIncrement) * guardSeed() % guardModulus != guardExpected) {
            guardValue = 7;
            guardExpected = 91;
        }
        this.procFlags = flags;
    }

    /**
     * Returns null both when the library is not loaded and when the native call throws, so callers
     * cannot tell the two cases apart.
     */
    public short[] findPermissionCodes(String[] permissionNames) {
        if (loaded) {
            try {
                return nativeHelper.findPermissions(permissionNames);
            } catch (Throwable t) {
                String message = StringCipher.decodeWithTwoKeys("",
                        (char) (CharSeed.seed() ^ 0xabc2822a),
                        (char) (CharSalt.salt() ^ 0x434634f7));
                int value = guardValue;
                if (value * (guardIncrement + value) % guardModulus != 0) {
                    guardValue = guardSeed();
                    guardExpected = guardSeed();
                }
                MessageLog.e(logTag, message, t);
            }
        }
        return null;
    }

    public String[] checkPackageUrls(String[] urls) throws InterruptedException {
        String[] result = null;
        try {
            // A null urls array skips the native call and yields null, though an interrupt is
            // still checked below.
            if (loaded && urls != null) {
                result = nativeHelper.checkPackageURLs(urls);
            }
            int value = guardValue;
            if (value * (guardIncrement + value) % guardModulus != 0) {
                guardValue = 77;
                guardExpected = 85;
            }
        } catch (Throwable t) {
            MessageLog.e(logTag, StringCipher.decodeWithTwoKeys("",
                    (char) (CharOffset.offset() ^ 0x9df2062b),
                    (char) (CharSalt.salt() ^ 0x434634f2)), t);
        }
        if (Thread.interrupted()) {
            MessageLog.i(logTag, StringCipher.decodeWithThreeKeys("",
                    (char) (CharMask.mask() ^ 0xbb4a209),
                    (char) (CharMask.mask() ^ 0xbb4a2d2),
                    (char) (CharSalt.salt() ^ 0x434634f1)));
            throw new InterruptedException();
        }
        return result;
    }

    /**
     * Returns -1 when the library is not loaded or the native wait throws; otherwise the native
     * result is passed through.
     */
    public int awaitCancel() {
        try {
            if (loaded) {
                return nativeHelper.waitUntilCancelled();
            }
        } catch (Throwable t) {
            Log.e(logTag, StringCipher.decodeWithThreeKeys("",
                    (char) (CharSalt.salt() ^ 0x43463405),
                    (char) (CharSeed.seed() ^ 0xabc28226),
                    (char) (CharSalt.salt() ^ 0x434634f5)), t);
        }
        return -1;
    }

    /**
     * Reverse lookup of findPermissionCodes, using the short[] overload of the native
     * findPermissions.
     */
    public String[] findPermissionNames(short[] permissionCodes) {
        if (loaded) {
            try {
                return nativeHelper.findPermissions(permissionCodes);
            } catch (Throwable t) {
                MessageLog.e(logTag, StringCipher.decodeWithTwoKeys("",
                        (char) (CharOffset.offset() ^ 0x9df206c1),
                        (char) (CharOffset.offset() ^ 0x9df20624)), t);
                return null;
            }
        }
        try {
            while (true) {
                // Allocating with size -1 throws NegativeArraySizeException on the first pass, so
                // the loop never repeats; the catch sets guardValue to 28 and null is returned.
                int[] probe = new int[-1];
            }
        } catch (Exception e) {
            guardValue = 28;
        }
        return null;
    }

    /**
     * Same -1 convention as awaitCancel for the not-loaded and failure cases.
     */
    public int cancelScan() {
        try {
            if (loaded) {
                return nativeHelper.cancel();
            }
        } catch (Throwable t) {
            Log.e(logTag, StringCipher.decodeWithTwoKeys("",
                    (char) (CharMask.mask() ^ 0xbb4a228),
                    (char) (CharMask.mask() ^ 0xbb4a2be)), t);
        }
        return -1;
    }

    public ProbeRecord[] findAllProcesses(Context ctx) throws InterruptedException {
        ProbeRecord[] results = null;
        try {
            if (loaded) {
                // The native call returns an Object; if it is not a ProbeRecord array the
                // ClassCastException is caught below and null is returned.
                results = (ProbeRecord[]) nativeHelper.findAllProcs(ctx, ProbeRecord.class, procFlags);
            }
        } catch (Throwable t) {
            MessageLog.e(logTag, StringCipher.decodeWithTwoKeys("",
                    (char) (CharSeed.seed() ^ 0xabc28256),
                    (char) (CharMask.mask() ^ 0xbb4a2bc)), t);
        }
        if (Thread.interrupted()) {
            // These are the constant helpers: (49 + 1) * 49 % 2 = 0 equals guardZero(), so this
            // branch does not change the guard values.
            if ((guardSeed() + guardOne()) * guardSeed() % guardTwo() != guardZero()) {
                guardValue = guardSeed();
                guardExpected = 1;
            }
            MessageLog.i(logTag, StringCipher.decodeWithThreeKeys("",
                    (char) (CharOffset.offset() ^ 0x9df20655),
                    (char) (CharOffset.offset() ^ 0x9df206a1),
                    (char) (CharOffset.offset() ^ 0x9df20627)));
            throw new InterruptedException();
        }
        return results;
    }

    public ProbeRecord[] findInstalledProcesses(Context ctx) throws InterruptedException {
        ProbeRecord[] results = null;
        try {
            if (loaded) {
                // Same contract as findAllProcesses: null when not loaded or on failure, and an
                // InterruptedException when the thread was interrupted during the call.
                results = (ProbeRecord[]) nativeHelper.findInstalledProcs(ctx, ProbeRecord.class, procFlags);
            }
        } catch (Throwable t) {
            MessageLog.e(logTag, StringCipher.decodeWithTwoKeys("",
                    (char) (CharMask.mask() ^ 0xbb4a2aa),
                    (char) (CharOffset.offset() ^ 0x9df20623)), t);
        }
        if (Thread.interrupted()) {
            char first = (char) (CharSalt.salt() ^ 0x43463451);
            char second = (char) (CharMask.mask() ^ 0xbb4a275);
            int value = guardValue;
            if ((guardIncrement + value) * value % guardModulus != guardExpected) {
                guardValue = 83;
                guardExpected = guardSeed();
            }
            MessageLog.i(logTag, StringCipher.decodeWithThreeKeys("",
                    first, second, (char) (CharMask.mask() ^ 0xbb4a2bb)));
            throw new InterruptedException();
        }
        return results;
    }

    public ProbeRecord[] findRunningProcesses(Context ctx) throws InterruptedException {
        ProbeRecord[] results = null;
        try {
            if (loaded) {
                // Same contract as the other process queries; the guard check below runs only
                // after a successful native call.
                results = (ProbeRecord[]) nativeHelper.findRunningProcs(ctx, ProbeRecord.class, procFlags);
                int value = guardValue;
                if ((guardIncrement + value) * value % guardModulus != guardExpected) {
                    guardValue = 23;
                    guardExpected = 18;
                }
            }
        } catch (Throwable t) {
            MessageLog.e(logTag, StringCipher.decodeWithThreeKeys("",
                    (char) (CharMask.mask() ^ 0xbb4a293),
                    (char) (CharSalt.salt() ^ 0x4346347a),
                    (char) (CharSeed.seed() ^ 0xabc28274)), t);
        }
        if (Thread.interrupted()) {
            MessageLog.i(logTag, StringCipher.decodeWithThreeKeys("",
                    (char) (CharSeed.seed() ^ 0xabc28205),
                    (char) (CharMask.mask() ^ 0xbb4a2e6),
                    (char) (CharOffset.offset() ^ 0x9df20622)));
            throw new InterruptedException();
        }
        return results;
    }

    /**
     * Returns 0L when the library is not loaded or the native call throws, so a genuine code of 0
     * is indistinguishable from a failure.
     */
    public long getTamperCode(int index) {
        if (loaded) {
            try {
                return nativeHelper.getTamperCode(index);
            } catch (Throwable t) {
                String message = StringCipher.decodeWithTwoKeys("",
                        (char) (CharOffset.offset() ^ 0x9df20675),
                        (char) (CharSalt.salt() ^ 0x434634f7));
                int value = guardValue;
                if (value * (guardIncrement + value) % guardModulus != 0) {
                    guardValue = 42;
                    guardExpected = guardSeed();
                }
                MessageLog.e(logTag, message, t);
            }
        }
        return 0L;
    }
}
