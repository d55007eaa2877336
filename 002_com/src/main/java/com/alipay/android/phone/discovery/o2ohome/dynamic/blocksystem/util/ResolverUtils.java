/*
 * Helpers that fit promotion-line children to the screen width, build tag and three-cell
 * shop-image views, run a looping flower animation, hide a row item when the row overflows, and
 * load shop and environment images. Widths come from the screen width minus fixed dp insets and
 * the measured widths of visible sibling views. The shop image width is computed once and cached
 * in shopWidth, which setShopImage then reuses. The animator is returned unstarted, so the caller
 * must start and cancel it.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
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
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

/**
 * Static helpers that size, fill and animate the home page's block views.
 */
public class ResolverUtils {
    /**
     * Cached result of getShopImageWidth; 0 means not yet computed, and the shown code never
     * resets it.
     */
    static int shopWidth;

    /**
     * Caps the text width of child 0 at the screen width minus 119dp, minus each visible one of
     * view and children 4, 3 and 2 (each with a 5dp gap), minus child 1's width. For example, at
     * density 3 on a 1080px screen with a visible 100px view, children 2 to 4 gone and a 60px
     * child 1: 1080-357 = 723, 723-115 = 608, max width 608-60 = 548. The group needs at least
     * five children, and child 0 must be a TextView.
     */
    public static void promoLineEllipsize(ViewGroup viewGroup, View view) {
        int screenWidth = CommonUtils.getScreenWidth() - CommonUtils.dp2Px(119.0f);
        if (view.getVisibility() == View.VISIBLE) {
            screenWidth -= CommonUtils.getViewWidth(view) + CommonUtils.dp2Px(5.0f);
        }
        if (viewGroup.getChildAt(4).getVisibility() == View.VISIBLE) {
            screenWidth -= CommonUtils.getViewWidth(viewGroup.getChildAt(4)) + CommonUtils.dp2Px(5.0f);
        }
        if (viewGroup.getChildAt(3).getVisibility() == View.VISIBLE) {
            screenWidth -= CommonUtils.getViewWidth(viewGroup.getChildAt(3)) + CommonUtils.dp2Px(5.0f);
        }
        if (viewGroup.getChildAt(2).getVisibility() == View.VISIBLE) {
            screenWidth -= CommonUtils.getViewWidth(viewGroup.getChildAt(2)) + CommonUtils.dp2Px(5.0f);
        }
        ((TextView) viewGroup.getChildAt(0)).setMaxWidth(screenWidth - CommonUtils.getViewWidth(viewGroup.getChildAt(1)));
    }

    /**
     * Sets a fixed width on every visible child: the screen width minus 103dp minus 16dp, except
     * the first visible child while the side view is shown, which gets minus the view's width and
     * 10dp instead. At density 3 on 1080px with a 120px view: 771-120-30 = 621 for the first,
     * 771-48 = 723 for the rest. Hidden children keep their old width, and every child needs
     * margin layout params.
     */
    public static void promoLineWidth(ViewGroup viewGroup, View view) {
        int childCount = viewGroup.getChildCount();
        int screenWidth = CommonUtils.getScreenWidth() - CommonUtils.dp2Px(103.0f);
        // Only the first visible child makes room for the side view, and only when that view is shown.
        boolean sideViewHandled = view.getVisibility() != View.VISIBLE;
        for (int index = 0; index < childCount; index++) {
            View childAt = viewGroup.getChildAt(index);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
            boolean visible;
            if (childAt instanceof ViewGroup) {
                ViewGroup childGroup = (ViewGroup) childAt;
                int innerCount = childGroup.getChildCount();
                visible = false;
                for (int innerIndex = 0; innerIndex < innerCount; innerIndex++) {
                    if (childGroup.getChildAt(innerIndex).getVisibility() == View.VISIBLE) {
                        visible = true;
                        break;
                    }
                }
                // A nested group is shown only if at least one of its children is visible, so an
                // empty group becomes GONE.
                childGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
            } else {
                visible = childAt.getVisibility() == View.VISIBLE;
            }
            if (visible) {
                if (sideViewHandled) {
                    layoutParams.width = screenWidth - CommonUtils.dp2Px(16.0f);
                } else {
                    layoutParams.width = (screenWidth - CommonUtils.getViewWidth(view)) - CommonUtils.dp2Px(10.0f);
                    sideViewHandled = true;
                }
                // The new width only takes effect after a fresh layout pass.
                childAt.requestLayout();
            }
        }
    }

    /**
     * Appends an empty, single-line grey tag with a 1px light border, a transparent fill and a 4px
     * corner radius, and a 7dp gap to its right.
     */
    public static void addGuessTag(ViewGroup viewGroup) {
        TextView textView = new TextView(viewGroup.getContext());
        textView.setTextColor(Color.parseColor("#888888"));
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 12dp, not sp.
        textView.setTextSize(1, 12.0f);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(CommonUtils.dp2Px(4.0f), CommonUtils.dp2Px(2.0f), CommonUtils.dp2Px(4.0f), CommonUtils.dp2Px(2.0f));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(0);
        gradientDrawable.setStroke(1, Color.parseColor("#DEDEDE"));
        gradientDrawable.setCornerRadius(4.0f);
        textView.setBackgroundDrawable(gradientDrawable);
        // -2 is WRAP_CONTENT for both sizes.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.rightMargin = CommonUtils.dp2Px(7.0f);
        viewGroup.addView(textView, layoutParams);
    }

    /**
     * Builds three equal-width cells, each a FrameLayout with 5dp side padding around a 0.8-ratio
     * image, and then loads up to three URLs into them in order.
     */
    public static void addShopImages(JSONArray imageUrls, LinearLayout linearLayout, int width, int height, int defaultImage) {
        // Any child count other than three rebuilds the row, so the cells are reused on later
        // calls.
        if (linearLayout.getChildCount() != 3) {
            linearLayout.removeAllViews();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            int dp2Px = CommonUtils.dp2Px(5.0f);
            int index = 0;
            while (index < 3) {
                FrameLayout frameLayout = new FrameLayout(linearLayout.getContext());
                O2ORatioImageView imageView = new O2ORatioImageView(linearLayout.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                frameLayout.addView(imageView, layoutParams);
                imageView.setAspectRatio(0.8f);
                frameLayout.setPadding(dp2Px, 0, dp2Px, 0);
                // Width 0 with weight 1 splits the row evenly among the three cells.
                linearLayout.addView(frameLayout, new LinearLayout.LayoutParams(0, -2, 1.0f));
                index++;
            }
        }
        // With fewer than three URLs, the remaining cells are not loaded and keep whatever image
        // they showed before.
        int min = Math.min(imageUrls.size(), 3);
        for (int index = 0; index < min; index++) {
            ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome", (ImageView) ((FrameLayout) linearLayout.getChildAt(index)).getChildAt(0), String.valueOf(imageUrls.get(index)), defaultImage, width, height, "O2O_HomePage");
        }
    }

    /**
     * Drives both views from one integer value that runs from 0 to the sum of the three durations.
     * The animator repeats forever (-1) and restarts from 0 each cycle (mode 1).
     */
    public static ValueAnimator getFlowerAnimation(final ImageView flowerPoint, final int pointDuration, final int pointTranslateY, final ImageView flower, final int flowerDuration, final int flowerAlphaDuration) {
        int totalDuration = pointDuration + flowerDuration + flowerAlphaDuration;
        // The point phase ends 100 units before pointDuration, so the flower starts growing while
        // the point's slot is still running.
        final int pointRealDuration = pointDuration - 100;
        final int flowerRealDuration = 100 + flowerDuration;
        // Example with 500/300/200: total 1000. From 0 to 400 the point rises and fades in. From
        // 400 to 500 the flower scales from 0 toward 0.25. From 500 to 800 it scales from 0.25 to
        // about 1. From 800 to 1000 its alpha goes from 1 to 0. The decelerate interpolator makes
        // these phases uneven in real time.
        ValueAnimator ofInt = ValueAnimator.ofInt(0, totalDuration);
        ofInt.setDuration((long) totalDuration);
        ofInt.setRepeatCount(-1);
        ofInt.setRepeatMode(1);
        ofInt.setInterpolator(new DecelerateInterpolator());
        ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                if (intValue >= pointRealDuration) {
                    if (intValue < pointDuration) {
                        float shrink = ((float) (intValue - pointRealDuration)) / ((float) flowerRealDuration);
                        flower.setScaleX(shrink);
                        flower.setScaleY(shrink);
                        flower.setAlpha(1.0f);
                        // With the example values, shrink reaches 0.05 at value 420, and the point
                        // vanishes from that point on.
                        if (shrink >= 0.05) {
                            flowerPoint.setAlpha(0.0f);
                        }
                    } else if (intValue < pointDuration + flowerDuration) {
                        float grow = ((float) (intValue - pointRealDuration)) / ((float) flowerRealDuration);
                        flower.setScaleX(grow);
                        flower.setScaleY(grow);
                        if (grow >= 0.05) {
                            flowerPoint.setAlpha(0.0f);
                        }
                    } else {
                        float fade = ((float) (intValue - pointDuration - flowerDuration)) / ((float) flowerAlphaDuration);
                        // Alpha falls linearly from 1 to 0 in this phase, while the flower keeps
                        // the last scale it was given.
                        flower.setAlpha((1.0f - fade) * 1.0f);
                    }
                } else {
                    flower.setAlpha(0.0f);
                    // Progress runs from 0 to 1, lifting the point by up to pointTranslateY pixels
                    // as it fades in.
                    float progress = ((float) intValue) / ((float) pointRealDuration);
                    flowerPoint.setTranslationY(-progress * pointTranslateY);
                    flowerPoint.setAlpha(1.0f * progress);
                }
            }
        });
        return ofInt;
    }

    /**
     * Width of one of three shop images: the screen width minus 52dp, divided by 3 with integer
     * division (at density 3 on 1080px: 924/3 = 308). It is computed on the first call only.
     */
    public static int getShopImageWidth() {
        if (shopWidth == 0) {
            shopWidth = (CommonUtils.getScreenWidth() - CommonUtils.dp2Px(52.0f)) / 3;
        }
        return shopWidth;
    }

    /**
     * True for values within 1e-5 of 5 or above 5, so "4.999999" and "5.5" pass and "4.9" fails.
     * Null or non-numeric text is logged and gives false.
     */
    public static boolean isFiveStar(String str) {
        try {
            double parseDouble = Double.parseDouble(str);
            if (Math.abs(parseDouble - 5.0d) < 1.0E-5d || parseDouble > 5.0d) {
                return true;
            }
            return false;
        } catch (Exception e) {
            O2OLog.getInstance().error("StackTrace", e);
            return false;
        }
    }

    /**
     * Adds the left margin, width and right margin of every non-GONE child, including the one at
     * omitIndex. If the total exceeds maxWidth, only that one child is hidden. For example, with
     * maxWidth 300 and children 120, 120 and 80 wide with no margins, the total is 320, so the
     * child is hidden. A maxWidth of 0, or an index past the last child, does nothing.
     */
    public static void omitItem(int maxWidth, LinearLayout linearLayout, int omitIndex) {
        if (maxWidth != 0) {
            int childCount = linearLayout.getChildCount();
            if (childCount <= omitIndex) {
                return;
            }
            int totalWidth = 0;
            int index = 0;
            while (index < childCount) {
                int newTotal = totalWidth;
                View childAt = linearLayout.getChildAt(index);
                if (childAt.getVisibility() != View.GONE) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                    newTotal = totalWidth + layoutParams.leftMargin + CommonUtils.getViewWidth(childAt) + layoutParams.rightMargin;
                }
                index++;
                totalWidth = newTotal;
            }
            View omitView = linearLayout.getChildAt(omitIndex);
            if (totalWidth > maxWidth) {
                if (CommonUtils.isDebug) {
                    O2OLog.getInstance().debug("OmitLinearLayout", "omit item for width not enough.");
                }
                omitView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Display width in pixels times the view's aspect ratio, truncated: 1080 × 0.5 gives 540.
     */
    public static int getNewHeight(O2ORatioImageView imageView) {
        return (int) (((float) imageView.getResources().getDisplayMetrics().widthPixels) * imageView.getAspectRatio());
    }

    /**
     * Gives the image the cached shop width and a 0.8 ratio; it needs existing layout params.
     */
    public static void setShopImage(O2ORatioImageView imageView) {
        ((ViewGroup.LayoutParams) imageView.getLayoutParams()).width = getShopImageWidth();
        imageView.setAspectRatio(0.8f);
    }

    /**
     * Asks for the nearest image size to the full display width and the given height, sets the
     * optional background color, and loads the URL with no default image.
     */
    public static void setEnvImage(O2ORatioImageView imageView, int imageHeight, String url, String backgroundColor) {
        Size nearestImageSize = ImageBrowserHelper.getInstance().getNearestImageSize(imageView.getResources().getDisplayMetrics().widthPixels, imageHeight);
        if (!TextUtils.isEmpty(backgroundColor)) {
            // -1 passed here is opaque white as an ARGB int.
            imageView.setBackgroundColor(UITinyHelper.parseColor(backgroundColor, -1));
        }
        ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome", (ImageView) imageView, url, 0, nearestImageSize.getWidth(), nearestImageSize.getHeight(), "O2O_HomePage");
    }
}
