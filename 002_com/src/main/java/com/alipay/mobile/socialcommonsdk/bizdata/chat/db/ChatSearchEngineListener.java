/*
 * Reacts to the search engine's change callback by rebuilding every chat message index through
 * ChatMsgDbScanner.startScanMsgDbAsync. The helper passed to the constructor is kept in a final
 * field, and the callback does not read it.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.db;

import com.alipay.android.phone.mobilesearch.biz.ISearchEngineChangedListener;
import com.alipay.mobile.personalbase.log.SocialLogger;

 final class ChatSearchEngineListener implements ISearchEngineChangedListener {
    final ChatEncryptOrmliteHelper helper;
    ChatSearchEngineListener(ChatEncryptOrmliteHelper helper_) {
        this.helper=helper_;
    }
    @Override
    public void onEngineChanged() {
        SocialLogger.info("cm", "全局搜索扫表回调开始："+"startScanMsgDbAsync");
        ChatMsgDbScanner.startScanMsgDbAsync();
    }
}
