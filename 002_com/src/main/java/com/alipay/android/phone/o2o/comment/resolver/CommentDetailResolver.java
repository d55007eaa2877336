/*
 * Binds one comment-detail row from a JSON object onto views that are found by tag, for a template
 * framework that calls prepare with a view and then resolve with the data for that row. resolve
 * fills in several parts of the row in turn: the rating icon, pictures, badges, goods and shop
 * boxes, recommendation lines, the praise area and the reply area. It then hooks the row to a
 * page-level reply panel that the Holder finds by id on the root view. The Holder keeps the state
 * that later callbacks read: the CommentBo that sends like and reply requests, the current reply
 * target fields, the last measured keyboard height and the listeners it replaced. Like and reply
 * results come back through the CommentBo callbacks, which update the row's views; a like success
 * also posts a CommentRefreshMessage carrying the row position.
 */
package com.alipay.android.phone.o2o.comment.resolver;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.o2o.comment.message.CommentRefreshMessage;
import com.alipay.android.phone.o2o.comment.personal.util.KeyBoardUtil;
import com.alipay.android.phone.o2o.comment.personal.widget.CommentBo;
import com.alipay.android.phone.o2o.comment.publish.model.ReplyInfo;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.comment.widget.ActivitySpannableClickable;
import com.alipay.android.phone.o2o.comment.widget.CommentDetailListView;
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
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APCircleImageView;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APScrollView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.multimedia.widget.APMGifView;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.util.KbdLog;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论的detail页
 */
public class CommentDetailResolver implements IResolver {

    /**
     * Set on every resolve from shopInfo.shopId, or "" when shopInfo is absent. The goods link,
     * the shop box and bindPictures read it later in the same resolve, so it must be assigned
     * before them.
     */
    String      shopId;
    /**
     * Copied from the data's "_position" key on every resolve. A resolver that serves several rows
     * holds only the latest value, so code that needs a row's own index reads Holder.position
     * instead.
     */
    private int position;

    /**
     * Returns null when view is null. Otherwise the Holder constructor looks up every tagged child
     * once. The view must contain at least the tags that the constructor dereferences, such as
     * comment_img_view, comment_appreciate_icon, comment_praise_icon, appreciatePeople and both
     * dotted-line views.
     */
    @Override
    public ResolverHolder prepare(View view, Object data) {
        Holder holder = null;

        if (view != null) {
            holder = new Holder(view);
        }
        return holder;
    }

    @Override
    public boolean resolve(TemplateContext context, ResolverHolder resolverHolder) {
        boolean result = true;

        if (context != null && context.data != null) {
            JSONObject data = (JSONObject) context.data;

            // getIntValue yields 0 when "_position" is missing, so a row without the key is
            // treated as the first row and its top divider is hidden.
            position = data.getIntValue("_position");
            Holder holder = (Holder) resolverHolder;
            holder.bindData(data, position);

            // bindContent changes contentView only when activityList is non-empty and the content
            // contains the "#name#" marker. In every other case the text is left as the template
            // set it.
            holder.bindContent(holder, data);
            // shopId is kept on the resolver. The picture click callback keeps the value from the
            // resolve call that bound its row.
            shopId = data.getJSONObject("shopInfo") != null ? data.getJSONObject("shopInfo").getString("shopId") : "";
            //顾客信息
            boolean isAnonymous = "1".equals(data.getString("anonymous"));
            String orderMoney = data.getString("orderAmount");

            if (isAnonymous && !TextUtils.isEmpty(orderMoney)) {
                holder.anonymousOrderAmount.setVisibility(View.VISIBLE);
                holder.anonymousOrderAmount.setText("消费" + orderMoney + "元");
            } else {
                holder.anonymousOrderAmount.setVisibility(View.GONE);
            }

            // The drawable lookups below take an Android Context, so it is taken from a row view,
            // and each RUtils.getResource call takes a package name and a resource reference
            // string.
            Context context1 = holder.anonymousOrderAmount.getContext();
            String level = data.getString("commentLevel");
            Drawable drawable = null;
            // The padding is applied on every bind, even when smileView ends up hidden, so the
            // icon spacing is correct whenever a later row shows it.
            holder.smileView.setCompoundDrawablePadding(CommonUtils.dp2Px(4));
            // Four level strings map to four drawables. Any other value, including null, leaves
            // drawable null, and the check below then hides smileView instead of keeping an icon
            // from a previously bound row.
            if ("LEVEL_BAD".equals(level)) {
                int imgId = RUtils.getResource("com.alipay.android.phone.o2o.comment", context1, "@drawable/bad");
                drawable = context1.getResources().getDrawable(imgId);
                KbdLog.e("imgId:" + imgId);

            } else if ("LEVEL_ORDINARY".equals(level)) {
                int imgId = RUtils.getResource("com.alipay.android.phone.o2o.comment", context1, "@drawable/common");
                drawable = context1.getResources().getDrawable(imgId);
                KbdLog.e("imgId:" + imgId);

            } else if ("LEVEL_GREAT".equals(level)) {
                int imgId = RUtils.getResource("com.alipay.android.phone.o2o.comment", context1, "@drawable/satisfy");
                drawable = context1.getResources().getDrawable(imgId);
                KbdLog.e("imgId:" + imgId);

            } else if ("LEVEL_PERFECT".equals(level)) {
                int imgId = RUtils.getResource("com.alipay.android.phone.o2o.comment", context1, "@drawable/recommend");
                drawable = context1.getResources().getDrawable(imgId);
                KbdLog.e("imgId:" + imgId);

            }

            // Only the left compound drawable is set, and it uses its intrinsic bounds; the other
            // three sides are cleared to null.
            if (drawable != null) {
                holder.smileView.setVisibility(View.VISIBLE);
                holder.smileView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                holder.smileView.setVisibility(View.GONE);
            }
            bindPictures(holder, data);
            bindRefinedTag(holder, data);
            // Same test as isAnonymous above. It decides whether the talent badge may appear for
            // this row.
            boolean isAnonymous1 = "1".equals(data.getString("anonymous"));
            // A TALENT user who is not anonymous gets a looping gif (loopCount -1) and an orange
            // 4-pixel avatar border. Otherwise the border width is set to 0, which hides whatever
            // border colour an earlier row left, and the gif view is hidden.
            if (TextUtils.equals("TALENT", data.getString("userLevel")) && !isAnonymous1) {
                holder.gif_index.setVisibility(View.VISIBLE);
                APMGifView.Options options = new APMGifView.Options();
                options.loopCount = -1;
                holder.gif_index.init("file:///[asset]/comment_master.gif", options);
                holder.gif_index.startAnimation();
                holder.comment_user_avatar.setBorderWidth(4);
                holder.comment_user_avatar.setBorderColor(0xFFFB8B0B);
            } else {
                holder.comment_user_avatar.setBorderWidth(0);
                holder.gif_index.setVisibility(View.GONE);
            }

            // The divider separates rows, so it appears above every row except the one at position
            // 0.
            if (position != 0) {
                holder.item_top_line.setVisibility(View.VISIBLE);
            } else {
                holder.item_top_line.setVisibility(View.GONE);
            }

            //商品信息
            {
                // Reset to GONE first because holder views are reused across rows. The box becomes
                // visible again only when itemInfo is present.
                holder.goodsBox.setVisibility(View.GONE);
                if (data != null) {
                    JSONObject itemInfo = data.getJSONObject("itemInfo");
                    if (itemInfo != null) {
                        holder.goodsBox.setVisibility(View.VISIBLE);
                        final String itemId = itemInfo.getString("itemId");
                        // A non-empty title wins. Otherwise itemName is shown, and it may itself
                        // be null.
                        if (TextUtils.isEmpty(itemInfo.getString("title"))) {
                            holder.goods_name.setText(itemInfo.getString("itemName"));
                        } else {
                            holder.goods_name.setText(itemInfo.getString("title"));
                        }
                        // String.format writes "null" for a missing itemId or shopId, so the link
                        // is still built, with the literal text "null" in it.
                        final String goodsUrl = String.format("alipays://platformapi/startapp?appId=20001039&target=goodsDetail&itemId=%s&shopId=%s&appClearTop=false", itemId, shopId);

                        // The same map is captured by the click listener. Exposure is logged on
                        // every bind, and a click logs again with the same item and comment ids.
                        final Map<String, String> trackParams = new HashMap<>();
                        trackParams.put("itemid", itemId);
                        trackParams.put("commid", data.getString("commentId"));
                        SpmMonitorWrap.setViewSpmTag("a13.b47.c12331.d22526", holder.goodsBox);
                        SpmMonitorWrap.behaviorExpose(holder.goodsBox.getContext(), "a13.b47.c12331", trackParams);

                        holder.goodsBox.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Taps that CommonUtils.isFastClick reports as rapid repeats are
                                // dropped, so a double tap opens the goods page only once.
                                if (!CommonUtils.isFastClick()) {
                                    AlipayUtils.executeUrl(goodsUrl);
                                    SpmMonitorWrap.behaviorClick(v.getContext(), "a13.b47.c12331.d22526", trackParams);
                                }
                            }
                        });
                    }
                }
            }

            //商家信息
            {
                // Hidden unless both shopName and shopId are non-empty. The shop name itself is
                // not written to any view here; it only gates the box.
                holder.shopDetailBox.setVisibility(View.GONE);
                JSONObject shopInfo = data.getJSONObject("shopInfo");
                String shopName = "", address = "", category = "";
                if (shopInfo != null) {
                    shopName = shopInfo.getString("shopName");
                    address = shopInfo.getString("address");
                    category = shopInfo.getString("category");
                }
                if (!TextUtils.isEmpty(shopName) && !TextUtils.isEmpty(shopId)) {
                    holder.shopDetailBox.setVisibility(View.VISIBLE);
                    // Category and address are joined with a space only when both exist. For
                    // example, "Hotpot" and "East Road 5" show "Hotpot East Road 5". With only an
                    // address, category stays empty and shop_desc is hidden, so the address is not
                    // shown alone.
                    if (!TextUtils.isEmpty(category) && !TextUtils.isEmpty(address)) {
                        category += " " + address;
                    }
                    if (!TextUtils.isEmpty(category)) {
                        holder.shop_desc.setText(category);
                        holder.shop_desc.setVisibility(View.VISIBLE);
                    } else {
                        holder.shop_desc.setVisibility(View.GONE);
                    }

                    // The link carries only shopId. The click logs the same shop and comment ids
                    // that the exposure call logged just before.
                    final String shopUrl = String.format("alipays://platformapi/startapp?appId=20000238&target=merchant&shopId=%s&appClearTop=false", shopId);

                    final Map<String, String> trackParams = new HashMap<>();
                    trackParams.put("shopid", shopId);
                    trackParams.put("commid", data.getString("commentId"));
                    SpmMonitorWrap.setViewSpmTag("a13.b47.c12332.d22525", holder.shopDetailBox);
                    SpmMonitorWrap.behaviorExpose(holder.shopDetailBox.getContext(), "a13.b47.c12332", trackParams);
                    holder.shopDetailBox.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (!CommonUtils.isFastClick()) {
                                AlipayUtils.executeUrl(shopUrl);
                                SpmMonitorWrap.behaviorClick(v.getContext(), "a13.b47.c12332.d22525", trackParams);
                            }
                        }
                    });
                }
            }

            //赞 赞列表 评论列表
            {
                // setOperationView colours the praise box from the "praised" flag (missing means
                // false). onPraiseBox fills the count label and the click. onAppreciate lists the
                // users who praised.
                holder.setOperationView(data.getBooleanValue("praised"));
                holder.onPraiseBox(data);
                holder.onAppreciate(data);
            }

            // Each of these three binders reads its own array key and either fills or hides its
            // view. bindCommentTags is the one exception: it leaves shopTag untouched when its
            // list is empty.
            bindRecommendGoods(holder, data);
            bindCraftsmen(holder, data);
            bindCommentTags(holder, data);

            // A layout listener is added on the root view's tree each time resolve runs, replacing
            // the one this holder added before.
            holder.observeKeyboard(holder, context);

            // Sets up reply rows, the reply target and the input panel listeners. Without the
            // holder's commentEdit, submitButton and commentPanel it fills the reply rows only.
            holder.bindReplies(holder, context, holder, data);

        } else {
            // Nothing is bound when there is no data, and the framework gets false.
            result = false;
        }

        return result;
    }

    /**
     * Joins the non-empty displayGoodName values with "、". For example, [{displayGoodName:"Tofu"},
     * {}, {displayGoodName:"Rice"}] gives "Tofu、Rice". The line is shown only when the joined text
     * is longer than one character, so a single one-character name stays hidden, as does a list
     * whose entries are all empty.
     */
    private static void bindRecommendGoods(Holder holder, JSONObject data) {
        //推荐菜
        boolean isEmpty = true;
        if (data.containsKey("displayGoodList") && data.getJSONArray("displayGoodList") != null) {

            isEmpty = data.getJSONArray("displayGoodList").isEmpty();
        }
        JSONArray displayGoodList = data.getJSONArray("displayGoodList");

        if (displayGoodList == null || displayGoodList.isEmpty()) {
            holder.recommendGood.setVisibility(View.GONE);

        } else {

            StringBuilder builder = new StringBuilder();
            int size = displayGoodList.size();
            for (int i = 0; i < size; i++) {
                JSONObject displayGoodName = displayGoodList.getJSONObject(i);
                if (displayGoodName != null && !TextUtils.isEmpty(displayGoodName.getString("displayGoodName"))) {
                    if (builder.length() > 0) {
                        builder.append("、");
                    }
                    builder.append(displayGoodName.getString("displayGoodName"));
                }
            }

            String showContent = builder.toString();

            // The length of the joined names, not the number of entries, decides visibility. Two
            // names always pass because the separator alone adds a character.
            if (builder.length() > 1) {
                holder.recommendGood.setText(String.format("推荐菜: %s", showContent));
                holder.recommendGood.setVisibility(View.VISIBLE);
            } else {
                holder.recommendGood.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the craftsman line the same way as bindRecommendGoods, from craftsmanName values
     * joined with "、". The result goes into the comment_craftsman_avatar TextView as text, and the
     * view is hidden when the list is null or empty or the joined text has one character or fewer.
     */
    private static void bindCraftsmen(Holder holder, JSONObject data) {
        //手艺人
        boolean isEmpty = true;
        if (data.containsKey("craftsmanList") && data.getJSONArray("craftsmanList") != null) {

            isEmpty = data.getJSONArray("craftsmanList").isEmpty();
        }
        JSONArray craftsmanList = data.getJSONArray("craftsmanList");
        if (craftsmanList == null || craftsmanList.isEmpty()) {
            holder.comment_craftsman_avatar.setVisibility(View.GONE);

        } else {

            StringBuilder builder = new StringBuilder();
            int size = craftsmanList.size();
            for (int i = 0; i < size; i++) {
                JSONObject craftsmanJo = craftsmanList.getJSONObject(i);
                if (craftsmanJo != null && !TextUtils.isEmpty(craftsmanJo.getString("craftsmanName"))) {
                    if (builder.length() > 0) {
                        builder.append("、");
                    }
                    builder.append(craftsmanJo.getString("craftsmanName"));
                }
            }
            String showContent = builder.toString();
            if (builder.length() > 1) {
                holder.comment_craftsman_avatar.setText(String.format("推荐手艺人: %s", showContent));
                holder.comment_craftsman_avatar.setVisibility(View.VISIBLE);
            } else {
                holder.comment_craftsman_avatar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every String label overwrites the badge visibility in array order, so the badge ends up
     * shown only when the last String label is "perfectTagMan". For example, ["perfectTagMan","x"]
     * hides it, while ["x","perfectTagMan"] shows it. Entries that are not strings are skipped,
     * and a missing or null "label" array hides the badge.
     */
    private static void bindRefinedTag(Holder holder, JSONObject data) {
        if (data.containsKey("label") && data.getJSONArray("label") != null) {
            holder.detail_comment_refined.setVisibility(View.GONE);
            JSONArray labels = data.getJSONArray("label");
            for (Object label : labels) {
                if (label != null && label instanceof String) {
                    if (TextUtils.equals("perfectTagMan", (String) label)) {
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
     * Not static because it reads the resolver's shopId. picList is converted to a List<String>
     * through a JSON round trip, and the grid, limited to 9 images in the Holder constructor,
     * shows them. An absent, null or empty picList hides the whole wrapper.
     */
    private void bindPictures(Holder holder, JSONObject data) {
        if (data.containsKey("picList") && data.getJSONArray("picList") != null && !data.getJSONArray("picList").isEmpty()) {
            List<String> picList = JSONArray.parseArray(data.getJSONArray("picList").toString(), String.class);
            holder.commentImgGrid.setImagesData(picList);
            // The current shopId is copied into a local, so a later tap logs the shop of the row
            // that was bound here even after the resolver field has moved on to another row.
            final String rowShopId = shopId;
            holder.commentImgGrid.setOnClickPosCallback(new O2OCommentImgGridLayout.OnClickPosCallback() {

                @Override
                public void onClick(int pos) {
                    MonitorLogWrap.behavorClick("UC-KB-151222-32", "commentarea", new String[] { "pic", rowShopId });
                }
            });
            // The tag is placed on the grid itself, not on its children. The loop sets the same
            // tag once for every visible child, so the outcome is simply that the grid is tagged
            // when at least one child is visible.
            String spm = "a13.b47.c117.d190";
            int childCount = holder.commentImgGrid.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (holder.commentImgGrid.getChildAt(i).getVisibility() == View.VISIBLE) {
                    SpmMonitorWrap.setViewSpmTag(spm, holder.commentImgGrid);
                }
            }
            holder.commentImgWrap.setVisibility(View.VISIBLE);
        } else {
            holder.commentImgWrap.setVisibility(View.GONE);
        }
    }

    /**
     * Appends each tag's non-empty content, followed by "、" unless it sits at the last index. For
     * example, contents "Tasty" and "Cheap" give "Tasty、Cheap". When the list is null or empty,
     * shopTag is not written at all and keeps whatever text it already had.
     */
    private static void bindCommentTags(Holder holder, JSONObject data) {
        JSONArray commentTags = data.getJSONArray("commentTagRpcInfoList");
        if (commentTags != null && commentTags.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < commentTags.size(); i++) {
                JSONObject tag = commentTags.getJSONObject(i);
                if (tag != null && !TextUtils.isEmpty(tag.getString("content"))) {
                    builder.append(tag.getString("content"));
                    if (i < commentTags.size() - 1) {
                        builder.append("、");
                    }
                }
            }
            holder.shopTag.setText(builder);
        }
    }

    /**
     * 自定义的holder,继承自Mist框架的ResolverHolder,在框架定义的holder的基础上增加自定义的功能
     */
    public static class Holder extends ResolverHolder implements View.OnAttachStateChangeListener, CommentBo.CommentDoCallback, CommentBo.CommentReplyback {

        public TextView                 anonymousOrderAmount;
        public TextView                 smileView;
        public TextView                 recommendGood;
        public TextView                 comment_craftsman_avatar;
        public View                     detail_comment_refined;
        public TextView                 shop_desc;
        public TextView                 shopTag;
        public View                     goodsBox;
        public TextView                 goods_name;
        public View                     item_top_line;
        public View                     shopDetailBox;
        public APTextView               contentView;
        public View                     commentImgWrap;
        /**
         * The image grid is configured once in the constructor with a 4dp gap and a 9-image limit.
         * bindPictures only feeds it data and a click callback.
         */
        O2OCommentImgGridLayout         commentImgGrid;
        private View                    operationWrap;
        private View                    praiseBox;
        private AUIconView              praiseIcon;
        /**
         * Local copy of the praise count. onPraiseBox sets it from the data, onLikeCallback adds
         * or subtracts one, and the value is written back into the CommentBo's detail JSON so
         * other screens see it.
         */
        private int                     praiseCount;
        private TextView                praiseValue;
        public APCircleImageView        comment_user_avatar;
        View                            replyWrap;
        CommentDetailListView           replyList;
        public View                     replyBox;
        public View                     replayPeopleLine;
        public View                     itemView;
        public APMGifView               gif_index;
        private TextView                replyValue;
        public TextView                 merchantReplyView;
        public TextView                 comment_user_name;
        /**
         * %s is filled with a user id for the name, avatar and praiser links.
         */
        String                          personalHomeUrl = "lorrezo://platformapi/startapp?appId=30000003&target=personalHome&uid=%s&appClearTop=false";
        APEditText                      commentEdit;
        APTextView                      submitButton;
        LinearLayout                    commentLayout;
        /**
         * These four fields hold the current reply target: the comment id, the reply id, the user
         * id and the name being answered. Reply box taps, reply item taps and the isReply
         * deep-link branch set them, and the submit button sends them through CommentBo.
         */
        String                          replyToId;
        String                          replyCommentId;
        String                          replyToUserId;
        String                          replyToName;
        /**
         * Set by bindData and sent with every CommentRefreshMessage so the receiver knows which
         * row changed.
         */
        int                             position;

        private View                    appreciatePeopleView;
        private TextView                appreciatePeople;
        private View                    appreciatePeopleLine;
        private AUIconView              appreciateIcon;
        private APImageView             replyIcon;
        /**
         * Rebuilt on every bindData with this holder as both its action and reply callback. The
         * like and reply results arrive here through those interfaces, and
         * onViewDetachedFromWindow calls its onDestroy.
         */
        CommentBo                       commentBo;
        /**
         * Both of these views live on the page root rather than in the row. Every holder on the
         * page therefore shares the same panel, edit box and submit button, and the last
         * bindReplies call owns their listeners.
         */
        APRelativeLayout                commentPanel;
        APScrollView                    detailScrollView;
        /**
         * Replaced on every bindReplies. Synthetic merchant and activity entries may be prepended,
         * so indexes here can differ from the raw replyList data.
         */
        List<ReplyInfo>                 replies;

        /**
         * Views are found once per holder by tag, except the panel and scroll view, which are
         * found by id on the root. Several views are dereferenced right away, so their tags must
         * exist in itemView.
         */
        public Holder(final View itemView) {

            this.itemView = itemView;

            {
                contentView = (APTextView) itemView.findViewWithTag("contentView");
            }

            {
                item_top_line = itemView.findViewWithTag("item_top_line");
                anonymousOrderAmount = (TextView) itemView.findViewWithTag("detail_comment_ask_order");
                smileView = (TextView) itemView.findViewWithTag("comment_smile");
                recommendGood = (TextView) itemView.findViewWithTag("comment_recommend_good");
                comment_user_name = (TextView) itemView.findViewWithTag("comment_user_name");
                comment_user_avatar = (APCircleImageView) itemView.findViewWithTag("comment_user_avatar");
                comment_craftsman_avatar = (TextView) itemView.findViewWithTag("comment_craftsman_avatar");
            }

            {
                gif_index = (APMGifView) this.itemView.findViewWithTag("gif_index");
            }

            {
                commentImgWrap = itemView.findViewWithTag("comment_img_wrap");
                commentImgGrid = (O2OCommentImgGridLayout) itemView.findViewWithTag("comment_img_view");
                commentImgGrid.setGridMargin(CommonUtils.dp2Px(4));
                // The grid displays at most 9 pictures, however many entries picList holds.
                commentImgGrid.setShowNum(9);
            }

            {
                detail_comment_refined = this.itemView.findViewWithTag("detail_comment_refined");
            }

            {
                goodsBox = this.itemView.findViewWithTag("goodsBox");
                goods_name = (TextView) this.itemView.findViewWithTag("goods_name");
            }

            {
                shopDetailBox = this.itemView.findViewWithTag("shopDetailBox");
                shop_desc = (TextView) this.itemView.findViewWithTag("shop_desc");
            }

            {
                replyBox = this.itemView.findViewWithTag("replyBox");
                merchantReplyView = (TextView) this.itemView.findViewWithTag("merchantReplyView");
            }

            {
                operationWrap = this.itemView.findViewWithTag("operationWrap");
                replyWrap = this.itemView.findViewWithTag("comment_reply_wrap");
                replyValue = (TextView) this.itemView.findViewWithTag("comment_reply_value");
                appreciateIcon = (AUIconView) this.itemView.findViewWithTag("comment_appreciate_icon");
                appreciateIcon.setIconfontSize(CommonUtils.dp2Px(13));
            }

            {
                praiseBox = this.itemView.findViewWithTag("comment_praise");
                praiseIcon = (AUIconView) this.itemView.findViewWithTag("comment_praise_icon");
                praiseIcon.setIconfontSize(CommonUtils.dp2Px(13));
                praiseValue = (TextView) this.itemView.findViewWithTag("comment_praise_value");
            }

            {
                appreciatePeopleView = this.itemView.findViewWithTag("appreciatePeopleView");
                appreciatePeople = (TextView) this.itemView.findViewWithTag("appreciatePeople");
                // Adds 4dp of extra spacing between wrapped lines of praiser names, with the
                // line-height multiplier left at 1.
                appreciatePeople.setLineSpacing(DensityUtil.dip2px(itemView.getContext(), 4), 1f);
                appreciatePeopleLine = this.itemView.findViewWithTag("appreciatePeopleLine");
                replayPeopleLine = this.itemView.findViewWithTag("replayPeopleLine");
                // Both separators use the same 1-pixel light-grey dotted stroke built through
                // CommonShape.
                appreciatePeopleLine.setBackgroundDrawable(CommonShape.build().setStroke(1, Color.LTGRAY, 9, 6).setDottedLine(true, 0, 1).show());
                replayPeopleLine.setBackgroundDrawable(CommonShape.build().setStroke(1, Color.LTGRAY, 9, 6).setDottedLine(true, 0, 1).show());
            }

            {
                replyList = (CommentDetailListView) this.itemView.findViewWithTag("commentList");
                commentLayout = (LinearLayout) this.itemView.findViewWithTag("commentLayout");
                replyIcon = (APImageView) this.itemView.findViewWithTag("commen_reply_icon");
            }

            {
                // The comment panel and scroll view come from the page's root view rather than
                // from the row, so all rows share one input panel. It may be absent. In that case
                // commentEdit and submitButton stay null, and the row binds no reply input.
                commentPanel = (APRelativeLayout) itemView.getRootView().findViewById(R.id.comment_panel);
                detailScrollView = (APScrollView) itemView.getRootView().findViewById(R.id.comment_details_content);
                if (commentPanel != null) {
                    commentEdit = (APEditText) commentPanel.findViewById(R.id.feed_detail_comment_edit);
                    submitButton = (APTextView) commentPanel.findViewById(R.id.bt_submit_reply);
                    // The button stays disabled until the text watcher added in bindReplies sees
                    // non-empty trimmed text.
                    submitButton.setClickable(true);
                    submitButton.setEnabled(false);
                }
            }

            shopTag = (TextView) this.itemView.findViewWithTag("shop_tag");

            // Removing before adding ensures this holder is registered at most once on its own
            // view, so the detach callback runs once.
            this.itemView.removeOnAttachStateChangeListener(this);
            this.itemView.addOnAttachStateChangeListener(this);
        }

        /**
         * Posts a scroll to detailScrollView 280 ms later and computes the distance inside that
         * task. The distance is how far the bottom of focusedChild, measured as its window y plus
         * the height of its tv_content child, sits past the scroll view's measured height.
         * detailScrollView must not be null.
         */
        public void ScrollTo(final View focusedChild) {

            detailScrollView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    int tvHeight = 0;
                    View tvContent = focusedChild.findViewById(R.id.tv_content);
                    int[] startPos = new int[2];
                    focusedChild.getLocationInWindow(startPos);
                    if (tvContent != null) {
                        tvContent.measure(0, 0);
                        tvHeight = tvContent.getHeight();
                    }
                    // Both branches scroll to current scrollY + i + 3.3dp; a negative i scrolls
                    // up. For example, a window y of 1500, a content height of 60, a scroll view
                    // height of 1000 and a scrollY of 200 give i = 560 and a target of 760 plus
                    // 3.3dp.
                    int i = tvHeight + startPos[1] - detailScrollView.getMeasuredHeight();
                    if (i < 0) {
                        detailScrollView.smoothScrollTo(0, (i + detailScrollView.getScrollY()) + DensityUtil.dip2px(focusedChild.getContext(), 3.3f));
                    } else {
                        detailScrollView.smoothScrollTo(0, (i + DensityUtil.dip2px(focusedChild.getContext(), 3.3f)) + detailScrollView.getScrollY());
                    }
                }
            }, 280);

        }

        /**
         * The root view's height minus the visible window frame height, updated by the layout
         * listener. Click handlers treat a value above 100dp as the keyboard being open.
         */
        int currentKeyboardH;
        /**
         * Kept so the next observeKeyboard call can unregister this holder's previous listener
         * before it adds a new one.
         */
        ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
        /**
         * Kept so rebinding can detach this holder's old watcher from the shared commentEdit;
         * otherwise watchers would pile up there.
         */
        TextWatcher replyTextWatcher;

        /**
         * Stores the row index and builds a fresh CommentBo from the row data. It also sets up the
         * name and avatar links and picks the reply icon, both depending on
         * CommonUtils.hasLorreZo(). When that check is false, the name and avatar listeners are
         * not touched, so listeners set by an earlier bind remain.
         */
        public void bindData(JSONObject data, int position) {

            this.position = position;
            O2OLog.getInstance().debug("myCommentDetail", "pos:" + position);
            commentBo = new CommentBo(itemView.getContext(), data, this);
            commentBo.setReplyLintener(this);
            if (CommonUtils.hasLorreZo()) {
                comment_user_name.setTextColor(0xFF576D9D);
                comment_user_name.setClickable(true);
                // Anonymous comments clear the click handlers on the user's name and avatar.
                if (!"1".equals(data.getString("anonymous"))) {
                    comment_user_name.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            final String url = String.format(personalHomeUrl, data.get("userId"));
                            AlipayUtils.executeUrl(url);
                        }
                    });
                    comment_user_avatar.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            final String url = String.format(personalHomeUrl, data.getString("userId"));
                            AlipayUtils.executeUrl(url);
                        }
                    });
                } else {
                    comment_user_name.setOnClickListener(null);
                    comment_user_avatar.setOnClickListener(null);
                }
            }

            // Only the icon colour and the reply icon drawable differ between the two branches.
            // Both request the nearest image size for a 13 by 11 dp icon.
            if (!CommonUtils.hasLorreZo()) {
                appreciateIcon.setIconfontColor(0xFFFF5900);
                Size iconSize = ImageBrowserHelper.getInstance().getNearestImageSize(DensityUtil.dip2px(itemView.getContext(), 13), DensityUtil.dip2px(itemView.getContext(), 11));
                ImageBrowserHelper.getInstance().bindImage(replyIcon, "", R.drawable.comment_reply_icon_red, iconSize.getWidth(), iconSize.getHeight(), "O2O_comment_small");
            } else {
                Size iconSize = ImageBrowserHelper.getInstance().getNearestImageSize(DensityUtil.dip2px(itemView.getContext(), 13), DensityUtil.dip2px(itemView.getContext(), 11));
                ImageBrowserHelper.getInstance().bindImage(replyIcon, "", R.drawable.icon_comment_bule, iconSize.getWidth(), iconSize.getHeight(), "O2O_comment_small");
            }
        }

        /**
         * Only the first activity counts. Its name is wrapped in '#' and located as the first
         * occurrence in the content. For example, content "Great #Summer# food" with activityName
         * "Summer" puts the clickable span on indexes 6 to 14. content must be non-null whenever
         * activityList is non-empty.
         */
        static void bindContent(Holder holder, final JSONObject object) {
            String content = object.getString("content");
            final JSONArray activityInfoList = object.getJSONArray("activityList");
            if (activityInfoList != null && activityInfoList.size() != 0) {
                String activityName = "#" + activityInfoList.getJSONObject(0).getString("activityName") + "#";
                String activityId = activityInfoList.getJSONObject(0).getString("activityId");
                holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(content);
                // When the marker is not found, the span, the text and the tracking are all
                // skipped, but the link movement method set above stays on contentView.
                if (content.length() >= activityName.length() && content.contains(activityName)) {
                    int start = content.indexOf(activityName);
                    int end = start + activityName.length();
                    ActivitySpannableClickable activitySpannableClickable = new ActivitySpannableClickable(activityId, holder.contentView, object, "detail", 0);
                    ssb.setSpan(activitySpannableClickable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.contentView.setText(ssb);
                    Map<String, String> stringMap = new HashMap<>();
                    stringMap.put("objectid", activityId);
                    stringMap.put("commid", object.getString("commentId"));
                    SpmMonitorWrap.setViewSpmTag("a13.b47.c12333.d22524", holder.contentView);
                    SpmMonitorWrap.behaviorExpose(holder.contentView.getContext(), "a13.b47.c12333", stringMap);
                }
            }
        }

        /**
         * Registers a layout listener on the window's view tree. It recomputes the hidden height
         * (the root height minus the visible frame height) and acts only when that height changes.
         * When it drops below 100dp, the shared comment panel is hidden. For example, with a
         * 2000-pixel root, a 1200-pixel visible frame gives 800 (keyboard up); a later 60 gives a
         * value under 100dp and hides the panel.
         */
        static void observeKeyboard(final Holder holder, final TemplateContext context) {
            final ViewTreeObserver.OnGlobalLayoutListener obsLis = new ViewTreeObserver.OnGlobalLayoutListener() {

                public void onGlobalLayout() {
                    Rect r = new Rect();
                    context.rootView.getWindowVisibleDisplayFrame(r);
                    int visibleBottom = r.bottom;
                    int visibleTop = r.top;
                    int visibleHeight = visibleBottom - visibleTop;
                    int screenHeight = context.rootView.getRootView().getHeight();
                    int heightDiff = screenHeight - visibleHeight;
                    // Caching the last difference keeps the panel from being hidden again on every
                    // layout pass while the keyboard stays closed. That matters because the panel
                    // is also shown from the focus listener.
                    if (heightDiff != holder.currentKeyboardH) {
                        holder.currentKeyboardH = heightDiff;
                        int heightVisible = holder.currentKeyboardH;
                        /**
                         * 监听如果软键盘隐藏，隐藏评论框
                         */
                        if (heightVisible < DensityUtil.dip2px(context.rootView.getContext(), 100) && holder.commentPanel != null) {
                            holder.commentPanel.setVisibility(View.GONE);
                        }
                    }

                }
            };
            // The observer belongs to the window's root, so it is shared by all rows. Each holder
            // only removes the listener that it added itself.
            ViewTreeObserver observer = context.rootView.getRootView().getViewTreeObserver();
            if (holder.keyboardListener != null) {
                observer.removeGlobalOnLayoutListener(holder.keyboardListener);
            }
            holder.keyboardListener = obsLis;
            observer.addOnGlobalLayoutListener(obsLis);
        }

        /**
         * holder and comHolder are the same Holder in the call made from resolve. Sets the reply
         * count label, parses the replies and prepends the synthetic entries, then fills the list.
         * When the shared panel exists, it also wires the item clicks, the submit button, the text
         * watcher, focus handling, outside-tap dismissal and the isReply deep link.
         */
        static void bindReplies(Holder holder, final TemplateContext context, Holder comHolder, final JSONObject data) {
            String replyListStr = data.getString("replyList");
            int replyCount = data.getIntValue("replyCount");
            // A missing replyCount reads as 0 and shows the placeholder label. onReplyCallback
            // relies on that exact label to start counting at 1.
            if (replyCount == 0) {
                comHolder.onReplyBox(data, holder.position, "评论");
            } else {
                comHolder.onReplyBox(data, holder.position, String.valueOf(replyCount));
            }
            // replyList is stored as a JSON string. A parse failure or a null result becomes an
            // empty list, so later code never sees null replies.
            try {
                holder.replies = JSONObject.parseObject(replyListStr, new TypeReference<List<ReplyInfo>>() {
                });
            } catch (Exception e) {
                holder.replies = null;
            }
            if (holder.replies == null) {
                holder.replies = new ArrayList<>();
            }

            //增加商家回复
            JSONObject voucherInfo = data.getJSONObject("voucherInfo");
            // The voucher entry is inserted at index 0 first, and the activity entry below is then
            // also inserted at index 0. When both exist, the activity entry comes first, the
            // voucher entry second, and the real replies follow.
            if (voucherInfo != null) {
                ReplyInfo reply = new ReplyInfo();
                reply.setReplyType("MERCHANT");
                reply.setContent("感谢亲给想到本店消费的小伙伴提供了很棒的信息，奉上小心意，欢迎到店品尝~");
                Map<String, String> extend = new HashMap<>();
                extend.put("hasVoucher", "true");
                reply.setExtend(extend);
                holder.replies.add(0, reply);
            }

            //领取活动奖励
            final JSONArray activityInfoList = data.getJSONArray("activityList");
            // The activity reward entry needs both a non-empty activityList and a non-empty
            // rewardAmount. Only the first activity's name is used in its text.
            if (activityInfoList != null && activityInfoList.size() != 0) {
                if (!TextUtils.isEmpty(data.getString("rewardAmount"))) {
                    ReplyInfo reply = new ReplyInfo();
                    reply.setReplyUserName("评价小秘书");
                    reply.setReplyUserLogo("TzDxX83ySEqhSDdPHw2XzAAAACMAAQED");//评价小秘书图片
                    reply.setReplyType("MERCHANT");
                    String activityName = "#" + activityInfoList.getJSONObject(0).getString("activityName") + "#";
                    reply.setContent("恭喜你，在" + activityName + "话题中获得");
                    Map<String, String> extend = new HashMap<>();
                    extend.put("hasActivity", "true");
                    reply.setExtend(extend);
                    holder.replies.add(0, reply);
                }
            }

            // When there are no replies, commentLayout and the dotted line are left as they were,
            // not hidden.
            if (holder.replies.size() > 0) {
                comHolder.commentLayout.setVisibility(View.VISIBLE);
                holder.replayPeopleLine.setVisibility(View.VISIBLE);
                JSONObject shop = data.getJSONObject("shopInfo");
                String shopLogo = "";
                if (shop != null) {
                    shopLogo = shop.getString("logo");
                }
                // The list receives the voucher item name (or ""), the first activity object (or
                // null), the shop logo, the comment id and the reward amount alongside the
                // replies.
                comHolder.replyList.setDatas(holder.replies, voucherInfo != null ? voucherInfo.getString("itemName") : "",
                    (activityInfoList != null && activityInfoList.size() != 0) ? activityInfoList.getJSONObject(0) : null, shopLogo, data
                        .getString("commentId"), data.getString("rewardAmount"));
            }

            // This map is shared by the exposure call and the item-click handler. Each click
            // writes the tapped reply's objectid into it, so the last value stays in the map.
            final Map<String, String> stringMap = new HashMap<>();
            stringMap.put("commid", data.getString("commentId"));
            SpmMonitorWrap.behaviorExpose(comHolder.replyList.getContext(), "a13.b47.c12335", stringMap);
            // Without the shared comment panel there is no box to reply in, so the reply rows, the
            // submit button and the panel listeners are left unbound.
            if (holder.commentEdit == null) {
                return;
            }
            // When the keyboard is open, a tap only clears focus, which closes the panel through
            // the focus listener. Otherwise the tap sets the reply target. Merchant entries,
            // including both synthetic ones, return before any target is set. Replying to yourself
            // stops after the hint and ids are set, without focusing the editor.
            comHolder.replyList.setOnItemClickListener(new CommentDetailListView.OnItemClickListener() {

                @Override
                public void onItemClick(int position, final ReplyInfo info, View view) {

                    if (!CommonUtils.isFastClick()) {

                        stringMap.put("objectid", info.getReplyId());
                        // The tracking code gets a 1-based suffix from the item's position, so the
                        // first reply logs "_1".
                        SpmMonitorWrap.behaviorClick(view.getContext(), "a13.b47.c12335.d22522_" + (position + 1), stringMap);
                        if (holder.currentKeyboardH > DensityUtil.dip2px(context.rootView.getContext(), 100)) {
                            holder.commentEdit.clearFocus();
                        } else {
                            if (TextUtils.equals(info.getReplyType(), "MERCHANT")) {
                                return;
                            }
                            holder.commentEdit.setHint("回复" + info.getReplyUserName());
                            holder.replyCommentId = data.getString("commentId");
                            holder.replyToId = info.getReplyId();
                            if (info.getExtend() != null
                                && (TextUtils.equals("true", (CharSequence) info.getExtend().get("hasVoucher")) || TextUtils.equals("true", (CharSequence) info.getExtend().get("hasActivity")))) {
                                return;
                            }

                            // A reply with no user id clears the target user and name. The reply
                            // id set above is kept, so the submission is still addressed to that
                            // reply.
                            if (info.getReplyUserId() != null) {
                                holder.replyToUserId = info.getReplyUserId();
                                String currentUserId = AlipayUtils.getUserInfo().getUserId();
                                if (TextUtils.equals(holder.replyToUserId, currentUserId)) {
                                    return;
                                }
                                holder.replyToName = info.getReplyUserName();
                            } else {
                                holder.replyToUserId = "";
                                holder.replyToName = "";
                            }
                            // Clearing focus before requesting it makes the focus listener fire
                            // even when the editor already had focus, so the panel and keyboard
                            // are shown again.
                            holder.commentEdit.clearFocus();
                            holder.commentEdit.requestFocus();
                            holder.ScrollTo(view);
                        }
                    }
                }
            });
            // Sends the trimmed text to whatever target the reply box, an item click or the deep
            // link stored last. The result arrives through onReplyCallback.
            holder.submitButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    holder.commentBo.doReplyComment(holder.replyCommentId, holder.commentEdit.getText().toString().trim(), holder.replyToId, holder.replyToUserId);
                    holder.commentEdit.clearFocus();
                }
            });
            // The old watcher is detached first because commentEdit is shared and outlives
            // individual rebinds.
            if (holder.replyTextWatcher != null) {
                holder.commentEdit.removeTextChangedListener(holder.replyTextWatcher);
            }
            holder.replyTextWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // The length is measured after trimming, so text made only of spaces keeps the
                    // button disabled. The toast appears exactly when the trimmed length reaches
                    // 200.
                    int totalLength = holder.commentEdit.getText().toString().trim().length();
                    if (totalLength == 0) {
                        holder.submitButton.setEnabled(false);
                    } else {
                        holder.submitButton.setEnabled(true);
                        if (totalLength == 200) {
                            SimpleToast.makeToast(holder.itemView.getContext(), Toast.LENGTH_SHORT, "最多输入200字", 0).show();
                        }
                    }

                }
            };
            holder.commentEdit.addTextChangedListener(holder.replyTextWatcher);
            // Gaining focus shows the panel and the keyboard. Any loss of focus hides both. This
            // is why clearFocus is used throughout as the way to close the reply panel.
            holder.commentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (v instanceof APEditText && hasFocus) {
                        holder.commentPanel.setVisibility(View.VISIBLE);
                        KeyBoardUtil.showSoftInput(holder.commentEdit.getContext(), holder.commentEdit, 5);
                    } else {
                        holder.commentPanel.setVisibility(View.GONE);
                        KeyBoardUtil.hideKeyBoard(holder.commentEdit.getContext(), holder.commentEdit);
                    }
                }
            });
            // On ACTION_DOWN, a touch that KeyBoardUtil.isShouldHideInput judges to be outside the
            // panel clears the editor's focus. Returning false lets the touch continue to other
            // handlers.
            context.rootView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (KeyBoardUtil.isShouldHideInput(holder.commentPanel, event)) {
                            View view = holder.commentPanel.findViewById(R.id.feed_detail_comment_edit);
                            if (view != null) {
                                view.clearFocus();
                            }
                        }
                    }
                    return false;
                }
            });

            O2OLog.getInstance().info(
                "comment_scheme",
                "isReply=" + data.getString("isReply") + "  " + "replyId=" + data.getString("replyId") + "  " + "toUserId=" + data.getString("toUserId") + "  "
                        + "toUserName=" + data.getString("toUserName") + "  ");
            // Deep-link entry: isReply "1" with no replyId opens a reply to the comment itself.
            // With a replyId, the target is that reply, and the scroll goes to its index in
            // replies, which is 0 when the id is not found.
            if (TextUtils.equals(data.getString("isReply"), "1")) {
                String replyId = data.getString("replyId");
                if (TextUtils.isEmpty(replyId)) {
                    holder.commentEdit.clearFocus();
                    holder.commentEdit.requestFocus();
                    holder.ScrollTo(holder.replyWrap);
                    holder.replyCommentId = data.getString("commentId");
                    holder.replyToName = "";
                    holder.replyToId = "";
                    holder.replyToUserId = "";

                } else {

                    if (holder.replies == null || holder.replies.size() == 0) {
                        return;
                    }
                    int replyPosition = 0;
                    for (int i = 0; i < holder.replies.size(); i++) {
                        if (TextUtils.equals(replyId, holder.replies.get(i).getReplyId())) {
                            replyPosition = i;
                            break;
                        }
                    }

                    // Uses the nick when it is set and otherwise the user name. When the target
                    // name equals this, the reply would be to yourself, so nothing is focused.
                    final String userNick = !TextUtils.isEmpty(AlipayUtils.getUserInfo().getNick()) ? AlipayUtils.getUserInfo().getNick() : AlipayUtils.getUserInfo()
                        .getUserName();
                    if (TextUtils.equals(userNick, data.getString("toUserName"))) {
                        return;
                    }
                    if (holder.commentEdit != null) {
                        holder.commentEdit.clearFocus();
                        holder.commentEdit.requestFocus();
                        holder.commentEdit.setHint("回复" + data.getString("toUserName"));
                        // Scrolls only when the list already has a child at that index. Otherwise
                        // the editor is focused without scrolling.
                        if (holder.replyList.getChildCount() > replyPosition) {
                            holder.ScrollTo(holder.replyList.getChildAt(replyPosition));
                        }
                        holder.replyCommentId = data.getString("commentId");
                        holder.replyToId = replyId;
                        holder.replyToUserId = data.getString("toUserId");
                        holder.replyToName = data.getString("toUserName");
                    }

                }

            }

        }

        /**
         * Hides the praiser line, then shows it when praiseUserList is non-empty. Names are joined
         * with a grey "、" after each named entry except the last index, so [A, B] gives "A、B".
         * With CommonUtils.hasLorreZo(), each name is a link to that user's page, tracked with its
         * 0-based index.
         */
        public void onAppreciate(final JSONObject entity) {
            appreciatePeopleView.setVisibility(View.GONE);

            if (entity.containsKey("praiseUserList") && entity.getJSONArray("praiseUserList") != null && entity.getJSONArray("praiseUserList").size() > 0) {
                final JSONArray appreciateArray = entity.getJSONArray("praiseUserList");

                appreciatePeopleView.setVisibility(View.VISIBLE);
                SpannableStringBuilder text = new SpannableStringBuilder();
                if (appreciateArray != null && !appreciateArray.isEmpty()) {
                    int size = appreciateArray.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject userAttention = (JSONObject) appreciateArray.get(i);
                        if (userAttention != null && !TextUtils.isEmpty(userAttention.getString("userName"))) {
                            if (!CommonUtils.hasLorreZo()) {
                                text.append(userAttention.getString("userName"));
                            } else {
                                String text_that = userAttention.getString("userName");
                                String userId = userAttention.getString("userId");
                                String color = "#576D9D";
                                SpannableString ss = new SpannableString(text_that);
                                final String url = String.format(personalHomeUrl, userId);
                                final int index = i;
                                SpannableClickable spanZh = new SpannableClickable(Color.parseColor(color)) {

                                    @Override
                                    public void onClick(View widget) {
                                        AlipayUtils.executeUrl(url);
                                        Map<String, String> stringMap = new HashMap<>();
                                        stringMap.put("commid", entity.getString("commentId"));
                                        SpmMonitorWrap.behaviorClick(widget.getContext(), "a13.b47.c119.d22904_" + (index), stringMap);
                                    }
                                };
                                ss.setSpan(spanZh, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                text.append(ss);

                            }
                            if (i < size - 1) {
                                SpannableString space = new SpannableString("、");
                                space.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), 0, space.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                text.append(space);
                            }
                        }
                    }
                }
                appreciatePeople.setText(text);
                appreciatePeople.setMovementMethod(LinkMovementMethod.getInstance());
                SpmMonitorWrap.setViewSpmTag("a13.b47.c119.d22904_" + 1, appreciatePeople);
            }
        }

        /**
         * The label is "99+" above 99, the number from 1 to 99, and a placeholder text at 0 or
         * below. For example, 150 shows "99+" and 7 shows "7". Clicks are dropped on fast repeats
         * or when commentBo.keepLike() is true. Otherwise a like request goes out, and its result
         * comes back through onLikeCallback.
         */
        public void onPraiseBox(final JSONObject entity) {
            if (commentBo == null) {
                praiseBox.setVisibility(View.GONE);
            } else {
                praiseCount = entity.getIntValue("praiseCount");
                final String value = praiseCount > 99 ? "99+" : (praiseCount > 0 ? String.valueOf(praiseCount) : "有用");
                praiseValue.setText(value);
                praiseBox.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!CommonUtils.isFastClick() && !commentBo.keepLike()) {
                            commentBo.doLikeComment();
                            Map<String, String> info = new HashMap<>();
                            info.put("shopid", commentBo.getShopId());
                            info.put("commid", commentBo.getCommentId());
                            SpmMonitorWrap.behaviorClick(v.getContext(), "a13.b49.c126.d21171", info);
                        }
                    }
                });
            }
        }

        /**
         * Shows the reply box with the count label and a rounded grey outline. A tap does nothing
         * without the shared editor. With the keyboard open it closes the panel; otherwise it
         * targets the comment itself, clears the reply, user and name fields and focuses the
         * editor.
         */
        public void onReplyBox(final JSONObject data, final int position, String value) {
            replyWrap.setVisibility(View.VISIBLE);
            replyValue.setText(value);
            Drawable background = CommonShape.build().setColor(Color.WHITE).setStroke(1, Color.LTGRAY).setRadius(CommonUtils.dp2Px(27)).show();
            replyWrap.setBackgroundDrawable(background);
            replyValue.setTextColor(Color.GRAY);
            final Map<String, String> stringMap = new HashMap<>();
            stringMap.put("commid", data.getString("commentId"));
            SpmMonitorWrap.setViewSpmTag("a13.b47.c12334.d22523_1", replyWrap);
            SpmMonitorWrap.behaviorExpose(replyWrap.getContext(), "a13.b47.c12334", stringMap);
            replyWrap.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastClick() && commentEdit != null) {
                        if (currentKeyboardH > DensityUtil.dip2px(v.getContext(), 100)) {
                            commentEdit.clearFocus();
                        } else {
                            commentEdit.clearFocus();
                            commentEdit.requestFocus();
                            commentEdit.setHint("");
                            replyCommentId = data.getString("commentId");
                            replyToName = "";
                            replyToId = "";
                            replyToUserId = "";
                            ScrollTo(v);
                            SpmMonitorWrap.behaviorClick(replyWrap.getContext(), "a13.b47.c12334.d22523_1", stringMap);
                        }
                    }
                }
            });
        }

        /**
         * No row change is made on delete results.
         */
        public void onDeleteCallback(boolean success, String message) {

        }

        /**
         * No row change is made on award results.
         */
        public void onAwardCallback(boolean success, String message) {
        }

        /**
         * On success, the new praised state is read from CommentBo. Liking adds one to the count
         * and puts the current user at the front of praiseUserList unless the list already holds
         * their id. Unliking subtracts one and removes the user's entries. The state and count are
         * written into the detail JSON, and a refresh message with the row position is posted.
         */
        public void onLikeCallback(boolean success, String message) {
            if (commentBo != null) {
                if (success) {
                    setOperationView(commentBo.isPraised());
                    if (commentBo.isPraised()) {
                        praiseCount++;

                        JSONObject entity = commentBo.getCommentDetail();
                        final UserInfo userInfo = AlipayUtils.getUserInfo();
                        JSONObject user = new JSONObject();
                        user.put("userId", userInfo.getUserId());
                        // The display name is the nick when set, otherwise the real name. The same
                        // rule is used in addSelfToPraisers.
                        user.put("userName", TextUtils.isEmpty(userInfo.getNick()) ? userInfo.getRealName() : userInfo.getNick());
                        if (entity.containsKey("praiseUserList")) {
                            final JSONArray appreciateArray = entity.getJSONArray("praiseUserList");
                            if (appreciateArray != null && appreciateArray.size() >= 0) {
                                boolean alreadyAppreciated = false;
                                for (int i = 0; i < appreciateArray.size(); i++) {
                                    JSONObject praise = appreciateArray.getJSONObject(i);
                                    if (TextUtils.equals(user.getString("userId"), praise.getString("userId"))) {
                                        alreadyAppreciated = true;
                                        break;
                                    }
                                }
                                if (!alreadyAppreciated) {
                                    appreciateArray.add(0, user);
                                }
                                onAppreciate(entity);
                            }

                        } else {
                            JSONArray appreciateArray = new JSONArray();
                            appreciateArray.add(0, user);
                            entity.put("praiseUserList", appreciateArray);
                            onAppreciate(entity);
                        }

                        commentBo.getCommentDetail().put("praised", true);
                    } else {
                        // After an unlike, the count can drop below zero only if the stored count
                        // was already 0. The label then shows the placeholder, because any value
                        // of 0 or below maps to it.
                        praiseCount--;
                        addSelfToPraisers(commentBo.getCommentDetail());
                        commentBo.getCommentDetail().put("praised", false);
                    }
                    commentBo.getCommentDetail().put("praiseCount", praiseCount);
                    O2OLog.getInstance().debug("myCommentDetail", "点赞了");

                    CommentRefreshMessage refreshMessage = new CommentRefreshMessage();
                    refreshMessage.position = position;
                    refreshMessage.object = commentBo.getCommentDetail();
                    RouteManager.getInstance().post(refreshMessage);
                } else {
                    // The failure text depends on the current state: when still praised, the
                    // failed action was an unlike; when not praised, it was a like. The text the
                    // server sent is replaced either way.
                    message = commentBo.isPraised() ? "取消失败" : "点赞失败";
                }
                // Recomputed on both paths with the same thresholds as onPraiseBox. For example,
                // 99 plus one like gives 100, which shows "99+".
                String value = praiseCount > 99 ? "99+" : (praiseCount > 0 ? String.valueOf(praiseCount) : "有用");
                praiseValue.setText(value);
                if (!success) {
                    SimpleToast.makeToast(itemView.getContext(), Toast.LENGTH_SHORT, message, 0).show();
                }

            }
        }

        /**
         * On success, message is used as the new reply's text. The reply is appended locally with
         * the current user's id, name, avatar, the target name and today's date, and the count
         * label goes up by one. commentEdit must be non-null; it is, because replies are only
         * submitted from the panel.
         */
        public void onReplyCallback(boolean success, String message) {

            if (success) {
                commentEdit.setText("");
                commentLayout.setVisibility(View.VISIBLE);
                replayPeopleLine.setVisibility(View.VISIBLE);
                ReplyInfo reply = new ReplyInfo();
                reply.setContent(message);
                reply.setReplyUserId(AlipayUtils.getUserInfo().getUserId());
                final String currentNick =
                        !TextUtils.isEmpty(AlipayUtils.getUserInfo().getNick()) ? AlipayUtils.getUserInfo().getNick() : AlipayUtils.getUserInfo().getUserName();
                reply.setReplyUserName(currentNick);
                reply.setReplyUserLogo(AlipayUtils.getUserInfo().getUserAvatar());
                reply.setToUserName(replyToName);
                // The date uses the device's default locale and time zone, for example
                // "2024-03-05" style text with no time part.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String currentTime = sdf.format(new Date());
                reply.setGmtCreateString(currentTime);
                replyList.addReplyInfo(reply);
                String replyCount = replyValue.getText().toString();
                // The placeholder label from onReplyBox becomes "1". Any other label is
                // String.valueOf of a count, so it parses; for example, "3" becomes "4".
                if (TextUtils.equals(replyCount, "评论")) {
                    replyValue.setText("1");
                } else {
                    int count = Integer.parseInt(replyCount);
                    count++;
                    replyValue.setText(String.valueOf(count));
                }
                Toast.makeText(itemView.getContext(), "回复成功", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(itemView.getContext(), "回复失败", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Removes every praiseUserList entry whose userId matches the current user, then
         * re-renders the praiser line. When the key exists, its value must be a non-null array.
         */
        private void addSelfToPraisers(JSONObject entity) {
            final UserInfo userInfo = AlipayUtils.getUserInfo();
            JSONObject user = new JSONObject();
            user.put("userId", userInfo.getUserId());
            user.put("userName", TextUtils.isEmpty(userInfo.getNick()) ? userInfo.getRealName() : userInfo.getNick());
            if (entity.containsKey("praiseUserList") && entity.getJSONArray("praiseUserList").size() > 0) {
                for (int k = 0; k < entity.getJSONArray("praiseUserList").size(); k++) {
                    JSONObject as = entity.getJSONArray("praiseUserList").getJSONObject(k);
                    if (TextUtils.equals(user.getString("userId"), as.getString("userId"))) {
                        entity.getJSONArray("praiseUserList").remove(k);
                    }
                }
            }
            onAppreciate(entity);

        }

        /**
         * Always shows the operation row. Praised uses an orange stroke, orange text and an orange
         * icon. Not praised uses a light-grey stroke, #888888 text and a #D8D8D8 icon. Both use a
         * white fill and a 27dp corner radius.
         */
        public void setOperationView(boolean praised) {
            operationWrap.setVisibility(View.VISIBLE);
            Drawable background = null;
            int primaryColor = 0xFFFF5900;
            int textColor = 0xFF888888;
            int iconColor = 0xFFD8D8D8;
            if (praised) {
                background = CommonShape.build().setColor(Color.WHITE).setStroke(1, primaryColor).setRadius(CommonUtils.dp2Px(27)).show();
                textColor = primaryColor;
                iconColor = primaryColor;
            } else {
                background = CommonShape.build().setColor(Color.WHITE).setStroke(1, Color.LTGRAY).setRadius(CommonUtils.dp2Px(27)).show();
            }
            praiseBox.setBackgroundDrawable(background);
            praiseValue.setTextColor(textColor);
            praiseIcon.setIconfontColor(iconColor);
        }

        public void onViewAttachedToWindow(View v) {

        }

        /**
         * Releases the CommentBo when the row leaves the window. A new one is only created by the
         * next bindData.
         */
        public void onViewDetachedFromWindow(View v) {

            if (commentBo != null) {
                commentBo.onDestroy();
            }

        }
    }
}
