/*
 * Keeps rendered templates and template lists in two layers: in-memory ArrayMaps, backed by a
 * private SharedPreferences file that stores each model as a JSON string. Config info registered
 * per id decides whether that id is user sensitive; if so, tryUserKey compounds the id with the
 * user id, so memory and disk keys become per user. Reads check memory first, then disk, and
 * getCurrentTemplate falls back to defaults from setDefaultTemplate, which are keyed by the raw
 * id. Config info for an id has to be added before caching or reading, or the unkeyed entry is
 * used.
 */
package com.belrovia.wealth.transformer.core.TransformerTemplateManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.belrovia.wealth.transformer.config.TransformerConfigInfo;
import com.belrovia.wealth.transformer.log.TFLogger;
import com.belrovia.wealth.transformer.model.TransformerTemplateListToRenderModel;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;
import com.belrovia.wealth.transformer.util.CacheUtils;

/**
 * 缓存Template信息
 */
public enum TransformerTemplateStorage {

    /**
     * The single shared instance is built when the enum class is first initialised, and it reaches
     * the application context at that point.
     */
    INSTANCE;

    TransformerTemplateStorage() {
        mCachedTemplateList = new ArrayMap<>();
        mCachedTemplateListList = new ArrayMap<>();
        mConfigInfoList = new ArrayMap<>();
        // SHARE_PREFERENCE_NAME is declared below but is a compile-time constant, which is why an
        // enum constructor may read it; a non-constant static would not compile here.
        mSharedPreference = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext()
                .getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);    //新建SP来持久化存储
    }

    private static final String TAG = "TransformerTemplateStorage";
    private static final String SHARE_PREFERENCE_NAME = "TransformerTemplateStorage";


    /**
     * Default templates are keyed by the raw id, never by the user-compounded key, and they live
     * only in memory.
     */
    private ArrayMap<String, TransformerTemplateToRenderModel> mDefaultTemplateList = new ArrayMap<>();
    private ArrayMap<String, TransformerTemplateToRenderModel> mCachedTemplateList;
    private ArrayMap<String, TransformerTemplateListToRenderModel> mCachedTemplateListList;
    /**
     * Keyed by raw template id; an entry here is what makes tryUserKey switch an id to its
     * per-user key.
     */
    private ArrayMap<String, TransformerConfigInfo> mConfigInfoList;    //the nav item is user sensitive or not ?
    private SharedPreferences mSharedPreference;

    public final void addTransformerConfigInfo(String key, TransformerConfigInfo info) {
        mConfigInfoList.put(key, info);
    }

    public final void removeTransformerConfigInfo(String id) {
        if (mConfigInfoList != null && mConfigInfoList.containsKey(id)) {
            mConfigInfoList.remove(id);
        }
    }

    public final void setDefaultTemplate(String id, TransformerTemplateToRenderModel templateToRenderModel) {
        mDefaultTemplateList.put(id, templateToRenderModel);
    }

    private TransformerTemplateToRenderModel getDefaultTemplate(String key) {
        return mDefaultTemplateList.get(key);
    }

    /**
     * Writes memory first, then disk, under the same possibly user-compounded key, so later reads
     * from either layer agree.
     */
    public final void cacheTemplate(String tag, TransformerTemplateToRenderModel Template) {
        tag = tryUserKey(tag);
        mCachedTemplateList.put(tag, Template);
        putModelToDiskCache(tag, Template);
    }

    public final void cacheListTemplate(String tag, TransformerTemplateListToRenderModel Template) {
        tag = tryUserKey(tag);
        mCachedTemplateListList.put(tag, Template);
        putModelToDiskCache(tag, Template);
    }

    /**
     * get cached template.
     *
     * @param id template id.
     * @return cache template.
     */
    public final TransformerTemplateToRenderModel getCachedTemplate(String id) {
        // On a memory miss the disk result is stored even when it is null, so a missing template
        // is looked up on disk again on every call.
        id = tryUserKey(id);
        TransformerTemplateToRenderModel template = mCachedTemplateList.get(id);
        if (template != null) {
            TFLogger.info(TAG, id + ", return model from cache list");
        } else {
            template = (TransformerTemplateToRenderModel) getModelFromDiskCache(id, TransformerTemplateToRenderModel.class);
            mCachedTemplateList.put(id, template);
        }
        return template;
    }

    /**
     * get cached template list.
     *
     * @param id template id.
     * @return cache template list.
     */
    public final TransformerTemplateListToRenderModel getCachedListTemplate(String id) {
        id = tryUserKey(id);
        TransformerTemplateListToRenderModel Template = mCachedTemplateListList.get(id);
        if (Template != null) {
            TFLogger.info(TAG, id + ", return model from cache list");
        } else {
            Template = (TransformerTemplateListToRenderModel) getModelFromDiskCache(id, TransformerTemplateListToRenderModel.class);
            mCachedTemplateListList.put(id, Template);
        }
        return Template;
    }

    /**
     * get template use first cache then default template.
     *
     * @param id template id.
     * @return cache template.
     */
    public final TransformerTemplateToRenderModel getCurrentTemplate(String id) {
        //get cache template.
        TransformerTemplateToRenderModel template = getCachedTemplate(id);

        //get default template.
        if (template == null) {
            // Defaults are looked up with the raw id, because getDefaultTemplate bypasses
            // tryUserKey.
            template = getDefaultTemplate(id);
            if (template != null) {
                TFLogger.info(TAG, id + ", cache template is null, uses initial template, lastModified is : " + template.lastModified);
            } else {
                TFLogger.info(TAG, id + ", cache template is null, initial template is null too");
            }
        }
        return template;
    }

    /**
     * Only the SharedPreferences entry is removed; the in-memory maps keep any entry under the
     * same key.
     */
    public final void clearTemplateFromDiskCache(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        id = tryUserKey(id);
        if (mSharedPreference != null) {
            if (mSharedPreference.contains(id)) {
                Editor editor = mSharedPreference.edit();
                editor.remove(id);
                // commit writes synchronously, so the removal is on disk when this returns, unlike
                // the apply used by putModelToDiskCache.
                editor.commit();
                TFLogger.debug(TAG, "clear template disk cache success");
            } else {
                TFLogger.debug(TAG, "no " + id + " to clear");
            }
        } else {
            TFLogger.debug(TAG, "clear template, but sp is null");
        }
    }

    /**
     * An id with no registered config info counts as not user sensitive.
     */
    private boolean isUserSensitive(String id) {
        return mConfigInfoList.get(id) != null ? mConfigInfoList.get(id).isTemplateUserSensitive() : false;
    }

    private String tryUserKey(String id) {
        if (isUserSensitive(id)) {
            // For example, an id with a user-sensitive config becomes compoundUserKey(id, userId),
            // while an id without config is returned unchanged. getUserInfo() is dereferenced
            // directly, so a user-sensitive config needs its user info set.
            String sensitiveUserKey = CacheUtils.compoundUserKey(id, mConfigInfoList.get(id).getUserInfo().getUserId());
            id = sensitiveUserKey;
            TFLogger.debug(TAG, "user sensitive: " + id);
        }
        return id;
    }

    private void putModelToDiskCache(String id, Object model) {
        String str = JSON.toJSONString(model);
        if (mSharedPreference != null) {
            SharedPreferences.Editor editor = mSharedPreference.edit();
            editor.putString(id, str);
            // apply queues the disk write and returns without waiting for it.
            editor.apply();
            TFLogger.info(TAG, id + ", put model to disk sp : " + str);
        } else {
            TFLogger.info(TAG, id + ", put : shared preference is null");
        }
    }

    private Object getModelFromDiskCache(String id, Class T) {
        if (mSharedPreference != null) {
            // A missing key yields the empty default, which TextUtils.isEmpty treats as no stored
            // model.
            String str = mSharedPreference.getString(id, "");
            if (!TextUtils.isEmpty(str)) {
                TFLogger.info(TAG, id + ", get model from disk sp : " + str);
                try {
                    return JSON.parseObject(str, T);
                } catch (Exception e) {
                    // A string that fails to parse is overwritten with the serialised null model,
                    // and control then falls through to the final null return.
                    putModelToDiskCache(id, null);
                    TFLogger.info(TAG, id + ", json parse exception: " + e.toString());
                }
            } else {
                TFLogger.info(TAG, id + ", get model, but json str is null");
                return null;
            }
        }
        TFLogger.info(TAG, id + "get : shared preference is null");
        return null;
    }
}
