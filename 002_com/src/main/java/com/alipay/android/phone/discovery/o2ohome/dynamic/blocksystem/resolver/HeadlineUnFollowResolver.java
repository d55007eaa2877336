/*
 * Binds an author card in a template-driven list and handles its follow button and card clicks.
 * prepare looks up the card's views by tag and creates the cache, presenter and dialog helpers.
 * resolve then fills those views from the item's JSON and wires the click handlers. The follow
 * state lives in the item JSON under FOLLOW_STATUS, so the button's look is rebuilt from it on
 * every bind and after a successful follow call. The helpers built in prepare are used by the
 * click paths, so prepare must run before resolve or any click.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadlineActivity;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.RouteMsgFollow;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.FollowPresenter;
import com.alipay.android.phone.discovery.o2ohome.util.SharedCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.kbcontent.prod.biz.rpc.service.response.AdminFollowResp;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.app.ui.DialogHelper;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;
import java.util.Map;

public class HeadlineUnFollowResolver implements IResolver {

    /**
     * Key in the item JSON holding the local follow state; resolve fills in false when it is
     * absent, so later reads can use getBooleanValue.
     */
    static String FOLLOW_STATUS = "status_followed";
    private static final String TAG = "HeadlineUnFollowResolver";
    /**
     * Action codes passed to FollowPresenter.follow: FOLLOW when the item is not yet followed,
     * UNFOLLOW when it already is.
     */
    private static final int FOLLOW = 1;
    private static final int UNFOLLOW = 2;
    private static String FOLLOWED_STR = "已关注";
    private static String UNFOLLOW_STR = "+ 关注";

    private SharedCacheHelper mCacheHelper;
    private FollowPresenter mFollowPresenter;
    /**
     * Logo width and height in pixels; prepare overwrites this initial value with 30dp converted
     * to pixels.
     */
    private int size = 90;
    DialogHelper mDialogHelper;

    /**
     * Creates fresh helpers on each call, replacing any from an earlier call, and casts the view's
     * context to Activity for the dialog helper.
     */
    @Override public ResolverHolder prepare(View view, Object o) {
        mCacheHelper = new SharedCacheHelper("headline_follow");
        mFollowPresenter = new FollowPresenter(view.getContext());
        mDialogHelper = new DialogHelper((Activity) view.getContext());
        UnFollowHolder holder = new UnFollowHolder();
        holder.follow = (CheckedTextView) view.findViewWithTag("follow");
        holder.infoDivider = view.findViewWithTag("info_divider");
        holder.infoLine = view.findViewWithTag("info_line");
        holder.logo = (ImageView) view.findViewWithTag("logo");
        size = CommonUtils.dp2Px(30.0F);
        return holder;
    }

    /**
     * Binds one item: follow state, info line, logo, exposure logging and both click listeners.
     * Always returns true.
     */
    @Override public boolean resolve(final TemplateContext templateContext, ResolverHolder resolverHolder) {
        UnFollowHolder holder = (UnFollowHolder) resolverHolder;
        Object data = templateContext.data;
        final JSONObject data1 = (JSONObject) data;
        if (data1.getBoolean(FOLLOW_STATUS) == null) {
            data1.put(FOLLOW_STATUS, false);
        }
        updateStatus(holder.follow, data1.getBooleanValue(FOLLOW_STATUS));
        // Tags the button with this item's JSON so the follow callback can tell, by identity,
        // whether the button still shows the same item when the call returns.
        holder.follow.setTag(templateContext.data);
        Object ext = data1.get("ext");
        final JSONObject ext1 = (JSONObject) ext;
        // Three cases: both descriptions empty hides the whole info line; both present shows the
        // line and its divider; exactly one present shows the line but hides the divider.
        if (TextUtils.isEmpty(ext1.getString("articleCtDesc")) && TextUtils.isEmpty(ext1.getString("followCtDesc"))) {
            holder.infoLine.setVisibility(View.GONE);
        }else if(!TextUtils.isEmpty(ext1.getString("articleCtDesc")) && !TextUtils.isEmpty(ext1.getString("followCtDesc"))){
            holder.infoDivider.setVisibility(View.VISIBLE);
            holder.infoLine.setVisibility(View.VISIBLE);
        }else {
            holder.infoDivider.setVisibility(View.GONE);
            holder.infoLine.setVisibility(View.VISIBLE);
        }
        ImageBrowserHelper.getInstance().bindImage(holder.logo, ext1.getString("logo"), R.drawable.default_user_icon, size, size, "O2O_HomePage");

        final Map<String, String> params = new HashMap<>();
        params.put("name", data1.getJSONObject("ext").getString("name"));
        params.put("star_id", data1.getJSONObject("ext").getString("authorId"));
        params.put("title", data1.getString("_labelName"));
        params.put("typeid", "5");
        String spmId;
        String labelIndex = data1.getString("_labelIndex");
        String actualRootSpmId = "";
        // The root SPM id depends on the host: the headline activity first, then the log context's
        // product id. If none matches, the root stays empty and the id starts with a dot.
        if (templateContext.rootView.getContext() instanceof HeadlineActivity) {
            actualRootSpmId = "a13.b1681";
        } else if (LoggerFactory.getLogContext() != null&& StringUtils.contains(LoggerFactory.getLogContext().getProductId(), "Android-container")) {
            actualRootSpmId = "a13.b42";
        } else if (LoggerFactory.getLogContext() != null&&StringUtils.equals(LoggerFactory.getLogContext().getProductId(), "LORREZO_APP_ANDROID")){
            actualRootSpmId = "a13.b4184";
        }
        // Label index "1" uses the short form. For example, with root R and _index "3", label "1"
        // gives "R.c300.3", while label "2" gives "R.c300_2.3".
        if ("1".equals(labelIndex)) {
            spmId = String.format("%s.c300.%s", actualRootSpmId, data1.getString("_index"));
        } else {
            spmId = String.format("%s.c300_%s.%s", actualRootSpmId, labelIndex, data1.getString("_index"));
        }
        SpmMonitorWrap.behaviorExpose(templateContext.rootView.getContext(), spmId, params);
        SpmMonitorWrap.setViewSpmTag(spmId, templateContext.rootView);
        final String f_spmId = spmId;
        // The listener captures this bind's JSON, SPM id and params. A rebind replaces the
        // listener, so clicks always use the latest item.
        templateContext.rootView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                itemClick(v.getContext(), f_spmId, params, data1);
            }
        });

        // The follow button's SPM id uses a fixed root, unlike the card's root chosen above. It
        // keeps only the label index.
        String followSpmId = String.format("a13.b42.c300_%s.d3472", labelIndex);
        SpmMonitorWrap.setViewSpmTag(followSpmId, holder.follow);
        final String f_f_spmId = followSpmId;
        holder.follow.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View view) {
                followClick(view,f_f_spmId,data1);
            }
        });
        return true;
    }

    /**
     * Ignores rapid repeat clicks and items without an ext object. It then starts the follow
     * toggle and logs the click.
     */
    final void followClick(View view, String f_f_spmId, JSONObject data1){
        if (CommonUtils.isFastClick()) {
            return;
        }
        if (data1 == null) {
            O2OLog.getInstance().debug(TAG, "jsonObject is null, follow click nothing");
            return;
        }
        Object exts = data1.get("ext");
        JSONObject ext = (JSONObject) exts;
        if (ext == null) {
            O2OLog.getInstance().debug(TAG, "ext is null, follow click nothing");
            return;
        }
        String authorId = ext.getString("authorId");
        // Read before the call starts, so the logged name reflects the state the user saw when
        // clicking, not the result.
        boolean followed = data1.getBooleanValue(FOLLOW_STATUS);
        follow(followed, authorId, (CheckedTextView) view, data1);

        Map<String, String> map = new HashMap<>();
        map.put("name", followed ? FOLLOWED_STR : "关注");
        map.put("star_id", authorId);
        SpmMonitorWrap.behaviorClick(view.getContext(), f_f_spmId, map);
    }

    /**
     * Opens the item's jump URL if there is one, then logs the click whether or not a URL was
     * present.
     */
    final void itemClick(Context context, String spmId, Map<String, String> map, JSONObject data1){
        if (CommonUtils.isFastClick()) {
            return;
        }
        if (data1 == null) {
            O2OLog.getInstance().debug(TAG, "jsonObject is null, click nothing");
            return;
        }
        Object exts = data1.get("ext");
        JSONObject ext = (JSONObject) exts;
        if (ext == null) {
            O2OLog.getInstance().debug(TAG, "ext is null, click nothing");
            return;
        }
        String jumpUrl = ext.getString("jumpUrl");
        String authorId = ext.getString("authorId");
        long createTime = ext.getLongValue("createTime");

        if (!TextUtils.isEmpty(jumpUrl)) {
            AlipayUtils.executeUrl(jumpUrl);
            // Records the author's create time in the shared cache only after a jump, and only
            // when both the author id and a positive time exist; otherwise the stored value is
            // left alone.
            if (!TextUtils.isEmpty(authorId) && createTime > 0) {
                mCacheHelper.setLong("update_time_" + authorId, createTime);
            }
        } else {
            O2OLog.getInstance().debug(TAG, "jumpUrl is empty");
        }

        SpmMonitorWrap.behaviorClick(context, spmId, map);
    }

    /**
     * remoteFollowed is the state before the click: true sends UNFOLLOW, false sends FOLLOW. The
     * outcome is shown as a toast.
     */
    private void follow(final boolean remoteFollowed, String authorId, final CheckedTextView follow, final JSONObject data) {
        mFollowPresenter.follow(authorId, remoteFollowed ? UNFOLLOW : FOLLOW, new RpcExecutor.OnRpcRunnerListener() {
            @Override
            public void onSuccess(RpcExecutor executor, Object result, boolean isRetry) {
                AdminFollowResp response = (AdminFollowResp) result;
                if (response.adminSuccess) {
                    // Updates the JSON first so a later rebind of this item shows the new state
                    // even if the button now shows something else.
                    data.put(FOLLOW_STATUS, !remoteFollowed);
                    mDialogHelper.toast(remoteFollowed ? "已取消关注" : "关注成功", Toast.LENGTH_SHORT);
                    if (follow.getTag() == data) {
                        updateStatus(follow, !remoteFollowed);
                    } else {
                        data.put("__force_refresh__", true);
                        RouteManager.getInstance().post(new RouteMsgFollow());
                    }
                } else {
                    // Message preference on a rejected request: resultView, then resultDesc, then
                    // a generic failure text.
                    String showMessage = "";
                    if (TextUtils.isEmpty(response.resultView)) {
                        showMessage = response.resultDesc;
                    } else {
                        showMessage = response.resultView;
                    }
                    if (TextUtils.isEmpty(showMessage)) {
                        showMessage = "操作失败";
                    }
                    mDialogHelper.toast(showMessage, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailed(RpcExecutor executor, String code, String msg, boolean isRetry) {
                // Starts from the transport message. If a follow response is available, its
                // resultView or resultDesc replaces it, even when that text is empty; the generic
                // text covers the empty case.
                String showMessage = msg;
                if (executor.getResponse() instanceof AdminFollowResp) {
                    AdminFollowResp response = (AdminFollowResp) executor.getResponse();
                    if (!TextUtils.isEmpty(response.resultView)) {
                        showMessage = response.resultView;
                    } else {
                        showMessage = response.resultDesc;
                    }
                }
                if (TextUtils.isEmpty(showMessage)) {
                    showMessage = "操作失败";
                }
                mDialogHelper.toast(showMessage, Toast.LENGTH_SHORT);
            }

            @Override
            public void onGwException(RpcExecutor executor, int errorCode, String errorDesc) {

            }
        });
    }

    /**
     * Sets the checked flag, color and label together: orange with the followed label when true,
     * white with the follow label when false.
     */
    public void updateStatus(CheckedTextView follow, boolean followed) {
        follow.setChecked(followed);
        if (followed) {
            follow.setTextColor(0xFFFF5800);
            follow.setText(FOLLOWED_STR);
        } else {
            follow.setTextColor(Color.WHITE);
            follow.setText(UNFOLLOW_STR);
        }
    }

    /**
     * View references found by tag in prepare; any may be null if the template lacks that tag.
     */
    public static class UnFollowHolder extends ResolverHolder {
        public CheckedTextView follow;
        public View infoDivider;
        public View infoLine;
        public ImageView logo;
    }
}
