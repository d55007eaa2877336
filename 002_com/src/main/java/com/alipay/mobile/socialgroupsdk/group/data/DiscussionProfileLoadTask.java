/*
 * Runnable that loads profiles for a fixed list of discussion ids through the manager's discussion
 * processer, passing false so every id is requested from the server rather than first filtered
 * against disk.
 */
package com.alipay.mobile.socialgroupsdk.group.data;

import java.util.List;

final class DiscussionProfileLoadTask implements Runnable {
    final GroupDataManager manager;
    final List discussionIds;

    DiscussionProfileLoadTask(GroupDataManager manager, List ids) {
        this.manager = manager;
        discussionIds = ids;
    }

    @Override
    public final void run() {
        manager.discussionProcesser.queryAndLoadDiscussionProfile(discussionIds, false);
    }
}
