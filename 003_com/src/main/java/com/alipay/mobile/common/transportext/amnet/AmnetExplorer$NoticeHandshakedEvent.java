package com.alipay.mobile.common.transportext.amnet;

/**
 * The explorer link finished its SSL handshake.
 */
class AmnetExplorer$NoticeHandshakedEvent extends AmnetExplorer$NoticeEvent {

    public AmnetExplorer$NoticeHandshakedEvent(AmnetExplorer$Link link, long identification) {
        super(link, identification);
    }

    @Override
    protected void exe() {
        whose().treatHandshaked();
    }
}
