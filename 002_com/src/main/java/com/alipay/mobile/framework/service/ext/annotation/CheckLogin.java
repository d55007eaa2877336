package com.alipay.mobile.framework.service.ext.annotation;

/**
 * Dispatcher执行BundleLauncherPB.LaunchsvcExecute()后置方法时，如果RPC响应码不是6004系统维护升级流量巅峰，则检查是否未登录，未登录则触发弹出账号体系登录对话框
 * 
 *
 */
public @interface CheckLogin {
    /**
     * if user click back, return to the last activity
     *
     * @return false  go to home
     */
    boolean allowBack() default false;
}
