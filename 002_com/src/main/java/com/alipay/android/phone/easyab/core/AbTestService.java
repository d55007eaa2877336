/*
 * Abstract A/B-test service: subclasses supply the raw register strings, the parsers and the user
 * and device readers, and getConfigs turns them into the experiment parameters for one bundle and
 * role. Each getConfigs call first runs checkUpdate. checkUpdate refreshes the property snapshot,
 * takes the bundle's entry from the normal, patch and rollback registers in that order, and stores
 * the resulting role map in a thread-local. The lookup then reads that thread-local, so the map is
 * visible only to the calling thread. A separate key/value cache is shared by all callers.
 */
package com.alipay.android.phone.easyab.core;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.easyab.core.config.BizConfig;
import com.alipay.android.phone.easyab.core.config.BizConfigFactory;
import com.alipay.android.phone.easyab.core.utils.ConfigUtils;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * A/B 测试 的外部服务
 */
public abstract class AbTestService extends ExternalService {

    /**
     * Snapshot of wallet, user and device values passed to BizConfig.getConfigs. It is rebuilt
     * only when it is null or the current user id differs, so its operationTime is the time of the
     * last rebuild, not the time of the current call.
     */
    protected InherentProperties walletProperties;

    protected BizConfigFactory bizConfigFactory;

    /**
     * Holds the role map built by the last checkUpdate on the current thread. It is set to null
     * when the bundle has no normal register entry, so a map from an earlier bundle is not
     * returned.
     */
    protected ThreadLocal bizConfigRefTL;

    /**
     * Plain HashMap behind getCache and setCache. Unlike bizConfigRefTL it is shared across
     * threads, and it is emptied in both onCreate and onDestroy.
     */
    protected Map mCache = new HashMap();

    @Override
    protected void onCreate(Bundle bundle) {
        // checkUpdate calls bizConfigRefTL.set directly, so getConfigs depends on onCreate having
        // run first. Building InherentProperties here also calls the subclass read methods, so
        // they must already work during onCreate.
        bizConfigFactory = new BizConfigFactory();
        walletProperties = new InherentProperties(this);
        bizConfigRefTL = new ThreadLocal();
        mCache.clear();
    }

    /**
     * 更新属性，如果用户发生变化，需要更新数据
     */
    private void updateInherentProperties() {
        if (walletProperties == null) {
            walletProperties = new InherentProperties(this);
        } else {
            // TextUtils.equals treats a change from a null id to a non-null id as a difference, so
            // a login also triggers a rebuild.
            if (!TextUtils.equals(readCurUserId(), walletProperties.userId)) {
                // 用户发生变化，更新属性
                walletProperties = new InherentProperties(this);
            }
        }
    }


    /**
     * 依据bundle的变化，更新配置
     * @param pBundle 上层组件配置的bundle
     */
    protected void checkUpdate(String pBundle) {
        // 更新 属性
        updateInherentProperties();

        Map bizConfigs = null;

        // 正常配置
        String bizRegisters = readAllBizRegister();
        // With no register at all, the thread-local is cleared so getConfigs returns null instead
        // of a map left by an earlier call on this thread.
        if (TextUtils.isEmpty(bizRegisters)) {
            bizConfigRefTL.set(null);
            return;
        }
        // The register is split with ',' and ':' as the separators and keyed by bundle name; the
        // value for pBundle is passed on as that bundle's XML.
        Map localMap = ConfigUtils.string2Map(bizRegisters, ",", ":");
        if (!localMap.containsKey(pBundle)) {
            bizConfigRefTL.set(null);
            return;
        }

        String xmlStr = (String) localMap.get(pBundle);
        // The normal config is parsed first. Patch and rollback below each take the current map
        // and return a replacement, so rollback, applied last, decides the final result.
        bizConfigs = parseConfigs(pBundle, xmlStr);

        // 更新预埋的测试配置
        String patchRegisters = readAllPatchRegister();
        if (!TextUtils.isEmpty(patchRegisters)) {
            // 解析
            Map patchMap = ConfigUtils.string2Map(patchRegisters, ",", ":");
            if (patchMap != null && patchMap.containsKey(pBundle)) {
                String patchXml = (String) patchMap.get(pBundle);
                bizConfigs = parsePatchConfigs(bizConfigs, pBundle, patchXml);
            }
        }

        // 更新回滚的配置
        String rollbackRegisters = readAllRollbackRegister();
        if (!TextUtils.isEmpty(rollbackRegisters)) {
            // 解析
            Map rbMap = ConfigUtils.string2Map(rollbackRegisters, ",", ":");
            if (rbMap != null && rbMap.containsKey(pBundle)) {
                String rbXml = (String) rbMap.get(pBundle);
                bizConfigs = parseRollbackConfigs(bizConfigs, pBundle, rbXml);
            }
        }

        // 加入缓存
        bizConfigRefTL.set(bizConfigs);
    }


    /**
     * 读取所有应用的配置
     */
    protected abstract String readAllBizRegister();

    /**
     * 读取预埋的当前应用的配置
     */
    protected abstract String readAllPatchRegister();


    /**
     * 读取回滚的当前应用的配置
     */
    protected abstract String  readAllRollbackRegister();


    /**
     * 解析配置
     */
    protected abstract Map parseConfigs(String pBundle, String xmlStr);

    /**
     * 依据连续kv的配置中增量预埋的配置
     * @param currentConfig  当前配置
     * @param pBundle 上层应用的
     * @param patchXml 预埋的xml配置
     * @return 更新后的配置
     */
    protected abstract Map parsePatchConfigs(Map currentConfig, String pBundle, String patchXml);


    /**
     * 依据回滚配置更新当前的配置
     * @param currentConfig 当前配置
     * @param pBundle 上层应用的
     * @param rbXml 回滚的xml配置
     * @return 更新后的配置
     */
    protected abstract Map parseRollbackConfigs(Map currentConfig, String pBundle, String rbXml);

    /**
     * 读取当前用户id
     * @return  当前用户id
     */
    protected abstract String readCurUserId();

    /**
     * 读取当前钱包的版本
     * @return 当前钱包的版本号
     */
    protected abstract String readWalletVersion();

    /**
     * 获取当前的时间戳
     * @return  当前时间戳
     */
    protected long readOperationTime() {
        return System.currentTimeMillis();
    }

    /**
     * 获取手机的设备型号
     * @return  手机的设备型号
     */
    protected abstract String readDeviceModel();

    /**
     * 获取手机的生产厂商
     * @return  手机的生产厂商
     */
    protected abstract String readDeviceManufacturer();

    /**
     * 获取手机的操作系统版本号
     * @return  操作系统版本号返回值
     * 5.0为 21
     * 4.3为 18,
     * 4.0为 14
     */
    protected abstract int readOsLevel();


    @Override
    protected void onDestroy(Bundle bundle) {
        if (bizConfigFactory != null) {
            // Releases the factory's parsed configs; after this, the weak references in maps it
            // handed out may be cleared.
            bizConfigFactory.destroy();
        }
        mCache.clear();
    }


    /**
     * @param pBundle 应用上层组件配置的bundle名称
     * @param role 策略名称
     * @return 选出的实验配置
     */
    public Map getConfigs(String pBundle, String role) {
        // 检测是否需要更新配置
        checkUpdate(pBundle);
        if (bizConfigRefTL == null) {
            return null;
        }
        // Read after checkUpdate, so it reflects this call's bundle on this thread.
        Map bizConfigs = (Map) bizConfigRefTL.get();
        if (bizConfigs == null) {
            return null;
        }
        // Values are WeakReferences to BizConfig, keyed by role; a cleared reference means the
        // config was released, and the result is then null.
        WeakReference configRef = (WeakReference) bizConfigs.get(role);
        if (configRef == null) {
            return null;
        }
        BizConfig config = (BizConfig) configRef.get();
        if (config == null) {
            return null;
        }
        // A role entry whose config names a different bundle is not used; only a matching bundle
        // name goes on.
        if (!TextUtils.equals(pBundle, config.getBundleName())) {
            return null;
        }
        // The config decides between A, B and default using the current snapshot; the base
        // BizConfig returns null.
        return config.getConfigs(walletProperties);
    }


    /**
     * get value from local cache
     * @param cacheKey key of cache
     */
    public Object getCache(String cacheKey) {
        if (mCache != null) {
            return mCache.get(cacheKey);
        }
        return null;
    }


    /**
     * set value into local cache
     * @param cacheKey key of cache
     * @param cacheValue value for cache
     */
    public void setCache(String cacheKey, Object cacheValue) {
        if (mCache != null) {
            mCache.put(cacheKey, cacheValue);
        }
    }


}
