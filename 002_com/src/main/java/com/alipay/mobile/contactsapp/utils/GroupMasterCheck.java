/*
 * Decides whether the logged-in user owns a given group by comparing the group's master user id
 * with the current user id. The result is stored as "master" or "normal" in the group-scoped
 * secure store and returned.
 */
package com.alipay.mobile.contactsapp.utils;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;

public class GroupMasterCheck {
    private GroupInfoDaoOp groupInfoDaoOp;
    private GroupInfo groupInfo;
    private String groupId;

    public GroupMasterCheck(String groupId) {
        this.groupId = groupId;
    }

    public final Boolean isGroupMaster() {
        String role = "normal";
        String masterRole = null;
        String obtainUserId = BaseHelperUtil.obtainUserId();
        if (this.groupInfoDaoOp == null) {
            // The DAO is fetched lazily once and reused on later calls.
            this.groupInfoDaoOp = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
        }
        if (!(obtainUserId == null || this.groupInfoDaoOp == null)) {
            // If there is no user id or no DAO, this lookup is skipped, and groupInfo keeps
            // whatever an earlier call on this instance loaded.
            this.groupInfo = this.groupInfoDaoOp.getGroupInfoWithAccount(obtainUserId, this.groupId);
        }
        if (this.groupInfo != null && StringUtils.equals(this.groupInfo.masterUserId, BaseHelperUtil.obtainUserId())) {
            masterRole = "master";
        }
        if (masterRole != null) {
            role = masterRole;
        }
        // DataCenterHelper keys this value by the current fund group id from the secure store, not
        // by the groupId passed to this class.
        new DataCenterHelper().saveGroupCacheString("cache_is_group_master", role);
        return Boolean.valueOf(StringUtils.equals("master", role));
    }
}
