package com.alipay.mobile.common.transportext.amnet;

/**
 * The explorer link is connected.
 */
class AmnetExplorer$NoticeLinkedEvent extends AmnetExplorer$NoticeEvent {

    public AmnetExplorer$NoticeLinkedEvent(AmnetExplorer$Link link, long identification) {
        super(link, identification);
    }

    @Override
    protected void exe() {
        whose().treatLinked();
    }
}
