/*
 * A Runnable that compares the given public ids with those already stored for the user. It
 * preloads layouts through PpchatPreloader only for the ids that are missing.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatdata;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PreloadTask implements Runnable {
    final String userId;
    final List publicIds;
    final PpchatPreloader preloader;

    public PreloadTask(PpchatPreloader ppchatPreloader, String userId, List publicIds) {
        this.preloader = ppchatPreloader;
        this.userId = userId;
        this.publicIds = publicIds;
    }

    public final void run() {
        LoggerFactory.getTraceLogger().debug("PPChatServiceImpl", "开启后台线程，执行ppchat预加载");
        List<String> existIds = DaoHelper.getPpchatDaoInstance().queryAllPublicIds(this.userId);
        // A set makes each membership check below a hash lookup rather than a scan of the stored
        // list.
        Set<String> existIdSet = new HashSet();
        for (String publicId : existIds) {
            existIdSet.add(publicId);
        }
        List notExistIds = new ArrayList();
        for (String publicId : (List<String>) this.publicIds) {
            if (!existIdSet.contains(publicId)) {
                notExistIds.add(publicId);
            }
        }
        // Skips the RPC work entirely when every id is already stored. Missing ids that appear
        // more than once in publicIds are passed on as they are.
        if (!notExistIds.isEmpty()) {
            PpchatPreloader.preloadLayouts(notExistIds, this.userId);
        }
    }
}
