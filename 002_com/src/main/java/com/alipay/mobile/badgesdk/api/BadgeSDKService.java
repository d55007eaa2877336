/*
 * Abstract badge service built on the framework's ExternalService. Callers register listeners per
 * space code, ask for badge data, set local badge requests, build or refresh badge views and
 * report actions such as a click.
 */
package com.alipay.mobile.badgesdk.api;

import android.content.Context;

import com.alipay.mobile.badgesdk.api.callback.IBadgeSpaceInfoCallback;
import com.alipay.mobile.badgesdk.api.model.BadgeInfo;
import com.alipay.mobile.badgesdk.api.model.BadgeRequest;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

import java.util.Map;

public abstract class BadgeSDKService extends ExternalService {
    public abstract boolean addDataListener(IBadgeSpaceInfoCallback callback);

    public abstract BadgeView createView(Context context, BadgeInfo badgeInfo);

    public abstract void queryBadgeInfo(IBadgeSpaceInfoCallback callback);

    public abstract boolean removeDataListener(IBadgeSpaceInfoCallback callback);

    /**
     * The returned param map may tell the caller to dismiss the badge at once; the two-argument
     * overload gives nothing back.
     */
    public abstract BadgeSDKService$ActionResult reportAction(BadgeSDKService$ACTION badgeAction, BadgeInfo badgeInfo, Map map);

    public abstract void reportAction(BadgeSDKService$ACTION badgeAction, BadgeInfo badgeInfo);

    public abstract void setBadgeRequest(BadgeRequest badgeRequest, boolean notifyListeners);

    public abstract boolean updateView(BadgeView badgeView, BadgeInfo badgeInfo);
}
