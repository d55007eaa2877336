package com.alipay.android.phone.scancode.sdk;

import com.alipay.mobilecodec.service.pai.res.RouteRes;

public class ScanSdkExportService$RouteResPair {
    public long postcode;
    public RouteRes routeRes;
}
