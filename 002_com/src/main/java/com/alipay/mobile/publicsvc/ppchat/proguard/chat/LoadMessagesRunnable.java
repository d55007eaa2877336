/*
 * Loads one page of older messages through the adapter and prepends it to the list. It then posts
 * an UpdateListRunnable to the UI thread, carrying whether more history remains and the row to
 * restore. Empty or null results, or a detached fragment, end with checkActivityState and no list
 * update.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import java.util.List;

/**
 * 加载聊天消息
 *
 */
final class LoadMessagesRunnable implements Runnable {
    final PublicChatFragment fragment;
    final boolean scrollToEnd;
    final boolean forceScroll;

    LoadMessagesRunnable(PublicChatFragment publicChatFragment, boolean z, boolean z2) {
        this.fragment = publicChatFragment;
        this.scrollToEnd = z;
        this.forceScroll = z2;
    }

    @Override
    public final void run() {
        // 调用平台接口加载历史聊天记录
        List loadHistory = fragment.messageAdapter.loadHistory();
        if (fragment.getActivity() == null || loadHistory == null || loadHistory.isEmpty()) {
            fragment.checkActivityState();
            return;
        }
        // The query asks for 11 rows. If 11 come back, the 11th is dropped and hasMore is true; if
        // 7 come back, all 7 are kept and hasMore is false.
        boolean z = loadHistory.size() > 10;
        if (z) {
            loadHistory.remove(10);
        }
        // 过滤重复消息
        fragment.messageAdapter.removeDuplicates(loadHistory);
        // 将消息放在前面
        fragment.messageAdapter.prependMessages(loadHistory);

        int firstVisiblePosition = fragment.listView.getFirstVisiblePosition();
        // Without scrollToEnd, this count is the index the old first row moves to after
        // prepending.
        int size = loadHistory.size();
        if (scrollToEnd) {
            size = size + firstVisiblePosition + 1;
        }

        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new UpdateListRunnable(this, z, size));
        }
    }
}
