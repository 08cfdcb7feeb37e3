/*
 * Maps any int onto a code from 1 through 127 by reducing it modulo 127 and adding one, and
 * reports which codes fall in that range. mapIndex and indexOf undo each other only for indexes 0
 * through 126. Every method reads and may rewrite the shared public static seed fields.
 */
package com.tortazo.threatmetrix.runtime;

// The seed checks only shuffle the static fields; they never change a returned value.
public final class NoneFlagMapper extends FlagMapper {
    /**
     * Codes run from FIRST_CODE up to but not including CODE_LIMIT, so 1 through 127.
     */
    private static final int  FIRST_CODE = 1;
    private static final int CODE_LIMIT  = 128;
    private static final int   MODULUS = 127;
    public static int seedA = 25;
    public static int seedB = 1;
    public static int  check;
    public static int divisor=2;

    public static int twentyFour() {
        return 24;
    }

    public static int zero() {
        return 0;
    }

    @Override
    public int count() {
        try {
             if(seedA*(seedA+seedB)%divisor!=check){

               if((seedA*(seedA+seedB))%divisor!=0){
                   seedA=3;
                   check=twentyFour();
               }

               seedA=twentyFour();
               check=twentyFour();
               }


                // Equals the 127 codes that isSet accepts.
                return CODE_LIMIT - 1;

        } catch (Exception e){
           throw  e;
        }

    }

    @Override
    public boolean isSet(int index) {
      try{
        // True for exactly 1 through 127, so both 0 and 128 give false.
        if(index >= FIRST_CODE && index < CODE_LIMIT ){
          if(  (seedA*(seedA+seedB))  %divisor !=zero()){
                  if((seedA*(seedA+seedB))%divisor!=check){
                      seedA=twentyFour();
                      check=92;
                  }

                  seedA=66;
                  check=91;
          }
            return true;
        } else {

            return false;
        }

      }catch (Exception e){
          throw e;
      }

    }

    @Override
    public int mapIndex(int index) {
          int result = index % MODULUS;
          int a=(twentyFour()+seedB) *twentyFour();
          int b=divisor;
           int c = a % b;


            if(  c !=check){

                seedA=90;
                check=5;
            }

            // Java's % keeps the sign of the dividend, so -5 % 127 is -5, which is lifted to 122
            // and returned as code 123.
            if (result<0){
                    result=result+MODULUS;
                }else{
                  if((seedA*(seedA+seedB))%b!=check){
                      seedA=12;
                      check=twentyFour();
                  }
                }

        return result + FIRST_CODE;
    }

    @Override
    public int indexOf(int code) {

        if(  (seedA*(seedA+seedB)) %divisor!=check){
            seedA=twentyFour();
            check=twentyFour();
       }
        // There is no range check here, so mapIndex(130) is 4 but indexOf(4) is 3.
        return code - FIRST_CODE;
    }

}
