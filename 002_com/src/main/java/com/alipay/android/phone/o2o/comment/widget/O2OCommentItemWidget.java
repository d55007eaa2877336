/*
 * Renders one CommentDetail into an inflated row layout and wires up its shop, reward and like
 * actions. bindData resets every section on each call and fills it according to a SupportConfig.
 * It also builds a CommentBo that holds the comment's data for the click handlers; that object
 * reports like, delete and reward results back through the CommentDoCallback methods. Ellipsize
 * and tag-overflow callbacks raise hasMore flags, which showUnfoldView turns into an unfold entry,
 * and switchAllAndShort then flips every overflowing section between its short and full form.
 * bindData has to run before onClick, switchAllAndShort or doDelete can do anything, because it
 * sets supportConfig and mCommentBo.
 */
package com.alipay.android.phone.o2o.comment.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.personal.widget.CommentBo;
import com.alipay.android.phone.o2o.comment.publish.widget.CraftsmanShowView;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.common.view.O2OEllipsisMultiLineTextView;
import com.alipay.android.phone.o2o.common.widget.O2OFoldFlowLayout;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.RUtils;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.commonui.widget.APCircleImageView;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ui.DialogHelper;
import com.alipay.mobilecsa.common.service.rpc.model.CommentDetail;
import com.alipay.mobilecsa.common.service.rpc.model.comment.ItemInfo;
import com.alipay.mobilecsa.common.service.rpc.model.craftsman.BaseCraftsmanInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the shop, reward and like areas, and as the CommentBo callback
 * that receives the results of the like, delete and reward operations started from those clicks.
 */
public class O2OCommentItemWidget extends APRelativeLayout implements View.OnClickListener, CommentBo.CommentDoCallback {

    /** 点赞 */
    public static final int OPERATOR_TYPE_LIKE = 2;

    /** 打赏 */
    public static final int OPERATOR_TYPE_REWARD = 1;

    private APImageView userIconView;

    private APTextView nameView;

    private APTextView amountView;

    private TextView timeView;

    private RatingBar ratingBar;

    private TextView sourceView;

    /**
     * Line-limited form of the comment text. longContentView holds the full form, and bindData and
     * switchAllAndShort keep at most one of the two visible.
     */
    private O2OEllipsisMultiLineTextView contentView;

    private O2OEllipsisMultiLineTextView recommendMenuShortView;

    private O2OFoldFlowLayout tagFlowLayout;

    /**
     * Unfold entry. It is hidden at the start of each bind, shown by showUnfoldView once any
     * section overflows, and relabelled by switchAllAndShort.
     */
    TextView mUnfoldContentView;

    private TextView recommendMenuAllView;

    private TextView longContentView;

    O2OCommentImgGridLayout uploadImageGridView;

    /**
     * Total image count label. It is laid over the bottom edge of the grid by giving it a top
     * padding in a pre-draw pass.
     */
    TextView mTotalImageView;

    private APTextView productNameView;

    private TextView shopNameView;

    private View shopClickArea;

    private TextView replyView;

    private View questionContentView;

    View awardView;

    View praiseView;

    private View praiseClickArea;

    private AUIconView praiseIconView;

    private TextView praiseValueView;

    private View awardClickArea;

    private ImageView awardIconView;

    private TextView awardValueView;

    private TextView smileView;

    /**
     * Spacer shown while at least one of the reward and like buttons is shown (see canPrize and
     * canAward).
     */
    private View archSpaceView;
    private View bottomLineView;

    /**
     * Shown in place of ratingBar when the comment score is -1.
     */
    private View ratingTextView;

    /**
     * Replaced on every bind, so callbacks and clicks always use the data of the latest comment.
     */
    CommentBo mCommentBo;
    /**
     * Set only by the tag layout's overflow callback and reset to false at the start of tag
     * binding.
     */
    boolean hasMoreTags = false;
    /**
     * Set from the content view's ellipsize listener. It is reset together with
     * hasMoreRecommendMenu before the text sections are bound.
     */
    boolean hasMoreContent = false;
    boolean hasMoreRecommendMenu = false;
    /**
     * True while the short forms are showing. showUnfoldView forces it back to true, and
     * switchAllAndShort toggles it.
     */
    boolean isCloseMore = true;

    /**
     * Written by setPraise and read when bindData decides whether archSpaceView is shown.
     */
    boolean canPrize = true;

    /**
     * Written by setAward and read alongside canPrize for the spacer.
     */
    boolean canAward = true;
    /**
     * Created lazily by showToast from getContext() cast to Activity, so toasts need the widget to
     * live in an Activity context; any other context makes the cast throw ClassCastException.
     */
    DialogHelper mDialogHelper;
    /**
     * Starts as a no-op listener created in initViews, so the widget-level click has a target
     * before setOnCommentWidgetListener is called.
     */
    O2OCommentItemWidget.OnCommentWidgetListener mCommentWidgetListener;
    /**
     * Configuration of the last bind. It is null until bindData runs once, and the click handlers
     * read it afterwards.
     */
    SupportConfig supportConfig;

    private APLinearLayout craftsmansAvatarLayout;
    private APFrameLayout craftsmanAvatarContainer;
    /**
     * Pool of five circular avatar views built once in initViews. Binding shows the first n of
     * them for n craftsmen.
     */
    private List<ImageView> craftsmanAvatarViews = new ArrayList<ImageView>();

    private APLinearLayout craftsmanShowLayout;

    /**
     * Every constructor calls initViews, so view lookups and the avatar pool exist before any
     * bind.
     */
    public O2OCommentItemWidget(Context context) {
        super(context);
        initViews();
    }

    public O2OCommentItemWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public O2OCommentItemWidget(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Inflates the row layout into this view, caches each child view used by bindData, and builds
     * the avatar pool.
     */
    private void initViews() {
        inflate(getContext(), R.layout.comment_widget_layout, this);
        userIconView = (APImageView) findViewById(R.id.comment_user_icon);
        nameView = (APTextView) findViewById(R.id.comment_name);
        amountView = (APTextView) findViewById(R.id.comment_amount);
        ratingBar = (RatingBar) findViewById(R.id.comment_rating);
        timeView = (TextView) findViewById(R.id.comment_time);
        contentView = (O2OEllipsisMultiLineTextView) findViewById(R.id.comment_content);
        longContentView = (TextView) findViewById(R.id.long_comment_content);
        recommendMenuShortView = (O2OEllipsisMultiLineTextView) findViewById(R.id.comment_recommend_menu_short);
        recommendMenuAllView = (TextView) findViewById(R.id.comment_recommend_menu_all);
        tagFlowLayout = (O2OFoldFlowLayout) findViewById(R.id.comment_tag);
        mUnfoldContentView = (TextView) findViewById(R.id.comment_unfold_content);
        uploadImageGridView = (O2OCommentImgGridLayout) findViewById(R.id.comment_img_view);
        mTotalImageView = (TextView) findViewById(R.id.comment_img_num);

        productNameView = (APTextView) findViewById(R.id.comment_product_name);
        shopNameView = (TextView) findViewById(R.id.comment_for_shop);
        shopClickArea = findViewById(R.id.comment_for_shop_click_area);
        questionContentView = findViewById(R.id.comment_question_content);
        smileView = (TextView) findViewById(R.id.comment_smile);

        archSpaceView = findViewById(R.id.comment_arch_space);
        praiseClickArea = findViewById(R.id.comment_praise_click_area);
        praiseView = findViewById(R.id.comment_praise);
        praiseIconView = (AUIconView) findViewById(R.id.comment_praise_icon);
        praiseValueView = (TextView) findViewById(R.id.comment_praise_value);
        awardClickArea = findViewById(R.id.comment_award_click_area);
        awardView = findViewById(R.id.comment_award);
        awardIconView = (ImageView) findViewById(R.id.comment_award_icon);
        awardValueView = (TextView) findViewById(R.id.comment_award_value);

        replyView = (TextView) findViewById(R.id.comment_replay);
        bottomLineView = findViewById(R.id.comment_bottom_line);

        ratingTextView = findViewById(R.id.comment_rating_text);

        sourceView = (TextView) findViewById(R.id.comment_source);

        craftsmansAvatarLayout = (APLinearLayout) findViewById(R.id.craftsmans_avatar);
        craftsmanShowLayout = (APLinearLayout) findViewById(R.id.craftsman_show);
        craftsmanAvatarContainer = (APFrameLayout)findViewById(R.id.craftsman_avatar_container);

        // The avatars overlap: each one is 32dp wide and the left margins step by 24dp, so each
        // covers the previous one by 8dp. For example, avatar 4 sits at 96dp and the row spans
        // 128dp.
        int leftMargin = CommonUtils.dp2Px(24f);
        int topMargin = CommonUtils.dp2Px(6f);
        for (int i=0; i<5; i++) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(CommonUtils.dp2Px(32f), CommonUtils.dp2Px(32f));
            APCircleImageView imageView = new APCircleImageView(getContext());
            imageView.setBorderWidth(CommonUtils.dp2Px(2f));
            imageView.setBorderColor(Color.WHITE);
            layoutParams.setMargins(leftMargin * i, topMargin, 0, 0);
            // All pooled avatars start hidden; bindData reveals only as many as there are
            // craftsmen.
            imageView.setVisibility(View.GONE);
            craftsmanAvatarContainer.addView(imageView, layoutParams);
            craftsmanAvatarViews.add(imageView);
        }
        // No-op default, so the widget-level click in bindData has a listener to call until a real
        // one is supplied.
        mCommentWidgetListener = new OnCommentWidgetListener() {

            @Override
            public void onExpand(O2OCommentItemWidget widget) {

            }

            @Override
            public void onExpandAll(O2OCommentItemWidget widget) {

            }

            @Override
            public void onCollapse(O2OCommentItemWidget widget) {


            }
        };
    }

    /**
     * Binds with a default SupportConfig: tags without a line limit, no like or reward buttons, no
     * shop name, no reply, and three images at most.
     */
    public void bindData(CommentDetail commentDetail) {
        bindData(commentDetail, new SupportConfig());
    }

    /**
     * Fills every section from the comment in a fixed order, hiding each section whose data is
     * missing or disabled by config. A null comment hides the whole widget, and a null config
     * falls back to defaults.
     */
    public void bindData(CommentDetail commentDetail, SupportConfig config) {
        if (null == commentDetail) {
            setVisibility(View.GONE);
            return;
        }
        if (null == config) {
            config = new SupportConfig();
        }
        // Stored before anything else reads it, because setAward, setPraise and the click handlers
        // all use the field rather than the parameter.
        supportConfig = config;

        // A new CommentBo is created on every bind, with this widget as its callback. Click and
        // callback handlers read it, so they act on the most recently bound comment.
        // CommentBo reads the comment as JSON, where the like state and count are named praised
        // and praiseCount; this model names them appreciate and appreciateNum.
        JSONObject commentData = (JSONObject) JSON.toJSON(commentDetail);
        commentData.put("praised", commentDetail.appreciate);
        commentData.put("praiseCount", commentDetail.appreciateNum);
        mCommentBo = new CommentBo(getContext(), commentData, this);
        // Hidden on each bind; it only reappears if a listener bound below reports overflow.
        mUnfoldContentView.setVisibility(View.GONE);
        amountView.setText("");
        String amount = commentDetail.orderAmount;
        if (TextUtils.isEmpty(amount)) {
            amountView.setVisibility(View.GONE);
        } else {
            amountView.setVisibility(View.VISIBLE);
            // The amount is formatted into the comment_amount string resource.
            amountView.setText(getContext().getString(R.string.comment_amount, amount));
        }
        // Loads the author's avatar as a thumbnail, with the default user icon as placeholder.
        ImageBrowserHelper.getInstance().bindThumbImage(userIconView,
                commentDetail.commentUserImg,
                com.alipay.android.phone.o2o.o2ocommon.R.drawable.default_user_icon,
                "O2O_comment_small");

        // commentNickName is shown when the comment is anonymous or when readRealNickForMySelf is
        // set; otherwise commentRealNickName is shown.
        if (supportConfig.readRealNickForMySelf || commentDetail.anonymous) {
            nameView.setText(commentDetail.commentNickName);
        } else {
            nameView.setText(commentDetail.commentRealNickName);
        }

        // A score of -1 swaps the star bar for the rating text view. The grade-version block
        // further down sets ratingBar visibility again and has the final say.
        if (-1 == commentDetail.commentScore) {
            ratingBar.setVisibility(View.GONE);
            ratingTextView.setVisibility(View.VISIBLE);
        } else {
            ratingBar.setRating(commentDetail.commentScore);
            ratingBar.setVisibility(View.VISIBLE);
            ratingTextView.setVisibility(View.GONE);
        }
        timeView.setText(commentDetail.commentTime);
        sourceView.setText(commentDetail.source);
        // Both flags start false so that a value left over from the previous comment cannot show
        // the unfold entry.
        hasMoreRecommendMenu = hasMoreContent = false;
        if (TextUtils.isEmpty(commentDetail.content)) {
            contentView.setVisibility(View.GONE);
            longContentView.setVisibility(View.GONE);
        } else {
            // With showAllText the full text is shown directly and no ellipsize listener is
            // attached, so this section never asks for the unfold entry.
            if (supportConfig.showAllText) {
                longContentView.setText(commentDetail.content);
                longContentView.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
            } else {
                contentView.setText(commentDetail.content);
                // The line cap comes from shortContentLine, whose default is the no-limit constant
                // of the fold layout.
                contentView.setMaxLines(supportConfig.shortContentLine);
                contentView.setVisibility(View.VISIBLE);
                longContentView.setVisibility(View.GONE);
                // The full text is preloaded into longContentView, so switchAllAndShort only has
                // to swap visibility once the listener reports that the text was cut.
                if (supportConfig.supportContentLongAndShort) {
                    contentView.addEllipsizeListener(new O2OEllipsisMultiLineTextView.EllipsizeListener() {
                        @Override
                        public void ellipsizeStateChanged(boolean ellipsized) {
                            hasMoreContent = ellipsized;
                            showUnfoldView();
                        }
                    });
                    longContentView.setText(commentDetail.content);
                }
            }
        }

        // The recommendation text is assembled by CommentBo from the comment JSON; an empty result
        // hides both recommendation views.
        String recommendMenu = mCommentBo.buildRecommend();
        if (TextUtils.isEmpty(recommendMenu)) {
            recommendMenuShortView.setVisibility(View.GONE);
            recommendMenuAllView.setVisibility(View.GONE);
        } else {
            if (supportConfig.showAllText) {
                recommendMenuAllView.setText(getContext().getString(R.string.comment_recommend_menu, recommendMenu));
                recommendMenuAllView.setVisibility(View.VISIBLE);
                recommendMenuShortView.setVisibility(View.GONE);
            } else {
                recommendMenuShortView.setText(getContext().getString(R.string.comment_recommend_menu, recommendMenu));
                recommendMenuShortView.setMaxLines(supportConfig.recommendMenuLine);
                recommendMenuShortView.setVisibility(View.VISIBLE);
                recommendMenuAllView.setVisibility(View.GONE);
                // Same short/full scheme as the content, but driven by hasMoreRecommendMenu.
                if (supportConfig.supportContentLongAndShort) {
                    recommendMenuShortView.addEllipsizeListener(new O2OEllipsisMultiLineTextView.EllipsizeListener() {
                        @Override
                        public void ellipsizeStateChanged(boolean ellipsized) {
                            hasMoreRecommendMenu = ellipsized;
                            showUnfoldView();
                        }
                    });
                    recommendMenuAllView.setText(getContext().getString(R.string.comment_recommend_menu, recommendMenu));
                }
            }
        }

        // Tags are shown when the list is non-empty and either exclusivity is off or the content
        // is empty. For example, with supportExclusiveContentOrTag set and content "good", the
        // tags stay hidden.
        hasMoreTags = false;
        if (null != commentDetail.tags && !commentDetail.tags.isEmpty() && (!supportConfig.supportExclusiveContentOrTag ||
                TextUtils.isEmpty(commentDetail.content))) {
            tagFlowLayout.setVisibility(View.VISIBLE);
            // Without show-more the layout cannot report overflow, so hasMoreTags stays false and
            // tags never trigger the unfold entry.
            if (!supportConfig.tagSupportShowMore) {
                tagFlowLayout.disableShowMoreWithClick();
            } else {
                tagFlowLayout.setOnMoreClickListener(new O2OFoldFlowLayout.onMoreChildListener() {
                    @Override
                    public void hasMoreCallBack() {
                        // Called once the tags overflow their row limit, so there is more to
                        // unfold.
                        hasMoreTags = true;
                        // The show-all toggle for tags is driven from switchAllAndShort through
                        // switchMoreStatus, not from this callback.
                        showUnfoldView();
                    }

                    @Override
                    public void switchMoreStatusCallback(boolean isAll) {
                    }
                });
            }

            // tagIsShowNum and tagDefaultLine are passed straight to the flow layout, which does
            // the folding.
            tagFlowLayout.setData(commentDetail.tags, supportConfig.tagIsShowNum, supportConfig.tagDefaultLine);
            tagFlowLayout.setClickable(true);
            // Taps on tags are routed to onClick, which ignores this id, instead of reaching the
            // widget-level listener.
            tagFlowLayout.setOnClickListener(this);
        } else {
            tagFlowLayout.setVisibility(View.GONE);
        }

        // The overlapping avatar row appears only when supportShowCraftsmanNames is set.
        if (!supportConfig.supportShowCraftsmanNames) {
            craftsmansAvatarLayout.setVisibility(View.GONE);
        } else {
            List<BaseCraftsmanInfo> craftsmanInfos = commentDetail.craftsmanInfos;
            // Avatars are shown only for two to five craftsmen. Null, empty, a single entry or
            // more than five hides the row.
            if (craftsmanInfos == null || craftsmanInfos.isEmpty() || craftsmanInfos.size() == 1) {
                craftsmansAvatarLayout.setVisibility(View.GONE);
            } else if (craftsmanInfos.size() <= 5) {
                // reset
                for (int i =0; i<5; i++) {
                    craftsmanAvatarViews.get(i).setVisibility(View.GONE);
                }
                for (int i =0, size = craftsmanInfos.size(); i<size; i++) {
                    craftsmanAvatarViews.get(i).setVisibility(View.VISIBLE);
                    ImageBrowserHelper.getInstance().bindImage(craftsmanAvatarViews.get(i), craftsmanInfos.get(i).craftsmanImg,
                            com.alipay.android.phone.o2o.o2ocommon.R.drawable.default_user_icon, 96, 96, "O2O_comment_small");
                }
                craftsmansAvatarLayout.setVisibility(View.VISIBLE);
            } else {
                craftsmansAvatarLayout.setVisibility(View.GONE);
            }
        }

        // This block reads the same craftsman list independently of the avatar flag, so avatars
        // and detail rows can both appear.
        List<BaseCraftsmanInfo> commentDetailCraftsmanInfos = commentDetail.craftsmanInfos;
        if (null == commentDetailCraftsmanInfos
                || commentDetailCraftsmanInfos.isEmpty()) {
            craftsmanShowLayout.setVisibility(View.GONE);
        } else {
            // Rows are rebuilt on every bind, so the old ones are removed first.
            craftsmanShowLayout.removeAllViews();

            // Multi-line mode adds one 45dp CraftsmanShowView per craftsman, with a 10dp bottom
            // margin.
            if(supportConfig.supportShowCraftsmanMultiLine) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        CommonUtils.dp2Px(45f));
                for (int i=0; i < commentDetailCraftsmanInfos.size(); i++) {
                    final BaseCraftsmanInfo info = commentDetailCraftsmanInfos.get(i);
                    CraftsmanShowView showView = new CraftsmanShowView(getContext());
                    showView.bindData(info);
                    params.setMargins(0, 0, 0, CommonUtils.dp2Px(10f));
                    craftsmanShowLayout.addView(showView, params);
                    craftsmanShowLayout.setVisibility(View.VISIBLE);
                    // One-based row position, appended to the tracking ids. For example, the
                    // second craftsman gets ".2".
                    final int finalI = i + 1;
                    showView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // In the "my comment list" context each tap is also logged with the
                            // row position.
                            if (TextUtils.equals(supportConfig.business, O2OCommentItemWidget.BUSINESS_FROM_MY_DETAIL_LIST)) {
                                SpmMonitorWrap.behaviorClick(view.getContext(), "a13.b47.c317" + ".d2262." + finalI, null);
                            }
                            // Both "my comment" contexts open the craftsman jump page with the
                            // craftsman and pid only. Every other context adds the shop source,
                            // the order number and the video id.
                            if (TextUtils.equals(supportConfig.business, O2OCommentItemWidget.BUSINESS_FROM_MY_DETAIL_LIST) ||
                                    TextUtils.equals(supportConfig.business, O2OCommentItemWidget.BUSINESS_FROM_MY_DETAIL)) {
                                // String.format writes a null id as the text "null" in the query.
                                String url = String.format(
                                        "https://craftsman.example/jump.html?_isbutton=1&craftsmanId=%s&pid=%s",
                                        info.craftsmanId, info.pid);
                                AlipayUtils.goScheme(url);
                            } else {
                                String url = String.format(
                                        "https://craftsman.example/jump.html?craftsmanId=%s&pid=%s&source=shop&orderNo=%s&videoId=%s",
                                        info.craftsmanId, info.pid, commentDetail.orderNo, info.videoId);
                                AlipayUtils.goScheme(url);
                            }
                        }
                    });

                    // Tags each row for exposure tracking in the "my comment list" context, using
                    // the same position suffix.
                    if (TextUtils.equals(supportConfig.business, O2OCommentItemWidget.BUSINESS_FROM_MY_DETAIL_LIST)) {
                        SpmMonitorWrap.setViewSpmTag("a13.b47.c317" + "." + finalI, showView);
                    }
                }
            } else {
                // Single-line mode shows the block only for exactly one craftsman; two or more
                // hide it.
                if (commentDetailCraftsmanInfos.size() == 1) {
                    CraftsmanShowView showView = new CraftsmanShowView(getContext());
                    final BaseCraftsmanInfo info = commentDetailCraftsmanInfos.get(0);
                    showView.bindData(info);
                    craftsmanShowLayout.addView(showView);
                    craftsmanShowLayout.setVisibility(View.VISIBLE);
                    showView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The single row opens the jump page with the list source and the
                            // video id.
                            String url = String.format(
                                    "https://craftsman.example/jump.html?craftsmanId=%s&pid=%s&source=list&videoId=%s",
                                    info.craftsmanId, info.pid, info.videoId);
                            AlipayUtils.goScheme(url);
                        }
                    });
                } else {
                    craftsmanShowLayout.setVisibility(View.GONE);
                }
            }

            // The merchant-detail exposure event fires whenever the list is non-empty, even when
            // single-line mode hid the block.
            if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MERCHANT_DETAIL)) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("shopid", mCommentBo.getShopId());
                SpmMonitorWrap.behaviorExpose(getContext(), "a13.b43.c319", map);
            }

        }

        // Raw list; it is handed to the grid as-is.
        List imgs = commentDetail.commentImgs;
        if (null == imgs
                || imgs.isEmpty()) {
            uploadImageGridView.setVisibility(View.GONE);
            mTotalImageView.setVisibility(View.GONE);
        } else {
            // supportImageNum (default 3) caps how many thumbnails the grid shows.
            uploadImageGridView.setShowNum(supportConfig.supportImageNum);
            uploadImageGridView.setImagesData(imgs);

            if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MY_DETAIL_LIST)) {
                SpmMonitorWrap.setViewSpmTag("a13.b47.c117.d190", uploadImageGridView);
            }

            // The grid opens the image browser at the tapped position itself (its BrowserImage),
            // so no click callback is set here.

            // 查看更多
            if (supportConfig.imageNumIsShow && supportConfig.supportImageNum < imgs.size()) {
                mTotalImageView.setText(getContext().getString(R.string.comment_image_num, imgs.size()));
                mTotalImageView.setVisibility(View.VISIBLE);
                // The padding needs measured heights, so it is set in a pre-draw pass. A 300px
                // grid with a 40px label gives a 260px top padding, which puts the label at the
                // grid's bottom edge.
                uploadImageGridView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        mTotalImageView.setPadding(0,
                                uploadImageGridView.getMeasuredHeight() - mTotalImageView.getMeasuredHeight(), 0, 0);
                        // Removing itself makes the listener run once per bind. Returning false
                        // cancels the current frame, so the next pass draws with the new padding.
                        uploadImageGridView.getViewTreeObserver().removeOnPreDrawListener(this);
                        return false;
                    }
                });


            } else {
                mTotalImageView.setVisibility(View.GONE);
            }
        }
        // The shop row appears only when it is enabled and the name is non-empty. The click area
        // carries the name as its content description and sends taps to onClick.
        if (supportConfig.supportShopName && !TextUtils.isEmpty(commentDetail.shopName)) {
            shopNameView.setText(commentDetail.shopName);
            shopNameView.setVisibility(View.VISIBLE);
            shopClickArea.setVisibility(View.VISIBLE);
            shopClickArea.setContentDescription(commentDetail.shopName);
            shopClickArea.setOnClickListener(this);

            if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MY_DETAIL_LIST)) {
                SpmMonitorWrap.setViewSpmTag("a13.b47.c118.d191", shopClickArea);
            } else if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_PURCHASE_COMMENT)) {
                // commentTabType values 0, 1 and 2 each pick a tracking id, suffixed with
                // spmIdPosition; any other value leaves the area untagged.
                if (supportConfig.commentTabType == 0) {
                    SpmMonitorWrap.setViewSpmTag("a13.b532.c1305.d2100" + "_" + supportConfig.spmIdPosition, shopClickArea);
                } else if (supportConfig.commentTabType == 1) {
                    SpmMonitorWrap.setViewSpmTag("a13.b532.c1305.d2099" + "_" +supportConfig.spmIdPosition, shopClickArea);
                } else if (supportConfig.commentTabType == 2) {
                    SpmMonitorWrap.setViewSpmTag("a13.b532.c1305.d2098" + "_" +supportConfig.spmIdPosition, shopClickArea);
                }
            }
        } else {
            shopNameView.setVisibility(View.GONE);
            shopClickArea.setVisibility(View.GONE);
        }

        // The merchant reply is wrapped in the comment_replay_content string when it is enabled
        // and present.
        if (supportConfig.supportMerchantReplay && !TextUtils.isEmpty(commentDetail.merchantReply)) {
            replyView.setVisibility(View.VISIBLE);
            replyView.setText(getContext().getString(R.string.comment_replay_content,
                    commentDetail.merchantReply));
        } else {
            replyView.setVisibility(View.GONE);
        }

        // Both calls must run before the spacer line below, because they set canAward and
        // canPrize.
        setAward(commentDetail);
        setPraise(commentDetail);

        boolean hasQuestion = false;
        // The question banner needs non-empty questionContent and a TextView in the layout, and it
        // shows the same decoration drawable on both sides of the text.
        if (supportConfig.questionContent != null && !TextUtils.isEmpty(supportConfig.questionContent)
                && questionContentView instanceof TextView) {
            hasQuestion = true;
            Drawable drawable = getContext().getResources().getDrawable(RUtils.getResource("com.alipay.android.phone.o2o.comment",
                    getContext(), "@drawable/comment_question_wrap"));
            ((TextView) questionContentView).setCompoundDrawablesWithIntrinsicBounds(drawable, null, drawable, null);
            ((TextView) questionContentView).setCompoundDrawablePadding(CommonUtils.dp2Px(3f));
            questionContentView.setVisibility(View.VISIBLE);
            ((TextView) questionContentView).setText(supportConfig.questionContent);
        }

        // Hidden explicitly when not used, so a banner from an earlier bind does not linger.
        if (!hasQuestion) {
            questionContentView.setVisibility(View.GONE);
        }

        // In grade version 2, face values 2 to 5 each pick an icon and level = face - 2 indexes
        // the short score texts. The icon is applied only when that index fits the array and a
        // drawable was found. For example, face 4 gives level 2 and needs at least three texts;
        // the default face 0 gives level -2, so no icon is applied.
        int face = supportConfig.face;
        if (supportConfig.gradeVersion == 2) {
            int level = face - 2;
            smileView.setCompoundDrawablePadding(CommonUtils.dp2Px(4f));
            Drawable drawable = null;
            if(face == 2){
                drawable = getContext().getResources().getDrawable(RUtils.getResource("com.alipay.android.phone.o2o.comment", getContext(), "@drawable/bad"));
            }else  if(face == 3){
                drawable = getContext().getResources().getDrawable(RUtils.getResource("com.alipay.android.phone.o2o.comment", getContext(), "@drawable/common"));
            }else  if(face == 4){
                drawable = getContext().getResources().getDrawable(RUtils.getResource("com.alipay.android.phone.o2o.comment", getContext(), "@drawable/satisfy"));
            }else  if(face == 5){
                drawable = getContext().getResources().getDrawable(RUtils.getResource("com.alipay.android.phone.o2o.comment", getContext(), "@drawable/recommend"));
            }
            String[] levelDes = getContext().getResources().getStringArray(RUtils.getResource(
                    "com.alipay.android.phone.o2o.o2ocommon", getContext(), "@array/submit_score_short"));
            if (levelDes != null && level >= 0 && levelDes.length > level && drawable != null) {
                smileView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }

            // Version 2 always hides the stars and shows the face view only when a score exists,
            // overriding the earlier visibility choice.
            ratingBar.setVisibility(View.GONE);
            if (-1 != commentDetail.commentScore) {
                smileView.setVisibility(View.VISIBLE);
            } else {
                smileView.setVisibility(View.GONE);
            }

        } else {
            // Other versions restore the stars from the score, replacing the earlier choice, and
            // hide the face view.
            if (-1 != commentDetail.commentScore) {
                ratingBar.setVisibility(View.VISIBLE);
            } else {
                ratingBar.setVisibility(View.GONE);
            }
            smileView.setVisibility(View.GONE);
        }

        // The product name is the first item's name and is never shown in the purchase-comment
        // context.
        productNameView.setVisibility(View.GONE);
        if (null != commentDetail.itemInfoList && !commentDetail.itemInfoList.isEmpty()
                && !TextUtils.equals(supportConfig.business, BUSINESS_FROM_PURCHASE_COMMENT)) {
            // itemInfoList is raw, so each element is cast to ItemInfo when read.
            productNameView.setText(((ItemInfo) commentDetail.itemInfoList.get(0)).itemName);
            productNameView.setVisibility(View.VISIBLE);
        }
        // The spacer shows when at least one action button is shown; with both hidden it is
        // removed.
        archSpaceView.setVisibility(canPrize || canAward ? View.VISIBLE : View.GONE);
        setClickable(true);

        // A widget-level tap asks the listener to expand everything, but only when
        // supportClickWidget is set. The listener is replaced on every bind.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCommentWidgetListener && supportConfig.supportClickWidget) {
                    mCommentWidgetListener.onExpandAll(O2OCommentItemWidget.this);
                }
            }
        });

        // The line is painted white rather than hidden, so it still takes up its space.
        if (supportConfig.removeBottomLine) {
            bottomLineView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }

        // The selector background gives the row pressed feedback; otherwise it gets a plain white
        // background.
        if (supportConfig.supportCurItemSelectorBg) {
            setBackgroundResource(R.drawable.comment_widget_layout_bg);
        } else {
            setBackgroundResource(R.color.white);
        }
        // Made visible last, which undoes a GONE left by an earlier bind with a null comment.
        setVisibility(View.VISIBLE);
    }

    /**
     * Shows the reward button when CommentBo allows it for supportAward. It sets canAward, tags
     * the area for tracking according to business and tab type, and reflects whether the user
     * already gave a reward.
     */
    private void setAward(CommentDetail commentDetail) {
        // 该评论支持打赏功能 并且当前用户接口返回的支持
        if (mCommentBo != null && mCommentBo.isDisplayAction(supportConfig.supportAward, OPERATOR_TYPE_REWARD)) {
            awardView.setVisibility(View.VISIBLE);
            awardClickArea.setVisibility(View.VISIBLE);

            if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MERCHANT_DETAIL)) {
                SpmMonitorWrap.setViewSpmTag("a13.b43.c91.d1635" + "_" + supportConfig.spmIdPosition, awardClickArea);
            } else if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_SHOP_COMMENT)) {
                if (supportConfig.commentTabType == 0) {
                    SpmMonitorWrap.setViewSpmTag("a13.b43.c91.d1641" + "_" + supportConfig.spmIdPosition, awardClickArea);
                } else if (supportConfig.commentTabType == 1) {
                    SpmMonitorWrap.setViewSpmTag("a13.b43.c91.d1640" + "_" + supportConfig.spmIdPosition, awardClickArea);
                } else if (supportConfig.commentTabType == 2) {
                    SpmMonitorWrap.setViewSpmTag("a13.b43.c91.d1639" + "_" + supportConfig.spmIdPosition, awardClickArea);
                }
            } else if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_PURCHASE_COMMENT)) {
                if (supportConfig.commentTabType == 0) {
                    SpmMonitorWrap.setViewSpmTag("a13.b532.c1306.d2093" + "_" + supportConfig.spmIdPosition, awardClickArea);
                } else if (supportConfig.commentTabType == 1) {
                    SpmMonitorWrap.setViewSpmTag("a13.b532.c1307.d2095" + "_" + supportConfig.spmIdPosition, awardClickArea);
                } else if (supportConfig.commentTabType == 2) {
                    SpmMonitorWrap.setViewSpmTag("a13.b532.c1305.d2091" + "_" + supportConfig.spmIdPosition, awardClickArea);
                }
            }

            canAward = true;

            // More than 99 shows the comment_num_total text, 1 to 99 shows the number, and 0 or
            // less shows the plain label. For example, 150 shows comment_num_total and 7 shows
            // "7".
            int awardNum = mCommentBo.getAwardNum();
            // 已被赠送数量大于99
            if (awardNum > 99) {
                awardValueView.setText(R.string.comment_num_total);
            } else if (awardNum > 0) {
                awardValueView.setText(String.valueOf(awardNum));
            } else {
                awardValueView.setText(getContext().getString(R.string.comment_award));
            }
            // 当前用户是否已赠送
            awardIconView.setImageResource(commentDetail.largess ? R.drawable.comment_widget_award :
                    R.drawable.comment_widget_unaward);
            awardValueView.setTextColor(getResources().getColor(commentDetail.largess ? R.color.comment_operator_color_done :
                    R.color.comment_operator_color));
            awardView.setBackgroundResource(commentDetail.largess ? R.drawable.comment_widget_done_btn_bg :
                    R.drawable.comment_widget_btn_bg);

            awardClickArea.setOnClickListener(this);
            // Shifts the content 4dp down and left while pressed and restores it on release or
            // cancel. Returning false lets the click still reach onClick.
            awardClickArea.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int pressedPadding = CommonUtils.dp2Px(4f);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            awardClickArea.setPadding(0, pressedPadding, pressedPadding, 0);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            awardClickArea.setPadding(0, 0, 0, 0);
                            break;
                    }
                    return false;
                }
            });
        } else {
            awardView.setVisibility(View.GONE);
            awardClickArea.setVisibility(View.GONE);
            canAward = false;
        }
    }

    /**
     * Mirrors setAward for the like button, with the appreciate flag selecting the done style and
     * setting canPrize.
     */
    private void setPraise(CommentDetail commentDetail) {
        // 该评论支持添加有用功能 并且当前用户接口返回的支持
        if (mCommentBo != null && mCommentBo.isDisplayAction(supportConfig.supportPraise, OPERATOR_TYPE_LIKE)) {
            praiseView.setVisibility(View.VISIBLE);
            praiseClickArea.setVisibility(View.VISIBLE);

            if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MY_DETAIL_LIST)) {
                SpmMonitorWrap.setViewSpmTag("a13.b47.c119.d192", praiseClickArea);
            } else if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MERCHANT_DETAIL)) {
                SpmMonitorWrap.setViewSpmTag("a13.b43.c91.d1634" + "_" + supportConfig.spmIdPosition, praiseClickArea);
            } else if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_SHOP_COMMENT)) {
                if (supportConfig.commentTabType == 0) {
                    SpmMonitorWrap.setViewSpmTag("a13.b43.c91.d1638" + "_" + supportConfig.spmIdPosition, praiseClickArea);
                } else if (supportConfig.commentTabType == 1) {
                    SpmMonitorWrap.setViewSpmTag("a13.b43.c91.d1637" + "_" + supportConfig.spmIdPosition, praiseClickArea);
                } else if (supportConfig.commentTabType == 2) {
                    SpmMonitorWrap.setViewSpmTag("a13.b43.c91.d1636" + "_" + supportConfig.spmIdPosition, praiseClickArea);
                }
            } else if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_PURCHASE_COMMENT)) {
                if (supportConfig.commentTabType == 0) {
                    SpmMonitorWrap.setViewSpmTag("a13.b532.c1306.d2092" + "_" + supportConfig.spmIdPosition, praiseClickArea);
                } else if (supportConfig.commentTabType == 1) {
                    SpmMonitorWrap.setViewSpmTag("a13.b532.c1307.d2094" + "_" +supportConfig.spmIdPosition, praiseClickArea);
                } else if (supportConfig.commentTabType == 2) {
                    SpmMonitorWrap.setViewSpmTag("a13.b532.c1305.d2090" + "_" +supportConfig.spmIdPosition, praiseClickArea);
                }
            }

            canPrize = true;
            // Same count thresholds as the reward count: above 99 the total text, 1 to 99 the
            // number, otherwise the label.
            int praiseNum = mCommentBo.getPraiseNum();
            // 已点赞数量大于99
            if (praiseNum > 99) {
                praiseValueView.setText(R.string.comment_num_total);
            } else if (praiseNum > 0) {
                praiseValueView.setText(String.valueOf(praiseNum));
            } else {
                praiseValueView.setText(R.string.comment_praise);
            }
            // 当前用户是否已点赞
            praiseIconView.setIconfontColor(commentDetail.appreciate ? 0xFFFF5900 : 0xFFA1A1A1);
            praiseValueView.setTextColor(getResources().getColor(commentDetail.appreciate ? R.color.comment_operator_color_done :
                    R.color.comment_operator_color));
            if (commentDetail.appreciate) {
                praiseView.setBackgroundResource(R.drawable.comment_widget_done_btn_bg);
            } else {
                praiseView.setBackgroundResource(R.drawable.comment_widget_btn_bg);
            }
            praiseClickArea.setOnClickListener(this);
            praiseClickArea.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int pressedPadding = CommonUtils.dp2Px(4f);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            praiseClickArea.setPadding(0, pressedPadding, pressedPadding, 0);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            praiseClickArea.setPadding(0, 0, 0, 0);
                            break;
                    }
                    return false;
                }
            });
        } else {
            praiseView.setVisibility(View.GONE);
            praiseClickArea.setVisibility(View.GONE);
            canPrize = false;
        }
    }

    @Override
    public void onClick(View view) {
        if (CommonUtils.isFastClick()) {
            return;
        }
        if (null == mCommentBo || mCommentBo.isRecycler()) {
            return;
        }
        int id = view.getId();
        // The shop tap logs per business context, then opens the merchant page through a scheme,
        // but only when the shop id is non-empty.
        if (R.id.comment_for_shop_click_area == id) {
            if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MERCHANT_DETAIL)) {
                MonitorLogWrap.behavorClick("UC-KB-151222-32", "commentarea", "shop", mCommentBo.getShopId());
            } else if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MY_DETAIL_LIST)) {
                MonitorLogWrap.behavorClick("UC-KB", "mycommtoshop", "shop", mCommentBo.getShopId());
                Map<String, String> map = new HashMap<>();
                map.put("shopid", mCommentBo.getShopId());
                map.put("objectid", mCommentBo.getCommentId());
                SpmMonitorWrap.behaviorClick(getContext(), "a13.b47.c118.d191", map);
            } else if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MY_DETAIL)) {
                MonitorLogWrap.behavorClick("UC-KB-151222-126", "commdetail", "shop", mCommentBo.getShopId());
            }

            if (!TextUtils.isEmpty(mCommentBo.getShopId())) {
                AlipayUtils.goScheme(String.format("alipays://platformapi/startapp?appId=20000238&target=merchant&shopId=%s&appClearTop=false", mCommentBo.getShopId()));
            }

        } else if (R.id.comment_tag == id) {
            // 标签区域点击不做处理
        } else if (R.id.comment_award_click_area == id) {
            if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MERCHANT_DETAIL)) {
                MonitorLogWrap.behavorClick("UC-KB-151222-32", "commentarea", "reward", mCommentBo.getShopId());
            } else if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MY_DETAIL_LIST)) {
                MonitorLogWrap.behavorClick("UC-KB-151222-126", "commlist", "reward", mCommentBo.getShopId());
            }
            // Checked in order: already rewarded, own comment, anonymous comment. Each case shows
            // its own toast, and only when all three fail does the reward request start; its
            // result arrives in onAwardCallback.
            if (mCommentBo.isAwarded()) {
                // 已赠送
                showToast(R.string.comment_award_done);
            } else if (mCommentBo.isMySelf()) {
                // 自己点评
                showToast(R.string.comment_award_self);
            } else if (mCommentBo.isAnonymous()) {
                // 匿名点评
                showToast(R.string.comment_award_anonymous);
            } else {
                mCommentBo.doAwardComment();
            }
        } else if (R.id.comment_praise_click_area == id) {
            // 已点有用
            if (mCommentBo.keepLike()) {
            } else {
                if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MERCHANT_DETAIL)) {
                    MonitorLogWrap.behavorClick("UC-KB-151222-32", "commentarea", "useful", mCommentBo.getShopId());
                } else if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MY_DETAIL_LIST)) {
                    MonitorLogWrap.behavorClick("UC-KB-151222-126", "commlist", "good", mCommentBo.getShopId());
                    Map<String, String> map = new HashMap<>();
                    map.put("shopid", mCommentBo.getShopId());
                    map.put("objectid", mCommentBo.getCommentId());
                    SpmMonitorWrap.behaviorClick(getContext(), "a13.b47.c119.d192", map);
                }
                mCommentBo.doLikeComment();
            }
        }
    }

    /**
     * Resolves the string resource and delegates to the String overload.
     */
    private void showToast(int strRes) {
        showToast(getContext().getString(strRes));
    }

    /**
     * Reuses one DialogHelper per widget after the first toast.
     */
    private void showToast(String str) {
        if (null == mDialogHelper) {
            mDialogHelper = new DialogHelper((Activity) getContext());
        }
        mDialogHelper.toast(str, Toast.LENGTH_SHORT);
    }

    // 内容、推荐菜或标签有折叠时显示展开入口
    private void showUnfoldView() {
        // Never hides the entry. Each overflow report resets to the folded label and state, so the
        // entry always starts in the "unfold" position.
        if (hasMoreContent || hasMoreRecommendMenu || hasMoreTags) {
            isCloseMore = true;
            mUnfoldContentView.setVisibility(View.VISIBLE);
            mUnfoldContentView.setText(R.string.comment_unfold_close);
        }
    }

    /**
     * Replaces the default no-op listener; passing null stops the widget-level click from calling
     * anything.
     */
    public void setOnCommentWidgetListener(O2OCommentItemWidget.OnCommentWidgetListener listener) {
        mCommentWidgetListener = listener;
    }

    /**
     * Only failures toast. The failure text depends on the current isPraised value: unlike_fail
     * when it is true, like_fail otherwise. On success the icon pulses (scale 1 to 2 to 1 over
     * 500ms) and the counter is refreshed when the pulse ends.
     */
    @Override
    public void onLikeCallback(boolean success, String error) {
        if (null != mCommentBo) {
            String msg;
            if (success) {
                if (mCommentBo.isPraised()) {
                    msg = getContext().getString(R.string.comment_like_success);
                } else {
                    msg = getContext().getString(R.string.comment_unlike_success);
                }
                PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 2.0f, 1.0f);
                PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 2.0f, 1.0f);
                ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(praiseIconView, pvh1, pvh2).setDuration(500);
                anim.addListener(new AnimatorListenerAdapter() {
                    // Reads mCommentBo when the pulse ends, so the colours and count come from
                    // whichever comment is bound at that moment.
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (null != mCommentBo) {
                            praiseValueView.setTextColor(getResources().getColor(mCommentBo.isPraised() ?
                                    R.color.comment_operator_color_done : R.color.comment_operator_color));
                            praiseIconView.setIconfontColor(mCommentBo.isPraised() ? 0xFFFF5900 : 0xFFA1A1A1);
                            int praiseNum = mCommentBo.getPraiseNum();
                            // 已点赞数量大于99
                            if (praiseNum > 99) {
                                praiseValueView.setText(R.string.comment_num_total);
                            } else if (praiseNum > 0) {
                                praiseValueView.setText(String.valueOf(praiseNum));
                            } else {
                                praiseValueView.setText(R.string.comment_praise);
                            }
                        }
                    }
                });
                anim.start();
            } else {
                if (mCommentBo.isPraised()) {
                    msg = getContext().getString(R.string.comment_unlike_fail);
                } else {
                    msg = getContext().getString(R.string.comment_like_fail);
                }
            }
            if (!success) {
                showToast(msg);
            }
        }
    }

    @Override
    public void onDeleteCallback(boolean success, String error) {
        String msg;
        if (success) {
            msg = getContext().getString(R.string.comment_delete_success);
        } else {
            msg = getContext().getString(R.string.comment_delete_fail);
        }
        showToast(msg);
    }

    @Override
    public void onAwardCallback(boolean success, String error) {
        if (null == mCommentBo) {
        }
    }

    /**
     * Flips isCloseMore and swaps the short and full views of each section whose overflow flag is
     * set. For example, when only the content overflowed, only the content views swap. Tags toggle
     * through switchMoreStatus. It needs a prior bind because it reads supportConfig and, in the
     * merchant-detail context, mCommentBo.
     */
    public void switchAllAndShort() {
        isCloseMore = !isCloseMore;
        if (isCloseMore) {
            mUnfoldContentView.setText(R.string.comment_unfold_close);
        } else {
            mUnfoldContentView.setText(R.string.comment_unfold_open);
        }
        if (hasMoreRecommendMenu) {
            recommendMenuShortView.setVisibility(isCloseMore ? View.VISIBLE : View.GONE);
            recommendMenuAllView.setVisibility(isCloseMore ? View.GONE : View.VISIBLE);
        }
        if (hasMoreContent) {
            contentView.setVisibility(isCloseMore ? View.VISIBLE : View.GONE);
            longContentView.setVisibility(isCloseMore ? View.GONE : View.VISIBLE);
        }
        if (hasMoreTags) {
            tagFlowLayout.switchMoreStatus();
        }

        // Logged on every call, whether the section is opening or closing.
        if (TextUtils.equals(supportConfig.business, BUSINESS_FROM_MERCHANT_DETAIL)) {
            MonitorLogWrap.behavorClick("UC_KB_151222-32", "commentarea", "open", mCommentBo.getShopId());
        }
    }

    /**
     * Business contexts, compared with SupportConfig.business to choose tracking events and
     * craftsman navigation.
     */
    public static final String BUSINESS_FROM_MERCHANT_DETAIL = "merchantDetail";
    public static final String BUSINESS_FROM_SHOP_COMMENT = "shopComment";
    public static final String BUSINESS_FROM_PURCHASE_COMMENT = "purchaseComment";
    public static final String BUSINESS_FROM_MY_DETAIL = "myCommentDetail";
    public static final String BUSINESS_FROM_MY_DETAIL_LIST = "myCommentDetailList";

    /**
     * Within this class only onExpandAll is called, from the widget-level click when
     * supportClickWidget is set.
     */
    public interface OnCommentWidgetListener {
        /**
         * 展开
         *
         * @param widget
         */
        void onExpand(O2OCommentItemWidget widget);

        /**
         * widget 都展开
         *
         * @param widget
         */
        void onExpandAll(O2OCommentItemWidget widget);

        /**
         * widget 收缩，显示控件的操作
         *
         * @param widget
         */
        void onCollapse(O2OCommentItemWidget widget);
    }

    /**
     * Plain public fields read by bindData and the click handlers. The defaults give a minimal
     * row: no action buttons, no shop name, no reply, and unlimited lines.
     */
    public static class SupportConfig {
        /**
         * Passed to the tag flow layout along with tagDefaultLine; tagSupportShowMore decides
         * whether tag overflow can raise the unfold entry.
         */
        public boolean tagIsShowNum = true;
        public int tagDefaultLine = O2OFoldFlowLayout.UN_LIMIT_LINE;
        public boolean tagSupportShowMore = false;

        /**
         * 是否支持点赞功能
         */
        public boolean supportPraise = false;

        /**
         * 是否支持打赏功能
         */
        public boolean supportAward = false;

        /**
         * Gates the widget-level click that calls onExpandAll.
         */
        public boolean supportClickWidget = false;
        /**
         * Gates the overlapping avatar row for two to five craftsmen.
         */
        public boolean supportShowCraftsmanNames = false;

        /**
         * 是否支持点评内容和推荐菜的折叠显示/隐藏
         */
        public boolean supportContentLongAndShort = false;

        /**
         * 点评内容短行显示时显示的最大行数
         */
        public int shortContentLine = O2OFoldFlowLayout.UN_LIMIT_LINE;

        /**
         * 推荐菜短行显示时显示的最大行数
         */
        public int recommendMenuLine = O2OFoldFlowLayout.UN_LIMIT_LINE;

        /**
         * 点评图片展示的数量
         */
        public int supportImageNum = 3;
        /**
         * Shows the total image count when there are more images than supportImageNum.
         */
        public boolean imageNumIsShow = false;

        /**
         * Shows the tappable shop name row when the comment has a shop name.
         */
        public boolean supportShopName = false;
        /**
         * Shows the merchant reply when present.
         */
        public boolean supportMerchantReplay = false;

        /**
         * 是否显示内容和推荐内容的长文本
         */
        public boolean showAllText = false;

        /**
         * Text for the question banner; null or empty hides it.
         */
        public String questionContent;

        /**
         * Paints the bottom line white instead of its default look.
         */
        public boolean removeBottomLine = false;

        /**
         * Selects the selector background over plain white.
         */
        public boolean supportCurItemSelectorBg = false;

        /**
         * Shows one row per craftsman; otherwise a row appears only for a single craftsman.
         */
        public boolean supportShowCraftsmanMultiLine = false;

        /**
         * Together with the anonymous flag, selects commentNickName over commentRealNickName.
         */
        public boolean readRealNickForMySelf = false;

        /**
         * 打分版本，2 时显示表情
         */
        public int gradeVersion = 1;
        /**
         * Read only when gradeVersion is 2. Values 2 to 5 pick a face icon, and any other value
         * leaves the icon unset.
         */
        public int face = 0;

        /**
         * 点评内容和标签是否互斥显示
         */
        public boolean supportExclusiveContentOrTag = false;

        /**
         * 业务来源
         */
        public String business;

        /**
         * 点评Tab类型
         */
        public int commentTabType;

        /**
         * 埋点位置编号
         */
        public String spmIdPosition;
    }

    /**
     * Asks CommentBo to delete the bound comment by its id; the outcome comes back to
     * onDeleteCallback as a toast. Before any bind it does nothing.
     */
    public void doDelete() {
        if (mCommentBo != null) {
            mCommentBo.doDeleteComment(mCommentBo.getCommentId());
        }
    }
}
