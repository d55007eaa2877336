/*
 * Looks up a user's resident location for a business type through the ResidentService RPC and
 * reports the outcome as a behaviour log event. getResidentLocation returns null for a missing
 * param, empty ids, a failed call or a response without status. A response with a status gives a
 * ResidentResult whose coordinates and district are filled only for status 100. After the input
 * checks, the RPC's elapsed time and a success flag are passed through ResidentLogParam and
 * LocationLogHolder on every path.
 */
package com.alipay.mobilelbs.biz.core;

import android.text.TextUtils;

import com.alipay.mobile.common.lbs.resident.DistrictInfomation;
import com.alipay.mobile.common.lbs.resident.ResidentParam;
import com.alipay.mobile.common.lbs.resident.ResidentResult;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.monitor.util.MonitorUtils;
import com.alipay.mobilelbs.biz.core.log.LocationLogHolder;
import com.alipay.mobilelbs.rpc.resident.ResidentDistrictInfoPB;
import com.alipay.mobilelbs.rpc.resident.ResidentService;
import com.alipay.mobilelbs.rpc.resident.req.ResidentRequestPB;
import com.alipay.mobilelbs.rpc.resident.resp.ResidentResponsePB;

public final class ResidentLocator {
    public static ResidentResult getResidentLocation(ResidentParam param) {
        ResidentResult residentResult = null;

        if (null == param) {
            LoggerFactory.getTraceLogger().error("LBSResidentLocation",
                "getResidentLocation, param==null");
            return residentResult;
        }

        // An empty bizType or userId returns null without calling the RPC or logging an event.
        if (TextUtils.isEmpty(param.bizType) || TextUtils.isEmpty(param.userId)) {
            return residentResult;
        }

        LoggerFactory.getTraceLogger().info("LBSResidentLocation",
            "biztype=" + param.bizType + ",userid=" + param.userId);
        ResidentService mResidentService = ((RpcService) LauncherApplicationAgent
            .getInstance().getMicroApplicationContext()
            .findServiceByInterface(RpcService.class.getName()))
            .getRpcProxy(ResidentService.class);
        ResidentRequestPB request = new ResidentRequestPB();
        request.bizcode = param.bizType;
        request.userid = param.userId;
        // The residence level is always requested as 0.
        request.residentLevel = 0;

        long cost_time = 0L;
        long start_time = System.currentTimeMillis();
        ResidentResponsePB resoponse = null;
        // Any RPC failure is logged and swallowed; the response stays null, so the method logs a
        // failed event and returns null.
        try {
            resoponse = mResidentService.resident(request);
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("LBSResidentLocation",
                "getResidentLocation, th=" + th);
        }

        long end_time = System.currentTimeMillis();
        // Includes time spent on a failed call, e.g. a call that throws after 3000 ms is logged as
        // 3000.
        cost_time = end_time - start_time;

        if (resoponse != null && resoponse.status != null) {
            residentResult = new ResidentResult();

            // A null code becomes 0, which is not 100, so such a result carries only its status.
            residentResult.status = resoponse.status.code == null ? 0 : resoponse.status.code;
            // Only 100 counts as success; other codes leave the coordinate and district fields
            // unassigned.
            if (residentResult.status == 100) {
                residentResult.latitude = resoponse.latitude == null ? 0L : resoponse.latitude;
                residentResult.longitude = resoponse.longitude == null ? 0L : resoponse.longitude;
                residentResult.confidence = resoponse.confidence == null ? 0L
                    : resoponse.confidence;

                // District fields are copied one by one; a missing district leaves districtInfo
                // null while the coordinates stay filled.
                ResidentDistrictInfoPB x = resoponse.residentDistrictInfo;
                DistrictInfomation y = null;
                if (x == null) {
                    y = null;
                } else {
                    y = new DistrictInfomation();
                    y.country = x.country;
                    y.countryCode = x.countryCode;
                    y.province = x.province;
                    y.provinceCode = x.provinceCode;
                    y.city = x.city;
                    y.cityCode = x.cityCode;
                    y.district = x.district;
                    y.districtCode = x.districtCode;
                }
                residentResult.districtInfo = y;
            }
            LoggerFactory.getTraceLogger().info("LBSResidentLocation",
                "result_status=" + residentResult.status);
        }

        ResidentLogParam logParam = new ResidentLogParam();
        logParam.bizType = param.bizType;
        logParam.costTime = String.valueOf(cost_time);
        // Success needs status 100; adcodes are added only when district info came back, otherwise
        // the empty-string defaults remain.
        if (residentResult != null && residentResult.status == 100) {
            logParam.success = "T";
            if (residentResult.districtInfo != null) {
                logParam.cityAdcode = residentResult.districtInfo.cityCode;
                logParam.countryAdcode = residentResult.districtInfo.countryCode;
            }
        } else {
            logParam.success = "F";
        }
        LocationLogHolder logHolder = new LocationLogHolder(logParam);
        // The behaviour event and the trace line are emitted only when the holder exposes
        // locationInfo.
        if (null != logHolder.locationInfo) {
            logHolder.behavor.setBehaviourPro("LBS");
            logHolder.behavor.setSeedID("USER_RESIDENT_LOCATE");
            logHolder.behavor.setParam1(logHolder.locationInfo.bizType);
            logHolder.behavor.setParam2(logHolder.locationInfo.success);
            logHolder.behavor.setParam3(logHolder.locationInfo.costTime);
            logHolder.behavor.addExtParam("cityadcode", logHolder.locationInfo.cityAdcode);
            logHolder.behavor.addExtParam("countryadcode", logHolder.locationInfo.countryAdcode);

            LoggerFactory.getBehavorLogger().event(null, logHolder.behavor);

            StringBuilder buffer = new StringBuilder("LBSResidentLog");
            buffer.append(",seedID:USER_RESIDENT_LOCATE");

            // Appends the event's ext params, the two adcodes, to the trace line after the seed
            // ID.
            MonitorUtils.fillBufferWithParams(buffer, logHolder.behavor.getExtParams(), null);
            LoggerFactory.getTraceLogger().info("LBSResidentLog", buffer.toString());
        }

        return residentResult;
    }
}
