/*
 * Maps a scene number to a refresh type: scene 2 gives "data", while scenes 1 and 3 to 6 give
 * "rule".
 */
package com.alipay.mobile.fortunealertsdk.dmanager.engine;

import android.text.TextUtils;
import android.util.SparseArray;

import com.alipay.mobile.fortunealertsdk.dmanager.bean.IRefreshConfig;

public final class SceneRefreshConfig implements IRefreshConfig {
    private static final SparseArray sceneRefreshTypes = new SparseArray(6);

    static {
        sceneRefreshTypes.append(1, "rule");
        sceneRefreshTypes.append(2, "data");
        sceneRefreshTypes.append(3, "rule");
        sceneRefreshTypes.append(4, "rule");
        sceneRefreshTypes.append(5, "rule");
        sceneRefreshTypes.append(6, "rule");
    }

    public final String getRefreshTypeByScene(int i) {
        String str = (String) sceneRefreshTypes.get(i);
        // SparseArray.get returns null for a missing key, so any other scene, such as 7, falls
        // back to "data".
        return TextUtils.isEmpty(str) ? "data" : str;
    }
}
