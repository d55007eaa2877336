/*
 * Callbacks a host calls on its page framework at each stage of its life (init, resume, pause,
 * refresh, return, destroy) and when the user's city changes.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke;

import com.alipay.mobile.beehive.cityselect.model.CityVO;

public interface IFrameworkInvoke {
    void onFrameworkInit();

    void onFrameworkResume();

    void onFrameworkPause();

    void onFrameworkDestroy();

    void onFrameworkRefresh();

    void onCityChanged(CityVO cityVO);

    void onFrameworkReturn();
}
