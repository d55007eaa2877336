/*
 * Renders the front of a card from a CardInfoV2 in render: logo, title, an optional owner avatar,
 * a background image or a color drawable, up to two tags, a hint zone with paged code operations
 * when the card uses a code title action, and a list of label/value rows. onFinishInflate resolves
 * every child view, so render may only be called after inflation. On each render the rows are
 * rebuilt, and their label views are collected in infoValueViews. Every label is then widened to
 * the measured width of the label with the most characters, so the value column lines up. The
 * screen width is cached in a static field shared by all instances.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoV2;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.ExpandableView;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.LabelInfo;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PrimaryView;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.ui.operation.OperationUtils;
import com.alipay.mobile.alipassapp.ui.util.OperationPreloader;
import com.alipay.mobile.alipassapp.ui.helper2.ViewStyleHelper;
import com.alipay.mobile.alipassapp.logging.DimenUtils;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class CardContent extends RelativeLayout {

    /**
     * Screen width, read by the first constructor that finds it unset (<= 0) and then shared by
     * every instance; it is the target width for loading the background image.
     */
    private static int cachedWidth;
    private ImageView logoView;
    private TextView titleView;
    private ImageView bgImageView;
    private ImageView ownerAvatarView;

    private AUTextView tagOneView;
    private AUTextView tagTwoView;

    private CodeZone codeZone;

    private LinearLayout ownerInfoContainer;
    private TextView stepHintOne;
    private TextView stepHintTwo;
    private FrameLayout expandZone;
    /**
     * Left-hand label views of the rows added by the current render; cleared and refilled on each
     * render, then used for hiding and width syncing.
     */
    private List<TextView> infoValueViews;
    /**
     * Row label with the most characters, or null when the current render added no row.
     */
    private TextView longestLabelView;
    private LayoutInflater inflater;
    private TagLogger logger = TagLogger.forClass(CardContent.class);
    private int cardPicHeight;
    private View placeHolderView;

    /**
     * Character count of the view's text, or 0 for null or empty text; labels are ranked by this
     * count, not by drawn width.
     */
    private static int textLength(TextView view) {
        if (TextUtils.isEmpty(view.getText())) {
            return 0;
        } else {
            return view.getText().length();
        }
    }

    /**
     * Null or empty text hides the tag view; otherwise the view is shown again, which undoes a
     * GONE from an earlier render.
     */
    public static void setSplitText(AUTextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            view.setAutoSplitText(text);
        }
    }

    public CardContent(Context context) {
        this(context, null);
    }

    public CardContent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardContent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        infoValueViews = new LinkedList<>();
        inflater = LayoutInflater.from(context);
        if (cachedWidth <= 0) {
            cachedWidth = DimenUtils.getScreenWidth();
        }
        // Card picture height in pixels; together with cachedWidth it sizes the background image
        // load.
        cardPicHeight = (int) getContext().getResources().getDimension(R.dimen.di_card_pic_height);
    }

    /**
     * The longest label has the most characters, so if it is empty every label is empty: all label
     * views are hidden, and true tells the caller to skip width syncing.
     */
    private boolean hideLabelsIfEmpty() {
        if (TextUtils.isEmpty(longestLabelView.getText())) {
            for (TextView tv : infoValueViews) {
                tv.setVisibility(GONE);
            }
            return true;
        }
        return false;
    }

    /**
     * Width is the measured text of the longest label plus its left and right padding, applied to
     * every label; e.g. text measuring 120 px with 10 px padding on each side gives every label
     * 140 px.
     */
    private void syncLabelWidths() {
        float padding = longestLabelView.getPaddingLeft() + longestLabelView.getPaddingRight();
        int maxWidth = (int) (longestLabelView.getPaint().measureText(
                longestLabelView.getText().toString()) + padding);
        for (TextView tv : infoValueViews) {
            ViewGroup.LayoutParams lp = tv.getLayoutParams();
            lp.width = maxWidth;
            tv.setLayoutParams(lp);
        }
    }

    private void setOwnerInfoRightMargin(int newMargin) {
        // The cast requires ownerInfoContainer's layout params to be FrameLayout.LayoutParams.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ownerInfoContainer.getLayoutParams();
        lp.rightMargin = newMargin;
        ownerInfoContainer.setLayoutParams(lp);
    }

    /**
     * Needs onFinishInflate to have run and a non-null cardInfo; a null primaryView skips only the
     * header part, and the code zone and info rows are still processed.
     */
    public final void render(CardInfoV2 cardInfo) {
        PrimaryView primaryView = cardInfo.primaryView;
        logger.debug("renderCardCoverInfo:###");
        if (primaryView == null) {
            logger.warn("PrimaryView is Null!");
        } else {

            PassUtils.loadImageWithDimens(logoView, primaryView.logo, R.drawable.default_lorrezo,
                    R.dimen.di_card_logo_width, R.dimen.di_card_logo_width);
            titleView.setText(primaryView.title);

            // owner avatar
            String ownerAvatarUrl;
            // The avatar shows only when obviousInfo exists with a non-empty imgInfo; the info
            // container's right margin then reserves di_270_px beside it, and is reset to 0
            // otherwise because the view is reused across renders.
            boolean hasAvatar = primaryView.obviousInfo != null
                    && !TextUtils.isEmpty(primaryView.obviousInfo.imgInfo);
            if (hasAvatar) {
                ownerAvatarUrl = primaryView.obviousInfo.imgInfo;
            } else {
                ownerAvatarUrl = null;
            }
            if (ownerAvatarUrl != null) {
                ownerAvatarView.setVisibility(VISIBLE);
                PassUtils.loadImageWithDimens(ownerAvatarView, ownerAvatarUrl,
                        R.drawable.ic_card_owner_default_avatar, R.dimen.di_230_px, R.dimen.di_295_px);
                setOwnerInfoRightMargin((int) getResources().getDimension(R.dimen.di_270_px));
                ownerAvatarView.setOnClickListener(new PrimaryViewClickListener(this, primaryView));
            } else {
                ownerAvatarView.setVisibility(GONE);
                setOwnerInfoRightMargin(0);
            }

            // background image & color
            logger.warn("renderBackground:###");
            if (StringUtils.isNotEmpty(primaryView.bgImg)) {
                PassUtils.loadImageWithSize(getContext(), bgImageView, primaryView.bgImg, R.drawable.dr_card_item_default_bg,
                        cachedWidth, cardPicHeight);
            } else {
                // With no background image, a pressed-state drawable is built from the primary
                // color held statically in CardDetailActivity.
                bgImageView.setImageDrawable(ViewStyleHelper.createPressedDrawable(CardDetailActivity.primaryColor));
            }

            // tags
            String tagOne, tagTwo;
            // Only the first two entries are read; e.g. a one-entry list gives tagTwo null, so the
            // second tag view is hidden.
            if (primaryView.tags != null && !primaryView.tags.isEmpty()) {
                tagOne = (String) primaryView.tags.get(0);
                if (primaryView.tags.size() > 1) {
                    tagTwo = (String) primaryView.tags.get(1);
                } else {
                    tagTwo = null;
                }
            } else {
                tagOne = tagTwo = null;
            }
            setSplitText(tagOneView, tagOne);
            setSplitText(tagTwoView, tagTwo);
        }


        boolean isCode = CardDetailActivity.isCodeTitleAction(cardInfo);
        // Cards without a code title action hide the zone with GONE, and their code zone is left
        // unchanged.
        if (!isCode) {
            expandZone.setVisibility(GONE);
        } else {
            expandZone.setVisibility(VISIBLE);

            ExpandableView expandableView = cardInfo.expandableView;
            if (expandableView == null) {
                logger.debug("ExpandableView is Null.");
                // INVISIBLE hides the zone but keeps its space, unlike the GONE branch above; the
                // code zone step below then finds no expandableView and only logs.
                expandZone.setVisibility(INVISIBLE);
            } else {
                stepHintOne.setText(expandableView.tips);
                // Pay button text switches to the two-step background and shows the placeholder
                // and second hint; without it, both are hidden and the one-step background is
                // used.
                if (!TextUtils.isEmpty(expandableView.payBtnText)) {
                    stepHintTwo.setText(expandableView.payBtnText);
                    placeHolderView.setVisibility(VISIBLE);
                    stepHintTwo.setVisibility(VISIBLE);

                    Drawable hintBg = getResources().getDrawable(R.drawable.ic_card_content_bottom_bg_2_step);
                    expandZone.setBackgroundDrawable(hintBg);

                    // Without a payBtnUrl any listener from an earlier render is cleared.
                    if (!TextUtils.isEmpty(expandableView.payBtnUrl)) {

                        stepHintTwo.setOnClickListener(new PayButtonClickListener(this, expandableView));
                    } else {
                        stepHintTwo.setOnClickListener(null);
                    }
                } else {
                    placeHolderView.setVisibility(GONE);
                    stepHintTwo.setVisibility(GONE);
                    expandZone.setBackgroundDrawable(getResources().getDrawable(R.drawable.dr_hint_bg_only_one_step));
                }
            }

            // code zone: reload the operations only when they changed
            String passId = cardInfo.passId;
            ExpandableView codeExpandableView = cardInfo.expandableView;
            if (codeExpandableView != null && !TextUtils.isEmpty(codeExpandableView.operations)) {
                String operations = codeExpandableView.operations;
                // codeZone.format holds the last operations string applied; an equal string skips
                // reparsing and keeps the current adapter and page. A new string is parsed into
                // items, the dot indicator shows one dot per item when there is more than one
                // (e.g. 3 items, 3 dots), and a new adapter replaces the old one.
                if (TextUtils.equals(operations, codeZone.format)) {
                    codeZone.log.debug("Operations string is same,ignore.");
                } else {
                    codeZone.format = operations;
                    codeZone.items = AlipassInfo.convertToOperation(codeZone.format);
                    if (codeZone.items.size() > 1) {
                        codeZone.dotIndicator.setVisibility(VISIBLE);
                        codeZone.dotIndicator.setDotCount(codeZone.items.size());
                    } else {
                        codeZone.dotIndicator.setVisibility(GONE);
                    }
                    if (OperationUtils.needsPreload(codeZone.items)) {
                        // Preloading is keyed by passId and reports back through the code zone's
                        // callback.
                        OperationPreloader.getInstance().preload(passId, codeZone.getContext(),
                                codeZone.codeCallback);
                    }
                    codeZone.pagerAdapter = new CodeZonePagerAdapter(codeZone);
                    codeZone.viewPager.setAdapter(codeZone.pagerAdapter);
                }
            } else {
                codeZone.log.debug("loadData: Invalid params");
            }
        }


        // information
        ownerInfoContainer.removeAllViews();
        infoValueViews.clear();
        longestLabelView = null;
        if (cardInfo.primaryView == null || cardInfo.primaryView.obviousInfo == null
                || cardInfo.primaryView.obviousInfo.labelInfos == null ||
                cardInfo.primaryView.obviousInfo.labelInfos.isEmpty()) {
            ownerInfoContainer.setVisibility(GONE);

        } else {
            ownerInfoContainer.setVisibility(VISIBLE);
            int i = 0;
            // Entries whose label and value are both empty are skipped, but i still counts them,
            // so if the first entry is skipped the first added row also gets the top margin.
            for (Object labelItem : cardInfo.primaryView.obviousInfo.labelInfos) {
                LabelInfo labelInfo = (LabelInfo) labelItem;
                if (!TextUtils.isEmpty(labelInfo.label)
                        || !TextUtils.isEmpty(labelInfo.value)) {
                    // info item
                    View item = inflater.inflate
                            (R.layout.view_card_owner_info_item, ownerInfoContainer, false);
                    TextView label = (TextView) item.findViewById(R.id.tv_card_info_left);
                    String labelLimited = labelInfo.label;
                    // Labels longer than four characters are cut to four plus "...", e.g.
                    // "Membership" becomes "Memb...".
                    if (!TextUtils.isEmpty(labelLimited) && labelLimited.length() > 4) {
                        labelLimited = labelLimited.substring(0, 4) + "...";
                    }
                    label.setText(labelLimited);
                    ViewStyleHelper.setTrimmedTextVisible((TextView) item.findViewById(R.id.tv_card_info_right), labelInfo.value);
                    // Only the label view joins infoValueViews; value views keep their own width.
                    infoValueViews.add(label);
                    ownerInfoContainer.addView(item);
                    if (i > 0) {
                        // The cast holds because the row was inflated with ownerInfoContainer as
                        // its parent, which gives it LinearLayout params.
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) item.getLayoutParams();
                        lp.topMargin = (int) getResources().getDimension(R.dimen.di_20_px);
                        item.setLayoutParams(lp);
                    }

                    // The strict less-than keeps the earliest row among labels of equal length.
                    if (longestLabelView == null) {
                        longestLabelView = label;

                    } else if (textLength(longestLabelView) < textLength(label)) {
                        longestLabelView = label;
                    }
                }
                i++;
            }
            // longestLabelView is null when every entry was skipped; the container then stays
            // visible but empty.
            if (longestLabelView != null && !hideLabelsIfEmpty()) {
                syncLabelWidths();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        logoView = (ImageView) findViewById(R.id.iv_card_logo);
        titleView = (TextView) findViewById(R.id.tv_card_title);
        bgImageView = (ImageView) findViewById(R.id.cv_card_pic);
        ownerAvatarView = (ImageView) findViewById(R.id.iv_card_owner_pic);
        tagOneView = (AUTextView) findViewById(R.id.tv_tag_1);
        tagTwoView = (AUTextView) findViewById(R.id.tv_tag_2);
        expandZone = (FrameLayout) findViewById(R.id.fl_expand_zone);
        ownerInfoContainer = (LinearLayout) findViewById(R.id.ll_card_owner_info_container);
        stepHintOne = (TextView) findViewById(R.id.tv_step_hint_1);
        stepHintTwo = (TextView) findViewById(R.id.tv_step_hint_2);
        codeZone = (CodeZone) findViewById(R.id.cv_code_zone);
        placeHolderView = findViewById(R.id.v_place_holder);
        // The title is made bold once here, not on each render.
        ViewStyleHelper.setBoldText(titleView);
    }
}
