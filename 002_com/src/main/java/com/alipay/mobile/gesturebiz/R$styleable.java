package com.alipay.mobile.gesturebiz;

/**
 * Each int array lists attr ids from R$attr. Each index constant is a position in its array, not
 * an id.
 */
public final class R$styleable
{
    /**
     * Holds gridFocused (entry 0) and gridNormal (entry 1); the constants below depend on this
     * order.
     */
    public static final int[] LockIndicator = { 1862336512, 1862336513 };
    
    public static final int LockIndicator_gridFocused   = 0;
    public static final int LockIndicator_gridNormal    = 1;
    /**
     * Holds gridFocused, gridNormal and gridError, so LockView_gridError is 2. Reordering the
     * array breaks every index below.
     */
    public static final int[] LockView      = { 1862336512, 1862336513, 1862336514 };
    
    public static final int LockView_gridError    = 2;
    public static final int LockView_gridFocused        = 0;
    public static final int LockView_gridNormal         = 1;
    /**
     * Holds only patternStyle, which is 1862336515, entry 3 of the attr type.
     */
    public static final int[] Pattern                   = { 1862336515 };
    /**
     * Not final and never assigned here, so it holds the default 0, which is the only valid index
     * into Pattern.
     */
    public static int Pattern_patternStyle;
}
