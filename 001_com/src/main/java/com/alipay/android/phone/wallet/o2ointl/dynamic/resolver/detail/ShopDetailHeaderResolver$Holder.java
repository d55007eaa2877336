/*
 * Binds one shop header view: a rating bar and a row of image cells whose layout depends on how
 * many images exist. refresh is the entry point: it stores the data, sets the score and sizes each
 * cell to a third of the usable width. It then picks single mode (one centred cell with an album
 * label) or scroll mode. ShopDetailHeaderImageBinder calls back into bindHeaderImage and one of
 * the two mask updaters for each cell. Every listener created here reads mBizData when clicked, so
 * refresh sets it before any binding starts.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.resolver.detail;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.widget.IntlMultipleViewReuse;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.widget.ShopScoreRatingBar;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;

class ShopDetailHeaderResolver$Holder extends ResolverHolder {
    View mRootView;
    private LinearLayout mImagesContainer;
    private ShopScoreRatingBar mShopScoreRatingBar;
    private IntlMultipleViewReuse mViewReuse;
    /**
     * The data passed to the latest refresh; it is null until the first refresh, which is the only
     * place it is assigned.
     */
    JSONObject mBizData;

    public ShopDetailHeaderResolver$Holder(View view) {
        super();

        // Child views are found by tag strings that the inflated template must contain, and the
        // casts require the tagged views to have those types.
        this.mRootView = view.findViewWithTag("header_root");
        this.mImagesContainer = (LinearLayout)view.findViewWithTag("image_container");
        this.mShopScoreRatingBar = (ShopScoreRatingBar)view.findViewWithTag("shop_score");
        // Wraps the images container; refresh asks it for the needed number of cells through
        // ensureAndBind.
        this.mViewReuse = new IntlMultipleViewReuse(this.mImagesContainer);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    final void bindHeaderImage(View view, String imageUrl, String spmId) {
        ImageView imageView = (ImageView)view.findViewWithTag("image");
        // Looks up the placeholder drawable by name in the given package; Resources.getIdentifier
        // returns 0 when no such resource exists.
        int defaultResId = view.getResources().getIdentifier("loading_img", "drawable", "com.alipay.android.phone.wallet.o2ointl");
        DynamicUtils.bindImageByViewSize(imageView, imageUrl, defaultResId, "O2OIntl_detail_mc");
        // A new listener is set on every bind, so a rebound cell opens the URL from its latest
        // bind.
        imageView.setOnClickListener(new ShopDetailHeaderPhotoClickListener(this, spmId, imageUrl));
    }

    // three images per page, width to height ratio 1.33
    private Size calcSingleImageSize(int itemMargin) {
        Point point = DynamicUtils.getScreenSize(this.mRootView.getContext());
        int screenWidth = point.x;
        // Worked example: with a 1080 px screen, itemMargin 12 and dp2Px(20) returning 60,
        // useableWidth is 1080 - 24 + 60 = 1116 and width is 372.
        int useableWidth = screenWidth - itemMargin * 2 + CommonUtils.dp2Px(20.0F);
        int width = useableWidth / 3;
        // Height divides by 1.33 and truncates: 372 / 1.33 is about 279.7, which gives 279.
        int height = ((int)(((float)width) / 1.33F));
        return new Size(width, height);
    }

    private void switchToScrollMode() {
        int top = this.mImagesContainer.getPaddingTop();
        int bottom = this.mImagesContainer.getPaddingBottom();
        // Keeps the vertical padding and clears the horizontal padding, so the row of cells starts
        // at the container's left edge.
        this.mImagesContainer.setPadding(0, top, 0, bottom);
    }

    private void switchToSingleCenterMode(int imageWidth) {
        int top = this.mImagesContainer.getPaddingTop();
        int bottom = this.mImagesContainer.getPaddingBottom();
        Point point = DynamicUtils.getScreenSize(this.mRootView.getContext());
        // Equal side padding centres the single cell: a 1080 px screen and a 372 px cell give 354
        // px on each side.
        int halfPadding = (point.x - imageWidth) / 2;
        this.mImagesContainer.setPadding(halfPadding, top, halfPadding, bottom);
    }

    @SuppressLint(value={"DefaultLocale"}) final void updateScrollModeImageMask(View view, JSONObject bizData, int currentIndex, int totalCount, String spmId) {
        View videoImageMask = view.findViewWithTag("video_image_mask");
        View viewAllImageMask = view.findViewWithTag("view_all_image_mask");
        TextView totalImageCountIndicator = ((TextView)view.findViewWithTag("total_image_count"));
        // Scroll mode always hides the per-image count label; only single mode shows it.
        totalImageCountIndicator.setVisibility(View.GONE);
        final String videoUrl = bizData.getString("videoUrl");
        int totalImageCount = DynamicUtils.Json.getIntSafe(bizData, "totalImageCount");
        // The video overlay appears only on the first cell, and only when videoUrl is non-empty.
        if(currentIndex == 0 && !TextUtils.isEmpty(videoUrl)) {
            videoImageMask.setVisibility(View.VISIBLE);
        }
        else {
            videoImageMask.setVisibility(View.GONE);
        }

        // totalCount here is the number of bound cells, so the view-all overlay goes on the last
        // cell when more than one image exists: with 4 cells and totalImageCount 9, it shows on
        // position 3 with 9 in its label.
        if(currentIndex == totalCount - 1 && totalImageCount > 1) {
            viewAllImageMask.setVisibility(View.VISIBLE);
            TextView countView = ((TextView)viewAllImageMask.findViewWithTag("image_count"));
            countView.setText(String.format("共%d张", totalImageCount));
        }
        else {
            viewAllImageMask.setVisibility(View.GONE);
        }

        // Both listeners are set whether or not their overlay is visible; a GONE view receives no
        // touches, and the video listener may hold a null or empty URL.
        videoImageMask.setOnClickListener(new ShopDetailHeaderVideoClickListener(this, spmId, videoUrl));
        viewAllImageMask.setOnClickListener(new ShopDetailHeaderViewAllClickListener(this, spmId, bizData));
    }

    @SuppressLint(value={"DefaultLocale"}) final void updateSingleModeImageMask(View view, JSONObject bizData, int imageCount, String spmId) {
        View videoImageMask = view.findViewWithTag("video_image_mask");
        View viewAllImageMask = view.findViewWithTag("view_all_image_mask");
        TextView totalImageCount = ((TextView)view.findViewWithTag("total_image_count"));
        // Single mode hides both overlays and shows only the album count label.
        videoImageMask.setVisibility(View.GONE);
        viewAllImageMask.setVisibility(View.GONE);
        // imageCount is the clamped totalImageCount, not the number of cells; with 0 or 1 images
        // the label stays hidden and the photo listener from bindHeaderImage stays in place.
        if(imageCount > 1) {
            totalImageCount.setVisibility(View.VISIBLE);
            totalImageCount.setText(String.format("相册(%d张)", imageCount));
            ((ImageView)view.findViewWithTag("image")).setOnClickListener(new ShopDetailHeaderAlbumClickListener(this, spmId, bizData));
        }
        else {
            totalImageCount.setVisibility(View.GONE);
        }
    }

    public void refresh(JSONObject bizData, String imageItemTemplate) {
        this.mBizData = bizData;
        this.mShopScoreRatingBar.setScore(DynamicUtils.Json.getDoubleSafe(bizData, "score"));
        int showImageCount = DynamicUtils.Json.getIntSafe(bizData, "showImageCount");
        // Negative totals are clamped to 0.
        int totalImageCount = Math.max(0, DynamicUtils.Json.getIntSafe(bizData, "totalImageCount"));
        int itemMargin = CommonUtils.dp2Px(4.0F);
        Size itemSize = this.calcSingleImageSize(itemMargin);
        // Single mode is chosen when fewer images exist than the count meant for display. With
        // showImageCount 3, a totalImageCount of 2 gives single mode and 5 gives scroll mode;
        // equal counts also give scroll mode.
        boolean singleMode = totalImageCount < showImageCount;
        if(singleMode) {
            this.switchToSingleCenterMode(itemSize.getWidth());
        }
        else {
            this.switchToScrollMode();
        }

        JSONArray images = bizData.getJSONArray("images");
        // Single mode always binds exactly one cell; scroll mode binds one per array entry, or
        // none when the images key is absent.
        int count = singleMode ? 1 : (images == null ? 0 : images.size());
        this.mViewReuse.ensureAndBind(count, new ShopDetailHeaderImageBinder(this, images, singleMode, bizData, totalImageCount, count, itemMargin, imageItemTemplate, itemSize));
    }
}
