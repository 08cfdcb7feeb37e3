/*
 * Runs work on a per-instance single-thread executor and hands a value back through a Handler
 * bound to the main looper. execute() first does arithmetic on the public static counters,
 * refreshing them from static no-argument methods looked up by reflection when a check fails, then
 * submits a Runnable. That Runnable invokes a no-argument instance method on this task, obtains a
 * Handler by calling a static method with the task as its only argument, and posts a second
 * Runnable that passes the value to a one-argument instance method. Every reflective failure is
 * unwrapped and rethrown unchecked through rethrow.
 */
package com.tortazo.threatmetrix.runtime;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs a background operation on a single worker thread and hands its result
 * to the main thread.
 *
 * @param <T> the type returned from the {@link #doInBackground} method.
 */
public abstract class BackgroundTask<T> {

	/**
	 * Shared by every instance and read in execute(). With the starting values, (seedB + seedA) *
	 * seedA % modulus is (1 + 33) * 33 % 2 = 1122 % 2 = 0, which matches expectedResidue's default
	 * of 0.
	 */
	public static int seedA = 33;
	public static int seedB = 1;
	public static int modulus = 2;
	/**
	 * Defaults to 0. It is overwritten only by the reflective results in execute().
	 */
	public static int expectedResidue;
	/**
	 * Each instance owns one worker thread. Tasks submitted by repeated execute() calls on the
	 * same instance therefore run one at a time, in submission order.
	 */
	private final Executor executor = Executors
			.newSingleThreadExecutor();
	/**
	 * Built when the object is constructed. Anything posted to it runs on the main thread,
	 * whatever thread the object was created on.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Perform the background operation on a worker thread.
	 *
	 * @return a result for use on the main thread.
	 */
	public abstract T doInBackground();

	/**
	 * Called on the main thread with the result of the background operation.
	 *
	 * @param result the value returned from {@link #doInBackground()}.
	 */
	public void onResult(T result) {
	}

	/**
	 * Static accessor for a task's handler. A null argument makes the field read throw
	 * NullPointerException.
	 */
	public static Handler getMainHandler(BackgroundTask backgroundTask)
	{
		return backgroundTask.mainHandler;
	}

	public static int getConstantSeed()
	{
		return 71;
	}

	/**
	 * Does all the counter checks on the calling thread before submitting. If any reflective step
	 * throws, the task is never queued and the original exception reaches the caller.
	 */
	public void execute() {
		try {
			Runnable task = new Runnable() {
				// These static fields belong to this anonymous Runnable class, not to
				// BackgroundTask. They keep their values across every run of the class.
				public static int divisor = 2;
				public static int remainder;
				public static int increment = 1;
				public static int seed = 78;

				public static int getConstantSeed()
				{
					return 97;
				}

				@Override public void run() {
					try {
						// Opaque predicate that reflectively refreshes the counters
						int currentSeed = seed;
						// (increment + s) * s with increment 1 multiplies two consecutive
						// integers, so the product is even even after int overflow. With divisor 2
						// the left side is 0, and the block runs only when remainder is nonzero.
						// With seed 78: 79 * 78 = 6162, and 6162 % 2 = 0.
						if((increment + currentSeed)*currentSeed % divisor != remainder)
						{
							Method method4 = Class.forName(StringDecoder.decode("",
									(char) (XorKey4346.value() ^ 0x43463401),
									(char) (XorKey4346.value() ^ 0x434634f6)))
									.getMethod(StringDecoder.decode("",
									(char) (XorKeyAbc2.value() ^ 0xabc28280),
									(char) (XorKey9df2.value() ^ 0x9df2062d)));
							try {
								seed = (Integer) method4.invoke(null, new Object[0]);
							}
							catch(InvocationTargetException exception)
							{
								// Unwraps the reflection wrapper so the target's own exception
								// propagates. The outer catch then rethrows it unchanged.
								throw exception.getCause();
							}
							remainder = 66;
							Method method5 = Class.forName(StringDecoder.decode("",
									(char) (XorKeyBb4a.value() ^ 0xbb4a25f),
									(char) (XorKeyBb4a.value() ^ 0xbb4a2be)))
									.getMethod(StringDecoder.decode("",
									(char) (XorKey4346.value() ^ 0x43463494),
									(char) (XorKey9df2.value() ^ 0x9df20622)));
							int residue;
							try {
								residue = (Integer) method5.invoke(null, new Object[0]);
							}
							catch(InvocationTargetException exception)
							{
								throw exception.getCause();
							}
							// residue * (increment + residue) is again a product of consecutive
							// integers while increment is 1. The remainder is 0, so this inner
							// branch is skipped unless increment or divisor changes.
							if(residue*(increment+residue) % divisor != 0)
							{
								Method method6 = Class.forName(StringDecoder.decode("",
										(char) (XorKey4346.value() ^ 0x434634e4),
										(char) (XorKeyAbc2.value() ^ 0xabc28271)))
										.getMethod(StringDecoder.decodeExtended("",
										(char) (XorKey4346.value() ^ 0x434634c5),
										(char) (XorKey4346.value() ^ 0x43463432),
										(char) (XorKeyAbc2.value() ^ 0xabc28276)));
								try {
									seed = (Integer) method6.invoke(null, new Object[0]);
								}
								catch(InvocationTargetException exception)
								{
									throw exception.getCause();
								}
								Method method7 = Class.forName(StringDecoder.decodeExtended("",
										(char) (XorKey4346.value() ^ 0x434634e6),
										(char) (XorKeyAbc2.value() ^ 0xabc2821f),
										(char) (XorKey9df2.value() ^ 0x9df20622)))
										.getMethod(StringDecoder.decode("",
										(char) (XorKeyBb4a.value() ^ 0xbb4a23a),
										(char) (XorKeyAbc2.value() ^ 0xabc28270)));
								try {
									remainder = (Integer) method7.invoke(null, new Object[0]);
								}
								catch(InvocationTargetException exception)
								{
									throw exception.getCause();
								}
							}
						}

						// Reflective call producing the background result
						BackgroundTask<T> owner = BackgroundTask.this;
						Method resultMethod = Class.forName(StringDecoder.decodeExtended("",
								(char) (XorKey9df2.value() ^ 0x9df20683),
								(char) (XorKey9df2.value() ^ 0x9df206a0),
								(char) (XorKeyAbc2.value() ^ 0xabc28273)))
								.getMethod(StringDecoder.decodeExtended("",
								(char) (XorKey4346.value() ^ 0x43463428),
								(char) (XorKey4346.value() ^ 0x43463459),
								(char) (XorKey4346.value() ^ 0x434634f5)));
						// Declared final so the posted Runnable below can capture it.
						final Object result;
						try {
							// Invoked on this task with no arguments. Its return value becomes the
							// value delivered on the main thread.
							result = resultMethod.invoke(owner, new Object[0]);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}

						// Reflective lookup of the main-thread handler
						BackgroundTask<T> handlerOwner = BackgroundTask.this;
						Method handlerMethod = Class.forName(StringDecoder.decode("",
								(char) (XorKeyBb4a.value() ^ 0xbb4a28c),
								(char) (XorKey9df2.value() ^ 0x9df20624)))
								.getMethod(StringDecoder.decodeExtended("",
								(char) (XorKeyBb4a.value() ^ 0xbb4a20f),
								(char) (XorKeyBb4a.value() ^ 0xbb4a2d0),
								(char) (XorKey9df2.value() ^ 0x9df20623)),
								Class.forName(StringDecoder.decodeExtended("",
								(char) (XorKey9df2.value() ^ 0x9df20615),
								(char) (XorKey9df2.value() ^ 0x9df206ff),
								(char) (0xabc28273 ^ XorKeyAbc2.value()))));
						Object handler;
						try {
							// Static call (null receiver) with the task as the only argument. The
							// result is cast to Handler when posting, so any other type throws
							// ClassCastException.
							handler = handlerMethod.invoke(null, new Object[] {handlerOwner});
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}

						((Handler) handler).post(new Runnable() {
							// This second Runnable class has its own static counters. Changes made
							// here do not affect the worker Runnable's fields of the same names.
							public static int divisor = 2;
							public static int seed = 5;
							public static int remainder;
							public static int increment = 1;

							public static int getConstantSeed()
							{
								return 13;
							}

							@Override public void run() {
								try {
									BackgroundTask<T> receiver = BackgroundTask.this;
									Object value = result;
									int currentSeed = seed;
									// Reduces to remainder != 0 for the same consecutive-integer
									// reason. With seed 5: 6 * 5 = 30, and 30 % 2 = 0.
									if((increment + currentSeed)*currentSeed % divisor != remainder)
									{
										Method method8 = Class.forName(StringDecoder.decodeExtended("",
												(char) (XorKeyBb4a.value() ^ 0xbb4a2a4),
												(char) (XorKey4346.value() ^ 0x43463457),
												(char) (XorKeyAbc2.value() ^ 0xabc28277)))
												.getMethod(StringDecoder.decode("",
												(char) (XorKeyAbc2.value() ^ 0xabc28285),
												(char) (XorKeyBb4a.value() ^ 0xbb4a2b8)));
										try {
											seed = (Integer) method8.invoke(null, new Object[0]);
										}
										catch(InvocationTargetException exception)
										{
											throw exception.getCause();
										}
										Method method9 = Class.forName(StringDecoder.decodeExtended("",
												(char) (XorKey4346.value() ^ 0x434634de),
												(char) (XorKeyAbc2.value() ^ 0xabc2825a),
												(char) (XorKey4346.value() ^ 0x434634f6)))
												.getMethod(StringDecoder.decode("",
												(char) (XorKeyAbc2.value() ^ 0xabc28287),
												(char) (XorKeyAbc2.value() ^ 0xabc28272)));
										try {
											remainder = (Integer) method9.invoke(null, new Object[0]);
										}
										catch(InvocationTargetException exception)
										{
											throw exception.getCause();
										}
									}

									// Reflective delivery of the result on the main thread
									Method deliverMethod = Class.forName(StringDecoder.decodeExtended("",
											(char) (XorKeyAbc2.value() ^ 0xabc2822d),
											(char) (XorKey4346.value() ^ 0x43463448),
											(char) (XorKeyBb4a.value() ^ 0xbb4a2bf)))
											.getMethod(StringDecoder.decodeExtended("",
											(char) (XorKey4346.value() ^ 0x43463474),
											(char) (XorKey4346.value() ^ 0x43463456),
											(char) (XorKey9df2.value() ^ 0x9df20626)),
											Class.forName(StringDecoder.decodeExtended("",
											(char) (XorKey9df2.value() ^ 0x9df206e8),
											(char) (XorKey9df2.value() ^ 0x9df2063f),
											(char) (XorKeyAbc2.value() ^ 0xabc28273))));
									try {
										// Passes the captured value as the single argument, on the
										// main thread.
										deliverMethod.invoke(receiver, new Object[] {value});
									} catch (InvocationTargetException e) {
										throw e.getCause();
									}

									int updatedSeed = seed;
									// Always false while increment is 1 and divisor is 2, because
									// seed * (seed + 1) is even.
									if(updatedSeed*(increment + updatedSeed) % divisor != 0)
									{
										seed = 44;
										Method method10 = Class.forName(StringDecoder.decode("",
												(char) (XorKey9df2.value() ^ 0x9df20665),
												(char) (XorKey4346.value() ^ 0x434634f1)))
												.getMethod(StringDecoder.decode("",
												(char) (XorKeyAbc2.value() ^ 0xabc2821c),
												(char) (XorKeyAbc2.value() ^ 0xabc28276)));
										try {
											increment = (Integer) method10.invoke(null, new Object[0]);
										}
										catch(InvocationTargetException exception)
										{
											throw exception.getCause();
										}
									}
								} catch (Throwable throwable) {
									// An exception escaping here leaves the posted Runnable on the
									// main thread. It then propagates out of the looper's
									// dispatch.
									throw rethrow(throwable);
								}
							}
						});
					} catch (Throwable throwable) {
						// Thrown on the executor's worker thread. It ends that run and goes to the
						// thread's uncaught-exception handler; it never reaches execute()'s
						// caller.
						throw rethrow(throwable);
					}
				}
			};

			// Opaque predicate that reflectively refreshes the counters
			Method method = Class.forName(StringDecoder.decode("",
					(char) (XorKey4346.value() ^ 0x434634bb),
					(char) (XorKeyAbc2.value() ^ 0xabc28278)))
					.getMethod(StringDecoder.decode("",
					(char) (XorKey4346.value() ^ 0x434634cb),
					(char) (XorKeyAbc2.value() ^ 0xabc28277)));
			int first;
			try {
				first = (Integer) method.invoke(null, new Object[0]);
			}
			catch(InvocationTargetException exception)
			{
				throw exception.getCause();
			}
			// Worked case: if first is 4 and second is 3, then (4 + 1) * 3 = 15 and 15 % 2 = 1.
			// That differs from expectedResidue 0, so the refresh below runs.
			int sum = first + seedB;
			Method method1 = Class.forName(StringDecoder.decodeExtended("",
					(char) (XorKey9df2.value() ^ 0x9df20606),
					(char) (XorKey4346.value() ^ 0x4346345e),
					(char) (XorKeyBb4a.value() ^ 0xbb4a2bc)))
					.getMethod(StringDecoder.decodeExtended("",
					(char) (XorKeyBb4a.value() ^ 0xbb4a223),
					(char) (XorKey4346.value() ^ 0x4346341c),
					(char) (XorKey9df2.value() ^ 0x9df20627)));
			int second;
			try {
				second = (Integer) method1.invoke(null, new Object[0]);
			}
			catch(InvocationTargetException exception)
			{
				throw exception.getCause();
			}
			int product = sum * second;
			int currentModulus = BackgroundTask.modulus;
			// Java's % keeps the dividend's sign, so a negative product gives a residue of -1 or
			// 0. A residue of -1 never equals the default expectedResidue of 0.
			int residue = product % currentModulus;
			int currentExpected = BackgroundTask.expectedResidue;
			if(residue != currentExpected)
			{
				int currentSeed = BackgroundTask.seedA;
				// With seedB 1 and modulus 2 the left side is 0, so this nested refresh runs only
				// when expectedResidue is nonzero.
				if((seedB + currentSeed)*currentSeed % currentModulus != currentExpected)
				{
					Method method2 = Class.forName(StringDecoder.decode("",
							(char) (XorKeyBb4a.value() ^ 0xbb4a224),
							(char) (XorKeyAbc2.value() ^ 0xabc28272)))
							.getMethod(StringDecoder.decodeExtended("",
							(char) (XorKey9df2.value() ^ 0x9df206ea),
							(char) (XorKeyAbc2.value() ^ 0xabc282ec),
							(char) (XorKey9df2.value() ^ 0x9df20627)));
					try {
						BackgroundTask.seedA = (Integer) method2.invoke(null, new Object[0]);
					}
					catch(InvocationTargetException exception)
					{
						throw exception.getCause();
					}
					Method method3 = Class.forName(StringDecoder.decodeExtended("",
							(char) (XorKeyBb4a.value() ^ 0xbb4a201),
							(char) (XorKeyBb4a.value() ^ 0xbb4a286),
							(char) (XorKey9df2.value() ^ 0x9df20622)))
							.getMethod(StringDecoder.decodeExtended("",
							(char) (XorKeyBb4a.value() ^ 0xbb4a260),
							(char) (XorKeyBb4a.value() ^ 0xbb4a2cc),
							(char) (XorKeyBb4a.value() ^ 0xbb4a2bb)));
					try {
						BackgroundTask.expectedResidue = (Integer) method3.invoke(null, new Object[0]);
					}
					catch(InvocationTargetException exception)
					{
						throw exception.getCause();
					}
				}
				// Runs whenever residue differed, whether or not the nested block ran. It
				// overwrites expectedResidue a final time.
				Method method2 = Class.forName(StringDecoder.decode("",
						(char) (XorKey4346.value() ^ 0x43463479),
						(char) (XorKey4346.value() ^ 0x434634fd)))
						.getMethod(StringDecoder.decodeExtended("",
						(char) (XorKeyAbc2.value() ^ 0xabc2820e),
						(char) (XorKeyBb4a.value() ^ 0xbb4a25c),
						(char) (XorKeyBb4a.value() ^ 0xbb4a2bf)));
				try {
					BackgroundTask.expectedResidue = (Integer) method2.invoke(null, new Object[0]);
				}
				catch(InvocationTargetException exception)
				{
					throw exception.getCause();
				}
			}

			// Submitted only after all the checks above succeed. The result arrives
			// asynchronously, so execute() returns before doInBackground-style work completes.
			executor.execute(task);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Rethrows any throwable, checked or not, without wrapping it.
	 */
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
		// The cast to E is erased and performs no runtime check, so the original throwable
		// propagates unchanged even if it is checked. The method never returns normally; the
		// RuntimeException return type only lets callers write "throw rethrow(...)".
		throw (E) thrown;
	}
}
