package com.lorrezo.android.mist.provider;

import com.lorrezo.android.mist.api.Config$ResProvider$Callback;
import com.lorrezo.android.mist.api.Config$ResProvider$ResParam;

/**
 * Loads one resource type. The provider passes its type, param, callback and onUIThread arguments
 * through unchanged.
 */
public interface AlipayResProvider$Performer {
    void performLocal(String type, Config$ResProvider$ResParam resParam, Config$ResProvider$Callback callback, boolean onUIThread);
    void performRemote(String type, Config$ResProvider$ResParam resParam, Config$ResProvider$Callback callback, boolean onUIThread);
}
