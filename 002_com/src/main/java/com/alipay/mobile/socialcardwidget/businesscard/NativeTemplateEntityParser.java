/*
 * Converts a JSON array of split-template metas into a NativeTemplateEntity, adding one
 * NativeTemplateMeta per usable entry. In each entry, "s" picks the splitting type, "mist" marks
 * it as a mist template and "v" gives its priority. A mist entry without "v" gets a priority key
 * tied to its TemplateModel, taken from a counter and a SparseArray that live as long as the
 * parser. An entry is kept only when its priority is non-negative and its "s" names a known type.
 */
package com.alipay.mobile.socialcardwidget.businesscard;

import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.recyclabilitylist.helper.TypeHelper.CardSplittingType;
import com.alipay.mobile.recyclabilitylist.helper.TypeHelper.TemplateType;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateEntity;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateMeta;
import com.lorrezo.android.mist.api.TemplateModel;

public final class NativeTemplateEntityParser {
    /**
     * Next key for a new model; it starts at 150 and grows by one per new model, and keys are
     * capped at 498.
     */
    private int nextModelKey = 150;
    /**
     * Maps key to TemplateModel and is guarded by its own monitor, so concurrent parses don't hand
     * out the same key twice.
     */
    private final SparseArray modelKeys = new SparseArray();

    public final NativeTemplateEntity parseEntity(JSONArray tplMetas, TemplateModel model) {
        CardSplittingType cardSplittingType;
        TemplateType templateType;
        NativeTemplateEntity nativeTemplateEntity = new NativeTemplateEntity();
        // Null input yields an empty entity, which MistTemplateManager then replaces with its
        // default entity on lookup.
        if (tplMetas != null) {
            for (int i = 0; i < tplMetas.size(); i++) {
                JSONObject templateMetaObj = tplMetas.getJSONObject(i);
                String splitTypeValue = templateMetaObj.getString("s");
                // An absent "mist" key means a native entry.
                boolean isMist = templateMetaObj.containsKey("mist") && templateMetaObj.getBoolean("mist");
                int templatePriority = -1;
                if (isMist && !templateMetaObj.containsKey("v")) {
                    // Reuse the key of an equal registered model, otherwise allocate the next one (capped at 498)
                    int modelKey = -1;
                    synchronized (this.modelKeys) {
                        int size = this.modelKeys.size();
                        int num = 0;
                        while (num < size) {
                            TemplateModel templateModel = (TemplateModel) this.modelKeys.valueAt(num);
                            // Models match by TemplateModel.equals; a null model never matches, so
                            // each parse with a null model takes a fresh key.
                            if (templateModel == null || model == null || !templateModel.equals(model)) {
                                num++;
                            } else {
                                modelKey = this.modelKeys.keyAt(num);
                                break;
                            }
                        }
                        if (modelKey == -1) {
                            // For example, with the counter at 150 the first new model gets 150
                            // and the counter becomes 151. Once the counter reaches 499, every new
                            // model gets 498, and put replaces whatever model was stored there.
                            modelKey = this.nextModelKey;
                            this.nextModelKey++;
                            if (modelKey >= 499) {
                                modelKey = 498;
                            }
                            this.modelKeys.put(modelKey, model);
                        }
                    }
                    templatePriority = modelKey;
                } else {
                    // fastjson's getIntValue yields 0 when "v" is absent, so a native entry
                    // without "v" gets priority 0 and is kept.
                    templatePriority = templateMetaObj.getIntValue("v");
                }
                // Matching is exact and case-sensitive; any other value, including a null "s",
                // becomes INVALID and the entry is dropped below.
                if (TextUtils.equals("TOP", splitTypeValue)) {
                    cardSplittingType = CardSplittingType.TOP;
                } else if (TextUtils.equals("MIDDLE", splitTypeValue)) {
                    cardSplittingType = CardSplittingType.MIDDLE;
                } else if (TextUtils.equals("BOTTOM", splitTypeValue)) {
                    cardSplittingType = CardSplittingType.BOTTOM;
                } else if (TextUtils.equals("DIVIDER", splitTypeValue)) {
                    cardSplittingType = CardSplittingType.DIVIDER;
                } else if (TextUtils.equals("TAILS", splitTypeValue)) {
                    cardSplittingType = CardSplittingType.TAILS;
                } else {
                    cardSplittingType = CardSplittingType.INVALID;
                }
                // A negative "v" drops the entry.
                if (templatePriority >= 0) {
                    if (cardSplittingType != CardSplittingType.INVALID) {
                        if (isMist) {
                            templateType = TemplateType.MIST;
                        } else {
                            templateType = TemplateType.NATIVE;
                        }
                        if (isMist) {
                            nativeTemplateEntity.addNativeTemplateMeta(new NativeTemplateMeta(templateType, cardSplittingType, templatePriority));
                        } else {
                            nativeTemplateEntity.addNativeTemplateMeta(new NativeTemplateMeta(templateType, cardSplittingType, templatePriority));
                        }
                    }
                }
            }
        }
        return nativeTemplateEntity;
    }
}
