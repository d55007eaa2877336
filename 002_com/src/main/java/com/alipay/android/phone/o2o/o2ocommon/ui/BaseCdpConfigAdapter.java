/*
 * Fetches the entries of an advertising space from AdvertisementService, turns them into Config
 * lists for ConfigAdapter callers, and reports show, click and close actions back to the service.
 * Each getConfig* call wraps the caller's Callback in a CdpCallback, sometimes with a filter, and
 * hands it to requestConfigs. While isParamsReady is false, requests are queued in one shared
 * CdpCallbacks and are replayed by onParamsReady. Once ready, the subclass supplies the space code
 * and the extra request parameters, and blocked keys are stripped unless a global config value
 * turns that off. The response goes through parseConfigs and the optional filter before reaching
 * the Callback.
 */
package com.alipay.android.phone.o2o.o2ocommon.ui;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.o2o.maya.Config;
import com.alipay.android.phone.o2o.maya.ConfigAdapter;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseCdpConfigAdapter implements ConfigAdapter {
    private static final String TAG = "o2omaya";

    /**
     * Action names sent to userFeedback; feedback maps type 0 to SHOW, 1 to CLICK and 2 to CLOSE.
     */
    public static String SHOW = "AdShow";
    public static String CLICK = "AdClick";
    public static String CLOSE = "AdClose";

    /**
     * Uptime taken when the latest request is sent; CdpCallback subtracts it to log the cost. It
     * is one field for all requests, so with overlapping requests the cost is measured from the
     * most recent start.
     */
    long requestStartTime;

    private AdvertisementService advertisementService;
    /**
     * When true, requestConfigs removes the excludedKeys from the extra request parameters.
     */
    private boolean blacklistFilterEnabled = true;

    public BaseCdpConfigAdapter() {
        String disableMayaCdpBlacklist = GlobalConfigHelper.getConfigValue("O2O_DISABLE_MAYA_CDP_BLACKLIST");
        if (!TextUtils.isEmpty(disableMayaCdpBlacklist)) {
            // Only the trimmed value "1" disables filtering. For example " 1 " disables it, while
            // "true" or "0" leave it enabled, and a missing or empty value keeps the default.
            blacklistFilterEnabled = !disableMayaCdpBlacklist.trim().equals("1");
        }
    }

    @Override
    public void feedback(Config config, int type) {
        O2OLog.getInstance().verbose(TAG, "ConfigAdapter.feedback, config: " + (config == null ? "null" : JSON.toJSONString(config)) + ", action: " + type);
        if (config != null) {
            String action = null;
            // Any other type leaves action null, so nothing is sent.
            if (type == 1) {
                action = CLICK;
            } else if (type == 0) {
                action = SHOW;
            } else if (type == 2) {
                action = CLOSE;
            }

            if (action != null) {
                // Configs parsed here carry the space they came from; any other Config falls back
                // to the subclass's current space code. Feedback is skipped when the space code or
                // the objectId is empty.
                String spaceCode = (config instanceof CdpConfig) ? ((CdpConfig) config).spaceCode : getSpaceCode();
                if (!TextUtils.isEmpty(spaceCode) && !TextUtils.isEmpty(config.objectId)) {
                    getAdvertisementService().userFeedback(spaceCode, config.objectId, action);
                }
            }
        }
    }

    /**
     * Lazy lookup. A null result is not cached, so the lookup is tried again on the next call.
     */
    protected final AdvertisementService getAdvertisementService() {
        if (advertisementService == null) {
            advertisementService = AlipayUtils.getExtServiceByInterface(AdvertisementService.class);
        }
        return advertisementService;
    }

    @Override
    public void getConfigById(String id, Callback callback) {
        O2OLog.getInstance().verbose(TAG, "ConfigAdapter.getConfigById, id: " + (id == null ? "null" : id) + ", callback: " + (callback == null ? "null" : callback));
        CdpCallback cdpCallback;
        if (TextUtils.isEmpty(id)) {
            cdpCallback = new CdpCallback(callback);
        } else {
            // The filter keeps at most one config, the first whose objectId equals id ignoring
            // case. An empty id skips filtering and returns every config.
            cdpCallback = new CdpCallback(callback) {
                @Override
                protected List onFilterConfigs(List configs) {
                    List list = new ArrayList();
                    for (Object o : configs) {
                        if (((Config) o).objectId != null && ((Config) o).objectId.equalsIgnoreCase(id)) {
                            list.add(o);
                            break;
                        }
                    }
                    return list;
                }
            };
        }
        requestConfigs(cdpCallback);
    }

    @Override
    public void getConfigs(Callback callback) {
        O2OLog.getInstance().verbose(TAG, "ConfigAdapter.getConfigs, callback: " + (callback == null ? "null" : callback));
        CdpCallback cdpCallback = new CdpCallback(callback);
        requestConfigs(cdpCallback);
    }

    @Override
    public void getConfigsByUri(String uri, Callback callback) {
        O2OLog.getInstance().verbose(TAG, "ConfigAdapter.getConfigsByUri, uri: " + (uri == null ? "null" : uri) + ", callback: " + (callback == null ? "null" : callback));
        CdpCallback cdpCallback;
        if (TextUtils.isEmpty(uri)) {
            cdpCallback = new CdpCallback(callback);
        } else {
            // Keeps every config whose uris list contains the exact uri.
            cdpCallback = new CdpCallback(callback) {
                @Override
                protected List onFilterConfigs(List configs) {
                    List list = new ArrayList();
                    for (Object o : configs) {
                        if (((Config) o).uris.contains(uri)) {
                            list.add(o);
                        }
                    }
                    return list;
                }
            };
        }
        requestConfigs(cdpCallback);
    }

    protected abstract String getSpaceCode();

    /**
     * Subclasses override this to hold requests back until their parameters exist; the default is
     * always ready.
     */
    protected boolean isParamsReady() {
        return true;
    }

    /**
     * Subclasses call this once their parameters are available. All queued callbacks are sent as
     * one request through the shared CdpCallbacks, then the queue is dropped, so later requests
     * start a new queue.
     */
    protected void onParamsReady() {
        O2OLog.getInstance().verbose(TAG, "ConfigAdapter.onParamsReady");
        if (pendingCallbacks != null) {
            requestConfigs(pendingCallbacks);
            pendingCallbacks = null;
        }
    }

    /**
     * Parses each object's content JSON into a CdpConfig, then overwrites id, priority, time
     * window and space code with the values from the space metadata. Returns null instead of an
     * empty list when there are no objects.
     */
    protected List parseConfigs(SpaceInfo spaceInfo) {
        List list = new ArrayList();

        if (spaceInfo.spaceObjectList != null) {
            for (SpaceObjectInfo info : spaceInfo.spaceObjectList) {
                CdpConfig cdpConfig = JSON.parseObject(info.content, CdpConfig.class);
                cdpConfig.objectId = info.objectId;
                cdpConfig.priority = info.priority;
                cdpConfig.startTime = info.gmtStart;
                cdpConfig.endTime = info.gmtEnd;
                cdpConfig.spaceCode = spaceInfo.spaceCode;
                // The content is parsed again as a raw object only to tell a missing
                // modalThreshold apart from one that was set.
                JSONObject jsonObject = JSONObject.parseObject(info.content);
                if (!jsonObject.containsKey("modalThreshold")) {
                    // 内容中未设置阈值时默认为0
                    cdpConfig.modalThreshold = 0f;
                }

                if (cdpConfig.url != null) {
                    // 去掉头尾空格
                    cdpConfig.url = cdpConfig.url.trim();
                }

                list.add(cdpConfig);
            }
        }

        return list.isEmpty() ? null : list;
    }

    protected void requestConfigs(AdvertisementService.IAdGetSingleSpaceInfoCallBack cdpCallback) {
        O2OLog.getInstance().verbose(TAG, "ConfigAdapter.requestConfigs, callback: " + (cdpCallback == null ? "null" : cdpCallback));
        if (!isParamsReady()) {
            O2OLog.getInstance().debug(TAG, "ConfigAdapter.requestConfigs, isParamsReady: false");
            // The identity check stops the queue from adding itself when onParamsReady passes it
            // back in. Null callbacks are not queued.
            if (cdpCallback != null && cdpCallback != pendingCallbacks) {
                if (pendingCallbacks == null) {
                    pendingCallbacks = new CdpCallbacks();
                }

                pendingCallbacks.add(cdpCallback);
            }
        } else {
            String spaceCode = getSpaceCode();
            // With no space code, the request fails at once, so the caller's Callback receives
            // null.
            if (TextUtils.isEmpty(spaceCode)) {
                O2OLog.getInstance().warn(TAG, "ConfigAdapter.requestConfigs, spaceCode is empty");
                if (cdpCallback != null) {
                    cdpCallback.onFail();
                }
            } else {
                Map extInfo = new HashMap();
                // The subclass fills extInfo and returns the immediately flag that is passed on to
                // getSpaceInfoByCode.
                boolean immediately = fillRequestExtInfo(extInfo);

                if (blacklistFilterEnabled) {
                    extInfo = filterExtInfo(extInfo);
                }

                // Set just before the service call so that the costs logged in CdpCallback cover
                // only the service round trip.
                requestStartTime = SystemClock.uptimeMillis();
                O2OLog.getInstance().info(TAG, "ConfigAdapter.requestConfigs, getSpaceInfoByCode: " + spaceCode + ", begin, immediately: " + immediately);
                getAdvertisementService().getSpaceInfoByCode(spaceCode, extInfo, immediately, cdpCallback);
            }
        }
    }

    protected abstract boolean fillRequestExtInfo(Map extInfo);

    /**
     * Keys stripped from the extra request parameters when blacklistFilterEnabled is true.
     */
    private static final String[] excludedKeys = {"appId", "target", "recommendId", "actionType", "chInfo", "dtLogMonitor"};

    private BaseCdpConfigAdapter.CdpCallbacks pendingCallbacks;

    /**
     * Logs every entry before and after removal. The map is changed in place and the same map is
     * returned.
     */
    private static Map filterExtInfo(Map extInfo) {
        if (!extInfo.isEmpty()) {
            O2OLog.getInstance().info(TAG, "ConfigAdapter.filterExtInfo before:");
            int index = 0;
            for (Object o : extInfo.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                O2OLog.getInstance().info(TAG, "\t" + (index++) + ": key: " + entry.getKey() + ", value: " + entry.getValue());
            }

            for (String key : excludedKeys) {
                extInfo.remove(key);
            }

            O2OLog.getInstance().info(TAG, "ConfigAdapter.filterExtInfo after:");
            index = 0;
            for (Object o : extInfo.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                O2OLog.getInstance().info(TAG, "\t" + (index++) + ": key: " + entry.getKey() + ", value: " + entry.getValue());
            }
        } else {
            O2OLog.getInstance().info(TAG, "ConfigAdapter.filterExtInfo empty extInfo");
        }
        return extInfo;
    }

    /**
     * Adds the source space code so that feedback reports against the space the entry came from.
     */
    private static class CdpConfig extends Config {
        String spaceCode;
    }

    /**
     * Adapts the service callback to the ConfigAdapter Callback. On failure the Callback receives
     * null.
     */
    protected class CdpCallback implements AdvertisementService.IAdGetSingleSpaceInfoCallBack {
        Callback mCallback;

        protected CdpCallback(Callback callback) {
            mCallback = callback;
        }

        @Override
        public void onFail() {
            O2OLog.getInstance().info(TAG, "ConfigAdapter.onFail, spaceCode: " + getSpaceCode() + ", costs: " + (SystemClock.uptimeMillis() - requestStartTime) + "ms");
            if (mCallback != null) {
                mCallback.onGetConfig(null);
            }
        }

        /**
         * Hook applied only to a non-empty parsed list; the default keeps everything.
         */
        protected List onFilterConfigs(List configs) {
            return configs;
        }

        @Override
        public void onSuccess(SpaceInfo spaceInfo) {
            O2OLog.getInstance().info(TAG, "ConfigAdapter.onSuccess, spaceCode: " + (spaceInfo != null && !TextUtils.isEmpty(spaceInfo.spaceCode) ? spaceInfo.spaceCode : getSpaceCode()) + ", costs: " + (SystemClock.uptimeMillis() - requestStartTime) + "ms");
            O2OLog.getInstance().verbose(TAG, "    spaceInfo: " + (spaceInfo == null ? "null" : JSON.toJSONString(spaceInfo)));
            if (mCallback != null) {
                List configs = parseConfigs(spaceInfo);
                if (configs != null && !configs.isEmpty()) {
                    configs = onFilterConfigs(configs);
                }

                // A list that the filter emptied becomes null, so callers see null for failure,
                // for no entries and for no match. For example, getConfigById with an unknown id
                // delivers null.
                mCallback.onGetConfig(configs == null || !configs.isEmpty() ? configs : null);
            }
        }
    }

    /**
     * Fans one service result out to every queued callback in the order they were added.
     */
    protected class CdpCallbacks implements AdvertisementService.IAdGetSingleSpaceInfoCallBack {
        private List callbacks;

        protected CdpCallbacks() {
        }

        void add(AdvertisementService.IAdGetSingleSpaceInfoCallBack callback) {
            if (callback != null) {
                if (callbacks == null) {
                    callbacks = new ArrayList();
                }

                callbacks.add(callback);
            }
        }

        @Override
        public void onFail() {
            if (callbacks != null) {
                for (Object o : callbacks) {
                    ((AdvertisementService.IAdGetSingleSpaceInfoCallBack) o).onFail();
                }
            }
        }

        @Override
        public void onSuccess(SpaceInfo spaceInfo) {
            if (callbacks != null) {
                for (Object o : callbacks) {
                    ((AdvertisementService.IAdGetSingleSpaceInfoCallBack) o).onSuccess(spaceInfo);
                }
            }
        }

        /**
         * Removes the first equal entry; does nothing if the callback was never added.
         */
        void remove(AdvertisementService.IAdGetSingleSpaceInfoCallBack callback) {
            if (callback != null && callbacks != null) {
                callbacks.remove(callback);
            }
        }
    }
}
