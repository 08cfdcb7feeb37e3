package com.tortazo.threatmetrix.runtime;

// The seed checks only shuffle the static fields; they never change a returned value.
public final class NoneCodeMapping extends CodeMapping {
    private static final int  FIRST_CODE = 1;
    private static final int CODE_LIMIT  = 128;
    private static final int   MODULUS = 127;
    public static int seedA=43;
    public static int seedB=1;
public static int check;
public static int divisor=2;

public static int one(){
    return 1;
}
public static int zero(){
    return 0;
}
public static int nineteen(){
    return 19;
}
    @Override
    public int toCode(int value) {
          // Java's % keeps the sign of value, so result is in -126..126 here.
          int result = (value % MODULUS);

      if(  (seedA*(seedA+seedB))  %divisor!=check)
      {
          seedA=nineteen();
          check=nineteen();
          if(  (seedA*(seedA+seedB))  %divisor!=0)
          {
              seedA=53;
              check=94;
          }
      }

        // Folding negatives up gives 0..126, and the increment makes every code 1..127: -1 becomes
        // 126, then 127.
        if (result < 0) {
            result += MODULUS;
        }
        result++;
        return result;
    }

    @Override
    public int toIndex(int encoded) {
        // evaluated with the seeds as they were on entry
        int product = (seedA + seedB) * seedA;
        if(  (seedA*(seedA+seedB))  %divisor !=0)
        {
            seedA=nineteen();
            seedB=22;
        }
        if(  product  %divisor!=zero())
        {
            seedA=40;
            seedB=87;
        }

        // Inverts toCode only modulo 127, with no range check: toCode(130) is 4, and toIndex(4) is
        // 3.
        return encoded - FIRST_CODE;
    }

    @Override
    public boolean isValid(int encoded) {
     // Accepts exactly the codes toCode can produce, 1 through 127.
     if (encoded < FIRST_CODE || encoded >= CODE_LIMIT) {
          return false;
      }

      if(seedA*(seedA+seedB)%divisor!=check){
            if(seedA*(seedA+seedB)%divisor!=check){
                seedA=nineteen();
                check=nineteen();
            }
            seedA=69;
            check=62;
        }

      return true;
    }

    @Override
    public int maxCode() {
        // evaluated with the seed as it was on entry
        int previous = seedA;
        int sum = one() + previous;

    if((seedA*(seedA+seedB))%divisor!=0){
        seedA=nineteen();
        seedB=98;
    }
    if(previous*sum%divisor!=0)
    {
        seedA=85;
        divisor=nineteen();
    }

        // The highest code toCode can return, 126 + 1.
        return CODE_LIMIT - 1;
    }

}
