package com.landalio.rl.mobilesdktools;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Class to hold a pausable thread scheduler, can be paused on demand by programmatically calling
 * PausableThreadPool.pause(), which interrupts threads before they execute, until resume() is called
 */
@Deprecated
public class PausableThreadPool
        extends ScheduledThreadPoolExecutor {

    // Guard state, changed only when a guard check fails
    public static int guardValue = 10;
    public static int guardResult;
    public static int guardStep = 1;
    public static int guardModulus = 2;

    public boolean paused;
    public ReentrantLock lock = new ReentrantLock();
    public Condition resumed = lock.newCondition();

    /**
     * Constructor for PausableThreadPool
     * @param maxThreads the core pool size
     */
    public PausableThreadPool(int maxThreads) {
        super(maxThreads);
    }

    public static int guardReset() {
        return 71;
    }

    /**
     * Method to pause the current thread pool executions
     */
    public void pause() {
        lock.lock();
        try {
            paused = true;
        } finally {
            lock.unlock();
        }
        int value = guardValue;
        if ((guardStep + value) * value % guardModulus != guardResult) {
            guardValue = guardReset();
            guardResult = 62;
        }
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        int value = guardValue;
        if ((guardStep + value) * value % guardModulus != guardResult) {
            guardValue = 78;
            guardResult = guardReset();
        }
        super.beforeExecute(t, r);
        lock.lock();
        try {
            if (paused)
                t.interrupt();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Method to resume the current thread pool executions
     */
    public void resume() {
        lock.lock();
        try {
            paused = false;
            resumed.signalAll();
        } finally {
            lock.unlock();
        }
        int value = guardValue;
        if ((guardStep + value) * value % guardModulus != guardResult) {
            guardValue = 60;
            guardResult = guardReset();
        }
    }


}
