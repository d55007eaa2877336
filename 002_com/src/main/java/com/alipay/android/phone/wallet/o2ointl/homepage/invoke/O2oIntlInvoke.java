package com.alipay.android.phone.wallet.o2ointl.homepage.invoke;

import android.os.Bundle;

import com.alipay.mobile.beehive.cityselect.model.CityVO;

/**
 * frame层和homepage层交互接口
 *
 */
public interface O2oIntlInvoke {

    /**
     * 初始化
     */
    void onFrameworkInit(Bundle param);

    /**
     * 一级页面资源重加载
     */
    void onFrameworkRefresh();

    /**
     * 一级页面返回
     */
    void onFrameworkReturn(boolean finishActivity);

    /**
     * 一级页面暂停
     */
    void onFrameworkPause();

    /**
     * 一级页面继续
     */
    void onFrameworkResume();

    /**
     * 一级页面退出
     */
    void onFrameworkDestroy();

    /**
     * 选择了一个新的城市
     */
    void onCityChanged(CityVO cityInfo);

}
