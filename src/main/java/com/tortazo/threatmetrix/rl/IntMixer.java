package com.tortazo.threatmetrix.rl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class IntMixer {
    public static int counterA = 1;
    public static int stateValue = 71;
    public static int checkValue;
    public static int modulus = 2;

    public static int computeChecksum(int value, long seed) throws Throwable {
        byte shift = (byte) (seed & 0xf);
        int state = stateValue;
        int counter = counterA;
        int mod = modulus;
        int product = state * (counter + state) % mod;
        int expected = checkValue;
        if (state * (counter + state) % mod != 0) {
            Method stateGetter = Class.forName(
                    StringDecoder.decodeWithTwoKeys("",
                            (char) (SeedGenerator.getSeed() ^ 0x5529aebd), (char) (SeedGenerator.getSeed() ^ 0x5529ae8e))
            ).getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (XorShiftSource.getSeed() ^ 0x4264233c), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb3e), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9e))
            );
            try {
                stateValue = (int) stateGetter.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Method checkGetter = Class.forName(
                    StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529ae8e), (char) (RandomSource.nextInt() ^ 0x5a3ae8bd), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9e))
            ).getMethod(
                    StringDecoder.decodeWithThreeKeys("", (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb0a), (char) (XorShiftSource.getSeed() ^ 0x4264234d), (char) (SeedGenerator.getSeed() ^ 0x5529ae81))
            );
            try {
                checkValue = (int) checkGetter.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        if (product != expected) {
            stateValue = 46;
            Method checkGetter = Class.forName(
                    StringDecoder.decodeWithThreeKeys("", (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb74), (char) (RandomSource.nextInt() ^ 0x5a3ae846), (char) (SeedGenerator.getSeed() ^ 0x5529ae85))
            ).getMethod(
                    StringDecoder.decodeWithTwoKeys("", (char) (RandomSource.nextInt() ^ 0x5a3ae837), (char) (XorShiftSource.getSeed() ^ 0x42642358))
            );
            try {
                checkValue = (int) checkGetter.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }

        int masked = value ^ (156 << shift);
        Method transform = Class.forName(
                StringDecoder.decodeWithTwoKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529ae4c), (char) (XorShiftSource.getSeed() ^ 0x42642357))
        ).getMethod(
                StringDecoder.decodeWithTwoKeys("", (char) (XorShiftSource.getSeed() ^ 0x42642396), (char) (RandomSource.nextInt() ^ 0x5a3ae89f)), int.class
        );
        try {
            return (int) transform.invoke(null, masked);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public static int scrambleInt(int val) throws Throwable {
        int flipped = val << 7;
        int factor = stateValue * (counterA + stateValue);
        Method divisorGetter = Class.forName(
                StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529ae1c), (char) (RandomSource.nextInt() ^ 0x5a3ae81f), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9d))
        ).getMethod(
                StringDecoder.decodeWithThreeKeys("", (char) (XorShiftSource.getSeed() ^ 0x42642370), (char) (SeedGenerator.getSeed() ^ 0x5529ae47), (char) (XorShiftSource.getSeed() ^ 0x42642352))
        );
        int check;
        try {
            check = (int) divisorGetter.invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (factor % check != 0) {
            stateValue = 59;
            checkValue = 83;
        }
        if ((stateValue * (counterA + stateValue)) % modulus != checkValue) {
            Method stateGetter = Class.forName(
                    StringDecoder.decodeWithThreeKeys("", (char) (XorShiftSource.getSeed() ^ 0x42642305), (char) (XorShiftSource.getSeed() ^ 0x426423cb), (char) (SeedGenerator.getSeed() ^ 0x5529ae87))
            ).getMethod(
                    StringDecoder.decodeWithTwoKeys("", (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb53), (char) (RandomSource.nextInt() ^ 0x5a3ae890))
            );
            try {
                stateValue = (int) stateGetter.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Method checkGetter = Class.forName(
                    StringDecoder.decodeWithTwoKeys("", (char) (XorShiftSource.getSeed() ^ 0x42642311), (char) (XorShiftSource.getSeed() ^ 0x42642356))
            ).getMethod(
                    StringDecoder.decodeWithTwoKeys("", (char) (RandomSource.nextInt() ^ 0x5a3ae8fc), (char) (SeedGenerator.getSeed() ^ 0x5529ae87))
            );
            try {
                checkValue = (int) checkGetter.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        return flipped ^ 0xf357a541;
    }

    public static int applyKeyMask(int input, long seed) {
        try {
            int keyByte = (int) (seed & 0xff);
            Method firstGetter = Class.forName(
                    StringDecoder.decodeWithTwoKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529ae63), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9e))
            ).getMethod(
                    StringDecoder.decodeWithThreeKeys("", (char) (RandomSource.nextInt() ^ 0x5a3ae80c), (char) (RandomSource.nextInt() ^ 0x5a3ae831), (char) (XorShiftSource.getSeed() ^ 0x42642353))
            );
            int check;
            try {
                check = (int) firstGetter.invoke(null) + counterA;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Method secondGetter = Class.forName(
                    StringDecoder.decodeWithTwoKeys("", (char) (XorShiftSource.getSeed() ^ 0x42642358), (char) (SeedGenerator.getSeed() ^ 0x5529ae87))
            ).getMethod(
                    StringDecoder.decodeWithTwoKeys("", (char) (XorShiftSource.getSeed() ^ 0x4264236a), (char) (RandomSource.nextInt() ^ 0x5a3ae898))
            );
            int checkMod;
            try {
                checkMod = check * (int) secondGetter.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (checkMod % modulus != checkValue) {
                stateValue = 85;
                Method checkGetter = Class.forName(
                        StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529aeb3), (char) (SeedGenerator.getSeed() ^ 0x5529ae3a), (char) (RandomSource.nextInt() ^ 0x5a3ae898))
                ).getMethod(
                        StringDecoder.decodeWithTwoKeys("", (char) (XorShiftSource.getSeed() ^ 0x4264234c), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb99))
                );
                try {
                    checkValue = (int) checkGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            int xored = keyByte ^ 0x8fc77;
            int offset = Integer.parseInt(
                    StringDecoder.decodeWithTwoKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529ae3f), (char) (RandomSource.nextInt() ^ 0x5a3ae89a)), 16) & 0xf;
            offset += 1;
            // the radix itself is derived from a decoded value
            int parsed = Integer.parseInt(
                    StringDecoder.decodeWithTwoKeys("", (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcbc8), (char) (XorShiftSource.getSeed() ^ 0x42642352)),
                    offset
            );
            int noise = parsed >> 18;
            int weird = (xored * (xored + 1)) + ((xored << 2) * noise * xored);
            int state = stateValue;
            if ((counterA + state) * state % modulus != checkValue) {
                stateValue = 43;
                Method checkGetter = Class.forName(
                        StringDecoder.decodeWithTwoKeys("", (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcbe7), (char) (RandomSource.nextInt() ^ 0x5a3ae89d))
                ).getMethod(
                        StringDecoder.decodeWithThreeKeys("", (char) (RandomSource.nextInt() ^ 0x5a3ae81e), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb8e), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9f))
                );
                try {
                    checkValue = (int) checkGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            Method transform = Class.forName(
                    StringDecoder.decodeWithTwoKeys("", (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb32), (char) (XorShiftSource.getSeed() ^ 0x42642357))
            ).getMethod(
                    StringDecoder.decodeWithTwoKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529ae3e), (char) (SeedGenerator.getSeed() ^ 0x5529ae8e)),
                    int.class
            );
            int joke;
            try {
                joke = (int) transform.invoke(null, weird + (xored << 2) * (xored << noise));
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return input ^ joke;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static int reverseKeyMask(int val, long seed) {
        try {
            int flipped = (val ^ 0x1e6af4a) << 7;
            flipped ^= 0x41;
            int originalKey = (int) (seed & 0xff);
            int keyVal = originalKey ^ Integer.parseInt(
                    StringDecoder.decodeWithTwoKeys("", (char) (RandomSource.nextInt() ^ 0x5a3ae877), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9d)), 16);
            int offset2 = Integer.parseInt(StringDecoder.decodeWithTwoKeys("", (char) (XorShiftSource.getSeed() ^ 0x426423ea), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9b)), 16);
            Method transform = Class.forName(
                    StringDecoder.decodeWithTwoKeys("", (char) (XorShiftSource.getSeed() ^ 0x42642367), (char) (RandomSource.nextInt() ^ 0x5a3ae89e))
            ).getMethod(
                    StringDecoder.decodeWithTwoKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529aef7), (char) (XorShiftSource.getSeed() ^ 0x42642353)), int.class
            );
            int processed;
            try {
                processed = (int) transform.invoke(null,
                        keyVal +
                                ((keyVal << (offset2 - 650)) + keyVal) *
                                        ((keyVal << 2) + keyVal)
                );
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            int unmasked = flipped ^ processed;
            int recoverKeyBit = (int) (seed & 0xf);
            int stateCheck;
            stateCheck = stateValue * (counterA + stateValue);
            if (stateCheck % modulus != 0) {
                Method stateGetter = Class.forName(
                        StringDecoder.decodeWithThreeKeys("", (char) (RandomSource.nextInt() ^ 0x5a3ae80a), (char) (RandomSource.nextInt() ^ 0x5a3ae884), (char) (RandomSource.nextInt() ^ 0x5a3ae89e))
                ).getMethod(
                        StringDecoder.decodeWithTwoKeys("", (char) (XorShiftSource.getSeed() ^ 0x426423cf), (char) (SeedGenerator.getSeed() ^ 0x5529ae84))
                );
                try {
                    stateValue = (int) stateGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                counterA = 35;
            }
            int junk = 20 + Integer.parseInt(StringDecoder.decodeWithThreeKeys("",
                    (char) (RandomSource.nextInt() ^ 0x5a3ae88e), (char) (XorShiftSource.getSeed() ^ 0x42642324),
                    (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9f)), 16);
            int x = stateValue * (counterA + stateValue);
            if ((x) % modulus != checkValue) {
                stateValue = 2;
                checkValue = 85;
            }
            int input = unmasked ^ (junk << recoverKeyBit);
            Method finalTransform = Class.forName(
                    StringDecoder.decodeWithThreeKeys("",
                            (char) (XorShiftSource.getSeed() ^ 0x42642391), (char) (XorShiftSource.getSeed() ^ 0x42642362), (char) (RandomSource.nextInt() ^ 0x5a3ae89e))
            ).getMethod(
                    StringDecoder.decodeWithTwoKeys("", (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb13), (char) (XorShiftSource.getSeed() ^ 0x42642354)), int.class
            );
            try {
                return (int) finalTransform.invoke(null, input);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static int getTwo() {
        return 2;
    }

    public static int getOne() {
        return 1;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
