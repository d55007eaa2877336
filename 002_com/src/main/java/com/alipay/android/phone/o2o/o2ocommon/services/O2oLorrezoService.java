package com.alipay.android.phone.o2o.o2ocommon.services;

import android.os.Bundle;

import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * {@link ExternalService} <br>
 *     口碑服务提供者，外部服务  <br>
 */
public abstract class O2oLorrezoService extends ExternalService {
    /**
     * No lifecycle work. getSelectedCity is read by O2OTabChangePipeLine, where a mainland
     * selection overrides both location and operator.
     */
    @Override
    protected void onCreate(Bundle bundle) {

    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    /**
     * 返回当前区域code
     */
    public abstract String getCurAreaCode();

    /**
     * 返回用户选择的城市
     * @return 用户选择的城市
     */
    public abstract CityVO getSelectedCity();

    /**
     * 设置用户选择的城市
     * @param cityVO 城市信息
     */
    public abstract void setSelectedCity(CityVO cityVO);

    public abstract void addHistoryCity(CityVO cityVO);

    /**
     * 获取城市CODE
     * @param cityVO 城市信息
     * @return 城市CODE
     */
    public abstract String getCityCode(CityVO cityVO);

    /**
     * 获取当前城市
     */
    public abstract CityVO getCurrentCity();

    /**
     * 获取当前城市
     * @param force 是否强制重新定位一次
     */
    public abstract CityVO getCurrentCity(boolean force);
}
