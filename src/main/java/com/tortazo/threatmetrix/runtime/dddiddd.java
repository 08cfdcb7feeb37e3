/*
 * Runs a background computation for an instance and delivers its result through a Handler. Each
 * instance owns a single-thread executor and a Handler bound to the main looper. c0063ccccc
 * submits an executor task that reflectively calls a no-argument method on the instance, gets a
 * Handler from a static one-argument method, and posts a second task that passes the computed
 * value to a one-argument method on the instance. Public static int fields hold shared state for
 * arithmetic checks at each step, and a failed check refreshes them from reflective static calls.
 * Causes of reflective failures are rethrown unwrapped through sneakyThrow.
 */
package com.tortazo.threatmetrix.runtime;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class dddiddd<T> {
   /**
    * Shared static state for the checks in a0061a0061006100610061 and c0063ccccc. With the initial
    * values seed 47 and addend 1, the test is 47 * 48 % 2 = 0, so the reflective branches are
    * skipped until something changes these fields.
    */
   public static int m006D006D006Dmmm;
   public static int m006D006Dmmmm = 47;
   public static int m006Dm006Dmmm = 2;
   public static int mmm006Dmmm = 1;
   /**
    * Backed by one worker thread, so tasks submitted by repeated c0063ccccc calls on the same
    * instance run one at a time, in submission order.
    */
   private final Executor u00750075007500750075u = Executors.newSingleThreadExecutor();
   /**
    * Bound to the main looper at construction, so anything posted through it runs on the main
    * thread.
    */
   private final Handler uuuuuu0075 = new Handler(Looper.getMainLooper());

   /**
    * Returns the given instance's main-looper Handler. It reads the field before any check, so a
    * null instance fails with a NullPointerException that the outer catch rethrows.
    */
   public static Handler a0061a0061006100610061(dddiddd instance) {
      try {
         Handler handler;
         int check;
         try {
            handler = instance.uuuuuu0075;
            int seed = dddiddd.m006D006Dmmmm;
            // n * (n + 1) is a product of consecutive integers and so is even, which makes this
            // zero for the initial addend of 1. It becomes nonzero only after mmm006Dmmm is
            // changed, as c0063ccccc does by setting it to 82.
            check = seed * (mmm006Dmmm + seed) % m006Dm006Dmmm;
         } catch (Exception e) {
            throw e;
         }
         if (check != 0) {
            // Resolves a static no-argument method whose int result replaces the shared seed.
            Method method = Class.forName(ddiidii.x00780078x0078x0078("",
                  (char) (ddiddii.x0078x007800780078x() ^ 0x42642378),
                  (char) (ddiddii.x0078x007800780078x() ^ 0x42642359)))
                  .getMethod(ddiidii.x0078x00780078x0078("",
                  (char) (dddddii.xx0078x00780078x() ^ 0x5529ae4b),
                  (char) (ddiddii.x0078x007800780078x() ^ 0x42642326),
                  (char) (ddiddii.x0078x007800780078x() ^ 0x42642350)));
            Object[] noArgs = new Object[0];
            Object result;
            Exception error;
            try {
               try {
                  // A receiver of null works only for a static method. Unwrapping
                  // InvocationTargetException passes the method's own exception on to the caller.
                  result = method.invoke(null, noArgs);
               } catch (InvocationTargetException invocationError) {
                  throw invocationError.getCause();
               }
            } catch (Exception caught) {
               error = caught;
               throw error;
            }
            // The cast assumes the reflected method returns an Integer. Any other type fails with
            // ClassCastException, and a null result fails with NullPointerException.
            int value = (Integer) result;
            try {
               dddiddd.m006D006Dmmmm = value;
               m006D006D006Dmmm = 12;
            } catch (Exception caught) {
               error = caught;
               throw error;
            }
            // Re-runs the same test on the new seed and, if it still fails, falls back to the
            // constant 16.
            if (value * (mmm006Dmmm + value) % m006Dm006Dmmm != 0) {
               dddiddd.m006D006Dmmmm = 16;
               m006D006D006Dmmm = 96;
            }
            // Both branches return the same Handler, so the checks change only the static fields,
            // never the result.
            return handler;
         }
         return handler;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static int mm006D006Dmmm() {
      return 52;
   }

   /**
    * Supplies the computed value. Subclasses implement it, and c0063ccccc's worker task is the
    * place that produces the value later handed to the callback.
    */
   public abstract T aa00610061006100610061();

   // Runs work on the single-thread executor, then posts the follow-up to a Handler obtained reflectively.
   public void c0063ccccc() {
      int seed = dddiddd.m006D006Dmmmm;
      // With the default fields this gives 47 * 48 % 2 = 0, so the seed and addend are left alone.
      // Once it fails, mmm006Dmmm becomes 82, and later checks in a0061a0061006100610061 can then
      // fail too.
      if (seed * (mmm006Dmmm + seed) % m006Dm006Dmmm != 0) {
         dddiddd.m006D006Dmmmm = 75;
         mmm006Dmmm = 82;
      }
      try {
         // Submission returns at once. Every reflective call below runs on the executor thread,
         // not the caller's.
         u00750075007500750075u.execute(new Runnable() {
            public static int m006D006Dm006Dmm = 2;
            public static int mm006Dm006Dmm = 1;
            public static int mmm006D006Dmm;
            public static int mmmm006Dmm = 14;

            public static int m006Dm006D006Dmm() {
               return 2;
            }

            public static int m006Dmm006Dmm() {
               return 0;
            }

            public static int mm006D006D006Dmm() {
               return 63;
            }

            @Override
            public void run() {
               try {
                  // The anonymous class is non-static, so dddiddd.this reaches the instance whose
                  // c0063ccccc scheduled this task.
                  dddiddd<T> target = dddiddd.this;
                  int state = mmmm006Dmm;
                  // With the defaults, (1 + 14) * 14 % 2 = 210 % 2 = 0. This is compared with the
                  // reflective result below, and a mismatch rewrites this task's two static
                  // fields.
                  int check = (mm006Dm006Dmm + state) * state % m006D006Dm006Dmm;
                  Method method = Class.forName(ddiidii.x00780078x0078x0078("",
                        (char) (dddddii.xx0078x00780078x() ^ 0x5529ae89),
                        (char) (didddii.xxx007800780078x() ^ 0x5a3ae89b)))
                        .getMethod(ddiidii.x0078x00780078x0078("",
                        (char) (ddiddii.x0078x007800780078x() ^ 0x426423a8),
                        (char) (didddii.xxx007800780078x() ^ 0x5a3ae878),
                        (char) (ddiddii.x0078x007800780078x() ^ 0x42642353)));
                  Object[] noArgs = new Object[0];
                  Object result;
                  try {
                     result = method.invoke(null, noArgs);
                  } catch (InvocationTargetException invocationError) {
                     throw invocationError.getCause();
                  }
                  // A non-Integer or null result throws here, so the work call below never runs.
                  if (check != ((Integer) result).intValue()) {
                     mmmm006Dmm = 78;
                     mm006Dm006Dmm = 19;
                  }
                  // Resolves a no-argument instance method and invokes it on target. Its return
                  // value, possibly null, becomes workResult and is captured by the posted task.
                  Method workMethod = Class.forName(ddiidii.x0078x00780078x0078("",
                        (char) (didddii.xxx007800780078x() ^ 0x5a3ae89c),
                        (char) (SixteenWordXorShift.warmUpAndGet() ^ 0x695bcb1a),
                        (char) (ddiddii.x0078x007800780078x() ^ 0x42642351)))
                        .getMethod(ddiidii.x00780078x0078x0078("",
                        (char) (ddiddii.x0078x007800780078x() ^ 0x4264232d),
                        (char) (ddiddii.x0078x007800780078x() ^ 0x42642357)));
                  Object[] workArgs = new Object[0];
                  Object workResult;
                  try {
                     workResult = workMethod.invoke(target, workArgs);
                  } catch (InvocationTargetException invocationError) {
                     throw invocationError.getCause();
                  }
                  dddiddd<T> owner = dddiddd.this;
                  // Resolves a static method that takes one argument of a reflectively named
                  // class. The instance is passed to it, and the cast that follows requires it to
                  // return a Handler.
                  Method handlerMethod = Class.forName(ddiidii.x0078x00780078x0078("",
                        (char) (didddii.xxx007800780078x() ^ 0x5a3ae8e1),
                        (char) (dddddii.xx0078x00780078x() ^ 0x5529ae55),
                        (char) (SixteenWordXorShift.warmUpAndGet() ^ 0x695bcb9d)))
                        .getMethod(ddiidii.x00780078x0078x0078("",
                        (char) (didddii.xxx007800780078x() ^ 0x5a3ae833),
                        (char) (dddddii.xx0078x00780078x() ^ 0x5529ae81)),
                        Class.forName(ddiidii.x0078x00780078x0078("",
                        (char) (didddii.xxx007800780078x() ^ 0x5a3ae854),
                        (char) (didddii.xxx007800780078x() ^ 0x5a3ae870),
                        (char) (SixteenWordXorShift.warmUpAndGet() ^ 0x695bcb9b))));
                  Object[] handlerArgs = {owner};
                  Object handler;
                  try {
                     // The posted task runs on whatever Looper the returned Handler belongs to. If
                     // the call throws, nothing is posted and the error ends this executor task.
                     handler = handlerMethod.invoke(null, handlerArgs);
                  } catch (InvocationTargetException invocationError) {
                     throw invocationError.getCause();
                  }
                  ((Handler) handler).post(new Runnable() {
                     public static int m006D006D006D006Dmm = 66;
                     public static int m006D006Dmm006Dm;
                     public static int mmm006Dm006Dm = 2;
                     public static int mmmmm006Dm = 1;

                     public static int m006Dmmm006Dm() {
                        return 2;
                     }

                     public static int mm006Dmm006Dm() {
                        return 75;
                     }

                     @Override
                     public void run() {
                        // Labeled block l1 collects any failure from the steps below into failure.
                        // Only a successful callback returns early; every other exit reaches the
                        // throw after the block.
                        try {
                           Exception failure;
                           l1: {
                              int state;
                              int step;
                              try {
                                 state = m006D006D006D006Dmm;
                                 step = mmmmm006Dm;
                              } catch (Exception caught) {
                                 failure = caught;
                                 break l1;
                              }
                              // With the defaults, 66 * (1 + 66) = 4422. It is tested for
                              // divisibility by a divisor obtained reflectively.
                              int product = state * (step + state);
                              Method divisorMethod = Class.forName(ddiidii.x00780078x0078x0078("",
                                    (char) (SixteenWordXorShift.warmUpAndGet() ^ 0x695bcb6a),
                                    (char) (ddiddii.x0078x007800780078x() ^ 0x42642350)))
                                    .getMethod(ddiidii.x00780078x0078x0078("",
                                    (char) (dddddii.xx0078x00780078x() ^ 0x5529ae03),
                                    (char) (ddiddii.x0078x007800780078x() ^ 0x42642354)));
                              Object[] divisorArgs = new Object[0];
                              Object divisorResult;
                              try {
                                 try {
                                    divisorResult = divisorMethod.invoke(null, divisorArgs);
                                 } catch (InvocationTargetException invocationError) {
                                    throw invocationError.getCause();
                                 }
                              } catch (Exception caught) {
                                 failure = caught;
                                 break l1;
                              }
                              // A divisor of zero makes the modulo throw ArithmeticException. That
                              // is caught, stored as failure, and rethrown after the block.
                              int divisor = (Integer) divisorResult;
                              l2: {
                                 try {
                                    // Nonzero remainders lead to refreshing the state from another
                                    // static call. Divisible products skip straight to the residue
                                    // check.
                                    if (product % divisor == 0) {
                                       break l2;
                                    }
                                 } catch (Exception caught) {
                                    failure = caught;
                                    break l1;
                                 }
                                 Method stateMethod = Class.forName(ddiidii.x0078x00780078x0078("",
                                       (char) (SixteenWordXorShift.warmUpAndGet() ^ 0x695bcbcc),
                                       (char) (dddddii.xx0078x00780078x() ^ 0x5529ae09),
                                       (char) (dddddii.xx0078x00780078x() ^ 0x5529ae82)))
                                       .getMethod(ddiidii.x0078x00780078x0078("",
                                       (char) (ddiddii.x0078x007800780078x() ^ 0x4264232b),
                                       (char) (ddiddii.x0078x007800780078x() ^ 0x42642360),
                                       (char) (0x42642350 ^ ddiddii.x0078x007800780078x())));
                                 Object[] stateArgs = new Object[0];
                                 Object stateResult;
                                 Exception error;
                                 try {
                                    try {
                                       stateResult = stateMethod.invoke(null, stateArgs);
                                    } catch (InvocationTargetException invocationError) {
                                       throw invocationError.getCause();
                                    }
                                 } catch (Exception caught) {
                                    error = caught;
                                    throw error;
                                 }
                                 // Stores the reflective value as the new state and changes the
                                 // step to 74 before leaving l2. A failing store is thrown
                                 // directly rather than through failure.
                                 int newState = (Integer) stateResult;
                                 try {
                                    m006D006D006D006Dmm = newState;
                                    mmmmm006Dm = 74;
                                    break l2;
                                 } catch (Exception caught) {
                                    error = caught;
                                 }
                                 throw error;
                              }
                              dddiddd<T> target;
                              try {
                                 target = dddiddd.this;
                              } catch (Exception caught) {
                                 failure = caught;
                                 break l1;
                              }
                              int currentState = m006D006D006D006Dmm;
                              // With the defaults, (1 + 66) * 66 % 2 = 0, which equals the unset
                              // residue field's 0, so this branch is skipped.
                              if ((mmmmm006Dm + currentState) * currentState % mmm006Dm006Dm
                                    != m006D006Dmm006Dm) {
                                 // Replaces the state with 76 and reloads the expected residue
                                 // from a static method, so the next run compares against the new
                                 // value.
                                 m006D006D006D006Dmm = 76;
                                 Method residueMethod = Class.forName(ddiidii.x00780078x0078x0078("",
                                       (char) (ddiddii.x0078x007800780078x() ^ 0x426423bf),
                                       (char) (SixteenWordXorShift.warmUpAndGet() ^ 0x695bcb9d)))
                                       .getMethod(ddiidii.x00780078x0078x0078("",
                                       (char) (dddddii.xx0078x00780078x() ^ 0x5529ae3c),
                                       (char) (ddiddii.x0078x007800780078x() ^ 0x42642354)));
                                 Object[] residueArgs = new Object[0];
                                 Object residueResult;
                                 try {
                                    residueResult = residueMethod.invoke(null, residueArgs);
                                 } catch (InvocationTargetException invocationError) {
                                    throw invocationError.getCause();
                                 }
                                 m006D006Dmm006Dm = (Integer) residueResult;
                              }
                              Object value;
                              try {
                                 // Reads the value captured from the executor task. The posted
                                 // task is created only after that call returns, so the value is
                                 // already set.
                                 value = workResult;
                              } catch (Exception caught) {
                                 failure = caught;
                                 break l1;
                              }
                              // Resolves a one-argument instance method and calls it on target
                              // with the computed value. When a subclass keeps the default
                              // cc0063cccc, this step does nothing.
                              Method callbackMethod = Class.forName(ddiidii.x0078x00780078x0078("",
                                    (char) (didddii.xxx007800780078x() ^ 0x5a3ae823),
                                    (char) (didddii.xxx007800780078x() ^ 0x5a3ae8bf),
                                    (char) (dddddii.xx0078x00780078x() ^ 0x5529ae86)))
                                    .getMethod(ddiidii.x00780078x0078x0078("",
                                    (char) (ddiddii.x0078x007800780078x() ^ 0x42642300),
                                    (char) (SixteenWordXorShift.warmUpAndGet() ^ 0x695bcb99)),
                                    Class.forName(ddiidii.x0078x00780078x0078("",
                                    (char) (SixteenWordXorShift.warmUpAndGet() ^ 0x695bcb1f),
                                    (char) (SixteenWordXorShift.warmUpAndGet() ^ 0x695bcb4a),
                                    (char) (dddddii.xx0078x00780078x() ^ 0x5529ae81))));
                              Object[] callbackArgs = {value};
                              try {
                                 try {
                                    callbackMethod.invoke(target, callbackArgs);
                                    return;
                                 } catch (InvocationTargetException invocationError) {
                                    throw invocationError.getCause();
                                 }
                              } catch (Exception caught) {
                                 failure = caught;
                              }
                           }
                           // Reached only when a step inside l1 recorded a failure. It is rethrown
                           // on the Handler's thread, where it escapes the posted task.
                           throw failure;
                        } catch (Throwable thrown) {
                           throw sneakyThrow(thrown);
                        }
                     }

                     // The unchecked cast is erased at runtime, so the original Throwable, checked
                     // or not, is thrown unchanged. The RuntimeException return type only lets
                     // callers write throw sneakyThrow(...).
                     private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        throw (T) thrown;
                     }
                  });
               } catch (Throwable thrown) {
                  // Any Throwable from the executor-side steps, including an unwrapped cause, is
                  // rethrown unchanged. It ends the current task; the executor's thread pool
                  // starts a new worker for later submissions.
                  throw sneakyThrow(thrown);
               }
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
               throw (T) thrown;
            }
         });
         // Returns before the work runs. Callers get no handle to the result except through the
         // callback.
         return;
      } catch (Exception e) {
         throw e;
      }
   }

   // Callback hook; does nothing by default.
   public void cc0063cccc(T value) {
   }

   /**
    * Shared by a0061a0061006100610061 to throw the unwrapped cause of a reflective call without
    * declaring it. Because the cast is erased, the exception keeps its real type.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
