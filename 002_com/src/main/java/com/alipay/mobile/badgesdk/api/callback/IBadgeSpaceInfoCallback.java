/*
 * Listener tied to one space code: it receives refreshed badge data and the request of a local
 * badge that a click dismissed.
 */
package com.alipay.mobile.badgesdk.api.callback;

import com.alipay.mobile.badgesdk.api.model.BadgeRequest;
import com.alipay.mobile.badgesdk.api.model.BadgeSpaceInfo;

import java.util.List;

public interface IBadgeSpaceInfoCallback {
    String getSpaceCode();

    List getValidWidgetIdList();

    void localBadgeClickedToDismiss(BadgeRequest badgeRequest);

    void onBadgeSpaceInfoUpdate(BadgeSpaceInfo badgeSpaceInfo);
}
