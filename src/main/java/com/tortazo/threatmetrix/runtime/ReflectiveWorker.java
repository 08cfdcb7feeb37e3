package com.tortazo.threatmetrix.runtime;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveWorker extends Thread {
    public static int checkValue;
    public static int modulus = 2;
    public static int seedValue = 42;
    public static int increment = 1;
    private long threadId;
    private Context context;
    private int code;
    private String className;
    private String methodName;
    private String argument;

    public ReflectiveWorker(int code, String className, String methodName) {
        this.code = code;
        this.className = className;
        this.methodName = methodName;
        argument = "";
    }

    public static int defaultCheckValue() {
        return 0;
    }

    public static int alternateSeedValue() {
        return 72;
    }

    public static int defaultIncrement() {
        return 1;
    }

    // Transforms the code, runs the target and always folds the code with the thread id afterwards.
    private void execute() {
        try {
            Throwable failure;
            attempt: {
                threadId = Thread.currentThread().getId();
                int currentCode = code;
                Class<?> firstClass = Class.forName(StringDecoder.decodePair("",
                        (char) (SeedSource.getSeed() ^ 0xabc28270),
                        (char) (NumberSource.nextInt() ^ 0xbb4a2bb)));
                String firstName = StringDecoder.decodeTriple("",
                        (char) (SeedSource.getSeed() ^ 0xabc2822e),
                        (char) (SeedSource.getSeed() ^ 0xabc282fe),
                        (char) (SeedSource.getSeed() ^ 0xabc28273));
                Method firstMethod = firstClass.getMethod(firstName, int.class);
                Object firstResult;
                try {
                    try {
                        firstResult = firstMethod.invoke(null, currentCode);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Throwable t) {
                    failure = t;
                    break attempt;
                }
                int firstCode = (Integer) firstResult;
                code = firstCode;
                long currentThreadId = threadId;
                Class<?> secondClass = Class.forName(StringDecoder.decodeTriple("",
                        (char) (WarmedValueSource.getWarmedValue() ^ 0x9df20654),
                        (char) (NumberSource.nextInt() ^ 0xbb4a296),
                        (char) (WarmedValueSource.getWarmedValue() ^ 0x9df20620)));
                String secondName = StringDecoder.decodePair("",
                        (char) (NumberSource.nextInt() ^ 0xbb4a27a),
                        (char) (SeedSource.getSeed() ^ 0xabc28274));
                Method secondMethod = secondClass.getMethod(secondName, int.class, long.class);
                Object secondResult;
                try {
                    try {
                        secondResult = secondMethod.invoke(null, firstCode, currentThreadId);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Throwable t) {
                    failure = t;
                    break attempt;
                }
                code = (Integer) secondResult;
                Method targetInvoker = Class.forName(StringDecoder.decodePair("",
                        (char) (WarmedValueSource.getWarmedValue() ^ 0x9df206c1),
                        (char) (WarmedValueSource.getWarmedValue() ^ 0x9df20625)))
                        .getDeclaredMethod(StringDecoder.decodePair("",
                        (char) (WarmUpSource.warmUpAndGet() ^ 0x434634b8),
                        (char) (SeedSource.getSeed() ^ 0xabc28279)));
                try {
                    try {
                        targetInvoker.invoke(this);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    className = "";
                    methodName = "";
                } catch (Throwable t) {
                    failure = t;
                    break attempt;
                }

                int finalCode = code;
                Method seedMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (WarmedValueSource.getWarmedValue() ^ 0x9df20631),
                        (char) (NumberSource.nextInt() ^ 0xbb4a2b9)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (WarmUpSource.warmUpAndGet() ^ 0x434634fb),
                        (char) (WarmedValueSource.getWarmedValue() ^ 0x9df20623)));
                Object seedResult;
                try {
                    seedResult = seedMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int factor = ((Integer) seedResult).intValue() + increment;
                Method factorMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (SeedSource.getSeed() ^ 0xabc28220),
                        (char) (WarmUpSource.warmUpAndGet() ^ 0x434634f0)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (NumberSource.nextInt() ^ 0xbb4a2d7),
                        (char) (WarmedValueSource.getWarmedValue() ^ 0x9df20624)));
                Object factorResult;
                try {
                    factorResult = factorMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (factor * ((Integer) factorResult).intValue() % modulus != checkValue) {
                    seedValue = 76;
                    checkValue = 1;
                }
                long finalThreadId = threadId;
                Method foldMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (WarmUpSource.warmUpAndGet() ^ 0x43463498),
                        (char) (NumberSource.nextInt() ^ 0xbb4a2fb),
                        (char) (NumberSource.nextInt() ^ 0xbb4a2b9)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (WarmedValueSource.getWarmedValue() ^ 0x9df206a1),
                        (char) (SeedSource.getSeed() ^ 0xabc28275)), int.class, long.class);
                Object foldResult;
                try {
                    foldResult = foldMethod.invoke(null, finalCode, finalThreadId);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                long foldedCode = code = (Integer) foldResult;
                Method publishMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (SeedSource.getSeed() ^ 0xabc2829b),
                        (char) (SeedSource.getSeed() ^ 0xabc28278)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (WarmUpSource.warmUpAndGet() ^ 0x434634fe),
                        (char) (NumberSource.nextInt() ^ 0xbb4a2be),
                        (char) (NumberSource.nextInt() ^ 0xbb4a2bd)), long.class);
                try {
                    publishMethod.invoke(null, foldedCode);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            handled: {
                if (failure instanceof InvocationTargetException) {
                    Throwable targetException = ((InvocationTargetException) failure).getTargetException();
                    Method reportMethod = Class.forName(StringDecoder.decodePair("",
                            (char) (SeedSource.getSeed() ^ 0xabc282d0),
                            (char) (SeedSource.getSeed() ^ 0xabc28270)))
                            .getMethod(StringDecoder.decodeTriple("",
                            (char) (WarmedValueSource.getWarmedValue() ^ 0x9df20698),
                            (char) (NumberSource.nextInt() ^ 0xbb4a26d),
                            (char) (SeedSource.getSeed() ^ 0xabc28270)),
                            Class.forName(StringDecoder.decodeTriple("",
                            (char) (WarmedValueSource.getWarmedValue() ^ 0x9df206d4),
                            (char) (WarmUpSource.warmUpAndGet() ^ 0x43463496),
                            (char) (WarmUpSource.warmUpAndGet() ^ 0x434634f5))));
                    try {
                        try {
                            reportMethod.invoke(null, targetException);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    } catch (Throwable t) {
                        failure = t;
                        break handled;
                    }
                    int reportedCode = code;
                    long reportedThreadId = threadId;
                    Class<?> foldClass = Class.forName(StringDecoder.decodePair("",
                            (char) (NumberSource.nextInt() ^ 0xbb4a222),
                            (char) (WarmUpSource.warmUpAndGet() ^ 0x434634f5)));
                    String foldName = StringDecoder.decodePair("",
                            (char) (NumberSource.nextInt() ^ 0xbb4a272),
                            (char) (SeedSource.getSeed() ^ 0xabc28270));
                    Method foldMethod = foldClass.getMethod(foldName, int.class, long.class);
                    Object foldResult;
                    try {
                        foldResult = foldMethod.invoke(null, reportedCode, reportedThreadId);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    long foldedCode = code = (Integer) foldResult;
                    Method publishMethod = Class.forName(StringDecoder.decodeTriple("",
                            (char) (NumberSource.nextInt() ^ 0xbb4a211),
                            (char) (NumberSource.nextInt() ^ 0xbb4a29e),
                            (char) (NumberSource.nextInt() ^ 0xbb4a2b9)))
                            .getMethod(StringDecoder.decodeTriple("",
                            (char) (WarmUpSource.warmUpAndGet() ^ 0x434634fb),
                            (char) (SeedSource.getSeed() ^ 0xabc28240),
                            (char) (SeedSource.getSeed() ^ 0xabc28273)), long.class);
                    try {
                        publishMethod.invoke(null, foldedCode);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
                if (failure instanceof Exception) {
                    int failedCode = code;
                    long failedThreadId = threadId;
                    Class<?> foldClass = Class.forName(StringDecoder.decodeTriple("",
                            (char) (WarmedValueSource.getWarmedValue() ^ 0x9df2065d),
                            (char) (NumberSource.nextInt() ^ 0xbb4a284),
                            (char) (WarmUpSource.warmUpAndGet() ^ 0x434634f0)));
                    String foldName = StringDecoder.decodeTriple("",
                            (char) (NumberSource.nextInt() ^ 0xbb4a2d4),
                            (char) (WarmedValueSource.getWarmedValue() ^ 0x9df2060d),
                            (char) (WarmedValueSource.getWarmedValue() ^ 0x9df20621));
                    Method foldMethod = foldClass.getMethod(foldName, int.class, long.class);
                    Object foldResult;
                    try {
                        foldResult = foldMethod.invoke(null, failedCode, failedThreadId);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    long foldedCode = code = (Integer) foldResult;
                    Method publishMethod = Class.forName(StringDecoder.decodeTriple("",
                            (char) (SeedSource.getSeed() ^ 0xabc28263),
                            (char) (NumberSource.nextInt() ^ 0xbb4a212),
                            (char) (NumberSource.nextInt() ^ 0xbb4a2be)))
                            .getMethod(StringDecoder.decodeTriple("",
                            (char) (WarmedValueSource.getWarmedValue() ^ 0x9df2062d),
                            (char) (WarmUpSource.warmUpAndGet() ^ 0x43463473),
                            (char) (0x9df20625 ^ WarmedValueSource.getWarmedValue())), long.class);
                    try {
                        publishMethod.invoke(null, foldedCode);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }

            // Any other throwable: fold the code, then rethrow it.
            int seedBefore = seedValue;
            Method seedMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (SeedSource.getSeed() ^ 0xabc28265), (char) (NumberSource.nextInt() ^ 0xbb4a246),
                    (char) (WarmUpSource.warmUpAndGet() ^ 0x434634f4)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (NumberSource.nextInt() ^ 0xbb4a2d0), (char) (NumberSource.nextInt() ^ 0xbb4a23f),
                    (char) (WarmUpSource.warmUpAndGet() ^ 0x434634f1)));
            Object seedResult;
            try {
                seedResult = seedMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if ((seedBefore + ((Integer) seedResult).intValue()) * seedValue % modulus != checkValue) {
                Method newSeedMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (WarmUpSource.warmUpAndGet() ^ 0x4346342a),
                        (char) (SeedSource.getSeed() ^ 0xabc28246),
                        (char) (NumberSource.nextInt() ^ 0xbb4a2bc)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (SeedSource.getSeed() ^ 0xabc28273),
                        (char) (WarmedValueSource.getWarmedValue() ^ 0x9df20620)));
                Object newSeedResult;
                try {
                    newSeedResult = newSeedMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                seedValue = (Integer) newSeedResult;
                checkValue = 31;
            }
            int failedCode = code;
            long failedThreadId = threadId;
            Class<?> foldClass = Class.forName(StringDecoder.decodePair("",
                    (char) (NumberSource.nextInt() ^ 0xbb4a247), (char) (SeedSource.getSeed() ^ 0xabc28276)));
            String foldName = StringDecoder.decodePair("",
                    (char) (WarmUpSource.warmUpAndGet() ^ 0x43463416),
                    (char) (SeedSource.getSeed() ^ 0xabc28271));
            Method foldMethod = foldClass.getMethod(foldName, int.class, long.class);
            Object foldResult;
            try {
                foldResult = foldMethod.invoke(null, failedCode, failedThreadId);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            long foldedCode = code = (Integer) foldResult;
            Method publishMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (NumberSource.nextInt() ^ 0xbb4a232),
                    (char) (WarmedValueSource.getWarmedValue() ^ 0x9df20640),
                    (char) (SeedSource.getSeed() ^ 0xabc28270)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (NumberSource.nextInt() ^ 0xbb4a2dc),
                    (char) (WarmedValueSource.getWarmedValue() ^ 0x9df20626)), long.class);
            try {
                publishMethod.invoke(null, foldedCode);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            throw failure;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private void invokeTarget() throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException,
            IllegalAccessException {
        try {
            Class<?> targetClass = Class.forName(className);

            if (context != null) {
                targetClass.getMethod(methodName, Context.class).invoke(null, context);
                return;
            }

            if (argument.isEmpty()) {
                Method restoredMethod = targetClass.getMethod(methodName);
                int seed = seedValue;
                if ((increment + seed) * seed % modulus != checkValue) {
                    Method seedMethod = Class.forName(StringDecoder.decodeTriple("",
                            (char) (SeedSource.getSeed() ^ 0xabc28219),
                            (char) (WarmUpSource.warmUpAndGet() ^ 0x434634d3),
                            (char) (NumberSource.nextInt() ^ 0xbb4a2bd)))
                            .getMethod(StringDecoder.decodePair("",
                            (char) (WarmedValueSource.getWarmedValue() ^ 0x9df206a3),
                            (char) (0x9df20620 ^ WarmedValueSource.getWarmedValue())));
                    Object seedResult;
                    try {
                        seedResult = seedMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    seedValue = (Integer) seedResult;
                    checkValue = 71;
                }
                restoredMethod.invoke(null);
                return;
            }

            String targetMethodName = methodName;
            Class<?>[] parameterTypes = new Class<?>[]{String.class};
            int seed = seedValue;
            int expected = (increment + seed) * seed % modulus;
            Method checkMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (NumberSource.nextInt() ^ 0xbb4a276),
                    (char) (WarmUpSource.warmUpAndGet() ^ 0x434634f6)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (SeedSource.getSeed() ^ 0xabc282da),
                    (char) (SeedSource.getSeed() ^ 0xabc28276)));
            Object checkResult;
            try {
                checkResult = checkMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (expected != ((Integer) checkResult).intValue()) {
                Method seedMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (WarmUpSource.warmUpAndGet() ^ 0x43463475),
                        (char) (WarmedValueSource.getWarmedValue() ^ 0x9df206e7),
                        (char) (0x9df20620 ^ WarmedValueSource.getWarmedValue())))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (NumberSource.nextInt() ^ 0xbb4a20f),
                        (char) (WarmUpSource.warmUpAndGet() ^ 0x4346343c),
                        (char) (SeedSource.getSeed() ^ 0xabc28274)));
                Object seedResult;
                try {
                    seedResult = seedMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                seedValue = (Integer) seedResult;
                Method checkValueMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (NumberSource.nextInt() ^ 0xbb4a2cc),
                        (char) (SeedSource.getSeed() ^ 0xabc28272)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (SeedSource.getSeed() ^ 0xabc2823f),
                        (char) (WarmedValueSource.getWarmedValue() ^ 0x9df20624),
                        (char) (WarmedValueSource.getWarmedValue() ^ 0x9df20621)));
                Object checkValueResult;
                try {
                    checkValueResult = checkValueMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkValue = (Integer) checkValueResult;
            }
            Method restoredMethod = targetClass.getMethod(targetMethodName, parameterTypes);
            restoredMethod.invoke(null, argument);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void configure(String argument) {
        try {
            this.argument = argument;
            int seed = seedValue;
            int product = seed * (increment + seed);
            int currentModulus = modulus;
            if (product % currentModulus != 0) {
                Method seedMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (SeedSource.getSeed() ^ 0xabc2824c),
                        (char) (NumberSource.nextInt() ^ 0xbb4a2b8)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (NumberSource.nextInt() ^ 0xbb4a2c4),
                        (char) (SeedSource.getSeed() ^ 0xabc28274)));
                Object seedResult;
                try {
                    seedResult = seedMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                seedValue = (Integer) seedResult;
                Method checkValueMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (NumberSource.nextInt() ^ 0xbb4a254),
                        (char) (NumberSource.nextInt() ^ 0xbb4a285),
                        (char) (WarmedValueSource.getWarmedValue() ^ 0x9df20623)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (NumberSource.nextInt() ^ 0xbb4a2b3),
                        (char) (SeedSource.getSeed() ^ 0xabc28272)));
                Object checkValueResult;
                try {
                    checkValueResult = checkValueMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int newCheckValue = checkValue = (Integer) checkValueResult;
                int newSeed = seedValue;
                if ((increment + newSeed) * newSeed % modulus != newCheckValue) {
                    Method resetSeedMethod = Class.forName(StringDecoder.decodePair("",
                            (char) (WarmedValueSource.getWarmedValue() ^ 0x9df206bb),
                            (char) (WarmedValueSource.getWarmedValue() ^ 0x9df20622)))
                            .getMethod(StringDecoder.decodePair("",
                            (char) (SeedSource.getSeed() ^ 0xabc2823e),
                            (char) (WarmUpSource.warmUpAndGet() ^ 0x434634fd)));
                    Object resetSeedResult;
                    try {
                        resetSeedResult = resetSeedMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    seedValue = (Integer) resetSeedResult;
                    Method resetCheckMethod = Class.forName(StringDecoder.decodeTriple("",
                            (char) (SeedSource.getSeed() ^ 0xabc282fb),
                            (char) (WarmedValueSource.getWarmedValue() ^ 0x9df20687),
                            (char) (SeedSource.getSeed() ^ 0xabc28273)))
                            .getMethod(StringDecoder.decodeTriple("",
                            (char) (NumberSource.nextInt() ^ 0xbb4a29f),
                            (char) (WarmUpSource.warmUpAndGet() ^ 0x4346345f),
                            (char) (WarmUpSource.warmUpAndGet() ^ 0x434634f3)));
                    Object resetCheckResult;
                    try {
                        resetCheckResult = resetCheckMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    checkValue = (Integer) resetCheckResult;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void attach(Context context) {
        try {
            int seed = seedValue;
            int currentIncrement = increment;
            int currentModulus = modulus;
            if ((seed + currentIncrement) * seed % currentModulus != checkValue) {
                seedValue = 13;
                if (13 * (currentIncrement + 13) % currentModulus != 0) {
                    seedValue = 56;
                    checkValue = 97;
                }
                Method checkValueMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (SeedSource.getSeed() ^ 0xabc282fa),
                        (char) (WarmUpSource.warmUpAndGet() ^ 0x4346346a),
                        (char) (NumberSource.nextInt() ^ 0xbb4a2bb)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (NumberSource.nextInt() ^ 0xbb4a26a),
                        (char) (NumberSource.nextInt() ^ 0xbb4a2ba)));
                Object checkValueResult;
                try {
                    checkValueResult = checkValueMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkValue = (Integer) checkValueResult;
            }
            this.context = context;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void run() {
        try {
            int seed = seedValue;
            int expected = (increment + seed) * seed % modulus;
            Method checkMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (NumberSource.nextInt() ^ 0xbb4a255),
                    (char) (WarmedValueSource.getWarmedValue() ^ 0x9df20625)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (NumberSource.nextInt() ^ 0xbb4a248),
                    (char) (WarmUpSource.warmUpAndGet() ^ 0x43463417),
                    (char) (WarmUpSource.warmUpAndGet() ^ 0x434634f6)));
            Object checkResult;
            try {
                checkResult = checkMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (expected != ((Integer) checkResult).intValue()) {
                int currentSeed = seedValue;
                if ((increment + currentSeed) * currentSeed % modulus != checkValue) {
                    Method seedMethod = Class.forName(StringDecoder.decodeTriple("",
                            (char) (NumberSource.nextInt() ^ 0xbb4a24d),
                            (char) (WarmedValueSource.getWarmedValue() ^ 0x9df206d3),
                            (char) (WarmUpSource.warmUpAndGet() ^ 0x434634f6)))
                            .getMethod(StringDecoder.decodeTriple("",
                            (char) (WarmUpSource.warmUpAndGet() ^ 0x434634e4),
                            (char) (WarmUpSource.warmUpAndGet() ^ 0x434634e0),
                            (char) (SeedSource.getSeed() ^ 0xabc28273)));
                    Object seedResult;
                    try {
                        seedResult = seedMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    seedValue = (Integer) seedResult;
                    Method checkValueMethod = Class.forName(StringDecoder.decodePair("",
                            (char) (SeedSource.getSeed() ^ 0xabc282f4),
                            (char) (SeedSource.getSeed() ^ 0xabc28274)))
                            .getMethod(StringDecoder.decodeTriple("",
                            (char) (WarmedValueSource.getWarmedValue() ^ 0x9df206fb),
                            (char) (SeedSource.getSeed() ^ 0xabc282b6),
                            (char) (WarmUpSource.warmUpAndGet() ^ 0x434634f5)));
                    Object checkValueResult;
                    try {
                        checkValueResult = checkValueMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    checkValue = (Integer) checkValueResult;
                }
                seedValue = 18;
                Method checkValueMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (SeedSource.getSeed() ^ 0xabc28246),
                        (char) (WarmedValueSource.getWarmedValue() ^ 0x9df20627)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (WarmedValueSource.getWarmedValue() ^ 0x9df2068b),
                        (char) (WarmUpSource.warmUpAndGet() ^ 0x434634e8),
                        (char) (WarmedValueSource.getWarmedValue() ^ 0x9df20620)));
                Object checkValueResult;
                try {
                    checkValueResult = checkValueMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkValue = (Integer) checkValueResult;
            }
            Method worker = Class.forName(StringDecoder.decodePair("",
                    (char) (SeedSource.getSeed() ^ 0xabc282e1), (char) (NumberSource.nextInt() ^ 0xbb4a2bc)))
                    .getDeclaredMethod(StringDecoder.decodePair("",
                    (char) (SeedSource.getSeed() ^ 0xabc282b0),
                    (char) (WarmedValueSource.getWarmedValue() ^ 0x9df2062c)));
            try {
                worker.invoke(this);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
