package com.qualcomm.qspower;

/** PowerMode
 * contains constants describing the various system power modes.
 */
public final class PowerMode {
    /**
     * Values start at 1 because setMode subtracts 1. WINDOW cannot go through setMode.
     */
    public static final int MODE_ONE     = 1;
    public static final int MODE_TWO     = 2;
    public static final int MODE_THREE   = 3;
    public static final int MODE_FOUR    = 4;
    public static final int WINDOW = 5;

    private static final int[] modeValues = new int[] {MODE_ONE, MODE_TWO, MODE_THREE, MODE_FOUR, WINDOW};
}
