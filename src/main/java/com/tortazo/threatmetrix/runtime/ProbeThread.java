package com.tortazo.threatmetrix.runtime;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ProbeThread extends Thread {
    private int sequence;
    private String className;
    private String methodName;
    private String argValue;
    private Context appContext;
    private long threadId;

    // Opaque predicate state
    public static int predicateBase = 63, predicateModulus = 2, predicateStep = 1, predicateRemainder;

    public ProbeThread(int step, String cls, String mtd) {
        this.sequence = step;
        this.className = cls;
        this.methodName = mtd;
        this.argValue = "";
    }

    // Runs the configured call between the sequence steps; the sequence is advanced and published afterwards
    // whether the call succeeds or fails, and failures of the call itself are reported
    private void processSequence() {
        try {
            Throwable failure;
            failed: {
                InvocationTargetException invocationFailure;
                invocationFailed: {
                    skipped: {
                        this.threadId = Thread.currentThread().getId();
                        int firstSeq = this.sequence;
                        Class<?> firstClass = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(RandomSource.nextInt() ^ 0x5a3ae864), (char)(RandomSource.nextInt() ^ 0x5a3ae89d)));
                        Method firstMethod = firstClass.getMethod(StringDecoder.decodeWithTwoKeys("", (char)(XorShiftSource.getSeed() ^ 0x42642366), (char)(SeedGenerator.getSeed() ^ 0x5529ae81)), int.class);
                        Object firstResult;
                        try {
                            try {
                                firstResult = firstMethod.invoke(null, firstSeq);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        } catch (InvocationTargetException e) {
                            invocationFailure = e;
                            break invocationFailed;
                        } catch (Exception e) {
                            break skipped;
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                        this.sequence = (Integer) firstResult;

                        Method baseMethod = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529ae93), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb92), (char)(SeedGenerator.getSeed() ^ 0x5529ae86))).getMethod(StringDecoder.decodeWithThreeKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529ae2e), (char)(SeedGenerator.getSeed() ^ 0x5529ae83), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb9c)));
                        Object baseResult;
                        try {
                            baseResult = baseMethod.invoke(null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        int mixed = (Integer) baseResult + predicateStep;
                        Method modulusMethod = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(RandomSource.nextInt() ^ 0x5a3ae849), (char)(SeedGenerator.getSeed() ^ 0x5529aea2), (char)(XorShiftSource.getSeed() ^ 0x42642355))).getMethod(StringDecoder.decodeWithTwoKeys("", (char)(RandomSource.nextInt() ^ 0x5a3ae888), (char)(XorShiftSource.getSeed() ^ 0x42642351)));
                        Object modulusResult;
                        try {
                            modulusResult = modulusMethod.invoke(null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        if (mixed * (Integer) modulusResult % predicateModulus != predicateRemainder) {
                            predicateBase = 14;
                            Method remainderMethod = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529aec1), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb9b))).getMethod(StringDecoder.decodeWithTwoKeys("", (char)(XorShiftSource.getSeed() ^ 0x42642395), (char)(SeedGenerator.getSeed() ^ 0x5529ae85)));
                            try {
                                Object v = remainderMethod.invoke(null);
                                predicateRemainder = (Integer) v;
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        }

                        int secondSeq = this.sequence;
                        long secondThreadId = this.threadId;
                        Class<?> secondClass = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb0c), (char)(RandomSource.nextInt() ^ 0x5a3ae818), (char)(SeedGenerator.getSeed() ^ 0x5529ae84)));
                        Method secondMethod = secondClass.getMethod(StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529ae24), (char)(RandomSource.nextInt() ^ 0x5a3ae89f)), int.class, long.class);
                        Object secondResult;
                        try {
                            try {
                                secondResult = secondMethod.invoke(null, secondSeq, secondThreadId);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        } catch (InvocationTargetException e) {
                            invocationFailure = e;
                            break invocationFailed;
                        } catch (Exception e) {
                            break skipped;
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                        this.sequence = (Integer) secondResult;

                        Method configuredCall = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529aefc), (char)(SeedGenerator.getSeed() ^ 0x5529ae87))).getDeclaredMethod(StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529ae53), (char)(SeedGenerator.getSeed() ^ 0x5529ae81)));
                        try {
                            try {
                                configuredCall.invoke(this);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            className = "";
                            methodName = "";
                        } catch (InvocationTargetException e) {
                            invocationFailure = e;
                            break invocationFailed;
                        } catch (Exception e) {
                            break skipped;
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }

                        int base = predicateBase;
                        if (base * (predicateStep + base) % predicateModulus != 0) {
                            Method baseReset = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529aecf), (char)(SeedGenerator.getSeed() ^ 0x5529ae77), (char)(SeedGenerator.getSeed() ^ 0x5529ae84))).getMethod(StringDecoder.decodeWithThreeKeys("", (char)(XorShiftSource.getSeed() ^ 0x42642317), (char)(XorShiftSource.getSeed() ^ 0x42642381), (char)(RandomSource.nextInt() ^ 0x5a3ae89e)));
                            try {
                                Object v = baseReset.invoke(null);
                                predicateBase = (Integer) v;
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            Method remainderReset = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(RandomSource.nextInt() ^ 0x5a3ae819), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb96))).getMethod(StringDecoder.decodeWithThreeKeys("", (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcbf8), (char)(XorShiftSource.getSeed() ^ 0x42642304), (char)(RandomSource.nextInt() ^ 0x5a3ae89a)));
                            try {
                                Object v = remainderReset.invoke(null);
                                predicateRemainder = (Integer) v;
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        }

                        int finalSeq = this.sequence;
                        long finalThreadId = this.threadId;
                        Method advanceMethod = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(RandomSource.nextInt() ^ 0x5a3ae8b5), (char)(SeedGenerator.getSeed() ^ 0x5529ae71), (char)(RandomSource.nextInt() ^ 0x5a3ae89c))).getMethod(StringDecoder.decodeWithTwoKeys("", (char)(XorShiftSource.getSeed() ^ 0x42642357), (char)(XorShiftSource.getSeed() ^ 0x42642350)), int.class, long.class);
                        Object advanced;
                        try {
                            advanced = advanceMethod.invoke(null, finalSeq, finalThreadId);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        int newSeq = (Integer) advanced;
                        this.sequence = newSeq;
                        Method publishMethod = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(RandomSource.nextInt() ^ 0x5a3ae85f), (char)(XorShiftSource.getSeed() ^ 0x42642354))).getMethod(StringDecoder.decodeWithThreeKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529aefd), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb7a), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb9d)), long.class);
                        try {
                            publishMethod.invoke(null, (long) newSeq);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        return;
                    }

                    // An ordinary exception: advance and publish the sequence, then return normally
                    int seq = this.sequence;
                    long tid = this.threadId;
                    Class<?> advanceClass = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529ae44), (char)(XorShiftSource.getSeed() ^ 0x42642356)));
                    Method advanceMethod = advanceClass.getMethod(StringDecoder.decodeWithThreeKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529ae07), (char)(XorShiftSource.getSeed() ^ 0x42642378), (char)(SeedGenerator.getSeed() ^ 0x5529ae80)), int.class, long.class);
                    Object advanced;
                    try {
                        advanced = advanceMethod.invoke(null, seq, tid);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int newSeq = (Integer) advanced;
                    this.sequence = newSeq;
                    Method publishMethod = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(RandomSource.nextInt() ^ 0x5a3ae8c2), (char)(RandomSource.nextInt() ^ 0x5a3ae853), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb9a))).getMethod(StringDecoder.decodeWithTwoKeys("", (char)(XorShiftSource.getSeed() ^ 0x42642389), (char)(RandomSource.nextInt() ^ 0x5a3ae89c)), long.class);
                    try {
                        publishMethod.invoke(null, (long) newSeq);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    return;
                }

                // A failed invocation: report its target exception, advance and publish the sequence, then return
                Throwable targetException = invocationFailure.getTargetException();
                Method reportMethod = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(XorShiftSource.getSeed() ^ 0x426423eb), (char)(SeedGenerator.getSeed() ^ 0x5529ae8f))).getMethod(StringDecoder.decodeWithThreeKeys("", (char)(XorShiftSource.getSeed() ^ 0x42642322), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb7c), (char)(XorShiftSource.getSeed() ^ 0x42642353)), Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb65), (char)(SeedGenerator.getSeed() ^ 0x5529ae87))));
                try {
                    try {
                        reportMethod.invoke(null, targetException);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Throwable t) {
                    failure = t;
                    break failed;
                }
                int seq = this.sequence;
                long tid = this.threadId;
                Class<?> advanceClass = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529ae5a), (char)(SeedGenerator.getSeed() ^ 0x5529ae81)));
                Method advanceMethod = advanceClass.getMethod(StringDecoder.decodeWithThreeKeys("", (char)(XorShiftSource.getSeed() ^ 0x4264231c), (char)(SeedGenerator.getSeed() ^ 0x5529aef6), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb9b)), int.class, long.class);
                Object advanced;
                try {
                    advanced = advanceMethod.invoke(null, seq, tid);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int newSeq = (Integer) advanced;
                this.sequence = newSeq;
                Method publishMethod = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(XorShiftSource.getSeed() ^ 0x426423c9), (char)(RandomSource.nextInt() ^ 0x5a3ae89a))).getMethod(StringDecoder.decodeWithThreeKeys("", (char)(XorShiftSource.getSeed() ^ 0x426423a5), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb01), (char)(0x5a3ae89f ^ RandomSource.nextInt())), long.class);
                try {
                    publishMethod.invoke(null, (long) newSeq);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return;
            }

            // Any other failure: advance and publish the sequence, then rethrow it
            int seq = this.sequence;
            long tid = this.threadId;
            Class<?> advanceClass = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(XorShiftSource.getSeed() ^ 0x4264230f), (char)(SeedGenerator.getSeed() ^ 0x5529ae94), (char)(RandomSource.nextInt() ^ 0x5a3ae89c)));
            Method advanceMethod = advanceClass.getMethod(StringDecoder.decodeWithTwoKeys("", (char)(XorShiftSource.getSeed() ^ 0x42642378), (char)(SeedGenerator.getSeed() ^ 0x5529ae80)), int.class, long.class);
            Object advanced;
            try {
                advanced = advanceMethod.invoke(null, seq, tid);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int newSeq = (Integer) advanced;
            this.sequence = newSeq;
            Method publishMethod = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529aec8), (char)(SeedGenerator.getSeed() ^ 0x5529ae5d), (char)(SeedGenerator.getSeed() ^ 0x5529ae84))).getMethod(StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529ae07), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb99)), long.class);
            try {
                publishMethod.invoke(null, (long) newSeq);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            throw failure;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private void invokeConfigured() throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        try {
            Class<?> cls = Class.forName(className);
            Method entry;
            if (appContext != null) {
                entry = cls.getMethod(methodName, Context.class);
                entry.invoke(null, appContext);
            } else if (!argValue.isEmpty()) {
                int base = predicateBase;
                int v = (predicateStep + base) * base;
                Method m = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(RandomSource.nextInt() ^ 0x5a3ae89d), (char)(SeedGenerator.getSeed() ^ 0x5529ae86))).getMethod(StringDecoder.decodeWithThreeKeys("", (char)(RandomSource.nextInt() ^ 0x5a3ae86b), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb9b), (char)(0x695bcb9b ^ SeededRandomSource.getCachedRandom())));
                Object mv;
                try {
                    mv = m.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (v % (Integer) mv != predicateRemainder) {
                    Method m2 = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcbfe), (char)(SeedGenerator.getSeed() ^ 0x5529ae42), (char)(SeedGenerator.getSeed() ^ 0x5529ae83))).getMethod(StringDecoder.decodeWithTwoKeys("", (char)(XorShiftSource.getSeed() ^ 0x42642383), (char)(RandomSource.nextInt() ^ 0x5a3ae898)));
                    try {
                        Object m2v = m2.invoke(null);
                        predicateBase = (Integer) m2v;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    Method m3 = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb4f), (char)(XorShiftSource.getSeed() ^ 0x42642356))).getMethod(StringDecoder.decodeWithThreeKeys("", (char)(XorShiftSource.getSeed() ^ 0x426423e5), (char)(XorShiftSource.getSeed() ^ 0x426423f6), (char)(XorShiftSource.getSeed() ^ 0x42642354)));
                    try {
                        Object m3v = m3.invoke(null);
                        predicateRemainder = (Integer) m3v;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
                entry = cls.getMethod(methodName, String.class);
                int base2 = predicateBase;
                if ((predicateStep + base2) * base2 % predicateModulus != predicateRemainder) {
                    Method m4 = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(XorShiftSource.getSeed() ^ 0x4264232f), (char)(SeedGenerator.getSeed() ^ 0x5529aef1), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb99))).getMethod(StringDecoder.decodeWithThreeKeys("", (char)(RandomSource.nextInt() ^ 0x5a3ae8ef), (char)(RandomSource.nextInt() ^ 0x5a3ae833), (char)(XorShiftSource.getSeed() ^ 0x42642350)));
                    try {
                        Object m4v = m4.invoke(null);
                        predicateBase = (Integer) m4v;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    predicateRemainder = 46;
                }
                entry.invoke(null, argValue);
            } else {
                entry = cls.getMethod(methodName);
                entry.invoke(null);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static int getBase() {
        return 62;
    }

    public static int getStepOne() {
        return 1;
    }

    public static int getStepTwo() {
        return 2;
    }

    public void setArgValue(String value) {
        try {
            int base = predicateBase;
            int step = predicateStep;
            int product = (base + step) * base;
            int modulus = predicateModulus;
            if ((step + base) * base % modulus != predicateRemainder) {
                Method m = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(RandomSource.nextInt() ^ 0x5a3ae8ef), (char)(XorShiftSource.getSeed() ^ 0x4264238f), (char)(XorShiftSource.getSeed() ^ 0x42642356))).getMethod(StringDecoder.decodeWithTwoKeys("", (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb5a), (char)(SeedGenerator.getSeed() ^ 0x5529ae8e)));
                try {
                    Object v = m.invoke(null);
                    predicateBase = (Integer) v;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                Method m1 = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(XorShiftSource.getSeed() ^ 0x4264234a), (char)(XorShiftSource.getSeed() ^ 0x426423f2), (char)(XorShiftSource.getSeed() ^ 0x42642355))).getMethod(StringDecoder.decodeWithThreeKeys("", (char)(XorShiftSource.getSeed() ^ 0x42642383), (char)(SeedGenerator.getSeed() ^ 0x5529ae4d), (char)(SeedGenerator.getSeed() ^ 0x5529ae86)));
                try {
                    Object v1 = m1.invoke(null);
                    predicateRemainder = (Integer) v1;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            if (product % modulus != predicateRemainder) {
                Method m = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529aebd), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb9d))).getMethod(StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529ae21), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb9f)));
                try {
                    Object v = m.invoke(null);
                    predicateBase = (Integer) v;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                Method m1 = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb9e), (char)(RandomSource.nextInt() ^ 0x5a3ae84f), (char)(XorShiftSource.getSeed() ^ 0x42642350))).getMethod(StringDecoder.decodeWithThreeKeys("", (char)(RandomSource.nextInt() ^ 0x5a3ae829), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcbaa), (char)(SeedGenerator.getSeed() ^ 0x5529ae80)));
                try {
                    Object v1 = m1.invoke(null);
                    predicateRemainder = (Integer) v1;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            this.argValue = value;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void setContext(Context ctx) {
        try {
            int base = predicateBase;
            Method m = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529aea8), (char)(XorShiftSource.getSeed() ^ 0x42642354))).getMethod(StringDecoder.decodeWithThreeKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529ae80), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb75), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb9c)));
            Object v;
            try {
                v = m.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int sum = base + (Integer) v;
            int base2 = predicateBase;
            if ((predicateStep + base2) * base2 % predicateModulus != predicateRemainder) {
                Method m1 = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529aef8), (char)(XorShiftSource.getSeed() ^ 0x42642355), (char)(RandomSource.nextInt() ^ 0x5a3ae898))).getMethod(StringDecoder.decodeWithTwoKeys("", (char)(XorShiftSource.getSeed() ^ 0x42642377), (char)(XorShiftSource.getSeed() ^ 0x42642353)));
                try {
                    Object v1 = m1.invoke(null);
                    predicateBase = (Integer) v1;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                predicateRemainder = 1;
            }

            int product = sum * predicateBase;
            Method m2 = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(RandomSource.nextInt() ^ 0x5a3ae81d), (char)(XorShiftSource.getSeed() ^ 0x42642381), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb98))).getMethod(StringDecoder.decodeWithTwoKeys("", (char)(RandomSource.nextInt() ^ 0x5a3ae854), (char)(SeedGenerator.getSeed() ^ 0x5529ae8e)));
            Object v2;
            try {
                v2 = m2.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (product % (Integer) v2 != predicateRemainder) {
                predicateBase = 24;
                Method m3 = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529ae5e), (char)(SeedGenerator.getSeed() ^ 0x5529ae8e))).getMethod(StringDecoder.decodeWithTwoKeys("", (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcbbb), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb9a)));
                try {
                    Object v3 = m3.invoke(null);
                    predicateRemainder = (Integer) v3;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            this.appContext = ctx;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void run() {
        try {
            Method m = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(XorShiftSource.getSeed() ^ 0x4264232e), (char)(XorShiftSource.getSeed() ^ 0x42642359))).getDeclaredMethod(StringDecoder.decodeWithTwoKeys("", (char)(RandomSource.nextInt() ^ 0x5a3ae817), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb9b)));
            try {
                m.invoke(this);
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw e.getCause();
            }

            int base = predicateBase;
            if (base * (predicateStep + base) % predicateModulus != 0) {
                predicateBase = 1;
                Method m2 = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(XorShiftSource.getSeed() ^ 0x4264236d), (char)(XorShiftSource.getSeed() ^ 0x42642359))).getMethod(StringDecoder.decodeWithTwoKeys("", (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcbb8), (char)(RandomSource.nextInt() ^ 0x5a3ae890)));
                try {
                    Object v2 = m2.invoke(null);
                    predicateRemainder = (Integer) v2;
                } catch (java.lang.reflect.InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
