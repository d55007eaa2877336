package com.alipay.android.phone.wallet.redenvelope.newyearstatic;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Generated attribute ids. R$styleable stores these same values in its arrays, so regenerate both
 * classes together rather than editing either one.
 */
public final class R$attr {
    public static final int borderColor = 1442906121;
    public static final int chkRes = 1442906119;
    public static final int corner_radius = 1442906122;
    public static final int highHolder = 1442906115;
    public static final int highSize = 1442906113;
    public static final int lowHolder = 1442906114;
    public static final int lowSize = 1442906112;
    public static final int show_border = 1442906120;
    public static final int text = 1442906116;
    public static final int textColor = 1442906117;
    public static final int textSize = 1442906118;

    public R$attr() {
        if (false) {
            ClassVerifier.class.toString();
        }
    }
}
