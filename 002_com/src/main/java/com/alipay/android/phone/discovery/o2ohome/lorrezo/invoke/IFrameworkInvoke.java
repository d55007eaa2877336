package com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke;

import com.alipay.mobile.beehive.cityselect.model.CityVO;

/**
 *
 * 框架事件回调
 * 基于业务交互流程
 *
 */
public interface IFrameworkInvoke {
    /**
     * 在这里添加框架或业务启动时的整体流程。
     */
    public void onFrameworkInit();

    /**
     * 框架或业务恢复时调用。
     */
    public void onFrameworkResume();

    /**
     * 在这里添加框架或业务关闭时的整体流程。
     */
    public void onFrameworkDestroy();
    
    /**
     * 在页面重绘的时候，由框架触发此方法。
     */
    public void onFrameworkRefresh();

    /**
     * 在首页切换到其他页面或者退出的时候调用。
     * 然后恢复到首页的时候会有onFrameworkReturn。
     * 
     *
     */
    public void onFrameworkPause();
    
    /**
     * 切换到其他页面后恢复到该页面的时候调用。（正常流程下是由onFrameworkPause和本方法配对调用的）
     * 可以当作一个渲染请求阅读本方法。
     * 
     *
     */
    public void onFrameworkReturn();

    /**
     * 城市变化时会用到的城市切换操作。
     * 
     *
     */
    public void onCityChanged(CityVO cityVO);
}
