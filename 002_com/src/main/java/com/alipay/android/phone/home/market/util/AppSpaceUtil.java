/*
 * Returns the first object of a space unless it has no content and either no widget id or a widget
 * id already in the installed list; a null or empty space also gives null.
 */
package com.alipay.android.phone.home.market.util;

import android.text.TextUtils;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

import java.util.List;

public class AppSpaceUtil {
    public AppSpaceUtil() {
    }

    public static SpaceObjectInfo findValidSpaceObject(SpaceInfo spaceInfo, List<String> installed) {
        SpaceObjectInfo info = null;
        if (spaceInfo != null && spaceInfo.spaceObjectList != null && !spaceInfo.spaceObjectList.isEmpty()) {
            info = spaceInfo.spaceObjectList.get(0);
            if (TextUtils.isEmpty(info.content) && (TextUtils.isEmpty(info.widgetId) || installed.contains(info.widgetId))) {
                info = null;
            }
        }

        return info;
    }
}
