package com.belrovia.wealth.stockcommon;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Style resource ids: eight consecutive values, 1896349696 to 1896349703, ordered with capitalized
 * names before lowercase ones.
 */
public final class R$style {
    public static final int AFAlertDialog = 1896349696;
    public static final int AFExRoundedDialog = 1896349697;
    public static final int BottomDialog = 1896349698;
    public static final int SeekBarStyle = 1896349699;
    public static final int ShareComponentDialogStyle = 1896349700;
    public static final int TabLayout = 1896349701;
    public static final int framework_pullrefresh_overview = 1896349702;
    public static final int loading_dialog_style = 1896349703;

    public R$style() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
