package com.alipay.mobile.common.transportext.amnet;

/**
 * An error of the explorer link: the link is given up and the taster told it failed.
 */
class AmnetExplorer$ErrEvent extends AmnetExplorer$NoticeEvent {

    public AmnetExplorer$ErrEvent(AmnetExplorer$Link link, long identification) {
        super(link, identification);
    }

    @Override
    protected void exe() {
        whose().treatError();
    }
}
