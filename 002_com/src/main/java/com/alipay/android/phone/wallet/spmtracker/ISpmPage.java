package com.alipay.android.phone.wallet.spmtracker;

import java.util.HashMap;

/**
 * A page that tracks itself by spm: its page spm id, whether it is tracked, and the extra
 * parameters its page logs carry.
 */
public interface ISpmPage {

    String getPageSpmId();

    boolean isTrackPage();

    HashMap<String, String> getExtParam();
}
