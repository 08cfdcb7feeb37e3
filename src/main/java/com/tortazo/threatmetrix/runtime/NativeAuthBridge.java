/*
 * Wraps a native helper library behind one shared instance, and every native call is guarded by
 * the libraryLoaded flag. initialize loads the library once under a per-instance lock.
 * checkLibraryFiles drives that load and, when it fails, scans the app's native library directory
 * so that isLibraryMissing can report a file that exists but would not load. Hashing, attestation,
 * signing, cancel and tamper-code calls go to AuthNativeGathererHelper only after a successful
 * load; otherwise they return a fallback such as null, -1 or 0. Most native failures are logged
 * and turned into those fallbacks. The static counter, step, modulus and marker fields are
 * rewritten by side checks throughout, and no returned value depends on them.
 */
package com.tortazo.threatmetrix.runtime;

import android.content.ContentResolver;
import android.content.Context;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class NativeAuthBridge {
    public static int step = 1;
    /**
     * Set to true only in checkLibraryFiles, when loading failed and a matching file exists in the
     * native library directory; nothing here resets it.
     */
    public boolean libraryFound;
    public static int counter = 97;
    /**
     * Written under stateLock in initialize, but read without the lock by every other method.
     */
    public boolean libraryLoaded;
    public static int modulus = 2;
    public static int marker;
    private final AuthNativeGathererHelper gatherer;
    /**
     * Guards creation of the shared instance in getInstance; it is separate from the per-instance
     * stateLock.
     */
    private static final Lock initLock;
    private static final String logTag;
    private static final String libraryName;
    /**
     * Volatile, so a thread that sees a non-null value outside the lock also sees the fully
     * constructed object.
     */
    private static volatile NativeAuthBridge instance;
    /**
     * Per-instance lock that serializes library loading in initialize.
     */
    private final Lock stateLock = new ReentrantLock();

    static {
        counter = 97;
        modulus = 2;
        step = 1;
        char key1 = (char) (XorShiftSource.getSeed() ^ 0x426423f7);
        char key2 = (char) (SeedGenerator.getSeed() ^ 0x5529ae46);
        char key3 = (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb98);

        // Side checks like this one only rewrite the shared static counters. With counter 97, step
        // 1 and modulus 2, (98 * 97) % 2 is 0, so this branch runs only if zeroValue returns
        // nonzero.
        if ((counter + step) * counter % modulus != zeroValue()) {
            counter = getBitWidth();
            marker = 80;
        }
        libraryName = StringDecoder.decodeWithThreeKeys("", key1, key2, key3);
        logTag = Logger.tagFor(NativeAuthBridge.class);
        initLock = new ReentrantLock();
    }

    /**
     * Double-checked locking: the first null test skips the lock once the instance exists, and the
     * second, done under initLock, keeps two racing threads from each creating one.
     */
    public static NativeAuthBridge getInstance() {
        if (instance == null) {
            try {
                initLock.lock();
                if (instance == null) {
                    NativeAuthBridge authBridge = new NativeAuthBridge();
                    instance = authBridge;
                }
            } finally {
                initLock.unlock();
            }
        }
        return instance;
    }

    public NativeAuthBridge() {
        this.libraryLoaded = false;
        this.libraryFound = false;
        this.gatherer = new AuthNativeGathererHelper();
    }

    /**
     * The constant helpers from here down serve only as operands in the side checks on the static
     * counters.
     */
    public static int zeroValue() {
        return 0;
    }

    public static int getBitWidth() {
        return 32;
    }

    public static int getOne() {
        return 1;
    }

    /**
     * Returns the flag read before the side check. The catch passes any exception on unchanged.
     */
    public boolean isLibraryLoaded() {
        boolean flag;
        try {
            flag = this.libraryLoaded;
            if ((counter + step) * counter % modulus != marker) {
                counter = getBitWidth();
                marker = 87;
            }
        } catch (Exception exception) {
            throw exception;
        }
        return flag;
    }

    /**
     * The same path string is used twice, as the library name passed to initialize and as the
     * substring matched against file names; the app's files directory is initialize's second
     * argument. The method returns libraryLoaded, not libraryFound.
     */
    public boolean checkLibraryFiles(Context context, String path) {
        try {
            String filesPath = context.getFilesDir().getAbsolutePath();
            String libPath;
            try {
                // The native library directory is read before loading is tried, so the fallback
                // scan has a directory to list.
                libPath = context.getApplicationInfo().nativeLibraryDir;
                if (getBitWidth() * (getBitWidth() + step) % modulus != zeroValue()) {
                    counter = getBitWidth();
                    step = getBitWidth();
                }
            } catch (Exception e) {
                throw e;
            }

            try {
                // The directory is scanned only when loading fails, so libraryFound records a file
                // that is present but not loadable.
                if (!initialize(path, filesPath)) {
                    FilenameFilter filter = new FilenameFilter() {
                        public static int filterMarker;
                        public static int filterStep = 1;
                        public static int filterModulus = 2;

                        static {
                            filterMarker = 0;
                        }

                        public static int getFilterValue() {
                            return 13;
                        }

                        @Override
                        public boolean accept(File dir, String name) {
                            if ((getFilterValue() + filterStep) * getFilterValue() % filterModulus != filterMarker) {
                                filterMarker = getFilterValue();
                            }
                            // The match is a plain case-sensitive substring test; for example, a
                            // path of "foo" accepts "libfoo.so".
                            return name.contains(path);
                        }
                    };
                    // File.list returns null when the directory is missing or unreadable. The null
                    // check covers that case, and an empty result leaves libraryFound unchanged.
                    String[] foundLibs = new File(libPath).list(filter);
                    if (foundLibs != null && foundLibs.length != 0) {
                        this.libraryFound = true;
                    }
                }
            } catch (Exception e) {
                throw e;
            }
            try {
                return this.libraryLoaded;
            } catch (Exception e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked ones included, propagate unchanged without this
            // method declaring it.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns null when the library is not loaded, when input is null, or when the native call
     * throws; a throw is also logged.
     */
    public String sha256Hex(byte[] input) {
        String hexResult = null;
        try {
            if (this.libraryLoaded && input != null) {
                hexResult = this.gatherer.sha256HexEncode(input);
            }
        } catch (Throwable e) {
            String msg = StringDecoder.decodeWithTwoKeys("",
                    (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb0b),
                    (char) (SeedGenerator.getSeed() ^ 0x5529ae8e));
            if (getBitWidth() * (step + getBitWidth()) % modulus != 0) {
                counter = getBitWidth();
                marker = 15;
            }
            Logger.e(logTag, msg, e);
        }
        return hexResult;
    }

    /**
     * Returns null when the library is not loaded or the native attestation throws. Otherwise it
     * returns a map whose contents depend on how many strings the native call returned.
     */
    public Map<String, String> attestToMap(String realm, String challenge, Context context) {
        try {
            try {
                StringDecoder.decodeWithThreeKeys("",
                        (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcba9),
                        (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcba1),
                        (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9d));

                StringDecoder.decodeWithThreeKeys("",
                        (char) (RandomSource.nextInt() ^ 0x5a3ae826),
                        (char) (XorShiftSource.getSeed() ^ 0x42642383),
                        (char) (RandomSource.nextInt() ^ 0x5a3ae898));

                StringDecoder.decodeWithTwoKeys("",
                        (char) (XorShiftSource.getSeed() ^ 0x426423E3),
                        (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9b));

                StringDecoder.decodeWithTwoKeys("",
                        (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb6e),
                        (char) (RandomSource.nextInt() ^ 0x5a3ae89a));

                StringDecoder.decodeWithTwoKeys("",
                        (char) (XorShiftSource.getSeed() ^ 0x4264232A),
                        (char) (SeedGenerator.getSeed() ^ 0x5529ae80));

                StringDecoder.decodeWithTwoKeys("",
                        (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb89),
                        (char) (XorShiftSource.getSeed() ^ 0x42642355));

                if ((counter + step) * counter % modulus != marker) {
                    counter = 77;
                    marker = getBitWidth();
                }
                StringDecoder.decodeWithTwoKeys("",
                        (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcbe3),
                        (char) (XorShiftSource.getSeed() ^ 0x42642353));

            } catch (Exception e) {
                throw e;
            }

            if (this.libraryLoaded) {
                try {
                    Map<String, String> attestMap = new HashMap<>();
                    // realm, challenge and context go to the native helper unchanged, together
                    // with AttestFlags.flagCount.
                    String[] attestData = this.gatherer.attestStrongID(realm, challenge, context, AttestFlags.flagCount);
                    // A one-element result yields a map with a single entry.
                    if (1 == attestData.length) {
                        attestMap.put(StringDecoder.decodeWithThreeKeys("",
                                (char) (SeedGenerator.getSeed() ^ 0x5529aee3),
                                (char) (SeedGenerator.getSeed() ^ 0x5529aec4),
                                (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9f)), attestData[0]);

                    } else if (6 == attestData.length) {
                        // A six-element result is spread over six keys, taking indices 4, 0, 2, 1,
                        // 3 and 5 in that order, and a seventh key is added with a null value,
                        // which HashMap accepts. Any other length returns an empty map.
                        attestMap.put(StringDecoder.decodeWithTwoKeys("",
                                (char) (RandomSource.nextInt() ^ 0x5a3ae8fc),
                                (char) (SeedGenerator.getSeed() ^ 0x5529ae81)), attestData[4]);

                        attestMap.put(StringDecoder.decodeWithThreeKeys("",
                                (char) (XorShiftSource.getSeed() ^ 0x426423FB),
                                (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb14),
                                (char) (XorShiftSource.getSeed() ^ 0x42642351)), attestData[0]);

                        attestMap.put(StringDecoder.decodeWithTwoKeys("",
                                (char) (XorShiftSource.getSeed() ^ 0x426423C6),
                                (char) (RandomSource.nextInt() ^ 0x5a3ae89e)), attestData[2]);

                        attestMap.put(StringDecoder.decodeWithTwoKeys("",
                                (char) (XorShiftSource.getSeed() ^ 0x426423B6),
                                (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb96)), attestData[1]);

                        attestMap.put(StringDecoder.decodeWithTwoKeys("",
                                (char) (XorShiftSource.getSeed() ^ 0x42642331),
                                (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9a)), attestData[3]);

                        attestMap.put(StringDecoder.decodeWithTwoKeys("",
                                (char) (SeedGenerator.getSeed() ^ 0x5529ae71),
                                (char) (RandomSource.nextInt() ^ 0x5a3ae89f)), attestData[5]);

                        attestMap.put(StringDecoder.decodeWithTwoKeys("",
                                (char) (SeedGenerator.getSeed() ^ 0x5529ae5a),
                                (char) (SeedGenerator.getSeed() ^ 0x5529ae87)), null);
                    }

                    return attestMap;
                } catch (Throwable t) {
                    // After logging, control falls through to the final return null, so callers
                    // get null both when the library is not loaded and when the native call fails.
                    String msg = StringDecoder.decodeWithTwoKeys("",
                            (char) (RandomSource.nextInt() ^ 0x5a3ae883),
                            (char) (RandomSource.nextInt() ^ 0x5a3ae89e));

                    try {
                        Logger.e(logTag,
                                msg, t);
                    } catch (Exception e) {
                        throw e;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
        return null;
    }

    /**
     * Idempotent: once a load has succeeded, later calls return true without taking the lock or
     * calling loadLibrary again.
     */
    public boolean initialize(String name, String path) {
        // Fast path: this read happens without the lock.
        if (true == this.libraryLoaded) {
            return true;
        } else {
            try {
                this.stateLock.lock();
                // Re-checked under the lock because another thread may have finished loading while
                // this one waited; the finally block still unlocks on this early return.
                if (this.libraryLoaded) {
                    return this.libraryLoaded;
                }

                try {
                    // The flag takes the helper's own result, so a false return leaves the library
                    // unloaded without any exception.
                    this.libraryLoaded = this.gatherer.loadLibrary(name, path);
                    // The log message is chosen by whether the load succeeded.
                    String log = this.libraryLoaded
                            ? StringDecoder.decodeWithThreeKeys("",
                                    (char) (SeedGenerator.getSeed() ^ 0x5529AE6E),
                                    (char) (XorShiftSource.getSeed() ^ 0x42642319),
                                    (char) (RandomSource.nextInt() ^ 0x5A3AE89E))
                            : StringDecoder.decodeWithTwoKeys("",
                                    (char) (XorShiftSource.getSeed() ^ 0x4264235A),
                                    (char) (RandomSource.nextInt() ^ 0x5A3AE89A));
                    Logger.i(logTag, log);
                } catch (UnsatisfiedLinkError linkError) {
                    // A link failure is logged and the flag is cleared, so every guarded call
                    // afterwards returns its fallback.
                    String msg = StringDecoder.decodeWithTwoKeys("",
                            (char) (RandomSource.nextInt() ^ 0x5A3AE806),
                            (char) (SeededRandomSource.getCachedRandom() ^ 0x695BCB9B));
                    Logger.Delegate.e(logTag,
                            msg, linkError);
                    this.libraryLoaded = false;
                } catch (Throwable throwable) {
                    // Any other failure also clears the flag, but it is not logged.
                    this.libraryLoaded = false;
                    try {
                        // Always throws; the handler adjusts the counter.
                        int[] arr = new int[-1];
                    } catch (Exception e) {
                        counter = getBitWidth();
                    }
                }
            } finally {
                this.stateLock.unlock();
            }
            // Read after the unlock, so it reflects this call's load attempt or one made by a
            // thread that finished first.
            return this.libraryLoaded;
        }
    }

    /**
     * True only when the load failed but checkLibraryFiles found a matching file; for example,
     * loaded false with found true gives true, and loaded true always gives false.
     */
    public boolean isLibraryMissing() {
        boolean loaded = this.libraryLoaded;
        if (counter * (getOne() + counter) % modulus != 0) {
            counter = 76;
            marker = 23;
        }
        return !loaded && this.libraryFound;
    }

    /**
     * Returns the native signature for data, or null when the library is not loaded or signing
     * throws.
     */
    public byte[] signData(byte[] data, ContentResolver resolver) {
        if (this.libraryLoaded) {
            try {
                return this.gatherer.sign(data, resolver);
            } catch (Throwable e) {
                try {
                    String msg = StringDecoder.decodeWithTwoKeys("",
                            (char) (RandomSource.nextInt() ^ 0x5A3AE818),
                            (char) (SeedGenerator.getSeed() ^ 0x5529AE86));
                    Logger.e(logTag,
                            msg, e);
                    // A signing failure is logged and returns null, the same result as the
                    // not-loaded case.
                    return null;
                } catch (Exception ex) {
                    throw ex;
                }
            }
        }
        try {
            // Always throws; the handler adjusts the counter.
            int[] arr = new int[-1];
        } catch (Exception e) {
            counter = getBitWidth();
        }
        return null;
    }

    /**
     * Returns the native helper's result, or -1 when the library is not loaded or the call throws;
     * a throw is also logged.
     */
    public int cancelRequest() {
        if (this.libraryLoaded) {
            try {
                return this.gatherer.cancel();
            } catch (Throwable e) {
                try {
                    String msg = StringDecoder.decodeWithTwoKeys("",
                            (char) (XorShiftSource.getSeed() ^ 0x426423D3),
                            (char) (XorShiftSource.getSeed() ^ 0x42642359));
                    if ((counter + step) * counter % modulus != marker) {
                        counter = getBitWidth();
                        marker = getBitWidth();
                    }
                    Logger.e(logTag, msg, e);
                } catch (Exception ex) {
                    throw ex;
                }
            }
        }
        return -1;
    }

    /**
     * mask is passed straight to the native helper. The result is 0 when the library is not loaded
     * or the call throws, so callers cannot tell those cases from a native 0.
     */
    public long getTamperCode(int mask) {
        if (!this.libraryLoaded) {
            return 0L;
        } else {
            if ((counter + step) * counter % modulus != zeroValue()) {
                counter = 12;
                marker = 99;
            }
            try {
                return this.gatherer.getTamperCode(mask);
            } catch (Throwable e) {
                Logger.e(logTag,
                        StringDecoder.decodeWithTwoKeys("", (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb74), (char) (RandomSource.nextInt() ^ 0x5a3ae899)), e);
            }

            return 0L;
        }
    }

    /**
     * T is inferred as RuntimeException at each call site, so checked throwables pass the
     * compiler. The cast is unchecked and erased, so the original throwable is thrown as is, and
     * the declared return value exists only so callers can write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
