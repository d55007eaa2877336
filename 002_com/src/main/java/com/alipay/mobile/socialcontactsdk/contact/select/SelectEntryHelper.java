/*
 * Turns a caller's loosely keyed Bundle of selection options into a request Bundle for one of
 * several contact-selection templates, then launches it. Each public start method fills in
 * defaults, copies the caller's keys over to the template's keys, and picks a template_id and
 * template_type. It then hands the request and a wrapped callback to launchTemplate.
 * launchTemplate ties the request to a SelectSession keyed by the callback's hash code, so the
 * template and its result callback share that session. Selection caps come from the caller, from
 * the social_multimax config value, or from the SOCIAL_GROUP config through getMaxSelectionLimit.
 */
package com.alipay.mobile.socialcontactsdk.contact.select;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback;
import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.select.OriginSelectedItem;
import com.alipay.mobile.personalbase.select.SelectCallback;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.select.page.header.HeaderItem;
import com.alipay.mobile.socialcontactsdk.contact.select.session.SelectSession;
import com.alipay.mobile.socialcontactsdk.contact.select.template.BaseSelectTemplate;
import com.alipay.mobile.socialcontactsdk.contact.select.template.TemplateFactory;
import com.alipay.mobile.socialcontactsdk.contact.util.LogAgentUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 各种类型的选人统一入口
 *
 */

public final class SelectEntryHelper implements SelectConstants {

    /**
     * Reads create_limit from the SOCIAL_GROUP config object and returns it as the selection cap.
     * It returns 50 when the config is missing, cannot be parsed or gives a non-positive value,
     * and -1 when the given type appears in the skip_alert array. For example, create_limit 30
     * with skip_alert ["1"] gives 30 for type "0" and -1 for type "1".
     */
    private static int getMaxSelectionLimit(String type) {
        int maxSelectedLength = 50;
        boolean skipAlert = false;
        try {
            JSONObject socialGroup = SocialConfigManager.getInstance().getJSONObject("SOCIAL_GROUP");
            if (socialGroup != null) {
                SocialLogger.info("SocialSdk_Sdk_SCM", "SOCIAL_GROUP = " + socialGroup.toString());
                // optInt yields 0 when create_limit is absent, and the check below turns that back
                // into 50.
                maxSelectedLength = socialGroup.optInt("create_limit");
                // skip_alert is stored as a JSON string. If parsing throws, control jumps to the
                // catch before skipAlert can be set, so the default limit applies and -1 is never
                // returned.
                JSONArray skipAlertTypes = JSON.parseArray(socialGroup.optString("skip_alert"));
                if (skipAlertTypes != null && skipAlertTypes.contains(type)) {
                    skipAlert = true;
                }
            }
        } catch (Exception ex) {
            // fall back to the default limit
            maxSelectedLength = 50;
        }

        // Covers both the zero from a missing key and a negative configured value.
        if (maxSelectedLength <= 0) {
            maxSelectedLength = 50;
        }
        // Checked last so that it overrides any limit found above.
        if (skipAlert) {
            maxSelectedLength = -1;
        }
        return maxSelectedLength;
    }

    /**
     * Builds header entries from bit flags: 0x1 adds the text_select_chatroom entry, 0x10 the
     * face_to_face entry and 0x100 the send_qrcode_to_found_group entry, in that order. Callers
     * pass 273, which is 0x111 and adds all three, or 1, which adds only the first.
     */
    private static ArrayList buildHeaderItems(int bit) {
        ArrayList headerItems = new ArrayList(3);
        if ((bit & 0x1) > 0) {
            headerItems.add(new HeaderItem(R.string.text_select_chatroom, 0, 1));
        }
        if ((bit & 0x10) > 0) {
            headerItems.add(new HeaderItem(R.string.face_to_face, 0, 2));
        }
        if ((bit & 0x100) > 0) {
            headerItems.add(new HeaderItem(R.string.send_qrcode_to_found_group, 0, 4));
        }
        return headerItems;
    }

    /**
     * Template c with type 2. dataType maps onto c_data_source: onlyFriend gives 2,
     * withKnownMobile gives 1, and anything else, including a missing key, gives 0. caller_source
     * is passed to the log helper before anything else, even when the key is absent.
     */
    public static void startContactSelect(Bundle selectParam, NextOpWithActionCallback pendingCallback) {
        if (selectParam == null) {
            selectParam = new Bundle();
        }
        LogAgentUtil.UC_HB_2016_33(selectParam.getString("caller_source"));
        Bundle request = new Bundle();
        request.putString("template_id", "c");
        request.putInt("template_type", 2);
        String dataType = selectParam.getString("dataType");
        if (TextUtils.equals(dataType, "onlyFriend")) {
            request.putInt("c_data_source", 2);
        } else if (TextUtils.equals(dataType, "withKnownMobile")) {
            request.putInt("c_data_source", 1);
        } else {
            request.putInt("c_data_source", 0);
        }

        if (selectParam.containsKey("title")) {
            request.putString("c_title", selectParam.getString("title"));
        }

        if (selectParam.containsKey("caller_source")) {
            request.putString("caller_source", selectParam.getString("caller_source"));
        }

        // getBoolean defaults to false, so the user is left out unless the caller sets withMe.
        request.putBoolean("select_with_me", selectParam.getBoolean("withMe"));

        ContactSelectCallback selectCallback = new ContactSelectCallback(pendingCallback);
        // Only this entry sets sendPending. startGroupBatchSelect wraps the same callback type but
        // leaves the flag unset.
        selectCallback.sendPending = true;
        launchTemplate(request, selectCallback);
    }

    /**
     * Launches template cgm with the single text_select_chatroom header and header type 1. It
     * forwards the title, preselected users, over-limit tip settings and group member texts.
     */
    public static void startGroupChatSelect(Bundle selectParam, NextOperationCallback pendingCallback) {
        if (selectParam == null) {
            selectParam = new Bundle();
        }
        Bundle request = new Bundle();
        request.putString("template_id", "cgm");
        request.putInt("template_type", 1);
        ArrayList headerItems = new ArrayList(1);
        headerItems.add(new HeaderItem(R.string.text_select_chatroom, 0, 1));
        request.putSerializable("c_header", headerItems);
        if (selectParam.containsKey("title")) {
            request.putString("c_title", selectParam.getString("title"));
        }
        // Preselected users are converted to OriginSelectedItem entries together with
        // canCancelOriginal, which reads false when absent.
        Serializable originalUserList = selectParam.getSerializable("extra_origin_user");
        if (originalUserList != null) {
            boolean canCancelOriginal = selectParam.getBoolean("canCancelOriginal");
            request.putSerializable("origin_selected_ext", OriginSelectedItem.convertContactList((List) originalUserList, canCancelOriginal));
        }
        request.putInt("over_max_tip_type", selectParam.getInt("selectionOverMaxTipType", 0));
        if (selectParam.containsKey("multiMaxText")) {
            request.putString("over_max_tip_text", selectParam.getString("multiMaxText"));
        }
        request.putBoolean("c_select_none", selectParam.getBoolean("selectNone"));

        // -1 marks the cap as unset; any other caller value, including 0, is kept. Without a
        // caller value, social_multimax from config is used, defaulting to 50.
        int multiMax = selectParam.getInt("multiMax", -1);
        if (multiMax == -1) {
            multiMax = SocialConfigManager.getInstance().getInt("social_multimax", 50);
            SocialLogger.info("SocialSdk_Sdk_SCM", "social_multimax = " + multiMax);
        }
        request.putInt("max_selection", multiMax);//选人上限
        request.putBoolean("select_with_me", selectParam.getBoolean("withMe"));
        if (selectParam.containsKey("groupMemberTitle")) {
            request.putString("m_title", selectParam.getString("groupMemberTitle"));
        }
        if (selectParam.containsKey("groupMemberSelectAllTips")) {
            request.putString("m_select_all_tips", selectParam.getString("groupMemberSelectAllTips"));
        }
        launchTemplate(request, new LegacySelectCallback(pendingCallback));
    }

    /**
     * Type multi_add_group selects template cg with one add_labelmeb_fromgroup header of header
     * type 8. Any other type, or none, uses template c with no header. Both use template_type 3.
     */
    public static void startMultiAddSelect(Bundle selectParam, NextOperationCallback pendingCallback) {
        if (selectParam == null) {
            selectParam = new Bundle();
        }
        Bundle request = new Bundle();
        if (TextUtils.equals("multi_add_group", selectParam.getString("type"))) {
            request.putString("template_id", "cg");
            request.putInt("template_type", 3);
            ArrayList headerItems = new ArrayList(1);
            headerItems.add(new HeaderItem(R.string.add_labelmeb_fromgroup, 0, 8));
            request.putSerializable("c_header", headerItems);
        } else {
            request.putString("template_id", "c");
            request.putInt("template_type", 3);
        }

        // Same fallback as in startGroupChatSelect: only the -1 default triggers the config
        // lookup.
        int multiMax = selectParam.getInt("multiMax", -1);
        if (multiMax == -1) {
            multiMax = SocialConfigManager.getInstance().getInt("social_multimax", 50);
            SocialLogger.info("SocialSdk_Sdk_SCM", "social_multimax = " + multiMax);
        }
        request.putInt("max_selection", multiMax);//选人上限

        if (selectParam.containsKey("title")) {
            request.putString("c_title", selectParam.getString("title"));
        }
        request.putBoolean("select_with_me", selectParam.getBoolean("withMe"));
        request.putInt("over_max_tip_type", selectParam.getInt("selectionOverMaxTipType", 0));
        if (selectParam.containsKey("multiMaxText")) {
            request.putString("over_max_tip_text", selectParam.getString("multiMaxText"));
        }
        request.putBoolean("c_select_none", selectParam.getBoolean("selectNone"));
        Serializable originalUserList = selectParam.getSerializable("extra_origin_user");
        if (originalUserList != null) {
            boolean canCancelOriginal = selectParam.getBoolean("canCancelOriginal");
            request.putSerializable("origin_selected_ext", OriginSelectedItem.convertContactList((List) originalUserList, canCancelOriginal));
        }
        // Reads selectOverMaxTipsType, a key separate from the selectionOverMaxTipType read above.
        // When it is 2, the banner gets selectionTipsCount (default 0) and the same multiMaxText
        // used for the over-limit tip.
        if (selectParam.getInt("selectOverMaxTipsType") == 2) {
            request.putInt("contact_show_banner_count", selectParam.getInt("selectionTipsCount", 0));
            request.putString("contact_show_banner_text", selectParam.getString("multiMaxText"));
        }

        launchTemplate(request, new LegacySelectCallback(pendingCallback));
    }

    /**
     * Plain launch of template c with type 1 that cancels on back press. It is also what
     * startRecentContactSelect falls back to when recent is not true.
     */
    public static void startContactSelectActivity(Bundle selectParam, NextOperationCallback pendingCallback) {
        if (selectParam == null) {
            selectParam = new Bundle();
        }
        Bundle request = new Bundle();
        request.putString("template_id", "c");
        request.putInt("template_type", 1);
        if (selectParam.containsKey("title")) {
            request.putString("c_title", selectParam.getString("title"));
        }
        if (selectParam.containsKey("caller_source")) {
            request.putString("caller_source", selectParam.getString("caller_source"));
        }
        request.putBoolean("cancel_on_back_pressed", true);
        // The caller's activity_flag key becomes activity_flags and modal becomes
        // start_activity_with_anim; both default to off.
        request.putInt("activity_flags", selectParam.getInt("activity_flag", 0));
        request.putBoolean("select_with_me", selectParam.getBoolean("withMe", false));
        request.putBoolean("start_activity_with_anim", selectParam.getBoolean("modal", false));
        launchTemplate(request, new LegacySelectCallback(pendingCallback));
    }

    /**
     * extra_handle_type defaults to 2. The value 2 gives template_type 0 with all three headers, 4
     * gives type 1 with only the first header, 0 gives type 1 with no header, and 1 gives type 2.
     * Any other value leaves template_type out of the request.
     */
    public static void startCreateGroupSelect(Bundle selectParam, NextOperationCallback pendingCallback) {
        if (selectParam == null) {
            selectParam = new Bundle();
        }
        Bundle request = new Bundle();
        request.putString("template_id", "cg");
        final int SELECT_FOR_ENTRY = 0;
        final int SELECT_FOR_CREATE_GROUP = 2;
        int extraHandleType = selectParam.getInt("extra_handle_type", SELECT_FOR_CREATE_GROUP);
        if (extraHandleType == SELECT_FOR_CREATE_GROUP) {
            request.putInt("template_type", 0);
            request.putSerializable("c_header", buildHeaderItems(273));
        } else if (extraHandleType == 4) {
            request.putInt("template_type", 1);
            request.putSerializable("c_header", buildHeaderItems(1));
        } else if (extraHandleType == SELECT_FOR_ENTRY) {
            request.putInt("template_type", 1);
        } else if (extraHandleType == 1) {
            request.putInt("template_type", SELECT_FOR_CREATE_GROUP);
        }

        // biz_type defaults to "0" and is also the type that getMaxSelectionLimit looks up in
        // skip_alert.
        String socialCircleHandleType = selectParam.getString("biz_type", "0");//0为默认值
        request.putString("biz_type", socialCircleHandleType);
        //需要过滤的原始数据
        List originalUserList = null;
        int originalUserSize = 0;
        Serializable originalData = selectParam.getSerializable("extra_origin_user");
        if (originalData != null) {
            originalUserList = (List) originalData;
            boolean canCancelOriginal = selectParam.getBoolean("canCancelOriginal");
            request.putSerializable("origin_selected_ext", OriginSelectedItem.convertContactList(originalUserList, canCancelOriginal));
            originalUserSize = originalUserList.size();
        }
        // Preselected users count against the limit. With a limit of 50 and 3 original users,
        // max_selection is 47.
        request.putInt("max_selection", getMaxSelectionLimit(socialCircleHandleType) - originalUserSize);
        // Bundle.getString(key, default) evaluates its default argument first, so both resource
        // strings are loaded even when the caller supplies multiMaxText and title. A failure skips
        // the rest of the block, which can leave the tip text, the title or both unset.
        try {
            Resources resourceClient = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-socialcontactsdk");
            request.putString("over_max_tip_text", selectParam.getString("multiMaxText", resourceClient.getString(R.string.select_create_group_default_max_tips)));
            request.putString("c_title", selectParam.getString("title", resourceClient.getString(R.string.select_title_text)));
        } catch (Exception e) {
            SocialLogger.error("select", "选人组件获取String资源失败");
        }
        // This entry reads the with_me key, with an underscore, where the other entries read
        // withMe.
        request.putBoolean("select_with_me", selectParam.getBoolean("with_me", false));
        // The over-limit tip type defaults to 1 here, not the 0 used by the other entries.
        request.putInt("over_max_tip_type", selectParam.getInt("selectionOverMaxTipType", 1));
        request.putBoolean("c_select_none", selectParam.getBoolean("selectNone"));
        request.putBoolean("c_multi_select", true);
        request.putInt("c_data_source", 2);
        // The wrapper receives the caller's selectParam as well as the callback.
        launchTemplate(request, new CreateGroupCallbackWrapper(selectParam, pendingCallback));
    }

    /**
     * A null selectParam is treated as a recent-contacts request. A non-null one without recent
     * set to true is passed, with the same callback, to startContactSelectActivity.
     */
    public static void startRecentContactSelect(Bundle selectParam, NextOperationCallback pendingCallback) {
        if (selectParam == null) {
            selectParam = new Bundle();
            selectParam.putBoolean("recent", true);
        }
        if (selectParam.getBoolean("recent", false)) {
            Bundle request = new Bundle();
            request.putString("template_id", "rc");
            request.putInt("template_type", 1);
            if (selectParam.containsKey("caller_source")) {
                request.putString("caller_source", selectParam.getString("caller_source"));
            }
            if (selectParam.containsKey("title")) {
                request.putString("r_title", selectParam.getString("title"));
            }

            // The contact-list header is on by default. A non-empty contact_list_name replaces the
            // open_contact_list resource as its label; the header type is 32 either way.
            if (selectParam.getBoolean("show_contact_list", true)) {
                ArrayList headerItems = new ArrayList(1);
                String contactListName = selectParam.getString("contact_list_name", "");
                if (TextUtils.isEmpty(contactListName)) {
                    headerItems.add(new HeaderItem(R.string.open_contact_list, com.alipay.mobile.socialcommonsdk.R.drawable.recent_more, 32));
                } else {
                    headerItems.add(new HeaderItem(contactListName, com.alipay.mobile.socialcommonsdk.R.drawable.recent_more, 32));
                }

                request.putSerializable("r_header", headerItems);
            }
            request.putBoolean("cancel_on_back_pressed", true);
            request.putInt("r_data_source", 2);
            request.putInt("activity_flags", selectParam.getInt("activity_flag", 0));
            request.putBoolean("select_with_me", selectParam.getBoolean("withMe", false));
            request.putBoolean("start_activity_with_anim", selectParam.getBoolean("modal", false));
            launchTemplate(request, new LegacySelectCallback(pendingCallback));
        } else {
            startContactSelectActivity(selectParam, pendingCallback);
        }
    }

    /**
     * Template cg with type 0, all three headers, a fixed caller_source of by_group_batch, and the
     * SOCIAL_GROUP cap looked up for biz type "0".
     */
    public static void startGroupBatchSelect(Bundle selectParam, NextOpWithActionCallback pendingCallback) {
        if (selectParam == null) {
            selectParam = new Bundle();
        }
        Bundle request = new Bundle();
        request.putString("template_id", "cg");
        request.putInt("template_type", 0);
        // Only onlyFriend maps to data source 2. Every other dataType, including withKnownMobile,
        // gives 0 here.
        if (TextUtils.equals("onlyFriend", selectParam.getString("dataType"))) {
            request.putInt("c_data_source", 2);
        } else {
            request.putInt("c_data_source", 0);
        }

        if (selectParam.containsKey("title")) {
            request.putString("c_title", selectParam.getString("title"));
        }
        request.putSerializable("c_header", buildHeaderItems(273));
        request.putString("caller_source", "by_group_batch");
        // Unlike in startCreateGroupSelect, preselected users are not subtracted from this cap.
        request.putInt("max_selection", getMaxSelectionLimit("0"));
        Serializable originalUserList = selectParam.getSerializable("extra_origin_user");
        if (originalUserList != null) {
            boolean canCancelOriginal = selectParam.getBoolean("canCancelOriginal");
            request.putSerializable("origin_selected_ext", OriginSelectedItem.convertContactList((List) originalUserList, canCancelOriginal));
        }

        ContactSelectCallback selectCallback = new ContactSelectCallback(pendingCallback);
        launchTemplate(request, selectCallback);
    }

    /**
     * Single-choice group member selection on template m, with m_multi_select fixed to false.
     */
    public static void startGroupMemberSelectWithOptions(Bundle selectParam, NextOperationCallback pendingCallback) {
        if (selectParam == null) {
            selectParam = new Bundle();
        }
        Bundle request = new Bundle();
        if (!TextUtils.isEmpty(selectParam.getString("group_id"))) {
            request.putString("m_group_id", selectParam.getString("group_id"));
        }

        // Defaults are set by index mode first. The explicit withSearch and observeGroupChange
        // keys below are written later, so they override these. Without an index, search is on and
        // group-change observation is left unset.
        if (selectParam.getBoolean("with_index", false)) {
            request.putBoolean("m_with_index", true);
            request.putBoolean("m_observer_group_change", true);
        } else {
            request.putBoolean("m_with_index", false);
            request.putBoolean("m_with_search", true);
        }

        if (!TextUtils.isEmpty(selectParam.getString("title"))) {
            request.putString("m_title", selectParam.getString("title"));
        }

        request.putBoolean("select_with_me", selectParam.getBoolean("withMe"));
        if (selectParam.containsKey("withSearch")) {
            request.putBoolean("m_with_search", selectParam.getBoolean("withSearch"));
        }
        if (selectParam.getSerializable("group_member_accounts") != null) {
            request.putSerializable("m_group_accounts", selectParam.getSerializable("group_member_accounts"));
        }
        request.putBoolean("m_multi_select", false);
        if (selectParam.containsKey("observeGroupChange")) {
            request.putBoolean("m_observer_group_change", selectParam.getBoolean("observeGroupChange"));
        }
        // getBoolean returns false when enable_select_all is missing, so select-all is off by
        // default.
        request.putBoolean("m_enable_select_all", selectParam.getBoolean("enable_select_all"));
        if (!TextUtils.isEmpty(selectParam.getString("select_all_text"))) {
            request.putString("m_select_all_text", selectParam.getString("select_all_text"));
        }

        if (!TextUtils.isEmpty(selectParam.getString("groupLogo"))) {
            request.putString("m_group_logo", selectParam.getString("groupLogo"));
        }

        LegacySelectCallback selectCallback = new LegacySelectCallback(pendingCallback);
        request.putString("template_id", "m");
        launchTemplate(request, selectCallback);
    }

    /**
     * Multi-choice group member selection on template m. A non-empty title wins over
     * groupMemberTitle.
     */
    public static void startGroupMemberSelect(Bundle selectParam, NextOperationCallback pendingCallback) {
        if (selectParam == null) {
            selectParam = new Bundle();
        }
        Bundle request = new Bundle();
        if (selectParam.getBoolean("with_index", false)) {
            request.putBoolean("m_with_index", true);
            request.putBoolean("m_load_origin_in_group", true);
        } else {
            request.putBoolean("m_with_index", false);
        }

        if (!TextUtils.isEmpty(selectParam.getString("title"))) {
            request.putString("m_title", selectParam.getString("title"));
        } else if(!TextUtils.isEmpty(selectParam.getString("groupMemberTitle"))){
            request.putString("m_title", selectParam.getString("groupMemberTitle"));
        }

        if (!TextUtils.isEmpty(selectParam.getString("group_id"))) {
            request.putString("m_group_id", selectParam.getString("group_id"));
        }

        if (!TextUtils.isEmpty(selectParam.getString("generic_button_txt"))) {
            request.putString("m_generic_btn_text", selectParam.getString("generic_button_txt"));
        }

        if (!TextUtils.isEmpty(selectParam.getString("multiMaxText"))) {
            request.putString("over_max_tip_text", selectParam.getString("multiMaxText"));
        }

        // getInt returns 0 when multiMax is absent, so only a non-zero value sets a cap. Otherwise
        // max_selection is left out of the request.
        if (0 != selectParam.getInt("multiMax")) {
            request.putInt("max_selection", selectParam.getInt("multiMax"));
        }

        if (selectParam.getSerializable("group_member_accounts") != null) {
            request.putSerializable("m_group_accounts", selectParam.getSerializable("group_member_accounts"));
        }

        request.putBoolean("select_with_me", selectParam.getBoolean("withMe", false));
        // Search defaults to on here, while showSelectAll and defaultSelectAll default to off.
        request.putBoolean("m_with_search", selectParam.getBoolean("withSearch", true));
        request.putBoolean("m_multi_select", true);
        request.putBoolean("m_show_select_all", selectParam.getBoolean("showSelectAll"));
        request.putBoolean("m_default_select_all", selectParam.getBoolean("defaultSelectAll"));

        // Origin users are converted with the flag false and default-selected users with true; the
        // other entries take this flag from canCancelOriginal. Origin users are removed from the
        // defaults first, so a user in both lists appears once and keeps false. Example: origin
        // [A] and defaults [A, B] give A with false and B with true.
        List originUserList = new ArrayList();
        Serializable originData = selectParam.getSerializable("extra_origin_user");
        if (originData != null) {
            originUserList = (List) originData;
        }
        List defaultSelectedList = new ArrayList();
        Serializable defaultSelectedData = selectParam.getSerializable("extra_default_selected");
        if (defaultSelectedData != null) {
            defaultSelectedList = (List) defaultSelectedData;
        }
        ArrayList selectedExt = new ArrayList();
        selectedExt.addAll(OriginSelectedItem.convertContactList(originUserList, false));
        defaultSelectedList.removeAll(originUserList);
        selectedExt.addAll(OriginSelectedItem.convertContactList(defaultSelectedList, true));
        request.putSerializable("origin_selected_ext", selectedExt);
        request.putString("m_select_all_tips", selectParam.getString("groupMemberSelectAllTips"));

        LegacySelectCallback selectCallback = new LegacySelectCallback(pendingCallback);
        request.putString("template_id", "m");

        launchTemplate(request, selectCallback);
    }

    /**
     * Looks up or creates the SelectSession keyed by the callback's hashCode and stores the
     * callback on it. The session id goes into the request before the template is built from it.
     * Template and session are linked both ways before launch. A null callback throws
     * NullPointerException at hashCode.
     */
    private static void launchTemplate(Bundle request, SelectCallback pendingCallBack) {
        SelectSession session = SelectSession.getOrCreateSession(pendingCallBack.hashCode());
        session.callback = pendingCallBack;
        request.putLong("session_id", session.sessionId);
        BaseSelectTemplate template = TemplateFactory.createTemplate(request);
        template.session = session;
        template.session.template = template;
        template.launch();
    }

    /**
     * Handles two type names and does nothing for any other. Unlike the other entries, it writes
     * its settings into the caller's own Bundle and launches that. Caller keys therefore reach the
     * template under their own names, and the caller's Bundle is changed.
     */
    public static void startSelectByType(String type, Bundle selectParam, SelectCallback pendingCallback) {
        if (TextUtils.equals("RelationFriendsOrGroup", type)) {
            if (selectParam == null) {
                selectParam = new Bundle();
            }
            selectParam.putString("template_id", "cg_biz");
            selectParam.putBoolean("c_multi_select", true);
            selectParam.putBoolean("g_multi_select", false);
            selectParam.putBoolean("callback_on_top", true);

            try {
                Resources resourceClient = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-socialcontactsdk");
                selectParam.putString("c_generic_btn_text", resourceClient.getString(R.string.send));
            } catch (Exception e) {
                SocialLogger.error("select", "选人组件获取String资源失败", e);
            }


            // The cap is read from and written back to the same max_selection key. A missing key
            // or -1 falls back to social_multimax, default 50.
            int multiMax = selectParam.getInt("max_selection", -1);
            if (multiMax == -1) {
                multiMax = SocialConfigManager.getInstance().getInt("social_multimax", 50);
                SocialLogger.info("SocialSdk_Sdk_SCM", "social_multimax = " + multiMax);
            }
            selectParam.putInt("max_selection", multiMax);//选人上限
            // The text_select_chatroom header (type 1) is added only when the caller sets
            // showSelectGroup.
            if (selectParam.getBoolean("showSelectGroup")) {
                ArrayList headerItems = new ArrayList(1);
                headerItems.add(new HeaderItem(R.string.text_select_chatroom, 0, 1));
                selectParam.putSerializable("c_header", headerItems);
            }
            // Here template_type is a string, only_show_tags by default or
            // has_sticky_or_origin_data when friendSelectionType is 1. The other entries store an
            // int.
            String templateType = "only_show_tags";
            if (selectParam.getInt("friendSelectionType", 0) == 1) {
                templateType = "has_sticky_or_origin_data";
            }
            selectParam.putString("template_type", templateType);
            launchTemplate(selectParam, pendingCallback);
        } else if (TextUtils.equals("SingleOrGroupWithRecent", type)) {
            // A null callback returns without launching, since launchTemplate needs the callback's
            // hashCode.
            if (pendingCallback == null) {
                return;
            }
            if (selectParam == null) {
                selectParam = new Bundle();
            }
            // Template rcg gets a title_select_friend header of type 64 and a text_select_chatroom
            // header of type 1. Both contact and group selection are single-choice.
            ArrayList rHeaders = new ArrayList(1);
            rHeaders.add(new HeaderItem(R.string.title_select_friend, 0, 64));
            selectParam.putSerializable("r_header", rHeaders);

            ArrayList cHeaders = new ArrayList(1);
            cHeaders.add(new HeaderItem(R.string.text_select_chatroom, 0, 1));
            selectParam.putSerializable("c_header", cHeaders);
            selectParam.putBoolean("c_multi_select", false);
            selectParam.putBoolean("g_multi_select", false);
            selectParam.putBoolean("callback_on_top", true);
            selectParam.putString("template_id", "rcg");
            selectParam.putInt("template_type", 1);
            launchTemplate(selectParam, pendingCallback);
        }
    }
}
