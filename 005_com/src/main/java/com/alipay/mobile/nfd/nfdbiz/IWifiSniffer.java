/*
 * Contract for registering the long link service and attaching a top board view and its state
 * callback.
 */
package com.alipay.mobile.nfd.nfdbiz;

public interface IWifiSniffer {

    void regestLongLinkReserv();

    void setActiveTopBaordView(IActiveTopBaordView activeTopBaordView);

    void setTopBoardStateCallBack(ITopBoardStateCallBack callBack);
}
