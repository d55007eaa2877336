/*
 * Runnable wrapper, so the icon cache registration can be handed to a thread or handler instead of
 * run inline.
 */
package com.alipay.mobile.personalbase.util;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageAssist;

/**
 * 将icon使用的内存缓存注册为统一管理的缓存
 *
 */
final class IconCacheRegistrar implements Runnable {
    @Override
    public final void run() {
        MultimediaImageAssist.registerCommonMemBusiness(MultiCleanTag.ID_ICON);
    }
}
