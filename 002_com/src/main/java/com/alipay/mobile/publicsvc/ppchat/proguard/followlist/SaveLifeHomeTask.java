/*
 * Background job queued by LifeHomeManager.saveLifeHome that turns a LifeHomeResult into a
 * LifeHome row and writes it through the manager's homeDao.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.life.model.bean.LifeHome;
import com.alipay.mobile.life.model.dao.IHomeDao;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.publiccore.client.pb.LifeHomeResult;

final class SaveLifeHomeTask implements Runnable {
    final LifeHomeResult result;
    final LifeHomeManager manager;

    SaveLifeHomeTask(LifeHomeManager lifeHomeManager, LifeHomeResult lifeHomeResult) {
        this.manager = lifeHomeManager;
        this.result = lifeHomeResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        IHomeDao homeDao = this.manager.homeDao;
        LifeHomeResult lifeHomeResult = this.result;
        LifeHome lifeHome;
        // A null result still reaches createOrUpdate, as a null row; nothing here checks for it.
        if (lifeHomeResult == null) {
            lifeHome = null;
        } else {
            lifeHome = new LifeHome();
            // The whole result is kept as JSON text, with publicId and the current user id copied
            // out as separate fields of the row.
            lifeHome.publicData = JSON.toJSONString(lifeHomeResult);
            lifeHome.publicId = lifeHomeResult.publicId;
            lifeHome.userId = PpChatUtils.getCurrentUserId();
        }
        homeDao.createOrUpdate(lifeHome);
    }
}
