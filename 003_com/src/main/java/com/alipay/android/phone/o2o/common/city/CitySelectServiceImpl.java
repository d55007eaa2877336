/*
 * Bridges the city-select service to a CitySelectPresenter that is created lazily. showActivity
 * builds the presenter once, from the first context passed. The presenter's citySelected hook
 * forwards each picked city to whatever callback is set at that moment. destroy drops the callback
 * and tears down the presenter, so the next showActivity creates a new one.
 */
package com.alipay.android.phone.o2o.common.city;

import android.content.Context;

import com.alipay.android.phone.o2o.o2ocommon.services.O2OCitySelectService;

public class CitySelectServiceImpl extends O2OCitySelectService {

    private CitySelectPresenter mCitySelect;

    O2OCitySelectService.ICitySelected mCallBack;

    @Override
    public void destroy() {
        mCallBack = null;
        if (null != mCitySelect){
            mCitySelect.destroy();
            mCitySelect = null;
        }
    }

    @Override
    public void setCallBack(O2OCitySelectService.ICitySelected callBack) {
        mCallBack = callBack;
    }

    @Override
    public void showActivity(Context context, String bizType, boolean needRelocate) {
        // The presenter is reused across calls, so a different context passed later is ignored
        // until destroy resets it.
        if(mCitySelect == null){
            mCitySelect = new CitySelectPresenter(context) {
                @Override
                public void RecordLog(int key){
                }

                @Override
                public void citySelected(com.alipay.mobile.beehive.cityselect.model.CityVO selected) {
                    // The callback is read when the city is picked, so a setCallBack made after
                    // showActivity still receives it; with no callback the selection is dropped.
                    if (mCallBack != null) {
                        mCallBack.cityCallback(selected);
                    }
                }
            };
        }
        mCitySelect.showActivity(bizType, needRelocate);
    }


}
