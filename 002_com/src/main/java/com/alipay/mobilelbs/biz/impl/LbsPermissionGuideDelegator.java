/*
 * Lets the location module take part in the permission guide: it reports its name, the permission
 * types it cares about and whether location permission is held, and it can replace the permission
 * types of a guide request. The replacement depends on the GPS switch: the guide asks for LBS when
 * GPS is on and for LBSSERVICE otherwise.
 */
package com.alipay.mobilelbs.biz.impl;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideService;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionStatus;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;
import com.alipay.android.phone.mobilesdk.permission.sdk.IPermissionGuideDelegator;
import com.alipay.android.phone.mobilesdk.permission.sdk.PGDelegatorResult;
import com.alipay.mobile.common.lbs.LBSCommonUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.ArrayList;
import java.util.List;

final class LbsPermissionGuideDelegator implements
		IPermissionGuideDelegator {
    /**
     * Built once in the constructor with LBSSERVICE and LBS; getCarePermissionTypeList returns
     * this same list, not a copy.
     */
    private List carePermissionTypes;
    final LBSLocationManagerServiceImpl service;

    LbsPermissionGuideDelegator(LBSLocationManagerServiceImpl service) {
		super();
        this.service = service;
        carePermissionTypes = new ArrayList();
        carePermissionTypes.add(PermissionType.LBSSERVICE);
        carePermissionTypes.add(PermissionType.LBS);
	}

	public String getName()
    {
        return "mobile-lbs";
    }

    public List getCarePermissionTypeList()
    {
        return carePermissionTypes;
    }

    public PGDelegatorResult overridePermissionGuideBehavior(String configType, PermissionType[] permissionTypes, boolean showGuide)
    {
        PermissionGuideService permissionGuideService = (PermissionGuideService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(PermissionGuideService.class.getName());
        // Without the guide service it returns null instead of a result.
        if(permissionGuideService == null)
            return null;
        boolean isGpsOpen = LBSCommonUtil.isGpsSwitchOPen();
        LoggerFactory.getTraceLogger().info(LBSLocationManagerServiceImpl.logTag, (new StringBuilder("gpsSwitchOpen=")).append(isGpsOpen).toString());
        // configType and showGuide pass through, but the requested types are replaced by exactly
        // one, so the incoming permissionTypes array is ignored.
        return new PGDelegatorResult(configType, new PermissionType[] {
            isGpsOpen ? PermissionType.LBS : PermissionType.LBSSERVICE
        }, showGuide);
    }

    public PermissionStatus checkPermissionStatus(PermissionType permissionType)
    {
        return LBSCommonUtil.hasLocationPermission() ? PermissionStatus.GRANTED : PermissionStatus.DENIED;
    }
}
