/*
 * Declares a two-string callback that returns nothing and a lookup that returns ChatMateInfo for a
 * user ID.
 */
package com.alipay.mobileprod.biz.chat.facade;

import com.alipay.mobileprod.biz.chat.model.ChatMateInfo;

public interface ChatMateInfoFacade {
    void bannerCallBack(String bannerId, String action);

    ChatMateInfo queryMateInfo(String userId);
}
