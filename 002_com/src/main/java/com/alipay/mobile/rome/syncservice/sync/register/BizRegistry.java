package com.alipay.mobile.rome.syncservice.sync.register;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The sync businesses the client knows: those of the config enum, filled in by init, and those
 * the sync server registers (register, registerBucket) with the biz type it assigned. With the
 * dynamic biz switch on, names and types are looked up among the server's registrations first;
 * otherwise, and for a business the server has not registered, the config index is the type.
 */
public class BizRegistry {

    private static final String TAG = "BizRegistry";

    private static BizRegistry instance;

    private final Map<String, Biz> configByName = new ConcurrentHashMap<String, Biz>();

    private final Map<Integer, Biz> configByIndex = new ConcurrentHashMap<Integer, Biz>();

    private final Map<String, Biz> registeredByName = new ConcurrentHashMap<String, Biz>();

    private final Map<Integer, Biz> registeredByType = new ConcurrentHashMap<Integer, Biz>();

    /**
     * The names of every business known, config ones first.
     */
    public final List<String> bizList = new CopyOnWriteArrayList<String>();

    private volatile boolean dynamicBizSwitch = true;

    public static synchronized BizRegistry getInstance() {
        if (instance == null) {
            instance = new BizRegistry();
        }
        return instance;
    }

    /**
     * Loads the businesses of the config enum.
     */
    public static void init() {
        BizRegistry registry = getInstance();
        Map<String, Biz> byName = new HashMap<String, Biz>();
        Map<Integer, Biz> byIndex = new HashMap<Integer, Biz>();
        WalletBizConfigEnum.init(byName, byIndex);
        registry.configByName.putAll(byName);
        registry.configByIndex.putAll(byIndex);
        for (String name : byName.keySet()) {
            registry.addName(name);
        }
        LogUtils.i(TAG, "init: " + byName.size() + " config biz");
    }

    private void addName(String name) {
        if (name != null && !bizList.contains(name)) {
            bizList.add(name);
        }
    }

    private Biz put(Integer bizType, String bizName, Boolean multiDevice, Integer principalType, Boolean persistent, boolean bucket) {
        if (bizType == null || bizName == null) {
            LogUtils.w(TAG, "register: no type or name, type=" + bizType + " name=" + bizName);
            return null;
        }
        Biz biz = new Biz();
        biz.name = bizName;
        biz.bizType = bizType;
        biz.multiple = Boolean.TRUE.equals(multiDevice);
        biz.isNewStyle = biz.multiple;
        biz.persist = Boolean.TRUE.equals(persistent);
        biz.bucket = bucket;
        // Principal type 1 is the user, any other the device.
        biz.dime = principalType != null && principalType.intValue() == 1 ? Biz.BizDimeEnum.USER : Biz.BizDimeEnum.DEVICE;
        Biz config = configByName.get(bizName);
        if (config != null) {
            biz.index = config.index;
            biz.upBiz = config.upBiz;
        }
        Biz old = registeredByName.put(bizName, biz);
        if (old != null && old.bizType != null && !old.bizType.equals(bizType)) {
            registeredByType.remove(old.bizType);
        }
        registeredByType.put(bizType, biz);
        addName(bizName);
        LogUtils.d(TAG, "register: " + biz);
        return biz;
    }

    public void register(Integer bizType, String bizName, Boolean multiDevice, Integer principalType, Boolean persistent) {
        put(bizType, bizName, multiDevice, principalType, persistent, false);
    }

    public void registerBucket(Integer bucketType, String bucketName, Boolean multiDevice, Integer principalType) {
        put(bucketType, bucketName, multiDevice, principalType, Boolean.TRUE, true);
    }

    public void setDynamicBizSwitch(boolean inuse) {
        LogUtils.i(TAG, "setDynamicBizSwitch: " + inuse);
        this.dynamicBizSwitch = inuse;
    }

    public Biz getBiz(String bizName) {
        if (bizName == null) {
            return null;
        }
        Biz biz = dynamicBizSwitch ? registeredByName.get(bizName) : null;
        if (biz == null) {
            biz = configByName.get(bizName);
        }
        return biz;
    }

    public Integer getBizType(String bizName) {
        Biz biz = getBiz(bizName);
        if (biz == null) {
            return null;
        }
        return biz.bizType != null ? biz.bizType : Integer.valueOf(biz.index);
    }

    public String getBizName(Integer bizType) {
        if (bizType == null) {
            return null;
        }
        Biz biz = dynamicBizSwitch ? registeredByType.get(bizType) : null;
        if (biz == null) {
            biz = configByIndex.get(bizType);
        }
        return biz == null ? null : biz.name;
    }

    /**
     * The types of the businesses (buckets when bucket is set) that apply now: the device ones
     * always, the user ones only with a user logged in. With the dynamic biz switch on these are
     * the server's registrations, otherwise the downstream businesses of the config enum.
     */
    private List<Integer> collect(boolean hasUser, boolean bucket, boolean persistentOnly) {
        List<Integer> types = new ArrayList<Integer>();
        for (Biz biz : (dynamicBizSwitch ? registeredByType : configByIndex).values()) {
            if (biz.upBiz || biz.bucket != bucket || (persistentOnly && !biz.persist)) {
                continue;
            }
            if (biz.dime == Biz.BizDimeEnum.USER && !hasUser) {
                continue;
            }
            types.add(biz.bizType != null ? biz.bizType : Integer.valueOf(biz.index));
        }
        return types;
    }

    public List<Integer> getBizTypes(boolean hasUser) {
        return collect(hasUser, false, false);
    }

    public List<Integer> getOtherBizTypes(boolean hasUser) {
        return collect(hasUser, true, false);
    }

    public List<Integer> getPersistentBizTypes(boolean hasUser) {
        return collect(hasUser, false, true);
    }
}
