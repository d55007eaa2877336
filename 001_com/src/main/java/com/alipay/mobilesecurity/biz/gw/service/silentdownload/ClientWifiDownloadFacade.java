/*
 * Declares one remote call: the client sends a ClientWifiDownloadReq and gets back a
 * ClientWifiDownloadRes, and @OperationType on the method names the gateway operation it maps to.
 */
package com.alipay.mobilesecurity.biz.gw.service.silentdownload;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobilesecurity.core.model.silentdownload.ClientWifiDownloadReq;
import com.alipay.mobilesecurity.core.model.silentdownload.ClientWifiDownloadRes;

public interface ClientWifiDownloadFacade {
    /**
     * 手机支付宝客户端发送请求，获取wifi下载的信息
     */
    @OperationType("alipay.mobileappcommon.wifiDownload")
    ClientWifiDownloadRes getWifiDownloadInfo(ClientWifiDownloadReq req);
}
