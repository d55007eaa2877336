/*
 * Requests the fixed maya notice space and sends the current district code as adCode. It asks for
 * an immediate fetch only when the district has changed since the previous request.
 */
package com.alipay.android.phone.o2o.o2ocommon.ui;

import android.text.TextUtils;

import java.util.Map;

public class MayaConfigAdapter extends BaseCdpConfigAdapter {
    private String lastDistrictCode;

    @Override
    protected boolean fillRequestExtInfo(Map extInfo) {
        String districtCode = CityHelper.getHomeDistrictCode();
        boolean immediately = true;

        if (!TextUtils.isEmpty(districtCode)) {
            extInfo.put("adCode", districtCode);
            // For example, "A" after null gives true, and then "A" again gives false. An empty
            // code leaves true and is stored as the last code, so the next non-empty code counts
            // as a change.
            immediately = !districtCode.equals(lastDistrictCode);
        }
        lastDistrictCode = districtCode;
        return immediately;
    }

    @Override
    protected String getSpaceCode() {
        return "LORREZO_MAYA_NOTICE";
    }
}
