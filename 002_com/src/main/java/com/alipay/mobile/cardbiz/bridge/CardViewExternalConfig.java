/*
 * Parses a JSON array of template settings and registers each template with the shared
 * NativeTemplateManager singleton, keyed by its tid. Each template's meta list becomes
 * NativeTemplateMeta entries, each pairing a splitting type with a custom view type. An entry
 * whose "s" is not one of the six known names is dropped, and a template left with no entries is
 * not registered. If parsing fails, the error is logged and nothing is registered.
 */
package com.alipay.mobile.cardbiz.bridge;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.recyclabilitylist.helper.TypeHelper;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateEntity;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateMeta;
import com.alipay.mobile.socialcardwidget.businesscard.NativeTemplateManager;

/**
 * 外部设置card动态布局配置
 *
 */

public class CardViewExternalConfig {

    final static String emptyTag = null;

    /**
     * 解析模板配置并注册原生模板
     * @param templateSettings
     */
    static void registerTemplates(String templateSettings) {
        // This is null when the string cannot be parsed as a JSON array, and the whole call then
        // registers nothing.
        JSONArray templates = parseJsonArray(templateSettings);

        //遍历模板
        if (templates != null) {
            for (int i = 0; i < templates.size(); i++) {
                JSONObject oneTemplate = templates.getJSONObject(i);
                String tid = oneTemplate.getString("tid");

                JSONArray metas = oneTemplate.getJSONArray("meta");

                NativeTemplateEntity nativeTemplateEntity = new NativeTemplateEntity();
                nativeTemplateEntity.setTemplateId(tid);
                // Every entity built here is marked NATIVE, whatever the JSON contains.
                nativeTemplateEntity.setTemplateType(TypeHelper.TemplateType.NATIVE);

                for (int j = 0; j < metas.size(); j++) {
                    JSONObject meta = metas.getJSONObject(j);
                    String splittingTypeKey = meta.getString("s");
                    int customViewType = meta.getInteger("v");

                    // This stays null when "s" matches none of the names; matching is exact and
                    // case-sensitive, so "middle" is ignored.
                    TypeHelper.CardSplittingType splittingType = null;

                    // TextUtils.equals accepts a null key, so a meta with no "s" falls through
                    // every branch and is skipped.
                    if (TextUtils.equals(TypeHelper.CardSplittingType.DIVIDER.name(), splittingTypeKey)) {
                        splittingType = TypeHelper.CardSplittingType.DIVIDER;

                    } else if (TextUtils.equals(TypeHelper.CardSplittingType.TOP.name(), splittingTypeKey)) {
                        splittingType = TypeHelper.CardSplittingType.TOP;

                    } else if (TextUtils.equals(TypeHelper.CardSplittingType.MIDDLE.name(), splittingTypeKey)) {
                        splittingType = TypeHelper.CardSplittingType.MIDDLE;

                    } else if (TextUtils.equals(TypeHelper.CardSplittingType.BOTTOM.name(), splittingTypeKey)) {
                        splittingType = TypeHelper.CardSplittingType.BOTTOM;

                    } else if (TextUtils.equals(TypeHelper.CardSplittingType.TAILS.name(), splittingTypeKey)) {
                        splittingType = TypeHelper.CardSplittingType.TAILS;

                    } else if (TextUtils.equals(TypeHelper.CardSplittingType.COMMENTS.name(), splittingTypeKey)) {
                        splittingType = TypeHelper.CardSplittingType.COMMENTS;
                    }

                    // An unknown splitting type is skipped silently; the rest of the template's
                    // metas are still added.
                    if (splittingType != null) {
                        nativeTemplateEntity.addNativeTemplateMeta(new NativeTemplateMeta(splittingType, customViewType));
                    }
                }

                // Only a template with at least one recognised meta is stored; for example, a
                // template whose only meta is {"s":"OTHER"} is left out.
                if (!nativeTemplateEntity.getNativeTemplateMetas().isEmpty()) {
                    NativeTemplateManager.getInstance().putNativeTemplateEntity(tid, nativeTemplateEntity);
                }
            }
        }
    }

    private static JSONArray parseJsonArray(String json) {
        JSONArray jsonArray = null;
        try {
            // Any parse exception is logged under the "cardbiz" tag, and null is returned instead
            // of being thrown.
            jsonArray = JSON.parseArray(json);
        } catch (Exception e) {
            SocialLogger.error("cardbiz", e);
        }
        return jsonArray;
    }

}
