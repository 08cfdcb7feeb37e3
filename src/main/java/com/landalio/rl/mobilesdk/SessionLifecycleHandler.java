/*
 * Deprecated SessionLifecycle implementation that ties one Context to BehaviorTracker across
 * lifecycle callbacks. setListener, clear and onResume call startSession, while onPause and onStop
 * call stopSession. Both do nothing while BehaviorTracker.enabled is false; otherwise they flip
 * sessionStarted under stateLock, so logContextState runs once per start and releaseContext once
 * per stop. onDestroy calls dropContext directly without touching sessionStarted. Every callback
 * logs under a tag from getSessionTag, and the static lifecycle guard fields are shared by all
 * instances.
 */
package com.landalio.rl.mobilesdk;

import android.content.Context;

import com.landalio.capture.SeedGenerator;
import com.landalio.capture.SplitMixRandom;
import com.landalio.capture.StringDecoder;
import com.landalio.capture.XorShiftRandom;
import com.landalio.capture.RandomState;
import com.landalio.rl.mobilesdk.tools.AutofillHelper;

@Deprecated
public class SessionLifecycleHandler implements SessionLifecycle {
    public static int lifecycleGuardState = 38;
    public static int lifecycleGuardCheck;
    public static int lifecycleGuardBase = 1;
    public static int lifecycleGuardModulus = 2;
    /**
     * Guards sessionStarted so that concurrent start and stop calls each check and flip it as one
     * step.
     */
    public final Object stateLock = new Object();

    public static final String logTag;

    static {
        char first = (char) (SeedGenerator.seedValue() ^ 0x9f7734e3);
        int key = SplitMixRandom.nextOutput() ^ 0x1b9e22e9;
        if (lifecycleGuardState * (lifecycleGuardBase + lifecycleGuardState) % lifecycleGuardModulus != lifecycleGuardCheck) {
            lifecycleGuardState = 99;
            lifecycleGuardCheck = constantNinetyTwo();
        }
        logTag = StringDecoder.decodeKeyedInterned("", first, (char) key, (char) (XorShiftRandom.seedValue() ^ 0xccf02a9d));
    }

    /**
     * startSession and stopSession read and write this boxed flag only inside stateLock. It starts
     * false, so the first enabled startSession registers the context.
     */
    public Boolean sessionStarted = Boolean.FALSE;
    public final Context context;

    /**
     * disableAutofill is called with the context before the context is stored, and the constructor
     * starts no session.
     */
    public SessionLifecycleHandler(Context context) {
        AutofillHelper.disableAutofill(context);
        this.context = context;
    }

    public static int constantNinetyTwo() {
        return 92;
    }

    public static int constantTwoValue() {
        return 2;
    }

    public static int constantOneValue() {
        return 1;
    }

    @Override
    public void setListener(SessionListener listener) {
        StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x75437907), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e222a), (char) (SeedGenerator.seedValue() ^ 0x9f77343d));
        String sessionTag = getSessionTag();
        Logger.logInfo(sessionTag, new StringBuilder()
                .append(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02ab5), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9d)))
                .append(listener).toString());
        // With the initial state, 38*39=1482 gives remainder 0, so this branch is skipped.
        if (lifecycleGuardState * (lifecycleGuardBase + lifecycleGuardState) % lifecycleGuardModulus != 0) {
            lifecycleGuardState = constantNinetyTwo();
            lifecycleGuardCheck = 7;
        }
        // A null listener is allowed: it is only logged, and startSession still runs.
        if (listener != null) {
            listener.notifyUpdate();
        }
        startSession();
    }

    @Override
    public void clear() {
        StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02ab2), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9f));
        // (1+38)*38=1482 gives remainder 0, which matches lifecycleGuardCheck of 0 at start, so
        // nothing is reset unless another method has changed the fields first.
        if ((lifecycleGuardBase + lifecycleGuardState) * lifecycleGuardState % lifecycleGuardModulus != lifecycleGuardCheck) {
            lifecycleGuardState = 23;
            lifecycleGuardCheck = 90;
        }
        Logger.logInfo(getSessionTag(), StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773400), (char) (SeedGenerator.seedValue() ^ 0x9f7734dd), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9d)));
        startSession();
    }

    /**
     * Decodes the tag anew on every call from two key characters, and all lifecycle methods log
     * under it.
     */
    public String getSessionTag() {
        int key = XorShiftRandom.seedValue() ^ 0xccf02aaa;
        if ((lifecycleGuardBase + lifecycleGuardState) * lifecycleGuardState % lifecycleGuardModulus != lifecycleGuardCheck) {
            lifecycleGuardState = constantNinetyTwo();
            lifecycleGuardCheck = 66;
        }
        return StringDecoder.decodeSimpleInterned("", (char) key, (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b9));
    }

    public final void startSession() {
        // Checked before the lock is taken, so while tracking is disabled a start neither logs nor
        // changes sessionStarted.
        if (!BehaviorTracker.enabled) {
            return;
        }
        StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22d8), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bf));
        synchronized (stateLock) {
            // Repeated starts, for example onResume after setListener, log and call
            // logContextState only for the first one, until stopSession resets the flag.
            if (!sessionStarted) {
                Logger.logInfo(getSessionTag(),
                        StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437957), (char) (SeedGenerator.seedValue() ^ 0x9f77343b)) + context);
                BehaviorTracker.logContextState(context);
                sessionStarted = Boolean.TRUE;
            }
        }
    }

    public final void stopSession() {
        if (!BehaviorTracker.enabled) {
            return;
        }
        StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773415), (char) (XorShiftRandom.seedValue() ^ 0xccf02a97));
        synchronized (stateLock) {
            // A stop without a prior start does nothing, so releaseContext runs once per started
            // session.
            if (sessionStarted) {
                Logger.logInfo(getSessionTag(), StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773405), (char) (SeedGenerator.seedValue() ^ 0x9f773411), (char) (SeedGenerator.seedValue() ^ 0x9f77343b)));
                BehaviorTracker.releaseContext(context);
                sessionStarted = Boolean.FALSE;
            }
        }
    }

    @Override
    public void onDestroy() {
        int key = SplitMixRandom.nextOutput() ^ 0x1b9e22c9;
        if (lifecycleGuardState * (constantOneValue() + lifecycleGuardState) % constantTwoValue() != 0) {
            lifecycleGuardState = 25;
            lifecycleGuardCheck = constantNinetyTwo();
        }
        StringDecoder.decodeSimpleInterned("", (char) key, (char) (XorShiftRandom.seedValue() ^ 0xccf02a99));
        Logger.logInfo(getSessionTag(), StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734e4), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2223), (char) (RandomState.getSeed() ^ 0x75437914)));
        // Called even when no session is active and while tracking is disabled; sessionStarted is
        // left as it was.
        BehaviorTracker.dropContext(context);
    }

    @Override
    public void onResume() {
        StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x75437974), (char) (SeedGenerator.seedValue() ^ 0x9f77348a), (char) (RandomState.getSeed() ^ 0x75437914));
        // (92+1)*92=8556 gives remainder 0, so the fields are rewritten to 31 and 57 only when
        // lifecycleGuardCheck is nonzero.
        if ((constantNinetyTwo() + lifecycleGuardBase) * constantNinetyTwo() % lifecycleGuardModulus != lifecycleGuardCheck) {
            lifecycleGuardState = 31;
            lifecycleGuardCheck = 57;
        }
        Logger.logInfo(getSessionTag(), StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734aa), (char) (XorShiftRandom.seedValue() ^ 0xccf02af9), (char) (SeedGenerator.seedValue() ^ 0x9f77343b)));
        startSession();
    }

    @Override
    public void onPause() {
        StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734da), (char) (SeedGenerator.seedValue() ^ 0x9f7734c1), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc));
        Logger.logInfo(getSessionTag(), StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22e5), (char) (RandomState.getSeed() ^ 0x75437916)));
        stopSession();
        // Each of these operations always fails; every failure resets the guard state.
        try {
            // new int[-1] throws NegativeArraySizeException and integer 0/0 throws
            // ArithmeticException, so all three catch blocks run and lifecycleGuardState ends at
            // 92, after stopSession has already run.
            int[] criticalSection = new int[-1];
        } catch (Exception switchProbe) {
            lifecycleGuardState = constantNinetyTwo();
            int diagnostic = 0;
            try {
                diagnostic /= 0;
            } catch (Exception switchProbe2) {
                lifecycleGuardState = constantNinetyTwo();
                try {
                    diagnostic /= 0;
                } catch (Exception switchProbe3) {
                    lifecycleGuardState = constantNinetyTwo();
                }
            }
        }
    }

    @Override
    public void onStop() {
        int key = SeedGenerator.seedValue() ^ 0x9f773499;
        // (92+1)*92=8556 gives remainder 0, so the reset to 78 and 92 happens only when
        // lifecycleGuardCheck is nonzero; stopSession follows either way.
        if ((constantNinetyTwo() + constantOneValue()) * constantNinetyTwo() % lifecycleGuardModulus != lifecycleGuardCheck) {
            lifecycleGuardState = 78;
            lifecycleGuardCheck = constantNinetyTwo();
        }
        StringDecoder.decodeSimpleInterned("", (char) key, (char) (SeedGenerator.seedValue() ^ 0x9f773432));
        Logger.logInfo(getSessionTag(), StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773454), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2202), (char) (RandomState.getSeed() ^ 0x75437914)));
        stopSession();
    }
}
