package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.invoke;

import android.os.Bundle;

import com.alipay.mobile.beehive.cityselect.model.CityVO;

/**
 * 海外生活访问外部接口
 */
public interface O2oIntlInvoke {

    /**
     * 框架返回
     */
    void onFrameworkReturn(boolean fromClick);

    /**
     * 框架刷新
     */
    void onFrameworkRefresh();

    /**
     * 框架 resume
     */
    void onFrameworkResume();

    /**
     * 框架 pause
     */
    void onFrameworkPause();

    /**
     * 框架销毁
     */
    void onFrameworkDestroy();

    /**
     * 框架加载时执行
     */
    void onFrameworkInit(Bundle o2oParams);

    /**
     * 切换城市
     */
    void onCityChanged(CityVO cityVO);
}
