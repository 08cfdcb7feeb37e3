package com.tortazo.threatmetrix.runtime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Every reflective target here is resolved from encoded class and method names at runtime.
public class ReflectionHelper {
    public static int seedA = 1;
    public static int seedB = 37;
    public static int checkValue = 0;
    public static int modulus = 2;

    public static int getUnitValue() {
        return 1;
    }

    public static int getBaseValue() {
        return 71;
    }

    public static int transformShifted(int i) throws Throwable {
        int i2 = i << 7;
        if ((seedA + seedB) * seedB % modulus != checkValue) {
            seedB = 5;
            Method method = Class.forName(StringDecoder.decodeTriple("",
                    (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634de),
                    (char) (SplitMixRandom.getWarmedValue() ^ 0x9df206cb),
                    (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f3)))
                    .getMethod(StringDecoder.decodeTriple("",
                            (char) (SeedMixer.getSeed() ^ 0xabc282d9),
                            (char) (SeedMixer.getSeed() ^ 0xabc282bb),
                            (char) (XorShiftRandom.nextInt() ^ 0xbb4a2b8)));
            Object result;
            try {
                result = method.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            checkValue = (Integer) result;
        }
        int i3 = i2 ^ 0xf357a541;
        if (seedB * (seedA + seedB) % modulus == 0) {
            return i3;
        }
        seedB = 3;
        checkValue = 1;
        return i3;
    }

    public static int hashBytes(int i, long j) {
        try {
            int i3 = i ^ 0x1e6af4a;
            Method firstMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (XorShiftRandom.nextInt() ^ 0xbb4a2ed),
                    (char) (RotatingLongPool.warmUpAndGet() ^ 0x4346346b),
                    (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f2)))
                    .getMethod(StringDecoder.decodeTriple("",
                            (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20645),
                            (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463447),
                            (char) (XorShiftRandom.nextInt() ^ 0xbb4a2b8)));
            Object firstResult;
            try {
                firstResult = firstMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int sum = (Integer) firstResult + seedA;
            Method secondMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20608),
                    (char) (SplitMixRandom.getWarmedValue() ^ 0x9df2065d),
                    (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f3)))
                    .getMethod(StringDecoder.decodePair("",
                            (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20686),
                            (char) (XorShiftRandom.nextInt() ^ 0xbb4a2bc)));
            Object secondResult;
            try {
                secondResult = secondMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (sum * (Integer) secondResult % modulus != checkValue) {
                checkValue = 72;
            }
            int shiftedMix = i3 << 7 ^ 0x41;
            int lowByte = (int) (0xffL & j) ^ Integer.parseInt(StringDecoder.decodePair("",
                    (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463474),
                    (char) (XorShiftRandom.nextInt() ^ 0xbb4a2bb)), 16);
            int shiftBase = Integer.parseInt(StringDecoder.decodeTriple("",
                    (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20679),
                    (char) (SeedMixer.getSeed() ^ 0xabc282cd),
                    (char) (SeedMixer.getSeed() ^ 0xabc28274)), 16);
            Class<?> targetClass = Class.forName(StringDecoder.decodePair("",
                    (char) (SeedMixer.getSeed() ^ 0xabc282ba),
                    (char) (XorShiftRandom.nextInt() ^ 0xbb4a2b3)));
            String methodName = StringDecoder.decodeTriple("",
                    (char) (SeedMixer.getSeed() ^ 0xabc28231),
                    (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463492),
                    (char) (XorShiftRandom.nextInt() ^ 0xbb4a2be));
            Method thirdMethod = targetClass.getMethod(methodName, int.class);
            Object thirdResult;
            try {
                thirdResult = thirdMethod.invoke(null,
                        lowByte + ((lowByte << (shiftBase - 650)) + lowByte) * ((lowByte << 2) + lowByte));
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int combined = shiftedMix ^ (Integer) thirdResult;
            long j2 = j & 0xfL;
            Method fourthMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (RotatingLongPool.warmUpAndGet() ^ 0x4346348a),
                    (char) (SeedMixer.getSeed() ^ 0xabc28273)))
                    .getMethod(StringDecoder.decodeTriple("",
                            (char) (XorShiftRandom.nextInt() ^ 0xbb4a21a),
                            (char) (XorShiftRandom.nextInt() ^ 0xbb4a2da),
                            (char) (0xbb4a2bb ^ XorShiftRandom.nextInt())));
            Object fourthResult;
            try {
                fourthResult = fourthMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int probe = (Integer) fourthResult;
            if (probe * (seedA + probe) % modulus != 0) {
                Method fifthMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (SeedMixer.getSeed() ^ 0xabc28227),
                        (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20660),
                        (char) (SeedMixer.getSeed() ^ 0xabc28276)))
                        .getMethod(StringDecoder.decodePair("",
                                (char) (SeedMixer.getSeed() ^ 0xabc28213),
                                (char) (XorShiftRandom.nextInt() ^ 0xbb4a2ba)));
                Object fifthResult;
                try {
                    fifthResult = fifthMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkValue = (Integer) fifthResult;
            }
            byte shift = (byte) j2;
            char firstChar = (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463474);
            int offset = Integer.parseInt(StringDecoder.decodeTriple("", firstChar,
                    (char) (SeedMixer.getSeed() ^ 0xabc282d3),
                    (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20626)), 16);
            Method finalMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (SeedMixer.getSeed() ^ 0xabc2829a),
                    (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463433),
                    (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f0)))
                    .getMethod(StringDecoder.decodePair("",
                            (char) (XorShiftRandom.nextInt() ^ 0xbb4a227),
                            (char) (XorShiftRandom.nextInt() ^ 0xbb4a2b8)), int.class);
            Object finalResult;
            try {
                finalResult = finalMethod.invoke(null, combined ^ (offset + 20) << shift);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (Integer) finalResult;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static int mixWithKey(int i, long j) throws Throwable {
        int i2 = i ^ 156 << (byte) (int) (j & 0xfL);
        if ((seedA + seedB) * seedB % modulus != checkValue) {
            Method firstMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634a1),
                    (char) (SeedMixer.getSeed() ^ 0xabc2829d),
                    (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20623)))
                    .getMethod(StringDecoder.decodeTriple("",
                            (char) (XorShiftRandom.nextInt() ^ 0xbb4a2d1),
                            (char) (XorShiftRandom.nextInt() ^ 0xbb4a2b3),
                            (char) (SeedMixer.getSeed() ^ 0xabc28270)));
            Object firstResult;
            try {
                firstResult = firstMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            seedB = (Integer) firstResult;
            Method secondMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463412),
                    (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463491),
                    (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f0)))
                    .getMethod(StringDecoder.decodePair("",
                            (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20602),
                            (char) (SeedMixer.getSeed() ^ 0xabc28278)));
            Object secondResult;
            try {
                secondResult = secondMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            checkValue = (Integer) secondResult;
            int currentSeedB = seedB;
            Method thirdMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (XorShiftRandom.nextInt() ^ 0xbb4a2e3),
                    (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f2)))
                    .getMethod(StringDecoder.decodePair("",
                            (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20699),
                            (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20625)));
            Object thirdResult;
            try {
                thirdResult = thirdMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if ((currentSeedB + (Integer) thirdResult) * seedB % modulus != checkValue) {
                Method fourthMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (SeedMixer.getSeed() ^ 0xabc28287),
                        (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20627)))
                        .getMethod(StringDecoder.decodeTriple("",
                                (char) (XorShiftRandom.nextInt() ^ 0xbb4a2fc),
                                (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463467),
                                (char) (0x9df20627 ^ SplitMixRandom.getWarmedValue())));
                Object fourthResult;
                try {
                    fourthResult = fourthMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                seedB = (Integer) fourthResult;
                checkValue = 59;
            }
        }
        Method finalMethod = Class.forName(StringDecoder.decodeTriple("",
                (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634d8),
                (char) (SeedMixer.getSeed() ^ 0xabc28288),
                (char) (SeedMixer.getSeed() ^ 0xabc28273)))
                .getMethod(StringDecoder.decodePair("",
                        (char) (XorShiftRandom.nextInt() ^ 0xbb4a21b),
                        (char) (XorShiftRandom.nextInt() ^ 0xbb4a2bd)), int.class);
        Object finalResult;
        try {
            finalResult = finalMethod.invoke(null, i2);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        return (Integer) finalResult;
    }

    public static int xorChecksum(int i, long j) {
        try {
            int masked = (int) (j & 0xffL) ^ 0x8fc77;
            int radix = (Integer.parseInt(StringDecoder.decodeTriple("",
                    (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463439),
                    (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634ee),
                    (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20627)), 16) & 0xf) + 1;
            int parsed = Integer.parseInt(StringDecoder.decodePair("",
                    (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634b4),
                    (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20620)), radix);
            int shift = parsed >> 18;
            int scaled = masked << 2;
            Method keyMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (XorShiftRandom.nextInt() ^ 0xbb4a2fa),
                    (char) (SeedMixer.getSeed() ^ 0xabc28220),
                    (char) (XorShiftRandom.nextInt() ^ 0xbb4a2ba)))
                    .getMethod(StringDecoder.decodePair("",
                            (char) (SeedMixer.getSeed() ^ 0xabc2820d),
                            (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20623)), int.class);
            Object keyResult;
            try {
                keyResult = keyMethod.invoke(null,
                        masked * masked + masked + shift * masked * scaled + scaled * (masked << shift));
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int key = (Integer) keyResult;
            int currentSeedB = seedB;
            int currentSeedA = seedA;
            int sum = currentSeedB + currentSeedA;
            if ((currentSeedA + currentSeedB) * currentSeedB % modulus != checkValue) {
                Method firstMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (XorShiftRandom.nextInt() ^ 0xbb4a2dc),
                        (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20614),
                        (char) (SeedMixer.getSeed() ^ 0xabc28271)))
                        .getMethod(StringDecoder.decodePair("",
                                (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463421),
                                (char) (SeedMixer.getSeed() ^ 0xabc28276)));
                Object firstResult;
                try {
                    firstResult = firstMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                seedB = (Integer) firstResult;
                Method secondMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (SeedMixer.getSeed() ^ 0xabc28251),
                        (char) (SplitMixRandom.getWarmedValue() ^ 0x9df2069e),
                        (char) (XorShiftRandom.nextInt() ^ 0xbb4a2be)))
                        .getMethod(StringDecoder.decodePair("",
                                (char) (XorShiftRandom.nextInt() ^ 0xbb4a21c),
                                (char) (XorShiftRandom.nextInt() ^ 0xbb4a2b8)));
                Object secondResult;
                try {
                    secondResult = secondMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkValue = (Integer) secondResult;
            }
            int product = sum * currentSeedB;
            if (product % modulus != checkValue) {
                seedB = 21;
                Method thirdMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (RotatingLongPool.warmUpAndGet() ^ 0x4346348e),
                        (char) (SeedMixer.getSeed() ^ 0xabc28274)))
                        .getMethod(StringDecoder.decodePair("",
                                (char) (SplitMixRandom.getWarmedValue() ^ 0x9df206eb),
                                (char) (SeedMixer.getSeed() ^ 0xabc28271)));
                Object thirdResult;
                try {
                    thirdResult = thirdMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkValue = (Integer) thirdResult;
            }
            return i ^ key;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Optional platform classes that DisplayInfo, StatFsReader and FirebaseTokenProvider reach by name.
    public interface NamedClass {
        String className();
    }

    public enum KnownClass implements NamedClass {
        FIREBASE_INSTANCE_ID("com.google.firebase.iid.FirebaseInstanceId");
        private final String name;
        KnownClass(String name) { this.name = name; }
        public String className() { return name; }
    }

    public enum ServiceClass implements NamedClass {
        WINDOW_MANAGER("android.view.WindowManager");
        private final String name;
        ServiceClass(String name) { this.name = name; }
        public String className() { return name; }
    }

    public enum ClassNames implements NamedClass {
        STAT_FS("android.os.StatFs");
        private final String name;
        ClassNames(String name) { this.name = name; }
        public String className() { return name; }
    }

    /** The named class, or null when it is not on the device. */
    public static Class<?> findClass(NamedClass named) {
        try {
            return Class.forName(named.className());
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    public static Class<?> loadClass(NamedClass named) {
        return findClass(named);
    }

    /** The public method, or null when the class or the method is missing. */
    public static Method findMethod(Class<?> cls, String name, Class<?>... parameterTypes) {
        if (cls == null) {
            return null;
        }
        try {
            return cls.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException | SecurityException e) {
            return null;
        }
    }

    /** The method's result, or null when it cannot be called or throws. */
    public static Object invokeMethod(Object target, Method method, Object... args) {
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | NullPointerException e) {
            return null;
        }
    }

    /** A new instance through the matching constructor, or null when that fails. */
    public static Object newInstance(Class<?> cls, Class<?>[] parameterTypes, Object[] args) {
        try {
            return cls.getConstructor(parameterTypes).newInstance(args);
        } catch (ReflectiveOperationException | IllegalArgumentException | SecurityException e) {
            return null;
        }
    }
}
