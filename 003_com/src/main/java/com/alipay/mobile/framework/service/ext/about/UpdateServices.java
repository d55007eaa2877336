package com.alipay.mobile.framework.service.ext.about;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobileappcommon.biz.rpc.upgrade.model.ClientUpgradeRes;

/**
 * Abstract contract for client upgrades; it declares no state and no behaviour of its own.
 * Upgrades can start from an UpdateInfo, an UpgradeSyncInfo, or a client id and version pair with
 * a forcePull flag and a Bundle. updateImmediately is the variant tied to a current Activity. The
 * three alert overloads differ only in their buttons and the Bundle: the richest has a cancel
 * button and a Bundle, the next drops the Bundle, and the last keeps only the positive button. The
 * silent-upgrade cache is set by updateUpgradeInfoCacheForSilent and cleared by
 * removeUpgradeInfoCacheForSilent.
 */
public abstract class UpdateServices extends ExternalService {

    /**
     * 执行升级操作
     * @param upgradeInfo 升级信息
     */
    public abstract void update(UpdateInfo upgradeInfo);

    /**
     * 是否正在升级中
     * @return 是否正在升级
     */
    public abstract boolean isUpdating();

    /**
     * 立即尝试更新
     * @param specialActivity 当前 Activity
     */
    public abstract void updateImmediately(Activity specialActivity);

    /**
     * 根据同步的升级信息执行升级
     * @param upgradeSyncInfo 同步的升级信息
     */
    public abstract void update(UpgradeSyncInfo upgradeSyncInfo);

    /**
     * 按客户端信息执行升级
     * @param clientId 客户端id
     * @param clientVersion 当前客户端版本
     * @param forcePull 是否强制拉取
     * @param bundle 透传数据
     */
    public abstract void update(String clientId, String clientVersion, boolean forcePull, Bundle bundle);


    /**
     * 自定义更新弹窗
     * @param context Context
     * @param title 标题
     * @param message 内容
     * @param positiveText 确定文字
     * @param positiveListener 确定按钮回调
     * @param cancelText 取消文字
     * @param cancelListener 取消按钮回调
     * @param onKeyListener 按键回调
     * @param forLongActivity 弹窗标志位
     * @param bundle 附加数据
     */
    public abstract void alert(
            final Context context,
            final String title,
            final String message,
            final String positiveText,
            final DialogInterface.OnClickListener positiveListener,
            final String cancelText,
            final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnKeyListener onKeyListener,
            final boolean forLongActivity,
            Bundle bundle);


    /**
     * 自定义更新弹窗（带取消按钮）
     */
    public abstract void alert(
            final Context context,
            final String title,
            final String message,
            final String positiveText,
            final DialogInterface.OnClickListener positiveListener,
            final String cancelText,
            final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnKeyListener onKeyListener,
            final boolean forLongActivity);

    /**
     * 自定义更新弹窗（仅确定按钮）
     */
    public abstract void alert(
            final Context context,
            final String title,
            final String message,
            final String positiveText,
            final DialogInterface.OnClickListener positiveListener,
            final DialogInterface.OnKeyListener onKeyListener,
            final boolean forLongActivity);

    /**
     * 更新ClientUpgradeRes
     * @param clientUpgradeRes 升级RPC结果
     */
    public abstract void updateRpcRes(ClientUpgradeRes clientUpgradeRes);


    /**
     * 移除静默升级信息的缓存
     */
    public abstract void removeUpgradeInfoCacheForSilent();

    /**
     * 缓存静默升级信息
     * @param clientUpgradeRes 升级RPC结果
     */
    public abstract void updateUpgradeInfoCacheForSilent(ClientUpgradeRes clientUpgradeRes);

    /**
     * 存储重试的升级信息
     * @param tag tag
     */
    public abstract void updateCacheJustForRetry(Object tag);

    /**
     * 重新初始化升级弹框
     */
    public abstract void reInitUpdateDialog();
}
