package com.tortazo.threatmetrix.runtime;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TokenGenerator {
public static int unitValue = 1;

public static int seedValue = 42;

 public static int divisorValue = 2;

private static AtomicBoolean dbFlag = new AtomicBoolean(false);

  private static final SecureRandom random;

  public static int checkOffset;

  static {

    random = new SecureRandom();

    if (seedValue * (unitValue + seedValue) % divisorValue != 0) {
      seedValue = 5;
      checkOffset = checkSeed();
    }
  }

  private TokenGenerator() {
  }

public static void dbAction() {
    if (seedValue * (unitValue + seedValue) % divisorValue != 0) {
      seedValue = 41;
      unitValue = 57;
    }

    dbFlag.set(true);
  }

// Sets or clears bit 41 depending on dbFlag, then clears bit 20 and the given bit
public static Long nextMaskedLong(int bitPos) {
    Long original = random.nextLong();
    boolean db = dbFlag.get();
    if (seedValue * (unitValue + seedValue) % divisorValue != checkOffset) {
      seedValue = 41;
      checkOffset = checkSeed();
    }
    if (!db) {
      original = original & ~(0x20000000000L);
    } else {
      original = original | (0x20000000000L);
    }
    original = original & ~(0x100000L);
    return original & ~(1L << bitPos);

  }
public static int checkSeed() { return 83; }

}
