/*
 * Mist binding interface adding a template-JSON key constant and a map-based onBind callback.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti;

import com.lorrezo.android.mist.api.IMistBind;

import java.util.Map;

public interface IPutiBind extends IMistBind
{
    String KEY_TPL_JSON = "_template_json";

    void onBind(Map<String, Object> paramMap);
}
