/*
 * Turns a contact-selection result into a NextOpWithActionCallback call. handleSelected treats
 * type 2 as going back. It reports GO_BACK and then drops the callback, either inline or through
 * GoBackRunnable on the urgent executor when sendPending is set. Any other type builds a group
 * action from the first entry of the options' groupList, or a person action from the selected
 * list. It then copies the request-check and friend flags from options onto that action and
 * reports GO_NEXT_CLICK.
 */
package com.alipay.mobile.socialcontactsdk.contact.select;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback.SelectItemType;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback.SendNextAction;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback.UserOperation;
import com.alipay.mobile.personalbase.select.SelectCallback;
import com.alipay.mobile.personalbase.util.ThreadExecutorUtil;

import java.util.List;
import java.util.Map;

final class ContactSelectCallback implements SelectCallback, SelectConstants {
    NextOpWithActionCallback nextOpCallback;
    /**
     * When true, the go-back report is posted to the urgent executor through GoBackRunnable
     * instead of running on the calling thread.
     */
    boolean sendPending;

    ContactSelectCallback(NextOpWithActionCallback nextOpWithActionCallback) {
        this.nextOpCallback = nextOpWithActionCallback;
    }

    public final boolean handleSelected(int type, List selected, BaseFragmentActivity activity, Map options) {
        SendNextAction action = null;
        if (type == 2) {
            if (this.nextOpCallback != null) {
                if (this.sendPending) {
                    ThreadExecutorUtil.acquireUrgentExecutor().execute(new GoBackRunnable(this));
                } else {
                    this.nextOpCallback.handleNextOperation(UserOperation.GO_BACK, null, null);
                    // Clearing the callback makes later go-back calls skip it and later next calls
                    // return false.
                    this.nextOpCallback = null;
                }
            }
        } else {
            // The group path wins whenever the key exists, even if selected is non-empty. A null
            // or empty groupList leaves action null, so the method returns false without calling
            // the callback.
            if (options.containsKey("groupList")) {
                JSONArray groupInfos = (JSONArray) options.get("groupList");
                if (groupInfos != null && !groupInfos.isEmpty()) {
                    // Only the first group in the list is used.
                    JSONObject group = groupInfos.getJSONObject(0);
                    String groupId = group.getString("groupId");
                    String groupName = group.getString("groupName");
                    String iconUrl = group.getString("iconUrl");
                    // memberCount must be present, because a missing value makes getInteger return
                    // null and the unboxing throw.
                    int membCount = group.getInteger("memberCount").intValue();
                    SendNextAction groupAction = new GroupSendNextAction(this, groupId, groupName, iconUrl, membCount);
                    // GroupSendNextAction declares its own groupId, which hides the inherited one.
                    // Assigning through the SendNextAction-typed variable also fills the base
                    // field.
                    groupAction.groupId = groupId;
                    groupAction.selectItemType = SelectItemType.GROUP;
                    action = groupAction;
                }
            } else {
                SendNextAction personAction = new PersonSendNextAction(this, selected);
                personAction.accounts = selected;
                personAction.selectItemType = SelectItemType.PERSON;
                action = personAction;
            }
            if (action != null) {
                // Each flag falls back to false, and the check text to an empty string, when the
                // key is absent or holds another type. For example, the string "true" under
                // has_friend yields false.
                action.showRequestCheck = (Boolean) castOrDefault(options.get("show_request_check"), Boolean.class, Boolean.valueOf(false));
                action.isRequestChecked = (Boolean) castOrDefault(options.get("is_request_checked"), Boolean.class, Boolean.valueOf(false));
                action.hasFriend = (Boolean) castOrDefault(options.get("has_friend"), Boolean.class, Boolean.valueOf(false));
                action.hasStranger = (Boolean) castOrDefault(options.get("has_stranger"), Boolean.class, Boolean.valueOf(false));
                action.requestCheckText = (String) castOrDefault(options.get("request_check_text"), String.class, "");
                action.needSendFriendRequest = (Boolean) castOrDefault(options.get("need_send_friend_request"), Boolean.class, Boolean.valueOf(false));
                // Returns true only when a callback is still held and it reports the click as
                // handled.
                if (this.nextOpCallback != null && this.nextOpCallback.handleNextOperation(UserOperation.GO_NEXT_CLICK, activity, action)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    // Returns the value cast to clazz, or defaultVal when it is not an instance of clazz.
    private static Object castOrDefault(Object value, Class clazz, Object defaultVal) {
        // isInstance is false for null, so a missing key also yields defaultVal.
        return clazz.isInstance(value) ? clazz.cast(value) : defaultVal;
    }
}
