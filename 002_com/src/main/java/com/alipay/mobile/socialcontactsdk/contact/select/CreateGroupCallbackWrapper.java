/*
 * Turns a contact-picker result into a follow-up action, chosen by the request code and by the
 * "extra_handle_type" value in the extras bundle. Depending on that type, it starts the target app
 * with the chosen people, starts the selected-user app for a single pick, opens or prepends a
 * chosen group, or forwards the list to the wrapped NextOperationCallback. The shared extras
 * bundle gets scheme, selectPeople or groupId written into it before it is passed to startApp.
 */
package com.alipay.mobile.socialcontactsdk.contact.select;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;
import com.alipay.mobile.personalbase.select.SelectCallback;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcontactsdk.contact.select.page.BaseSelectActivity;
import com.alipay.mobile.socialcontactsdk.contact.select.session.SelectSession;
import com.alipay.mobile.socialcontactsdk.contact.select.util.BaseCreateGroupHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateGroupCallbackWrapper implements SelectCallback {
    private Bundle extras;
    private String targetAppId;
    /**
     * Set to null after request code 2, so that notice is delivered once and later calls forward
     * nothing.
     */
    private NextOperationCallback nextCallback;

    public CreateGroupCallbackWrapper(Bundle extras, NextOperationCallback callback) {
        this.extras = extras;
        this.nextCallback = callback;
        // Reads extras directly, so the bundle must be non-null here; when the key is absent, the
        // fixed default app id is used.
        targetAppId = extras.getString("target_app_id", "20000167");
    }


    @Override
    public boolean handleSelected(int requestCode, List contactAccounts, BaseFragmentActivity context, Map selectedResult) {
        boolean handle = false;
        if (requestCode == 2) {
            if (nextCallback != null) {
                // Passes no context or accounts, only operation code 2, and then returns false
                // without inspecting the selection.
                nextCallback.handleNextOperation(2, null, null, null);
                nextCallback = null;
            }
            return false;
        } else if (extras != null) {
            // The default of 2 matches none of the 0, 1 or 4 branches, so it only allows the
            // single-user launch and the final forward.
            int handleType = extras.getInt("extra_handle_type", 2);
            String userId = BaseHelperUtil.obtainUserId();

            // Ids already selected on the page come first and may include the current user; ids of
            // incoming accounts other than the user are then appended.
            List<String> selectedIds = new ArrayList<String>();
            if (context instanceof BaseSelectActivity) {
                selectedIds.addAll(((BaseSelectActivity) context).getSelectedItems().keySet());
            }
            ArrayList<ContactAccount> selectedPeople = new ArrayList<ContactAccount>();
            //选中和已选中列表中的会有已经包含自己的情况
            for (ContactAccount self : (List<ContactAccount>) contactAccounts) {
                if (!TextUtils.equals(userId, self.getUserId())) {
                    selectedIds.add(self.userId);
                    selectedPeople.add(self);
                }
            }

            // The launch is skipped only when the current user is the sole id: [me] goes to the
            // else branch, while [me, a] or [a] launch.
            if ((handleType == 1) &&
                    !(selectedIds.size() <= 1 && selectedIds.contains(userId))) {
                //选择人数大于1或者未包含自己时，带上选中的人启动目标应用
                String scheme = extras.getString("scheme");
                // The userIds query is appended only when a scheme exists and the incoming list is
                // non-empty; it lists every collected id joined by commas.
                if (!TextUtils.isEmpty(scheme) && !contactAccounts.isEmpty()) {
                    scheme = scheme + "?userIds=" + TextUtils.join(",", selectedIds);
                    extras.putString("scheme", scheme);
                }
                extras.putSerializable("selectPeople", selectedPeople);
                context.getActivityApplication().getMicroApplicationContext().startApp(context.getActivityApplication().getAppId(), targetAppId, extras);
                return true;
            } else {
                // For [a] or [me, a], the first incoming account that is not the current user is
                // picked; for [me] none is found, so nothing starts.
                if (selectedIds.size() == 1 || (selectedIds.size() == 2 && selectedIds.contains(userId))) {
                    //选择人数等于1或者等于2且包括了自己时，取第一个不是自己的人
                    ContactAccount account = null;
                    for (ContactAccount self : (List<ContactAccount>) contactAccounts) {
                        if (!TextUtils.equals(self.userId, userId)) {
                            account = self;
                            break;
                        }
                    }
                    if (account != null && handleType != 4 && context instanceof BaseSelectActivity) {
                        BaseCreateGroupHelper.startSelectedUserApp((BaseSelectActivity) context, account.userId, "1", null);
                    }
                }
            }
            if (selectedResult.containsKey("groupList")) {
                // The value must be a fastjson JSONArray or the cast throws; only its first entry
                // is used.
                JSONArray groupList = (JSONArray) selectedResult.get("groupList");
                if (groupList != null && !groupList.isEmpty()) {
                    JSONObject data = groupList.getJSONObject(0);
                    if (handleType == 4) {
                        ContactAccount contactAccount = new ContactAccount();
                        contactAccount.userId = data.getString("groupId");
                        contactAccount.name = data.getString("groupName");
                        contactAccount.headImageUrl = data.getString("iconUrl");
                        contactAccount.userType = "2";
                        contactAccount.groupMemberCount = data.getInteger("memberCount");
                        // Inserted at index 0 so the next callback receives the group first, which
                        // requires a mutable list.
                        contactAccounts.add(0, contactAccount);
                        //群组不跳转
                    } else if (handleType == 0) {
                        extras.putString("groupId", data.getString("groupId"));
                        // A null source app id is passed here, unlike the people branch; the
                        // session is marked completed before the page finishes.
                        context.getActivityApplication().getMicroApplicationContext().startApp(null, targetAppId, extras);
                        if (context instanceof BaseSelectActivity) {
                            SelectSession session = ((BaseSelectActivity) context).getSession();
                            if (session != null) {
                                session.completed = true;
                            }
                            context.finish();
                        }

                        // Returning here skips the next callback for handle type 0.
                        return false;
                    }
                }
            }
        }
        if (nextCallback != null) {
            //交给下一步的回调处理
            handle = nextCallback.handleNextOperation(1, context, null, contactAccounts);
        }
        return handle;
    }
}
