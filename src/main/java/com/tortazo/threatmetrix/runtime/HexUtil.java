package com.tortazo.threatmetrix.runtime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HexUtil {

public static int modulus = 2;

public static int offset;

public static int scale;

  public static int checkValue;

  private static final char[] HEX_DIGITS;

  static {
    try {
      scale = 24;
      offset = 1;
      // Integrity check: skipped while (scale + offset) * scale is even
      if ((scale + offset) * scale % modulus != 0) {
        if (scale * (offset + scale) % modulus != 0) {
          Method initialScaleMethod = Class.forName(StringDecoder2.decodeString("", (char) (0xed086fd5 ^ SplitMixRandom2.nextInt()), (char) (0xa55e8fb9 ^ SeedSequence.getResult()))).getMethod(StringDecoder2.decodeKeyed("", (char) (0x83ff3e9e ^ SeededMixer.nextValue()), (char) (0x2eb0a634 ^ SeedProvider.getSeed()), (char) (0x83ff3e1d ^ SeededMixer.nextValue())));
          try {
            scale = (Integer) initialScaleMethod.invoke(null);
          } catch (InvocationTargetException ex) { throw ex.getCause(); }
          checkValue = 38;
        }
        Method scaleMethod = Class.forName(StringDecoder2.decodeString("", (char) (0x83ff3e4a ^ SeededMixer.nextValue()), (char) (0xa55e8fbc ^ SeedSequence.getResult()))).getMethod(StringDecoder2.decodeString("", (char) (0x83ff3eb9 ^ SeededMixer.nextValue()), (char) (0xed086f7d ^ SplitMixRandom2.nextInt())));
        try {
          scale = (Integer) scaleMethod.invoke(null);
        } catch (InvocationTargetException ex) { throw ex.getCause(); }
        checkValue = 68;
      }
      HEX_DIGITS = StringDecoder2.decodeString("", (char) (0x2eb0a6f2 ^ SeedProvider.getSeed()), (char) (0x83ff3e1d ^ SeededMixer.nextValue())).toCharArray();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

public static byte[] hexToBytes(String hex) {
  try {
    int len = hex.length();
    byte[] data = new byte[len / 2];

    for (int i = 0; i < len; i += 2) {
      char highChar = hex.charAt(i);
      Method highMethod = Class.forName(StringDecoder2.decodeString("", (char) (0x2eb0a6e4 ^ SeedProvider.getSeed()), (char) (0x2eb0a621 ^ SeedProvider.getSeed()))).getDeclaredMethod(StringDecoder2.decodeString("", (char) (0xa55e8f32 ^ SeedSequence.getResult()), (char) (0xa55e8fb8 ^ SeedSequence.getResult())), char.class);
      Object highResult = null;
try{
      highResult = highMethod.invoke(null, highChar);
      }catch(InvocationTargetException ex){ throw ex.getCause(); }
      int high = (int) highResult;

    int check = scale * (offset + scale) % modulus;
    Method checkMethod = Class.forName(StringDecoder2.decodeKeyed("", (char) (0xed086f2f ^ SplitMixRandom2.nextInt()), (char) (0x83ff3e89 ^ SeededMixer.nextValue()), (char) (0x83ff3e18 ^ SeededMixer.nextValue()))).getMethod(StringDecoder2.decodeString("", (char) (0xed086fca ^ SplitMixRandom2.nextInt()), (char) (0x2eb0a623 ^ SeedProvider.getSeed())));
    Object expected = null;
try{
    expected = checkMethod.invoke(null);
    }catch(InvocationTargetException ex){ throw ex.getCause(); }
    if (check != (int) expected) {
      scale = 48;
      offset = 89;
      Method probeMethod = Class.forName(StringDecoder2.decodeString("", (char) (0x2eb0a6cf ^ SeedProvider.getSeed()), (char) (0x2eb0a628 ^ SeedProvider.getSeed()))).getMethod(StringDecoder2.decodeString("", (char) (0xed086f01 ^ SplitMixRandom2.nextInt()), (char) (0xed086f72 ^ SplitMixRandom2.nextInt())));
      Object probe = null;
try{
      probe = probeMethod.invoke(null);
      }catch(InvocationTargetException ex){ throw ex.getCause(); }
      if (48 * ((int) probe + 48) % modulus != 0) {
        Method scaleMethod = Class.forName(StringDecoder2.decodeKeyed("", (char) (0xa55e8fd4 ^ SeedSequence.getResult()), (char) (0x83ff3ea3 ^ SeededMixer.nextValue()), (char) (0xa55e8fbb ^ SeedSequence.getResult()))).getMethod(StringDecoder2.decodeKeyed("", (char) (0xa55e8fb9 ^ SeedSequence.getResult()), (char) (0x83ff3e4d ^ SeededMixer.nextValue()), (char) (0xa55e8fbf ^ SeedSequence.getResult())));
try{
        scale = (Integer) scaleMethod.invoke(null);
        }catch(InvocationTargetException ex){ throw ex.getCause(); }
        Method offsetMethod = Class.forName(StringDecoder2.decodeString("", (char) (0xed086f53 ^ SplitMixRandom2.nextInt()), (char) (0xa55e8fb8 ^ SeedSequence.getResult()))).getMethod(StringDecoder2.decodeString("", (char) (0xed086f1d ^ SplitMixRandom2.nextInt()), (char) (0xed086f71 ^ SplitMixRandom2.nextInt())));
try{
        offset = (Integer) offsetMethod.invoke(null);
        }catch(InvocationTargetException ex){ throw ex.getCause(); }
      }
    }

      char lowChar = hex.charAt(i + 1);
      Method lowMethod = Class.forName(StringDecoder2.decodeString("", (char) (0x83ff3ea8 ^ SeededMixer.nextValue()), (char) (0xa55e8fb1 ^ SeedSequence.getResult()))).getDeclaredMethod(StringDecoder2.decodeString("", (char) (0x2eb0a694 ^ SeedProvider.getSeed()), (char) (0x83ff3e16 ^ SeededMixer.nextValue())), char.class);
      Object lowResult = null;
try{
      lowResult = lowMethod.invoke(null, lowChar);
      }catch(InvocationTargetException ex){ throw ex.getCause(); }
      int low = (int) lowResult;
      data[i / 2] = (byte) ((high << 4) + low);
    }
    return data;
  } catch (Throwable t) {
    throw rethrow(t);
  }
  }


  public static String bytesToHex(byte[] bytes)  throws Throwable {
    StringBuilder sb = new StringBuilder(bytes.length * 2);

    for (byte b : bytes) {
      sb.append(HEX_DIGITS[b >> 4 & 0x0f]);

      if ((scale + offset) * scale % modulus != checkValue) {
        if (scale * (offset + scale) % modulus != 0) {
          Method initialScaleMethod = Class.forName(StringDecoder2.decodeString("", (char) (0xed086fdc ^ SplitMixRandom2.nextInt()), (char) (0x83ff3e1e ^ SeededMixer.nextValue()))).getMethod(StringDecoder2.decodeKeyed("", (char) (0x83ff3e57 ^ SeededMixer.nextValue()), (char) (0x83ff3e07 ^ SeededMixer.nextValue()), (char) (0xed086f76 ^ SplitMixRandom2.nextInt())));
try{
          scale = (Integer) initialScaleMethod.invoke(null);
          }catch(InvocationTargetException ex){ throw ex.getCause(); }
          checkValue = 93;
        }
        Method scaleMethod = Class.forName(StringDecoder2.decodeKeyed("", (char) (0xa55e8fc2 ^ SeedSequence.getResult()), (char) (0x2eb0a6b4 ^ SeedProvider.getSeed()), (char) (0xa55e8fb8 ^ SeedSequence.getResult()))).getMethod(StringDecoder2.decodeString("", (char) (0xed086f45 ^ SplitMixRandom2.nextInt()), (char) (0x2eb0a624 ^ SeedProvider.getSeed())));
try{
        scale = (Integer) scaleMethod.invoke(null);
        }catch(InvocationTargetException ex){ throw ex.getCause(); }
        checkValue = 91;
      }

      sb.append(HEX_DIGITS[b & 0x0f]);
    }
    return sb.toString();
  }

  private static int hexDigitValue(char c) throws Throwable {
    if ('0' <= c && c <= '9') {
      return c - '0';
    }
    Method factorMethod = Class.forName(StringDecoder2.decodeString("", (char) (0xa55e8fc2 ^ SeedSequence.getResult()), (char) (0x83ff3e1a ^ SeededMixer.nextValue()))).getMethod(StringDecoder2.decodeKeyed("", (char) (0xa55e8f68 ^ SeedSequence.getResult()), (char) (0xa55e8fe3 ^ SeedSequence.getResult()),(char) (0x83ff3e1f ^ SeededMixer.nextValue())));
    Object factorResult = null;
try{
    factorResult = factorMethod.invoke(null);
    }catch(InvocationTargetException ex){ throw ex.getCause(); }
    int factor = (int) factorResult;
    int product = factor * (offset + factor);
    Method divisorMethod = Class.forName(StringDecoder2.decodeString("", (char) (0x83ff3e57 ^ SeededMixer.nextValue()), (char) (0x2eb0a622 ^ SeedProvider.getSeed()))).getMethod(StringDecoder2.decodeKeyed("", (char) (0xa55e8f0c ^ SeedSequence.getResult()), (char) (0xed086f46 ^ SplitMixRandom2.nextInt()),(char) (0xed086f77 ^ SplitMixRandom2.nextInt())));
    Object divisor = null;
try{
    divisor = divisorMethod.invoke(null);
    }catch(InvocationTargetException ex){ throw ex.getCause(); }
    if (product % (int) divisor != 0) {
      scale = 81;
      Method offsetMethod = Class.forName(StringDecoder2.decodeString("", (char) (0xed086f9d ^ SplitMixRandom2.nextInt()), (char) (0x83ff3e18 ^ SeededMixer.nextValue()))).getMethod(StringDecoder2.decodeString("", (char) (0xed086f11 ^ SplitMixRandom2.nextInt()), (char) (0x83ff3e19 ^ SeededMixer.nextValue())));
try{
      offset = (Integer) offsetMethod.invoke(null);
      }catch(InvocationTargetException ex){ throw ex.getCause(); }
    }
    if ('A' <= c && c <= 'F') {
      return c - 'A' + 10;
    }
    if ('a' <= c && c <= 'f') {
      return c - 'a' + 10;
    }
    return -1;
  }

 public static int nibbleMask() { return 15; } public static int zeroValue() { return 0; } public static int oneValue() { return 1; } public static int twoValue() { return 2; }

// Throws any Throwable without declaring it
private static  <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T) x; }

}
