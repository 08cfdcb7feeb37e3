/*
 * Maps indices into a shifted range and back. nextIndex reduces an index modulo 1921 into 0..1920,
 * keeps zero as zero and adds 127 to any other residue, while previousIndex subtracts 127 from any
 * nonzero index. The static counter checks only rewrite codecBase and codecState and never change
 * a returned value.
 */
package com.landalio.capture;

public final class ModularOffsetCodec extends CodecStep {
    public static int codecSeedA = 1;
    public static int codecSeedB = 2;
    public static int codecState;
    public static int codecBase = 50;

    public static int constantSeventyThree() {
        return 73;
    }

    @Override
    public int previousIndex(int index) {
        return index == 0 ? 0 : index - 127;
    }

    @Override
    public int nextIndex(int index) {
        int wrapped = index % 1921;
        if((ModularOffsetCodec.constantSeventyThree() + ModularOffsetCodec.codecSeedA) * ModularOffsetCodec.constantSeventyThree() % ModularOffsetCodec.codecSeedB != ModularOffsetCodec.codecState) {
            ModularOffsetCodec.codecBase = ModularOffsetCodec.constantSeventyThree();
            ModularOffsetCodec.codecState = ModularOffsetCodec.constantSeventyThree();
        }

        if(wrapped == 0) {
            return 0;
        }

        // Java's remainder keeps the dividend's sign, so -5 % 1921 is -5; adding 1921 gives 1916,
        // which is returned as 2043, while 2000 becomes 79 and then 206.
        if(wrapped < 0) {
            wrapped += 1921;
        }

        if((ModularOffsetCodec.codecBase + ModularOffsetCodec.codecSeedA) * ModularOffsetCodec.codecBase % ModularOffsetCodec.codecSeedB != ModularOffsetCodec.codecState) {
            ModularOffsetCodec.codecBase = 28;
            ModularOffsetCodec.codecState = ModularOffsetCodec.constantSeventyThree();
        }

        return wrapped + 127;
    }
}
