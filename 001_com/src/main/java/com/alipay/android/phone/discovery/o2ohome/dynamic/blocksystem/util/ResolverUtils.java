/*
 * Builds and adjusts views for home-page cards: a bordered tag, a three-cell shop image row, a
 * looping flower animation, and width rules that hide or shrink items on a promo line. Image sizes
 * derive from the screen width. The shop image width is computed once and kept in a static field
 * shared by getShopImageWidth and setShopImage. The width methods read child widths through
 * CommonUtils.getViewWidth.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alipay.android.phone.discovery.o2ohome.util.UITinyHelper;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.o2o.common.view.O2ORatioImageView;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.alipay.mobile.common.logging.LogCatLog;

public class ResolverUtils {
    // 店铺图片宽度缓存
    static int shopWidth;

    /**
     * Appends a single-line grey 12sp tag with a 1px light border and rounded corners. It is added
     * with no text and a 7dp right margin.
     */
    public static void addGuessTag(ViewGroup parent) {
        TextView tagText = new TextView(parent.getContext());
        tagText.setTextColor(Color.parseColor("#888888"));
        tagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagText.setSingleLine();
        tagText.setEllipsize(TextUtils.TruncateAt.END);
        tagText.setPadding(
                CommonUtils.dp2Px(4), CommonUtils.dp2Px(2), CommonUtils.dp2Px(4),
                CommonUtils.dp2Px(2));
        GradientDrawable tagBg = new GradientDrawable();
        tagBg.setColor(Color.TRANSPARENT);
        tagBg.setStroke(1, Color.parseColor("#DEDEDE"));
        tagBg.setCornerRadius(4);
        tagText.setBackgroundDrawable(tagBg);
        LinearLayout.LayoutParams tagPp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagPp.rightMargin = CommonUtils.dp2Px(7);
        parent.addView(tagText, tagPp);
    }

    public static void addShopImages(JSONArray shopImages, LinearLayout imageAlipayImages,
                                     int imageWidth, int imageHeight, int imageLoadType) {
        // The three equal-weight image cells are rebuilt only when the row does not already have
        // exactly three children, so rebinding reuses them. Existing children are expected to be
        // FrameLayouts that hold an image view first.
        if (imageAlipayImages.getChildCount() != 3) {
            imageAlipayImages.removeAllViews();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = CommonUtils.dp2Px(5);
            for (int i = 0; i < 3; i++) {
                FrameLayout imageContainer = new FrameLayout(imageAlipayImages.getContext());
                O2ORatioImageView imageView = new O2ORatioImageView(
                        imageAlipayImages.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageContainer.addView(imageView, lp);
                // Uses the same 0.8 ratio as setShopImage.
                imageView.setAspectRatio(0.8f);
                imageContainer.setPadding(margin, 0, margin, 0);
                imageAlipayImages.addView(imageContainer, new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }

        // At most three URLs are loaded. Cells past the array's size are not touched here and keep
        // any image they already had.
        int count = Math.min(shopImages.size(), 3);
        for (int i = 0; i < count; i++) {
            FrameLayout imageContainer = (FrameLayout) imageAlipayImages
                    .getChildAt(i);
            ImageView imageView = (ImageView) imageContainer.getChildAt(0);
            ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome",
                    imageView, String.valueOf(shopImages.get(i)),
                    imageLoadType, imageWidth, imageHeight, "O2O_home");
        }
    }

    public static ValueAnimator getFlowerAnimation(final ImageView flowerPoint,
                                                   final int pointDuration, final int pointTranslateY,
                                                   final ImageView flower, final int flowerDuration,
                                                   final int flowerAlphaDuration) {
        // The point phase is cut 100 short and the flower phase lengthened by 100, so the two
        // overlap. The total length is the three durations summed, e.g. 500 + 400 + 300 = 1200.
        final int pointRealDuration = pointDuration - 100;
        final int flowerRealDuration = flowerDuration + 100;
        final int duration = flowerDuration + pointDuration
                + flowerAlphaDuration;
        // Values run from 0 to duration over duration ms, so each value matches an elapsed time
        // before interpolation. The decelerate interpolator makes the early phases pass faster.
        ValueAnimator animator = ValueAnimator.ofInt(0, duration);
        animator.setDuration(duration);
        // Repeats indefinitely from 0, so the caller must cancel it to stop it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new FlowerAnimationUpdateListener(pointRealDuration, flower, flowerPoint,
                pointTranslateY, pointDuration, flowerRealDuration, flowerDuration, flowerAlphaDuration));
        return animator;
    }

    /**
     * Height is the screen width times the aspect ratio, e.g. 1080 × 0.8 = 864.
     */
    public static int getNewHeight(O2ORatioImageView imageView) {
        int width = imageView.getResources().getDisplayMetrics().widthPixels;
        return (int) (width * imageView.getAspectRatio());
    }

    public static int getShopImageWidth() {
        // A value of 0 means not yet computed. For example, a 1080 screen with dp2Px(52) of 156
        // gives (1080 − 156) / 3 = 308, which later calls reuse.
        if (shopWidth == 0) {
            shopWidth = (CommonUtils.getScreenWidth() - CommonUtils.dp2Px(52)) / 3;
        }
        return shopWidth;
    }

    /**
     * 等于5分或大于5分
     */
    public static boolean isFiveStar(String avgRating) {
        try {
            // Non-numeric or null input makes parseDouble throw, and the catch then returns false.
            double avgr = Double.parseDouble(avgRating);
            // Values within 0.00001 of 5 count as five, as do values above it, so "5.0" and "5.2"
            // give true and "4.9" gives false.
            return Math.abs(avgr - 5) < 0.00001 || avgr > 5;
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
            return false;
        }
    }

    /**
     * 所有可见子控件总宽度超过 maxWidth 时隐藏第 minNumItem 个子控件，maxWidth 为 0 时不处理
     */
    public static void omitItem(int maxWidth, LinearLayout layout, int minNumItem) {
        if (maxWidth == 0)
            return;
        int count = layout.getChildCount();
        // With no more than minNumItem children, there is no item at that index to hide.
        if (count <= minNumItem)
            return;
        int width = 0;
        // Sums the widths plus horizontal margins of visible children only. The children must use
        // LinearLayout.LayoutParams.
        for (int i = 0; i < count; i++) {
            View text = layout.getChildAt(i);
            if (text.getVisibility() == View.GONE)
                continue;
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) text
                    .getLayoutParams();
            width += CommonUtils.getViewWidth(text)
                    + lp.leftMargin + lp.rightMargin;
        }

        // Only the child at index minNumItem is hidden, once per call. Example: visible widths
        // 100, 120 and 90 with no margins, maxWidth 280 and minNumItem 2 give 310 > 280, so the
        // third child is hidden.
        View last = layout.getChildAt(minNumItem);
        if (width > maxWidth) {
            if (CommonUtils.isDebug)
                LogCatLog.d("OmitLinearLayout", "omit item for width not enough.");
            last.setVisibility(View.GONE);
        }
    }

    /**
     * 扣除同行其它可见控件的宽度后，限制第一个文本的最大宽度
     */
    public static void promoLineEllipsize(ViewGroup linearLayout, View tencentMap) {
        // Starts from the screen width less 119dp, then removes each visible item on the line plus
        // a 5dp gap. The row needs at least five children.
        int width = CommonUtils.getScreenWidth() - CommonUtils.dp2Px(119);
        int spaceWidth = CommonUtils.dp2Px(5);
        if (tencentMap.getVisibility() == View.VISIBLE) {
            width -= CommonUtils.getViewWidth(tencentMap)
                    + spaceWidth;
        }
        if (linearLayout.getChildAt(4).getVisibility() == View.VISIBLE) {
            width -= CommonUtils.getViewWidth(linearLayout.getChildAt(4))
                    + spaceWidth;
        }
        if (linearLayout.getChildAt(3).getVisibility() == View.VISIBLE) {
            width -= CommonUtils.getViewWidth(linearLayout.getChildAt(3))
                    + spaceWidth;
        }
        if (linearLayout.getChildAt(2).getVisibility() == View.VISIBLE) {
            width -= CommonUtils.getViewWidth(linearLayout.getChildAt(2))
                    + spaceWidth;
        }
        // Child 1 is always subtracted, visible or not, and without a gap. The rest becomes the
        // max width of child 0, which must be a TextView.
        width -= CommonUtils.getViewWidth(linearLayout.getChildAt(1));
        TextView tvPrice = (TextView) linearLayout.getChildAt(0);
        tvPrice.setMaxWidth(width);
    }

    public static void promoLineWidth(ViewGroup linearLayout, View tencentMap) {
        // The base width is the screen width less 103dp.
        int width = CommonUtils.getScreenWidth() - CommonUtils.dp2Px(103);
        boolean hasMetPrevious = false;
        // With the map hidden, no child shares a line with it, so every visible child gets the
        // base width less 16dp.
        if (tencentMap.getVisibility() != View.VISIBLE) {
            hasMetPrevious = true;
        }
        final int childCount = linearLayout.getChildCount();
        for (int index = 0; index < childCount; index++) {
            final View child = linearLayout.getChildAt(index);
            // The cast requires every child to use margin layout params.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child
                    .getLayoutParams();
            boolean hasVisibleChild = false;
            // A group child is shown only when at least one of its own children is visible; a
            // plain view keeps its visibility.
            if (child instanceof ViewGroup) {
                int childNum = ((ViewGroup) child).getChildCount();
                for (int childIndex = 0; childIndex < childNum; childIndex++) {
                    final View grandChild = ((ViewGroup) child).getChildAt(childIndex);
                    if (grandChild.getVisibility() == View.VISIBLE) {
                        hasVisibleChild = true;
                        break;
                    }
                }
                if (!hasVisibleChild) {
                    child.setVisibility(View.GONE);
                } else {
                    child.setVisibility(View.VISIBLE);
                }
            } else if (child.getVisibility() == View.VISIBLE) {
                hasVisibleChild = true;
            }
            if (hasVisibleChild) {
                // The first child with visible content shares the row with the visible map, so it
                // gets the base width less the map width and 10dp. Later children get the base
                // width less 16dp.
                if (!hasMetPrevious) {
                    hasMetPrevious = true;
                    lp.width = width - CommonUtils.getViewWidth(tencentMap)
                            - CommonUtils.dp2Px(10);
                } else {
                    lp.width = width - CommonUtils.dp2Px(16);
                }
                child.requestLayout();
            }
        }

    }

    public static void setEnvImage(O2ORatioImageView image, int imageLoadType, String url, String displayBgStr) {
        int screenWidth = image.getResources().getDisplayMetrics().widthPixels;
        // The load size is the nearest supported size for the screen width. imageLoadType only
        // picks that size, while the load call itself passes 0.
        Size loadSize = ImageBrowserHelper.getInstance().getNearestImageSize(screenWidth, imageLoadType);
        // The background colour is set only for a non-empty string, with white passed as the parse
        // fallback.
        if (!TextUtils.isEmpty(displayBgStr)) {
            image.setBackgroundColor(UITinyHelper.parseColor(displayBgStr, Color.WHITE));
        }
        ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome",
                image, url,
                0,
                loadSize.getWidth(), loadSize.getHeight(), "O2O_home");
    }

    public static void setShopImage(O2ORatioImageView image) {
        // Uses the cached shop width and the 0.8 ratio that addShopImages also uses. The image
        // must already have layout params.
        image.getLayoutParams().width = ResolverUtils.getShopImageWidth();
        image.setAspectRatio(0.8f);
    }
}
