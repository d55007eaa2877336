/*
 * When a scan yields two or more codes, this overlay maps each code's center from raw-image
 * coordinates onto the on-screen preview and places a BreatheView marker there. It reports the
 * user's choice, or a tap on the top-left close area, through GuideListener. showGuideForImage
 * first fits the bitmap into BgPreviewContainer inside two chained posts, so that layout sizes and
 * the image border are known, and then calls showGuide. showGuide fills breatheViews, stores
 * imagePath for the callbacks, and sets scanResultText, which reportGuideShown and
 * reportGuideHidden send along with the tapped selectedCode. hideGuide, closeGuideForView and
 * clearGuide tear the overlay down to increasing degrees.
 */
package com.alipay.mobile.scansdk.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.scancode.export.ui.UiResourceIds;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.scansdk.behavior.ScanBehaviorRecorder;
import com.alipay.mobile.scansdk.monitor.DensityUtil;
import com.alipay.mobile.scansdk.monitor.ElderlyScaler;
import com.alipay.mobile.scansdk.monitor.ImageUtils;
import com.alipay.mobile.scansdk.monitor.ImmersionUtils;
import com.alipay.mobile.scansdk.monitor.ExposeLogger;

import java.util.ArrayList;
import java.util.List;

public class NMultiCodesGuideView extends RelativeLayout {

    private static final String TAG = "NMultiCodesGuideView";

    /**
     * Created lazily by showGuide and cleared, not nulled, by showGuide, closeGuideForView and
     * clearGuide. Entries follow the order of the results array, so index 0 is the first usable
     * code, which the tap handler compares against for behavior recording.
     */
    private List<BreatheView> breatheViews;

    // listener
    private GuideListener listener;

    /**
     * bg preview
     */
    private BgPreviewContainer bgPreviewContainer;

    /**
     * Full-size child added before everything else, so it sits beneath the close area and tip; it
     * only gets its dark gradient once showGuide succeeds.
     */
    private View maskView;

    /**
     * Each result text followed by '@', e.g. results "A","B" give "A@B@". It is left unchanged
     * when updateScanResultText receives no results.
     */
    private String scanResultText;
    /**
     * Text of the most recently tapped marker; stays null until a tap, and is not reset between
     * guides.
     */
    private String selectedCode = null;
    /**
     * Set by showGuide and passed to both GuideListener callbacks; empty or null marks a camera
     * frame rather than a picked image.
     */
    private String imagePath;

    /**
     * Passed unchanged to every new BreatheView, so setBreatheViewImage must be called before
     * showGuide to affect its markers.
     */
    private int breatheViewImage = -1;
    private TextView tipView;
    private ImageView closeButton;
    /**
     * Tap target holding closeButton; the click listener is on the whole container, so its full
     * area closes the guide, not just the icon.
     */
    private FrameLayout container;

    public NMultiCodesGuideView(Context context,
                                ElderlyScaler transformation, GuideListener listener) {
        this(context, null, transformation, listener);
    }

    public void setBgPreviewContainer(BgPreviewContainer bgPreviewContainer) {
        this.bgPreviewContainer = bgPreviewContainer;
    }



    /**
     * 让背景图片适应MultiCodesGuideView的大小
     */
    public Point fitBitmapToBgPreview(Bitmap bitmap, int suggestWidth, int suggestHeight) {
        // Makes the background container visible before fitting and returns its fitted size; null
        // when no container was set, which showGuideForImage treats as "keep the suggested size".
        if (bgPreviewContainer != null) {
            if (bgPreviewContainer.getVisibility() != View.VISIBLE) {
                bgPreviewContainer.setVisibility(View.VISIBLE);
            }
            return bgPreviewContainer.fitBitmapToBounds(bitmap, suggestWidth, suggestHeight);
        }
        return null;
    }

    /**
     * 获取MultiCodesGuideView显示的位图的Border
     */
    public Rect getBgPreviewBitmapBorder() {
        // A zero rect when there is no container, so showGuide's border offset then adds nothing.
        if (bgPreviewContainer != null) {
            return bgPreviewContainer.getBgImageBorderRect();
        }
        return new Rect(0, 0, 0, 0);
    }


    /**
     * 让背景图片适应MultiCodesGuideView的大小
     */
    public Point fitBitmapToBgPreview(Bitmap bitmap) {
       // Passes zero as both suggested dimensions; what that means is left to fitBitmapToBounds.
       return fitBitmapToBgPreview(bitmap, 0, 0);
    }



    /**
     * onOpChooseBreatheView fires when a marker is tapped and onOpCloseGuideView when the close
     * area is tapped; both receive the imagePath stored by the last showGuide.
     */
    public interface GuideListener {
        public void onOpChooseBreatheView(BreatheView choosedView, String imagePath);

        public void onOpCloseGuideView(String imagePath);
    }

    /**
     * Always true, so the constructor always creates tipView and the tip checks in showGuide
     * always run.
     */
    private boolean isTipEnabled() {
        return true;
    }

    public NMultiCodesGuideView(Context context, AttributeSet attrs,
                                ElderlyScaler transformation, GuideListener listener) {
        super(context, attrs);

        this.listener = listener;

        maskView = new View(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(maskView, params);

        container = new FrameLayout(context);
        // The status bar height becomes the close area's top margin only when immersion is
        // supported; otherwise the margin is 0.
        boolean result = ImmersionUtils.isImmersionSupported();
        int statusBarHeight = 0;
        if (result) {
            statusBarHeight = ImmersionUtils.getStatusBarHeight(getContext());
        }
        // The tap area (56.3 x 47.82 dp) is larger than the 20.3 dp icon centered inside it, which
        // widens the touch target.
        LayoutParams layoutParams = new LayoutParams(DensityUtil.dpToPx(getContext(),56.3f), DensityUtil.dpToPx(getContext(),47.82f));
        // -0x1 equals RelativeLayout.TRUE, the value that switches an anchor rule on.
        layoutParams.addRule(ALIGN_PARENT_TOP , -0x1);
        layoutParams.addRule(ALIGN_PARENT_LEFT , -0x1);
        layoutParams.setMargins(0,statusBarHeight,0,0);
        addView(container , layoutParams);

        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(DensityUtil.dpToPx(getContext(),20.3f), DensityUtil.dpToPx(getContext(),20.3f));
        flp.gravity = Gravity.CENTER;
        closeButton = new ImageView(getContext());
        closeButton.setImageDrawable(getResources().getDrawable(UiResourceIds.drawable.cancel_new));

        container.addView(closeButton , flp);

        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOpCloseGuideView(imagePath);
                }
            }
        });

        if(isTipEnabled()) {
            tipView = new TextView(getContext());
            boolean isOlderVisible = false;
            // A null scaler or a non-elderly setting keeps the 14 dip text; only isOlderPeople()
            // true selects 20 dip.
            if (transformation != null && transformation.isOlderPeople()) {
                isOlderVisible = true;
            }

            tipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP , isOlderVisible ? 20.0f : 14.0f);

            // Width wraps the text, height comes from a dimension resource, and the tip is
            // centered at the bottom above a resource margin.
            LayoutParams tipParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(UiResourceIds.dimen.center_reminder_height));
            tipView.setPadding(DensityUtil.dpToPx(getContext() , 20.0f) , 0, DensityUtil.dpToPx(getContext(),20.0f),0);
            tipParams.addRule(CENTER_HORIZONTAL);
            tipParams.addRule(ALIGN_PARENT_BOTTOM);
            tipParams.setMargins(0,0,0,(int) getResources().getDimension(UiResourceIds.dimen.scan_guide_text_margin));
            tipView.setText(getResources().getString(UiResourceIds.string.multi_codes_tip));
            addView(tipView, tipParams);
        }

    }

    /**
     * Returns true at the first marker intersecting outView, and false for a null view or an empty
     * or missing list.
     */
    private boolean isOverlappingBreatheView(View outView) {
        if (outView != null
                && breatheViews != null
                && breatheViews.size() > 0) {

            for (BreatheView breatheView : breatheViews) {
                boolean isOverlapping = breatheView.isIntersectedWithOuterView(outView);
                if (isOverlapping) {
                    return true;
                }
            }
        }

        return false;
    }

    private void updateScanResultText(MaScanResult[] results) {
        if (results != null && results.length > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < results.length; i++){
                String text = results[i].text;
                stringBuilder.append(text).append('@');
            }
            scanResultText = stringBuilder.toString();
        }
    }

    /**
     * @param bitmapInfo BitmapInfo 图片信息
     * @param marginBottom 如果marginBottom > 0，表示需要预览图片
     */
    public boolean showGuideForImage(final MaScanResult[] results, final ImageUtils.BitmapInfo bitmapInfo, int marginBottom, final String imagePath) {
        // Logging only; a null bitmapInfo still reaches the post below, where the whole fit and
        // guide are then skipped.
        if (bitmapInfo != null) {
            Logger.d(TAG, "showMultiCodesGuideForImage, preview image: Width= ", bitmapInfo.width,
                    ", Height= ", bitmapInfo.height, ", rotation= ", bitmapInfo.orientation,
                    ", inSampleSize= ", bitmapInfo.sampleSize, ", imagePath= ", imagePath,
                    ", marginBottom= ", marginBottom);
        }

        // A positive marginBottom lifts the preview above that margin and shows it; the cast
        // assumes the container is laid out in a RelativeLayout.
        if (marginBottom > 0
                && bgPreviewContainer != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)bgPreviewContainer.getLayoutParams();
            if (params != null) {
                params.setMargins(0, 0, 0, marginBottom);
            }
            bgPreviewContainer.setVisibility(View.VISIBLE);
        }

        // Posted so the container has been laid out with its new margin before getWidth and
        // getHeight are read as the suggested size.
        post(new Runnable() {
            @Override
            public void run() {
                if (bgPreviewContainer != null && bitmapInfo != null) {

                    // 原始宽度、原始高度
                    final int rawImageWidth = bitmapInfo.rawWidth;
                    final int rawImageHeight = bitmapInfo.rawHeight;
                    final int rotation = bitmapInfo.orientation;

                    int suggestBgImageWidth = bgPreviewContainer.getWidth();
                    int suggestBgImageHeight = bgPreviewContainer.getHeight();
                    Point resizedPoint = fitBitmapToBgPreview(bitmapInfo.bitmap, suggestBgImageWidth, suggestBgImageHeight);

                    // 布局大小 和 原图大小 共同叫做 显示大小，可能是原始大小的压缩
                    final int finalBgImageWidth;
                    final int finalBgImageHeight;
                    // Without a fitted size (no container), the suggested container size is used
                    // unchanged.
                    if (resizedPoint != null) {
                        finalBgImageWidth = resizedPoint.x;
                        finalBgImageHeight = resizedPoint.y;
                    } else {
                        finalBgImageWidth = suggestBgImageWidth;
                        finalBgImageHeight = suggestBgImageHeight;
                    }

                    // A second post lets the fit from the first pass take effect before the image
                    // border rect is read.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            Rect borderRect = getBgPreviewBitmapBorder();
                            // Height is passed before width, matching showGuide's parameter order.
                            boolean showGuide = showGuide(results, rawImageHeight, rawImageWidth,
                                    rotation, finalBgImageHeight, finalBgImageWidth, borderRect, imagePath);
                            Logger.d(TAG, "showMultiCodesGuideForImage, show guide: ",
                                    showGuide, ", Bitmap Width= ", rawImageWidth, ", Height= ",
                                    rawImageHeight, ", rotation= ", rotation, ", bgImage width= ",
                                    finalBgImageWidth, ", height= ", finalBgImageHeight,
                                    ", borderRect= ", (borderRect == null ? "null" : borderRect.toString()));
                            ExposeLogger.exposeViewDefault(container);
                        }
                    });
                }
            }
        });
        // Always returns true; whether markers actually appeared is only logged.
        return true;
    }

    /**
     * Returns false without changing any views when there are fewer than two results or any size
     * is not positive. It also returns false when fewer than two results have a rect whose center
     * is strictly positive.
     */
    public boolean showGuide(final MaScanResult[] results,
                            int rawImageHeight,
                            int rawImageWidth,
                            int rotation,
                            int previewViewHeight,
                            int previewViewWidth,
                            Rect borderRect,
                             final String imagePath) {
        if (results == null
                || results.length < 2
                || rawImageHeight <= 0
                || rawImageWidth <= 0
                || previewViewHeight <= 0
                || previewViewWidth <= 0) {
            return false;
        }

        final boolean fromCamera = TextUtils.isEmpty(imagePath);
        // A rotation of -1 becomes 90 only for camera frames; image rotations pass through
        // unchanged.
        if (rotation == -1 && fromCamera) {
            rotation = 90;
        }

        // Starts the list fresh so markers from a previous call are not counted toward the
        // two-marker minimum.
        if (breatheViews != null) {
            breatheViews.clear();
        }

        this.imagePath = imagePath;

        Logger.d(TAG, "MultiCodesGuide start showGuide,codes size=", results.length, " fromCamera=", fromCamera);
        // 生成多枚二维码的引导点击区域
        OnClickListener itemListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                BreatheView breatheView = (BreatheView) v.getTag(UiResourceIds.id.multi_codes_breathe_view);
                // Marking it selected makes hideGuide skip this marker and lets closeGuideForView
                // hide it.
                breatheView.setSelected(true);
                selectedCode = breatheView.getScanResult().text;
                if (listener != null) {
                    listener.onOpChooseBreatheView(breatheView, imagePath);
                }

                // for behavior
                if (breatheViews != null && breatheViews.size() > 0) {
                    BreatheView firstBreatheView = breatheViews.get(0);
                    boolean isChooseFirst = false;
                    if (firstBreatheView == breatheView) {
                        isChooseFirst = true;
                    }
                    ScanBehaviorRecorder.recordChosenCode(isChooseFirst, TextUtils.isEmpty(imagePath), selectedCode);
                }
            }
        };

        boolean isFirstCode = true;
        for (MaScanResult item : results) {
            if (item.rect != null) {
                int codePosCenterX = item.rect.centerX();
                int codePosCenterY = item.rect.centerY();
                // A center at 0 on either axis is skipped along with a null rect.
                if (codePosCenterX > 0 && codePosCenterY > 0) {

                    //换算二维码位置 --> UI位置
                    Point codePosUiCenter = ImageUtils.mapPoint(codePosCenterX,
                            codePosCenterY,
                            rawImageWidth,
                            rawImageHeight,
                            rotation,
                            previewViewWidth,
                            previewViewHeight
                            );

                    // 输出日志，调试使用
                    Logger.d(TAG, "transformImageCoordinates1 from (", codePosCenterX, ", ",
                            codePosCenterY, ") ,To (", codePosUiCenter.x, ", ", codePosUiCenter.y, ")");

                    // The mapped point is relative to the drawn bitmap, so the border's left and
                    // top are added: e.g. a mapped (100, 200) with a border at left 0, top 150
                    // becomes (100, 350).
                    if (codePosUiCenter != null && borderRect != null) {
                        codePosUiCenter.x += borderRect.left;
                        codePosUiCenter.y += borderRect.top;
                    }

                    // 输出日志，调试使用
                    Logger.d(TAG, "transformImageCoordinates2 from (", codePosCenterX, ", ",
                            codePosCenterY, ") ,To (", codePosUiCenter.x, ", ", codePosUiCenter.y, ")");

                    BreatheView breatheView = new BreatheView(this, item, itemListener);
                    breatheView.setPosition(codePosUiCenter.x, codePosUiCenter.y);
                    breatheView.setBreatheImage(breatheViewImage);

                    if (breatheViews == null) {
                        breatheViews = new ArrayList<BreatheView>();
                    }

                    breatheViews.add(breatheView);

                    // Exposure is logged only for picked images; the first marker passes false and
                    // every later one passes true.
                    if (!TextUtils.isEmpty(imagePath)) {
                        if (isFirstCode) {
                            ExposeLogger.exposeView(breatheView.getView(), false);
                            isFirstCode = false;
                        } else {
                            ExposeLogger.exposeView(breatheView.getView(), true);
                        }
                    }
                }
            }
        }

        // Checked again after filtering, since results without usable rects add no marker.
        if (breatheViews == null
                || breatheViews.size() < 2) {
            return false;
        }

        updateScanResultText(results);
        setVisibility(View.VISIBLE);
        applyMaskGradient();
        // Posted so the markers are laid out before their overlap with the close button and tip is
        // measured.
        post(new Runnable() {
            @Override
            public void run() {
                if (breatheViews != null) {
                    for (BreatheView breatheView : breatheViews) {
                        // Each marker is moved off the close button before it starts breathing.
                        breatheView.offsetIfIntersects(closeButton);
                        breatheView.showBreathing();
                    }
                    if(isTipEnabled()) {
                        // The tip is hidden when any marker covers it and shown otherwise, so it
                        // reappears on a later guide without overlap.
                        boolean overlapping = isOverlappingBreatheView(tipView);
                        //如果覆盖，则不显示
                        if (overlapping) {
                            tipView.setVisibility(View.GONE);
                        } else {
                            tipView.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        });

        return true;
    }

    private void applyMaskGradient() {
        if (maskView != null) {
            // Two translucent blacks give the gradient, drawn with GradientDrawable's default
            // top-to-bottom orientation.
            int[] COLORS = new int[] {0xd9000000,0xbf000000};
            GradientDrawable gd = new GradientDrawable(); //创建drawable
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setColors(COLORS);
            gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            maskView.setBackground(gd);
        }
    }

    /**
     * Hides every unselected marker and the close area but keeps the list and the overlay's own
     * visibility, so a chosen marker stays on screen.
     */
    public void hideGuide() {
        if (breatheViews != null) {
            for (BreatheView breatheView : breatheViews) {
                if (!breatheView.isSelected()) {
                    breatheView.hideBreathing();
                }
            }
        }
        if(container != null) {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the given marker only if it is selected, then drops all markers and hides the overlay.
     */
    public void closeGuideForView(BreatheView breatheView) {
        if (breatheView != null && breatheView.isSelected()) {
            breatheView.hideBreathing();
        }
        if (breatheViews != null) {
            breatheViews.clear();
        }
        setVisibility(View.GONE);
    }

    /**
     * The fullest reset: hides every marker, empties the list, hides the overlay, and clears and
     * hides the background preview.
     */
    public void clearGuide() {
        if (breatheViews != null) {
            for (BreatheView breatheView : breatheViews) {
                breatheView.hideBreathing();
            }
            breatheViews.clear();
        }
        setVisibility(GONE);

        if (bgPreviewContainer != null) {
            bgPreviewContainer.clearBgImage();
            bgPreviewContainer.setVisibility(GONE);
        }
    }

    /**
     * The flag is false here and true in reportGuideShown; selectedCode may still be null or hold
     * an earlier pick.
     */
    public void reportGuideHidden() {
        ScanBehaviorRecorder.recordChoose(false, selectedCode, scanResultText);
    }

    public void reportGuideShown() {
        ScanBehaviorRecorder.recordChoose(true, selectedCode, scanResultText);
    }

    public void setBreatheViewImage(int breatheViewImage) {
        this.breatheViewImage = breatheViewImage;
    }

    /**
     * Replaces the default multi-codes tip; tipView always exists because isTipEnabled returns
     * true.
     */
    public void setTip(String tip) {
        if (tipView != null) {
            tipView.setText(tip);
        }
    }
}
