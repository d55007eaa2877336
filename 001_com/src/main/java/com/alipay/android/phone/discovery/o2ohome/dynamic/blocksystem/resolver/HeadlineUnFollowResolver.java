/*
 * Binds a headline author card: it shows the follow button's state from a boolean kept in the
 * card's JSON, shows or hides the stats line and divider, loads the logo and reports exposure and
 * click tracking. prepare must run before resolve, since it creates the cache, follow presenter
 * and dialog helper and finds the tagged child views that resolve fills in. A card tap opens
 * ext.jumpUrl and records the author's createTime. A button tap sends a follow or unfollow request
 * whose callbacks toast the outcome and, on success, update the same JSON object that resolve
 * reads.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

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
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.app.ui.DialogHelper;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;
import java.util.Map;

public class HeadlineUnFollowResolver implements IResolver {
    private static final String TAG = "HeadlineUnFollowResolver";
    /**
     * Action codes handed to FollowPresenter.follow: FOLLOW when the card is not yet followed,
     * UNFOLLOW when it is.
     */
    private static final int FOLLOW = 1;
    private static final int UNFOLLOW = 2;
    private static String FOLLOWED_STR = "已关注";
    private static String UNFOLLOW_STR = "+ 关注";
    /**
     * Key written into each card's JSON to hold its follow state; resolve sets it to false when
     * absent, and a successful request flips it.
     */
    static String FOLLOW_STATUS = "status_followed";
    private SharedCacheHelper mCacheHelper;
    private FollowPresenter mFollowPresenter;
    DialogHelper mDialogHelper;
    /**
     * Logo bind size in pixels; prepare replaces the initial 90 with 30dp converted to pixels.
     */
    private int size = 90;
    /**
     * Set in prepare: true whenever the root's context is not a HeadlineActivity; it picks the spm
     * prefix in resolve.
     */
    boolean _fromHomePage = false;

    /**
     * unfollow is the card's current follow state, so true sends UNFOLLOW (2) and false sends
     * FOLLOW (1).
     */
    private void follow(final boolean unfollow, final String authorId, final CheckedTextView
            follow, final JSONObject jsonObject) {
        mFollowPresenter.follow(authorId, !unfollow ? FOLLOW : UNFOLLOW, new RpcExecutor
                .OnRpcRunnerListener() {
            @Override
            public void onGwException(RpcExecutor rpcExecutor, int errorCode, String msg) {

            }

            @Override
            public void onFailed(RpcExecutor rpcExecutor, String gwCode, String gwMessage, boolean fromCache) {
                String error;
                // The error text prefers the response's resultView, then its resultDesc, and falls
                // back to the gateway message when no AdminFollowResp is attached.
                if (rpcExecutor.getResponse() instanceof AdminFollowResp) {
                    AdminFollowResp resp = (AdminFollowResp) rpcExecutor.getResponse();
                    error = TextUtils.isEmpty(resp.resultView) ? resp.resultDesc : resp.resultView;
                } else {
                    error = gwMessage;
                }
                if (TextUtils.isEmpty(error)) {
                    mDialogHelper.toast("操作失败", 0);
                } else {
                    mDialogHelper.toast(error, 0);
                }
            }

            @Override
            public void onSuccess(RpcExecutor rpcExecutor, Object result, boolean fromCache) {
                AdminFollowResp resp = (AdminFollowResp) result;
                if (resp.adminSuccess) {
                    // The new state is stored in the JSON first, so a later bind of this card
                    // shows it even if the button now belongs to another card.
                    jsonObject.put(FOLLOW_STATUS, !unfollow);
                    mDialogHelper.toast(unfollow ? "已取消关注" : "关注成功", 0);
                    //如果是原来的 card，直接切换关注状态
                    if (follow.getTag() == jsonObject) {
                        updateStatus(follow, !unfollow);
                    } else {//如果是信息流的卡片，则需要刷新卡片
                        jsonObject.put("__force_refresh__", true);
                        RouteManager.getInstance().post(new RouteMsgFollow());
                    }
                } else {
                    String error = TextUtils.isEmpty(resp.resultView) ? resp.resultDesc : resp.resultView;
                    if (TextUtils.isEmpty(error)) {
                        mDialogHelper.toast("操作失败", 0);
                    } else {
                        mDialogHelper.toast(error, 0);
                    }
                }
            }
        });
    }

    /**
     * Sends the opposite of the stored state. Example: FOLLOW_STATUS true gives follow(true, ...),
     * an UNFOLLOW request. The click is tracked with the pre-click state name.
     */
    final void followClick(View v, String spmId, JSONObject jsonObject) {
        // Repeated taps inside the fast-click window are dropped before any request is made.
        if (CommonUtils.isFastClick()) return;
        if (jsonObject == null) {
            LogCatLog.d(TAG, "jsonObject is null, follow click nothing");
            return;
        }

        JSONObject ext = (JSONObject) jsonObject.get("ext");
        if (ext == null) {
            LogCatLog.d(TAG, "ext is null, follow click nothing");
            return;
        }
        String authorId = ext.getString("authorId");
        boolean status = jsonObject.getBooleanValue(FOLLOW_STATUS);
        // The cast needs v to be the CheckedTextView bound in resolve.
        follow(status, authorId, (CheckedTextView) v, jsonObject);

        Map<String, String> map = new HashMap<>();
        map.put("name", status ? FOLLOWED_STR : "关注");
        map.put("star_id", authorId);
        SpmMonitorWrap.behaviorClick(v.getContext(), spmId, map);
    }


    /**
     * Opens ext.jumpUrl, then reports the click with the exposure map built in resolve. The click
     * is tracked even when the URL is empty.
     */
    final void itemClick(Context context, String spmId, Map<String, String> map, JSONObject jsonObject) {
        if (CommonUtils.isFastClick()) return;
        if (jsonObject == null) {
            LogCatLog.d(TAG, "jsonObject is null, click nothing");
            return;
        }
        JSONObject ext = (JSONObject) jsonObject.get("ext");
        if (ext == null) {
            LogCatLog.d(TAG, "ext is null, click nothing");
            return;
        }
        String jumpUrl = ext.getString("jumpUrl");
        String authorId = ext.getString("authorId");
        long originCreateTime = ext.getLongValue("createTime");
        if (!TextUtils.isEmpty(jumpUrl)) {
            AlipayUtils.executeUrl(jumpUrl);
            // The createTime is stored under "update_time_" plus the author id only when a URL was
            // opened, the id is non-empty and the time is positive.
            if (!TextUtils.isEmpty(authorId) && originCreateTime > 0) {
                mCacheHelper.setLong("update_time_" + authorId, originCreateTime);
            }
        } else {
            LogCatLog.d(TAG, "jumpUrl is empty");
        }

        SpmMonitorWrap.behaviorClick(context, spmId, map);
    }

    public Object getConfig() {
        return null;
    }

    @Override
    public ResolverHolder prepare(View root, Object config) {
        // Only a HeadlineActivity context counts as not home; any other context selects the
        // home-page spm prefix.
        _fromHomePage = !(root.getContext() instanceof HeadlineActivity);
        mCacheHelper = new SharedCacheHelper("headline_follow");
        mFollowPresenter = new FollowPresenter(root.getContext());
        // The root's context must be an Activity, or this cast throws.
        mDialogHelper = new DialogHelper((Activity) root.getContext());
        UnFollowHolder holder = new UnFollowHolder();
        holder.follow = (CheckedTextView) root.findViewWithTag("follow");
        holder.infoDivider = root.findViewWithTag("info_divider");
        holder.infoLine = root.findViewWithTag("info_line");
        holder.logo = (ImageView) root.findViewWithTag("logo");
        size = CommonUtils.dp2Px(30);
        return holder;
    }

    /**
     * data must be the card's JSONObject. The holder must come from prepare, because its follow,
     * infoLine, infoDivider and logo views are used without null checks.
     */
    public boolean resolve(View root, ResolverHolder holder, Object data) {
        UnFollowHolder unFollowHolder = (UnFollowHolder) holder;
        final JSONObject jsonObject = (JSONObject) data;
        if (jsonObject.getBoolean(FOLLOW_STATUS) == null) {
            jsonObject.put(FOLLOW_STATUS, false);
        }
        updateStatus(unFollowHolder.follow, jsonObject.getBooleanValue(FOLLOW_STATUS));
        unFollowHolder.follow.setTag(data);
        // A missing ext is bound as an empty one.
        JSONObject ext = (JSONObject) jsonObject.get("ext");
        if (ext == null) {
            ext = new JSONObject();
        }
        //判断有没有阅读量和粉丝量，来控制分割线的显示
        if (TextUtils.isEmpty(ext.getString("articleCtDesc")) && TextUtils.isEmpty(ext.getString("followCtDesc"))) {
            // With neither count the whole line is hidden and the divider is left as it was. With
            // exactly one count the line shows without a divider. With both counts, line and
            // divider show.
            unFollowHolder.infoLine.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(ext.getString("articleCtDesc")) || TextUtils.isEmpty(ext.getString("followCtDesc"))) {
            unFollowHolder.infoDivider.setVisibility(View.GONE);
            unFollowHolder.infoLine.setVisibility(View.VISIBLE);
        } else {
            unFollowHolder.infoDivider.setVisibility(View.VISIBLE);
            unFollowHolder.infoLine.setVisibility(View.VISIBLE);
        }
        ImageBrowserHelper.getInstance().bindImage(unFollowHolder.logo, ext.getString("logo"), R.drawable.default_user_icon, size, size, "O2O_home");

        final Map<String, String> map = new HashMap<>();

        map.put("name", ext.getString("name"));
        map.put("star_id", ext.getString("authorId"));
        map.put("title", jsonObject.getString("_labelName"));
        map.put("typeid", "5");
        String labelIndex = jsonObject.getString("_labelIndex");
        final String spmId;
        // Example: home page, _labelIndex "1", _index "3" gives "a13.b42.c300.3". _labelIndex "2"
        // gives "a13.b42.c300_2.3".
        String prefix = _fromHomePage ? "a13.b42" : "a13.b1681";
        if ("1".equals(labelIndex)) {
            spmId = String.format("%s.c300.%s", prefix, jsonObject.getString("_index"));
        } else {
            spmId = String.format("%s.c300_%s.%s", prefix, labelIndex, jsonObject.getString("_index"));
        }
        
        SpmMonitorWrap.behaviorExpose(root.getContext(), spmId, map);
        SpmMonitorWrap.setViewSpmTag(spmId, root);
        // The listeners capture this bind's jsonObject and spm ids, so each rebind replaces them
        // with the new card's values.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick(v.getContext(), spmId, map, jsonObject);
            }
        });
        // Example: _labelIndex "2" gives "a13.b42.c300_2.d3472"; this id always uses the a13.b42
        // prefix.
        final String followSpm = String.format("a13.b42.c300_%s.d3472", labelIndex);
        SpmMonitorWrap.setViewSpmTag(followSpm, unFollowHolder.follow);
        unFollowHolder.follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followClick(v, followSpm, jsonObject);
            }
        });
        return true;
    }

    /**
     * Checked state, text and colour always change together. Followed shows gray text; not
     * followed shows an opaque ARGB colour with the follow label.
     */
    public void updateStatus(CheckedTextView tv, boolean followStatus) {
        tv.setChecked(followStatus);
        if (followStatus) {
            tv.setTextColor(Color.GRAY);
            tv.setText(FOLLOWED_STR);
        } else {
            tv.setTextColor(0xfffb6165);
            tv.setText(UNFOLLOW_STR);
        }
    }

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder holder) {
        return resolve(templateContext.rootView, holder, templateContext.data);
    }


    public static class UnFollowHolder extends ResolverHolder {
        public ImageView logo;
        public CheckedTextView follow;
        public View infoDivider;
        public View infoLine;
    }
}
