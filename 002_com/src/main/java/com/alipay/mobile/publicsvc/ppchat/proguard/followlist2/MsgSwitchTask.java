/*
 * Stores a message switch value in the cached life home record for key, through the
 * LifeHomeManager singleton. Nothing is written when fetchLifeHome returns null, so the switch
 * value is persisted only once a home record exists for that key.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.mobile.publicsvc.ppchat.proguard.followlist.LifeHomeManager;
import com.alipay.publiccore.client.pb.LifeHomeResult;

public final class MsgSwitchTask implements Runnable {
    final String key;
    final boolean switchOn;
    final LifeAccountSetPresenter presenter;

    public MsgSwitchTask(LifeAccountSetPresenter lifeaccountsetpresenter, String s, boolean flag) {
        presenter = lifeaccountsetpresenter;
        key = s;
        switchOn = flag;
    }

    public final void run() {
        LifeHomeManager lifehomemanager = LifeHomeManager.getInstance();
        LifeHomeResult lifehomeresult = lifehomemanager.fetchLifeHome(key);
        if (lifehomeresult != null) {
            lifehomeresult.msgSwitchOn = switchOn;
            lifehomemanager.saveLifeHome(lifehomeresult);
        }
    }
}
