/*
 * Runs MultimediaImageAssist.registerCommonMemBusiness with MultiCleanTag.ID_ICON, reading the
 * field when run rather than when constructed.
 */
package com.alipay.mobile.personalbase.util;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageAssist;

final class IconCacheRegistrar implements Runnable {
    @Override
    public void run() {
        MultimediaImageAssist.registerCommonMemBusiness(MultiCleanTag.ID_ICON);
    }
}
