package com.alipay.mobile.common.transportext.amnet;

/**
 * The explorer link got the answer to its probe.
 */
class AmnetExplorer$NoticeRttEvent extends AmnetExplorer$NoticeEvent {

    public AmnetExplorer$NoticeRttEvent(AmnetExplorer$Link link, long identification) {
        super(link, identification);
    }

    @Override
    protected void exe() {
        whose().treatRtt();
    }
}
