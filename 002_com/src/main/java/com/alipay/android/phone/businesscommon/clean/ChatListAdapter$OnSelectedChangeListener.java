package com.alipay.android.phone.businesscommon.clean;

import com.alipay.android.phone.businesscommon.clean.info.ChatInfo;

/**
 * ChatCheckChangeListener calls this before it updates chat.selected, so the old value is still
 * readable. That caller ignores the return value.
 */
public abstract interface ChatListAdapter$OnSelectedChangeListener {
	abstract public boolean onSelectedChanged(ChatInfo chat, boolean isChecked);
}
