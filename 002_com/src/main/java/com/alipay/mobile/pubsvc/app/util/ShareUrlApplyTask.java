/*
 * Runs on the main thread after ShareInfoQueryTask: it writes the queried short and long links
 * into the share info, then calls shareToApp with the query task's activity. Both URLs are
 * assigned even when null, which replaces the "" that shareOfficialMessage set for articleUrl.
 */
package com.alipay.mobile.pubsvc.app.util;

import com.alipay.mobile.pubsvc.db.data.PublicShareInfo;

   final class ShareUrlApplyTask implements Runnable {
       final ShareInfoQueryTask owner;
       final PublicShareInfo info;
       final String articleUrl;
        final String alipayUrl;

       ShareUrlApplyTask(ShareInfoQueryTask owner, PublicShareInfo info, String articleUrl, String alipayUrl) {
           this.owner = owner;
           this.info = info;
           this.articleUrl = articleUrl;
            this.alipayUrl = alipayUrl;
       }

       @Override
       public final void run() {
            if (null != this.info) {
                this.info.articleUrl = articleUrl;
                this.info.alipayUrl = alipayUrl;
            }
            OfficialAccountShare.shareToApp(owner.activity, this.info);
       }
   }
