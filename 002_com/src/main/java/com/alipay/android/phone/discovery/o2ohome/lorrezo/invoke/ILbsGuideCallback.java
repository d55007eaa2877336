package com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke;

/**
 * Callbacks from the main frame about the location permission guide dialog.
 */
public interface ILbsGuideCallback {
    /** 当 发现主页引导弹框被触发时，主框架回调KB */
    void onPopupGuideDlg();

    /** 当 发现主页引导弹框被关闭时，主框架回调KB */
    void onCloseGuideDlg();

    /** 当 发现主页在引导弹框点击“开启位置权限”时，主框架回调KB */
    void onSetupAuthority();

    /** 通过KB私有协议获取，当前是否允许出LBS权限弹框 */
    boolean isAllowShowGuide();
}
