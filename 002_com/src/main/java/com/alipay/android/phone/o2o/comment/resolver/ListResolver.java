package com.alipay.android.phone.o2o.comment.resolver;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.dynamic.adapter.CommentMainAdapter;
import com.alipay.android.phone.o2o.comment.dynamic.delegateData.ItemContentData;
import com.alipay.android.phone.o2o.comment.dynamic.model.RouteRecordComment;
import com.alipay.android.phone.o2o.comment.dynamic.util.SpmPrintTool;
import com.alipay.android.phone.o2o.comment.personal.model.msg.CommentDetailMsg;
import com.alipay.android.phone.o2o.comment.personal.model.msg.RouteDetailMsg;
import com.alipay.android.phone.o2o.comment.widget.O2OCommentItemWidget;
import com.alipay.android.phone.o2o.common.view.O2OFlowLayout;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.RUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobilecsa.common.service.rpc.model.craftsman.BaseCraftsmanInfo;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 点评列表解析
 * 评价标签的处理
 */
public class ListResolver implements IResolver {

    String shopId;
    boolean fromPurchase;
    CommentMainAdapter.TabStates tabStates;
    private String rid;
    private String listType;
    private int position;
    private int size;
    private String questionContent;

    Context context;

    @Override
    public ResolverHolder prepare(View widget, Object properties) {
        return new CommentViewHolder(widget);
    }

    public boolean resolve(View view, ResolverHolder resolverHolder, Object data) {
        CommentViewHolder viewHolder = (CommentViewHolder)resolverHolder;
        // Only items whose obj and itemData are both present are bound here. An ItemContentData
        // missing either hides the widget further down.
        if (data instanceof ItemContentData && ((ItemContentData) data).obj != null && ((ItemContentData) data).itemData != null) {
            // These fields are overwritten on every bind. The shop_comments listener reads shopId,
            // fromPurchase, tabStates and context when a callback fires, so it sees the values
            // from the latest resolve on this resolver, not from its own bind. Only the position
            // is captured per listener.
            context = view.getContext();
            tabStates = (CommentMainAdapter.TabStates)((ItemContentData) data).obj.get("TabStates");
            fromPurchase = ((ItemContentData) data).obj.getBooleanValue("FromPurchase");
            position = ((ItemContentData) data).obj.getIntValue("position");
            shopId = ((ItemContentData) data).obj.getString("ShopId");
            size = ((ItemContentData) data).obj.getIntValue("size");
            listType = ((ItemContentData) data).obj.getString("list_type");
            rid = ((ItemContentData) data).obj.getString("rid");
            if (((ItemContentData) data).itemData instanceof JSONObject) {
                // questionContent is only reassigned when itemData is a JSONObject. Otherwise the
                // value from the previous bind stays in the field and is passed into
                // supportConfig.
                questionContent = ((JSONObject) ((ItemContentData) data).itemData).getString("questionContent");
            }
            int position = this.position;
            O2OCommentItemWidget.SupportConfig supportConfig = new O2OCommentItemWidget.SupportConfig();
            // "list_type" must be present, because this check runs outside the try block and a
            // null here throws out of resolve. For shop_comments, tabStates must also be non-null.
            if (listType.equals("shop_comments")) {
                if (TextUtils.equals("P", tabStates.currentTabType)) {
                    // The spm tag suffix is 1-based, so list position 0 becomes "a13.b50.c129.1".
                    SpmMonitorWrap.setViewSpmTag("a13.b50.c129." + (position + 1), viewHolder.widget);
                    supportConfig.commentTabType = 1;
                } else if (TextUtils.equals("F", tabStates.currentTabType)) {
                    SpmMonitorWrap.setViewSpmTag("a13.b50.c130." + (position + 1), viewHolder.widget);
                    supportConfig.commentTabType = 2;
                } else {
                    SpmMonitorWrap.setViewSpmTag("a13.b50.c128." + (position + 1), viewHolder.widget);
                    supportConfig.commentTabType = 0;
                }
                if (fromPurchase) {//购买列表进入支持点击商户名
                    supportConfig.supportShopName = true;
                    supportConfig.business = "purchaseComment";
                } else {//非购买列表进入不支持点击商户名
                    supportConfig.business = "shopComment";
                    supportConfig.supportShopName = false;
                }
                supportConfig.supportShowCraftsmanMultiLine = true;
                supportConfig.readRealNickForMySelf = true;//自己评论取本地缓存的真实昵称
                // spmIdPosition is 1-based, matching the view tag above.
                supportConfig.spmIdPosition = String.valueOf(position + 1);
                supportConfig.questionContent = questionContent;
            } else if (listType.equals("person_comments")) {//个人中心"我的点评"列表进入
                supportConfig.supportContentLongAndShort = false;
                supportConfig.supportExclusiveContentOrTag = true;
                supportConfig.supportMerchantReplay = false;
                supportConfig.supportShopName = true;
                supportConfig.readRealNickForMySelf = true;//自己评论取本地缓存的真实昵称
                supportConfig.supportCurItemSelectorBg = true;
                // Only the last row drops its divider. With size 10, only position 9 sets this to
                // true.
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
                viewHolder.setOnCommentWidgetListener(new OnCommentWidgetListener() {
                    // An anonymous class cannot declare a constructor, so the position is injected
                    // through setPosition(), which returns this for chaining. The value passed to
                    // SpmPrintTool is the 0-based list position.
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
                        ((CommentViewHolder)holder).switchAllAndShort();
                        SpmPrintTool.doSpmPrintItemClickCallback(position, param, shopId, context, tabStates);
                    }

                    @Override
                    public void OnLikeCommentCallback(JSONObject param, boolean isLiked, String likeContent) {
                        // Only a successful like posts the record message. An unlike posts
                        // nothing.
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

                    public OnCommentWidgetListener setPosition(int position) {
                        this.position = position;
                        return this;
                    }
                }.setPosition(listPos));
            } else if (listType.equals("person_comments")) {
                // Unlike shop_comments, this suffix is not shifted, so position 0 becomes
                // "a13.b49.c126.0". The click below uses the same id.
                SpmMonitorWrap.setViewSpmTag("a13.b49.c126." + listPos, viewHolder.widget);
                viewHolder.setOnCommentWidgetListener(new OnCommentWidgetListener() {
                    @Override
                    public void OnItemClickListener(CommentViewHolder holder, JSONObject param) {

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
                            // This tells the owner of the list which row's like state changed,
                            // using the captured listPos.
                            RouteManager.getInstance().post(
                                    new CommentDetailMsg(param, listPos));
                        }
                        // The base implementation is empty, so calling super adds no behavior.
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
                viewHolder.setOnCommentWidgetListener(new OnCommentWidgetListener() {
                    @Override
                    public void OnLikeCommentCallback(JSONObject param, boolean isLiked, String likeContent) {
                        super.OnLikeCommentCallback(param, isLiked, likeContent);
                        if (isLiked) {
                            // The message is posted after super, and only when the comment is now
                            // liked.
                            RouteManager.getInstance().post(new CommentDetailMsg(param, listPos));
                        }
                    }
                });
            }
            // Any exception while binding the rest of the item hides the whole widget and returns
            // false.
            try {
                JSONObject jsonObject = (JSONObject) data;
                if (jsonObject == null) {
                    viewHolder.widget.setVisibility(View.GONE);
                    return false;
                }

                Context context = view.getContext();
                // The exposure "pos" is 1-based, the same as the view spm tag.
                int exposePosition = this.position;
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
                    // rid is taken as-is from obj and may be null.
                    exparam.put("rid", rid);
                    SpmMonitorWrap.mergeExpose(context, spmId, exparam);
                }

                viewHolder.bindData(jsonObject, supportConfig);

                Object itemData = ((ItemContentData)data).itemData;
                if (!(itemData instanceof JSONObject)) {
                    return false;
                }
                JSONObject param = (JSONObject)((ItemContentData)data).itemData;
                View widget = viewHolder.widget;
                JSONObject config = ((ItemContentData)data).config;
                View tagView = widget.findViewWithTag("comment_label");
                View nameView = widget.findViewWithTag("comment_name");
                View clickLabel = widget.findViewWithTag("comment_click_label");
                JSONArray personFeatureList = param.getJSONArray("personFeatureList");
                String orderAmount = param.getString("orderAmount");
                // Views are recycled, so a name click handler left over from an earlier item is
                // cleared before the label decision below.
                nameView.setOnClickListener(null);
                // A non-empty orderAmount takes precedence and hides the label, even when
                // personFeatureList has entries.
                if (!TextUtils.isEmpty(orderAmount)) {
                    tagView.setVisibility(View.GONE);
                    clickLabel.setVisibility(View.GONE);
                } else if (personFeatureList != null && personFeatureList.size() != 0) {
                    String title = personFeatureList.getJSONObject(0).getString("title");
                    if (!TextUtils.isEmpty(title)
                        && tagView instanceof TextView) {
                        ((TextView)tagView).setText(title);
                        // The click handlers are attached only when a title exists and tagView is
                        // a TextView. The label views are made visible either way.
                        clickLabel.setOnClickListener(new LabelClickEvent(param, config));
                        // Clicking the name triggers the same label action as clicking the label.
                        nameView.setOnClickListener(new LabelClickEvent(param, config));//点击名称同样触发标签点击
                    }
                    tagView.setVisibility(View.VISIBLE);
                    clickLabel.setVisibility(View.VISIBLE);
                } else {
                    tagView.setVisibility(View.GONE);
                    clickLabel.setVisibility(View.GONE);
                }
                boolean typeBuyQuestion = false;//是否显示问答文本
                String questionContent = param.getString("questionContent");
                View questionContentView = widget.findViewWithTag("comment_question_content");
                if (questionContent != null && !TextUtils.isEmpty(questionContent) && questionContentView instanceof TextView) {
                    typeBuyQuestion = true;
                    questionContentView.setVisibility(View.VISIBLE);
                    ((TextView)questionContentView).setText("问: " + questionContent);
                }
                // The view is hidden explicitly so a recycled row does not keep the previous
                // item's question.
                if (!typeBuyQuestion) {
                    questionContentView.setVisibility(View.GONE);
                }

                RatingBar dotView = (RatingBar)widget.findViewWithTag("comment_rating");
                TextView smileView = (TextView)widget.findViewWithTag("comment_smile");
                // face 2..5 maps to index 0..3 of the short score texts. For example, face 4 maps
                // to index 2.
                int faceValue = param.getIntValue("face");
                //faceValue取值 2、差评 3、中评 4、好评 5、推荐
                int scoreValue = param.getIntValue("commentScore");
                int smileVersion = param.getIntValue("version");
                // Any version other than 2, including a missing key that reads as 0, falls through
                // to the star rating bar.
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
                    String[] faceTexts = context.getResources().getStringArray(RUtils.getResource("com.alipay.android.phone.o2o.o2ocommon", context, "@array/submit_score_short"));
                    // The drawable is applied only when face maps into faceTexts and a drawable
                    // was chosen. Any other face value leaves the drawable call out.
                    if (faceTexts != null && faceValue - 2 >= 0 && faceTexts.length > faceValue - 2 && smileDrawable != null) {
                        smileView.setCompoundDrawablesWithIntrinsicBounds(smileDrawable, null, null, null);
                    }
                    dotView.setVisibility(View.GONE);
                    // A commentScore of -1 hides the score. A missing key reads as 0 and is still
                    // shown.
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
            // getBoolean can return null, so it is checked before unboxing. Only an explicit true
            // fills the dialog tags.
            Boolean compare = ((JSONObject)data).getBoolean("compare_dialog_content");
            if (compare != null && compare) {
                fillTrendTags(view, (JSONObject)data);
            }
        } else {
            viewHolder.widget.setVisibility(View.GONE);
        }
        // Every path returns false, including a successful bind.
        return false;
    }

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder resolverHolder) {
        // The template-based call delegates to the view-based resolve using the template root view
        // and data.
        return resolve(templateContext.rootView, resolverHolder, templateContext.data);
    }

    /**
     * 填充点评标签.
     *
     * @param dialogView : 弹窗布局;
     * @param param      :  标签数据;
     */
    private void fillTrendTags(View dialogView, JSONObject param) {
        // At most 6 tags are created, and rows with an index of 2 or more are hidden by the row
        // listener below.
        int MAX_TAG_COUNT = 6;
        final int MAX_LINE_COUNT_DEFAULT = 2;//默认显示的行数2
        int dialogWidth = 280;
        int left_padding = 10;
        int right_padding = 10;
        int top_padding = 5;
        int bottom_padding = 6;
        int tag_height = 27;
        O2OFlowLayout flowLayout = (O2OFlowLayout)dialogView.findViewWithTag("comment_dialog_label_group");
        flowLayout.setFlowAlign(2);

        JSONArray featureList = param.getJSONArray("personFeatureList");
        // "personFeatureList" must contain at least one object, because this line runs before the
        // null checks.
        JSONArray trendTagList = featureList.getJSONObject(0).getJSONArray("trendTagList");
        if (trendTagList != null && flowLayout != null && trendTagList.size() > 0) {
            // Existing children are cleared first, so calling this again does not duplicate tags.
            flowLayout.removeAllViews();
            // Non-String entries still count toward the cap. If 2 of the first 6 entries are not
            // Strings, only 4 tags are added.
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
                    // The width is capped at the 280dp dialog width minus the flow layout padding
                    // and 10dp, so one long tag cannot exceed a row.
                    tv.setMaxWidth(CommonUtils.dp2Px(dialogWidth) - flowLayout.getPaddingLeft() - flowLayout.getPaddingRight()
                        - CommonUtils.dp2Px(left_padding));
                    tv.setPadding(CommonUtils.dp2Px(left_padding), CommonUtils.dp2Px(top_padding),
                        CommonUtils.dp2Px(right_padding), CommonUtils.dp2Px(bottom_padding));
                    tv.setLayoutParams(layoutParams);
                    tv.setBackgroundResource(RUtils.getResource("com.alipay.android.phone.o2o.comment", dialogView.getContext(),
                        "@drawable/comment_dialog_label"));
                    tv.setTextColor(Color.parseColor("#888888"));
                    // The same listener is set on every pass, so only the last one set stays on
                    // the layout.
                    flowLayout.setOnLayoutListener(new O2OFlowLayout.OnRowLayoutListener() {
                        @Override
                        public void onRowLayout(int line, View view, int index) {
                            if (MAX_LINE_COUNT_DEFAULT <= line) {
                                view.setVisibility(View.GONE);
                            }
                        }
                    });
                    flowLayout.addView(tv);
                }
            }
        }
    }

    /**
     * 首个特征是否带有趋势标签
     */
    private boolean hasTrendTags(JSONArray personFeatureList) {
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
     */
    private static class CommentViewHolder extends ResolverHolder {
        public O2OCommentItemWidget widget;

        CommentViewHolder(View view) {
            // The template view must be an O2OCommentItemWidget, or the holder cannot be built.
            if (!(view instanceof O2OCommentItemWidget)) {
                throw new RuntimeException("resolver raised class error");
            }
            widget = (O2OCommentItemWidget)view;
            // This default listener only toggles full and short text on item click. resolve
            // replaces it for the three known list types.
            setOnCommentWidgetListener(new OnCommentWidgetListener() {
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
            });
        }

        public void setOnCommentWidgetListener(OnCommentWidgetListener onCommentWidgetListener) {
            this.widget.setOnCommentWidgetListener(onCommentWidgetListener);
        }

        public void bindData(JSONObject param, O2OCommentItemWidget.SupportConfig cfg) {
            this.widget.bindData(param, cfg);
        }

        public void switchAllAndShort() {
            this.widget.switchAllAndShort();
        }
    }

    /**
     * 点评条目操作回调.
     */
    static class OnCommentWidgetListener {

        public void OnItemClickListener(CommentViewHolder holder, JSONObject param) {
        }

        public void OnLikeCommentCallback(JSONObject param, boolean isLiked, String likeContent) {
        }

        public void OnAwardCommentCallback(JSONObject param, boolean isSuccess, String awardedContent) {
        }

        public void OnDeleteCommentCallback(JSONObject param, boolean isSuccess, String msg) {
        }

        public void OnBeforeOperatorCallback(JSONObject param, int operator) {
        }

        public void onShopNameClickCallback() {
        }

        public void onCraftsmanClickCallback(JSONObject param, BaseCraftsmanInfo craftsmanInfo) {
        }
    }

    /**
     * 标签点击事件
     */
    private class LabelClickEvent implements View.OnClickListener {
        private JSONObject jsonObject;
        private JSONObject config;

        public LabelClickEvent(JSONObject param, JSONObject config) {
            this.jsonObject = param;
            this.config = config;
        }

        @Override
        public void onClick(View v) {
            // The floating label opens only when the first feature carries trend tags. Otherwise
            // the click does nothing.
            if (hasTrendTags(jsonObject.getJSONArray("personFeatureList"))) {
                O2OCommentItemWidget.showFloatLabelStyle(jsonObject, v, config);
            }
        }
    }
}
