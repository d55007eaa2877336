package com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke;

/**
 * 引导层回调
 */
public interface ILbsGuideCallback {

    /**
     * 是否允许弹出引导层
     */
    boolean isAllowShowGuide();

    /**
     * 打开引导页
     */
    void onPopupGuideDlg();

    /**
     * 去授权回调
     */
    void onSetupAuthority();

    /**
     * 引导页关闭
     */
    void onCloseGuideDlg();
}
