/*
 * Decides whether a seed must be fetched. With a tid, user info, a locally stored seed and an
 * index all present, it reports success without a request. A missing seed or index triggers
 * requestSeed. A missing tid or missing user info reports failure through
 * sendSeedInitMessage(false).
 */
package com.alipay.mobile.security.otp.service;

final class InitSeedTask implements Runnable {
    final OtpManagerImpl manager;

    InitSeedTask(OtpManagerImpl otpManagerImpl) {
        this.manager = otpManagerImpl;
    }

    public final void run() {
        String str;
        this.manager.logMessage("initSeed");
        String tid = this.manager.getTid();
        if (tid == null || tid.length() == 0) {
            this.manager.logMessage("tid is null");
            this.manager.sendSeedInitMessage(false);
            return;
        }
        if (this.manager.getUserInfo() == null) {
            this.manager.logMessage("\u83b7\u53d6seed\u672c\u5730 userId is  null ");
            this.manager.sendSeedInitMessage(false);
            return;
        }
        String index = this.manager.getIndex(this.manager.getUserId());
        // The seed is read from the newer store first; the older store is used only when the new
        // entry is null or empty.
        String string = OtpShareStore.getString(this.manager.mContext, tid, "newFacePayOtpSharedDataStore");
        if (string == null || "".equals(string)) {
            str = OtpShareStore.getString(this.manager.mContext, tid, "facePayOtpSharedDataStore");
        } else {
            str = string;
        }
        // A missing seed or a missing index both lead to requestSeed, and no init message is sent
        // from this task on that path.
        if (str == null || str.length() <= 0 || index == null || "".equals(index)) {
            this.manager.requestSeed(tid);
            return;
        }
        this.manager.logMessage("\u672c\u5730\u6709seed\u4e0d\u518d\u4ece\u670d\u52a1\u5668\u83b7\u53d6 \u672c\u5730\u4e5f\u6709index \uff1a" + index);
        this.manager.sendSeedInitMessage(true);
    }
}
