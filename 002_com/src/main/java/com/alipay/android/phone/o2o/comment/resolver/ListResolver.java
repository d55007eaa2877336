/*
 * Binds comment list items for a template UI through the IResolver interface: resolve reads
 * per-item metadata from ItemContentData.obj, builds a SupportConfig for one of three list types,
 * installs a callback listener, logs an exposure and then hands the comment JSON to
 * CommentViewHolder.bindData. After that bind, resolve adjusts the label, question and rating
 * views itself. The holder creates a CommentBo on each bind and acts as its CommentDoCallback, so
 * like, award and delete results come back to the holder and are forwarded to the installed
 * OnCommentWidgetListener. The resolver's own fields are overwritten on every resolve, and the
 * listeners and LabelClickEvent read them only when they fire, so they see the values from the
 * most recent resolve. A plain JSONObject flagged compare_dialog_content takes a separate path
 * that fills the trend-tag group of the comparison dialog that LabelClickEvent opens.
 */
package com.alipay.android.phone.o2o.comment.resolver;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.dynamic.adapter.CommentMainAdapter;
import com.alipay.android.phone.o2o.comment.dynamic.delegateData.ItemContentData;
import com.alipay.android.phone.o2o.comment.dynamic.model.RouteRecordComment;
import com.alipay.android.phone.o2o.comment.dynamic.util.SpmPrintTool;
import com.alipay.android.phone.o2o.comment.personal.model.msg.CommentDetailMsg;
import com.alipay.android.phone.o2o.comment.personal.model.msg.RouteDetailMsg;
import com.alipay.android.phone.o2o.comment.personal.widget.CommentBo;
import com.alipay.android.phone.o2o.comment.publish.widget.CraftsmanShowView;
import com.alipay.android.phone.o2o.comment.widget.CommentCompareDialog;
import com.alipay.android.phone.o2o.comment.widget.O2OCommentImgGridLayout;
import com.alipay.android.phone.o2o.comment.widget.O2OCommentItemWidget;
import com.alipay.android.phone.o2o.common.view.O2OEllipsisMultiLineTextView;
import com.alipay.android.phone.o2o.common.view.O2OFlowLayout;
import com.alipay.android.phone.o2o.common.widget.O2OFoldFlowLayout;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.RUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.commonui.widget.APCircleImageView;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ui.DialogHelper;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobilecsa.common.service.rpc.model.craftsman.BaseCraftsmanInfo;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 点评列表解析
 * 评价标签的处理
 */
public class ListResolver implements IResolver {

    /**
     * Shop id from the item metadata key "ShopId", overwritten on each resolve; read at click time
     * by the shop_comments listener and by LabelClickEvent for logging and the dialog data.
     */
    String shopId;
    // Passed to the compare-label spm log by LabelClickEvent. No bind of this resolver sets it.
    String source;
    /**
     * In shop_comments lists this decides whether the shop name is clickable and which business
     * string the holder uses for its tracking tags.
     */
    boolean fromPurchase;
    /**
     * Tab state whose currentTabType picks the tracking tag and commentTabType: "P" maps to 1, "F"
     * maps to 2 and anything else maps to 0.
     */
    CommentMainAdapter.TabStates tabStates;
    /**
     * Passed unchanged as the "rid" entry of the shop_comments exposure parameters.
     */
    private String rid;
    /**
     * Compared with equals before the try block, so every ItemContentData that reaches that point
     * must carry a "list_type" entry; only "shop_comments", "person_comments" and
     * "comments_detail" get a config and a listener.
     */
    private String listType;
    /**
     * Zero-based index of the item in its list; the shop_comments tracking tags and exposure use
     * position + 1.
     */
    private int position;
    /**
     * List length, used only to detect the last row of a person_comments list.
     */
    private int size;
    /**
     * Refreshed only when itemData is a JSONObject, so any other item type leaves the value from
     * the previous resolve in place.
     */
    private String questionContent;

    /**
     * Context of the most recently resolved view, used by the shop_comments listener callbacks for
     * logging.
     */
    Context context;

    /**
     * Called once for each template view; the holder looks up all its child views by tag at that
     * point and keeps them for later resolves.
     */
    @Override
    public ResolverHolder prepare(View widget, Object properties) {
        // Each new holder starts with a default listener that only toggles between full and short
        // text until resolve installs a list-specific one.
        return new CommentViewHolder(widget);
    }

    /**
     * Every path returns false. Valid items are bound and invalid ones are hidden; a bare
     * JSONObject is treated as dialog content. Configuration and listeners are chosen before the
     * try block, so only failures from the cast onward are caught.
     */
    public boolean resolve(View view, ResolverHolder resolverHolder, Object data) {
        CommentViewHolder viewHolder = (CommentViewHolder)resolverHolder;
        // Both the metadata map and the item payload must be present; otherwise the later else-if
        // hides the row.
        if (data instanceof ItemContentData && ((ItemContentData) data).obj != null && ((ItemContentData) data).itemData != null) {
            context = view.getContext();
            // The "TabStates" value is cast directly, so it must be a CommentMainAdapter.TabStates
            // or absent; the shop_comments branch dereferences it and cannot handle it being
            // absent.
            tabStates = (CommentMainAdapter.TabStates)((ItemContentData) data).obj.get("TabStates");
            fromPurchase = ((ItemContentData) data).obj.getBooleanValue("FromPurchase");
            position = ((ItemContentData) data).obj.getIntValue("position");
            shopId = ((ItemContentData) data).obj.getString("ShopId");
            size = ((ItemContentData) data).obj.getIntValue("size");
            listType = ((ItemContentData) data).obj.getString("list_type");
            rid = ((ItemContentData) data).obj.getString("rid");
            if (((ItemContentData) data).itemData instanceof JSONObject) {
                questionContent = ((JSONObject) ((ItemContentData) data).itemData).getString("questionContent");
            }
            // Local copy used by the config branches; the listeners below capture listPos instead.
            int position = this.position;
            // A new config per bind, so any option a branch does not set keeps the SupportConfig
            // default instead of a value left over from another list type.
            O2OCommentItemWidget.SupportConfig supportConfig = new O2OCommentItemWidget.SupportConfig();
            // Example: position 0 on tab "F" tags the row with suffix "1" and sets commentTabType
            // 2, which the holder later uses to choose the award and praise button tags.
            if (listType.equals("shop_comments")) {
                if (TextUtils.equals("P", tabStates.currentTabType)) {
                    SpmMonitorWrap.setViewSpmTag("a13.b50.c129." + (position + 1), viewHolder.widget);
                    supportConfig.commentTabType = 1;
                } else if (TextUtils.equals("F", tabStates.currentTabType)) {
                    SpmMonitorWrap.setViewSpmTag("a13.b50.c130." + (position + 1), viewHolder.widget);
                    supportConfig.commentTabType = 2;
                } else {
                    SpmMonitorWrap.setViewSpmTag("a13.b50.c128." + (position + 1), viewHolder.widget);
                    supportConfig.commentTabType = 0;
                }
                // From the purchase list the shop name becomes tappable and the "purchaseComment"
                // business selects the purchase tracking tags in the holder.
                if (fromPurchase) {//购买列表进入支持点击商户名
                    supportConfig.supportShopName = true;
                    supportConfig.business = "purchaseComment";
                } else {//非购买列表进入不支持点击商户名
                    supportConfig.business = "shopComment";
                    supportConfig.supportShopName = false;
                }
                supportConfig.supportShowCraftsmanMultiLine = true;
                supportConfig.readRealNickForMySelf = true;//自己评论取本地缓存的真实昵称
                // One-based string appended to the award and praise click-area tags inside
                // bindAwardButton and bindPraiseButton.
                supportConfig.spmIdPosition = String.valueOf(position + 1);
                supportConfig.questionContent = questionContent;
            } else if (listType.equals("person_comments")) {//个人中心"我的点评"列表进入
                supportConfig.supportContentLongAndShort = false;
                supportConfig.supportExclusiveContentOrTag = true;
                supportConfig.supportMerchantReplay = false;
                supportConfig.supportShopName = true;
                supportConfig.readRealNickForMySelf = true;//自己评论取本地缓存的真实昵称
                supportConfig.supportCurItemSelectorBg = true;
                // Example: with size 10 only position 9 gets removeBottomLine = true.
                supportConfig.removeBottomLine = position == size - 1;//最后一条不显示底部分割线
                supportConfig.supportShowCraftsmanNames = true;
                supportConfig.supportShowCraftsmanMultiLine = false;
                supportConfig.questionContent = questionContent;
                supportConfig.business = "myCommentDetailList";
            } else if (listType.equals("comments_detail")) {//点评详情进入
                supportConfig.tagDefaultLine = -1;
                supportConfig.supportShopName = true;
                supportConfig.supportMerchantReplay = false;
                supportConfig.showAllText = true;
                supportConfig.removeBottomLine = true;
                supportConfig.readRealNickForMySelf = true;//自己评论取本地缓存的真实昵称
                supportConfig.business = "myCommentDetail";
                supportConfig.supportShowCraftsmanNames = false;
                supportConfig.supportShowCraftsmanMultiLine = true;
                supportConfig.questionContent = questionContent;
            }
            //根据业务差异，设置不同的逻辑
            final int listPos = this.position;
            if (listType.equals("shop_comments")) {
                // The anonymous listener keeps its own position through setPosition, but it reads
                // shopId, fromPurchase, tabStates and context from the resolver when each callback
                // runs.
                viewHolder.setOnCommentWidgetListener(new OnCommentWidgetListener() {
                    private int position;

                    @Override
                    public void OnAwardCommentCallback(JSONObject param, boolean isSuccess, String awardedContent) {
                        if (isSuccess) {
                            RouteRecordComment routeRecordComment = new RouteRecordComment();
                            routeRecordComment.setDetail(param);
                            RouteManager.getInstance().post(routeRecordComment);
                        }
                    }

                    @Override
                    public void OnBeforeOperatorCallback(JSONObject param, int operator) {
                        SpmPrintTool.doSpmPrintBeforeOperatorCallback(position, param, operator, shopId, fromPurchase, tabStates, context);
                    }

                    @Override
                    public void onShopNameClickCallback() {
                        SpmPrintTool.doSpmPrintShopNameClickCallback(position, shopId, fromPurchase, tabStates, context);
                    }

                    @Override
                    public void OnItemClickListener(CommentViewHolder holder, JSONObject param) {
                        // Unlike the other list types, a tap here also toggles between the full
                        // and short text before it is logged.
                        holder.switchAllAndShort();
                        SpmPrintTool.doSpmPrintItemClickCallback(position, param, shopId, context, tabStates);
                    }

                    @Override
                    public void OnLikeCommentCallback(JSONObject param, boolean isLiked, String likeContent) {
                        // Only a result that reports success posts the record message; a failed
                        // like or unlike posts nothing.
                        if (isLiked) {
                            RouteRecordComment routeRecordComment = new RouteRecordComment();
                            routeRecordComment.setDetail(param);
                            RouteManager.getInstance().post(routeRecordComment);
                        }
                    }

                    @Override
                    public void onCraftsmanClickCallback(JSONObject param, BaseCraftsmanInfo craftsmanInfo) {
                        SpmPrintTool.doSpmPrintCraftsmanClickCallback(position, param, craftsmanInfo, shopId, tabStates, context);
                    }

                    // Returns the listener itself so that the position can be set while the
                    // listener is passed to setOnCommentWidgetListener.
                    public OnCommentWidgetListener setPosition(int position) {
                        this.position = position;
                        return this;
                    }
                }.setPosition(listPos));
            } else if (listType.equals("person_comments")) {
                // Unlike shop_comments, this tag uses the zero-based index as its suffix.
                SpmMonitorWrap.setViewSpmTag("a13.b49.c126." + listPos, viewHolder.widget);
                viewHolder.setOnCommentWidgetListener(new OnCommentWidgetListener() {
                    @Override
                    public void OnItemClickListener(CommentViewHolder holder, JSONObject param) {

                        // The click log reads shopId and commentId from the comment detail, then
                        // posts RouteDetailMsg with the list index; this list does not toggle the
                        // text.
                        Map<String, String> args = new HashMap<String, String>();
                        args.put("shopid", param.getString("shopId"));
                        args.put("objectid", param.getString("commentId"));
                        SpmMonitorWrap.behaviorClick(context, "a13.b49.c126." + listPos, args);
                        RouteManager.getInstance().post(
                                new RouteDetailMsg(param, listPos));
                    }

                    @Override
                    public void OnLikeCommentCallback(JSONObject param, boolean isLiked, String likeContent) {
                        if (isLiked) {
                            RouteManager.getInstance().post(
                                    new CommentDetailMsg(param, listPos));
                        }
                        super.OnLikeCommentCallback(param, isLiked, likeContent);
                    }

                    @Override
                    public void OnAwardCommentCallback(JSONObject param, boolean isSuccess, String awardedContent) {
                        super.OnAwardCommentCallback(param, isSuccess, awardedContent);
                    }

                    @Override
                    public void OnDeleteCommentCallback(JSONObject param, boolean isSuccess, String msg) {
                        super.OnDeleteCommentCallback(param, isSuccess, msg);
                    }
                });
            } else if (listType.equals("comments_detail")) {
                // On the detail page only likes are handled; item clicks fall through to the empty
                // base method, so tapping the row does nothing.
                viewHolder.setOnCommentWidgetListener(new OnCommentWidgetListener() {
                    @Override
                    public void OnLikeCommentCallback(JSONObject param, boolean isLiked, String likeContent) {
                        super.OnLikeCommentCallback(param, isLiked, likeContent);
                        if (isLiked) {
                            RouteManager.getInstance().post(new CommentDetailMsg(param, listPos));
                        }
                    }
                });
            }
            // Any exception from the cast onward hides the row and returns false, so a malformed
            // payload removes the item instead of showing partial data.
            try {
                // Throws ClassCastException if itemData is not a JSONObject, which the catch below
                // handles by hiding the row.
                JSONObject jsonObject = (JSONObject) ((ItemContentData) data).itemData;
                if (jsonObject == null) {
                    viewHolder.widget.setVisibility(View.GONE);
                    return false;
                }

                Context context = view.getContext();
                int exposePosition = this.position;
                // Exposure is logged only for shop_comments, using the same tab-to-tag mapping as
                // the row tag; "pos" is one-based, so index 4 is logged as "5".
                if (jsonObject != null && listType.equals("shop_comments")) {
                    String spmId;
                    if (TextUtils.equals("P", tabStates.currentTabType)) {
                        spmId = "a13.b50.c129";
                    } else if(TextUtils.equals("F", tabStates.currentTabType)) {
                        spmId = "a13.b50.c130";
                    } else {
                        spmId = "a13.b50.c128";
                    }
                    Map<String, String> exparam = new HashMap<String, String>();
                    exparam.put("pos", String.valueOf(exposePosition + 1));
                    exparam.put("objectid", jsonObject.getString("commentId"));
                    exparam.put("shopid", jsonObject.getString("shopId"));
                    exparam.put("rid", rid);
                    SpmMonitorWrap.mergeExpose(context, spmId, exparam);
                }

                // Must run before the code below, because these later steps change label, question
                // and rating views that bindData has just set.
                viewHolder.bindData(jsonObject, supportConfig);

                // Repeats the type check for the label and rating steps below, which read the same
                // payload through param.
                Object itemData = ((ItemContentData)data).itemData;
                if (!(itemData instanceof JSONObject)) {
                    return false;
                }
                JSONObject param = (JSONObject)((ItemContentData)data).itemData;
                View widget = viewHolder.widget;
                // The item's config is passed on to LabelClickEvent, which puts it in the
                // comparison dialog data as "_config".
                JSONObject config = ((ItemContentData)data).config;
                // These lookups search the bound widget subtree, so the template must contain
                // views with these tags; nameView and clickLabel are dereferenced without a null
                // check.
                View tagView = widget.findViewWithTag("comment_label");
                View nameView = widget.findViewWithTag("comment_name");
                View clickLabel = widget.findViewWithTag("comment_click_label");
                JSONArray personFeatureList = param.getJSONArray("personFeatureList");
                String orderAmount = param.getString("orderAmount");
                // Clears any label listener from an earlier bind of this reused holder; it is set
                // again only when a feature title is found.
                nameView.setOnClickListener(null);
                // A comment with an order amount never shows the feature label, so the amount text
                // and the label are never visible together.
                if (!TextUtils.isEmpty(orderAmount)) {
                    tagView.setVisibility(View.GONE);
                    clickLabel.setVisibility(View.GONE);
                } else if (personFeatureList != null && personFeatureList.size() != 0) {
                    // Only the first feature entry supplies the label title and, in
                    // LabelClickEvent, the dialog content.
                    String title = personFeatureList.getJSONObject(0).getString("title");
                    if (!TextUtils.isEmpty(title)
                        && tagView instanceof TextView) {
                        ((TextView)tagView).setText(title);
                        clickLabel.setOnClickListener(new LabelClickEvent(param, config));
                        nameView.setOnClickListener(new LabelClickEvent(param, config));//点击名称同样触发标签点击
                    }
                    // The label and its click area become visible whenever the feature list is
                    // non-empty, even when the title is empty and no listener is attached.
                    tagView.setVisibility(View.VISIBLE);
                    clickLabel.setVisibility(View.VISIBLE);
                } else {
                    tagView.setVisibility(View.GONE);
                    clickLabel.setVisibility(View.GONE);
                }
                boolean typeBuyQuestion = false;//是否显示问答文本
                String questionContent = param.getString("questionContent");
                View questionContentView = widget.findViewWithTag("comment_question_content");
                // The question line appears only when the comment payload has a non-empty
                // questionContent and the tagged view is a TextView.
                if (questionContent != null && !TextUtils.isEmpty(questionContent) && questionContentView instanceof TextView) {
                    typeBuyQuestion = true;
                    questionContentView.setVisibility(View.VISIBLE);
                    ((TextView)questionContentView).setText("问: " + questionContent);
                }
                if (!typeBuyQuestion) {
                    questionContentView.setVisibility(View.GONE);
                }

                // This is the same "comment_rating" view that bindData configured as ratingBar, so
                // the visibility set here overrides that bind.
                RatingBar dotView = (RatingBar)widget.findViewWithTag("comment_rating");
                TextView smileView = (TextView)widget.findViewWithTag("comment_smile");
                int faceValue = param.getIntValue("face");
                //faceValue取值 2、差评 3、中评 4、好评 5、推荐
                int scoreValue = param.getIntValue("commentScore");
                // Selects how the score is drawn: version 2 uses a face icon, and any other value,
                // including a missing key read as 0, uses the star bar.
                int smileVersion = param.getIntValue("version");
                // Example: version 2 with face 4 sets the "satisfy" drawable; a face outside 2 to
                // 5 leaves smileDrawable null, so no icon is applied.
                if (smileVersion == 2) {//点评评分数据2.0版本,显示差评、中评、好评、推荐表情
                    smileView.setCompoundDrawablePadding(CommonUtils.dp2Px(4f));
                    Drawable smileDrawable = null;
                    if (faceValue == 2) {//差评
                        smileDrawable = context.getResources().getDrawable(RUtils.getResource("com.alipay.android.phone.o2o.comment", context, "@drawable/bad"));
                    } else if (faceValue == 3) {//中评
                        smileDrawable = context.getResources().getDrawable(RUtils.getResource("com.alipay.android.phone.o2o.comment", context, "@drawable/common"));
                    } else if (faceValue == 4) {//好评
                        smileDrawable = context.getResources().getDrawable(RUtils.getResource("com.alipay.android.phone.o2o.comment", context, "@drawable/satisfy"));
                    } else if (faceValue == 5) {//推荐
                        smileDrawable = context.getResources().getDrawable(RUtils.getResource("com.alipay.android.phone.o2o.comment", context, "@drawable/recommend"));
                    }
                    // The drawable is applied only when faceValue - 2 is a valid index into the
                    // submit_score_short array; face 5, for example, needs at least four entries.
                    String[] faceTexts = context.getResources().getStringArray(RUtils.getResource("com.alipay.android.phone.o2o.o2ocommon", context, "@array/submit_score_short"));
                    if (faceTexts != null && faceValue - 2 >= 0 && faceTexts.length > faceValue - 2 && smileDrawable != null) {
                        smileView.setCompoundDrawablesWithIntrinsicBounds(smileDrawable, null, null, null);
                    }
                    // Version 2 always hides the star bar and shows the face text unless
                    // commentScore is -1, which marks a comment with no score.
                    dotView.setVisibility(View.GONE);
                    if (-1 != scoreValue) {
                        smileView.setVisibility(View.VISIBLE);
                    } else {
                        smileView.setVisibility(View.GONE);
                    }
                } else {//点评评分数据1.0版本,显示星级评分
                    if (-1 != scoreValue) {
                        dotView.setVisibility(View.VISIBLE);
                    } else {
                        dotView.setVisibility(View.GONE);
                    }
                    smileView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                viewHolder.widget.setVisibility(View.GONE);
                return false;
            }
        } else if (data instanceof ItemContentData) {
            viewHolder.widget.setVisibility(View.GONE);
        } else if (data instanceof JSONObject) {
            Boolean compare = ((JSONObject)data).getBoolean("compare_dialog_content");
            if (compare != null && compare) {
                fillTrendTags(view, (JSONObject)data);
            }
        } else {
            viewHolder.widget.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder resolverHolder) {
        // Template entry point that forwards the template root view and its data to the view-based
        // overload above.
        return resolve(templateContext.rootView, resolverHolder, templateContext.data);
    }

    /**
     * 填充点评标签.
     *
     * @param dialogView : 弹窗布局;
     * @param param      :  标签数据;
     */
    private void fillTrendTags(View dialogView, JSONObject param) {
        // Example: with eight trend tags only the first six are considered, and a non-string entry
        // among those six is skipped without being replaced, so five labels would appear.
        int MAX_TAG_COUNT = 6;
        final int MAX_LINE_COUNT_DEFAULT = 2;//默认显示的行数2
        // Together with the padding values below, these are dp sizes converted with dp2Px when
        // each tag view is built.
        int dialogWidth = 280;
        int left_padding = 10;
        int right_padding = 10;
        int top_padding = 5;
        int bottom_padding = 6;
        int tag_height = 27;
        // The group is found by tag in the dialog layout, and setFlowAlign is called on it before
        // the null check further down.
        O2OFlowLayout flowLayout = (O2OFlowLayout)dialogView.findViewWithTag("comment_dialog_label_group");
        flowLayout.setFlowAlign(2);

        JSONArray featureList = param.getJSONArray("personFeatureList");
        // Only the first feature entry's trendTagList is used; the caller has already confirmed
        // that this entry has tags through hasTrendTags.
        JSONArray trendTagList = featureList.getJSONObject(0).getJSONArray("trendTagList");
        if (trendTagList != null && flowLayout != null && trendTagList.size() > 0) {
            // Old tags are cleared first so that a dialog filled again does not show duplicate
            // labels.
            flowLayout.removeAllViews();
            int count = trendTagList.size() > MAX_TAG_COUNT ? MAX_TAG_COUNT : trendTagList.size();
            for (int i = 0; i < count; i++) {
                if (trendTagList.get(i) instanceof String) {
                    TextView tv = new TextView(dialogView.getContext());
                    tv.setText((String)trendTagList.get(i));
                    tv.setSingleLine(true);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    O2OFlowLayout.LayoutParams layoutParams = new O2OFlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        CommonUtils.dp2Px(tag_height));
                    // Example: a single tag can be at most 280dp minus the group's left and right
                    // padding minus 10dp wide before its text is cut off with an ellipsis.
                    tv.setMaxWidth(CommonUtils.dp2Px(dialogWidth) - flowLayout.getPaddingLeft() - flowLayout.getPaddingRight()
                        - CommonUtils.dp2Px(left_padding));
                    tv.setPadding(CommonUtils.dp2Px(left_padding), CommonUtils.dp2Px(top_padding),
                        CommonUtils.dp2Px(right_padding), CommonUtils.dp2Px(bottom_padding));
                    tv.setLayoutParams(layoutParams);
                    tv.setBackgroundResource(RUtils.getResource("com.alipay.android.phone.o2o.comment", dialogView.getContext(),
                        "@drawable/comment_dialog_label"));
                    tv.setTextColor(Color.parseColor("#888888"));
                    // Views the layout places on row index 2 or higher are hidden, so the group
                    // shows at most rows 0 and 1.
                    flowLayout.setOnLayoutListener(new O2OFlowLayout.OnRowLayoutListener() {
                        @Override
                        public void onRowLayout(int line, View view, int index) {
                            if (MAX_LINE_COUNT_DEFAULT <= line) {
                                view.setVisibility(View.GONE);
                            }
                        }
                    });
                    // Non-string entries never reach this point, so they take no space in the
                    // group.
                    flowLayout.addView(tv);
                }
            }
        }
    }

    /**
     * 首个特征是否带有趋势标签
     */
    private boolean hasTrendTags(JSONArray personFeatureList) {
        // Returns true only when the list has a first entry whose trendTagList exists and is not
        // empty; later entries are never checked.
        boolean hasTags = false;
        if (personFeatureList != null && personFeatureList.size() > 0) {
            JSONArray trendTagList = personFeatureList.getJSONObject(0).getJSONArray("trendTagList");
            if (trendTagList != null && trendTagList.size() > 0) {
                hasTags = true;
            }
        }
        return hasTags;
    }

    /**
     * ViewHolder
     * View holder for one comment item. It handles clicks itself and receives CommentBo results
     * through CommentDoCallback. Because it is rebound for different comments, each bind must reset
     * every view state it changes.
     */
    public static class CommentViewHolder extends IResolver.ResolverHolder implements View.OnClickListener,
            CommentBo.CommentDoCallback {
        /**
         * Operator codes passed to OnBeforeOperatorCallback just before an award or a like request
         * starts.
         */
        public static final int OPERATOR_TYPE_REWARD = 1;
        public static final int OPERATOR_TYPE_LIKE = 2;

        /**
         * Business names compared with supportConfig.business to choose tracking tags and click
         * logs.
         */
        public static final String BUSINESS_FROM_MERCHANT_DETAIL = "merchantDetail"; //从商户详情入口
        public static final String BUSINESS_FROM_MY_DETAIL_LIST = "myCommentDetailList";
        public static final String BUSINESS_FROM_MY_DETAIL = "myCommentDetail"; //从评价详情入口
        public static final String BUSINESS_FROM_SHOP_COMMENT = "shopComment";
        public static final String BUSINESS_FROM_PURCHASE_COMMENT = "purchaseComment";
        /**
         * Replaced on each bindData and never null afterwards; onClick and switchAllAndShort read
         * it, so they rely on bindData having run first.
         */
        O2OCommentItemWidget.SupportConfig supportConfig;
        /* 相关数据类*/
        CommentBo mCommentBo;
        /* 相关视图成员*/
        private APImageView userAvatar;
        /**
         * Shows either the real nickname or the display nickname, depending on
         * readRealNickForMySelf and the anonymous flag.
         */
        private APTextView nickName;
        private APTextView amount;// 消费信息
        private RatingBar ratingBar;
        /**
         * Shown in place of the rating bar when commentScore is -1.
         */
        private View ratingText;
        private TextView time;
        private TextView source; // 来源
        /**
         * Full-text counterpart of content; switchAllAndShort swaps between the two when
         * hasMoreContent is set.
         */
        private TextView longContent;
        private O2OEllipsisMultiLineTextView content;
        /**
         * Expand and collapse toggle; bindData hides it on every bind, and only showUnfoldView
         * makes it visible again.
         */
        TextView mUnfoldContentView;
        private APTextView productName;
        private TextView shopName;
        private View shopClickArea;
        private View praiseClickArea;
        private AUIconView praiseIcon;
        private TextView praiseValue;
        private View awardClickArea;
        private ImageView awardIcon;
        private TextView awardValue;
        /**
         * Total image count label, shown only when there are more images than the grid displays.
         */
        TextView mTotalImageView;
        private TextView merchantReply;
        /**
         * When removeBottomLine is set this line is painted white instead of being hidden.
         */
        private View bottomLine;
        /**
         * Spacer that is visible while at least one of the award and praise buttons is visible.
         */
        private View archSpace;
        /**
         * Short recommend-menu view, paired with allRecommendMenu in the same way that content is
         * paired with longContent.
         */
        private O2OEllipsisMultiLineTextView shortRecommendMenu;
        private TextView allRecommendMenu;
        /**
         * Foldable tag group; switchAllAndShort toggles its fold state when hasMoreTags is set.
         */
        private O2OFoldFlowLayout tagLayout;
        O2OCommentImgGridLayout uploadImageGridView;
        View praiseView;
        View awardView;
        public Context mContext;
        public View widget;
        ListResolver.OnCommentWidgetListener mCommentWidgetListener;
        /* 业务数据成员*/
        boolean hasMoreTags = false;
        boolean hasMoreContent = false;
        boolean hasMoreRecommendMenu = false;
        /**
         * True while the short views are showing; switchAllAndShort flips it and showUnfoldView
         * sets it back to true.
         */
        boolean isCloseMore = true;
        /**
         * canPrize and canAward record whether each button was shown on the last bind;
         * questionType switches the button labels and icons to their question variants.
         */
        boolean canPrize = true, canAward = true, questionType;
        /**
         * Created on the first toast and reused afterwards; it is used only when mContext is an
         * Activity.
         */
        DialogHelper mDialogHelper;
        private APLinearLayout craftsmansAvatarLayout;
        private APFrameLayout craftsmanAvatarContainer;
        private APLinearLayout craftsmanShowLayout;
        /**
         * Holds exactly the five avatar views created in initAvatarViews, which are reused on
         * every bind.
         */
        private List avatarViews = new ArrayList();

        /**
         * All child views are found by tag; praiseIcon is configured here, so a template without
         * "comment_praise_icon" cannot create a holder.
         */
        public CommentViewHolder(View view) {
            this.mContext = view.getContext();
            // The bound root is the tagged child "comment_widget_parent", not the view passed in;
            // resolve hides and shows this view.
            widget = view.findViewWithTag("comment_widget_parent");
            userAvatar = (APImageView) view.findViewWithTag("comment_user_icon");
            nickName = (APTextView) view.findViewWithTag("comment_name");
            amount = (APTextView) view.findViewWithTag("comment_amount");
            ratingBar = (RatingBar) view.findViewWithTag("comment_rating");
            time = (TextView) view.findViewWithTag("comment_time");
            content = (O2OEllipsisMultiLineTextView) view.findViewWithTag("comment_content");
            longContent = (TextView) view.findViewWithTag("long_comment_content");
            shortRecommendMenu = (O2OEllipsisMultiLineTextView) view.findViewWithTag("comment_recommend_menu_short");
            allRecommendMenu = (TextView) view.findViewWithTag("comment_recommend_menu_all");
            tagLayout = (O2OFoldFlowLayout) view.findViewWithTag("comment_tag");
            mUnfoldContentView = (TextView) view.findViewWithTag("comment_unfold_content");
            uploadImageGridView = (O2OCommentImgGridLayout) view.findViewWithTag("comment_img_view");
            mTotalImageView = (TextView) view.findViewWithTag("comment_img_num");
            productName = (APTextView) view.findViewWithTag("comment_product_name");
            shopName = (TextView) view.findViewWithTag("comment_for_shop");
            shopClickArea = view.findViewWithTag("comment_for_shop_click_area");
            archSpace = view.findViewWithTag("comment_arch_space");

            praiseClickArea = view.findViewWithTag("comment_praise_click_area");
            praiseView = view.findViewWithTag("comment_praise");
            praiseIcon = (AUIconView) view.findViewWithTag("comment_praise_icon");
            // Starts in the same grey that bindPraiseButton uses for a comment the user has not
            // liked.
            praiseIcon.setIconfontColor(0xFFA1A1A1);
            praiseIcon.setIconfontSize(CommonUtils.dp2Px(12));
            praiseValue = (TextView) view.findViewWithTag("comment_praise_value");

            awardClickArea = view.findViewWithTag("comment_award_click_area");
            awardView = view.findViewWithTag("comment_award");
            awardIcon = (ImageView) view.findViewWithTag("comment_award_icon");
            awardValue = (TextView) view.findViewWithTag("comment_award_value");

            merchantReply = (TextView) view.findViewWithTag("comment_replay");
            bottomLine = view.findViewWithTag("comment_bottom_line");
            ratingText = view.findViewWithTag("comment_rating_text");
            source = (TextView) view.findViewWithTag("comment_source");

            craftsmansAvatarLayout = (APLinearLayout) view.findViewWithTag("craftsmans_avatar");
            craftsmanShowLayout = (APLinearLayout) view.findViewWithTag("craftsman_show");
            initAvatarViews(view);

            // Default listener so that callbacks work before resolve installs a list-specific one;
            // a row tap only toggles between full and short text.
            mCommentWidgetListener = new OnCommentWidgetListener() {
                @Override
                public void OnAwardCommentCallback(JSONObject param, boolean isSuccess, String awardedContent) {}

                @Override
                public void OnDeleteCommentCallback(JSONObject param, boolean isSuccess, String msg) {}

                @Override
                public void OnItemClickListener(CommentViewHolder holder, JSONObject param) {
                    switchAllAndShort();
                }

                @Override
                public void OnLikeCommentCallback(JSONObject param, boolean isLiked, String likeContent) {}
            };
        }

        private void initAvatarViews(View view) {
            // Builds five 32dp avatars once per holder, each offset 24dp to the right of the
            // previous one, so neighbours overlap by 8dp; example: avatar 3 gets a left margin of
            // 72dp.
            craftsmanAvatarContainer = (APFrameLayout) view.findViewWithTag("craftsman_avatar_container");
            FrameLayout.LayoutParams layoutParams = null;
            APCircleImageView circleImageView = null;
            int spaceX = CommonUtils.dp2Px(24);
            int spaceY = CommonUtils.dp2Px(6);
            for (int i = 0; i < 5; i++) {
                layoutParams = new FrameLayout.LayoutParams(CommonUtils.dp2Px(32), CommonUtils.dp2Px(32));
                circleImageView = new APCircleImageView(mContext);
                circleImageView.setBorderWidth(CommonUtils.dp2Px(2f));
                circleImageView.setBorderColor(Color.WHITE);
                layoutParams.setMargins(spaceX * i, spaceY, 0, 0);
                // All avatars start hidden; bindCraftsmanNames shows as many as there are
                // craftsmen, but only when there are two to five.
                circleImageView.setVisibility(View.GONE);
                craftsmanAvatarContainer.addView(circleImageView, layoutParams);
                avatarViews.add(circleImageView);
            }
        }

        private void bindImages(JSONArray imageArray) {
            // Each entry is turned into text with String.valueOf; a null array gives an empty
            // list, which hides the grid.
            List list = new ArrayList();
            Iterator it = imageArray == null ? list.iterator() : imageArray.iterator();
            while (it.hasNext()) {
                list.add(String.valueOf(it.next()));
            }
            if (list == null || list.isEmpty()) {
                uploadImageGridView.setVisibility(View.GONE);
            } else {
                // The grid is told how many images to show, but it still receives the full list.
                uploadImageGridView.setShowNum(supportConfig.supportImageNum);
                uploadImageGridView.setImagesData(list);
                if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MY_DETAIL_LIST)) {
                    SpmMonitorWrap.setViewSpmTag("a13.b47.c117.d190", uploadImageGridView);
                }
                uploadImageGridView.setOnClickCallback(new ImageGridClickCallback(this));
                // Example: with supportImageNum 3 and five images, the label reads "共5张" and a
                // pre-draw listener adjusts its margin; this path returns early so the label stays
                // visible.
                if (supportConfig.imageNumIsShow && supportConfig.supportImageNum < list.size()) {
                    mTotalImageView.setText("共" + list.size() + "张");
                    mTotalImageView.setVisibility(View.VISIBLE);
                    uploadImageGridView.getViewTreeObserver().addOnPreDrawListener(new TotalImageMarginAdjuster(this));
                    return;
                }
            }
            // Reached for an empty list and whenever the count label is not needed, so it never
            // survives from an earlier bind.
            mTotalImageView.setVisibility(View.GONE);
        }

        private void bindCraftsmen(JSONObject data) {
            CraftsmanShowView craftsmanShowView = null;
            BaseCraftsmanInfo craftsmanInfo = null;
            LinearLayout.LayoutParams craftsmanLayoutParams = null;
            // Craftsmen are shown in one of two ways: one row per craftsman in multi-line mode,
            // otherwise a single row only when there is exactly one craftsman.
            JSONArray craftsmanList = data.getJSONArray("craftsmanInfos");
            if (craftsmanList == null || craftsmanList.isEmpty()) {
                craftsmanShowLayout.setVisibility(View.GONE);
            } else {
                // Old rows are removed first because the holder is reused for other comments.
                craftsmanShowLayout.removeAllViews();
                if (supportConfig.supportShowCraftsmanMultiLine) {
                    craftsmanLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils
                            .dp2Px(45));
                    // Null entries are skipped; each remaining entry is parsed from its JSON text
                    // into a BaseCraftsmanInfo and given a 45dp row with a 10dp bottom margin.
                    for (int i = 0; i < craftsmanList.size(); i++) {
                        Object object = craftsmanList.get(i);
                        if (object != null) {
                            craftsmanInfo = JSON.parseObject(craftsmanList.get(i).toString(), BaseCraftsmanInfo.class);
                            craftsmanShowView = new CraftsmanShowView(mContext);
                            craftsmanShowView.bindData(craftsmanInfo);
                            craftsmanLayoutParams.setMargins(0, 0, 0, CommonUtils.dp2Px(10));
                            craftsmanShowLayout.addView(craftsmanShowView, craftsmanLayoutParams);
                            craftsmanShowLayout.setVisibility(View.VISIBLE);
                            final BaseCraftsmanInfo craft = craftsmanInfo;
                            final JSONObject fdata = data;
                            // One-based position passed to the click listener and used as the
                            // suffix of the tracking tag; example: the second craftsman gets 2.
                            final int position = i + 1;
                            craftsmanShowView.setOnClickListener(new CraftsmanClickListener(this,
                                    fdata, craft, position));
                            if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MY_DETAIL_LIST))
                                SpmMonitorWrap.setViewSpmTag(
                                        "a13.b47.c317." + position,
                                        craftsmanShowView);
                        }
                    }
                } else if (craftsmanList.size() == 1) {
                    CraftsmanShowView showView = new CraftsmanShowView(mContext);
                    final BaseCraftsmanInfo bean = JSON.parseObject(craftsmanList.get(0).toString(), BaseCraftsmanInfo.class);
                    showView.bindData(bean);
                    craftsmanShowLayout.addView(showView);
                    craftsmanShowLayout.setVisibility(View.VISIBLE);
                    showView.setOnClickListener(new CraftsmanPageClickListener(this, bean));
                } else {
                    craftsmanShowLayout.setVisibility(View.GONE);
                }
                // The merchant-detail exposure is logged whenever the list is non-empty, even if
                // neither branch added a row.
                if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MERCHANT_DETAIL)) {
                    Map map = new HashMap();
                    map.put("shopid", mCommentBo.getShopId());
                    SpmMonitorWrap.behaviorExpose(mContext, "a13.b43.c319", map);
                }
            }
        }

        private void notifyAwardResult(String content) {
            // Used for refused awards: the message is shown as a toast and reported to the
            // listener with isSuccess false.
            showToast(content);
            if (mCommentWidgetListener != null) {
                mCommentWidgetListener.OnAwardCommentCallback(mCommentBo.getCommentDetail(), false, content);
            }
        }

        /* 有更多内容时显示“全文”展开按钮 */
        static void showUnfoldView(CommentViewHolder holder) {
            // Does nothing when no flag is set. Otherwise the toggle becomes visible labelled "全文"
            // and the state is reset to collapsed, so the next switchAllAndShort expands the text.
            if (holder.hasMoreContent || holder.hasMoreRecommendMenu || holder.hasMoreTags) {
                holder.isCloseMore = true;
                holder.mUnfoldContentView.setVisibility(View.VISIBLE);
                holder.mUnfoldContentView.setText("全文");
            }
        }

        private void bindCraftsmanNames(JSONObject data) {
            List list = null;
            // Avatars appear only when the config asks for craftsman names and there are two to
            // five craftsmen; none, one or more than five hide the layout.
            if (!supportConfig.supportShowCraftsmanNames) {
                craftsmansAvatarLayout.setVisibility(View.GONE);
            } else {
                // The raw array is parsed into a list of BaseCraftsmanInfo, so each avatar can
                // read its craftsmanImg.
                list = data.getJSONArray("craftsmanInfos") == null ? null : JSONArray.parseArray(data.getJSONArray("craftsmanInfos").toString(),
                        BaseCraftsmanInfo.class);
                if (list == null || list.isEmpty()) {
                    craftsmansAvatarLayout.setVisibility(View.GONE);
                } else if (list.size() == 1) {
                    craftsmansAvatarLayout.setVisibility(View.GONE);
                } else {
                    if (list.size() <= 5) {
                        APCircleImageView avatar = null;
                        // All five avatars are hidden first so that a reused holder drops extra
                        // avatars; example: three craftsmen leave avatars 0 to 2 visible and 3 to
                        // 4 hidden.
                        for (int i = 0; i < 5; i++) {
                            avatar = (APCircleImageView) avatarViews.get(i);
                            avatar.setVisibility(View.GONE);
                        }
                        int userImageRId = RUtils.getResource("com.alipay.android.phone.o2o.o2ocommon",
                                widget.getContext(), "@drawable/default_user_icon");
                        for (int i = 0, len = list.size(); i < len; i++) {
                            avatar = (APCircleImageView) avatarViews.get(i);
                            avatar.setVisibility(View.VISIBLE);
                            // Loads each craftsman image into its avatar at 96 by 96, with the
                            // default user icon as placeholder.
                            ImageBrowserHelper.getInstance().bindImage(avatar,
                                    ((BaseCraftsmanInfo) list.get(i)).craftsmanImg,
                                    userImageRId, 96, 96, "O2O_comment_small");
                        }
                        craftsmansAvatarLayout.setVisibility(View.VISIBLE);
                    } else {
                        craftsmansAvatarLayout.setVisibility(View.GONE);
                    }
                }
            }
        }

        private void showToast(String s) {
            // Toasts need an Activity for DialogHelper; with any other context the message is
            // silently dropped.
            if (mContext instanceof Activity) {
                if (null == mDialogHelper) {
                    mDialogHelper = new DialogHelper((Activity) mContext);
                }
                mDialogHelper.toast(s, 0);
            }
        }

        private void bindAwardButton(JSONObject writeData) {
            // The button is hidden when there is no CommentBo or when CommentBo's isDisplayAction
            // rejects action code 1 under supportAward; canAward records the result for the
            // spacer.
            if (mCommentBo == null || !mCommentBo.isDisplayAction(supportConfig.supportAward, 1)) {
                awardView.setVisibility(View.GONE);
                awardClickArea.setVisibility(View.GONE);
                canAward = false;
            } else {
                awardView.setVisibility(View.VISIBLE);
                awardClickArea.setVisibility(View.VISIBLE);
                // The award click area's tracking tag depends on the business and, for shop and
                // purchase lists, on commentTabType; spmIdPosition supplies the suffix.
                if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MERCHANT_DETAIL)) {
                    SpmMonitorWrap.setViewSpmTag("a13.b43.c91.d1635_" + supportConfig.spmIdPosition, awardClickArea);
                } else if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_SHOP_COMMENT)) {
                    if (supportConfig.commentTabType == 0) {
                        SpmMonitorWrap.setViewSpmTag("a13.b43.c91.d1641_" + supportConfig.spmIdPosition, awardClickArea);
                    } else if (supportConfig.commentTabType == 1) {
                        SpmMonitorWrap.setViewSpmTag("a13.b43.c91.d1640_" + supportConfig.spmIdPosition, awardClickArea);
                    } else if (supportConfig.commentTabType == 2) {
                        SpmMonitorWrap.setViewSpmTag("a13.b43.c91.d1639_" + supportConfig.spmIdPosition, awardClickArea);
                    }
                } else if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_PURCHASE_COMMENT)) {
                    if (supportConfig.commentTabType == 0) {
                        SpmMonitorWrap.setViewSpmTag("a13.b532.c1306.d2093_" + supportConfig.spmIdPosition, awardClickArea);
                    } else if (supportConfig.commentTabType == 1) {
                        SpmMonitorWrap.setViewSpmTag("a13.b532.c1307.d2095_" + supportConfig.spmIdPosition, awardClickArea);
                    } else if (supportConfig.commentTabType == 2) {
                        SpmMonitorWrap.setViewSpmTag("a13.b532.c1305.d2091_" + supportConfig.spmIdPosition, awardClickArea);
                    }
                }

                canAward = true;

                // Example: 150 awards show "99+", 12 show "12", and 0 or fewer show the label,
                // which is "打赏" for question comments and "赏" otherwise.
                int awardNum = mCommentBo.getAwardNum();
                if (awardNum > 99) {
                    awardValue.setText("99+");
                } else if (awardNum > 0) {
                    awardValue.setText(String.valueOf(awardNum));
                } else {
                    awardValue.setText(questionType ? "打赏" : "赏");
                }

                // Question comments use a different pair of icons; the "largess" flag then picks
                // the done or not-done icon, text colour and background from that pair.
                int sourceRes = RUtils.getResource("com.alipay.android.phone.o2o.comment", widget.getContext(), "@drawable/comment_widget_award");
                int unsourceRes = RUtils.getResource("com.alipay.android.phone.o2o.comment", widget.getContext(), "@drawable/comment_widget_unaward");
                if (questionType) {
                    sourceRes = RUtils.getResource("com.alipay.android.phone.o2o.comment", widget.getContext(), "@drawable/comment_question_award");
                    unsourceRes = RUtils.getResource("com.alipay.android.phone.o2o.comment", widget.getContext(), "@drawable/comment_question_unaward");
                }

                awardIcon.setImageResource(writeData.getBooleanValue("largess") ? sourceRes : unsourceRes);
                awardValue.setTextColor(Color.parseColor(writeData.getBooleanValue("largess") ? "#ff5900" : "#888888"));

                int awardResId = RUtils.getResource("com.alipay.android.phone.o2o.comment", widget.getContext(), "@drawable/comment_widget_done_btn_bg");
                int unawardResId = RUtils.getResource("com.alipay.android.phone.o2o.comment", widget.getContext(), "@drawable/comment_widget_btn_bg");
                awardView.setBackgroundResource(writeData.getBooleanValue("largess") ? awardResId : unawardResId);
                // The holder's onClick handles the tap, and AwardTouchListener receives the touch
                // events.
                awardClickArea.setOnClickListener(this);
                awardClickArea.setOnTouchListener(new AwardTouchListener(this));
            }
        }

        /*设置赞按钮*/
        final void bindPraiseButton(JSONObject writeData) {
            // Mirrors bindAwardButton with action code 2 and supportPraise; canPrize records
            // whether the button is shown.
            if (mCommentBo == null || !mCommentBo.isDisplayAction(supportConfig.supportPraise, 2)) {
                praiseView.setVisibility(View.GONE);
                praiseClickArea.setVisibility(View.GONE);
                canPrize = false;
            } else {
                praiseView.setVisibility(View.VISIBLE);
                praiseClickArea.setVisibility(View.VISIBLE);
                // Tags the praise click area by business, tab and spmIdPosition, like the award
                // tags.
                if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MY_DETAIL_LIST)) {
                    SpmMonitorWrap.setViewSpmTag("a13.b47.c119.d192", praiseClickArea);
                } else if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MERCHANT_DETAIL)) {
                    SpmMonitorWrap.setViewSpmTag("a13.b43.c91.d1634_" + supportConfig.spmIdPosition, praiseClickArea);
                } else if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_SHOP_COMMENT)) {
                    if (supportConfig.commentTabType == 0) {
                        SpmMonitorWrap.setViewSpmTag("a13.b43.c91.d1638_" + supportConfig.spmIdPosition, praiseClickArea);
                    } else if (supportConfig.commentTabType == 1) {
                        SpmMonitorWrap.setViewSpmTag("a13.b43.c91.d1637_" + supportConfig.spmIdPosition, praiseClickArea);
                    } else if (supportConfig.commentTabType == 2) {
                        SpmMonitorWrap.setViewSpmTag("a13.b43.c91.d1636_" + supportConfig.spmIdPosition, praiseClickArea);
                    }
                } else if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_PURCHASE_COMMENT)) {
                    if (supportConfig.commentTabType == 0) {
                        SpmMonitorWrap.setViewSpmTag("a13.b532.c1306.d2092_" + supportConfig.spmIdPosition, praiseClickArea);
                    } else if (supportConfig.commentTabType == 1) {
                        SpmMonitorWrap.setViewSpmTag("a13.b532.c1307.d2094_" + supportConfig.spmIdPosition, praiseClickArea);
                    } else if (supportConfig.commentTabType == 2) {
                        SpmMonitorWrap.setViewSpmTag("a13.b532.c1305.d2090_" + supportConfig.spmIdPosition, praiseClickArea);
                    }
                }

                canPrize = true;

                // Example: 0 likes show "有用" on question comments and "赞" otherwise; more than 99
                // show "99+".
                int likeNum = mCommentBo.getPraiseNum();
                if (likeNum > 99) {
                    praiseValue.setText("99+");
                } else if (likeNum > 0) {
                    praiseValue.setText(String.valueOf(likeNum));
                } else {
                    praiseValue.setText(questionType ? "有用" : "赞");
                }

                // The icon is a font glyph taken from a string resource: the heart glyph normally
                // and the like glyph for question comments.
                int like = RUtils.getResource("com.alipay.android.phone.o2o.comment", widget.getContext(),
                        "@com.alipay.mobile.antui:string/iconfont_heart");

                if (questionType) {
                    like = RUtils.getResource("com.alipay.android.phone.o2o.comment", widget.getContext(),
                            "@com.alipay.mobile.antui:string/iconfont_like");
                }

                String likeContent = widget.getResources().getString(like);
                praiseIcon.setIconfontUnicode(likeContent);
                // The "appreciate" flag selects the liked colours and background; unliked values
                // match the grey set in the constructor.
                praiseIcon.setIconfontColor(writeData.getBooleanValue("appreciate") ? 0xFFF96268 : 0xFFA1A1A1);
                praiseValue.setTextColor(Color.parseColor(writeData.getBooleanValue("appreciate") ? "#ff5900" : "#888888"));
                if (writeData.getBooleanValue("appreciate")) {
                    praiseView.setBackgroundResource(RUtils.getResource("com.alipay.android.phone.o2o.comment", widget.getContext(), "@drawable/comment_widget_done_btn_bg"));
                } else {
                    praiseView.setBackgroundResource(RUtils.getResource("com.alipay.android.phone.o2o.comment", widget.getContext(), "@drawable/comment_widget_btn_bg"));
                }

                praiseClickArea.setOnClickListener(this);
                praiseClickArea.setOnTouchListener(new PraiseTouchListener(this));
            }
        }

        /** 绑定数据 */
        public void bindData(JSONObject writeData, O2OCommentItemWidget.SupportConfig supportConfig) {
            // A null payload hides the row and leaves all earlier state in place, including the
            // old CommentBo.
            if (writeData == null) {
                widget.setVisibility(View.GONE);
                return;
            }
            // A null config falls back to the SupportConfig defaults so that later reads never
            // fail.
            if (supportConfig == null) {
                supportConfig = new O2OCommentItemWidget.SupportConfig();
            }
            this.supportConfig = supportConfig;
            // A new CommentBo is created on each bind with this holder as its callback, so results
            // from a request on an earlier comment arrive through the replaced object's callback
            // into this holder.
            mCommentBo = new CommentBo(mContext, writeData, this);
            // Must be set before bindAwardButton and bindPraiseButton run, because both read it to
            // choose labels and icons.
            questionType = !TextUtils.isEmpty(supportConfig.questionContent);

            // The toggle is hidden on every bind; only showUnfoldView brings it back when
            // something overflows.
            mUnfoldContentView.setVisibility(View.GONE);

            // 消费金额和用户头像
            amount.setText("");
            // Example: orderAmount "58" shows "消费58元"; an empty or missing amount hides the view.
            String orderAmount = writeData.getString("orderAmount");
            if (TextUtils.isEmpty(orderAmount)) {
                amount.setVisibility(View.GONE);
            } else {
                amount.setVisibility(View.VISIBLE);
                amount.setText("消费" + orderAmount + "元");
            }
            int userImageRId = RUtils.getResource("com.alipay.android.phone.o2o.o2ocommon",
                    widget.getContext(), "@drawable/default_user_icon");
            // Loads the commenter's avatar, using the default user icon as the placeholder.
            ImageBrowserHelper.getInstance().bindThumbImage(userAvatar,
                    writeData.getString("commentUserImg"), userImageRId,
                    "O2O_comment_small");
            // 用户昵称或者真实姓名
            if (!supportConfig.readRealNickForMySelf && !writeData.getBooleanValue("anonymous")) {
                nickName.setText(writeData.getString("commentRealNickName"));
            } else {
                nickName.setText(writeData.getString("commentNickName"));
            }
            // 评分和评论时间
            if (-1 == writeData.getIntValue("commentScore")) {
                ratingBar.setVisibility(View.GONE);
                ratingText.setVisibility(View.VISIBLE);
            } else {
                ratingBar.setRating(writeData.getIntValue("commentScore"));
                ratingBar.setVisibility(View.VISIBLE);
                ratingText.setVisibility(View.GONE);
            }
            time.setText(writeData.getString("commentTime"));
            source.setText(writeData.getString("source"));
            // 评论内容
            hasMoreRecommendMenu = false;
            // Cleared before the text is bound, so a reused holder does not swap views for
            // overflow found on an earlier comment.
            hasMoreContent = false;
            // With no text both views are hidden. showAllText shows only the full view. Otherwise
            // the short view is capped at shortContentLine lines, and the full view is prefilled
            // so that switchAllAndShort can swap to it.
            if (TextUtils.isEmpty(writeData.getString("content"))) {
                content.setVisibility(View.GONE);
                longContent.setVisibility(View.GONE);
            } else {
                if (supportConfig.showAllText) {
                    longContent.setText(writeData.getString("content"));
                    longContent.setVisibility(View.VISIBLE);
                    content.setVisibility(View.GONE);
                } else {
                    content.setText(writeData.getString("content"));
                    content.setMaxLines(supportConfig.shortContentLine);
                    content.setVisibility(View.VISIBLE);
                    longContent.setVisibility(View.GONE);
                    if (supportConfig.supportContentLongAndShort) {
                        // Only in long/short mode does the short view get an ellipsize listener,
                        // which receives the holder so it can work with the overflow flags and the
                        // toggle.
                        content.addEllipsizeListener(new ContentEllipsizeListener(this));
                        longContent.setText(writeData.getString("content"));
                    }
                }
            }

            //推荐菜
            String replayText = mCommentBo.buildRecommend();
            // Same pattern as the comment text, using recommendMenuLine as the line cap and the
            // prefix "推荐菜: " on both views.
            if (TextUtils.isEmpty(replayText)) {
                shortRecommendMenu.setVisibility(View.GONE);
                allRecommendMenu.setVisibility(View.GONE);
            } else {
                if (supportConfig.showAllText) {
                    allRecommendMenu.setText("推荐菜: " + replayText);
                    allRecommendMenu.setVisibility(View.VISIBLE);
                    shortRecommendMenu.setVisibility(View.GONE);
                } else {
                    shortRecommendMenu.setText("推荐菜: " + replayText);
                    shortRecommendMenu.setMaxLines(supportConfig.recommendMenuLine);
                    shortRecommendMenu.setVisibility(View.VISIBLE);
                    allRecommendMenu.setVisibility(View.GONE);
                    if (supportConfig.supportContentLongAndShort) {
                        shortRecommendMenu.addEllipsizeListener(new RecommendMenuEllipsizeListener(this));
                        allRecommendMenu.setText("推荐菜: " + replayText);
                    }
                }
            }

            // Craftsman avatars and craftsman rows read the same "craftsmanInfos" array and cover
            // separate counts, so both are bound on every call.
            bindCraftsmanNames(writeData);
            bindCraftsmen(writeData);
            bindImages(writeData.getJSONArray("commentImgs"));

            //需要显示店铺名
            if (!supportConfig.supportShopName || TextUtils.isEmpty(writeData.getString("shopName"))) {
                // The shop row is hidden when the config does not allow it or the payload has no
                // shop name; otherwise it is shown and its tap goes to onClick.
                shopName.setVisibility(View.GONE);
                shopClickArea.setVisibility(View.GONE);
            } else {
                shopName.setText(writeData.getString("shopName"));
                shopName.setVisibility(View.VISIBLE);
                shopClickArea.setVisibility(View.VISIBLE);
                // The shop name is also set as the content description of the click area.
                shopClickArea.setContentDescription(writeData.getString("shopName"));
                shopClickArea.setOnClickListener(this);

                // Tracking tags for the shop click area exist only for the "my comments" list and
                // the purchase list.
                if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MY_DETAIL_LIST))
                    SpmMonitorWrap.setViewSpmTag("a13.b47.c118.d191", shopClickArea);
                else if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_PURCHASE_COMMENT)) {
                    if (supportConfig.commentTabType == 0) {
                        SpmMonitorWrap.setViewSpmTag("a13.b532.c1305.d2100_" + supportConfig.spmIdPosition,
                                shopClickArea);
                    } else if (supportConfig.commentTabType == 1) {
                        SpmMonitorWrap.setViewSpmTag("a13.b532.c1305.d2099_" + supportConfig.spmIdPosition,
                                shopClickArea);
                    } else if (supportConfig.commentTabType == 2) {
                        SpmMonitorWrap.setViewSpmTag("a13.b532.c1305.d2098_" + supportConfig.spmIdPosition,
                                shopClickArea);
                    }
                }
            }

            // 商家回复
            if (!supportConfig.supportMerchantReplay || TextUtils.isEmpty(writeData.getString("merchantReply"))) {
                // The merchant reply is hidden when the config does not support it or the reply is
                // empty.
                merchantReply.setVisibility(View.GONE);
            } else {
                merchantReply.setVisibility(View.VISIBLE);
                merchantReply.setText("商家回复: " + writeData.getString("merchantReply"));
            }

            // 设置打赏和赞
            bindAwardButton(writeData);
            // Both buttons must be bound before the spacer below reads canPrize and canAward.
            bindPraiseButton(writeData);

            // 宽度设置相同
            ViewGroup.LayoutParams params = praiseView.getLayoutParams();
            // Both buttons and both click areas get the same 67dp width by changing their existing
            // layout params.
            params.width = CommonUtils.dp2Px(67);

            ViewGroup.LayoutParams params0 = praiseClickArea.getLayoutParams();
            params0.width = CommonUtils.dp2Px(67);

            ViewGroup.LayoutParams params1 = awardView.getLayoutParams();
            params1.width = CommonUtils.dp2Px(67);

            ViewGroup.LayoutParams params2 = awardClickArea.getLayoutParams();
            params2.width = CommonUtils.dp2Px(67);

            productName.setVisibility(View.GONE);

            // Example: if isDisplayAction hides both buttons, both flags are false and the spacer
            // is removed.
            archSpace.setVisibility(canPrize || canAward ? View.VISIBLE : View.GONE);

            // 外框的ui设置
            widget.setClickable(true);
            // Row taps go through CommentItemClickListener, which receives this holder.
            widget.setOnClickListener(new CommentItemClickListener(this));

            // Only paints the line white; nothing in bindData sets it back, so it stays white on
            // later binds of the same holder.
            if (supportConfig.removeBottomLine) {
                bottomLine.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

            // Rows with supportCurItemSelectorBg use the selector background, and all others use
            // plain white.
            if (supportConfig.supportCurItemSelectorBg) {
                int bgId = RUtils.getResource("com.alipay.android.phone.o2o.comment",
                        widget.getContext(), "@drawable/comment_widget_layout_bg");
                widget.setBackgroundResource(bgId);
            } else {
                int bgId = RUtils.getResource("com.alipay.android.phone.o2o.comment",
                        widget.getContext(), "@color/white");
                widget.setBackgroundResource(bgId);
            }
            // Shown last because an earlier null-payload bind or resolve may have hidden this
            // view.
            widget.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAwardCallback(boolean sourceOpt, String content) {
            if (mCommentBo != null) {
                if (sourceOpt) {
                    bindAwardButton(mCommentBo.getCommentDetail());
                }
                if (mCommentWidgetListener != null) {
                    mCommentWidgetListener.OnAwardCommentCallback(mCommentBo.getCommentDetail(), sourceOpt, content);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Fast repeat taps are ignored; a missing CommentBo, or one that reports isRecycler,
            // also blocks all actions.
            if (CommonUtils.isFastClick()) {
                return;
            }
            if (mCommentBo == null || mCommentBo.isRecycler()) {
                return;
            }
            // A shop tap logs according to business and opens the merchant page through a platform
            // scheme only when the shop id is not empty; the listener is told in every case.
            if (v.equals(shopClickArea)) {
                if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MERCHANT_DETAIL)) {
                    MonitorLogWrap.behavorClick("UC-KB-151222-32", "commentarea", "shop", mCommentBo.getShopId());
                } else if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MY_DETAIL_LIST)) {
                    MonitorLogWrap.behavorClick("UC-KB", "mycommtoshop", "shop", mCommentBo.getShopId());
                    Map map = new HashMap();
                    map.put("shopid", mCommentBo.getShopId());
                    map.put("objectid", mCommentBo.getCommentId());
                    SpmMonitorWrap.behaviorClick(mContext, "a13.b47.c118.d191", map);
                } else if (TextUtils.equals(supportConfig.business,
                        CommentViewHolder.BUSINESS_FROM_MY_DETAIL)) {
                    MonitorLogWrap.behavorClick("UC-KB-151222-126", "commdetail", "shop", mCommentBo.getShopId());
                }
                if (!TextUtils.isEmpty(mCommentBo.getShopId())) {
                    AlipayUtils.goScheme(String.format("alipays://platformapi/startapp?appId=20000238&target=merchant&shopId=%s&appClearTop=false", mCommentBo.getShopId()));
                }
                if (mCommentWidgetListener != null) {
                    mCommentWidgetListener.onShopNameClickCallback();
                }
            } else if (v.equals(tagLayout)) {
                if (mCommentWidgetListener != null) {
                    mCommentWidgetListener.OnItemClickListener(this, mCommentBo.getCommentDetail());
                }
            } else if (v.equals(awardClickArea)) {  //打赏
                if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MERCHANT_DETAIL)) {
                    MonitorLogWrap.behavorClick("UC-KB-151222-32", "commentarea", "reward", mCommentBo.getShopId());
                } else if (TextUtils.equals(supportConfig.business, CommentViewHolder.BUSINESS_FROM_MY_DETAIL_LIST)) {
                    MonitorLogWrap.behavorClick("UC-KB-151222-126", "commlist", "reward", mCommentBo.getShopId());
                }
                // Awards are refused in this order: already awarded, own comment, anonymous
                // author; each refusal shows a toast and reports failure instead of sending a
                // request.
                if (mCommentBo.isAwarded()) {
                    notifyAwardResult("您已经打赏过了");
                } else if (mCommentBo.isMySelf()) {
                    notifyAwardResult("不能给自己打赏哦");
                } else if (mCommentBo.isAnonymous()) {
                    notifyAwardResult("不能给匿名用户打赏");
                } else {
                    // The before-operator callback fires just before the award request, so the
                    // shop_comments listener can log the attempt.
                    if (mCommentWidgetListener != null) {
                        mCommentWidgetListener.OnBeforeOperatorCallback(mCommentBo.getCommentDetail(), OPERATOR_TYPE_REWARD);
                    }
                    mCommentBo.doAwardComment(); // 打赏
                }
            } else if (v.equals(praiseClickArea)) { //赞
                // While keepLike is true the tap is ignored entirely, with no callback and no log.
                if (mCommentBo.keepLike()) {
                    return;
                }
                if (mCommentWidgetListener != null) {
                    mCommentWidgetListener.OnBeforeOperatorCallback(mCommentBo.getCommentDetail(), OPERATOR_TYPE_LIKE);
                }

                if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MERCHANT_DETAIL)) {
                    MonitorLogWrap.behavorClick("UC-KB-151222-32", "commentarea", "useful", mCommentBo.getShopId());
                } else if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MY_DETAIL_LIST)) {
                    MonitorLogWrap.behavorClick("UC-KB-151222-126", "commlist", "good", mCommentBo.getShopId());
                    Map map = new HashMap();
                    map.put("shopid", mCommentBo.getShopId());
                    map.put("objectid", mCommentBo.getCommentId());
                    SpmMonitorWrap.behaviorClick(mContext, "a13.b47.c119.d192", map);
                }
                // The result returns through onLikeCallback, which animates the icon and informs
                // the listener.
                mCommentBo.doLikeComment();
            }
        }

        @Override
        public void onDeleteCallback(boolean sourceOpt, String content) {
            String info = "删除失败";
            if (sourceOpt) {
                info = "删除成功";
            }
            showToast(info);
            if (mCommentWidgetListener != null && mCommentBo != null) {
                mCommentWidgetListener.OnDeleteCommentCallback(mCommentBo.getCommentDetail(), sourceOpt, info);
            }
        }

        @Override
        public void onLikeCallback(boolean success, String content) {
            if (mCommentBo != null) {
                String info = "取消失败";
                if (success) {
                    if (mCommentBo.isPraised()) {
                        info = "点赞成功";
                    } else {
                        info = "取消成功";
                    }
                    // On success the praise icon scales from 1 to 2 and back over 500ms, and
                    // PraiseAnimationListener receives the animation events.
                    PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 2f, 1.0f);
                    PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 2f, 1.0f);
                    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(praiseIcon, holder1, holder2).setDuration(500);
                    animator.addListener(new PraiseAnimationListener(this));
                    animator.start();
                } else {
                    if (mCommentBo.isPraised()) {
                        info = "取消失败";
                    } else {
                        info = "点赞失败";
                    }
                }
                // Only failures are shown as toasts; successes are shown by the animation.
                if (!success) {
                    showToast(info);
                }
                // The listener receives the same message string that was chosen above, whether or
                // not it was shown.
                if (mCommentWidgetListener != null) {
                    mCommentWidgetListener.OnLikeCommentCallback(mCommentBo.getCommentDetail(), success, info);
                }
            }
        }

        public void setOnCommentWidgetListener(ListResolver.OnCommentWidgetListener callback) {
            // Replaces the default listener; the holder keeps only one listener at a time.
            mCommentWidgetListener = callback;
        }

        public void switchAllAndShort() {
            // Example: from the collapsed state one call sets isCloseMore to false, labels the
            // toggle "收起" and shows the full text views; a second call restores the short views.
            isCloseMore = !isCloseMore;
            if (isCloseMore) {
                mUnfoldContentView.setText("全文");
            } else {
                mUnfoldContentView.setText("收起");
            }
            // Only view pairs whose overflow flag is set are swapped, so text that already fits is
            // left as it is.
            if (hasMoreRecommendMenu) {
                shortRecommendMenu.setVisibility(isCloseMore ? View.VISIBLE : View.GONE);
                allRecommendMenu.setVisibility(isCloseMore ? View.GONE : View.VISIBLE);
            }
            if (hasMoreContent) {
                content.setVisibility(isCloseMore ? View.VISIBLE : View.GONE);
                longContent.setVisibility(isCloseMore ? View.GONE : View.VISIBLE);
            }
            if (hasMoreTags) {
                tagLayout.switchMoreStatus();
            }

            // Expansions are logged only on the merchant-detail business.
            if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MERCHANT_DETAIL)) {
                MonitorLogWrap.behavorClick("UC_KB_151222-32", "commentarea", "open", mCommentBo.getShopId());
            }
        }
    }

    /**
     * 点评条目操作回调.
     */
    static class OnCommentWidgetListener {

        /**
         * Every callback has an empty default body, so each list-type listener overrides only the
         * events it needs.
         */
        public void OnItemClickListener(CommentViewHolder holder, JSONObject param) {
        }

        public void OnLikeCommentCallback(JSONObject param, boolean isLiked, String likeContent) {
        }

        public void OnAwardCommentCallback(JSONObject param, boolean isSuccess, String awardedContent) {
        }

        public void OnDeleteCommentCallback(JSONObject param, boolean isSuccess, String msg) {
        }

        /**
         * Receives OPERATOR_TYPE_REWARD or OPERATOR_TYPE_LIKE just before the matching request is
         * sent.
         */
        public void OnBeforeOperatorCallback(JSONObject param, int operator) {
        }

        public void onShopNameClickCallback() {
        }

        public void onCraftsmanClickCallback(JSONObject param, BaseCraftsmanInfo craftsmanInfo) {
        }
    }

    /**
     * 标签点击事件
     * Opens the comparison dialog for a comment's person-feature labels. The dialog data is built
     * fresh on every click.
     */
    public class LabelClickEvent implements View.OnClickListener {
        /**
         * Values captured when the label is bound; the dialog is built from them on each click.
         */
        private JSONObject config;
        private JSONObject detail;
        /**
         * The outer resolver, kept so the click reads its shopId and source when it happens and
         * can pass the resolver to the dialog.
         */
        final ListResolver resolver;

        public LabelClickEvent(JSONObject detail, JSONObject config) {
            this.resolver = ListResolver.this;
            this.detail = detail;
            this.config = config;
        }

        public void onClick(View view) {
            // Nothing happens unless both the comment detail and the item config were present at
            // bind time.
            if(this.detail != null && this.config != null) {
                JSONObject dialogData = new JSONObject();
                UserInfo userInfo = AlipayUtils.getUserInfo();
                String userAvatar;
                // Without user info the user's own avatar entry is set to an empty string.
                if(userInfo != null) {
                    userAvatar = userInfo.getUserAvatar();
                } else {
                    userAvatar = "";
                }

                dialogData.put("commentMyImg", userAvatar);
                dialogData.put("_config", this.config);
                dialogData.put("_close_spm", "a13.b50.c3208.d4581");
                dialogData.put("_know_spm", "a13.b50.c3208.d4580");
                dialogData.put("shopId", this.resolver.shopId);
                dialogData.put("commentUserImg", this.detail.getString("commentUserImg"));
                JSONArray featureList = this.detail.getJSONArray("personFeatureList");
                // The compare-label click is logged before the trend-tag check, so it is logged
                // even when no dialog opens.
                SpmPrintTool.doSpmPrintCompareLabel(this.resolver.shopId, this.resolver.source, view.getContext());
                // hasTrendTags decides whether the dialog opens. The title read below uses
                // getJSONObject(0), so this check passing must imply the list has at least one entry.
                if(this.resolver.hasTrendTags(featureList)) {
                    // The dialog gets the whole feature list, while its title comes from the first
                    // entry only.
                    dialogData.put("personFeatureList", featureList);
                    dialogData.put("title", featureList.getJSONObject(0).getString("title"));
                    HashMap params = new HashMap();
                    params.put("shopid", this.resolver.shopId);
                    // An exposure is logged with the shop id just before the dialog is shown.
                    SpmMonitorWrap.behaviorExpose(view.getContext(), "a13.b43.c3208", params);
                    (new CommentCompareDialog(view.getContext(), this.resolver, dialogData)).show();
                }
            }

        }
    }
}
