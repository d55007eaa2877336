package com.lorrezo.android.mist.api;

import java.util.Map;

/**
 * interface for data source object to bind template object
 *
 */
public interface IMistBind {
    String KEY_TPL_JSON = "_template_json";

    void onBind(Map<String, Object> extras);
}
