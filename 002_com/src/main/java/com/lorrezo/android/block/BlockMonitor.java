/*
 * Reports exposure and view-tag events built from a template's spm string through the monitor in
 * MistCore's config. An spm string holds an id before the first ";" and optional comma-separated
 * key=value pairs after it. Dot-separated id parts and pair values that start with "$" are
 * evaluated against the bound data with Expression. The check methods read the raw spm strings
 * from the template config for callers to pass in.
 */
package com.lorrezo.android.block;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.TemplateModelImpl;
import com.lorrezo.android.mist.core.internal.Expression;

import java.util.HashMap;
import java.util.Map;

public class BlockMonitor {

    public static final String SPM_KEY = "spm";

    public static final String REAL_SPM_KEY = "realSpm";

    public static final String NATIVE_SPM_KEY = "nativeSpm";

    public static final String P1_KEY = "p1";

    public static final String P2_KEY = "p2";

    public static final String P3_KEY = "p3";

    public static final String MONITOR_SPLIT = ";";

    public static final String MONITOR_VARIABLE_Prefix = "$";

    public static final String MONITOR_POSITION_KEY = "_index";

    public static String checkSpm(TemplateModel model) {
        String spm = "";
        // Empty only when there is no template config; a config without the key yields whatever
        // getString returns for a missing key.
        if (model.getTemplateConfig() != null) {
            spm = model.getTemplateConfig().getString(SPM_KEY);
        }
        return spm;
    }

    public static String checkRealSpm(TemplateModel model) {
        String spm = "";
        if (model.getTemplateConfig() != null) {
            spm = model.getTemplateConfig().getString(REAL_SPM_KEY);
        }
        return spm;
    }

    public static String checkNativeSpm(TemplateModel model) {
        String spm = "";
        if (model.getTemplateConfig() != null) {
            spm = model.getTemplateConfig().getString(NATIVE_SPM_KEY);
        }
        return spm;
    }

    public static String resolveValue(String value, Object targetData) {
        String result = value;
        // Only values starting with "$" are evaluated; a null result becomes "" and any other text
        // is returned unchanged.
        if (!TextUtils.isEmpty(value) && value.startsWith(MONITOR_VARIABLE_Prefix)) {
            Object resultObj = Expression.getValue(targetData, value);
            if (resultObj != null) {
                result = resultObj.toString();
            } else {
                result = "";
            }
        }
        return result;
    }

    public static void spmOpenPage(Context context, String spm, Object targetData,
                                   TemplateModel model) {
        spmOpenPage(context, spm, targetData, model, null);
    }

    public static void spmOpenPage(Context context, String spm, Object targetData,
                                   TemplateModel model, View targetView) {
        if (!TextUtils.isEmpty(spm)) {
            // Example: "a.$x.c;p1=$y,p2=z" with data where $x gives 5 and $y gives null reports
            // "a.5.c" with p1 set to "" and p2 set to "z". Text after a second ";" is ignored.
            String[] spmSplits = spm.split(MONITOR_SPLIT);
            String outSpm;
            // Without data the id is used as written, including any "$" parts.
            if (targetData == null) {
                outSpm = spmSplits[0];
            } else {
                outSpm = spmSplits[0];
                if (outSpm.contains(".")) {//Expression
                    StringBuilder builder = new StringBuilder();
                    String[] itemSplits = outSpm.split("\\.");
                    for (String itemSplit : itemSplits) {
                        if (builder.length() > 0) {
                            builder.append(".");
                        }
                        builder.append(resolveValue(itemSplit, targetData));
                    }
                    outSpm = builder.toString();
                }
            }

            Map<String, String> params = new HashMap<String, String>();
            // Template monitor params go in first, so pairs from the spm string overwrite equal
            // keys.
            if (model.getImplement() != null && ((TemplateModelImpl) model.getImplement()).obtainMonitorParams() != null) {
                params.putAll(((TemplateModelImpl) model.getImplement()).obtainMonitorParams());
            }

            if (spmSplits.length > 1) {
                //data Params
                String[] dataSplits = spmSplits[1].split(",");
                for (String dataSplit : dataSplits) {
                    String[] dataItemSplits = dataSplit.split("=");
                    // Pairs without "=" are skipped; for "k=a=b" only "a" becomes the value.
                    if (dataItemSplits.length > 1) {
                        String key = dataItemSplits[0];
                        String value;
                        if (targetData == null) {
                            value = dataItemSplits[1];
                        } else {
                            value = resolveValue(dataItemSplits[1], targetData);
                        }

                        params.put(key, value);
                    }
                }
            }

            // The tag event is sent only when a view is given, and always before exposure.
            if (targetView != null) {
                MistCore.getInstance().getConfig().getMonitor().monitor("tag", outSpm, targetView, null);
            }
            MistCore.getInstance().getConfig().getMonitor().monitor("exposure", outSpm, context, params);
        }
    }

}
