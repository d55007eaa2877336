/*
 * Home page response that adds to the inherited area info the city and whether it is open, a
 * popup, the title bar colour, a jump address and safety tips text.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.rpc;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.HomePopupInfo;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oCity;

import java.io.Serializable;

public class HomePageResponse  extends WithAreaInfoDynamicResponse implements Serializable {
    public O2oCity city;
    public String activityJumpAddress;
    public boolean cityOpen;
    public String titleBarColor;
    public HomePopupInfo popup;
    public String safeTips;
}
