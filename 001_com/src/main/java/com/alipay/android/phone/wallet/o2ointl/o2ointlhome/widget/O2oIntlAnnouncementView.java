/*
 * Shows the overseas notice ad space for a city and asks the ad view to reload it with that city's
 * code. Both refreshView overloads end in updateAnnouncement. That method remembers the last code
 * it sent so that the next call can tell the ad view whether the city changed.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oCity;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.R;

import java.util.HashMap;
import java.util.Map;

public class O2oIntlAnnouncementView extends LinearLayout {
    private APAdvertisementView mAnnouncement;
    /**
     * Starts empty, so the first code that gets through always counts as a city change.
     */
    private String mAdCodeOld = "";

    public O2oIntlAnnouncementView(Context context) {
        super(context);
        initView(context);
    }

    public O2oIntlAnnouncementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.intl_kb_view_announcement, this, true);
        mAnnouncement = (APAdvertisementView) findViewById(R.id.announcement);
    }

    private static boolean isSameCity(String newCity, String oldCity) {
        // An empty new code never matches, even when the old code is also empty.
        return !TextUtils.isEmpty(newCity) && TextUtils.equals(newCity, oldCity);
    }

    private void updateAnnouncement(O2oCity city) {
        if (city == null) {
            return;
        }
        String adCode = city.cityCode;
        // A missing code is dropped without touching mAdCodeOld, so the next valid code is still
        // compared with the last one actually sent.
        if (mAnnouncement == null || TextUtils.isEmpty(adCode)) {
            return;
        }
        Map<String, String> extParams = new HashMap<>();
        extParams.put("adCode", adCode);
        extParams.put("overseasCity", "true");
        // Example: codes A, then A, then B give change flags of true, false and true.
        boolean cityChange = !isSameCity(adCode, mAdCodeOld);
        mAnnouncement.updateSpaceCode("OVERSEA_O2O_NOTICE", extParams, cityChange);
        mAdCodeOld = adCode;
    }

    public void refreshView(O2oCity city) {
        updateAnnouncement(city);
    }

    public void refreshView(String city) {
        // Wraps a bare code in a fresh city object, so a null or empty string ends in the same
        // early return.
        O2oCity o2oCity = new O2oCity();
        o2oCity.cityCode = city;
        refreshView(o2oCity);
    }
}
