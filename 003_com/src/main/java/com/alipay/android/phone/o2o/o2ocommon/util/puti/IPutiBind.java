/*
 * Adds a map-based onBind callback to IMistBind, plus a map key for template JSON.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti;

import com.lorrezo.android.mist.api.IMistBind;

import java.util.Map;

/**
 * Interface for Puti Bind Action
 */
public interface IPutiBind extends IMistBind {
    public static final String KEY_TPL_JSON = "_template_json";

    void onBind(Map<String, Object> data);
}
