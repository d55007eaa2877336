/*
 * Turns a caller's option bundle into argument bundles for each selection page and starts those
 * pages. A template keeps the caller's bundle and calls one of the build*Args helpers. Each helper
 * copies the shared keys from buildBaseArgs plus the keys its page reads. The template then
 * adjusts the result and passes it to launchActivity, launchActivityWithAnim or
 * launchContactSelect. Header clicks on an open page come back through onHeaderItemClick and the
 * open* hooks, which build the next page from the same caller bundle merged with that page's
 * stateBundle. buildBaseArgs consumes some one-shot keys from the caller's bundle, so the order in
 * which bundles are built decides which page sees them.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.template;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcontactsdk.contact.select.SelectConstants;
import com.alipay.mobile.socialcontactsdk.contact.select.page.BaseSelectActivity;
import com.alipay.mobile.socialcontactsdk.contact.select.page.CombinedSelectActivity;
import com.alipay.mobile.socialcontactsdk.contact.select.page.FriendSelectActivity;
import com.alipay.mobile.socialcontactsdk.contact.select.session.SelectSession;

import java.util.ArrayList;

/**
 * Base class for Select Templates
 *   Usage:
 *    1. TemplateFactory 创建合适的模板对象
 *    2. 模板从bundle中读取参数，管理联系人选择流程
 *    3. 调用launch方法，完成联系人选择功能的启动
 */

public abstract class BaseSelectTemplate implements SelectConstants {
    /**
     * Caller's bundle. buildBaseArgs removes activity_flags, start_activity_with_anim and
     * origin_selected_ext from it, so only the first page built from it gets those keys. Later
     * pages opened from onHeaderItemClick do not.
     */
    public Bundle arguments;
    public SelectSession session;
    /**
     * Target app for startActivity. It is looked up from the top running app on the first
     * launchActivity call and reused for every later page this template opens.
     */
    private MicroApplication microApplication;

    /**
     * Keeps the caller's bundle itself, not a copy, so the key removals made in buildBaseArgs are
     * visible to the caller as well.
     */
    public BaseSelectTemplate(Bundle bundle) {
        this.arguments = bundle;
    }

    /**
     * 启动各种Activity
     */
    public abstract void launch();

    /**
     * 选人Activity的回调
     * @param activity 当前的Activity
     * @param requestCode requestCode
     */
    public void onHeaderItemClick(BaseSelectActivity activity, int requestCode) {}

    /**
     * These default hooks do nothing, so a template that does not override one ignores that
     * request.
     */
    public void openGroupMemberSelect(BaseSelectActivity activity) {}

    public void openGroupSelect(BaseSelectActivity activity) {}

    public void openContactSelect(BaseSelectActivity activity) {}

    /**
     * 封装了联系人选择的参数
     * @return bundle
     */
    public static Bundle buildContactArgs(Bundle bundle, BaseSelectActivity activity) {
        // The base args already contain the activity's stateBundle. Any contact key below that the
        // caller also set overwrites the stateBundle value, while shared keys such as
        // max_selection keep the stateBundle value because the merge ran after them.
        Bundle extras = buildBaseArgs(bundle, activity);

        copyString("c_title", bundle, extras);
        copyInt("c_data_source", bundle, extras);
        copySerializable("c_header", bundle, extras);
        copyBoolean("c_select_none", bundle, extras);
        copyBoolean("c_multi_select", bundle, extras);
        copyString("c_generic_btn_text", bundle, extras);
        copyString("contact_show_banner_text", bundle, extras);
        copyInt("contact_show_banner_count", bundle, extras);

        copyString("biz_type", bundle, extras);

        copyBoolean("cancel_on_back_pressed", bundle, extras);

        return extras;
    }

    /**
     * Uses the same order as buildContactArgs, so the g_ keys copied here win over a matching key
     * from the activity's stateBundle.
     */
    public static Bundle buildGroupArgs(Bundle bundle, BaseSelectActivity activity) {
        Bundle extras = buildBaseArgs(bundle, activity);

        copyString("g_title", bundle, extras);
        copyBoolean("g_show_generic_btn", bundle, extras);
        copyString("g_generic_btn_text", bundle, extras);
        copyBoolean("g_multi_select", bundle, extras);

        return extras;
    }

    /**
     * Package-private and used by the member-page templates; copies the m_ keys, including the
     * serializable account list, on top of the base args.
     */
    static Bundle buildMemberArgs(Bundle bundle, BaseSelectActivity activity) {
        Bundle extras = buildBaseArgs(bundle, activity);

        copyString("m_title", bundle, extras);
        copyBoolean("m_with_index", bundle, extras);
        copyBoolean("m_with_search", bundle, extras);
        copyString("m_group_id", bundle, extras);
        copyBoolean("m_show_select_all", bundle, extras);
        copyBoolean("m_enable_select_all", bundle, extras);
        copyBoolean("m_default_select_all", bundle, extras);
        copyString("m_select_all_text", bundle, extras);
        copyBoolean("m_callback_group_id", bundle, extras);
        copyString("m_group_logo", bundle, extras);
        copySerializable("m_group_accounts", bundle, extras);
        copyString("m_select_all_tips", bundle, extras);
        copyBoolean("m_multi_select", bundle, extras);
        copyString("m_generic_btn_text", bundle, extras);
        copyBoolean("m_observer_group_change", bundle, extras);
        copyBoolean("m_load_origin_in_group", bundle, extras);

        return extras;
    }

    /**
     * Always passes a null activity, so no stateBundle is merged; the recent page is opened from
     * launch, before any page exists.
     */
    protected static Bundle buildRecentArgs(Bundle bundle) {
        Bundle extras = buildBaseArgs(bundle, null);

        copySerializable("r_header", bundle, extras);
        copyString("r_title", bundle, extras);
        copyInt("r_data_source", bundle, extras);

        copyBoolean("cancel_on_back_pressed", bundle, extras);

        return extras;
    }

    private static Bundle buildBaseArgs(Bundle bundle, BaseSelectActivity activity) {
        Bundle extras = new Bundle();

        // getLong yields 0 when the caller set no session_id; every page bundle built from this
        // caller bundle carries the same id.
        extras.putLong("session_id", bundle.getLong("session_id"));

        // The key is copied and then removed from the caller's bundle, so a page built later gets
        // no activity_flags, and launchActivity leaves its intent flags unset.
        if (bundle.containsKey("activity_flags")) {
            extras.putInt("activity_flags", bundle.getInt("activity_flags"));
            bundle.remove("activity_flags");
        }

        if (bundle.containsKey("start_activity_with_anim")) {
            extras.putBoolean("start_activity_with_anim", bundle.getBoolean("start_activity_with_anim"));
            bundle.remove("start_activity_with_anim");
        }

        // Origin选择数据处理
        if (bundle.containsKey("origin_selected_ext")) {
            // Loads the caller's preselected items into the session for this id. Any exception,
            // such as a value that is not an ArrayList, is logged and the launch continues without
            // the preselection.
            try {
                SelectSession session = SelectSession.getSession(bundle.getLong("session_id"));
                session.setSelectedItems((ArrayList) bundle.getSerializable("origin_selected_ext"));
                SocialLogger.info("select", "Origin 数据传入 " + session.selectedItems.size());
            } catch (Exception e) {
                SocialLogger.error("select", "OriginSelectedItem 解析失败", e);
            }
            // Removed even when loading failed, so the preselection is applied at most once per
            // caller bundle.
            bundle.remove("origin_selected_ext");
        }

        copyInt("over_max_tip_type", bundle, extras);
        copyString("over_max_tip_text", bundle, extras);
        copyBoolean("callback_on_top", bundle, extras);
        copyInt("max_selection", bundle, extras);
        copyBoolean("select_with_me", bundle, extras);

        copyString("caller_source", bundle, extras);

        // A page that opens the next page passes itself, and its stateBundle is merged last,
        // overwriting any shared key copied above; first pages pass null.
        if (activity != null) {
            extras.putAll(activity.stateBundle);
        }

        return extras;
    }

    // 传递Bundle参数辅助方法
    private static void copyInt(String key, Bundle probe, Bundle target) {
        // Copying only keys that are present keeps absent options absent in the target, instead of
        // writing 0, false or null in their place.
        if (probe.containsKey(key)) {
            target.putInt(key, probe.getInt(key));
        }
    }

    private static void copyBoolean(String key, Bundle probe, Bundle target) {
        if (probe.containsKey(key)) {
            target.putBoolean(key, probe.getBoolean(key));
        }
    }

    private static void copyString(String key, Bundle probe, Bundle target) {
        if (probe.containsKey(key)) {
            target.putString(key, probe.getString(key));
        }
    }

    private static void copySerializable(String key, Bundle probe, Bundle target) {
        if (probe.containsKey(key)) {
            target.putSerializable(key, probe.getSerializable(key));
        }
    }

    //---------------------------------------------------------------------

    public final void launchActivity(Class activityClass, Bundle bundle) {
        // Builds an explicit intent against the application context and starts it through the
        // micro-application context rather than from an Activity.
        Intent intent = new Intent();
        Context context = AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext();
        intent.setClass(context, activityClass);
        intent.putExtras(bundle);
        // CLEAR_TOP is added only together with caller flags, so with no activity_flags the intent
        // has no flags at all. For example, caller flags 0 still yield CLEAR_TOP alone.
        if (bundle.containsKey("activity_flags")) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | bundle.getInt("activity_flags"));
        }
        if (microApplication == null) {
            microApplication = AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp();
        }
        AlipayApplication.getInstance().getMicroApplicationContext().startActivity(microApplication, intent);
    }

    /**
     * The page is started first and the transition is then overridden on the current top activity.
     * getBoolean is false when the key is absent, so such bundles start with the default
     * transition.
     */
    public final void launchActivityWithAnim(Class cls, Bundle bundle) {
        launchActivity(cls, bundle);

        // start activity with anim
        if (bundle.getBoolean("start_activity_with_anim")) {
            Activity activity = AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity().get();
            if (activity != null) {
                // getIdentifier returns 0 for a name it cannot find, and 0 passed to
                // overridePendingTransition means no animation for that side.
                int animIn = activity.getResources().getIdentifier("push_up_in", "anim", "com.eg.android.AlipayGphone");
                int animOut = activity.getResources().getIdentifier("dismiss_out", "anim", "com.eg.android.AlipayGphone");
                activity.overridePendingTransition(animIn, animOut);
            }
        }
    }

    protected final void launchContactSelect(Bundle bundle) {
        // An explicit data source other than 2 may open the combined page. An absent key or the
        // value 2 goes straight to FriendSelectActivity without reading config.
        if (bundle.containsKey("c_data_source") && bundle.getInt("c_data_source") != 2) {
            int dataSource = bundle.getInt("c_data_source");

            SocialConfigManager scm = SocialConfigManager.getInstance();
            String closeKnownContacts = scm.getString("closeKnownMobileContacts", "");
            String onlyFriend = scm.getString("SOCIAL_ONLYFRIEND_ALL", "");
            SocialLogger.info("SocialSdk_Sdk_SCM", "closeKnownMobileContacts=" + closeKnownContacts + ", SOCIAL_ONLYFRIEND_ALL="+onlyFriend);
            // Remote config can only lower the source to 2. For example, source 1 with
            // closeKnownMobileContacts "Y" becomes 2, and source 3 with SOCIAL_ONLYFRIEND_ALL "1"
            // becomes 2. Source 1 with neither flag stays 1 and opens CombinedSelectActivity.
            if (1 == dataSource && TextUtils.equals("Y", closeKnownContacts)) { // 关闭具备手机号的已知好友
                SocialLogger.info("select", "关闭双向混排");
                dataSource = 2;
            } else if (TextUtils.equals(onlyFriend, "1")) {
                SocialLogger.info("select", "关闭混排");
                dataSource = 2;
            }
            // Written back into the bundle so the started page sees the source after the config
            // override.
            bundle.putInt("c_data_source", dataSource);
            boolean showCombined = dataSource != 2;
            if (showCombined) {
                launchActivityWithAnim(CombinedSelectActivity.class, bundle);
                return;
            }
        }

        launchActivityWithAnim(FriendSelectActivity.class, bundle);
    }
}
