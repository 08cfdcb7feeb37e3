/*
 * Runs a value-producing task off the main thread and hands its result back on the Android main
 * thread. start() submits a StartTask to a private single-thread executor. That task invokes
 * methods through reflection, gets a Handler bound to the main looper and posts a PostTask, which
 * passes the produced value to another reflected method on the same runner. Subclasses supply
 * produceValue() and may override onResult(), whose default does nothing. The public static int
 * fields feed checks of the form x*(x+1)%2, whose left side is always 0, and they are shared
 * across all instances and threads.
 */
package com.tortazo.threatmetrix.runtime;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class MainThreadRunner<T> {
    /**
     * One worker thread per runner instance, so tasks from repeated start() calls run one at a
     * time in submission order.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Looper.getMainLooper() binds this Handler to the main thread no matter which thread
     * constructs the runner, so anything posted to it runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static int one = 1;
    public static int two = 2;
    public static int constantForty (){return 40;}
    public static int constantOne (){return 1;}
    public static int constantZero (){return 0;}

    public static int valueA = 42;
    public static int valueB;

    /**
     * Returns the given runner's main-thread Handler. With valueA at 42, 42*43 = 1806 and 1806 % 2
     * is 0. Any x*(x+1) is even, even after int overflow, so the branch that resets valueA and
     * sets valueB through reflection is skipped and only the field read happens. A null argument
     * ends in a NullPointerException.
     */
    public static Handler getMainHandler(MainThreadRunner thiss) throws Throwable {
        int x = valueA;
        if (x * (one + x) % two != 0) {
            valueA = 8;
            Method method = Class.forName(
                    StringDecoder2.decodeKeyed("",(char)(SeededMixer.nextValue()^0x83ff3eab),(char)(SeededMixer.nextValue()^0x83ff3eb3),(char)(SeedProvider.getSeed()^0x2eb0a621))).getMethod(
                    StringDecoder2.decodeKeyed("",(char)(SeededMixer.nextValue()^0x83ff3ece),(char)(SplitMixRandom2.nextInt()^0xed086fce),(char)(SeedProvider.getSeed()^0x2eb0a620)));
            Object object;
            try {
                object = method.invoke(null,new Object[0]);
            } catch (InvocationTargetException e){
                // Unwrapping the InvocationTargetException makes the reflected call fail with the
                // target's own exception, which is why these methods declare throws Throwable; the
                // same pattern follows every reflective call below.
                throw e.getCause(); }
            valueB = (Integer) object; }
        return thiss.mainHandler; }

    /**
     * Returns right after submitting the task, so the work posted to the main thread runs later,
     * not before start() returns.
     */
    public void start() throws Throwable {
        int x = valueA;
        // Always 0, because the product of two consecutive ints is even, so y matches the
        // reflected value below only when that call returns 0.
        int y = (one + x) * x % two;
        Method method = Class.forName(StringDecoder2.decodeKeyed("",(char)(SeededMixer.nextValue()^0x83ff3e71),(char)(SeedSequence.getResult()^0xa55e8f04),(char)(SeedSequence.getResult()^0xa55e8fb9))).getMethod(StringDecoder2.decodeString("",(char)(SplitMixRandom2.nextInt()^0xed086fdc),(char)(SeedSequence.getResult()^0xa55e8fbe)));
        Object object;
        try {
            object = method.invoke(null,new Object[0]);
        } catch (InvocationTargetException e){
            throw e.getCause(); }
        // A mismatch only rewrites the shared statics valueA and valueB; the task is still
        // submitted.
        if (y != ((Integer) object).intValue()) {
            valueA = 18;
            valueB = 3; }
        // Work done on the single-thread executor; part of it is posted back to the main thread
        class StartTask implements Runnable {
            public static int taskValue = 85;
            public static int taskIncrement = 1;
            public static int taskDivisor = 2;
            public static int taskRemainder;

            public static int constantSixtyTwo() {
                return 62;
            }

            /**
             * Runs on the executor thread. Checked exceptions, including ones unwrapped from
             * reflected calls, are rethrown unchanged by sneakyThrow, so a failure before
             * handler.post ends the task with nothing posted.
             */
            @Override public void run() {
                try {
                    MainThreadRunner<T> thiss = MainThreadRunner.this;
                    Method method = Class.forName(StringDecoder2.decodeKeyed("",(char)(SplitMixRandom2.nextInt()^0xed086ff3),(char)(SeedSequence.getResult()^0xa55e8fd8),(char)(SeedSequence.getResult()^0xa55e8fb9))).getMethod(StringDecoder2.decodeKeyed("",(char)(SplitMixRandom2.nextInt()^0xed086f48),(char)(SeedProvider.getSeed()^0x2eb0a60b),(char)(SeededMixer.nextValue()^0x83ff3e1c)));
                    Object object;
                    try {
                        // A no-argument method is called on the outer runner; its return value is
                        // kept as result and later handed to the main thread.
                        object = method.invoke(thiss,new Object[0]);
                    } catch (InvocationTargetException e){
                        throw e.getCause(); }
                    MainThreadRunner<T> thiss2 = MainThreadRunner.this;
                    method = Class.forName(StringDecoder2.decodeKeyed("",(char)(SplitMixRandom2.nextInt()^0xed086fcf),(char)(SeedProvider.getSeed()^0x2eb0a670),(char)(SeedSequence.getResult()^0xa55e8fbb))).getMethod(StringDecoder2.decodeKeyed("",(char)(SplitMixRandom2.nextInt()^0xed086f9b),(char)(SplitMixRandom2.nextInt()^0xed086f5a),(char)(SeededMixer.nextValue()^0x83ff3e18)),Class.forName(StringDecoder2.decodeString("",(char)(SeedProvider.getSeed()^0x2eb0a64b),(char)(SplitMixRandom2.nextInt()^0xed086f73))));
                    Object object1;
                    try {
                        // A static method takes the runner as its only argument; its return value
                        // is cast to Handler, so any other return type fails here with
                        // ClassCastException.
                        object1 = method.invoke(null,new Object[]{thiss2});
                    } catch (InvocationTargetException e){
                        throw e.getCause(); }
                    Handler handler = (Handler) object1;
                    int v = taskValue;
                    // taskValue 85 gives 85*86 = 7310, and 7310 % 2 is 0, equal to taskRemainder's
                    // default 0, so these statics stay as they are unless other code changed them.
                    if ((taskIncrement + v) * v % taskDivisor != taskRemainder) {
                        taskValue = 80;
                        taskRemainder = 62; }
                    // Copied into a final local so the local class PostTask can capture it.
                    final Object result = object;
                    class PostTask implements Runnable {
                        public static int postIncrement = 1;
                        public static int postValue = 83;
                        public static int postRemainder;
                        public static int postDivisor = 2;

                        public static int constantThree() {
                            return 3;
                        }

                        public static int constantTwo() {
                            return 2;
                        }

                        /**
                         * Runs on the main thread through the Handler. postValue 83 gives 83*84 =
                         * 6972, which is even, so with postRemainder at 0 the block that
                         * recomputes postValue and postRemainder through three reflected calls is
                         * skipped and only the delivery below runs.
                         */
                        @Override public void run(){
                            try {
                                MainThreadRunner<T> thiss3 = MainThreadRunner.this;
                                int x = postValue;
                                int inc = postIncrement;
                                if ((x + inc) * x % postDivisor != postRemainder) {
                                    int product = x * (inc + x);
                                    Method method = Class.forName(StringDecoder2.decodeKeyed("",(char)(SeedProvider.getSeed()^0x2eb0a6b9),(char)(SeedSequence.getResult()^0xa55e8fa5),(char)(SeededMixer.nextValue()^0x83ff3e1f))).getMethod(StringDecoder2.decodeKeyed("",(char)(SeededMixer.nextValue()^0x83ff3ead),(char)(SplitMixRandom2.nextInt()^0xed086fab),(char)(SeedProvider.getSeed()^0x2eb0a621)));
                                    Object divisorObject;
                                    try {
                                        divisorObject = method.invoke(null,new Object[0]);
                                    } catch (InvocationTargetException e){
                                        throw e.getCause(); }
                                    if (product % ((Integer) divisorObject).intValue() != 0) {
                                        postValue = 11;
                                        postRemainder = 24; }
                                    Method method1 = Class.forName(StringDecoder2.decodeKeyed("",(char)(SeededMixer.nextValue()^0x83ff3e98),(char)(SeededMixer.nextValue()^0x83ff3e2a),(char)(SeedProvider.getSeed()^0x2eb0a621))).getMethod(StringDecoder2.decodeString("",(char)(SeedSequence.getResult()^0xa55e8fab),(char)(SeedProvider.getSeed()^0x2eb0a626)));
                                    Object valueObject;
                                    try {
                                        valueObject = method1.invoke(null,new Object[0]);
                                    } catch (InvocationTargetException e){
                                        throw e.getCause(); }
                                    postValue = (Integer) valueObject;
                                    Method method2 = Class.forName(StringDecoder2.decodeString("",(char)(SplitMixRandom2.nextInt()^0xed086f79),(char)(SplitMixRandom2.nextInt()^0xed086f76))).getMethod(StringDecoder2.decodeKeyed("",(char)(SplitMixRandom2.nextInt()^0xed086f00),(char)(SeededMixer.nextValue()^0x83ff3e35),(char)(SeedProvider.getSeed()^0x2eb0a627)));
                                    Object remainderObject;
                                    try {
                                        remainderObject = method2.invoke(null,new Object[0]);
                                    } catch (InvocationTargetException e){
                                        throw e.getCause(); }
                                    postRemainder = (Integer) remainderObject; }
                                Object value = result;
                                // Looks up a one-parameter method by name and invokes it on the
                                // outer runner with the value produced on the worker thread.
                                Method method = Class.forName(StringDecoder2.decodeString("",(char)(SplitMixRandom2.nextInt()^0xed086f51),(char)(SeedProvider.getSeed()^0x2eb0a628))).getMethod(StringDecoder2.decodeString("",(char)(SeededMixer.nextValue()^0x83ff3eb2),(char)(SeededMixer.nextValue()^0x83ff3e1d)),Class.forName(StringDecoder2.decodeString("",(char)(SeededMixer.nextValue()^0x83ff3ee4),(char)(SeedSequence.getResult()^0xa55e8fbd))));
                                try {
                                    method.invoke(thiss3,new Object[]{value});
                                    return;
                                } catch (InvocationTargetException e){
                                    throw e.getCause(); }
                            } catch (Throwable e){
                                // Exceptions here propagate out of the Handler callback on the
                                // main thread rather than being caught.
                                throw sneakyThrow(e); } }

                        // Rethrows checked exceptions from run() without wrapping them
                        @SuppressWarnings("unchecked")
                        private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                            throw (E) thrown;
                        }
                    }
                    // Queued for the main thread; the worker continues at once, so the code after
                    // this line can run before or while PostTask executes.
                    handler.post(new PostTask());
                    Method method2 = Class.forName(StringDecoder2.decodeKeyed("",(char)(SeededMixer.nextValue()^0x83ff3ed4),(char)(SeedProvider.getSeed()^0x2eb0a684),(char)(SeededMixer.nextValue()^0x83ff3e19))).getMethod(StringDecoder2.decodeString("",(char)(SeedSequence.getResult()^0xa55e8f33),(char)(SeededMixer.nextValue()^0x83ff3e1a)));
                    Object object2;
                    try {
                        object2 = method2.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e){
                        throw e.getCause(); }
                    int vx = (Integer) object2;
                    // vx*(vx+1) is even for any int, so with taskDivisor at 2 the remainder is 0
                    // and the task returns here; the update of taskIncrement below is reached only
                    // if taskDivisor was changed.
                    if (vx * (taskIncrement + vx) % taskDivisor == 0) {
                        return; }
                    Method method1 = Class.forName(StringDecoder2.decodeString("",(char)(SplitMixRandom2.nextInt()^0xed086fc6),(char)(SplitMixRandom2.nextInt()^0xed086f75))).getMethod(StringDecoder2.decodeString("",(char)(SeedSequence.getResult()^0xa55e8fe2),(char)(SeedSequence.getResult()^0xa55e8fbf)));
                    Object object3;
                    try {
                        object3 = method1.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e){
                        throw e.getCause(); }
                    taskIncrement = (Integer) object3; }
                catch(Throwable e){
                    throw sneakyThrow(e); } }

            // Rethrows checked exceptions from run() without wrapping them
            @SuppressWarnings("unchecked")
            private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                throw (E) thrown;
            }
        }
        // Submission returns at once and StartTask runs later on the worker thread, so nothing
        // after this line may rely on its outcome.
        executor.execute(new StartTask());
        int t = valueA;
        // The left side is always 0, so this reflected reset of valueA runs only when valueB is
        // nonzero, as after the mismatch branch above sets it to 3.
        if ((one + t) * t % two != valueB) {
            Method method1 = Class.forName(StringDecoder2.decodeKeyed("",(char)(SeededMixer.nextValue()^0x83ff3e4d),(char)(SeedSequence.getResult()^0xa55e8f66),(char)(SeedProvider.getSeed()^0x2eb0a623))).getMethod(StringDecoder2.decodeString("",(char)(SplitMixRandom2.nextInt()^0xed086f70),(char)(0xed086f70^SplitMixRandom2.nextInt())));
            Object object1;
            try {
                object1 = method1.invoke(null,new Object[0]);
            } catch (InvocationTargetException e){
                throw e.getCause(); }
            valueA = (Integer) object1;
            valueB = 81;} }

    /**
     * Supplies the value for a run; the declared reflective exceptions let implementations look up
     * classes and methods by name.
     */
    public abstract T produceValue() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    /**
     * No-op by default; subclasses override it to receive a value.
     */
    public void onResult(T value) {}
}
