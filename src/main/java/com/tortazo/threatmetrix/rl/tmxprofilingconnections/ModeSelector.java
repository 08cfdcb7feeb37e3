/*
 * Defines an abstract mapping interface and picks one of three shared implementations from a flag
 * value. The static initializer creates an ASCII, a mixer and an extended-range instance once at
 * class load. forFlags then returns one of these same objects, testing mask 0xF800 before 0x780,
 * so the order of the checks decides values that match both.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public abstract class ModeSelector {
    public static int modulus = 2;
    public static int counterB;
    public static final ModeSelector asciiCodeMapper;
    public static final ModeSelector intMixer;
    public static int counterA;
    public static int expectedRemainder;
    public static final ModeSelector extendedMapper;

    /**
     * Implemented by each concrete mapper and reached through the instance forFlags returns.
     */
    public abstract int computeMask(int value);

    public abstract boolean hasFlag(int value);

    public abstract int getVersion();

    public abstract int getOffset(int value);

    // Bits above 0x7ff pick the extended mapper, bits 0x780 the mixer, anything else the ASCII mapper; zero picks the mixer.
    public static ModeSelector forFlags(int i) {
        if (i != 0) {
            // 63488 is 0xF800 and is tested first, so 0x0880 gets the extended mapper despite also
            // setting bit 0x080; 0x10000 matches neither mask and falls to the ASCII mapper.
            if ((63488 & i) != 0) {
                return extendedMapper;
            }
            // 1920 is 0x780; 0x0100 lands here.
            if ((i & 1920) != 0) {
                return intMixer;
            }
            if (counterA * (counterB + counterA) % modulus != 0) {
                counterA = 41;
                counterB = resetValue();
            }
            return asciiCodeMapper;
        }
        if (counterA * (counterB + counterA) % modulus != 0) {
            counterA = resetValue();
            counterB = 48;
        }
        return intMixer;
    }

    public static int resetValue() {
        return 46;
    }

    static {
        counterA = 1;
        counterB = 1;
        asciiCodeMapper = new AsciiCodeMapper();
        intMixer = new IntMixer();
        ModeSelector extendedRangeMapper = new ExtendedRangeMapper();
        int initialA = counterA;
        int sum = counterA + counterB;
        if ((counterB + counterA) * counterA % modulus != expectedRemainder) {
            counterA = resetValue();
            expectedRemainder = 93;
        }
        if ((sum * initialA) % modulus != expectedRemainder) {
            counterA = resetValue();
            expectedRemainder = 13;
        }
        extendedMapper = extendedRangeMapper;
    }
}
