/*
 * Shows an enlarged copy of a code image over the whole activity. show adds this overlay to the
 * activity's content frame if needed and places a new ImageView exactly over the source image. It
 * then hides the source and animates the copy's rotation, scale and vertical offset (and its alpha
 * for barcodes) over 400ms, while the background fades to white. The geometry from show is kept in
 * fields, and dismiss plays the same animation backwards from those values. A click on the overlay
 * calls dismiss, and reFresh redraws the code in the enlarged copy while showing is set.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alipay.android.phone.wallet.ZXingHelper;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.mobile.onsitepay.Drawable2;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay9.utils.PayChannelUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class FullView extends FrameLayout implements View.OnClickListener {

    /**
     * Kept for the resource lookups in reFresh.
     */
    private Context context;
    /**
     * Set to true by show and read by isShowing and reFresh; nothing in this class sets it back to
     * false.
     */
    AtomicBoolean showing;
    ImageView sourceView;
    ImageView animatedView;
    public static final String TAG = "FullViewAnimation";

    /**
     * pivotX and pivotY are the centre of animatedView in its own pixels. scale, rotationAngle and
     * translationY are the end values of the show animation, which dismiss reuses as its start
     * values.
     */
    private int pivotX;
    private int pivotY;
    private float scale;
    private float rotationAngle;
    private int translationY;
    /**
     * The source view that animatedView and the stored geometry were built for; passing a
     * different source to show forces a rebuild.
     */
    private ImageView lastSourceView;
    /**
     * The value "barcode" selects the barcode path in every branch; any other value, including
     * null, is treated as a QR code.
     */
    private String type;

    public FullView(Context context) {
        this(context, null);
    }

    public FullView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        setOnClickListener(this);
        showing = new AtomicBoolean(false);
    }

    /**
     * Interpolates this view's background in ARGB space over 400ms and hands each frame to
     * ColorUpdateListener. The value 0 is fully transparent and 0xFFFFFFFF is opaque white.
     */
    private void animateBackground(int color_from, int color_to) {
        //背景颜色渐变
        ValueAnimator color_anim = ValueAnimator.ofObject(new ArgbEvaluator(), color_from, color_to);
        color_anim.setDuration(400);
        color_anim.addUpdateListener(new ColorUpdateListener(this));
        color_anim.start();
    }

    // 将子View从其父容器中移除
    static void removeFromParent(FullView fullView, View child) {
        // Detaches the child only when its parent is a ViewGroup; a null child or a parentless one
        // is ignored.
        if (child != null) {
            ViewParent parent = child.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(child);
            }
        }
    }

    /**
     * Reverses show by animating from the stored rotation, scale and translation back to 0, 1 and
     * 0 about the same pivot. The copy fades out only for barcodes, and the background fades from
     * white to transparent. It needs show to have run first, because animatedView and the geometry
     * are only set there. The key listener is removed before the animation starts.
     */
    public void dismiss() {
        this.setOnKeyListener(null);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(400);
        animatedView.setPivotX(pivotX);
        animatedView.setPivotY(pivotY);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(animatedView, "alpha", 1, 0);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(animatedView, "rotation", rotationAngle, 0);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(animatedView, "scaleX", scale, 1);
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(animatedView, "scaleY", scale, 1);
        ObjectAnimator anim5 = ObjectAnimator.ofFloat(animatedView, "translationY", translationY, 0);

        if ("barcode".equals(type)) {
            set.play(anim1).with(anim2).with(anim3).with(anim4).with(anim5);
        } else {
            set.play(anim2).with(anim3).with(anim4).with(anim5);
        }

        set.addListener(new TransitionListener(this));
        set.start();

        animateBackground(0xFFFFFFFF, 0);
    }

    public boolean isShowing() {
        return showing.get();
    }

    @Override
    public void onClick(View v) {
        // Only clicks delivered to the overlay itself close it.
        if (v == this) {
            dismiss();
        }
    }

    public void reFresh(String result) {
        // Does nothing unless showing is set and result is non-empty.
        if (showing.get() && !TextUtils.isEmpty(result)) {
            if (!"barcode".equals(type)) {
                // QR codes are drawn in black with a logo bitmap decoded from resources. Barcodes
                // are drawn as CODE_128 with no logo. Both write directly into animatedView.
                Bitmap mHeadMipMap = BitmapFactory.decodeResource(context.getResources(),
                    Drawable2.zhi);
                ZXingHelper.genCodeToImageView(result, BarcodeFormat.QR_CODE, 0,
                    animatedView, false, mHeadMipMap, 0xFF000000,
                    null, PayChannelUtils.isMeizuPro6Plus());
            } else {
                ZXingHelper.genCodeToImageView(result,
                    BarcodeFormat.CODE_128, 0,
                    animatedView, false,
                    null, 0xFF000000,
                    null, PayChannelUtils.isMeizuPro6Plus());
            }
        }
    }

    /**
     * view's context is cast to Activity, so the source must belong to an Activity. type chooses
     * the animation and the rendering path, and content is used only for barcodes.
     */
    public void show(final ImageView view, float rotation, final String type, final String content) {
        showing.set(true);
        this.type = type;
        rotationAngle = rotation;
        sourceView = view;
        // On first use, attaches the overlay at full size to the activity's content frame; later
        // calls keep the existing parent.
        if (null == this.getParent()) {
            Activity activity = (Activity) view.getContext();
            FrameLayout mContentParent = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            mContentParent.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The copy and its geometry are rebuilt only on the first call or for a new source view.
        // Calling show again on the same view reuses the earlier animatedView, pivot, scale and
        // translation.
        if (null == animatedView || this.lastSourceView != view) {
            // Figure out where the thumbnail and full size versions are, relative
            // to the screen and each other

            // Use this just to grab the starting window location of the thumbnail view
            final int[] startBounds = new int[2];
            view.getLocationInWindow(startBounds);
            // Window position of the image area, with padding excluded.
            int sourceLeft = startBounds[0] + view.getPaddingLeft();
            int sourceTop = startBounds[1] + view.getPaddingTop();
            int statusBarHeight = PayChannelUtils.getStatusBarHeight(view.getContext());

            //location of the top level view after set contentview,this is under the statuebar
            Activity activity = (Activity) view.getContext();
            View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            rootView.getLocationInWindow(startBounds);
            // Subtracting the content root's window position converts this into coordinates inside
            // the content frame, which is where the overlay lays out its children.
            startBounds[0] = sourceLeft - startBounds[0];
            startBounds[1] = sourceTop - startBounds[1];

            int _width, _height, cy, x, y;
            // ===================== 设置源View的位置和尺寸 =====================
            x = startBounds[0];
            y = startBounds[1];
            _width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            _height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
            // 若源宽高为0，则取上下文的宽高
            if (_width <= 0 || _height <= 0) {
                _width = rootView.getMeasuredWidth();
                _height = rootView.getMeasuredHeight();
            }
            // 图片以中心
            pivotX = _width / 2;
            pivotY = _height / 2;

            // The margins place the copy exactly over the source image, so the animation starts
            // from the source's position.
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(_width, _height);
            layoutParams.leftMargin = x;
            layoutParams.topMargin = y;
            animatedView = new ImageView(view.getContext());
            addView(animatedView, layoutParams);

            // The target width comes from the root's height, and the target height is capped by
            // the root's width, each reduced by 48dp on both sides. For example, with a 1080x1920
            // root, 48dp = 144px and a 600x200 source: ratio 3, width 1920 - 288 = 1632, height
            // min(544, 792) = 544.
            float ratio = (float) _width / _height;
            int paddingLeftAndRight = Math.round(TypedValue.applyDimension
                (TypedValue.COMPLEX_UNIT_DIP, 48, view.getContext().getResources().getDisplayMetrics()));
            _width = rootView.getHeight() - paddingLeftAndRight * 2;
            // Continuing the example, scale = min(1632/600, 544/200) = 2.72, so the result fits
            // both limits. With a 72px status bar, cy = (1920 + 72) / 2 = 996, and translationY
            // moves the copy's centre (y + 100) down to that value.
            _height = Math.min((int) (_width / ratio), rootView.getWidth() - paddingLeftAndRight * 2);
            // 缩放Y坐标
            cy = (rootView.getHeight() + statusBarHeight) / 2;
            // 缩放倍数
            scale = Math.min(((float) _width) / ((float) layoutParams.width),
                    ((float) _height) / ((float) layoutParams.height));
            // 平移y距离
            translationY = cy - (y + layoutParams.height / 2);
            lastSourceView = view;
        }

        String contentDesc;
        if ("barcode".equals(type)) {
            contentDesc = getResources().getString(OnsitePayStrings.barcode);
        } else {
            contentDesc = getResources().getString(OnsitePayStrings.qrcode);
        }
        // The description depends only on type, so screen readers announce a barcode or a QR code.
        animatedView.setContentDescription(contentDesc);

        // Barcodes with content are rendered by a runnable posted to animatedView's message queue,
        // so the rendering runs later on the UI thread. Otherwise the source's current drawable is
        // reused.
        if ("barcode".equals(type) && !TextUtils.isEmpty(content)) {
            Runnable renderRunnable = new QrCodeRenderRunnable(this, content);
            animatedView.post(renderRunnable);
        } else {
            animatedView.setImageDrawable(view.getDrawable());  //read source view drawable
        }

        // Hide the thumbnail and show the zoomed-in view.
        view.setVisibility(View.INVISIBLE);
        // The source is hidden rather than removed, so its layout does not shift while the copy
        // stands in for it.
        animatedView.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);

        // 同时执行透明度、旋转、缩放和平移动画
        AnimatorSet set = new AnimatorSet();
        set.setDuration(400);
        // The pivot is set before the animation so that rotation and scaling both happen about the
        // copy's centre.
        animatedView.setPivotX(pivotX);
        animatedView.setPivotY(pivotY);

        ObjectAnimator anim1 = ObjectAnimator.ofFloat(animatedView, "alpha", 0, 1);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(animatedView, "rotation", 0, rotationAngle);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(animatedView, "scaleX", 1f, scale);
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(animatedView, "scaleY", 1f, scale);
        ObjectAnimator anim5 = ObjectAnimator.ofFloat(animatedView, "translationY", 0, translationY);
        // Only barcodes fade in; a QR copy is fully opaque from the first frame.
        if ("barcode".equals(type)) {
            set
                .play(anim1).with(anim2).with(anim3).with(anim4).with(anim5);
        } else {
            set
                .play(anim2).with(anim3).with(anim4).with(anim5);
        }

        set.addListener(new FullViewAnimatorListener(this));
        // The background animation starts just before the transform set, and both run for 400ms.
        animateBackground(0, 0xFFFFFFFF);
        set.start();

        // Taking focus lets this view receive key events, which are handed to BackKeyListener.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        this.setOnKeyListener(new BackKeyListener(this));
    }
}
