/*
 * Runnable that unpacks an already cached vocabulary zip, taking the path from the stored query
 * result, so checkVocBinFile can run the extraction on its own thread.
 */
package com.alipay.android.phone.slam;

import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileQueryResult;

final class VocUnzipTask implements Runnable {
    final ConfigManager manager;
    final String cloudId;
    final APFileQueryResult queryResult;

    VocUnzipTask(ConfigManager manager, String cloudId, APFileQueryResult queryResult)
    {
        this.manager = manager;
        this.cloudId = cloudId;
        this.queryResult = queryResult;
    }

    public final void run()
    {
        manager.unzipORBVocFile(cloudId, queryResult.path);
    }
}
