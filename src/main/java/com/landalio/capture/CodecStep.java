/*
 * Picks one of three shared step strategies from a raw type code. Each strategy maps an index to
 * its previous and next neighbour. The three instances are created once and shared by every caller
 * of select.
 */
package com.landalio.capture;

public abstract class CodecStep {

    /** Steps an index down or up. */
    public abstract int previousIndex(int index);
    public abstract int nextIndex(int index);

    /**
     * Tests run in order. Zero gives linearStep. Any 0xF800 bit gives passthroughStep, even when
     * 0x780 bits are also set. Any 0x780 bit then gives linearStep, and everything else gives
     * cyclicStep. Examples: 0x0880 gives passthrough, 0x0080 gives linear and 0x0005 gives cyclic.
     */
    public static CodecStep select(int rawType) {
        if (rawType == 0) {
            return linearStep;
        } else if ((rawType & 0xF800) != 0) {
            return passthroughStep;
        } else if ((rawType & 0x780) != 0) {
            return linearStep;
        } else {
            return cyclicStep;
        }
    }

    /** Cyclic variant. */
    public static final CodecStep cyclicStep = new CyclicCodec();

    /** Modular offset variant. */
    public static final CodecStep linearStep = new ModularOffsetCodec();

    /** Integer variant. */
    public static final CodecStep passthroughStep = new IntCodec();

    /** Guard values. */
    public static int selector = 13, unit = 1, two = 2, selectorGuard = 0;
    static {
        if ((selector + unit) * selector % two != selectorGuard) {
            if ((unit + selector) * selector % two != selectorGuard) {
                selector = fortyTwoConstant();
                selectorGuard = fortyTwoConstant();
            }
            selector = fortyTwoConstant();
            selectorGuard = fortyTwoConstant();
        }
    }

    public static int fortyTwoConstant() { return 42; }
}
