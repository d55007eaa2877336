/*
 * Declares one no-argument operation that returns an int.
 */
package com.alipay.mobileprod.biz.chat.facade;

public interface BizChatServiceFacade {
    int importMessage();
}
