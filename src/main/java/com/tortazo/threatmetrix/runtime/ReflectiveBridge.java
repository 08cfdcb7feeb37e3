package com.tortazo.threatmetrix.runtime;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;

public class ReflectiveBridge {

	// Counters used by the consistency checks in the methods below
	public static int checkValue = 9;
	public static int checkIncrement = 1;
	public static int checkModulus = 2;
	public static int checkRemainder;
	public static String configKey;
	public static String keyName;

	/**
	 * Cached entries, keyed by their encoded descriptor bytes;
	 * values are the objects stored along with them.
	 */
	public static final Map<ByteBuffer, Object> bufferCache = new HashMap<>();

	private static boolean isThreadIdRunning(final String id) {
		try {
			int value = checkValue;
			if ((checkIncrement + value) * value % checkModulus != checkRemainder) {
				checkValue = 49;
				checkRemainder = 54;
			}
			int parsedId = Integer.parseInt(id);
			Method methodGetThreadId = Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463412),
					(char) (SeedMixer.getSeed() ^ 0xabc28279)))
					.getMethod(StringDecoder.decodeWithTwoKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463494),
					(char) (MaskSource.getMask() ^ 0xbb4a2b3)), int.class);
			Object threadIdResult;
			try {
				threadIdResult = methodGetThreadId.invoke(null, new Object[]{parsedId});
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			int threadId = (Integer) threadIdResult;
			ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();

			// Walk up the ThreadGroup hierarchy:
			while (threadGroup != null) {
				// Build array of threads in this ThreadGroup:
				int threadCount = threadGroup.activeCount();
				Thread[] threads = new Thread[threadCount];
				// Enumerate running threads:
				threadGroup.enumerate(threads, true);
				for (int i = 0; i < threadCount; i++) {
					if (threads[i].getId() == threadId) {
						return true;
					}
					Method checkMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634fd),
							(char) (ShiftSource.getShift() ^ 0x9df20625)))
							.getMethod(StringDecoder.decodeWithThreeKeys("",
							(char) (ShiftSource.getShift() ^ 0x9df20663),
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463477),
							(char) (SeedMixer.getSeed() ^ 0xabc28277)));
					Object checkResult;
					try {
						checkResult = checkMethod.invoke(null, new Object[0]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					int i1 = ((Integer) checkResult).intValue() + checkIncrement;
					Method checkMethod1 = Class.forName(StringDecoder.decodeWithThreeKeys("",
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x4346347e),
							(char) (MaskSource.getMask() ^ 0xbb4a214),
							(char) (MaskSource.getMask() ^ 0xbb4a2bd)))
							.getMethod(StringDecoder.decodeWithThreeKeys("",
							(char) (MaskSource.getMask() ^ 0xbb4a2fa),
							(char) (MaskSource.getMask() ^ 0xbb4a2a3),
							(char) (MaskSource.getMask() ^ 0xbb4a2bf)));
					Object checkResult1;
					try {
						checkResult1 = checkMethod1.invoke(null, new Object[0]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					int i2 = ((Integer) checkResult1).intValue();

					if (i1 * i2 % checkModulus != checkRemainder) {
						checkValue = 48;
						Method checkMethod2 = Class.forName(StringDecoder.decodeWithThreeKeys("",
								(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634bb),
								(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463470),
								(char) (MaskSource.getMask() ^ 0xbb4a2bd)))
								.getMethod(StringDecoder.decodeWithTwoKeys("",
								(char) (MaskSource.getMask() ^ 0xbb4a2af),
								(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f0)));
						Object checkResult2;
						try {
							checkResult2 = checkMethod2.invoke(null, new Object[0]);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
						checkRemainder = (Integer) checkResult2;
					}
				}

				threadGroup = threadGroup.getParent();
			}

			return false;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static int checkGate(int input) {
		try {
			int value = checkValue;
			if ((checkIncrement + value) * value % checkModulus != checkRemainder) {
				Method checkMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
						(char) (ShiftSource.getShift() ^ 0x9df206eb),
						(char) (ShiftSource.getShift() ^ 0x9df20626)))
						.getMethod(StringDecoder.decodeWithTwoKeys("",
						(char) (SeedMixer.getSeed() ^ 0xabc2820c),
						(char) (ShiftSource.getShift() ^ 0x9df20620)));
				Object checkResult;
				try {
					checkResult = checkMethod.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				checkValue = (Integer) checkResult;
				checkRemainder = 91;
			}

			int value1 = checkValue;
			int i2 = (checkIncrement + value1) * value1 % checkModulus;
			if (i2 != checkRemainder) {
				Method checkMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
						(char) (MaskSource.getMask() ^ 0xbb4a2c2),
						(char) (MaskSource.getMask() ^ 0xbb4a2bf),
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f5)))
						.getMethod(StringDecoder.decodeWithThreeKeys("",
						(char) (SeedMixer.getSeed() ^ 0xabc282c2),
						(char) (MaskSource.getMask() ^ 0xbb4a228),
						(char) (MaskSource.getMask() ^ 0xbb4a2bd)));
				Object checkResult;
				try {
					checkResult = checkMethod.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				checkValue = (Integer) checkResult;
				checkRemainder = 38;
				return input;
			}

			return input;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static int sixtyEight() {
		return 68;
	}

	public static int one() {
		return 1;
	}

	public static int zero() {
		return 0;
	}

	public static int two() {
		return 2;
	}

	public static void sendTrackedEvent(int opCode, long startTime, String sessionId, String clientId, Object ctx) {
		try {
			StringBuilder stringBuilder = new StringBuilder();

			int value = checkValue;
			if ((checkIncrement + value) * value % checkModulus != checkRemainder) {
				Method checkMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
						(char) (ShiftSource.getShift() ^ 0x9df2068d),
						(char) (SeedMixer.getSeed() ^ 0xabc28276)))
						.getMethod(StringDecoder.decodeWithTwoKeys("",
						(char) (SeedMixer.getSeed() ^ 0xabc282a6),
						(char) (MaskSource.getMask() ^ 0xbb4a2bf)));
				Object checkResult;
				try {
					checkResult = checkMethod.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				checkValue = (Integer) checkResult;

				Method checkMethod1 = Class.forName(StringDecoder.decodeWithTwoKeys("",
						(char) (SeedMixer.getSeed() ^ 0xabc28287),
						(char) (ShiftSource.getShift() ^ 0x9df20626)))
						.getMethod(StringDecoder.decodeWithThreeKeys("",
						(char) (ShiftSource.getShift() ^ 0x9df2063c),
						(char) (ShiftSource.getShift() ^ 0x9df206ca),
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f4)));
				Object checkResult1;
				try {
					checkResult1 = checkMethod1.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				checkRemainder = (Integer) checkResult1;

				int value1 = checkValue;
				int a1 = value1 * (checkIncrement + value1);

				Method checkMethod2 = Class.forName(StringDecoder.decodeWithTwoKeys("",
						(char) (MaskSource.getMask() ^ 0xbb4a29c),
						(char) (ShiftSource.getShift() ^ 0x9df20620)))
						.getMethod(StringDecoder.decodeWithThreeKeys("",
						(char) (MaskSource.getMask() ^ 0xbb4a268),
						(char) (SeedMixer.getSeed() ^ 0xabc282e5),
						(char) (ShiftSource.getShift() ^ 0x9df20622)));
				Object checkResult2;
				try {
					checkResult2 = checkMethod2.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}

				if (a1 % ((Integer) checkResult2).intValue() != 0) {
					Method checkMethod3 = Class.forName(StringDecoder.decodeWithThreeKeys("",
							(char) (ShiftSource.getShift() ^ 0x9df206a6),
							(char) (MaskSource.getMask() ^ 0xbb4a29d),
							(char) (ShiftSource.getShift() ^ 0x9df20621)))
							.getMethod(StringDecoder.decodeWithThreeKeys("",
							(char) (MaskSource.getMask() ^ 0xbb4a225),
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634da),
							(char) (SeedMixer.getSeed() ^ 0xabc28270)));
					Object checkResult3;
					try {
						checkResult3 = checkMethod3.invoke(null, new Object[0]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					checkValue = (Integer) checkResult3;

					Method checkMethod4 = Class.forName(StringDecoder.decodeWithThreeKeys("",
							(char) (ShiftSource.getShift() ^ 0x9df20651),
							(char) (ShiftSource.getShift() ^ 0x9df206df),
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f2)))
							.getMethod(StringDecoder.decodeWithTwoKeys("",
							(char) (MaskSource.getMask() ^ 0xbb4a213),
							(char) (ShiftSource.getShift() ^ 0x9df20624)));
					Object checkResult4;
					try {
						checkResult4 = checkMethod4.invoke(null, new Object[0]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					checkRemainder = (Integer) checkResult4;
				}
			}

			stringBuilder.append("").append(opCode).append(StringDecoder.decodeWithTwoKeys("",
					(char) (ShiftSource.getShift() ^ 0x9df206d1),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f6)));

			Method timeMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f1),
					(char) (0x9df20621 ^ ShiftSource.getShift())))
					.getMethod(StringDecoder.decodeWithThreeKeys("",
					(char) (ShiftSource.getShift() ^ 0x9df206cb),
					(char) (ShiftSource.getShift() ^ 0x9df20619),
					(char) (0xabc28270 ^ SeedMixer.getSeed())), int.class);
			Object timeResult;
			try {
				timeResult = timeMethod.invoke(null, new Object[]{(int) startTime});
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			stringBuilder.append(((Integer) timeResult).intValue()).append(StringDecoder.decodeWithThreeKeys("",
					(char) (ShiftSource.getShift() ^ 0x9df2060f),
					(char) (MaskSource.getMask() ^ 0xbb4a291),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f6)));
			stringBuilder.append(sessionId);
			stringBuilder.append(StringDecoder.decodeWithTwoKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463402),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f7)));
			stringBuilder.append(clientId).append(StringDecoder.decodeWithTwoKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x4346349a),
					(char) (SeedMixer.getSeed() ^ 0xabc28275)));

			Method validMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (ShiftSource.getShift() ^ 0x9df206db),
					(char) (ShiftSource.getShift() ^ 0x9df20622)))
					.getMethod(StringDecoder.decodeWithThreeKeys("",
					(char) (SeedMixer.getSeed() ^ 0xabc2827e),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634b4),
					(char) (0x9df20626 ^ ShiftSource.getShift())));
			Object validResult;
			try {
				validResult = validMethod.invoke(null, new Object[0]);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}

			stringBuilder.append(((Long) validResult).longValue());

			Method encryptMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (ShiftSource.getShift() ^ 0x9df20600),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634fc)))
					.getMethod(StringDecoder.decodeWithThreeKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463455),
					(char) (SeedMixer.getSeed() ^ 0xabc28210),
					(char) (MaskSource.getMask() ^ 0xbb4a2bc)),
					Class.forName(StringDecoder.decodeWithThreeKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463449),
					(char) (MaskSource.getMask() ^ 0xbb4a233),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f0))));
			Object encryptResult;
			try {
				encryptResult = encryptMethod.invoke(null, new Object[]{stringBuilder.toString()});
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			byte[] command = (byte[]) encryptResult;

			Method notifyMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (ShiftSource.getShift() ^ 0x9df206b9),
					(char) (SeedMixer.getSeed() ^ 0xabc28278)))
					.getMethod(StringDecoder.decodeWithTwoKeys("",
					(char) (SeedMixer.getSeed() ^ 0xabc28259),
					(char) (MaskSource.getMask() ^ 0xbb4a2bb)),
					Class.forName(StringDecoder.decodeWithThreeKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x4346343e),
					(char) (ShiftSource.getShift() ^ 0x9df20607),
					(char) (0xabc28276 ^ SeedMixer.getSeed()))),
					Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (MaskSource.getMask() ^ 0xbb4a28f),
					(char) (0x9df20622 ^ ShiftSource.getShift()))));
			try {
				notifyMethod.invoke(null, new Object[]{command, ctx});
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static byte[] loadKeyBytes() {
		try {
			String key = keyName;
			Method getBytesMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634ce),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463423),
					(char) (MaskSource.getMask() ^ 0xbb4a2b9)))
					.getMethod(StringDecoder.decodeWithTwoKeys("",
					(char) (ShiftSource.getShift() ^ 0x9df206ef),
					(char) (ShiftSource.getShift() ^ 0x9df2062c)),
					Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (MaskSource.getMask() ^ 0xbb4a2bc),
					(char) (MaskSource.getMask() ^ 0xbb4a2ba))));
			Object bytesResult;
			try {
				bytesResult = getBytesMethod.invoke(null, new Object[]{key});
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			byte[] decodedBytes = (byte[]) bytesResult;

			int value = checkValue;
			Method nextMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634a8),
					(char) (MaskSource.getMask() ^ 0xbb4a20e),
					(char) (SeedMixer.getSeed() ^ 0xabc28270)))
					.getMethod(StringDecoder.decodeWithThreeKeys("",
					(char) (MaskSource.getMask() ^ 0xbb4a2a3),
					(char) (SeedMixer.getSeed() ^ 0xabc28273),
					(char) (MaskSource.getMask() ^ 0xbb4a2b9)));
			Object nextResult;
			try {
				nextResult = nextMethod.invoke(null, new Object[0]);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			int i4 = (value + ((Integer) nextResult).intValue()) * checkValue;

			Method sizeMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
					(char) (ShiftSource.getShift() ^ 0x9df2063f),
					(char) (MaskSource.getMask() ^ 0xbb4a234),
					(char) (SeedMixer.getSeed() ^ 0xabc28270)))
					.getMethod(StringDecoder.decodeWithTwoKeys("",
					(char) (ShiftSource.getShift() ^ 0x9df20685),
					(char) (MaskSource.getMask() ^ 0xbb4a2bd)));
			Object sizeResult;
			try {
				sizeResult = sizeMethod.invoke(null, new Object[0]);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			int i5 = (Integer) sizeResult;

			Method arrayMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (SeedMixer.getSeed() ^ 0xabc282ac),
					(char) (ShiftSource.getShift() ^ 0x9df20624)))
					.getMethod(StringDecoder.decodeWithTwoKeys("",
					(char) (MaskSource.getMask() ^ 0xbb4a23b),
					(char) (ShiftSource.getShift() ^ 0x9df20621)));
			Object arrayResult;
			try {
				arrayResult = arrayMethod.invoke(null, new Object[0]);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			int i9 = ((Integer) arrayResult).intValue() + checkIncrement;

			Method lengthMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
					(char) (ShiftSource.getShift() ^ 0x9df20632),
					(char) (MaskSource.getMask() ^ 0xbb4a22c),
					(char) (ShiftSource.getShift() ^ 0x9df20620)))
					.getMethod(StringDecoder.decodeWithTwoKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463458),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634fd)));
			Object lengthResult;
			try {
				lengthResult = lengthMethod.invoke(null, new Object[0]);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}

			if (i9 * ((Integer) lengthResult).intValue() % checkModulus != checkRemainder) {
				Method checkMethod1 = Class.forName(StringDecoder.decodeWithTwoKeys("",
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634e6),
						(char) (MaskSource.getMask() ^ 0xbb4a2bd)))
						.getMethod(StringDecoder.decodeWithTwoKeys("",
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463441),
						(char) (SeedMixer.getSeed() ^ 0xabc28279)));
				Object checkResult1;
				try {
					checkResult1 = checkMethod1.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				checkValue = (Integer) checkResult1;

				Method checkMethod2 = Class.forName(StringDecoder.decodeWithThreeKeys("",
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634a3),
						(char) (SeedMixer.getSeed() ^ 0xabc28237),
						(char) (0xbb4a2bd ^ MaskSource.getMask())))
						.getMethod(StringDecoder.decodeWithThreeKeys("",
						(char) (SeedMixer.getSeed() ^ 0xabc2822b),
						(char) (SeedMixer.getSeed() ^ 0xabc2821a),
						(char) (SeedMixer.getSeed() ^ 0xabc28272)));
				Object checkResult2;
				try {
					checkResult2 = checkMethod2.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				checkRemainder = (Integer) checkResult2;
			}

			if (i4 % i5 != checkRemainder) {
				Method checkMethod1 = Class.forName(StringDecoder.decodeWithTwoKeys("",
						(char) (ShiftSource.getShift() ^ 0x9df206fe),
						(char) (MaskSource.getMask() ^ 0xbb4a2b9)))
						.getMethod(StringDecoder.decodeWithThreeKeys("",
						(char) (MaskSource.getMask() ^ 0xbb4a21a),
						(char) (ShiftSource.getShift() ^ 0x9df20679),
						(char) (SeedMixer.getSeed() ^ 0xabc28272)));
				Object checkResult1;
				try {
					checkResult1 = checkMethod1.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				checkValue = (Integer) checkResult1;
				checkRemainder = 69;
			}

			return decodedBytes;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static byte[] loadConfigBytes() {
		try {
			String key = configKey;
			Method getBytesMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x4346346f),
					(char) (SeedMixer.getSeed() ^ 0xabc282fb),
					(char) (SeedMixer.getSeed() ^ 0xabc28276)))
					.getMethod(StringDecoder.decodeWithThreeKeys("",
					(char) (MaskSource.getMask() ^ 0xbb4a293),
					(char) (ShiftSource.getShift() ^ 0x9df20666),
					(char) (ShiftSource.getShift() ^ 0x9df20620)),
					Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (SeedMixer.getSeed() ^ 0xabc28284),
					(char) (SeedMixer.getSeed() ^ 0xabc28272))));
			Object bytesResult;
			try {
				bytesResult = getBytesMethod.invoke(null, new Object[]{key});
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			byte[] decodedBytes = (byte[]) bytesResult;

			int value = checkValue;
			int increment = checkIncrement;
			int i6 = value + increment;
			int i8 = value * (increment + value);

			Method sizeMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463459),
					(char) (MaskSource.getMask() ^ 0xbb4a2b3)))
					.getMethod(StringDecoder.decodeWithTwoKeys("",
					(char) (ShiftSource.getShift() ^ 0x9df20673),
					(char) (SeedMixer.getSeed() ^ 0xabc28274)));
			Object sizeResult;
			try {
				sizeResult = sizeMethod.invoke(null, new Object[0]);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}

			if (i8 % ((Integer) sizeResult).intValue() != 0) {
				Method checkMethod1 = Class.forName(StringDecoder.decodeWithThreeKeys("",
						(char) (SeedMixer.getSeed() ^ 0xabc2823c),
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634d6),
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f0)))
						.getMethod(StringDecoder.decodeWithThreeKeys("",
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x4346340d),
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634b6),
						(char) (ShiftSource.getShift() ^ 0x9df20624)));
				Object checkResult1;
				try {
					checkResult1 = checkMethod1.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				checkValue = (Integer) checkResult1;

				Method checkMethod2 = Class.forName(StringDecoder.decodeWithTwoKeys("",
						(char) (MaskSource.getMask() ^ 0xbb4a2e1),
						(char) (ShiftSource.getShift() ^ 0x9df20627)))
						.getMethod(StringDecoder.decodeWithTwoKeys("",
						(char) (MaskSource.getMask() ^ 0xbb4a20c),
						(char) (SeedMixer.getSeed() ^ 0xabc28274)));
				Object checkResult2;
				try {
					checkResult2 = checkMethod2.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				checkRemainder = (Integer) checkResult2;
			}

			if (i6 * checkValue % checkModulus != checkRemainder) {
				Method checkMethod1 = Class.forName(StringDecoder.decodeWithTwoKeys("",
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463414),
						(char) (SeedMixer.getSeed() ^ 0xabc28274)))
						.getMethod(StringDecoder.decodeWithTwoKeys("",
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634e0),
						(char) (MaskSource.getMask() ^ 0xbb4a2b2)));
				Object checkResult1;
				try {
					checkResult1 = checkMethod1.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				checkValue = (Integer) checkResult1;

				Method checkMethod2 = Class.forName(StringDecoder.decodeWithThreeKeys("",
						(char) (MaskSource.getMask() ^ 0xbb4a2c7),
						(char) (SeedMixer.getSeed() ^ 0xabc28270),
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f7)))
						.getMethod(StringDecoder.decodeWithThreeKeys("",
						(char) (SeedMixer.getSeed() ^ 0xabc282f9),
						(char) (MaskSource.getMask() ^ 0xbb4a2e9),
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f5)));
				Object checkResult2;
				try {
					checkResult2 = checkMethod2.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				checkRemainder = (Integer) checkResult2;
			}

			return decodedBytes;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static long readStoredLong() {
		try {
			long l1 = 0L;
			Class<?> runnableClass;
			char firstKey;
			int mask;
			try {
				runnableClass = Class.forName(StringDecoder.decodeWithTwoKeys("",
						(char) (MaskSource.getMask() ^ 0xbb4a2d7),
						(char) (MaskSource.getMask() ^ 0xbb4a2bd)));
				firstKey = (char) (ShiftSource.getShift() ^ 0x9df2063b);
				mask = MaskSource.getMask();
			} catch (Exception e) {
				return l1;
			}
			int secondKey = mask ^ 0xbb4a219;

			int value = checkValue;
			if (value * (checkIncrement + value) % checkModulus != 0) {
				checkValue = 55;
				checkRemainder = 59;
			}

			String methodName;
			try {
				methodName = StringDecoder.decodeWithThreeKeys("", firstKey, (char) secondKey,
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f2));
			} catch (Exception e) {
				return l1;
			}

			int value1 = checkValue;
			if (value1 * (checkIncrement + value1) % checkModulus != 0) {
				Method checkMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
						(char) (SeedMixer.getSeed() ^ 0xabc28255),
						(char) (MaskSource.getMask() ^ 0xbb4a29c),
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f1)))
						.getMethod(StringDecoder.decodeWithTwoKeys("",
						(char) (ShiftSource.getShift() ^ 0x9df20637),
						(char) (MaskSource.getMask() ^ 0xbb4a2bb)));
				Object checkResult;
				try {
					checkResult = checkMethod.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				checkValue = (Integer) checkResult;
				checkRemainder = 28;
			}

			try {
				l1 = (Long) runnableClass.getMethod(methodName).invoke(null);
			} catch (Exception e) {
				// Falls back to the default value when the lookup fails
			}

			return l1;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static void initWithOptions(String tmxOrgId, String tmxSessionId, String tmxOptions) {
		try {
			Method method = Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (ShiftSource.getShift() ^ 0x9df206a5),
					(char) (MaskSource.getMask() ^ 0xbb4a2b3)))
					.getDeclaredMethod(StringDecoder.decodeWithThreeKeys("",
					(char) (SeedMixer.getSeed() ^ 0xabc2823c),
					(char) (ShiftSource.getShift() ^ 0x9df206bd),
					(char) (MaskSource.getMask() ^ 0xbb4a2bb)));
			Object crcResult;
			try {
				crcResult = method.invoke(null, new Object[0]);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			int crc = (Integer) crcResult;
			ReflectiveWorker request = new ReflectiveWorker(crc, tmxOrgId, tmxSessionId);

			Method optionsMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x4346347f),
					(char) (SeedMixer.getSeed() ^ 0xabc28268),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f1)))
					.getMethod(StringDecoder.decodeWithTwoKeys("",
					(char) (ShiftSource.getShift() ^ 0x9df2064b),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f0)),
					Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634cd),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f2))));
			try {
				optionsMethod.invoke(request, new Object[]{tmxOptions});
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			boolean empty = tmxOptions.isEmpty();

			int value = checkValue;
			int increment = checkIncrement;
			int i1 = (value + increment) * value;
			if (value * (increment + value) % checkModulus != 0) {
				Method checkMethod1 = Class.forName(StringDecoder.decodeWithTwoKeys("",
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634c6),
						(char) (MaskSource.getMask() ^ 0xbb4a2bd)))
						.getMethod(StringDecoder.decodeWithThreeKeys("",
						(char) (SeedMixer.getSeed() ^ 0xabc2820b),
						(char) (ShiftSource.getShift() ^ 0x9df206c5),
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f0)));
				Object checkResult1;
				try {
					checkResult1 = checkMethod1.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				checkValue = (Integer) checkResult1;

				Method checkMethod2 = Class.forName(StringDecoder.decodeWithThreeKeys("",
						(char) (SeedMixer.getSeed() ^ 0xabc2827b),
						(char) (ShiftSource.getShift() ^ 0x9df20697),
						(char) (SeedMixer.getSeed() ^ 0xabc28272)))
						.getMethod(StringDecoder.decodeWithThreeKeys("",
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463452),
						(char) (MaskSource.getMask() ^ 0xbb4a242),
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f4)));
				Object checkResult2;
				try {
					checkResult2 = checkMethod2.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				checkRemainder = (Integer) checkResult2;
			}

			if (i1 % checkModulus != 0) {
				Method checkMethod1 = Class.forName(StringDecoder.decodeWithTwoKeys("",
						(char) (MaskSource.getMask() ^ 0xbb4a2c8),
						(char) (ShiftSource.getShift() ^ 0x9df20627)))
						.getMethod(StringDecoder.decodeWithTwoKeys("",
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463428),
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f2)));
				Object checkResult1;
				try {
					checkResult1 = checkMethod1.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				checkValue = (Integer) checkResult1;

				Method checkMethod2 = Class.forName(StringDecoder.decodeWithTwoKeys("",
						(char) (ShiftSource.getShift() ^ 0x9df20692),
						(char) (0xbb4a2bb ^ MaskSource.getMask())))
						.getMethod(StringDecoder.decodeWithTwoKeys("",
						(char) (ShiftSource.getShift() ^ 0x9df2065a),
						(char) (SeedMixer.getSeed() ^ 0xabc28271)));
				Object checkResult2;
				try {
					checkResult2 = checkMethod2.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				checkRemainder = (Integer) checkResult2;
			}

			String options = empty ? null : tmxOptions;
			Method startMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
					(char) (MaskSource.getMask() ^ 0xbb4a28e),
					(char) (SeedMixer.getSeed() ^ 0xabc2825f),
					(char) (MaskSource.getMask() ^ 0xbb4a2bd)))
					.getDeclaredMethod(StringDecoder.decodeWithTwoKeys("",
					(char) (ShiftSource.getShift() ^ 0x9df2068e),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634fd)),
					Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463442),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f1))),
					int.class,
					Class.forName(StringDecoder.decodeWithThreeKeys("",
					(char) (SeedMixer.getSeed() ^ 0xabc2823e),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634e8),
					(char) (MaskSource.getMask() ^ 0xbb4a2b8))),
					Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (SeedMixer.getSeed() ^ 0xabc282f1),
					(char) (ShiftSource.getShift() ^ 0x9df20624))),
					Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (SeedMixer.getSeed() ^ 0xabc28210),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f7))));
			try {
				startMethod.invoke(null, new Object[]{request, crc, tmxOrgId, tmxSessionId, options});
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static void initWithContext(String tmxOrgId, String tmxSessionId, Context tmxContext) {
		try {
			Method method = Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f5),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f3)))
					.getDeclaredMethod(StringDecoder.decodeWithTwoKeys("",
					(char) (SeedMixer.getSeed() ^ 0xabc28288),
					(char) (ShiftSource.getShift() ^ 0x9df20623)));
			Object crcResult;
			try {
				crcResult = method.invoke(null, new Object[0]);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			int crc = (Integer) crcResult;
			ReflectiveWorker request = new ReflectiveWorker(crc, tmxOrgId, tmxSessionId);

			int value = checkValue;
			int i3 = (checkIncrement + value) * value % checkModulus;

			Method nextMethod1 = Class.forName(StringDecoder.decodeWithThreeKeys("",
					(char) (SeedMixer.getSeed() ^ 0xabc2820a),
					(char) (SeedMixer.getSeed() ^ 0xabc28235),
					(char) (SeedMixer.getSeed() ^ 0xabc28270)))
					.getMethod(StringDecoder.decodeWithThreeKeys("",
					(char) (SeedMixer.getSeed() ^ 0xabc28224),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634a2),
					(char) (SeedMixer.getSeed() ^ 0xabc28273)));
			Object nextResult1;
			try {
				nextResult1 = nextMethod1.invoke(null, new Object[0]);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			if (i3 != ((Integer) nextResult1).intValue()) {
				Method checkMethod1 = Class.forName(StringDecoder.decodeWithTwoKeys("",
						(char) (ShiftSource.getShift() ^ 0x9df20604),
						(char) (MaskSource.getMask() ^ 0xbb4a2b9)))
						.getMethod(StringDecoder.decodeWithThreeKeys("",
						(char) (SeedMixer.getSeed() ^ 0xabc282e4),
						(char) (ShiftSource.getShift() ^ 0x9df20653),
						(char) (SeedMixer.getSeed() ^ 0xabc28277)));
				Object checkResult1;
				try {
					checkResult1 = checkMethod1.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				checkValue = (Integer) checkResult1;

				Method checkMethod2 = Class.forName(StringDecoder.decodeWithThreeKeys("",
						(char) (MaskSource.getMask() ^ 0xbb4a2d4),
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634c7),
						(char) (MaskSource.getMask() ^ 0xbb4a2b8)))
						.getMethod(StringDecoder.decodeWithTwoKeys("",
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x4346349a),
						(char) (MaskSource.getMask() ^ 0xbb4a2b2)));
				Object checkResult2;
				try {
					checkResult2 = checkMethod2.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				checkRemainder = (Integer) checkResult2;
			}

			int value1 = checkValue;
			int increment = checkIncrement;
			int i1 = (increment + value1) * value1;

			Method nextMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (MaskSource.getMask() ^ 0xbb4a255),
					(char) (SeedMixer.getSeed() ^ 0xabc28270)))
					.getMethod(StringDecoder.decodeWithTwoKeys("",
					(char) (SeedMixer.getSeed() ^ 0xabc28273),
					(char) (SeedMixer.getSeed() ^ 0xabc28276)));
			Object nextResult;
			try {
				nextResult = nextMethod.invoke(null, new Object[0]);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			int i2 = (Integer) nextResult;
			if (i1 % i2 != checkRemainder) {
				checkValue = 90;
				checkRemainder = 26;
			}

			Method method1 = Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (SeedMixer.getSeed() ^ 0xabc282a7),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634fd)))
					.getMethod(StringDecoder.decodeWithThreeKeys("",
					(char) (MaskSource.getMask() ^ 0xbb4a2ad),
					(char) (SeedMixer.getSeed() ^ 0xabc282da),
					(char) (0xbb4a2b9 ^ MaskSource.getMask())),
					Class.forName(StringDecoder.decodeWithThreeKeys("",
					(char) (SeedMixer.getSeed() ^ 0xabc282e0),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463418),
					(char) (ShiftSource.getShift() ^ 0x9df20621))));
			try {
				method1.invoke(request, new Object[]{tmxContext});
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}

			Method startMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
					(char) (MaskSource.getMask() ^ 0xbb4a29a),
					(char) (ShiftSource.getShift() ^ 0x9df206d1),
					(char) (SeedMixer.getSeed() ^ 0xabc28272)))
					.getDeclaredMethod(StringDecoder.decodeWithTwoKeys("",
					(char) (ShiftSource.getShift() ^ 0x9df2066d),
					(char) (MaskSource.getMask() ^ 0xbb4a2be)),
					Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463458),
					(char) (0xbb4a2be ^ MaskSource.getMask()))),
					int.class,
					Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634d2),
					(char) (MaskSource.getMask() ^ 0xbb4a2b3))),
					Class.forName(StringDecoder.decodeWithThreeKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x4346340e),
					(char) (SeedMixer.getSeed() ^ 0xabc28278),
					(char) (MaskSource.getMask() ^ 0xbb4a2bb))),
					Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (SeedMixer.getSeed() ^ 0xabc28215),
					(char) (SeedMixer.getSeed() ^ 0xabc28271))));
			try {
				startMethod.invoke(null, new Object[]{request, crc, tmxOrgId, tmxSessionId, tmxContext});
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static void invokeRegisteredMethods() throws Exception {
		try {
			Map<String, Object> processQueue = new HashMap<>();
			List<ByteBuffer> buffersToDelete = new ArrayList<>();

			Method collectMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
					(char) (SeedMixer.getSeed() ^ 0xabc2820c),
					(char) (ShiftSource.getShift() ^ 0x9df206bf),
					(char) (ShiftSource.getShift() ^ 0x9df20627)))
					.getDeclaredMethod(StringDecoder.decodeWithThreeKeys("",
					(char) (MaskSource.getMask() ^ 0xbb4a287),
					(char) (ShiftSource.getShift() ^ 0x9df206d7),
					(char) (MaskSource.getMask() ^ 0xbb4a2ba)),
					Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (ShiftSource.getShift() ^ 0x9df206e5),
					(char) (SeedMixer.getSeed() ^ 0xabc28274))),
					Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (MaskSource.getMask() ^ 0xbb4a2be),
					(char) (SeedMixer.getSeed() ^ 0xabc28276))));
			try {
				collectMethod.invoke(null, new Object[]{processQueue, buffersToDelete});
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}

			Iterator<String> itr = processQueue.keySet().iterator();
			while (itr.hasNext()) {
				String keyString = itr.next();
				StringTokenizer st = new StringTokenizer(keyString, StringDecoder.decodeWithTwoKeys("",
						(char) (ShiftSource.getShift() ^ 0x9df2063f),
						(char) (ShiftSource.getShift() ^ 0x9df20627)));
				String className = st.nextToken();
				String methodName = st.nextToken();

				// Registered methods take a String, a Context or no argument
				Class<?> targetClass = Class.forName(className);
				Object argument = processQueue.get(keyString);
				if (argument != null) {
					if (argument instanceof String) {
						targetClass.getMethod(methodName, String.class).invoke(null, (String) argument);
						continue;
					}
					targetClass.getMethod(methodName, Context.class).invoke(null, (Context) argument);
					continue;
				}
				targetClass.getMethod(methodName).invoke(null);

				int value = checkValue;
				int i1 = (checkIncrement + value) * value % checkModulus;
				if (i1 != checkRemainder) {
					checkValue = 93;

					Method checkMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
							(char) (MaskSource.getMask() ^ 0xbb4a251),
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f4)))
							.getMethod(StringDecoder.decodeWithTwoKeys("",
							(char) (ShiftSource.getShift() ^ 0x9df2069d),
							(char) (SeedMixer.getSeed() ^ 0xabc28276)));
					Object checkResult;
					try {
						checkResult = checkMethod.invoke(null, new Object[0]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					checkRemainder = (Integer) checkResult;

					Method nextMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634ee),
							(char) (MaskSource.getMask() ^ 0xbb4a2bd)))
							.getMethod(StringDecoder.decodeWithTwoKeys("",
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463443),
							(char) (0xbb4a2bd ^ MaskSource.getMask())));
					Object nextResult;
					try {
						nextResult = nextMethod.invoke(null, new Object[0]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					int i2 = ((Integer) nextResult).intValue() + checkIncrement;

					Method nextMethod1 = Class.forName(StringDecoder.decodeWithTwoKeys("",
							(char) (MaskSource.getMask() ^ 0xbb4a28e),
							(char) (MaskSource.getMask() ^ 0xbb4a2ba)))
							.getMethod(StringDecoder.decodeWithTwoKeys("",
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463453),
							(char) (SeedMixer.getSeed() ^ 0xabc28277)));
					Object nextResult1;
					try {
						nextResult1 = nextMethod1.invoke(null, new Object[0]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}

					if (i2 * ((Integer) nextResult1).intValue() % checkModulus != checkRemainder) {
						Method checkMethod1 = Class.forName(StringDecoder.decodeWithTwoKeys("",
								(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463410),
								(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634fc)))
								.getMethod(StringDecoder.decodeWithTwoKeys("",
								(char) (ShiftSource.getShift() ^ 0x9df2064e),
								(char) (ShiftSource.getShift() ^ 0x9df2062d)));
						Object checkResult1;
						try {
							checkResult1 = checkMethod1.invoke(null, new Object[0]);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
						checkValue = (Integer) checkResult1;

						Method checkMethod2 = Class.forName(StringDecoder.decodeWithThreeKeys("",
								(char) (MaskSource.getMask() ^ 0xbb4a28a),
								(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634e6),
								(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f5)))
								.getMethod(StringDecoder.decodeWithThreeKeys("",
								(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634e5),
								(char) (RotatingLongPool.warmUpAndGet() ^ 0x4346347c),
								(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f6)));
						Object checkResult2;
						try {
							checkResult2 = checkMethod2.invoke(null, new Object[0]);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
						checkRemainder = (Integer) checkResult2;
					}
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	private static boolean isExpired(final String time, long currentTime) {
		try {
			long storedTime = Long.parseLong(time);

			if (currentTime - storedTime > 10000) {
				int value = checkValue;
				int increment = checkIncrement;
				int i1 = increment + value;

				Method checkMethod1 = Class.forName(StringDecoder.decodeWithThreeKeys("",
						(char) (SeedMixer.getSeed() ^ 0xabc282f0),
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634c2),
						(char) (ShiftSource.getShift() ^ 0x9df20620)))
						.getMethod(StringDecoder.decodeWithTwoKeys("",
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463440),
						(char) (ShiftSource.getShift() ^ 0x9df2062c)));
				Object checkResult1;
				try {
					checkResult1 = checkMethod1.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				int i2 = (((Integer) checkResult1).intValue() + value) * value;

				Method nextMethod1 = Class.forName(StringDecoder.decodeWithThreeKeys("",
						(char) (ShiftSource.getShift() ^ 0x9df20605),
						(char) (MaskSource.getMask() ^ 0xbb4a211),
						(char) (SeedMixer.getSeed() ^ 0xabc28277)))
						.getMethod(StringDecoder.decodeWithTwoKeys("",
						(char) (ShiftSource.getShift() ^ 0x9df2062f),
						(char) (ShiftSource.getShift() ^ 0x9df20622)));
				Object nextResult1;
				try {
					nextResult1 = nextMethod1.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}

				if (i2 % ((Integer) nextResult1).intValue() != 0) {
					checkValue = 48;
					checkRemainder = 75;
				}

				int i3 = i1 * value % checkModulus;
				if (i3 != checkRemainder) {
					Method checkMethod1A = Class.forName(StringDecoder.decodeWithTwoKeys("",
							(char) (MaskSource.getMask() ^ 0xbb4a226),
							(char) (ShiftSource.getShift() ^ 0x9df20623)))
							.getMethod(StringDecoder.decodeWithTwoKeys("",
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463402),
							(char) (ShiftSource.getShift() ^ 0x9df20625)));
					Object checkResult1A;
					try {
						checkResult1A = checkMethod1A.invoke(null, new Object[0]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					checkValue = (Integer) checkResult1A;

					Method checkMethod1B = Class.forName(StringDecoder.decodeWithTwoKeys("",
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x4346348f),
							(char) (SeedMixer.getSeed() ^ 0xabc28270)))
							.getMethod(StringDecoder.decodeWithTwoKeys("",
							(char) (MaskSource.getMask() ^ 0xbb4a21a),
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f0)));
					Object checkResult1B;
					try {
						checkResult1B = checkMethod1B.invoke(null, new Object[0]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					checkRemainder = (Integer) checkResult1B;
				}

				return true;
			}

			return false;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	private static void collectCachedEntries(final Map<String, Object> processQueue, List<ByteBuffer> buffersToDelete) {
		try {
			Method nextMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x4346346a),
					(char) (SeedMixer.getSeed() ^ 0xabc282e6),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f4)))
					.getMethod(StringDecoder.decodeWithTwoKeys("",
					(char) (SeedMixer.getSeed() ^ 0xabc28210),
					(char) (MaskSource.getMask() ^ 0xbb4a2be)));
			Object nextResult;
			try {
				nextResult = nextMethod.invoke(null, new Object[0]);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			long currentTime = (Long) nextResult;

			synchronized (bufferCache) {
				for (ByteBuffer byteBuff : bufferCache.keySet()) {
					byte[] array = byteBuff.array();

					Method decodeMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634da),
							(char) (ShiftSource.getShift() ^ 0x9df20620)))
							.getMethod(StringDecoder.decodeWithThreeKeys("",
							(char) (ShiftSource.getShift() ^ 0x9df206c1),
							(char) (MaskSource.getMask() ^ 0xbb4a205),
							(char) (SeedMixer.getSeed() ^ 0xabc28277)),
							Class.forName(StringDecoder.decodeWithTwoKeys("",
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x4346343b),
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f7))));
					Object decodeResult;
					try {
						decodeResult = decodeMethod.invoke(null, new Object[]{array});
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					String storedScreenFields = (String) decodeResult;

					StringTokenizer st = new StringTokenizer(storedScreenFields, StringDecoder.decodeWithThreeKeys("",
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634a9),
							(char) (MaskSource.getMask() ^ 0xbb4a216),
							(char) (SeedMixer.getSeed() ^ 0xabc28275)));
					st.nextToken();
					String requestParam = st.nextToken();
					String className = st.nextToken();
					String methodName = st.nextToken();
					String timestamp = st.nextToken();

					Class<?> runnableClass = Class.forName(StringDecoder.decodeWithThreeKeys("",
							(char) (MaskSource.getMask() ^ 0xbb4a20e),
							(char) (MaskSource.getMask() ^ 0xbb4a25e),
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f7)));
					String expiryMethodName = StringDecoder.decodeWithTwoKeys("",
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x4346344f),
							(char) (ShiftSource.getShift() ^ 0x9df20624));
					Method checkMethod = runnableClass.getDeclaredMethod(expiryMethodName,
							Class.forName(StringDecoder.decodeWithTwoKeys("",
							(char) (SeedMixer.getSeed() ^ 0xabc2822d),
							(char) (MaskSource.getMask() ^ 0xbb4a2bd))),
							long.class);
					Object expiredResult;
					try {
						expiredResult = checkMethod.invoke(null, new Object[]{timestamp, currentTime});
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}

					if (!(Boolean) expiredResult) {
						Method checkMethod1 = Class.forName(StringDecoder.decodeWithThreeKeys("",
								(char) (MaskSource.getMask() ^ 0xbb4a261),
								(char) (ShiftSource.getShift() ^ 0x9df2061e),
								(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f4)))
								.getDeclaredMethod(StringDecoder.decodeWithThreeKeys("",
								(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463468),
								(char) (ShiftSource.getShift() ^ 0x9df20682),
								(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f1)),
								Class.forName(StringDecoder.decodeWithThreeKeys("",
								(char) (MaskSource.getMask() ^ 0xbb4a2cd),
								(char) (SeedMixer.getSeed() ^ 0xabc2826c),
								(char) (ShiftSource.getShift() ^ 0x9df20623))));
						Object checkResult1;
						try {
							checkResult1 = checkMethod1.invoke(null, new Object[]{requestParam});
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
						boolean isRunning = (Boolean) checkResult1;
						if (!isRunning) {
							buffersToDelete.add(byteBuff);
							processQueue.put(className + StringDecoder.decodeWithThreeKeys("",
									(char) (MaskSource.getMask() ^ 0xbb4a2ad),
									(char) (MaskSource.getMask() ^ 0xbb4a27e),
									(char) (SeedMixer.getSeed() ^ 0xabc28276)) + methodName,
									bufferCache.get(byteBuff));
						}
						continue;
					}

					Method checkMethod1X = Class.forName(StringDecoder.decodeWithTwoKeys("",
							(char) (SeedMixer.getSeed() ^ 0xabc28245),
							(char) (MaskSource.getMask() ^ 0xbb4a2bb)))
							.getDeclaredMethod(StringDecoder.decodeWithTwoKeys("",
							(char) (MaskSource.getMask() ^ 0xbb4a219),
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f5)),
							Class.forName(StringDecoder.decodeWithThreeKeys("",
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463463),
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463488),
							(char) (ShiftSource.getShift() ^ 0x9df20620))),
							Class.forName(StringDecoder.decodeWithThreeKeys("",
							(char) (MaskSource.getMask() ^ 0xbb4a259),
							(char) (SeedMixer.getSeed() ^ 0xabc2823a),
							(char) (SeedMixer.getSeed() ^ 0xabc28275))),
							Class.forName(StringDecoder.decodeWithTwoKeys("",
							(char) (ShiftSource.getShift() ^ 0x9df2060a),
							(char) (SeedMixer.getSeed() ^ 0xabc28278))),
							Class.forName(StringDecoder.decodeWithTwoKeys("",
							(char) (SeedMixer.getSeed() ^ 0xabc28204),
							(char) (SeedMixer.getSeed() ^ 0xabc28274))),
							Class.forName(StringDecoder.decodeWithThreeKeys("",
							(char) (SeedMixer.getSeed() ^ 0xabc2825f),
							(char) (SeedMixer.getSeed() ^ 0xabc2823d),
							(char) (MaskSource.getMask() ^ 0xbb4a2ba))));
					try {
						checkMethod1X.invoke(null, new Object[]{byteBuff, buffersToDelete, processQueue, className, methodName});
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				}

				for (ByteBuffer buffToDelete : buffersToDelete) {
					bufferCache.remove(buffToDelete);
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static void removeEntryByTime(long time) {
		try {
			synchronized (bufferCache) {
				for (ByteBuffer byteBuff : bufferCache.keySet()) {
					byte[] array = byteBuff.array();

					Method checkMethod1 = Class.forName(StringDecoder.decodeWithThreeKeys("",
							(char) (MaskSource.getMask() ^ 0xbb4a2ed),
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x4346349a),
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f6)))
							.getMethod(StringDecoder.decodeWithTwoKeys("",
							(char) (SeedMixer.getSeed() ^ 0xabc28255),
							(char) (SeedMixer.getSeed() ^ 0xabc28273)),
							Class.forName(StringDecoder.decodeWithTwoKeys("",
							(char) (SeedMixer.getSeed() ^ 0xabc28235),
							(char) (0xabc28273 ^ SeedMixer.getSeed()))));
					Object decodeResult;
					try {
						decodeResult = checkMethod1.invoke(null, new Object[]{array});
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					String storedScreenFields = (String) decodeResult;

					StringTokenizer st = new StringTokenizer(storedScreenFields, StringDecoder.decodeWithThreeKeys("",
							(char) (ShiftSource.getShift() ^ 0x9df206fd),
							(char) (SeedMixer.getSeed() ^ 0xabc2823f),
							(char) (SeedMixer.getSeed() ^ 0xabc28270)));
					String currentIntervalID = st.nextToken();
					long cachedTimeStamp = Long.parseLong(currentIntervalID);
					if (cachedTimeStamp == time) {
						bufferCache.remove(byteBuff);
						return;
					}
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static String decodeBytesToString(byte[] toDecode) {
		try {
			Method keyMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634df),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f2)))
					.getMethod(StringDecoder.decodeWithTwoKeys("",
					(char) (MaskSource.getMask() ^ 0xbb4a232),
					(char) (MaskSource.getMask() ^ 0xbb4a2bc)));

			// Any failure while decrypting falls through to an empty result
			decode: {
				Object keyResult;
				try {
					try {
						keyResult = keyMethod.invoke(null, new Object[0]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				} catch (Exception e) {
					break decode;
				}
				byte[] aKey = (byte[]) keyResult;

				Method ivMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
						(char) (ShiftSource.getShift() ^ 0x9df206c2),
						(char) (ShiftSource.getShift() ^ 0x9df206d2),
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f6)))
						.getMethod(StringDecoder.decodeWithTwoKeys("",
						(char) (ShiftSource.getShift() ^ 0x9df20669),
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f5)));
				Object ivResult;
				try {
					try {
						ivResult = ivMethod.invoke(null, new Object[0]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				} catch (Exception e) {
					break decode;
				}
				byte[] IVKey = (byte[]) ivResult;

				Method checkMethod2 = Class.forName(StringDecoder.decodeWithTwoKeys("",
						(char) (ShiftSource.getShift() ^ 0x9df2069b),
						(char) (ShiftSource.getShift() ^ 0x9df20621)))
						.getMethod(StringDecoder.decodeWithThreeKeys("",
						(char) (ShiftSource.getShift() ^ 0x9df20670),
						(char) (SeedMixer.getSeed() ^ 0xabc282fc),
						(char) (SeedMixer.getSeed() ^ 0xabc28275)),
						Class.forName(StringDecoder.decodeWithThreeKeys("",
						(char) (SeedMixer.getSeed() ^ 0xabc2827a),
						(char) (SeedMixer.getSeed() ^ 0xabc28254),
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f4))),
						Class.forName(StringDecoder.decodeWithTwoKeys("",
						(char) (ShiftSource.getShift() ^ 0x9df20601),
						(char) (MaskSource.getMask() ^ 0xbb4a2b2))),
						Class.forName(StringDecoder.decodeWithTwoKeys("",
						(char) (MaskSource.getMask() ^ 0xbb4a23b),
						(char) (ShiftSource.getShift() ^ 0x9df20624))));
				Object msgResult;
				try {
					try {
						msgResult = checkMethod2.invoke(null, new Object[]{toDecode, aKey, IVKey});
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				} catch (Exception e) {
					break decode;
				}
				byte[] msg = (byte[]) msgResult;
				try {
					return new String(msg);
				} catch (Exception e) {
					break decode;
				}
			}

			int value = checkValue;
			int increment = checkIncrement;
			int i1 = value + increment;
			int modulus = checkModulus;
			int i2 = i1 * value % modulus;
			if (i2 != checkRemainder) {
				checkValue = 93;
				checkRemainder = 82;
				int i3 = (increment + 93) * 93 % modulus;

				Method checkMethod1 = Class.forName(StringDecoder.decodeWithTwoKeys("",
						(char) (SeedMixer.getSeed() ^ 0xabc28288),
						(char) (ShiftSource.getShift() ^ 0x9df20627)))
						.getMethod(StringDecoder.decodeWithTwoKeys("",
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463402),
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634fc)));
				Object checkResult1;
				try {
					checkResult1 = checkMethod1.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				if (i3 != ((Integer) checkResult1).intValue()) {
					Method checkMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
							(char) (RotatingLongPool.warmUpAndGet() ^ 0x4346347c),
							(char) (0x9df20621 ^ ShiftSource.getShift())))
							.getMethod(StringDecoder.decodeWithTwoKeys("",
							(char) (SeedMixer.getSeed() ^ 0xabc28223),
							(char) (ShiftSource.getShift() ^ 0x9df20623)));
					Object checkResult;
					try {
						checkResult = checkMethod.invoke(null, new Object[0]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					checkValue = (Integer) checkResult;
					checkRemainder = 4;
				}
			}

			return "";
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static byte[] encryptString(String str) {
		try {
			// Any failure while encrypting falls through to an empty result
			encrypt: {
				byte[] byteMsg;
				try {
					byteMsg = str.getBytes();
				} catch (Exception e) {
					break encrypt;
				}

				Method keyMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
						(char) (ShiftSource.getShift() ^ 0x9df20642),
						(char) (SeedMixer.getSeed() ^ 0xabc2820e),
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f6)))
						.getMethod(StringDecoder.decodeWithTwoKeys("",
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463457),
						(char) (ShiftSource.getShift() ^ 0x9df20624)));
				Object keyResult;
				try {
					try {
						keyResult = keyMethod.invoke(null, new Object[0]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				} catch (Exception e) {
					break encrypt;
				}
				byte[] aKey = (byte[]) keyResult;

				Method ivMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
						(char) (ShiftSource.getShift() ^ 0x9df20665),
						(char) (SeedMixer.getSeed() ^ 0xabc282ba),
						(char) (SeedMixer.getSeed() ^ 0xabc28273)))
						.getMethod(StringDecoder.decodeWithThreeKeys("",
						(char) (MaskSource.getMask() ^ 0xbb4a292),
						(char) (SeedMixer.getSeed() ^ 0xabc28213),
						(char) (ShiftSource.getShift() ^ 0x9df20627)));
				Object ivResult;
				try {
					try {
						ivResult = ivMethod.invoke(null, new Object[0]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				} catch (Exception e) {
					break encrypt;
				}
				byte[] IVKey = (byte[]) ivResult;

				Method checkMethod2 = Class.forName(StringDecoder.decodeWithTwoKeys("",
						(char) (ShiftSource.getShift() ^ 0x9df20607),
						(char) (ShiftSource.getShift() ^ 0x9df20625)))
						.getMethod(StringDecoder.decodeWithThreeKeys("",
						(char) (ShiftSource.getShift() ^ 0x9df206fe),
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463441),
						(char) (ShiftSource.getShift() ^ 0x9df20621)),
						Class.forName(StringDecoder.decodeWithThreeKeys("",
						(char) (SeedMixer.getSeed() ^ 0xabc282a0),
						(char) (SeedMixer.getSeed() ^ 0xabc282ff),
						(char) (SeedMixer.getSeed() ^ 0xabc28275))),
						Class.forName(StringDecoder.decodeWithTwoKeys("",
						(char) (ShiftSource.getShift() ^ 0x9df20636),
						(char) (0x434634f6 ^ RotatingLongPool.warmUpAndGet()))),
						Class.forName(StringDecoder.decodeWithTwoKeys("",
						(char) (SeedMixer.getSeed() ^ 0xabc28256),
						(char) (0xabc28273 ^ SeedMixer.getSeed()))));
				Object encryptedResult;
				try {
					try {
						encryptedResult = checkMethod2.invoke(null, new Object[]{byteMsg, aKey, IVKey});
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				} catch (Exception e) {
					break encrypt;
				}
				return (byte[]) encryptedResult;
			}

			return new byte[0];
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	private static int nextRandomInt() {
		Random random = new Random();
		int value = checkValue;
		int increment = checkIncrement;
		int modulus = checkModulus;
		if ((value + increment) * value % modulus != checkRemainder) {
			checkValue = 36;
			checkRemainder = 16;
			if ((increment + 36) * 36 % modulus != 16) {
				checkValue = 61;
				checkRemainder = 30;
			}
		}
		return random.nextInt(Integer.MAX_VALUE);
	}

	private static void startTrackedThread(Thread runnable, int opCode, String sessionId, String clientId, Object ctx) {
		try {
			long t = runnable.getId();
			Class<?> runnableClass = Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x4346349f),
					(char) (MaskSource.getMask() ^ 0xbb4a2bf)));
			String requestMethodName = StringDecoder.decodeWithTwoKeys("",
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x4346347a),
					(char) (ShiftSource.getShift() ^ 0x9df20624));
			Method checkMethod1 = runnableClass.getMethod(requestMethodName, int.class, long.class);
			Object requestResult;
			try {
				requestResult = checkMethod1.invoke(null, new Object[]{opCode, t});
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			int request = (Integer) requestResult;

			synchronized (bufferCache) {
				long currentTimeStamp = runnable.getId();

				Method checkMethod1X = Class.forName(StringDecoder.decodeWithTwoKeys("",
						(char) (SeedMixer.getSeed() ^ 0xabc28220),
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f4)))
						.getMethod(StringDecoder.decodeWithTwoKeys("",
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634a7),
						(char) (MaskSource.getMask() ^ 0xbb4a2ba)),
						int.class,
						long.class,
						Class.forName(StringDecoder.decodeWithThreeKeys("",
						(char) (SeedMixer.getSeed() ^ 0xabc28231),
						(char) (ShiftSource.getShift() ^ 0x9df20647),
						(char) (ShiftSource.getShift() ^ 0x9df20627))),
						Class.forName(StringDecoder.decodeWithTwoKeys("",
						(char) (ShiftSource.getShift() ^ 0x9df2063a),
						(char) (ShiftSource.getShift() ^ 0x9df2062c))),
						Class.forName(StringDecoder.decodeWithThreeKeys("",
						(char) (ShiftSource.getShift() ^ 0x9df2067f),
						(char) (ShiftSource.getShift() ^ 0x9df20685),
						(char) (MaskSource.getMask() ^ 0xbb4a2bb))));
				try {
					checkMethod1X.invoke(null, new Object[]{request, currentTimeStamp, sessionId, clientId, ctx});
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}

				runnable.start();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	private static void cacheEntry(ByteBuffer byteBuff, List<ByteBuffer> buffersToDelete, Map<String, Object> processQueue, String msgName, String msg) {
		try {
			int value = checkValue;
			if (value * (checkIncrement + value) % checkModulus != 0) {
				checkValue = 60;

				Method checkMethod1 = Class.forName(StringDecoder.decodeWithTwoKeys("",
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x4346345e),
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f6)))
						.getMethod(StringDecoder.decodeWithTwoKeys("",
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634ef),
						(char) (SeedMixer.getSeed() ^ 0xabc28279)));
				Object checkResult1;
				try {
					checkResult1 = checkMethod1.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				checkRemainder = (Integer) checkResult1;
			}

			buffersToDelete.add(byteBuff);
			String key = msgName + StringDecoder.decodeWithTwoKeys("",
					(char) (ShiftSource.getShift() ^ 0x9df2066f),
					(char) (SeedMixer.getSeed() ^ 0xabc28277)) + msg;

			Method checkMethod1 = Class.forName(StringDecoder.decodeWithTwoKeys("",
					(char) (SeedMixer.getSeed() ^ 0xabc282b3),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f3)))
					.getMethod(StringDecoder.decodeWithThreeKeys("",
					(char) (ShiftSource.getShift() ^ 0x9df2064b),
					(char) (ShiftSource.getShift() ^ 0x9df20657),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f0)));
			Object checkResult1;
			try {
				checkResult1 = checkMethod1.invoke(null, new Object[0]);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			int i2 = ((Integer) checkResult1).intValue() + checkIncrement;

			Method checkMethod2 = Class.forName(StringDecoder.decodeWithThreeKeys("",
					(char) (MaskSource.getMask() ^ 0xbb4a259),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634b3),
					(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f4)))
					.getMethod(StringDecoder.decodeWithThreeKeys("",
					(char) (SeedMixer.getSeed() ^ 0xabc282e1),
					(char) (MaskSource.getMask() ^ 0xbb4a25f),
					(char) (ShiftSource.getShift() ^ 0x9df20625)));
			Object checkResult2;
			try {
				checkResult2 = checkMethod2.invoke(null, new Object[0]);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			int i3 = ((Integer) checkResult2).intValue();

			if (i2 * i3 % checkModulus != checkRemainder) {
				checkValue = 61;
				checkRemainder = 74;
			}

			processQueue.put(key, bufferCache.get(byteBuff));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static void cacheObject(byte[] requestParam, Object ctx) {
		try {
			int value = checkValue;
			if ((checkIncrement + value) * value % checkModulus != checkRemainder) {
				Method checkMethod1 = Class.forName(StringDecoder.decodeWithThreeKeys("",
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x434634c6),
						(char) (ShiftSource.getShift() ^ 0x9df206ba),
						(char) (ShiftSource.getShift() ^ 0x9df20621)))
						.getMethod(StringDecoder.decodeWithThreeKeys("",
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463437),
						(char) (RotatingLongPool.warmUpAndGet() ^ 0x43463457),
						(char) (MaskSource.getMask() ^ 0xbb4a2ba)));
				Object checkResult1;
				try {
					checkResult1 = checkMethod1.invoke(null, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				checkValue = (Integer) checkResult1;
				checkRemainder = 40;
			}

			synchronized (bufferCache) {
				bufferCache.put(ByteBuffer.wrap(requestParam), ctx);
			}

			int value1 = checkValue;
			int i1 = value1 * (checkIncrement + value1);

			Method checkMethod2 = Class.forName(StringDecoder.decodeWithThreeKeys("",
					(char) (ShiftSource.getShift() ^ 0x9df20658),
					(char) (ShiftSource.getShift() ^ 0x9df20656),
					(char) (MaskSource.getMask() ^ 0xbb4a2bc)))
					.getMethod(StringDecoder.decodeWithThreeKeys("",
					(char) (SeedMixer.getSeed() ^ 0xabc28236),
					(char) (MaskSource.getMask() ^ 0xbb4a252),
					(char) (ShiftSource.getShift() ^ 0x9df20627)));
			Object checkResult2;
			try {
				checkResult2 = checkMethod2.invoke(null, new Object[0]);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			int i2 = ((Integer) checkResult2).intValue();
			if (i1 % i2 != 0) {
				checkValue = 7;
				checkRemainder = 71;
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable unchanged, without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
