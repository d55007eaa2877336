/*
 * Background job queued by LifeHomeManager.clearLifeHome that deletes the stored broadcast
 * messages of one public id through the manager's msgDao.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

final class DeleteMsgTask implements Runnable {
    final String publicId;
    final LifeHomeManager manager;

    DeleteMsgTask(LifeHomeManager lifeHomeManager, String str) {
        this.manager = lifeHomeManager;
        this.publicId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.manager.msgDao.deleteMsgByPublicId(this.publicId);
    }
}
