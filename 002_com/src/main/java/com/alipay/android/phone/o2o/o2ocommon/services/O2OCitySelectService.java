/*
 * Abstract external service for choosing a city. A caller sets an ICitySelected callback, then
 * opens the selection screen with the current city code and a mainland-only flag, and destroy ends
 * its use. The lifecycle hooks are empty.
 */
package com.alipay.android.phone.o2o.o2ocommon.services;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class O2OCitySelectService extends ExternalService {
    /**
     * 城市选择回调接口
     *
     */
    public static interface ICitySelected{
        public void onCitySelect(CityVO city);
    }

    @Override
    protected void onCreate(Bundle bundle) {

    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    /**
     * 设置城市选择回调
     * @param callback
     */
    public abstract void setCallBack(ICitySelected callback);

    /**
     * 展示城市选择界面
     * @param context
     * @param currentCode 当前选取城市code
     * @param isMainLand 是否限定大陆
     */
    public abstract void showActivity(final Context context, String currentCode, final boolean isMainLand);
    
    public abstract void destroy();
}
