/*
 * Keeps a lock-guarded map from encoded task records to the argument that a callback later
 * receives, and sweeps that map for entries that are due. A record is text joined from a code, a
 * mapped id, a name, a value and a clock reading. It is encoded through a reflective call and
 * stored as a ByteBuffer key. A sweep decodes each key, splits it into tokens and takes a record
 * out once its timestamp test reports it old or a liveness test on one token fails. l006Clll006Cl
 * then calls the static method each record names. Methods that make reflective calls pass every
 * Throwable out through rethrow.
 */
package com.tortazo.threatmetrix.rl;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;

/**
 * Every member is static, so the map and the check fields are shared by all callers in the process
 * and by every thread that touches this class.
 */
public class vjvvvjv {
    /**
     * Added to the state inside the arithmetic checks. No method in this class assigns it after
     * its initialiser, so it stays 1 unless it is set from outside.
     */
    public static int h0068h0068006800680068 = 1;
    /**
     * Handed as is to the reflective decoder in llll006C006Cl. Nothing in this class assigns it,
     * so it is null unless another class sets it first.
     */
    public static String t0074t0074t00740074;
    /**
     * Read by l006C006C006Cl006Cl and passed to its decoder. Like the field above, no method here
     * writes it.
     */
    public static String tt00740074t00740074;
    /**
     * Set to 2 in the static block and used as the modulus of the checks. A value of 0 here would
     * make those remainder operations throw ArithmeticException.
     */
    public static int yy0079yyyy;
    // Encoded task records mapped to the argument stored with them.
    public static final Map<ByteBuffer, Object> ttt0074t00740074;
    /**
     * Starts at 72 in the static block. Several checks overwrite it with literals or with values
     * from reflective calls, and it is read back only by later checks.
     */
    public static int y0079yyyyy;
    /**
     * The remainder the checks compare against. It is 0 until a branch assigns it from a literal
     * or a reflective call.
     */
    public static int hhh0068006800680068;

    static {
        // Any failure in this block, including a reflective lookup that does not resolve, leaves
        // through rethrow. A checked or runtime exception escaping a static initialiser reaches
        // the first user of the class wrapped in ExceptionInInitializerError, and after that the
        // class cannot be used.
        try {
            y0079yyyyy = 72;
            yy0079yyyy = 2;
            // The map is created here, before the first reflective call. Every method that locks
            // or reads it depends on this assignment having run.
            ttt0074t00740074 = new HashMap<>();
            int state = y0079yyyyy;
            // Looks up a public static method with no parameters by a class name and a method name
            // that vjjvjvj builds from the listed characters. Its result is cast to Integer below,
            // so the target must return an int or an Integer.
            Method seedGetter = Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a64f),
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fb9)))
                    .getMethod(vjjvjvj.rrrr00720072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a648), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e84),
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a624)));
            Object seed;
            try {
                seed = seedGetter.invoke(null);
            } catch (InvocationTargetException e) {
                // Method.invoke wraps whatever the target throws in InvocationTargetException.
                // Throwing the cause lets rethrow pass the target's own exception up rather than
                // the reflection wrapper. The same unwrapping follows every reflective call in
                // this class.
                throw e.getCause();
            }
            // The state fields are only shuffled by these checks; they carry no data.
            if (state * ((Integer) seed + state) % yy0079yyyy != 0) {
                Method stateGetter = Class.forName(vjjvjvj.rrrr00720072r("",
                        (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f02),
                        (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8ff0),
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f74)))
                        .getMethod(vjjvjvj.rr00720072r0072r("",
                        (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6ae), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f76)));
                Object newState;
                try {
                    newState = stateGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The cast unboxes the reflective result. A null return would throw
                // NullPointerException here, and that too leaves through rethrow.
                y0079yyyyy = (Integer) newState;
                hhh0068006800680068 = 2;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static int h00680068h006800680068() {
        return 14;
    }

    public static int hh00680068006800680068() {
        return 2;
    }

    // True when a live thread in the current group or one of its parents has the mapped id.
    private static boolean l006C006C006C006C006Cl(String threadIdText) {
        try {
            // A non-numeric argument makes parseInt throw NumberFormatException. That failure
            // leaves through rethrow, so callers get an exception rather than false.
            int parsed = Integer.parseInt(threadIdText);
            // The parsed number goes through a reflective int-to-int mapping before any
            // comparison, so only the mapped value is matched against thread ids. The Integer cast
            // after the call requires the mapping to return a non-null int.
            Method idMapper = Class.forName(vjjvjvj.rrrr00720072r("",
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f5e),
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f25),
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbc)))
                    .getMethod(vjjvjvj.rrrr00720072r("",
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f72), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f2d),
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1f)), int.class);
            Object mapped;
            try {
                mapped = idMapper.invoke(null, parsed);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int threadId = (Integer) mapped;
            // Starts from the caller's own thread group and climbs through getParent until it
            // returns null above the top group.
            ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
            while (threadGroup != null) {
                int activeCount = threadGroup.activeCount();
                Thread[] threads = new Thread[activeCount];
                // Passing true makes enumerate recursive. Once the climb reaches the top group it
                // covers the whole tree, and lower groups are scanned again on the way up, which
                // costs time but does not change the answer.
                threadGroup.enumerate(threads, true);
                // The loop reads exactly activeCount slots of the array, which was sized from that
                // count just before enumerate filled it.
                for (int i = 0; i < activeCount; i++) {
                    Thread thread = threads[i];
                    Method seedGetter = Class.forName(vjjvjvj.rr00720072r0072r("",
                            (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fa2), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f73)))
                            .getMethod(vjjvjvj.rrrr00720072r("",
                            (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f9a),
                            (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a64a),
                            (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f76)));
                    Object seed;
                    try {
                        seed = seedGetter.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int seedValue = (Integer) seed;
                    if (seedValue * (h0068h0068006800680068 + seedValue) % yy0079yyyy != 0) {
                        Method stateGetter = Class.forName(vjjvjvj.rrrr00720072r("",
                                (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e96),
                                (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e9c),
                                (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbb)))
                                .getMethod(vjjvjvj.rrrr00720072r("",
                                (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6b4),
                                (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f31),
                                (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a620)));
                        Object newState;
                        try {
                            newState = stateGetter.invoke(null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        y0079yyyyy = (Integer) newState;
                        Method checkGetter = Class.forName(vjjvjvj.rr00720072r0072r("",
                                (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f7e),
                                (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e19)))
                                .getMethod(vjjvjvj.rr00720072r0072r("",
                                (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fba),
                                (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fb8)));
                        Object newCheck;
                        try {
                            newCheck = checkGetter.invoke(null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        hhh0068006800680068 = (Integer) newCheck;
                    }
                    // getId returns a long and the mapped int is widened before the comparison. A
                    // thread whose id is above Integer.MAX_VALUE therefore cannot match any mapped
                    // value.
                    if (thread.getId() == threadId) {
                        return true;
                    }
                    int state = y0079yyyyy;
                    if ((h0068h0068006800680068 + state) * state % yy0079yyyy != hhh0068006800680068) {
                        Method stateGetter = Class.forName(vjjvjvj.rr00720072r0072r("",
                                (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f12),
                                (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a625)))
                                .getMethod(vjjvjvj.rr00720072r0072r("",
                                (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6b1),
                                (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbf)));
                        Object newState;
                        try {
                            newState = stateGetter.invoke(null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        y0079yyyyy = (Integer) newState;
                        Method checkGetter = Class.forName(vjjvjvj.rr00720072r0072r("",
                                (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a685),
                                (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a622)))
                                .getMethod(vjjvjvj.rr00720072r0072r("",
                                (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f78),
                                (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1b)));
                        Object newCheck;
                        try {
                            newCheck = checkGetter.invoke(null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        hhh0068006800680068 = (Integer) newCheck;
                    }
                }
                // Moves one group up. For the top group getParent returns null, and that ends the
                // loop.
                threadGroup = threadGroup.getParent();
            }
            // Reached when no scanned thread in any group had the mapped id.
            return false;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a task record from the given parts and stores it with the target.
    public static void l006C006C006C006Cll(int code, long id, String name, String value, Object target) {
        try {
            // The record opens with the code in decimal, followed by a separator of two characters
            // built by vjjvjvj.
            String prefix = code + vjjvjvj.rr00720072r0072r("", (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fab),
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbe));
            StringBuilder builder = new StringBuilder().append(prefix);
            Method idMapper = Class.forName(vjjvjvj.rrrr00720072r("",
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f05), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fff),
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f71)))
                    .getMethod(vjjvjvj.rr00720072r0072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a607), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f74)),
                    int.class);
            Object mapped;
            try {
                // The long id is narrowed to int before it is mapped, so only its low 32 bits
                // count. For example, 4294967297L (2^32 + 1) narrows to 1 and maps exactly as 1
                // would.
                mapped = idMapper.invoke(null, (int) id);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The head is the prefix, the mapped id as an int, a separator, the name and a second
            // separator of three characters. The value is appended to it next.
            String head = builder.append(((Integer) mapped).intValue())
                    .append(vjjvjvj.rr00720072r0072r("", (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f79),
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbb))).toString() + name
                    + vjjvjvj.rrrr00720072r("", (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e6a),
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f5f), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f72));
            StringBuilder recordBuilder = new StringBuilder().append(head).append(value);
            // Both characters of the closing separator are computed here, before the check
            // section, and are used only when the body is finished below.
            char suffixChar = (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f9b);
            int suffixKey = vjvjvvj.rr0072rrrr();
            // The seed, multiplier and divisor fetched here feed only the comparison below. None
            // of them becomes part of the record.
            Method seedGetter = Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f4f),
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbd)))
                    .getMethod(vjjvjvj.rr00720072r0072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a61d), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a626)));
            Object seed;
            try {
                seed = seedGetter.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int sum = ((Integer) seed).intValue() + h0068h0068006800680068;
            Method multiplierGetter = Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e70), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a627)))
                    .getMethod(vjjvjvj.rrrr00720072r("",
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3ebc), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6b4),
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fb8)));
            Object multiplier;
            try {
                multiplier = multiplierGetter.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int product = sum * ((Integer) multiplier).intValue();
            Method divisorGetter = Class.forName(vjjvjvj.rrrr00720072r("",
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3eab), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a647),
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbe)))
                    .getMethod(vjjvjvj.rr00720072r0072r("",
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fda),
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a623)));
            Object divisor;
            try {
                divisor = divisorGetter.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A divisor of 0 from the reflective call would throw ArithmeticException at this
            // remainder, and the whole call would fail before anything is stored.
            if (product % ((Integer) divisor).intValue() != hhh0068006800680068) {
                int state = y0079yyyyy;
                if (state * (h0068h0068006800680068 + state) % yy0079yyyy != 0) {
                    y0079yyyyy = 3;
                    hhh0068006800680068 = 69;
                }
                y0079yyyyy = 98;
                Method checkGetter = Class.forName(vjjvjvj.rrrr00720072r("",
                        (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e16),
                        (char) (0xa55e8fbb ^ vvvjvvj.l006Cl006C006C006C006C()),
                        (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbe)))
                        .getMethod(vjjvjvj.rrrr00720072r("",
                        (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3ea5), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3efb),
                        (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbc)));
                Object newCheck;
                try {
                    newCheck = checkGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                hhh0068006800680068 = (Integer) newCheck;
            }
            // The body is the head, the value and the closing separator. Only the clock reading is
            // still to be added.
            String body = recordBuilder.append(vjjvjvj.rr00720072r0072r("", suffixChar, (char) (suffixKey ^ 0xed086f77)))
                    .toString();
            StringBuilder stampBuilder = new StringBuilder().append(body);
            // A static method with no parameters is resolved reflectively, and its Long result is
            // appended last in decimal. The sweep reads the fifth token of a decoded record as the
            // timestamp it tests.
            Method clock = Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f9a), (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fba)))
                    .getMethod(vjjvjvj.rr00720072r0072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6aa), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f72)));
            Object now;
            try {
                now = clock.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String record = stampBuilder.append(((Long) now).longValue()).toString();
            // The finished text is passed to a static method with one parameter, whose type is
            // also named at run time. Its result is cast to byte[], so a target returning anything
            // else throws ClassCastException here.
            Method encoder = Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e3b), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e16)))
                    .getMethod(vjjvjvj.rr00720072r0072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6e2),
                    (char) (0xa55e8fbe ^ vvvjvvj.l006Cl006C006C006C006C())),
                    Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e06), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a620))));
            Object encoded;
            try {
                encoded = encoder.invoke(null, record);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            byte[] recordBytes = (byte[]) encoded;
            // The store call takes two parameters whose classes are named at run time. The encoded
            // bytes and target are passed in that order, so the argument comes back to the sweep
            // paired with these bytes.
            Method store = Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6a2), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f7d)))
                    .getMethod(vjjvjvj.rrrr00720072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6d4), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3ef5),
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f73)),
                    Class.forName(vjjvjvj.rrrr00720072r("", (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a64d),
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e00), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a626))),
                    Class.forName(vjjvjvj.rrrr00720072r("",
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f9f), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e27),
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbf))));
            try {
                store.invoke(null, recordBytes, target);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the bytes a reflective decoder makes from tt00740074t00740074. The field is passed
     * as it stands, even when it is null.
     */
    public static byte[] l006C006C006Cl006Cl() {
        try {
            String encodedText = tt00740074t00740074;
            int state = y0079yyyyy;
            int factor = h0068h0068006800680068;
            // The product is taken from the state before the first test can overwrite y0079yyyyy.
            // The second test therefore uses the old value even after the first branch has run.
            int product = (state + factor) * state;
            int modulus = yy0079yyyy;
            if (state * (factor + state) % modulus != 0) {
                y0079yyyyy = 22;
                hhh0068006800680068 = 44;
            }
            if (product % modulus != 0) {
                y0079yyyyy = 11;
                Method checkGetter = Class.forName(vjjvjvj.rrrr00720072r("",
                        (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a64e), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fcc),
                        (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a627)))
                        .getMethod(vjjvjvj.rr00720072r0072r("",
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f94), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e16)));
                Object newCheck;
                try {
                    newCheck = checkGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                hhh0068006800680068 = (Integer) newCheck;
            }
            // The decoder's single parameter type is looked up by name at run time, and the
            // encoded text is handed to it unchanged.
            Method decoder = Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6fc), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a624)))
                    .getMethod(vjjvjvj.rr00720072r0072r("",
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3ed2), (char) (0x83ff3e16 ^ vjjjvvj.rrrr0072rr())),
                    Class.forName(vjjvjvj.rrrr00720072r("",
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fe2), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fe4),
                    (char) (0x2eb0a627 ^ vvjjvvj.r0072r0072rrr()))));
            Object decoded;
            try {
                decoded = decoder.invoke(null, encodedText);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The cast requires the decoder to return a byte[]. A null result passes the cast and
            // is returned as null.
            return (byte[]) decoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // True when now exceeds the parsed timestamp by more than 10000.
    private static boolean l006C006Cl006C006Cl(String timestampText, long now) {
        try {
            // Parsing takes a long and compares the difference with 10000. With now 25000 and a
            // stamp of 12000 the difference is 13000, so the result is true. A stamp of 15000
            // gives exactly 10000, which is not greater, so the result is false. A stamp later
            // than now gives a negative difference and false. Text that is not a number throws
            // NumberFormatException.
            long elapsed = now - Long.parseLong(timestampText);
            boolean expired = false;
            if (elapsed > 10000) {
                // The checks in this branch run only for old records. They change fields and
                // nothing else, and the flag below is set to true whatever they do.
                int state = y0079yyyyy;
                Method seedGetter = Class.forName(vjjvjvj.rr00720072r0072r("",
                        (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3efa),
                        (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fb1)))
                        .getMethod(vjjvjvj.rr00720072r0072r("",
                        (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3ee2), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a625)));
                Object seed;
                try {
                    seed = seedGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int sum = state + ((Integer) seed).intValue();
                int currentState = y0079yyyyy;
                int product = sum * currentState;
                int check = currentState * (h0068h0068006800680068 + currentState);
                int modulus = yy0079yyyy;
                if (check % modulus != 0) {
                    y0079yyyyy = 5;
                    hhh0068006800680068 = 97;
                }
                if (product % modulus != hhh0068006800680068) {
                    y0079yyyyy = 6;
                    hhh0068006800680068 = 56;
                }
                expired = true;
            }
            // The flag is false unless the branch above ran.
            return expired;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Launches a task whose callback argument is a String. It takes an id from a reflective call,
     * builds a vjjjjvv from that id and both strings, sets the context text on the task, and
     * passes everything to a launcher that takes five arguments.
     */
    public static void l006C006Cll006Cl(String payloadData, String callerClass, String contextBase64) {
        try {
            // getDeclaredMethod also finds methods that are not public. Invoke still applies the
            // normal access checks, so a private target works only when it is declared in this
            // class.
            Method idGetter = Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fa0), (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fb1)))
                    .getDeclaredMethod(vjjvjvj.rr00720072r0072r("",
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f58), (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fb0)));
            Object idResult;
            try {
                idResult = idGetter.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The same id is given both to the task constructor and to the launcher, so they agree
            // on it.
            int id = (Integer) idResult;
            vjjjjvv task = new vjjjjvv(id, payloadData, callerClass);
            int state = y0079yyyyy;
            if ((h0068h0068006800680068 + state) * state % yy0079yyyy != hhh0068006800680068) {
                y0079yyyyy = 21;
                Method checkGetter = Class.forName(vjjvjvj.rrrr00720072r("",
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fee), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a643),
                        (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a625)))
                        .getMethod(vjjvjvj.rr00720072r0072r("",
                        (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6f7), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e17)));
                Object newCheck;
                try {
                    newCheck = checkGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                hhh0068006800680068 = (Integer) newCheck;
            }
            Method setter = Class.forName(vjjvjvj.rrrr00720072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a62e),
                    (char) (0xa55e8fb1 ^ vvvjvvj.l006Cl006C006C006C006C()),
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbf)))
                    .getMethod(vjjvjvj.rrrr00720072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6e2), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e71),
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a623)),
                    Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6b3), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a627))));
            try {
                // The setter gets contextBase64 exactly as passed, and that includes an empty
                // string.
                setter.invoke(task, contextBase64);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // contextBase64 must not be null, because isEmpty would throw NullPointerException
            // after the setter has already run. For example, "" becomes null for the launcher and
            // "abc" is passed on as "abc".
            String contextValue = contextBase64.isEmpty() ? null : contextBase64;
            Method launcher = Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f64), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f77)))
                    .getDeclaredMethod(vjjvjvj.rr00720072r0072r("",
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fc3), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f73)),
                    Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3eb0), (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbc))),
                    int.class,
                    Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a60a), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f7c))),
                    Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6a8),
                    (char) (0xa55e8fb0 ^ vvvjvvj.l006Cl006C006C006C006C()))),
                    Class.forName(vjjvjvj.rrrr00720072r("",
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3ec2), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f01),
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f75))));
            try {
                // The arguments go in the launcher's parameter order: task, id, payloadData,
                // callerClass, and the context, which is null when it was empty.
                launcher.invoke(null, task, id, payloadData, callerClass, contextValue);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Collects the stored records that are due, keyed by their two name parts, and drops them from the cache.
    private static void l006Cl006C006C006Cl(Map<String, Object> entries, List<ByteBuffer> removed) {
        try {
            // One clock reading, taken before the lock, is used for every record in this pass, so
            // all records are judged against the same instant.
            Method clock = Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e01), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a629)))
                    .getMethod(vjjvjvj.rrrr00720072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6de), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e96),
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e18)));
            Object nowValue;
            try {
                nowValue = clock.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            long now = (Long) nowValue;
            // Holding the map's monitor means iteration, the lookups and the removals at the end
            // cannot interleave with other methods that lock the same map. Every reflective call
            // inside the loop runs while the lock is held.
            synchronized (ttt0074t00740074) {
                for (ByteBuffer buffer : ttt0074t00740074.keySet()) {
                    // array returns the whole backing array. Keys made with ByteBuffer.wrap over a
                    // full array, as lllll006Cl makes them, cover exactly the stored record bytes.
                    byte[] bytes = buffer.array();
                    Method decoder = Class.forName(vjjvjvj.rr00720072r0072r("",
                            (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a669),
                            (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f73)))
                            .getMethod(vjjvjvj.rrrr00720072r("",
                            (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e4b),
                            (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f99),
                            (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a625)),
                            Class.forName(vjjvjvj.rr00720072r0072r("",
                            (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a656),
                            (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a627))));
                    Object decoded;
                    try {
                        decoded = decoder.invoke(null, bytes);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    String identity = (String) decoded;
                    // The delimiter set is built by vjjvjvj. StringTokenizer treats each of its
                    // characters as a separator and skips empty tokens.
                    StringTokenizer tokenizer = new StringTokenizer(identity,
                            vjjvjvj.rrrr00720072r("", (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f8c),
                            (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fda),
                            (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a623)));
                    // The first token is discarded. The second goes to the liveness test, the
                    // third and fourth name the callback, and the fifth is the timestamp. A record
                    // with fewer than five tokens makes nextToken throw NoSuchElementException.
                    // That ends the sweep before any removal, though buffers already added to
                    // removed stay in the caller's list.
                    tokenizer.nextToken();
                    String pkg = tokenizer.nextToken();
                    String act = tokenizer.nextToken();
                    String payload = tokenizer.nextToken();
                    String ts = tokenizer.nextToken();
                    Class<?> owner = Class.forName(vjjvjvj.rrrr00720072r("",
                            (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e55),
                            (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f1e),
                            (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f77)));
                    String checkName = vjjvjvj.rr00720072r0072r("",
                            (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f20),
                            (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbc));
                    // The timestamp test is found by getDeclaredMethod on a class named at run
                    // time, with a String-typed first parameter and a long. It receives this
                    // record's fifth token and the shared clock reading.
                    Method expiryCheck = owner.getDeclaredMethod(checkName,
                            Class.forName(vjjvjvj.rr00720072r0072r("",
                            (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a697),
                            (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1d))),
                            long.class);
                    Object exp;
                    try {
                        exp = expiryCheck.invoke(null, ts, now);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // For a record that is not old, the liveness test decides. Only a false result
                    // moves the record out.
                    if (!(Boolean) exp) {
                        Method liveCheck = Class.forName(vjjvjvj.rr00720072r0072r("",
                                (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f6e),
                                (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a629)))
                                .getDeclaredMethod(vjjvjvj.rr00720072r0072r("",
                                (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbf),
                                (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fb0)),
                                Class.forName(vjjvjvj.rr00720072r0072r("",
                                (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6b1),
                                (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a627))));
                        Object live;
                        try {
                            live = liveCheck.invoke(null, pkg);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        if (!(Boolean) live) {
                            removed.add(buffer);
                            // The collected key is the third token, a separator and the fourth
                            // token. The value is whatever was stored with the record, and it may
                            // be null.
                            entries.put(act + vjjvjvj.rrrr00720072r("", (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a640),
                                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086ff0),
                                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f70)) + payload,
                                    ttt0074t00740074.get(buffer));
                        }
                    } else {
                        // An old record is handed with its buffer, both lists and both name parts
                        // to a collector that takes five arguments. The collector, not this loop,
                        // decides what goes into entries for that record.
                        Method collector = Class.forName(vjjvjvj.rr00720072r0072r("",
                                (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e71),
                                (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1d)))
                                .getDeclaredMethod(vjjvjvj.rr00720072r0072r("",
                                (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3eb1),
                                (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbc)),
                                Class.forName(vjjvjvj.rr00720072r0072r("",
                                (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e49),
                                (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fba))),
                                Class.forName(vjjvjvj.rr00720072r0072r("",
                                (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f38),
                                (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f71))),
                                Class.forName(vjjvjvj.rr00720072r0072r("",
                                (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e6e),
                                (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a623))),
                                Class.forName(vjjvjvj.rrrr00720072r("",
                                (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fc2),
                                (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a604),
                                (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f71))),
                                Class.forName(vjjvjvj.rr00720072r0072r("",
                                (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f74),
                                (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f74))));
                        try {
                            collector.invoke(null, buffer, removed, entries, act, payload);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                }
                // Removal waits until the loop has finished, because removing from a HashMap while
                // iterating over its keySet makes the iterator throw
                // ConcurrentModificationException on its next step. Every buffer in removed is
                // dropped, including any the caller added beforehand.
                for (ByteBuffer buffer : removed) {
                    ttt0074t00740074.remove(buffer);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Turns the input into bytes and passes them, with the arrays held in key and iv, to a static
     * transform that takes three arguments. Any Exception in those steps gives an empty array
     * instead of a failure.
     */
    public static byte[] l006Cl006Cl006Cl(String input) {
        try {
            byte[] data;
            try {
                // getBytes uses the platform default charset, which is UTF-8 on Android. A null
                // input throws NullPointerException here, and the catch turns that into an empty
                // array.
                data = input.getBytes();
            } catch (Exception e) {
                return new byte[0];
            }
            Method keyGetter = Class.forName(vjjvjvj.rrrr00720072r("",
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e10), (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f8b),
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a620)))
                    .getMethod(vjjvjvj.rrrr00720072r("",
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f07), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f64),
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fba)));
            Object keyResult;
            try {
                // The inner catch unwraps the target's exception, and the outer catch turns any
                // Exception into an empty array. An Error thrown by the target is not an
                // Exception, so it escapes to the outer Throwable handler and leaves through
                // rethrow.
                try {
                    keyResult = keyGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return new byte[0];
            }
            byte[] key = (byte[]) keyResult;
            int state = y0079yyyyy;
            if (state * (h0068h0068006800680068 + state) % yy0079yyyy != 0) {
                Method stateGetter = Class.forName(vjjvjvj.rr00720072r0072r("",
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fa2), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1d)))
                        .getMethod(vjjvjvj.rr00720072r0072r("",
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fae), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a623)));
                Object newState;
                try {
                    newState = stateGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                y0079yyyyy = (Integer) newState;
                Method checkGetter = Class.forName(vjjvjvj.rrrr00720072r("",
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f20), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a65a),
                        (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a627)))
                        .getMethod(vjjvjvj.rr00720072r0072r("",
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fd5),
                        (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbb)));
                Object newCheck;
                try {
                    newCheck = checkGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                hhh0068006800680068 = (Integer) newCheck;
            }
            Method ivGetter = Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a64e), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f7d)))
                    .getMethod(vjjvjvj.rrrr00720072r("",
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fed), (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f35),
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f71)));
            Object ivResult;
            try {
                try {
                    ivResult = ivGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return new byte[0];
            }
            byte[] iv = (byte[]) ivResult;
            // The three parameter types of the transform are named at run time, and the arguments
            // are passed in the order data, key, iv.
            Method cipher = Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e44), (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fb1)))
                    .getMethod(vjjvjvj.rrrr00720072r("",
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e85), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f81),
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1e)),
                    Class.forName(vjjvjvj.rr00720072r0072r("", (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a608),
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f72))),
                    Class.forName(vjjvjvj.rr00720072r0072r("", (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6ef),
                    (char) (0x2eb0a623 ^ vvjjvvj.r0072r0072rrr()))),
                    Class.forName(vjjvjvj.rr00720072r0072r("", (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3ec7),
                    (char) (0xed086f7d ^ vjvjvvj.rr0072rrrr()))));
            Object encoded;
            try {
                try {
                    // The inner and outer catches behave as they do around the key lookup, so only
                    // an Exception from the transform becomes an empty result.
                    encoded = cipher.invoke(null, data, key, iv);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return new byte[0];
            }
            // The cast requires the transform to return a byte[]. A null result is returned as
            // null, not as an empty array.
            return (byte[]) encoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns a non-negative random int below Integer.MAX_VALUE. Each call uses a new Random
     * seeded by the platform, so successive results are not tied to one sequence.
     */
    private static int l006Cll006C006Cl() {
        try {
            Random gen = new Random();
            int state = y0079yyyyy;
            Method seedGetter = Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086ff8), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a621)))
                    .getMethod(vjjvjvj.rrrr00720072r("",
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3ed8), (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f97),
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1b)));
            Object seed;
            try {
                seed = seedGetter.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The test adds a reflective seed to the state read before the call and multiplies by
            // the current field. If the reflective call changes y0079yyyyy, the two readings can
            // differ.
            if ((state + ((Integer) seed).intValue()) * y0079yyyyy % yy0079yyyy != hhh0068006800680068) {
                y0079yyyyy = 81;
                Method checkGetter = Class.forName(vjjvjvj.rrrr00720072r("",
                        (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3ed2), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6b8),
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f70)))
                        .getMethod(vjjvjvj.rrrr00720072r("",
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fe1), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e4a),
                        (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1f)));
                Object newCheck;
                try {
                    newCheck = checkGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                hhh0068006800680068 = (Integer) newCheck;
            }
            // nextInt with a bound gives a value from 0 up to the bound minus one. The value is
            // drawn here, and the checks after it never touch it.
            int l = gen.nextInt(Integer.MAX_VALUE);
            int currentState = y0079yyyyy;
            int remainder = (h0068h0068006800680068 + currentState) * currentState % yy0079yyyy;
            Method expectedGetter = Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f76), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e18)))
                    .getMethod(vjjvjvj.rr00720072r0072r("",
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3eb3), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e19)));
            Object expectedValue;
            try {
                expectedValue = expectedGetter.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The remainder is compared with a value from a reflective call, not with
            // hhh0068006800680068. The only effect is on the two fields.
            if (remainder != ((Integer) expectedValue).intValue()) {
                y0079yyyyy = 61;
                hhh0068006800680068 = 10;
            }
            return l;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Calls each due entry's static method, passing nothing, its Context or its String.
    public static void l006Clll006Cl() throws Exception {
        try {
            // A new map and a new list are made on each call, so a sweep never carries results
            // from an earlier one.
            Map<String, Object> contextEntries = new HashMap<>();
            List<ByteBuffer> streams = new ArrayList<>();
            // The purge step is resolved with getDeclaredMethod on a class named at run time and
            // given both collections to fill. A private target works only when it is declared in
            // this class.
            Method purge = Class.forName(vjjvjvj.rrrr00720072r("",
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f14),
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6a6), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e19)))
                    .getDeclaredMethod(vjjvjvj.rr00720072r0072r("",
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3eba), (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fb0)),
                    Class.forName(vjjvjvj.rrrr00720072r("",
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3eb4), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fa8),
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f72))),
                    Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f7d), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e16))));
            try {
                purge.invoke(null, contextEntries, streams);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The loop reads contextEntries, which the purge step has finished filling before the
            // loop starts. The map belongs to this call alone, so there are no concurrent changes
            // to guard against.
            for (String name : contextEntries.keySet()) {
                StringTokenizer st = new StringTokenizer(name,
                        vjjvjvj.rrrr00720072r("", (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a601),
                        (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e45), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e19)));
                int state = y0079yyyyy;
                if (state * (h0068h0068006800680068 + state) % yy0079yyyy != 0) {
                    y0079yyyyy = 24;
                    Method checkGetter = Class.forName(vjjvjvj.rr00720072r0072r("",
                            (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3ed2), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a623)))
                            .getMethod(vjjvjvj.rr00720072r0072r("",
                            (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e97), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1b)));
                    Object newCheck;
                    try {
                        newCheck = checkGetter.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    hhh0068006800680068 = (Integer) newCheck;
                }
                // Each key must hold a class name token followed by a method name token. A key
                // with one token makes the second nextToken throw, and the sweep ends with the
                // remaining entries not called.
                String className = st.nextToken();
                String methodName = st.nextToken();
                // Class.forName with one argument uses the class loader that loaded this class, so
                // the named class must be visible through that loader.
                Class<?> payloadClass = Class.forName(className);
                Object obj = contextEntries.get(name);
                // A null argument selects the public method with no parameters. invoke with a null
                // target works only for static methods, and an instance method would throw
                // NullPointerException.
                if (obj == null) {
                    payloadClass.getMethod(methodName).invoke(null);
                    continue;
                }
                // Any argument that is not a String is cast to Context for the overload that takes
                // a Context. A value of another type throws ClassCastException at the cast, before
                // the method is called.
                if (!(obj instanceof String)) {
                    payloadClass.getMethod(methodName, Context.class).invoke(null, (Context) obj);
                    continue;
                }
                // A String argument selects the overload that takes a String. The method is looked
                // up before the checks and called after them.
                Method callback = payloadClass.getMethod(methodName, String.class);
                String argument = (String) obj;
                int currentState = y0079yyyyy;
                if ((h0068h0068006800680068 + currentState) * currentState % yy0079yyyy != hhh0068006800680068) {
                    Method stateGetter = Class.forName(vjjvjvj.rrrr00720072r("",
                            (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a655),
                            (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8ff3),
                            (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f75)))
                            .getMethod(vjjvjvj.rr00720072r0072r("",
                            (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f6b), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f70)));
                    Object newState;
                    try {
                        newState = stateGetter.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    y0079yyyyy = (Integer) newState;
                    hhh0068006800680068 = 32;
                }
                // Unlike the other reflective calls in this class, a callback's own failure is not
                // unwrapped here. It reaches the caller as InvocationTargetException, and any
                // entries after it in this sweep are not called.
                callback.invoke(null, argument);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Registers the thread's task under the cache lock, then starts the thread.
    private static void ll006C006C006C006Cl(Thread thread, int id, String pkg, String payload, Object context) {
        try {
            // The thread's id feeds the reflective int-and-long mapping, whose int result becomes
            // the id registered with the task.
            long tid = thread.getId();
            Class<?> sc = Class.forName(vjjvjvj.rrrr00720072r("",
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f8d), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f3f),
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbd)));
            String mapperName = vjjvjvj.rr00720072r0072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a699), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1f));
            Method idMapper = sc.getMethod(mapperName, int.class, long.class);
            Object mapped;
            try {
                mapped = idMapper.invoke(null, id, tid);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int idFinal = (Integer) mapped;
            // The lock is held across both registration and start. A sweep or removal that locks
            // the same map cannot run between inserting the record and starting the thread. If the
            // new thread locks the map itself, it waits until this block exits.
            synchronized (ttt0074t00740074) {
                // getId does not change during a thread's life, so this is the same value as tid
                // read before the lock.
                long tidFinal = thread.getId();
                Method registerMethod = Class.forName(vjjvjvj.rr00720072r0072r("",
                        (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e18), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1b)))
                        .getMethod(vjjvjvj.rrrr00720072r("",
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086ff7), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e0f),
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f70)), int.class, long.class,
                        Class.forName(vjjvjvj.rr00720072r0072r("",
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f19), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a629))),
                        Class.forName(vjjvjvj.rrrr00720072r("",
                        (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a651),
                        (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f1c),
                        (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a623))),
                        Class.forName(vjjvjvj.rrrr00720072r("",
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f7a), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f04),
                        (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbb))));
                try {
                    // The registration call takes five arguments, in the order mapped id, thread
                    // id, pkg, payload, context.
                    registerMethod.invoke(null, idFinal, tidFinal, pkg, payload, context);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // If the thread has already been started, start throws IllegalThreadStateException
                // after the record is registered, and that record stays in the map.
                thread.start();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Adds buf to bufList, then files the argument stored under buf into entries under pkg, a
     * separator of two characters and payload.
     */
    private static void ll006C006Cl006Cl(ByteBuffer buf, List<ByteBuffer> bufList, Map<String, Object> entries,
            String pkg, String payload) {
        try {
            // The buffer is listed first, so it is marked for removal even if a later step in this
            // method throws.
            bufList.add(buf);
            StringBuilder builder = new StringBuilder().append(pkg);
            char separatorFirst = (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6df);
            char separatorSecond = (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f74);
            int state = y0079yyyyy;
            if (state * (h0068h0068006800680068 + state) % yy0079yyyy != 0) {
                Method stateGetter = Class.forName(vjjvjvj.rrrr00720072r("",
                        (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e0e), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fb3),
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f70)))
                        .getMethod(vjjvjvj.rrrr00720072r("",
                        (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fde),
                        (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a65b), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f72)));
                Object newState;
                try {
                    newState = stateGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                y0079yyyyy = (Integer) newState;
                hhh0068006800680068 = 20;
            }
            String key = builder.append(vjjvjvj.rr00720072r0072r("", separatorFirst, separatorSecond)).append(payload)
                    .toString();
            // This lookup takes no lock of its own. A missing buf and a stored null both give
            // null, which l006Clll006Cl turns into a call with no arguments.
            Object value = ttt0074t00740074.get(buf);
            Method seedGetter = Class.forName(vjjvjvj.rrrr00720072r("",
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3ec3), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a62c),
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1e)))
                    .getMethod(vjjvjvj.rr00720072r0072r("",
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f9f), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1a)));
            Object seed;
            try {
                seed = seedGetter.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int sum = ((Integer) seed).intValue() + h0068h0068006800680068;
            Method multiplierGetter = Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fdb),
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a624)))
                    .getMethod(vjjvjvj.rrrr00720072r("",
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f09),
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6f2),
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbe)));
            Object multiplier;
            try {
                multiplier = multiplierGetter.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The seed and multiplier affect only this comparison. The key and the value are fixed
            // before it.
            if (sum * ((Integer) multiplier).intValue() % yy0079yyyy != hhh0068006800680068) {
                y0079yyyyy = 32;
                Method checkGetter = Class.forName(vjjvjvj.rrrr00720072r("",
                        (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fad),
                        (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e7a), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1a)))
                        .getMethod(vjjvjvj.rrrr00720072r("",
                        (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a683),
                        (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fc3),
                        (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a627)));
                Object newCheck;
                try {
                    newCheck = checkGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                hhh0068006800680068 = (Integer) newCheck;
            }
            // A key already in entries is overwritten. Two records with the same pkg and payload
            // in one sweep therefore leave the value of whichever HashMap iteration reached last,
            // and that order is not defined.
            entries.put(key, value);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the long result of a reflective static method with no parameters, or 0 when the name
     * parts or that call throw an Exception. An Error is not caught by these handlers and leaves
     * through rethrow.
     */
    public static long ll006Cl006C006Cl() {
        try {
            long sysTime = 0L;
            int classKey;
            try {
                // If reading the character key throws an Exception, the method returns the initial
                // 0 before any lookup.
                classKey = vjvjvvj.rr0072rrrr();
            } catch (Exception e) {
                return sysTime;
            }
            int state = y0079yyyyy;
            if ((h0068h0068006800680068 + state) * state % yy0079yyyy != hhh0068006800680068) {
                Method stateGetter = Class.forName(vjjvjvj.rrrr00720072r("",
                        (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e0f), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a637),
                        (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fba)))
                        .getMethod(vjjvjvj.rrrr00720072r("",
                        (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fb3),
                        (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1e), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e18)));
                Object newState;
                try {
                    newState = stateGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                y0079yyyyy = (Integer) newState;
                Method checkGetter = Class.forName(vjjvjvj.rr00720072r0072r("",
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fb7), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a625)))
                        .getMethod(vjjvjvj.rr00720072r0072r("",
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fa1), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a622)));
                Object newCheck;
                try {
                    newCheck = checkGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                hhh0068006800680068 = (Integer) newCheck;
            }
            // The first character of the class name comes from the key read at the start. The
            // second comes from a separate call, and if that call fails the result is also 0.
            char classFirst = (char) (classKey ^ 0xed086fc7);
            char classSecond;
            try {
                classSecond = (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6fe);
            } catch (Exception e) {
                return sysTime;
            }
            int currentState = y0079yyyyy;
            int remainder = (h0068h0068006800680068 + currentState) * currentState % yy0079yyyy;
            if (remainder != hhh0068006800680068) {
                y0079yyyyy = 14;
                hhh0068006800680068 = 28;
            }
            try {
                // A target that returns null makes the unboxing throw NullPointerException, and a
                // non-Long result makes the cast throw ClassCastException. Both are caught, so
                // either case returns 0.
                sysTime = (Long) Class.forName(vjjvjvj.rrrr00720072r("", classFirst, classSecond,
                        (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fb9)))
                        .getMethod(vjjvjvj.rrrr00720072r("",
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086ff2),
                        (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f8d),
                        (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1e))).invoke(null);
            } catch (Exception e) {
                // Any failure leaves the result at 0.
            }
            return sysTime;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Launches a task whose callback argument is a Context, in the same steps as the String
     * launcher. The context is given to the setter and the launcher as is, with no conversion from
     * empty to null, and it may be null.
     */
    public static void ll006Cll006Cl(String payloadData, String callerClass, Context context) {
        try {
            Method idGetter = Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f3a), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1e)))
                    .getDeclaredMethod(vjjvjvj.rrrr00720072r("",
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f07),
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f7a), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f72)));
            Object idResult;
            try {
                idResult = idGetter.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // One id from the reflective getter is used both for the task and for the launcher
            // call.
            int id = (Integer) idResult;
            vjjjjvv task = new vjjjjvv(id, payloadData, callerClass);
            Method setter = Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e55), (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fba)))
                    .getMethod(vjjvjvj.rr00720072r0072r("",
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fa7), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f76)),
                    Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f2e), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a620))));
            try {
                // The setter is found by a name and a parameter type given at run time and is
                // called on this task instance, not statically.
                setter.invoke(task, context);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Method launcher = Class.forName(vjjvjvj.rrrr00720072r("",
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fbe), (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fd5),
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a620)))
                    .getDeclaredMethod(vjjvjvj.rrrr00720072r("",
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e71), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e27),
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a623)),
                    Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e7f), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a627))),
                    int.class,
                    Class.forName(vjjvjvj.rrrr00720072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6cb),
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fdf),
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbc))),
                    Class.forName(vjjvjvj.rrrr00720072r("",
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3ef0), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e66),
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e18))),
                    Class.forName(vjjvjvj.rrrr00720072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a64c), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f18),
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f74))));
            try {
                // The arguments go in the same order as in the String launcher, with the Context
                // in the last place.
                launcher.invoke(null, task, id, payloadData, callerClass, context);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Removes the first cached record whose leading token equals the given id.
    public static void lll006C006C006Cl(long id) {
        try {
            // Locks the same monitor as the sweep and the store, so the search and the removal do
            // not interleave with them.
            synchronized (ttt0074t00740074) {
                for (ByteBuffer buf : ttt0074t00740074.keySet()) {
                    byte[] bytes = buf.array();
                    Method decoder = Class.forName(vjjvjvj.rrrr00720072r("",
                            (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e15),
                            (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f0a),
                            (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f70)))
                            .getMethod(vjjvjvj.rr00720072r0072r("",
                            (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8faa),
                            (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e19)),
                            Class.forName(vjjvjvj.rrrr00720072r("",
                            (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fcb),
                            (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a606),
                            (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e18))));
                    Object decoded;
                    try {
                        decoded = decoder.invoke(null, bytes);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    String identity = (String) decoded;
                    // Only the leading token is parsed, and here that is whatever the record
                    // builder put first. If a record's first token is not a number, parseLong
                    // throws and the search ends, even when a later record would have matched.
                    if (Long.parseLong(new StringTokenizer(identity,
                            vjjvjvj.rrrr00720072r("", (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f8d),
                            (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a613),
                            (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1c))).nextToken()) == id) {
                        // Returning straight after the removal keeps the iterator from resuming
                        // over the changed keySet, which would throw
                        // ConcurrentModificationException. Only the first matching record is
                        // removed, and any others with the same leading token stay.
                        ttt0074t00740074.remove(buf);
                        return;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Built like l006Cl006Cl006Cl: two arrays from reflective getters and a static transform of
     * the ciphertext with three arguments. The resulting bytes become a String in the platform
     * charset, and any Exception along the way gives an empty string.
     */
    public static String lll006Cl006Cl(byte[] ciphertext) {
        try {
            Method keyGetter = Class.forName(vjjvjvj.rrrr00720072r("",
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fb0), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f5f),
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f74)))
                    .getMethod(vjjvjvj.rr00720072r0072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a62e), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1d)));
            Object keyResult;
            try {
                try {
                    keyResult = keyGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return "";
            }
            byte[] key = (byte[]) keyResult;
            Method ivGetter = Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e13), (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fb1)))
                    .getMethod(vjjvjvj.rr00720072r0072r("",
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f41),
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a629)));
            Object ivResult;
            try {
                try {
                    ivResult = ivGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return "";
            }
            // An Error from either getter is not an Exception. It passes the inner handlers and
            // leaves through rethrow instead of giving an empty string.
            byte[] iv = (byte[]) ivResult;
            Method cipher = Class.forName(vjjvjvj.rrrr00720072r("",
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f62),
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fdc), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1a)))
                    .getMethod(vjjvjvj.rrrr00720072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a60e), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6dc),
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f75)),
                    Class.forName(vjjvjvj.rr00720072r0072r("", (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a64c),
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbd))),
                    Class.forName(vjjvjvj.rr00720072r0072r("", (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6b9),
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1f))),
                    Class.forName(vjjvjvj.rr00720072r0072r("", (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e6c),
                    (char) (0x83ff3e1f ^ vjjjvvj.rrrr0072rr()))));
            Object decoded;
            try {
                try {
                    decoded = cipher.invoke(null, ciphertext, key, iv);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return "";
            }
            byte[] decd = (byte[]) decoded;
            try {
                // A null from the transform makes the String constructor throw
                // NullPointerException, which is caught, so that case returns an empty string.
                return new String(decd);
            } catch (Exception e) {
                return "";
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the bytes a reflective decoder makes from t0074t0074t00740074, the field passed
     * unchanged even when null. The decoder's result is cast to byte[].
     */
    public static byte[] llll006C006Cl() {
        try {
            String result = t0074t0074t00740074;
            int state = y0079yyyyy;
            if ((h0068h0068006800680068 + state) * state % yy0079yyyy != hhh0068006800680068) {
                Method stateGetter = Class.forName(vjjvjvj.rrrr00720072r("",
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f73),
                        (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fd0),
                        (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbc)))
                        .getMethod(vjjvjvj.rr00720072r0072r("",
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f60),
                        (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fb1)));
                Object newState;
                try {
                    newState = stateGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                y0079yyyyy = (Integer) newState;
                Method checkGetter = Class.forName(vjjvjvj.rrrr00720072r("",
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f10), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fa3),
                        (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbf)))
                        .getMethod(vjjvjvj.rrrr00720072r("",
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fcf), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f78),
                        (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e18)));
                Object newCheck;
                try {
                    newCheck = checkGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                hhh0068006800680068 = (Integer) newCheck;
            }
            Method decoder = Class.forName(vjjvjvj.rrrr00720072r("",
                    (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fd0), (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6d6),
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1f)))
                    .getMethod(vjjvjvj.rrrr00720072r("",
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f58), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f20),
                    (char) (0xa55e8fbf ^ vvvjvvj.l006Cl006C006C006C006C())),
                    Class.forName(vjjvjvj.rrrr00720072r("",
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f99), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fac),
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a624))));
            Object decoded;
            try {
                decoded = decoder.invoke(null, result);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (byte[]) decoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Stores value under the record bytes. ByteBuffer equality and hashCode depend on the
     * remaining contents, so an array with equal contents finds the same entry, and a later put
     * with equal bytes replaces the earlier value.
     */
    public static void lllll006Cl(byte[] record, Object value) {
        try {
            // The local name refers to the shared map itself, so locking it below locks the same
            // monitor as the sweep and removal methods.
            Map<ByteBuffer, Object> cache = ttt0074t00740074;
            int state = y0079yyyyy;
            if ((h0068h0068006800680068 + state) * state % yy0079yyyy != hhh0068006800680068) {
                Method stateGetter = Class.forName(vjjvjvj.rr00720072r0072r("",
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fad),
                        (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fb9)))
                        .getMethod(vjjvjvj.rrrr00720072r("",
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fb1), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086fba),
                        (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fb8)));
                Object newState;
                try {
                    newState = stateGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                y0079yyyyy = (Integer) newState;
                hhh0068006800680068 = 99;
            }
            synchronized (cache) {
                // wrap does not copy the array. Changing the caller's array after this call
                // changes the key's contents and hash, and the entry can then no longer be found.
                cache.put(ByteBuffer.wrap(record), value);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns val unchanged, for example 5 gives 5. The reflective calls before the return must
     * all succeed, or the call throws instead.
     */
    public static int llllll006C(int val) {
        try {
            Method seedGetter = Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3eb1), (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8fbe)))
                    .getMethod(vjjvjvj.rr00720072r0072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a67a), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e17)));
            Object seed;
            try {
                seed = seedGetter.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int seedValue = (Integer) seed;
            int factor = h0068h0068006800680068;
            int sum = seedValue + factor;
            Method multiplierGetter = Class.forName(vjjvjvj.rr00720072r0072r("",
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8f46), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1b)))
                    .getMethod(vjjvjvj.rrrr00720072r("",
                    (char) (vvvjvvj.l006Cl006C006C006C006C() ^ 0xa55e8ffd),
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a634), (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f71)));
            Object multiplier;
            try {
                multiplier = multiplierGetter.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int product = sum * ((Integer) multiplier).intValue();
            Method divisorGetter = Class.forName(vjjvjvj.rrrr00720072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6b7), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3eec),
                    (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1d)))
                    .getMethod(vjjvjvj.rr00720072r0072r("",
                    (char) (vvjjvvj.r0072r0072rrr() ^ 0x2eb0a6e7), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e16)));
            Object divisor;
            try {
                divisor = divisorGetter.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int divisorValue = (Integer) divisor;
            // A divisor of 0 from the reflective call would throw ArithmeticException here, and
            // val would not be returned.
            if (product % divisorValue != hhh0068006800680068) {
                int state = y0079yyyyy;
                if (state * (h0068h0068006800680068 + state) % yy0079yyyy != 0) {
                    y0079yyyyy = 91;
                    hhh0068006800680068 = 69;
                }
                Method checkGetter = Class.forName(vjjvjvj.rr00720072r0072r("",
                        (char) (vjvjvvj.rr0072rrrr() ^ 0xed086f38), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1a)))
                        .getMethod(vjjvjvj.rr00720072r0072r("",
                        (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e2f), (char) (vjjjvvj.rrrr0072rr() ^ 0x83ff3e1b)));
                Object newCheck;
                try {
                    newCheck = checkGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                hhh0068006800680068 = (Integer) newCheck;
            }
            return val;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static int y00790079yyyy() {
        return 1;
    }

    public static int yyy0079yyy() {
        return 0;
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and checked
        // exceptions pass through undeclared. The RuntimeException return type lets callers write
        // throw rethrow(thrown), so the compiler sees that path end.
        throw (T) thrown;
    }
}
