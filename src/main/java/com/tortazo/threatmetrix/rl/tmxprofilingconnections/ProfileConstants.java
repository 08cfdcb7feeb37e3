/*
 * Supplies the arithmetic for a block of 1048576 int values starting at 65536. getVersion reports
 * the block size, hasFlag tests whether a value lies in [65536, 1114112), computeMask wraps any
 * int into that block, and getOffset turns a value into its distance from 65536. The public static
 * state fields are shared by all instances and are read and sometimes reassigned inside
 * conditional branches of each method, but they never change a returned value.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public final class ProfileConstants extends ModeSelector {
    /**
     * 65536 + 1048576 = 1114112 = CODE_POINT_LIMIT, so the block starting at BASE_OFFSET holds
     * exactly BLOCK_SIZE values.
     */
    private static final int BASE_OFFSET = 65536;
    private static final int BLOCK_SIZE = 1048576;
    /**
     * Static, so writes through this in any instance are seen by every instance and by other
     * classes.
     */
    public static int stateA = 82;
    public static int stateB = 1;
    public static int stateDivisor = 2;
    public static int stateC = 0;
    private static final int CODE_POINT_LIMIT = 1114112;

    public static int pickState() {
        return 41;
    }

    @Override // com.tortazo.threatmetrix.rl.tmxprofilingconnections.ModeSelector
    public int getVersion() {
        int stateA = this.stateA;
        int stateB = this.stateB;
        int i = (stateA + stateB) * stateA;
        int stateDivisor = this.stateDivisor;
        // While stateB is 1 and stateDivisor is 2, (a + 1) * a is a product of consecutive ints
        // and stays even after overflow, so the remainder is 0. For example, (82 + 1) * 82 = 6806,
        // and with stateC still 0 the branch is skipped.
        if ((stateB + stateA) * stateA % stateDivisor != stateC) {
            this.stateA = 2;
            stateC = pickState();
        }
        if (i % stateDivisor != stateC) {
            this.stateA = pickState();
            stateC = 97;
        }
        // The block size: 1114112 - 65536 = 1048576.
        return 1048576;
    }

    // True for values in the supplementary range [65536, 1114112).
    @Override // com.tortazo.threatmetrix.rl.tmxprofilingconnections.ModeSelector
    public boolean hasFlag(int i) {
        int stateA = this.stateA;
        if ( ((this.stateB + stateA) * stateA) % this.stateDivisor != this.stateC) {
            this.stateA = pickState();
            this.stateC = 74;
        }
        // Values below the lower bound, including all negatives, return false before the upper
        // bound is checked.
        if (i < 65536) {
            return false;
        }
        if (i < 1114112) {
            int stateA2 = this.stateA;
            if ((stateA2 * (this.stateB + stateA2)) % this.stateDivisor != 0) {
                this.stateA = pickState();
                this.stateC = pickState();
            }
            return true;
        }
        return false;
    }

    // Maps any int onto the range [65536, 1114112).
    @Override // com.tortazo.threatmetrix.rl.tmxprofilingconnections.ModeSelector
    public int computeMask(int i) {
        // Java's % keeps the sign of i, so result lies in (-1048576, 1048576).
        int result = i % 1048576;

        int stateA = this.stateA;
        int stateB = this.stateB;
        if (  (stateA * (stateA + stateB)) % this.stateDivisor != 0 ) {
            this.stateA = 31;
            this.stateC = 85;
        }
        if (result < 0) {
            int stateA2 = this.stateA;
            if ((stateA2 + stateB) * stateA2 % this.stateDivisor  != this.stateC ) {
                this.stateA = pickState();
                this.stateC = 99;
            }
            // Shifts negatives up one block into [0, 1048576). For example, i = -1 stays -1 after
            // %, becomes 1048575 here, and the return gives 1114111.
            result += 1048576;
        }
        return result + 65536;
    }

    @Override // com.tortazo.threatmetrix.rl.tmxprofilingconnections.ModeSelector
    public int getOffset(int i) {
        // Reverses computeMask's final addition: 65536 gives 0 and 1114111 gives 1048575. There is
        // no range check, so inputs below 65536 give negative results.
        int result = i - 65536;
        int stateA = this.stateA;
        int stateB = this.stateB;
        if (  (stateA + stateB) * stateA % this.stateDivisor != 0 ) {
            this.stateA = pickState();
            this.stateC = 52;
        }
        if (  (stateA + stateB) * this.stateA % this.stateDivisor != this.stateC  ) {
            this.stateA = pickState();
            this.stateC = 21;
        }
        return result;
    }
}
