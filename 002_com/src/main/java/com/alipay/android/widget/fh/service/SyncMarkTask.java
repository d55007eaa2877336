/*
 * Runs on the processor's executor to store synced asset marks. Each non-null mark is stamped with
 * the sync timestamp and offered to AssetMarkTagCacheHelper along with the current server time.
 * Every mark that the cache reports as stored is logged remotely. If any mark was stored, the
 * processor's listener is told once through onSyncMarkUpdate.
 */
package com.alipay.android.widget.fh.service;

import com.alipay.android.render.engine.helper.AssetMarkTagCacheHelper;
import com.alipay.android.render.engine.model.BaseMarkModel;
import com.alipay.android.widget.fh.utils.FortuneLogRemote;

import java.util.List;

class SyncMarkTask implements Runnable {
    final List markList;
    final long syncTimestamp;
    final FortuneDataProcessor processor;

    SyncMarkTask(FortuneDataProcessor processor, List markList, long syncTimestamp) {
        this.processor = processor;
        this.markList = markList;
        this.syncTimestamp = syncTimestamp;
    }

    public void run() {

        boolean changed = false;
        // Read once, so every mark in the batch is checked against the same server time.
        long currentTimestamp = AssetMarkTagCacheHelper.getCurrentServerTime();
        for (Object object : markList) {
            BaseMarkModel mark = (BaseMarkModel) object;
            if (mark != null) {
                // The batch's sync timestamp replaces whatever timestamp the parsed mark carried.
                mark.timestamp = syncTimestamp;
                if (AssetMarkTagCacheHelper.getInstance().cacheSyncMark(mark, currentTimestamp)) {
                    changed = true;
                    FortuneLogRemote.logAssetMark(mark.assetType, mark.markType);
                }
            }
        }

        // A single notice per batch, sent only when at least one mark changed the cache.
        if (changed && processor.listener != null) {
            // 通知更新
            processor.listener.onSyncMarkUpdate();
        }

    }
}
