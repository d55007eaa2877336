/*
 * Saves private-message tips, keeping only tips newer than what is stored, and collects the
 * recipients whose tip was written. Each tip is looked up by generalUserIdBizType(). It is written
 * when no row exists or its modifyTime is strictly greater, and its toUid is then added once to
 * the caller's toUids list.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.PrivateTipsObj;

import java.util.List;
import java.util.concurrent.Callable;

final class PrivateTipsSaveTask implements Callable<Object> {

    final List<PrivateTipsObj> tips;

    final PrivateTipsObjDaoOp dao;

    final List<String> toUids;

    /**
     * Constructor
     *
     * @param dao
     * @param tips
     * @param toUids
     */
    PrivateTipsSaveTask(PrivateTipsObjDaoOp dao, List<PrivateTipsObj> tips, List<String> toUids) {
        this.dao = dao;
        this.tips = tips;
        this.toUids = toUids;
    }

    @Override
    public Object call() throws Exception {
        PrivateTipsObj tempTips;
        int createCount = 0;
        for (PrivateTipsObj tip : tips) {
            tempTips = (PrivateTipsObj) dao.dao.queryForId(tip.generalUserIdBizType());
            // Equal times are skipped: with stored 5, an incoming 5 leaves the row alone, while an
            // incoming 6 overwrites it.
            if (tempTips == null || tip.modifyTime > tempTips.modifyTime) {
                dao.dao.createOrUpdate(tip);

                if(!toUids.contains(tip.toUid)){
                    toUids.add(tip.toUid);
                }

                createCount++;
            }
        }

        SocialLogger.info("cm", "批量新建或更新查询私信引导条信息：" + createCount);
        return null;
    }
}
