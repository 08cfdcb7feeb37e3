/*
 * Holds a set of authentication steps that write their results into caller-supplied collections
 * instead of returning them. Each step method returns null and is declared with one of the empty
 * marker interfaces as its return type. buildMethodMap scans the declared methods and keys each
 * step by a decoded string chosen from that return type, and it also stores the instance itself,
 * so a caller can find and invoke steps through the map. The steps draw on NativeAuthBridge,
 * StrongAuthHelper, FlaggedValues and ErrorReporter, and applyConfig copies recognised settings
 * into the static fields of FlagState.
 */
package com.tortazo.threatmetrix.rl;

import com.tortazo.threatmetrix.runtime.*;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PrivateKey;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AuthFlow {
    private static final String firstKeyName;
    public static int guardCounter;
    public static final String fifthKeyName;
    private static final String fourthKeyName;
    private static final String secondKeyName;
    private static final String thirdKeyName;
    public static int guardCheck;
    public static int one;
    public static int two;

    /**
     * Empty marker interfaces. They carry no methods and serve only as return types, which is how
     * buildMethodMap tells the step methods apart.
     */
    public interface LongStep {
    }

    public interface AuthParamStep {
    }

    public interface AuthResultStep {
    }

    public interface ContextAuthStep {
    }

    public interface DefaultNameStep {
    }

    public interface InitStep {
    }

    public interface MapStep {
    }

    public interface MethodMapStep {
    }

    public interface SetStep {
    }

    public interface StringListStep {
    }

    static {
        AuthFlow.guardCounter = 40;
        one = 1;
        two = 2;
        // The key names are decoded once, at class initialisation, from chars that the seed
        // sources produce, so they depend on those sources being ready before this class loads.
        firstKeyName = StringDecoder.decodeWithTwoKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529aec4), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb96));
        secondKeyName = StringDecoder.decodeWithTwoKeys("", (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb45), (char) (SeedGenerator.getSeed() ^ 0x5529ae85));
        thirdKeyName = StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529ae21), (char) (SeedGenerator.getSeed() ^ 0x5529aec0), (char) (XorShiftSource.getSeed() ^ 0x42642355));
        char seed = (char) (XorShiftSource.getSeed() ^ 0x42642365);
        int cachedRandom = SeededRandomSource.getCachedRandom() ^ 0x695bcbb6;
        if (guardCounter * (one + guardCounter) % two != guardCheck) {
            guardCounter = 54;
            guardCheck = eightyTwo();
        }
        fourthKeyName = StringDecoder.decodeWithThreeKeys("", seed, (char) cachedRandom, (char) (XorShiftSource.getSeed() ^ 0x42642355));
        fifthKeyName = StringDecoder.decodeWithThreeKeys("", (char) (XorShiftSource.getSeed() ^ 0x42642398), (char) (RandomSource.nextInt() ^ 0x5a3ae81a), (char) (XorShiftSource.getSeed() ^ 0x42642355));
    }

    public static int eightyTwo() {
        return 82;
    }

    public static int one() {
        return 1;
    }

    public static int two() {
        return 2;
    }

    /**
     * A null map is ignored. For each of four decoded keys that is present, the value is cast, to
     * Integer for the first key and Boolean for the rest, and stored in FlagState. A value of
     * another type throws ClassCastException, and flags already set stay set.
     */
    private void applyConfig(Map<String, Object> map) {
        if (map != null) {
            char nextInt = (char) (RandomSource.nextInt() ^ 0x5a3ae862);
            char seed = (char) (XorShiftSource.getSeed() ^ 0x42642352);
            if (guardCounter * (one + guardCounter) % two != guardCheck) {
                guardCounter = 11;
                guardCheck = 26;
            }
            // Presence is tested with one decoded key, and the value is then fetched with a
            // separately decoded key.
            if (map.containsKey(StringDecoder.decodeWithTwoKeys("", nextInt, seed))) {
                FlagState.flagCount = (Integer) map.get(StringDecoder.decodeWithThreeKeys("", (char) (RandomSource.nextInt() ^ 0x5a3ae850), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcbbe), (char) (SeedGenerator.getSeed() ^ 0x5529ae81)));
            }
            if (map.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529ae22), (char) (RandomSource.nextInt() ^ 0x5a3ae899)))) {
                FlagState.flagTwo = (Boolean) map.get(StringDecoder.decodeWithTwoKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529ae15), (char) (RandomSource.nextInt() ^ 0x5a3ae89e)));
            }
            if (map.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (RandomSource.nextInt() ^ 0x5a3ae8b4), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9e)))) {
                FlagState.flagThree = (Boolean) map.get(StringDecoder.decodeWithTwoKeys("", (char) (XorShiftSource.getSeed() ^ 0x4264235c), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb98)));
            }
            if (map.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb58), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcbbc), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9d)))) {
                FlagState.flagOne = (Boolean) map.get(StringDecoder.decodeWithTwoKeys("", (char) (RandomSource.nextInt() ^ 0x5a3ae84c), (char) (XorShiftSource.getSeed() ^ 0x42642351)));
            }
        }
    }

    /**
     * Appends one decoded constant to the caller's list. The null return only matters for its
     * declared type, which buildMethodMap uses to file this step.
     */
    public DefaultNameStep addDefaultName(List<String> list) {
        list.add(StringDecoder.decodeWithTwoKeys("", (char) (XorShiftSource.getSeed() ^ 0x42642378), (char) (RandomSource.nextInt() ^ 0x5a3ae89d)));
        int i = guardCounter;
        if ((one + i) * i % two != guardCheck) {
            guardCounter = 58;
            guardCheck = eightyTwo();
        }
        return null;
    }

    /**
     * Runs three things in order: a public no-argument method found by reflection on a class named
     * by a decoded string, a native library-file check for the context, and the config flags. It
     * then appends one decoded string to the list. Any failure in an earlier step stops the later
     * ones.
     */
    public MethodMapStep loadAndRegister(Context context, Map<String, Object> map, List<String> list) throws Throwable {
        Method declaredMethod = Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529ae33), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb2c), (char) (XorShiftSource.getSeed() ^ 0x42642353))).getMethod(StringDecoder.decodeWithThreeKeys("", (char) (XorShiftSource.getSeed() ^ 0x426423ca), (char) (RandomSource.nextInt() ^ 0x5a3ae88d), (char) (SeedGenerator.getSeed() ^ 0x5529ae86)), new Class[0]);
        try {
            // The null receiver requires the looked-up method to be static. Unwrapping
            // InvocationTargetException rethrows the method's own exception rather than the
            // reflection wrapper.
            declaredMethod.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        NativeAuthBridge.getInstance().checkLibraryFiles(context, StringDecoder.decodeWithThreeKeys("", (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb8f), (char) (SeedGenerator.getSeed() ^ 0x5529ae49), (char) (RandomSource.nextInt() ^ 0x5a3ae89d)));
        // If any config value has the wrong type, the ClassCastException propagates and the list
        // is left without its entry.
        applyConfig(map);
        char cachedRandom = (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb8d);
        int cachedRandom2 = SeededRandomSource.getCachedRandom() ^ 0x695bcbb7;
        if (guardCounter * (one + guardCounter) % two != 0) {
            guardCounter = 43;
            guardCheck = 15;
        }
        list.add(StringDecoder.decodeWithThreeKeys("", cachedRandom, (char) cachedRandom2, (char) (RandomSource.nextInt() ^ 0x5a3ae89e)));
        return null;
    }

    // Keys each declared handler method by the marker interface it returns.
    public Map<String, Object> buildMethodMap() {
        HashMap hashMap = new HashMap();
        // The instance is stored alongside the methods so that whoever reads the map also has a
        // receiver on which to invoke them.
        hashMap.put(StringDecoder.decodeWithTwoKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529ae11), (char) (XorShiftSource.getSeed() ^ 0x42642353)), this);
        // getDeclaredMethods lists every method declared here, private ones included, but no
        // inherited ones, and in no guaranteed order. If two methods share a marker type, the
        // later put overwrites the earlier one.
        for (Method method : getClass().getDeclaredMethods()) {
            String str;
            // isAssignableFrom is true when the return type is the marker itself or a supertype of
            // it. A method returning Object would therefore match this first branch, but
            // buildMethodMap (Map), applyConfig (void) and eightyTwo (int) match none of them and
            // fall through to continue.
            if (method.getReturnType().isAssignableFrom(DefaultNameStep.class)) {
                char nextInt = (char) (RandomSource.nextInt() ^ 0x5a3ae82d);
                char cachedRandom = (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb33);
                char seed = (char) (SeedGenerator.getSeed() ^ 0x5529ae80);
                str = StringDecoder.decodeWithThreeKeys("", nextInt, cachedRandom, seed);
            } else if (method.getReturnType().isAssignableFrom(MethodMapStep.class)) {
                str = StringDecoder.decodeWithThreeKeys("", (char) (RandomSource.nextInt() ^ 0x5a3ae8bf), (char) (RandomSource.nextInt() ^ 0x5a3ae833), (char) (0x695bcb9b ^ SeededRandomSource.getCachedRandom()));
            } else if (method.getReturnType().isAssignableFrom(AuthResultStep.class)) {
                // This branch puts the method directly and skips the shared put at the end of the
                // loop.
                hashMap.put(StringDecoder.decodeWithTwoKeys("", (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcbe5), (char) (RandomSource.nextInt() ^ 0x5a3ae898)), method);
                int i = guardCounter;
                if ((one + i) * i % two() != guardCheck) {
                    guardCounter = 2;
                    guardCheck = 12;
                }
                continue;
            } else if (method.getReturnType().isAssignableFrom(AuthParamStep.class)) {
                str = StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529ae25), (char) (XorShiftSource.getSeed() ^ 0x426423f9), (char) (XorShiftSource.getSeed() ^ 0x42642350));
            } else if (method.getReturnType().isAssignableFrom(ContextAuthStep.class)) {
                char seed2 = (char) (SeedGenerator.getSeed() ^ 0x5529ae52);
                char cachedRandom2 = (char) (0x695bcb9b ^ SeededRandomSource.getCachedRandom());
                str = StringDecoder.decodeWithTwoKeys("", seed2, cachedRandom2);
            } else if (method.getReturnType().isAssignableFrom(MapStep.class)) {
                str = StringDecoder.decodeWithTwoKeys("", (char) (XorShiftSource.getSeed() ^ 0x426423db), (char) (XorShiftSource.getSeed() ^ 0x42642351));
            } else if (method.getReturnType().isAssignableFrom(SetStep.class)) {
                str = StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529aeba), (char) (0x5a3ae8bb ^ RandomSource.nextInt()), (char) (XorShiftSource.getSeed() ^ 0x42642355));
            } else if (method.getReturnType().isAssignableFrom(StringListStep.class)) {
                str = StringDecoder.decodeWithTwoKeys("", (char) (RandomSource.nextInt() ^ 0x5a3ae8c5), (char) (RandomSource.nextInt() ^ 0x5a3ae89f));
            } else if (method.getReturnType().isAssignableFrom(InitStep.class)) {
                str = StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529ae8d), (char) (SeedGenerator.getSeed() ^ 0x5529ae60), (char) (SeedGenerator.getSeed() ^ 0x5529ae84));
            } else if (method.getReturnType().isAssignableFrom(LongStep.class)) {
                str = StringDecoder.decodeWithTwoKeys("", (char) (RandomSource.nextInt() ^ 0x5a3ae8bb), (char) (XorShiftSource.getSeed() ^ 0x42642352));
            } else {
                continue;
            }
            hashMap.put(str, method);
        }
        return hashMap;
    }

    /**
     * Passes every argument straight to StrongAuthHelper.authenticate and appends its single
     * result to the list. The catch blocks rethrow the same exception unchanged.
     */
    public ContextAuthStep runStrongAuth(Context context, TMXStrongAuth.AuthMethod authMethod, String str, String str2, String str3, byte[] bArr, TMXStrongAuth.StrongAuthCallback strongAuthCallback, boolean z, PrivateKey privateKey, long j, List<TMXStrongAuth.AuthParamResult> list) {
        try {
            TMXStrongAuth.AuthParamResult authenticate = StrongAuthHelper.authenticate(context, authMethod, str, str2, str3, bArr, strongAuthCallback, z, privateKey, j);
            try {
                list.add(authenticate);
                return null;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e2) {
            throw e2;
        }
    }

    public InitStep resetState() {
        // Cancels any pending native request through the shared bridge instance.
        NativeAuthBridge.getInstance().cancelRequest();
        guardCounter = eightyTwo();
        return null;
    }

    public MapStep collectConfig(String str, String str2, Context context, Map<String, String> map) {
        try {
            // When the attestation returns null, the caller's map is left untouched. Otherwise
            // putAll overwrites any existing entries that share a key.
            Map<String, String> attestToMap = NativeAuthBridge.getInstance().attestToMap(str, str2, context);
            if (attestToMap != null) {
                try {
                    map.putAll(attestToMap);
                    int i = guardCounter;
                    if (i * (one + i) % two != 0) {
                        guardCounter = 2;
                        guardCheck = 1;
                    }
                } catch (Exception e) {
                    throw e;
                }
            }
            return null;
        } catch (Exception e2) {
            throw e2;
        }
    }

    public LongStep addLongValue(int i, List<Long> list) {
        int i2 = guardCounter;
        if ((one + i2) * i2 % two != guardCheck) {
            guardCounter = 32;
            guardCheck = eightyTwo();
        }
        try {
            // The int selector goes to FlaggedValues, and its Long result is appended.
            list.add(FlaggedValues.getFlaggedValue(i));
            return null;
        } catch (Exception e) {
            throw e;
        }
    }

    public AuthParamStep addAuthParam(String str, List<TMXStrongAuth.AuthParamResult> list) {
        // Deregisters by the given string and appends whatever result comes back, so the list can
        // receive one entry per call.
        TMXStrongAuth.AuthParamResult deregister = StrongAuthHelper.deregister(str);
        int i = guardCounter;
        if (i * (one() + i) % two != 0) {
            guardCounter = 35;
            guardCheck = 39;
        }
        list.add(deregister);
        return null;
    }

    public AuthResultStep addAuthResult(Context context, String str, String str2, String str3, byte[] bArr, TMXStrongAuth.StrongAuthCallback strongAuthCallback, List<TMXStrongAuth.AuthParamResult> list) {
        int i = guardCounter;
        if (i * (one + i) % two() != 0) {
            guardCounter = 12;
            guardCheck = 85;
        }
        // Appends the registration result, which lets one list collect register, deregister and
        // authenticate results in the order they were called.
        list.add(StrongAuthHelper.register(context, str, str2, str3, bArr, strongAuthCallback));
        return null;
    }

    public SetStep addErrorNames(Set<String> set) {
        // getReportedErrors returns a fresh copy, so the caller's set can be changed without
        // touching ErrorReporter's shared state. Duplicates already in the set collapse.
        set.addAll(ErrorReporter.getReportedErrors());
        int i = guardCounter;
        if (i * (one() + i) % two != 0) {
            guardCounter = eightyTwo();
            guardCheck = 46;
        }
        return null;
    }

    public StringListStep addHostName(List<String> list) {
        String str;
        // The string appended depends only on whether the native library has been loaded, so the
        // list reveals which of the two states was seen.
        if (NativeAuthBridge.getInstance().libraryLoaded) {
            str = StringDecoder.decodeWithTwoKeys("", (char) (XorShiftSource.getSeed() ^ 0x42642343), (char) (RandomSource.nextInt() ^ 0x5a3ae899));
        } else {
            char seed = (char) (XorShiftSource.getSeed() ^ 0x426423ff);
            char seed2 = (char) (XorShiftSource.getSeed() ^ 0x42642376);
            int seed3 = SeedGenerator.getSeed();
            int eightyTwo = eightyTwo();
            if (eightyTwo * (one + eightyTwo) % two != 0) {
                guardCounter = 56;
                guardCheck = eightyTwo();
            }
            str = StringDecoder.decodeWithThreeKeys("", seed, seed2, (char) (seed3 ^ 0x5529ae82));
        }
        list.add(str);
        return null;
    }
}
