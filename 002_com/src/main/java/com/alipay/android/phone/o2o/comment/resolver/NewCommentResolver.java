/*
 * Binds one comment record, held as a fastjson JSONObject, onto a list row for a template engine
 * that first calls prepare to wrap the row view in a Holder and then calls resolve to fill it.
 * resolve reads the record and drives the Holder's binders in a fixed order. bindData comes first
 * because it sets the row position and creates the CommentBo that the praise button and the
 * callbacks rely on. Content, images, tags, praise state, liked-by names and replies follow. Click
 * handlers open routes built from the Holder's URL templates and log clicks through
 * SpmMonitorWrap, while CommentBo reports like and delete results back through the Holder.
 */
package com.alipay.android.phone.o2o.comment.resolver;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.o2o.comment.message.CommentDelMessage;
import com.alipay.android.phone.o2o.comment.personal.widget.CommentBo;
import com.alipay.android.phone.o2o.comment.publish.model.ReplyInfo;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.comment.widget.ActivitySpannableClickable;
import com.alipay.android.phone.o2o.comment.widget.CommentListView;
import com.alipay.android.phone.o2o.comment.widget.O2OCommentImgGridLayout;
import com.alipay.android.phone.o2o.comment.widget.SpannableClickable;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonShape;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.RUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.common.clickspan.LinkMovementClickMethod;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APCircleImageView;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.multimedia.widget.APMGifView;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds shopId, position and source from the latest resolve call. Each call overwrites them, so
 * any handler that needs a row's own value copies it into a final local, or formats it into a
 * string, at bind time.
 */
public class NewCommentResolver implements IResolver {
    /**
     * Assigned in resolve before bindImages and the goods and shop boxes read it, so those readers
     * see the value of the row currently being bound.
     */
    String shopId;
    /**
     * Zero-based row index read from the record's _position key. fastjson's getIntValue yields 0
     * when the key is missing.
     */
    private int position;
    /**
     * Read from the record's _from key and passed on to onPraiseBox.
     */
    private String source;


    /**
     * Caches the row's child views, which the constructor finds by tag, and carries per-row state
     * between the binders: the CommentBo, the parsed replies, both positions and the praise count.
     * It also receives CommentBo results through CommentDoCallback and releases the CommentBo when
     * the row view leaves the window.
     */
    public static class Holder extends ResolverHolder implements View.OnAttachStateChangeListener, CommentBo.CommentDoCallback {
        public APTextView contentView;
        public TextView smileView;
        public TextView anonymousOrderAmount;
        public TextView comment_user_name;
        public TextView comment_craftsman_avatar;
        public TextView recommendGood;
        public APCircleImageView comment_user_avatar;
        public APMGifView gif_index;
        public View detail_comment_refined;
        O2OCommentImgGridLayout imageGrid;
        LinearLayout commentLayout;
        CommentListView commentList;
        public View commentImgWrap;
        public View goodsBox;
        public View shopDetailBox;
        public TextView goods_name;
        public TextView shop_desc;
        public TextView merchantReplyView;
        public TextView shopTag;
        private APImageView replyIcon;

        public View replyBox;

        public View item_top_line;

        private View operationWrap;

        private TextView replyCountView;

        private TextView praiseCountView;

        private View replyWrap;

        private View praiseBox;

        private AUIconView appreciateIcon;

        private AUIconView praiseIcon;

        private View appreciateBox;

        private TextView appreciateView;

        public View itemView;

        /**
         * Format template with a single %s that takes a user id. The name link, the avatar link
         * and each liked-by name link use it.
         */
        String userUrl = "lorrezo://platformapi/startapp?appId=30000003&target=personalHome&uid=%s&appClearTop=false";
        /**
         * Six %s slots in this order: comment id, reply id, target user name, reply flag, position
         * and target user id. Callers pass empty strings for slots they leave unfilled, and the
         * int position is formatted through %s.
         */
        String replyUrl = "alipays://platformapi/startapp?appId=20000238&target=myComment&commentId=%s&replyId=%s&toUserName=%s&isReply=%s&position=%s&toUserId=%s&appClearTop=false";

        View appreciateLine;

        /**
         * Replaced on every bindData call and released in onViewDetachedFromWindow. onPraiseBox
         * and onLikeCallback treat null as meaning no comment is bound yet.
         */
        CommentBo commentBo;

        /**
         * Set by bindReplies to a non-null list that may begin with synthetic notices. The reply
         * click handler indexes into this same list.
         */
        List<ReplyInfo> replies;

        int position;  //点击单个item时的位置

        /**
         * One-based form of position (position + 1) that is appended to click-tracking tags, so
         * the first row gets the suffix _1.
         */
        int displayPosition;

        /**
         * Seeded from praiseCount in onPraiseBox and moved by one in onLikeCallback after each
         * successful like or cancel.
         */
        private int praiseCount;

        /**
         * Finds every child by its view tag, so the template layout must carry these exact tags.
         * imageGrid, praiseIcon, appreciateLine and appreciateIcon are configured right away, so a
         * missing tag among those would throw here.
         */
        public Holder(View itemView) {
            this.itemView = itemView;
            contentView = (APTextView) itemView.findViewWithTag("contentView");
            this.item_top_line = itemView.findViewWithTag("item_top_line");
            anonymousOrderAmount = (TextView) itemView.findViewWithTag("detail_comment_ask_order");
            smileView = (TextView) itemView.findViewWithTag("comment_smile");
            recommendGood = (TextView) itemView.findViewWithTag("comment_recommend_good");
            comment_user_name = (TextView) itemView.findViewWithTag("comment_user_name");
            comment_user_avatar = (APCircleImageView) itemView.findViewWithTag("comment_user_avatar");
            gif_index = (APMGifView) this.itemView.findViewWithTag("gif_index");
            comment_craftsman_avatar = (TextView) itemView.findViewWithTag("comment_craftsman_avatar");
            commentImgWrap = itemView.findViewWithTag("comment_img_wrap");
            imageGrid = (O2OCommentImgGridLayout) itemView.findViewWithTag("comment_img_view");
            imageGrid.setGridMargin(CommonUtils.dp2Px(4));
            imageGrid.setShowNum(9);   //最多显示9张图片
            detail_comment_refined = this.itemView.findViewWithTag("detail_comment_refined");
            goodsBox = this.itemView.findViewWithTag("goodsBox");
            goods_name = (TextView) this.itemView.findViewWithTag("goods_name");
            shopDetailBox = this.itemView.findViewWithTag("shopDetailBox");
            shop_desc = (TextView) this.itemView.findViewWithTag("shop_desc");
            replyBox = this.itemView.findViewWithTag("replyBox");
            merchantReplyView = (TextView) this.itemView.findViewWithTag("merchantReplyView");
            operationWrap = this.itemView.findViewWithTag("operationWrap");
            replyWrap = this.itemView.findViewWithTag("comment_reply_wrap");
            replyCountView = (TextView) this.itemView.findViewWithTag("comment_reply_value");
            praiseBox = this.itemView.findViewWithTag("comment_praise");
            praiseIcon = (AUIconView) this.itemView.findViewWithTag("comment_praise_icon");
            praiseIcon.setIconfontSize(CommonUtils.dp2Px(13));
            praiseCountView = (TextView) this.itemView.findViewWithTag("comment_praise_value");
            appreciateBox = this.itemView.findViewWithTag("appreciatePeopleView");
            appreciateView = ((TextView) this.itemView.findViewWithTag("appreciatePeople"));
            appreciateLine = this.itemView.findViewWithTag("appreciatePeopleLine");
            // Dotted separator drawn with CommonShape above the liked-by and reply area.
            // onAppreciate and bindReplies switch its visibility.
            appreciateLine.setBackgroundDrawable(CommonShape.build().setStroke(1, 0xffcccccc, 9, 6).setDottedLine(true, 0, 1).show());
            commentList = (CommentListView) this.itemView.findViewWithTag("commentList");
            commentLayout = (LinearLayout) this.itemView.findViewWithTag("commentLayout");
            appreciateIcon = (AUIconView) this.itemView.findViewWithTag("comment_appreciate_icon");
            appreciateIcon.setIconfontSize(CommonUtils.dp2Px(12));
            replyIcon = (APImageView) this.itemView.findViewWithTag("commen_reply_icon");
            shopTag = (TextView) this.itemView.findViewWithTag("shop_tag");
            // Registers this holder for attach-state events so that onViewDetachedFromWindow can
            // release the CommentBo. The remove before the add keeps this holder from being
            // registered twice.
            this.itemView.removeOnAttachStateChangeListener(this);
            this.itemView.addOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewAttachedToWindow(View view) {
        }

        /**
         * The CommentBo only exists after bindData, so a row that detaches before any bind has
         * nothing to release.
         */
        @Override
        public void onViewDetachedFromWindow(View view) {
            //释放CommentBo
            if (null != commentBo) {
                commentBo.onDestroy();
            }
        }

        //评论内容，话题可点击
        static void bindContent(Holder holder, JSONObject object) {
            // Only the first entry of activityList is linked. Its name is wrapped in # marks, and
            // the first occurrence of that in content becomes a clickable span. Example: content
            // "Try #Spring# now" with activityName Spring gives "#Spring#", start 4 and end 12.
            String content = object.getString("content");
            JSONArray activityList = object.getJSONArray("activityList");
            if (activityList != null && activityList.size() != 0) {
                String activityName = activityList.getJSONObject(0).getString("activityName");
                activityName = "#" + activityName + "#";
                final String id = activityList.getJSONObject(0).getString("activityId");
                // LinkMovementMethod is what lets the ActivitySpannableClickable span receive
                // taps.
                holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
                SpannableStringBuilder style = new SpannableStringBuilder();
                style.append(content);
                // The span is applied and contentView's text replaced only when the wrapped name
                // is actually found in content.
                if (content.length() >= activityName.length() && content.contains(activityName)) {
                    int start = content.indexOf(activityName);
                    int end = start + activityName.length();
                    // The tag suffix is the one-based displayPosition, matching the other per-row
                    // tags.
                    SpmMonitorWrap.setViewSpmTag("a13.b49.c126.d22493_" + holder.displayPosition, holder.contentView);
                    style.setSpan(new ActivitySpannableClickable(id, holder.contentView,object,"list", holder.displayPosition), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.contentView.setText(style);
                }
            }
        }

        //回复
        static void bindReplies(final Holder holder, final Holder target, final JSONObject object, final int position) {
            // holder supplies the reply data and URL template, and target supplies the views;
            // resolve passes the same Holder for both. The reply button shows a fixed label when
            // replyCount is 0 and otherwise the count, so 12 shows "12".
            String replyList = object.getString("replyList");
            int replyCount = object.getIntValue("replyCount");
            if (replyCount == 0) {
                target.onReplyBox(object, holder.position, "评论");
            } else
                target.onReplyBox(object, holder.position, String.valueOf(replyCount));
            holder.replies = null;
            // A null or malformed replyList is ignored here and becomes an empty list just below,
            // so the synthetic notices can still be prepended.
            try {//回复解析失败时忽略
                holder.replies = JSONObject.parseObject(replyList, new TypeReference<List<ReplyInfo>>() {
                });
            } catch (Exception e) {
            }
            if (null == holder.replies) {
                holder.replies = new ArrayList<ReplyInfo>();
            }

            // When voucherInfo is present, a synthetic MERCHANT reply with fixed text and the
            // extend flag hasVoucher is inserted at index 0. voucherInfo's itemName is passed to
            // setDatas further down.
            JSONObject jsonObject = object.getJSONObject("voucherInfo");
            if (null != jsonObject) {
                ReplyInfo info = new ReplyInfo();
                info.setReplyType("MERCHANT");
                info.setContent("感谢亲给想到本店消费的小伙伴提供了很棒的信息，奉上小心意，欢迎到店品尝~");
                Map<String, String> extend = new HashMap<>();
                extend.put("hasVoucher", "true");
                info.setExtend(extend);
                holder.replies.add(0, info);
            }

            // A reward notice flagged hasActivity is prepended only when there is at least one
            // activity and rewardAmount is non-empty. Both synthetic replies go to index 0, so a
            // record with a voucher and a reward lists the reward notice, then the voucher notice,
            // then the parsed replies.
            JSONArray activityList = object.getJSONArray("activityList");
            if (null != activityList && activityList.size() != 0 && !TextUtils.isEmpty(object.getString("rewardAmount"))) {
                ReplyInfo info = new ReplyInfo();
                info.setReplyUserName("评价小秘书");
                info.setReplyUserLogo("TzDxX83ySEqhSDdPHw2XzAAAACMAAQED");
                info.setReplyType("MERCHANT");
                info.setContent("恭喜你，在#" + activityList.getJSONObject(0).getString("activityName") + "#话题中获得");
                Map<String, String> extend = new HashMap<>();
                extend.put("hasActivity", "true");
                info.setExtend(extend);
                holder.replies.add(0, info);
            }

            // The comment layout and separator are shown only for a non-empty list. setDatas
            // receives the first activity or null, plus the raw replyCount, which can differ from
            // the list size once synthetic notices are added.
            if (null != holder.replies && holder.replies.size() > 0) {
                holder.appreciateLine.setVisibility(View.VISIBLE);
                target.commentLayout.setVisibility(View.VISIBLE);
                target.commentList.setDatas(object, holder.replies, jsonObject != null ? jsonObject.getString("itemName") : "",
                        activityList!= null && activityList.size() != 0 ? activityList.getJSONObject(0) : null,
                        replyCount, object.getString("commentId"), position, object.getString("rewardAmount"));
            }

            // The listener is replaced on every bind so that it captures this record and this
            // position.
            target.commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                @Override
                public void onItemClick(int index, View v) {
                    if (CommonUtils.isFastClick()) {
                        return;
                    }
                    // Builds one of three URL shapes. An index past the end of the list opens the
                    // comment alone. A MERCHANT reply fills the reply id and a fixed merchant
                    // name, with an empty reply flag. Any other reply adds the URI-encoded user
                    // name, reply flag 1 and the user's id.
                    String url;
                    if (null == holder.replies || holder.replies.size() == 0 || index > (holder.replies.size() - 1))
                        url = String.format(holder.replyUrl, object.getString("commentId"), "", "", "", position, "");
                    else {
                        if (TextUtils.equals(holder.replies.get(index).getReplyType(), "MERCHANT")) {
                            url = String.format(holder.replyUrl, object.getString("commentId"), holder.replies.get(index).getReplyId(), "商家", "", position, "");
                        } else {
                            url = String.format(holder.replyUrl, object.getString("commentId"), holder.replies.get(index).getReplyId(),
                                    Uri.encode(holder.replies.get(index).getReplyUserName()), "1", position, holder.replies.get(index).getReplyUserId());
                        }
                    }
                    AlipayUtils.executeUrl(url);
                }
            });
        }

        //初始化底部布局样式
        public void bindData(final JSONObject object, int position) {
            // Must run first in resolve, because later binders read positions for their tracking
            // tags and onPraiseBox checks the CommentBo created below.
            this.position = position;
            this.displayPosition = position + 1;

            // A new CommentBo is created on each bind, with this Holder as its callback target.
            // onViewDetachedFromWindow releases whichever one is current at that moment.
            commentBo = new CommentBo(itemView.getContext(), object, this);
            if (CommonUtils.hasLorreZo()) {
                comment_user_name.setTextColor(0xff576D9D);
                comment_user_name.setClickable(true);
                // Name and avatar open the user's page only with LorreZo and only for non-anonymous
                // comments.
                if(!TextUtils.equals(object.getString("anonymous"), "1")) {
                    comment_user_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The name handler reads userId with get and the avatar handler with
                            // getString. Both fill the single %s of userUrl.
                            String url = String.format(userUrl, object.get("userId"));
                            AlipayUtils.executeUrl(url);
                        }
                    });
                    comment_user_avatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String url = String.format(userUrl, object.getString("userId"));
                            AlipayUtils.executeUrl(url);
                        }
                    });
                } else {
                    comment_user_name.setOnClickListener(null);
                    comment_user_avatar.setOnClickListener(null);
                }
            }

            SpmMonitorWrap.setViewSpmTag("a13.b49.c126." + displayPosition, itemView);
            // A tap on the whole row logs the shop id (empty when there is no shopInfo) and the
            // comment id. It then opens replyUrl with only the comment id and position filled in.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isFastClick makes the handler return early, so a rapid repeat tap does not
                    // log or navigate a second time.
                    if (CommonUtils.isFastClick()) {
                        return;
                    }
                    Map<String, String> paramsLog = new HashMap<>();
                    paramsLog.put("shopid", (object.getJSONObject("shopInfo") != null ? object.getJSONObject("shopInfo").getString("shopId") : ""));
                    paramsLog.put("objectid", object.getString("commentId"));
                    SpmMonitorWrap.behaviorClick(itemView.getContext(), "a13.b49.c126." + displayPosition, paramsLog);
                    String url = String.format(replyUrl, object.getString("commentId"), "", "", "", position, "");
                    AlipayUtils.executeUrl(url);
                }
            });

            // The icon colour and reply icon change depending on whether LorreZo is present. Both
            // branches request the same 13x11 dp size.
            if (!CommonUtils.hasLorreZo()) {
                // Only this branch overrides the appreciate icon's colour; with LorreZo the icon
                // keeps the colour it already had.
                appreciateIcon.setIconfontColor(0xffff5900);
                Size newSize = ImageBrowserHelper.getInstance().getNearestImageSize(DensityUtil.dip2px(itemView.getContext(), 13f),
                        DensityUtil.dip2px(itemView.getContext(), 11f));
                ImageBrowserHelper.getInstance().bindImage(replyIcon, "", R.drawable.comment_reply_icon_red, newSize.getWidth(), newSize.getHeight(), "O2O_comment_small");
            } else {
                Size newSize = ImageBrowserHelper.getInstance().getNearestImageSize(DensityUtil.dip2px(itemView.getContext(), 13f),
                        DensityUtil.dip2px(itemView.getContext(), 11f));
                ImageBrowserHelper.getInstance().bindImage(replyIcon, "", R.drawable.icon_comment_bule, newSize.getWidth(), newSize.getHeight(), "O2O_comment_small");
            }
        }

        //赞人显示
        public void onAppreciate(JSONObject object) {
            // The box starts hidden and becomes visible only when praiseUserList has entries. The
            // separator is hidden here only when replies is null or empty, so a row that already
            // has replies keeps its separator.
            appreciateBox.setVisibility(View.GONE);
            if (null == replies || replies.size() <= 0) {
                appreciateLine.setVisibility(View.GONE);
            }
            if (object.containsKey("praiseUserList") && object.getJSONArray("praiseUserList") != null && object.getJSONArray("praiseUserList").size() > 0) {
                JSONArray praiseUserList = object.getJSONArray("praiseUserList");
                appreciateBox.setVisibility(View.VISIBLE);
                appreciateLine.setVisibility(View.VISIBLE);
                appreciateView.setMovementMethod(LinkMovementClickMethod.getInstance());
                final SpannableStringBuilder style = new SpannableStringBuilder();
                if (null == praiseUserList || praiseUserList.isEmpty()) {
                    return;
                }
                // Entries with no userName are skipped. With LorreZo each name becomes a link to
                // that user's home page; otherwise the names are plain joined text.
                for (int i = 0, j = praiseUserList.size(); i < j; i++) {
                    // Each entry is cast to JSONObject and read for userName and userId.
                    // onLikeCallback prepends the current user in that same shape.
                    final JSONObject userInfo = (JSONObject) praiseUserList.get(i);
                    if (null == userInfo || TextUtils.isEmpty(userInfo.getString("userName"))) {
                        continue;
                    }
                    if (!CommonUtils.hasLorreZo()) { //非口碑的评论字符串直接连接
                        style.append(userInfo.getString("userName"));
                    } else {
                        String nickName = userInfo.getString("userName");
                        final String userId = userInfo.getString("userId");
                        final String color = "#576D9D";
                        SpannableString userStyle = new SpannableString(nickName);
                        final String profileUrl = String.format(userUrl, userId);
                        final int index = i;
                        // Each name becomes its own SpannableClickable in the link colour. A tap
                        // opens that user's page and logs a tag suffixed with the entry's index i,
                        // which also counts skipped entries.
                        userStyle.setSpan(new SpannableClickable(Color.parseColor(color)) {
                            @Override
                            public void onClick(View v) {
                                AlipayUtils.executeUrl(profileUrl);
                                Map<String, String> params = new HashMap<>();
                                params.put("commid", object.getString("commentId"));
                                SpmMonitorWrap.behaviorClick(v.getContext(), "a13.b47.c119.d22904_" + index, params);
                            }
                        }, 0, userStyle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        style.append(userStyle);
                    }
                    // A separator follows every entry whose index is not the last one.
                    if (i < (j - 1)) {
                        style.append("、");
                    }
                }
                // The suffix is added only when there are more than three entries. The black span
                // then covers everything before its eight characters, which is the names. Example:
                // names totalling 7 characters give a length of 15 and a span from 0 to 7.
                if (praiseUserList.size() > 3) {
                    style.append("等小伙伴觉得有用");
                    style.setSpan(new ForegroundColorSpan(0xff000000), 0, style.length() - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                appreciateView.setText(style);
            }
        }

        //显示赞按钮
        public void onPraiseBox(JSONObject object, String source) {
            // Without a CommentBo the praise button is hidden and no listener is set. The label
            // caps the count: 150 shows 99+, 7 shows 7, and 0 or less shows a fixed label.
            if (commentBo == null) {
                praiseBox.setVisibility(View.GONE);
                return;
            }
            praiseCount = object.getIntValue("praiseCount");
            String praiseText;
            if (praiseCount > 99) {
                praiseText = "99+";
            } else if (praiseCount > 0) {
                praiseText = String.valueOf(praiseCount);
            } else {
                praiseText = "有用";
            }
            praiseCountView.setText(praiseText);
            praiseBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtils.isFastClick()) {
                        //防止快速点击
                        return;
                    }
                    // When keepLike returns true, the tap ends without a request. Otherwise
                    // doLikeComment sends the like request, and its result arrives in
                    // onLikeCallback.
                    if (commentBo.keepLike()) {
                        return;
                    }
                    commentBo.doLikeComment();
                    //点赞埋点
                    Map<String, String> params = new HashMap<>();
                    params.put("shopid", commentBo.getShopId());
                    params.put("commid", commentBo.getCommentId());
                    SpmMonitorWrap.behaviorClick(v.getContext(), "a13.b49.c126.d21171", params);
                }
            });
            // Unlike the content and reply tags, this tag carries no per-row suffix.
            SpmMonitorWrap.setViewSpmTag("a13.b47.c119.d192", praiseBox);
        }

        //显示回复按钮
        public void onReplyBox(final JSONObject object, final int position, String text) {
            // Shows the reply button and restyles it on every bind as a white pill with a thin
            // border, a 27 dp corner radius and grey text.
            replyWrap.setVisibility(View.VISIBLE);
            replyCountView.setText(text);
            replyWrap.setBackgroundDrawable(CommonShape.build().setColor(0xffffffff).setStroke(1, 0xffcccccc).setRadius(CommonUtils.dp2Px(27)).show());
            replyCountView.setTextColor(0xff888888);
            SpmMonitorWrap.setViewSpmTag("a13.b49.c126.d22489_" + displayPosition, replyWrap);
            replyWrap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CommonUtils.isFastClick()) {
                        //防止快速点击
                        return;
                    }

                    // Opens replyUrl with reply flag 1 and empty reply-target fields. It then logs
                    // the comment id, the itemid from itemInfo (empty without it) and the shopid
                    // from shopInfo.
                    String url = String.format(replyUrl, object.getString("commentId"), "", "", "1", position, "");
                    AlipayUtils.executeUrl(url);

                    Map<String, String> params = new HashMap<>();
                    params.put("commid", object.getString("commentId"));
                    JSONObject json = object.getJSONObject("itemInfo");
                    if (null == json) {
                        params.put("itemid", "");
                    } else {
                        params.put("itemid", json.getString("itemId"));
                    }
                    params.put("shopid", (object.getJSONObject("shopInfo") != null ? object.getJSONObject("shopInfo").getString("shopId") : ""));

                    SpmMonitorWrap.behaviorClick(view.getContext(), "a13.b49.c126.d22489_" + displayPosition, params);
                }
            });
        }

        /**
         * Shows the operation row and styles the praise button by state. When praised, one accent
         * colour is used for the border, icon and text; otherwise the icon is lighter, the text
         * grey and the border matches the reply button. Called at bind time and after each
         * successful like result.
         */
        public void setOperationView(boolean isPraised) {
            operationWrap.setVisibility(View.VISIBLE);

            Drawable drawable = null;
            int iconfontColor = 0;
            int textColor = 0;
            if (!isPraised) {
                iconfontColor = 0xffd8d8d8;
                textColor = 0xff888888;
                drawable = CommonShape.build().setColor(0xffffffff).setStroke(1, 0xffcccccc).setRadius(CommonUtils.dp2Px(27)).show();
            } else {
                iconfontColor = 0xffff5900;
                textColor = 0xffff5900;
                drawable = CommonShape.build().setColor(0xffffffff).setStroke(1, 0xffff5900).setRadius(CommonUtils.dp2Px(27)).show();
            }
            praiseBox.setBackgroundDrawable(drawable);

            praiseCountView.setTextColor(textColor);

            praiseIcon.setIconfontColor(iconfontColor);
        }

        @Override
        public void onDeleteCallback(boolean success, String errorMessage) {
            // On success, posts a CommentDelMessage with the comment id and zero-based position
            // through RouteManager, then hides this row at once. In both outcomes the incoming
            // message is replaced by fixed success or failure text for the toast.
            if (success) {
                errorMessage = "删除成功";
                CommentDelMessage msg = new CommentDelMessage();
                msg.commentId = commentBo.getCommentId();
                msg.index = position;
                RouteManager.getInstance().post(msg);
                itemView.setVisibility(View.GONE);
            } else {
                errorMessage = "删除失败";
            }

            SimpleToast.makeToast(itemView.getContext(), 0, errorMessage, 0).show();
        }

        // 点赞返回
        @Override
        public void onLikeCallback(boolean success, String errorMessage) {

            // A result that arrives while no CommentBo is set is ignored, including its toast.
            if (commentBo == null) {
                return;
            }

            // isPraised is read after the request completes, so true means the comment has just
            // become praised. The local count, the liked-by list and the detail object are then
            // brought in line with that state.
            if (success) {
                setOperationView(commentBo.isPraised());
                if (commentBo.isPraised()) {
                    praiseCount++;
                    // The current user is built as userId plus userName, falling back to the real
                    // name when the nickname is empty. It is prepended only if no entry has the
                    // same userId, then the names are re-rendered.
                    JSONObject obj = commentBo.getCommentDetail();
                    UserInfo userInfo = AlipayUtils.getUserInfo();
                    JSONObject userJson = new JSONObject();
                    userJson.put("userId", userInfo.getUserId());
                    userJson.put("userName", TextUtils.isEmpty(userInfo.getNick()) ? userInfo.getRealName() : userInfo.getNick());
                    if (obj.containsKey("praiseUserList")) {
                        JSONArray list = obj.getJSONArray("praiseUserList");
                        if (null != list && list.size() >= 0) {
                            boolean isContains = false;
                            for (int i = 0; i < list.size(); i++) {
                                JSONObject user = list.getJSONObject(i);
                                if (TextUtils.equals(userJson.getString("userId"), user.getString("userId"))) {
                                    isContains = true;
                                    break;
                                }
                            }
                            if (!isContains) {
                                list.add(0, userJson);
                            }
                            onAppreciate(obj);
                        }
                    } else {
                        JSONArray list = new JSONArray();
                        list.add(0, userJson);
                        obj.put("praiseUserList", list);
                        onAppreciate(obj);
                    }
                    // praised and praiseCount are written back into the detail object so that
                    // later reads of it reflect this change.
                    commentBo.getCommentDetail().put("praised", true);
                } else {
                    // Cancelling lowers the count and removes the current user from the liked-by
                    // list before re-rendering it.
                    praiseCount--;
                    addCurrentUserPraise(commentBo.getCommentDetail());
                    commentBo.getCommentDetail().put("praised", false);
                }
                commentBo.getCommentDetail().put("praiseCount", praiseCount);
            } else {
                // On failure the count stays unchanged and the message names the failed action: a
                // cancel failure while the comment is still praised, a like failure otherwise.
                errorMessage = commentBo.isPraised() ? "取消失败" : "点赞失败";
            }

            // Applies the same 99+ capping as onPraiseBox, now to the updated count.
            String praiseText = "";
            if (praiseCount > 99) {
                praiseText = "99+";
            } else if (praiseCount > 0) {
                praiseText = String.valueOf(praiseCount);
            } else {
                praiseText = "有用";
            }
            praiseCountView.setText(praiseText);

            if (!success) {
                SimpleToast.makeToast(itemView.getContext(), 0, errorMessage, 0).show();
            }
        }

        //取消点赞后，从赞人列表中移除当前用户并刷新显示
        private void addCurrentUserPraise(JSONObject object) {
            // Entries are matched on userId only; the userName built here is never compared.
            // onAppreciate runs even when praiseUserList is missing, which leaves the liked-by box
            // hidden.
            UserInfo userInfo = AlipayUtils.getUserInfo();
            JSONObject userJson = new JSONObject();
            userJson.put("userId", userInfo.getUserId());
            userJson.put("userName", TextUtils.isEmpty(userInfo.getNick()) ? userInfo.getRealName() : userInfo.getNick());
            if (object.containsKey("praiseUserList") && object.getJSONArray("praiseUserList").size() > 0) {
                for (int i = 0; i < object.getJSONArray("praiseUserList").size(); i++) {
                    JSONObject user = object.getJSONArray("praiseUserList").getJSONObject(i);
                    if (TextUtils.equals(userJson.getString("userId"), user.getString("userId"))) {
                        object.getJSONArray("praiseUserList").remove(i);
                    }
                }
            }
            onAppreciate(object);
        }

        @Override
        public void onAwardCallback(boolean success, String errorMessage) {

        }
    }

    /**
     * Copies shopId into a final local so the grid's click handler keeps this row's value after
     * later resolve calls overwrite the field. picList is parsed into a list of strings for the
     * grid, and an absent, null or empty picList hides the image wrapper.
     */
    private void bindImages(final Holder holder, final JSONObject object) {
        final String shopId = this.shopId;
        if (object.containsKey("picList") && (object.getJSONArray("picList") != null) && !object.getJSONArray("picList").isEmpty()) {
            List<String> images = JSONArray.parseArray(object.getJSONArray("picList").toString(), String.class);
            holder.imageGrid.setImagesData(images);
            holder.imageGrid.setOnClickPosCallback(new O2OCommentImgGridLayout.OnClickPosCallback() {
                @Override
                public void onClick(int position) {
                    // Each image tap is logged twice: once through MonitorLogWrap and once through
                    // SpmMonitorWrap.
                    MonitorLogWrap.behavorClick("UC-KB-151222-126", "commlist", "pic", shopId);
                    Map<String, String> params = new HashMap<>();
                    params.put("shopid", shopId);
                    params.put("objectid", object.getString("commentId"));
                    SpmMonitorWrap.behaviorClick(holder.imageGrid.getContext(), "a13.b47.c117.d190", params);
                }
            });
            // The tag is set on the grid itself, once for each visible child, so the net effect is
            // that the grid is tagged when at least one image cell is visible.
            int count = holder.imageGrid.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = holder.imageGrid.getChildAt(i);
                if (view.getVisibility() == View.VISIBLE) {
                    SpmMonitorWrap.setViewSpmTag("a13.b47.c117.d190", holder.imageGrid);
                }
            }

            holder.commentImgWrap.setVisibility(View.VISIBLE);
        } else {
            holder.commentImgWrap.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the non-empty displayGoodName values with a separator after a fixed label, so names A
     * and B give the label followed by A、B. The line is shown only when the joined names are
     * longer than one character; otherwise, or when the list is absent, it is hidden.
     */
    private static void bindRecommendGood(Holder holder, JSONObject object) {
        if (object.containsKey("displayGoodList") && object.getJSONArray("displayGoodList") != null && !object.getJSONArray("displayGoodList").isEmpty()) {

        }
        JSONArray displayGoodList = object.getJSONArray("displayGoodList");
        if (null != displayGoodList && !displayGoodList.isEmpty()) {
            StringBuilder goods = new StringBuilder();
            for (int i = 0, j = displayGoodList.size(); i < j; i++) {
                JSONObject good = displayGoodList.getJSONObject(i);
                if (null != good && !TextUtils.isEmpty(good.getString("displayGoodName"))) {
                    if (goods.length() > 0) {
                        goods.append("、");
                    }
                    goods.append(good.getString("displayGoodName"));
                }
            }
            if (goods.length() > 1) {
                holder.recommendGood.setText(String.format("推荐菜: %s", goods.toString()));
                holder.recommendGood.setVisibility(View.VISIBLE);
            } else {
                holder.recommendGood.setVisibility(View.GONE);
            }
        } else {
            holder.recommendGood.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same join-and-label logic as bindRecommendGood, applied to craftsmanName values and
     * the craftsman line.
     */
    private static void bindCraftsman(Holder holder, JSONObject object) {
        if (object.containsKey("craftsmanList") && object.getJSONArray("craftsmanList") != null && !object.getJSONArray("craftsmanList").isEmpty()) {

        }
        JSONArray craftsmanList = object.getJSONArray("craftsmanList");
        if (null != craftsmanList && !craftsmanList.isEmpty()) {
            StringBuilder goods = new StringBuilder();
            for (int i = 0, j = craftsmanList.size(); i < j; i++) {
                JSONObject good = craftsmanList.getJSONObject(i);
                if (null != good && !TextUtils.isEmpty(good.getString("craftsmanName"))) {
                    if (goods.length() > 0) {
                        goods.append("、");
                    }
                    goods.append(good.getString("craftsmanName"));
                }
            }
            if (goods.length() > 1) {
                holder.comment_craftsman_avatar.setText(String.format("推荐手艺人: %s", goods.toString()));
                holder.comment_craftsman_avatar.setVisibility(View.VISIBLE);
            } else {
                holder.comment_craftsman_avatar.setVisibility(View.GONE);
            }
        } else {
            holder.comment_craftsman_avatar.setVisibility(View.GONE);
        }
    }

    /**
     * Every non-null label overwrites the visibility, so the last non-null label decides: the
     * refined marker is visible only if that label equals perfectTagMan.
     */
    private static void bindRefinedTag(Holder holder, JSONObject object) {
        if (object.containsKey("label") && object.getJSONArray("label") != null) {
            holder.detail_comment_refined.setVisibility(View.GONE);
            for (Object labelName : object.getJSONArray("label")) {
                if (labelName != null) {
                    if (TextUtils.equals("perfectTagMan", (String) labelName)) {
                        holder.detail_comment_refined.setVisibility(View.VISIBLE);
                    } else {
                        holder.detail_comment_refined.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            holder.detail_comment_refined.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the non-empty content values of commentTagRpcInfoList into shopTag. A separator
     * follows each valid entry that is not at the last index, and an absent or empty list leaves
     * shopTag as it was.
     */
    private static void bindCommentTags(Holder holder, JSONObject object) {
        JSONArray commentTags = object.getJSONArray("commentTagRpcInfoList");
        if (commentTags != null && commentTags.size() > 0) {
            StringBuilder tag = new StringBuilder();
            for (int i = 0; i < commentTags.size(); i++) {
                JSONObject tags = commentTags.getJSONObject(i);
                if (tags != null && !TextUtils.isEmpty(tags.getString("content"))) {
                    tag.append(tags.getString("content"));
                    if (i < commentTags.size() - 1) {
                        tag.append("、");
                    }
                }
            }
            holder.shopTag.setText(tag);
        }
    }

    /**
     * Wraps the row view in a new Holder, which looks up its children by tag. A null convertView
     * yields a null holder.
     */
    @Override
    public ResolverHolder prepare(View convertView, Object templetDO) {
        Holder holder = null;
        if (null != convertView) {
            holder = new Holder(convertView);
        }
        return holder;
    }

    @Override
    public boolean resolve(TemplateContext context, final ResolverHolder resolverHolder) {
        // Returns false and binds nothing when the context or its data is null. Otherwise data
        // must be a JSONObject, and the holder must be one that prepare returned.
        boolean processed = (null != context) && (null != context.data);
        if (processed) {
            final JSONObject object = (JSONObject) context.data;
            // position is also the index sent in CommentDelMessage and embedded in reply URLs.
            // itemDisplayPosition is its one-based form for the goods and shop tracking tags.
            position = object.getIntValue("_position");
            final int itemDisplayPosition = position + 1;

            Holder holder = (Holder) resolverHolder;
            // Runs before the other binders because it sets the positions and the CommentBo that
            // they read.
            holder.bindData(object, position);
            //评论内容
            Holder.bindContent(holder, object);
            source = object.getString("_from");
            // Kept as a final local so the shop box click handler logs this row's shop id.
            final String shopid = (object.getJSONObject("shopInfo") != null ? object.getJSONObject("shopInfo").getString("shopId") : "");
            // Stored on the resolver so the goods, shop and image bindings can read it. An
            // empty string means the comment has no shopInfo.
            this.shopId = shopid;

            //匿名评价时展示消费金额
            boolean anonymous = "1".equals(object.getString("anonymous"));
            // The spent-amount line appears only for anonymous comments with a non-empty
            // orderAmount, as a fixed prefix, the amount and a unit suffix.
            String amount = object.getString("orderAmount");
            if (anonymous && !TextUtils.isEmpty(amount)) {
                holder.anonymousOrderAmount.setVisibility(View.VISIBLE);
                holder.anonymousOrderAmount.setText(new StringBuilder("消费").append(amount).append("元").toString());
            } else {
                holder.anonymousOrderAmount.setVisibility(View.GONE);
            }

            //笑脸
            Context mResolver = holder.anonymousOrderAmount.getContext();
            // Each of the four known levels picks a drawable, looked up by resource name through
            // RUtils. Any other or missing level leaves resDrawable null, which hides smileView.
            String commentLevel = object.getString("commentLevel");
            Drawable resDrawable = null;
            holder.smileView.setCompoundDrawablePadding(CommonUtils.dp2Px(4));
            if ("LEVEL_BAD".equals(commentLevel)) {
                int imgId = RUtils.getResource("com.alipay.android.phone.o2o.comment", mResolver, "@drawable/bad");
                resDrawable = mResolver.getResources().getDrawable(imgId);
                KbdLog.e("imgId:" + imgId);
            } else if ("LEVEL_ORDINARY".equals(commentLevel)) {
                int imgId = RUtils.getResource("com.alipay.android.phone.o2o.comment", mResolver, "@drawable/common");
                resDrawable = mResolver.getResources().getDrawable(imgId);
                KbdLog.e("imgId:" + imgId);
            } else if ("LEVEL_GREAT".equals(commentLevel)) {
                int imgId = RUtils.getResource("com.alipay.android.phone.o2o.comment", mResolver, "@drawable/satisfy");
                resDrawable = mResolver.getResources().getDrawable(imgId);
                KbdLog.e("imgId:" + imgId);
            } else if ("LEVEL_PERFECT".equals(commentLevel)) {
                int imgId = RUtils.getResource("com.alipay.android.phone.o2o.comment", mResolver, "@drawable/recommend");
                resDrawable = mResolver.getResources().getDrawable(imgId);
                KbdLog.e("imgId:" + imgId);
            }

            if (resDrawable != null) {
                holder.smileView.setVisibility(View.VISIBLE);
                holder.smileView.setCompoundDrawablesWithIntrinsicBounds(resDrawable, null, null, null);
            } else {
                holder.smileView.setVisibility(View.GONE);
            }

            //图片
            bindImages(holder, object);

            //树形评论结构中，只加精显示加精标签
            bindRefinedTag(holder, object);

            //用户动画头像
            boolean isAnonymous = TextUtils.equals("1", object.getString("anonymous"));//是否评价匿名
            // Talent users who are not anonymous get the looping gif overlay and a 4 px coloured
            // avatar border. Every other row clears the border and hides the gif, so a view last
            // bound to a talent user is reset.
            if (TextUtils.equals("TALENT", object.getString("userLevel")) && !isAnonymous) {
                holder.gif_index.setVisibility(View.VISIBLE);
                APMGifView.Options options = new APMGifView.Options();
                options.loopCount = -1;
                holder.gif_index.init("file:///[asset]/comment_master.gif", options);
                holder.gif_index.startAnimation();
                holder.comment_user_avatar.setBorderWidth(4);
                holder.comment_user_avatar.setBorderColor(0xfffb8b0b);
            } else {
                holder.comment_user_avatar.setBorderWidth(0);
                holder.gif_index.setVisibility(View.GONE);
            }

            //item_line
            if (position == 0) {
                // The top divider is hidden for the first row only, so the first item has no line
                // above it.
                holder.item_top_line.setVisibility(View.GONE);
            } else {
                holder.item_top_line.setVisibility(View.VISIBLE);
            }

            //商品
            holder.goodsBox.setVisibility(View.GONE);
            if (null != object) {
                // The goods box appears when itemInfo exists, showing title or, when title is
                // empty, itemName. The goods URL is formatted now, so it holds this row's itemId
                // and shopId.
                final JSONObject itemInfo = object.getJSONObject("itemInfo");
                if (itemInfo != null) {
                    holder.goodsBox.setVisibility(View.VISIBLE);
                    final String itemId = itemInfo.getString("itemId");
                    if (TextUtils.isEmpty(itemInfo.getString("title"))) {
                        holder.goods_name.setText(itemInfo.getString("itemName"));
                    } else {
                        holder.goods_name.setText(itemInfo.getString("title"));
                    }

                    final String goodsUrl = String.format("alipays://platformapi/startapp?appId=20001039&target=goodsDetail&itemId=%s&shopId=%s&appClearTop=false", itemId, shopId);
                    holder.goodsBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (CommonUtils.isFastClick()) {
                                return;
                            }
                            AlipayUtils.executeUrl(goodsUrl);

                            Map<String, String> param = new HashMap<>();
                            param.put("itemid", itemId);
                            param.put("commid", object.getString("commentId"));
                            // Unlike the other clicks here, this one is reported through
                            // mergeExpose, tagged with the one-based row position.
                            SpmMonitorWrap.mergeExpose(view.getContext(), "a13.b49.c126.d21170_" + itemDisplayPosition, param);
                        }
                    });
                }
            }

            //店铺
            holder.shopDetailBox.setVisibility(View.GONE);
            String shopName = "";
            String shopAddress = "";
            String shopCategory = "";
            // The shop box needs both a shop name and a non-empty shopId. Its description joins
            // category and address with a space when both exist, so X and Y give "X Y"; with only
            // an address the description is hidden.
            JSONObject shopObj = object.getJSONObject("shopInfo");
            if (null != shopObj) {
                shopName = shopObj.getString("shopName");
                shopAddress = shopObj.getString("address");
                shopCategory = shopObj.getString("category");
            }
            if (!(TextUtils.isEmpty(shopName) || TextUtils.isEmpty(shopId))) {
                holder.shopDetailBox.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(shopCategory) && !TextUtils.isEmpty(shopAddress)) {
                    shopCategory = shopCategory + " " + shopAddress;
                }
                if (!TextUtils.isEmpty(shopCategory)) {
                    holder.shop_desc.setText(shopCategory);
                    holder.shop_desc.setVisibility(View.VISIBLE);
                } else {
                    holder.shop_desc.setVisibility(View.GONE);
                }
                final String shopUrl = String.format("alipays://platformapi/startapp?appId=20000238&target=merchant&shopId=%s&appClearTop=false", shopId);
                holder.shopDetailBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonUtils.isFastClick()) {
                            return;
                        }
                        AlipayUtils.executeUrl(shopUrl);

                        Map<String, String> param = new HashMap<>();
                        param.put("shopid", shopid);
                        param.put("commid", object.getString("commentId"));
                        SpmMonitorWrap.mergeExpose(view.getContext(), "a13.b49.c126.d21169_" + itemDisplayPosition, param);
                    }
                });
            }

            //点赞
            holder.setOperationView(object.getBooleanValue("praised"));
            // Praise styling, count and listener are set before onAppreciate renders the liked-by
            // names. bindReplies runs last and can show the separator that onAppreciate hid.
            holder.onPraiseBox(object, source);

            holder.onAppreciate(object);

            //推荐菜
            bindRecommendGood(holder, object);

            //推荐手艺人
            bindCraftsman(holder, object);

            // The tags line is rewritten only when the record carries at least one comment tag.
            bindCommentTags(holder, object);

            //回复
            Holder.bindReplies(holder, holder, object, position);
        }

        // Tells the caller whether the record was bound, which is false only for a null context or
        // data.
        return processed;
    }

}
