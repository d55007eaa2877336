/*
 * Abstract framework external service matching IWifiSniffer, except that the board it takes is an
 * IActiveTopBaordContainer instead of an IActiveTopBaordView. Subclasses supply the long link
 * registration and the board wiring.
 */
package com.alipay.mobile.nfd.nfdbiz.service;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.nfd.nfdbiz.IActiveTopBaordContainer;
import com.alipay.mobile.nfd.nfdbiz.ITopBoardStateCallBack;

public abstract class WifiSnifferService extends ExternalService {


    /**
     * 注册长连服务
     */
    public abstract void regestLongLinkReserv();

    public abstract void setActiveTopBaordView(IActiveTopBaordContainer activeTopBaordView);

    public abstract void setTopBoardStateCallBack(ITopBoardStateCallBack callBack);


}
