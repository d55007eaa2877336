/*
 * Binds one headline content card in a Mist template. resolve takes the card's "ext" JSON with its
 * _index and _labelIndex, tags the content, logo and follow views with tracking ids, and wires
 * clicks that open the content or the shop page. The follow button toggles a shop follow through a
 * silent RPC. On success it flips "hasCollect" in that same JSON and redraws the button only if
 * the button is still bound to it. prepare must run before resolve: it chooses pageId, the prefix
 * of every tracking id, and creates the DialogHelper used for toasts.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckedTextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadlineActivity;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.RouteMsgFollow;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor.OnRpcRunnerListener;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.app.ui.DialogHelper;
import com.alipay.mobilecsa.common.service.rpc.request.share.ShopIdOptionRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.service.CommentService;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;
import java.util.Map;

public class HeadLinePublicResolver implements IResolver {
    /**
     * Created in prepare from the parent view's Activity; every toast in doAttention's callbacks
     * goes through it.
     */
    DialogHelper mDialogHelper;
    /**
     * Set only by prepare. When none of its branches match, it keeps its earlier value, or null
     * before any match, and String.format then writes "null" into the tracking ids.
     */
    String pageId;

    /**
     * RPC model whose requestData calls attentionShop with the request given to the constructor;
     * doAttention fills in shopId and option first.
     */
    public static class AttentionModel extends BaseRpcModel<CommentService, BaseRpcResponse, ShopIdOptionRequest> {
        public AttentionModel(ShopIdOptionRequest request) {
            super(CommentService.class, request);
        }

        public RpcRunConfig getRpcRunConfig() {
            RpcRunConfig rpcRunConfig = super.getRpcRunConfig();
            // Only the loading mode is changed; the rest of the inherited config is returned as
            // is.
            rpcRunConfig.loadingMode = LoadingMode.SILENT;
            return rpcRunConfig;
        }

        protected BaseRpcResponse requestData(CommentService commentService) {
            return commentService.attentionShop(this.mRequest);
        }
    }

    /**
     * Looks up its views by tag, not by id, so the inflated template must contain views tagged
     * "followBtn", "logoWrap" and "content".
     */
    public static class Holder extends ResolverHolder {
        CheckedTextView followBtn;
        View logoWrap;
        View content;
        View parent;

        public Holder(View view) {
            parent = view;
            this.followBtn = (CheckedTextView) view.findViewWithTag("followBtn");
            this.logoWrap = view.findViewWithTag("logoWrap");
            this.content = view.findViewWithTag("content");
        }

        /**
         * A checked button means followed: it gets the followed label and colour, and an unchecked
         * one gets the follow prompt and colour -1.
         */
        public void updateFollowStatus(boolean statusFollow) {
            this.followBtn.setChecked(statusFollow);
            if (statusFollow) {
                this.followBtn.setTextColor(-43008);
                this.followBtn.setText("已关注");
                return;
            }
            this.followBtn.setTextColor(-1);
            this.followBtn.setText("+ 关注");
        }
    }

    /**
     * Sends option 1 to follow or 0 to unfollow, chosen from the current "hasCollect" value.
     * fastjson's getBooleanValue gives false when the key is absent, so a card without it starts a
     * follow.
     */
    final void doAttention(final JSONObject data, final Holder holder) {
        final boolean hasCollect = data.getBooleanValue("hasCollect");
        ShopIdOptionRequest shopIdOptionRequest = new ShopIdOptionRequest();
        shopIdOptionRequest.shopId = data.getString("shopId");
        int i = 1;
        AttentionModel attentionModel = new AttentionModel(shopIdOptionRequest);
        // Example: hasCollect true gives option 0 (unfollow); after success, "hasCollect" becomes
        // false and the button shows the unfollowed look.
        if (hasCollect) {
            i = 0;
        }
        shopIdOptionRequest.option = i;
        // The button's context is cast to Activity, so the card must be hosted directly in an
        // Activity context.
        RpcExecutor rpcExecutor = new RpcExecutor(attentionModel, (Activity) holder.followBtn.getContext());
        rpcExecutor.setListener(new OnRpcRunnerListener() {
            public void onSuccess(RpcExecutor rpcExecutor, Object result, boolean isFromCache) {
                // The captured hasCollect is the value from before the request, so the stored flag
                // and the toast text both come from that old value.
                data.put("hasCollect", Boolean.valueOf(hasCollect ? false : true));
                mDialogHelper.toast(hasCollect ? "已取消关注" : "关注成功", 0);
                // Identity check against the tag setFollow stored. It matches only while this
                // holder still shows the same JSON object, not just equal content.
                if (holder.followBtn.getTag() == data) {
                    holder.updateFollowStatus(!hasCollect);
                    return;
                }
                // The holder was rebound to other data meanwhile; ask for a refresh instead
                data.put("__force_refresh__", Boolean.valueOf(true));
                RouteManager.getInstance().post(new RouteMsgFollow());
            }

            public void onFailed(RpcExecutor rpcExecutor, String errorCode, String errorMessage, boolean isRemind) {
                // A generic failure toast is used when the server sends no message. Here
                // "hasCollect" and the button are left untouched.
                if (TextUtils.isEmpty(errorMessage)) {
                    mDialogHelper.toast("操作失败", 0);
                } else {
                    mDialogHelper.toast(errorMessage, 0);
                }
            }

            public void onGwException(RpcExecutor rpcExecutor, int nCode, String errorMessage) {
                // Gateway errors are only logged: no toast is shown and the follow state stays as
                // it was.
                O2OLog.getInstance().debug("HeadLineSellerResolver", "onGwException");
            }
        });
        rpcExecutor.run();
    }

    /**
     * Draws the current follow state and stores the data object on the button as its tag, which
     * doAttention's success callback later compares against.
     */
    private void setFollow(final Holder holder, final JSONObject data, final String _index, final String _labelIndex) {
        holder.updateFollowStatus(data.getBooleanValue("hasCollect"));
        holder.followBtn.setTag(data);
        holder.followBtn.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // isFastClick drops rapid repeated taps, so a double tap cannot send two opposite
                // follow requests.
                if (!CommonUtils.isFastClick()) {
                    Map<String, String> params = new HashMap();
                    params.put("shopid", data.getString("shopId"));
                    params.put("objectid", data.getString("contentId"));
                    // Example: pageId "a13.b42", _labelIndex "2", _index "3" give
                    // "a13.b42.c300_2.d4543_3", the same id setSpm tags on the follow button.
                    SpmMonitorWrap.behaviorClick(v.getContext(), String.format("%s.c300_%s.d4543_%s", new Object[]{HeadLinePublicResolver.this.pageId, _labelIndex, _index}), params);
                    HeadLinePublicResolver.this.doAttention(data, holder);
                }
            }
        });
    }

    private void setSpm(final Holder holder, final JSONObject data, String _index, String _labelIndex) {
        // The content and logo ids differ only in the d-segment, so the two click targets are
        // logged apart within the same card position.
        final String contentSpm = String.format("%s.c300_%s.d5341_%s", new Object[]{this.pageId, _labelIndex, _index});
        final String _logoSpm = String.format("%s.c300_%s.d4555_%s", new Object[]{this.pageId, _labelIndex, _index});
        // One params map, carrying shop, content and abTest values, is shared by the exposure
        // event and both click events.
        final Map<String, String> params = new HashMap();
        params.put("shopid", data.getString("shopId"));
        params.put("objectid", data.getString("contentId"));
        params.put("exinfo", data.getString("abTest"));
        SpmMonitorWrap.setViewSpmTag(contentSpm, holder.content);
        SpmMonitorWrap.setViewSpmTag(_logoSpm, holder.logoWrap);
        // An exposure is logged each time resolve binds the card, not once per card.
        SpmMonitorWrap.behaviorExpose(holder.parent.getContext(), contentSpm, params);
        holder.parent.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (!CommonUtils.isFastClick()) {
                    String targetUrl = data.getString("jumpUrl");
                    // A missing or empty "jumpUrl" falls back to a detail URL built from shopId
                    // and contentId.
                    if (TextUtils.isEmpty(targetUrl)) {
                        targetUrl = String.format("alipays://platformapi/startapp?appId=20000991&url=/www/detail.html&shopId=%s&feedId=%s&showOptionMenu=YES&canPullDown=NO&appClearTop=false&startMultApp=YES", new Object[]{data.getString("shopId"), data.getString("contentId")});
                    }
                    AlipayUtils.executeUrl(targetUrl);
                    SpmMonitorWrap.behaviorClick(v.getContext(), contentSpm, params);
                }
            }
        });
        holder.logoWrap.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (!CommonUtils.isFastClick()) {
                    AlipayUtils.executeUrl(String.format("alipays://platformapi/startapp?appId=20000238&target=merchant&shopId=%s", new Object[]{data.getString("shopId")}));
                    SpmMonitorWrap.behaviorClick(v.getContext(), _logoSpm, params);
                }
            }
        });
        SpmMonitorWrap.setViewSpmTag(String.format("%s.c300_%s.d4543_%s", new Object[]{this.pageId, _labelIndex, _index}), holder.followBtn);
    }

    public ResolverHolder prepare(View parentView, Object initData) {
        // The host Activity type is checked first. Otherwise the log context's product id picks
        // the page: a product id containing the container marker gives "a13.b42", an exact app id
        // match gives "a13.b4184", and anything else leaves pageId unchanged.
        if (parentView.getContext() instanceof HeadlineActivity) {
            this.pageId = "a13.b1681";
        } else if (LoggerFactory.getLogContext() == null || !StringUtils.contains(LoggerFactory.getLogContext().getProductId(), "Android-container")) {
            if (LoggerFactory.getLogContext() != null && StringUtils.equals(LoggerFactory.getLogContext().getProductId(), "LORREZO_APP_ANDROID")) {
                this.pageId = "a13.b4184";
            }
        } else {
            this.pageId = "a13.b42";
        }
        // Cast to Activity, so prepare needs an Activity as the parent view's context.
        this.mDialogHelper = new DialogHelper((Activity) parentView.getContext());
        return new Holder(parentView);
    }

    public boolean resolve(TemplateContext tc, ResolverHolder holder) {
        // The same "ext" object is handed to both binders, and their click closures capture it, so
        // the follow toggle's write to "hasCollect" is seen by later clicks.
        JSONObject ext = ((JSONObject) tc.data).getJSONObject("ext");
        Holder viewHolder = (Holder) holder;
        String _index = ((JSONObject) tc.data).getString("_index");
        String _labelIndex = ((JSONObject) tc.data).getString("_labelIndex");
        setSpm(viewHolder, ext, _index, _labelIndex);
        setFollow(viewHolder, ext, _index, _labelIndex);
        return false;
    }
}
