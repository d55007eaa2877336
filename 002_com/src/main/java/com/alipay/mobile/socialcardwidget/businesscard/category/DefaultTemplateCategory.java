/*
 * Builds a two-column card, with an optional header bar above it, from the card's backup JSON
 * rather than its template data. bindData reads the "header" and "body" objects, fills reusable
 * data holders for the left and right RecommendationComponent children, and binds them with this
 * view passed as their image download proxy. Images requested through loadComponentImage are keyed
 * by ImageView hash code in imageUrlCache, so a view whose URL is unchanged is not reloaded unless
 * a failed image is recorded for that URL. isHoldSameData compares the stored backup hash code
 * with the incoming card's hash code to decide whether the card needs rebinding. inflateLayout
 * must run before bindData, because it creates the data holders and finds the components.
 */
package com.alipay.mobile.socialcardwidget.businesscard.category;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.category.CategoryPairLayout;
import com.alipay.mobile.socialcardwidget.base.component.IBaseComponent;
import com.alipay.mobile.socialcardwidget.base.model.component.data.RecommendationComponentData;
import com.alipay.mobile.socialcardwidget.base.model.component.layout.RecommendationLayoutData;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.component.RecommendationComponent;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import org.json.JSONObject;

/**
 * 左右结构的卡片布局
 * 
 */
public class DefaultTemplateCategory extends BaseCardView implements IBaseComponent.ImageDownloadProxy {
    private CategoryPairLayout pairLayout;// 左右结构的control
    private RecommendationComponent leftComponent;// 左边的内容
    private RecommendationComponent rightComponent;// 右边的内容
    private LinearLayout topLayout;
    private ImageView titleImageView;
    private TextView titleTextView;
    private View dividerView;

    private String titleImageUrl;
    private String titleString;
    private Drawable tipDrawable;
    private int logoSize;
    private int backupDataHashCode;

    /**
     * Maps an ImageView hash code to the last URL requested for it; isImageChanged is the only
     * code that reads or writes it.
     */
    private final SparseArray imageUrlCache = new SparseArray();

    private boolean topBarEnabled;
    private boolean hasHeader;
    private RecommendationComponentData leftComponentData;
    private RecommendationComponentData rightComponentData;

    private RecommendationLayoutData leftLayoutData;
    private RecommendationLayoutData rightLayoutData;


    public DefaultTemplateCategory(Context context, boolean topBarEnabled) {
        super(context);
        this.topBarEnabled = topBarEnabled;
    }

    /**
     * Writes into the caller's holder rather than creating a new one, and always blanks the
     * subtitle logo so no logo from an earlier bind survives.
     */
    private static void fillComponentData(RecommendationComponentData componentData,
                                          String topTitle,
                                          String middleTitle,
                                          String bottomTitle,
                                          String imgUrl,
                                          String action) {
        componentData.mRecommendationTopContent = topTitle;
        componentData.mRecommendationSubTitleText = middleTitle;
        componentData.mRecommendationThirdTitleText = bottomTitle;

        componentData.mRecommendationSubTitleLogo = "";
        componentData.mRecommendationImgUrl = imgUrl;
        componentData.mRecommendationAction = action;
    }

    private void fillLayoutData(RecommendationLayoutData layoutData, int layoutIndex) {
        layoutData.mWholePaddingLeftByPx = getResources().getDimensionPixelOffset(R.dimen.recommendation_padding_left);
        layoutData.mWholePaddingTopByPx = getResources().getDimensionPixelOffset(R.dimen.recommendation_padding_top);
        layoutData.mWholePaddingRightByPx = getResources().getDimensionPixelOffset(R.dimen.recommendation_padding_right);
        layoutData.mWholePaddingBottomByPx = getResources().getDimensionPixelOffset(R.dimen.recommendation_padding_bottom);

        // The index is offset by the header row when it is shown: with the top bar visible the
        // left column gets 2 and the right gets 3, and without it they get 1 and 2.
        layoutData.mLayoutIndex = isTopBarVisible() ? 2 + layoutIndex : 1 + layoutIndex;
    }

    private boolean isTopBarVisible() {
        // The header shows only when the constructor enabled it and the bound JSON contained a
        // "header" key.
        return topBarEnabled && hasHeader;
    }
    private boolean isImageChanged(int keyCode, String url) {
        // The new URL is stored before the comparison result is returned, so each call both tests
        // and records. On the first call for a view the old value is null, so any non-null URL
        // counts as changed.
        String olderImageUrl = (String) imageUrlCache.get(keyCode, null);
        imageUrlCache.put(keyCode, url);

        // An unchanged URL still reports a change when hasFailImg is true for it, so a failed
        // image gets another load.
        return !TextUtils.equals(olderImageUrl, url) || hasFailImg(url);
    }

    @Override
    protected void bindData(BaseCard baseCard, BaseMenuRouter menuRouter,
        CardDataChangedListener changedListener, RelationProcessor relationProcessor) {
        JSONObject backupObj = baseCard.getBackupDataJsonObj();
        // Returning here also leaves backupDataHashCode untouched, so isHoldSameData keeps
        // comparing against the last successful bind.
        if (backupObj == null) {
            return;
        }

        // hasHeader follows the key's presence alone; the logo and title fields are only
        // overwritten when the value is an object, so otherwise they keep earlier values.
        hasHeader = backupObj.has("header");
        if (hasHeader) {
            JSONObject topObj = backupObj.optJSONObject("header");
            if (topObj != null) {
                titleImageUrl = topObj.optString("logo");
                titleString = topObj.optString("topTitle");
            }
        }

        JSONObject componentObj = backupObj.optJSONObject("body");
        // Without a "body" object neither component is rebound, and both keep their previous
        // content.
        if (componentObj != null) {
            fillComponentData(leftComponentData,
                    componentObj.optString("leftTitle"),
                    componentObj.optString("leftSubTitle"),
                    componentObj.optString("leftThirdTitle"),
                    componentObj.optString("leftImg"),
                    componentObj.optString("leftAction")
            );
            fillComponentData(rightComponentData,
                    componentObj.optString("rightTitle"),
                    componentObj.optString("rightSubTitle"),
                    componentObj.optString("rightThirdTitle"),
                    componentObj.optString("rightImg"),
                    componentObj.optString("rightAction")
            );

            fillLayoutData(leftLayoutData, 0);
            fillLayoutData(rightLayoutData, 1);

            leftComponent.onBindData(mCardData, leftComponentData, leftLayoutData, this);
            rightComponent.onBindData(mCardData, rightComponentData, rightLayoutData, this);
        }

        // Recorded last; it stays 0 until a card with backup data has been bound, and
        // isHoldSameData treats 0 as "not holding data".
        backupDataHashCode = baseCard.getBackupDataHashCode();
    }

    @Override
    protected void forceRefreshView() {
        leftComponent.onForceRefreshView();
        rightComponent.onForceRefreshView();
    }

    @Override
    protected void inflateLayout(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.card_default_template, this);
        pairLayout = (CategoryPairLayout) findViewById(R.id.default_template_pair_layout);
        pairLayout.setFrameColor(getResources().getColor(R.color.category_divider_color));

        leftComponent = (RecommendationComponent) findViewById(R.id.left_component);
        rightComponent = (RecommendationComponent) findViewById(R.id.right_component);

        topLayout = (LinearLayout) findViewById(R.id.default_template_top_layout);
        titleImageView = (ImageView) findViewById(R.id.simple_top_bar_title_image);
        titleTextView = (TextView) findViewById(R.id.simple_top_bar_title_text);
        dividerView = findViewById(R.id.default_template_divider);

        tipDrawable = getResources().getDrawable(R.drawable.ic_simple_top_bar_blue_tip);
        // setCompoundDrawables uses the drawable's bounds as given, so they are set here once to
        // the intrinsic size; without this the tip icon would have empty bounds.
        tipDrawable.setBounds(0, 0, tipDrawable.getIntrinsicWidth(), tipDrawable.getIntrinsicHeight());

        logoSize = getResources().getDimensionPixelOffset(R.dimen.top_bar_logo_size);

        // These four holders are created once and refilled in place on every bind.
        leftComponentData = new RecommendationComponentData();
        rightComponentData = new RecommendationComponentData();
        leftLayoutData = new RecommendationLayoutData();
        rightLayoutData = new RecommendationLayoutData();
    }

    @Override
    public boolean isHoldSameData(BaseCard baseCard) {
        // A missing card, no recorded hash or a changed state always forces a rebind.
        if (mCardData == null || baseCard == null
                || backupDataHashCode == 0
                || mCardData.state != baseCard.state) {
            return false;
        }

        // A recorded image failure forces one rebind and clears the flag, so the next call
        // compares hash codes again.
        if (getHasFailImg()) {
            setHasFailImg(false);
            return false;
        }

        // The stored hash must match both the incoming card and the currently held card; a
        // difference in either means the data changed.
        return backupDataHashCode == baseCard.getBackupDataHashCode()
                && backupDataHashCode == mCardData.getBackupDataHashCode();
    }

    /**
     * Builds resize options with the loading placeholder. isImageChanged is evaluated last, so the
     * URL is only recorded when the view and URL are non-null.
     */
    public void loadComponentImage(ImageView imageView, int resizeW, int resizeH, String imageUrl) {
        if (imageView != null
                && imageUrl != null
                && isImageChanged(imageView.hashCode(), imageUrl)) {
            DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
                    .width(resizeW)
                    .height(resizeH)
                    .showImageOnLoading(mDefaultLoadDrawable).build();
            loadImage(imageUrl, imageView, imageOptions, mImgCallback, MultiCleanTag.ID_HOME_IMAGE);
        }
    }

    /**
     * Same as the other overload, but it uses the caller's options and skips the load when those
     * options are null.
     */
    public void loadComponentImage(ImageView imageView, DisplayImageOptions imageOptions, String imageUrl) {
        if (imageView != null
                && imageOptions != null
                && imageUrl != null
                && isImageChanged(imageView.hashCode(), imageUrl)) {
            loadImage(imageUrl, imageView, imageOptions, mImgCallback, MultiCleanTag.ID_HOME_IMAGE);
        }
    }

    @Override
    protected void refreshView() {
        pairLayout.setDividerWidth(1);//分割线宽度为1
        pairLayout.setPadding(0,1,0,0);
        // Without a visible top bar, both the header row and its divider are hidden, which matches
        // the lower layout indexes chosen in fillLayoutData.
        if (!isTopBarVisible()) {
            dividerView.setVisibility(GONE);
            topLayout.setVisibility(GONE);
        } else {
            dividerView.setVisibility(VISIBLE);
            topLayout.setVisibility(VISIBLE);
            // A logo URL shows the logo image and removes the tip icon. Without one, the logo view
            // is hidden and the tip drawable sits left of the title.
            if (!TextUtils.isEmpty(titleImageUrl)) {
                titleImageView.setVisibility(VISIBLE);
                titleTextView.setCompoundDrawables(null, null, null, null);

                DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
                        .width(logoSize)
                        .height(logoSize)
                        .showImageOnLoading(mDefaultLoadDrawable).build();
                loadImage(titleImageUrl, titleImageView, imageOptions, mImgCallback, "AlipayHome");
            } else {
                titleImageView.setVisibility(GONE);
                titleTextView.setCompoundDrawables(tipDrawable, null, null, null);
            }

            titleTextView.setText(titleString);
        }

        // The components refresh whether or not bindData found a body, so they redraw whatever
        // data they last received.
        leftComponent.onRefreshView();
        rightComponent.onRefreshView();
    }
}
