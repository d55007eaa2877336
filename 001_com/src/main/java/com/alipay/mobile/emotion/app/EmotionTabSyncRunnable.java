/*
 * Work that runs when the launcher switches to the tab with the fixed app id. It first starts a
 * custom-emotion sync, then may download one fixed built-in emotion package.
 */
package com.alipay.mobile.emotion.app;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.util.NetworkUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.emotion.manager.CustomEmotionDataManager;
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.util.EmotionPackageDownloadHelper;
import com.alipay.mobile.emotion.util.StorageHelper;

class EmotionTabSyncRunnable implements Runnable {
    final TabChangeListener listener;

    EmotionTabSyncRunnable(TabChangeListener listener) {
        this.listener = listener;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public void run() {
        CustomEmotionDataManager.runSyncTask(false);
        // The download runs only when all three hold: no built-in flag is stored, the package with
        // this id is not present, and the network string equals "wifi". Any other network skips it
        // until a later tab switch.
        if (StringUtils.isEmpty(StorageHelper.getString("KEY_BUILD_IN_FLAG")) && !EmotionDataManager.getInstence().hasEmotionPackage("1788303168490637619") && "wifi".equals(NetworkUtil.getInstance().getNetworkString())) {
            EmotionPackageDownloadHelper.runRpc("1788303168490637619");
        }
    }
}
