package com.alipay.mobile.common.transportext.amnet;

/**
 * The explorer link got through its proxy.
 */
class AmnetExplorer$NoticeProxyEvent extends AmnetExplorer$NoticeEvent {

    public AmnetExplorer$NoticeProxyEvent(AmnetExplorer$Link link, long identification) {
        super(link, identification);
    }

    @Override
    protected void exe() {
        whose().treatProxy();
    }
}
