package com.tortazo.threatmetrix.runtime;

import java.lang.reflect.InvocationTargetException;

public class ReflectiveArithmetic {

    public static int modulus = 2;
    public static int state = 43;
    public static int offset = 1;
    public static int expected;

    public static int returnOne() {
        return 1;
    }

    public static int returnFiftyFive() {
        return 55;
    }

    public static int shiftAndMix(int state) {
        try {
            int state2 = state << 7;
            if (ReflectiveArithmetic.state * (offset + ReflectiveArithmetic.state) % modulus != 0) {
                ReflectiveArithmetic.state = 48;
                try {
                    offset = ((Integer) Class.forName(StringDecoder2.decodeThree("",
                            (char) (SeedProvider.getSeed() ^ 0x2eb0a6d3), (char) (SeedProvider.getSeed() ^ 0x2eb0a64b),
                            (char) (SeedSequence.getResult() ^ 0xa55e8fbd)))
                            .getMethod(StringDecoder2.decodeTwo("",
                            (char) (SeedProvider.getSeed() ^ 0x2eb0a6a9), (char) (SeedProvider.getSeed() ^ 0x2eb0a626)))
                            .invoke(null)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            int result = state2 ^ 0xf357a541;
            if (ReflectiveArithmetic.state * (offset + ReflectiveArithmetic.state) % modulus != 0) {
                ReflectiveArithmetic.state = 33;
                offset = 85;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static int mixWithKey(int value, long keyIdentifier) {
        try {
            int current = state;
            int inter1;
            try {
                inter1 = ((Integer) Class.forName(StringDecoder2.decodeThree("",
                        (char) (SeededMixer.nextValue() ^ 0x83ff3e65), (char) (SplitMixRandom2.nextInt() ^ 0xed086f1b),
                        (char) (SplitMixRandom2.nextInt() ^ 0xed086f76)))
                        .getMethod(StringDecoder2.decodeThree("",
                        (char) (SeededMixer.nextValue() ^ 0x83ff3eb6), (char) (SeededMixer.nextValue() ^ 0x83ff3e3c),
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a623)))
                        .invoke(null)).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int inter3 = (current + inter1) * state % modulus;
            if (inter3 != expected) {
                state = 79;
                if (state * (offset + state) % modulus != 0) {
                    try {
                        state = ((Integer) Class.forName(StringDecoder2.decodeThree("",
                                (char) (SeededMixer.nextValue() ^ 0x83ff3eda), (char) (SeededMixer.nextValue() ^ 0x83ff3e52),
                                (char) (SplitMixRandom2.nextInt() ^ 0xed086f72)))
                                .getMethod(StringDecoder2.decodeTwo("",
                                (char) (SeededMixer.nextValue() ^ 0x83ff3e93), (char) (SeedProvider.getSeed() ^ 0x2eb0a620)))
                                .invoke(null)).intValue();
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    expected = 20;
                }
                expected = 78;
            }
            byte inter4 = (byte) (keyIdentifier & 0xf);
            int inter5 = value ^ 156 << inter4;
            try {
                return ((Integer) Class.forName(StringDecoder2.decodeThree("",
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a619), (char) (SeedProvider.getSeed() ^ 0x2eb0a6db),
                        (char) (SplitMixRandom2.nextInt() ^ 0xed086f74)))
                        .getMethod(StringDecoder2.decodeThree("", (char) (SeededMixer.nextValue() ^ 0x83ff3e5b),
                        (char) (SeedSequence.getResult() ^ 0xa55e8fa3), (char) (SplitMixRandom2.nextInt() ^ 0xed086f75)),
                        int.class)
                        .invoke(null, inter5)).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static int hashKeyed(int item, long keyIdentifier) {
        try {
            int inter1 = (item ^ 0x1e6af4a) << 7 ^ 0x41;
            int inter2 = (int) (keyIdentifier & 0xff);

            inter2 ^= Integer.parseInt(StringDecoder2.decodeTwo("",
                    (char) (SplitMixRandom2.nextInt() ^ 0xed086f2f),
                    (char) (SeedSequence.getResult() ^ 0xa55e8fbf)), 16);
            int aux = Integer.parseInt(StringDecoder2.decodeTwo("",
                    (char) (SeedSequence.getResult() ^ 0xa55e8f9c),
                    (char) (SeedProvider.getSeed() ^ 0x2eb0a628)), 16);
            inter2 += ((inter2 << aux - 650) + inter2) * ((inter2 << 2) + inter2);

            int current = state;
            int inter3;
            try {
                inter3 = ((Integer) Class.forName(StringDecoder2.decodeThree("",
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a646), (char) (SplitMixRandom2.nextInt() ^ 0xed086f6f),
                        (char) (SplitMixRandom2.nextInt() ^ 0xed086f73)))
                        .getMethod(StringDecoder2.decodeTwo("",
                        (char) (SeedSequence.getResult() ^ 0xa55e8f39),
                        (char) (SeededMixer.nextValue() ^ 0x83ff3e18)))
                        .invoke(null)).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int inter4 = current * (inter3 + current) % modulus;
            if (inter4 != 0) {
                try {
                    state = ((Integer) Class.forName(StringDecoder2.decodeThree("",
                            (char) (SeededMixer.nextValue() ^ 0x83ff3e1e),
                            (char) (SeedSequence.getResult() ^ 0xa55e8f64),
                            (char) (SplitMixRandom2.nextInt() ^ 0xed086f77)))
                            .getMethod(StringDecoder2.decodeThree("",
                            (char) (SplitMixRandom2.nextInt() ^ 0xed086ff3),
                            (char) (SeedSequence.getResult() ^ 0xa55e8fba),
                            (char) (SeedProvider.getSeed() ^ 0x2eb0a625)))
                            .invoke(null)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                modulus = 0;
            }

            int inter5;
            try {
                inter5 = ((Integer) Class.forName(StringDecoder2.decodeThree("",
                        (char) (SeedSequence.getResult() ^ 0xa55e8fa8),
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a61f), (char) (SplitMixRandom2.nextInt() ^ 0xed086f77)))
                        .getMethod(StringDecoder2.decodeTwo("",
                        (char) (SeedSequence.getResult() ^ 0xa55e8fba),
                        (char) (SeededMixer.nextValue() ^ 0x83ff3e1f)), int.class)
                        .invoke(null, inter2)).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            int mixed = inter1 ^ inter5;
            byte shift = (byte) (keyIdentifier & 0xf);
            char firstChar = (char) (SeedSequence.getResult() ^ 0xa55e8f15);
            int seed = SplitMixRandom2.nextInt();
            if (state * (offset + state) % modulus != 0) {
                state = 4;
                try {
                    offset = ((Integer) Class.forName(StringDecoder2.decodeThree("",
                            (char) (SeedProvider.getSeed() ^ 0x2eb0a6c2),
                            (char) (SplitMixRandom2.nextInt() ^ 0xed086f1c), (char) (SplitMixRandom2.nextInt() ^ 0xed086f76)))
                            .getMethod(StringDecoder2.decodeTwo("",
                            (char) (SeedSequence.getResult() ^ 0xa55e8f8c),
                            (char) (SeedSequence.getResult() ^ 0xa55e8fbe)))
                            .invoke(null)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            char secondChar = (char) (seed ^ 0xed086f77);
            int parsed = Integer.parseInt(StringDecoder2.decodeTwo("", firstChar, secondChar), 16);

            try {
                return ((Integer) Class.forName(StringDecoder2.decodeThree("",
                        (char) (SeededMixer.nextValue() ^ 0x83ff3e33), (char) (SeededMixer.nextValue() ^ 0x83ff3e10),
                        (char) (SeedSequence.getResult() ^ 0xa55e8fbd)))
                        .getMethod(StringDecoder2.decodeTwo("",
                        (char) (SeedSequence.getResult() ^ 0xa55e8f16),
                        (char) (SplitMixRandom2.nextInt() ^ 0xed086f75)), int.class)
                        .invoke(null, mixed ^ parsed + 20 << shift)).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static int deriveValue(int value, long key) {
        try {
            int inter1 = (int) (key & 0xff);
            int current = state;
            int inter2;
            try {
                inter2 = ((Integer) Class.forName(StringDecoder2.decodeThree("",
                        (char) (SeedSequence.getResult() ^ 0xa55e8fa6),
                        (char) (SeedSequence.getResult() ^ 0xa55e8f40),
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a624)))
                        .getMethod(StringDecoder2.decodeTwo("",
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a651), (char) (SeedProvider.getSeed() ^ 0x2eb0a624)))
                        .invoke(null)).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if ((current + inter2) * state % modulus != expected) {
                try {
                    state = ((Integer) Class.forName(StringDecoder2.decodeThree("",
                            (char) (SeedProvider.getSeed() ^ 0x2eb0a66d), (char) (SplitMixRandom2.nextInt() ^ 0xed086f81),
                            (char) (SeededMixer.nextValue() ^ 0x83ff3e19)))
                            .getMethod(StringDecoder2.decodeTwo("",
                            (char) (SeedSequence.getResult() ^ 0xa55e8f37),
                            (char) (SplitMixRandom2.nextInt() ^ 0xed086f71)))
                            .invoke(null)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                try {
                    expected = ((Integer) Class.forName(StringDecoder2.decodeTwo("",
                            (char) (SeededMixer.nextValue() ^ 0x83ff3eff), (char) (SplitMixRandom2.nextInt() ^ 0xed086f73)))
                            .getMethod(StringDecoder2.decodeTwo("",
                            (char) (SplitMixRandom2.nextInt() ^ 0xed086f45), (char) (SeededMixer.nextValue() ^ 0x83ff3e1c)))
                            .invoke(null)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            int inter4 = inter1 ^ 0x8fc77;
            int hex = Integer.parseInt(StringDecoder2.decodeTwo("",
                    (char) (SeedProvider.getSeed() ^ 0x2eb0a6db), (char) (SeededMixer.nextValue() ^ 0x83ff3e1a)), 16);
            int inter5 = (hex & 0xf) + 1;

            inter5 = Integer.parseInt(StringDecoder2.decodeThree("",
                    (char) (SeedProvider.getSeed() ^ 0x2eb0a6b9),
                    (char) (SeedSequence.getResult() ^ 0xa55e8fa5),
                    (char) (SeedProvider.getSeed() ^ 0x2eb0a620)), inter5);
            inter5 = inter5 >> 18;
            int shifted = inter4 << 2;
            int mixed;
            try {
                mixed = ((Integer) Class.forName(StringDecoder2.decodeTwo("",
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a6ae),
                        (char) (SeedSequence.getResult() ^ 0xa55e8fb8)))
                        .getMethod(StringDecoder2.decodeThree("",
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a6fa),
                        (char) (SeedSequence.getResult() ^ 0xa55e8f7d),
                        (char) (SeedSequence.getResult() ^ 0xa55e8fb9)), int.class)
                        .invoke(null, inter4 * inter4 + inter4 + inter5 * inter4 * shifted + shifted * (inter4 << inter5)))
                        .intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int result = value ^ mixed;
            if ((offset + state) * state % modulus != expected) {
                try {
                    state = ((Integer) Class.forName(StringDecoder2.decodeThree("",
                            (char) (SeedSequence.getResult() ^ 0xa55e8fcf),
                            (char) (SeededMixer.nextValue() ^ 0x83ff3e77),
                            (char) (SeedSequence.getResult() ^ 0xa55e8fb8)))
                            .getMethod(StringDecoder2.decodeThree("",
                            (char) (SeededMixer.nextValue() ^ 0x83ff3e75),
                            (char) (SeedSequence.getResult() ^ 0xa55e8fbe),
                            (char) (SeededMixer.nextValue() ^ 0x83ff3e1e)))
                            .invoke(null)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                try {
                    expected = ((Integer) Class.forName(StringDecoder2.decodeThree("",
                            (char) (SplitMixRandom2.nextInt() ^ 0xed086f52), (char) (SeedProvider.getSeed() ^ 0x2eb0a637),
                            (char) (SeededMixer.nextValue() ^ 0x83ff3e1a)))
                            .getMethod(StringDecoder2.decodeThree("",
                            (char) (SplitMixRandom2.nextInt() ^ 0xed086f9b), (char) (SeedProvider.getSeed() ^ 0x2eb0a6f0),
                            (char) (SeededMixer.nextValue() ^ 0x83ff3e18)))
                            .invoke(null)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
}
