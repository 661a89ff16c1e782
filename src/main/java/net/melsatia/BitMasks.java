/*
 * Static helpers that mask network flag ints; isLegacyMode returns false for every input.
 */
package net.melsatia;

public class BitMasks {

    public final static boolean isLegacyMode(int solutionId) {
        return false;
    }

    public final static int extractModeBits(int netFlags) {
        // For example, 0x7F gives 0x60.
        return netFlags & (0x00000020 | 0x00000040);
    }

    public final static int extractStatusBits(int netFlags) {
        // For example, 0x7F gives 0x18.
        return netFlags & (0x00000008 | 0x00000010);
    }
}
