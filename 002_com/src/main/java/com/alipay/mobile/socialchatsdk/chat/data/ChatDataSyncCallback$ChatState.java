package com.alipay.mobile.socialchatsdk.chat.data;

/**
 * Chat connection state that ChatDataSyncCallback derives from the sync state. Its ordinal is what
 * subscribers of "chatsyncstate" and getCurrentChatState see: 0 means not available.
 */
public enum ChatDataSyncCallback$ChatState {
    NOT_AVAILABLE,
    CONNECTEDIDLE
}
