package com.alipay.android.phone.publicplatform.common.api;

/**
 * 小红点事件收听器
 */
public interface RedPointEventListener {

    /**
	 * 小红点未读消息数量更新通知
     * @param userId 用户id
	 * @param publicId
	 * @param currentTime  当前更新未读数量对应消息最新时间
	 * @param unRead 当前未读消息数量
	 */
    void onUpdateUnread(final String userId, final String publicId, final String currentTime, final int unRead);
}
