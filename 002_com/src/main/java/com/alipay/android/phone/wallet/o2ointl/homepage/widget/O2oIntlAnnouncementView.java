/*
 * Shows the announcement ad slot for an overseas city. refreshView sends the city code to the
 * APAdvertisementView under the notice space code. The view remembers the last city code, so
 * refreshing the same city again passes false as the third argument and a change of city passes
 * true. A null city or an empty code does nothing.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oCity;

import java.util.HashMap;

public class O2oIntlAnnouncementView extends LinearLayout {

    private APAdvertisementView adView;
    /**
     * Starts empty, so the first non-empty code always counts as a new city.
     */
    private String lastCityCode = "";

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
        adView = (APAdvertisementView) findViewById(R.id.announcement);
    }

    public void refreshView(O2oCity o2oCity){
        if (o2oCity == null) return;
        String cityCode = o2oCity.cityCode;

        if (adView != null && !TextUtils.isEmpty(cityCode)){
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("adCode", cityCode);
            params.put("overseasCity", "true");

            String lastCode = lastCityCode;
            //如果城市code相同
            boolean lastCitySame = !TextUtils.isEmpty(cityCode) && TextUtils.equals(cityCode, lastCode);

            adView.updateSpaceCode("OVERSEA_O2O_NOTICE", params, !lastCitySame);

            // Updated only after a refresh with a non-empty code.
            lastCityCode = cityCode;
        }
    }

    public void refreshView(String cityCode){
        // Wraps a bare code; refreshView(O2oCity) then ignores a null or empty code.
        O2oCity city = new O2oCity();
        city.cityCode = cityCode;
        refreshView(city);
    }

}
