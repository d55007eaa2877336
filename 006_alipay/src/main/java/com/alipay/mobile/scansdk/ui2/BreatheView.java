/*
 * Shows one clickable marker icon for a single scan result at a chosen centre point inside a
 * parent layout. The constructor adds an invisible square ImageView to the parent. setPosition
 * stores the centre, and showBreathing turns that centre into a clamped top-left corner and makes
 * the icon visible. The view is tagged with this object so a shared click listener can get back
 * the BreatheView and its MaScanResult. offsetIfIntersects and isIntersectedWithOuterView test the
 * icon's square against another view, with both rectangles moved into the coordinates of the top
 * ViewGroup in the hierarchy.
 */
package com.alipay.mobile.scansdk.ui2;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.android.phone.scancode.export.ui.UiResourceIds;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.mascanengine.MaScanResult;

public class BreatheView {
    private static final String TAG = "BreatheView";
    private View.OnClickListener clickListener;
    private ImageView imageView;
    private ViewGroup parent;
    private BreatheListener listener;
    private int posX;
    private int posY;
    private boolean selected;
    private MaScanResult scanResult;
    /**
     * Holds -1 until setBreatheImage is given a real resource id.
     */
    private int imageResId = -1;

    /**
     * The icon is a square whose side is read from a dimension resource. It stays INVISIBLE until
     * showBreathing has positioned it.
     */
    public BreatheView(ViewGroup parent, MaScanResult maScanResult, View.OnClickListener clickListener) {
        this.parent = parent;
        Context context = this.parent.getContext();
        imageView = new ImageView(context);
        imageView.setImageResource(UiResourceIds.drawable.scan_icon_enter);
        imageView.setVisibility(View.INVISIBLE);
        int loadingImageWidth = context.getResources().getDimensionPixelSize(UiResourceIds.dimen.scan_multi_codes_icon_widths);
        RelativeLayout.LayoutParams loadingLp = new RelativeLayout.LayoutParams(loadingImageWidth, loadingImageWidth);
        Logger.d(TAG, "MultiCodesGuide BreatheView create, height=", loadingImageWidth);
        this.parent.addView(imageView, loadingLp);
        scanResult = maScanResult;
        this.clickListener = clickListener;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setListener(BreatheListener animatorListener) {
        this.listener = animatorListener;
    }

    /**
     * Stores the centre of the icon, not its corner, in parent coordinates. showBreathing and
     * isIntersectedWithOuterView both subtract half the size from it.
     */
    public void setPosition(int posX, int posY) {
        this.posX = posX;
        this.posY = posY;
        Logger.d(TAG, "MultiCodesGuide breatheView attachPos x=",posX, ",y=",
                posY, ",code=",scanResult.text);
    }

    /**
     * If the icon overlaps closeView, the stored centre moves down and right by half the icon's
     * size. For a 60x60 icon, centre (100,200) becomes (130,230). Before layout, getWidth and
     * getHeight are 0, so no shift happens. showBreathing must run afterwards to apply the new
     * position.
     */
    public void offsetIfIntersects(View closeView) {
        boolean result = isIntersectedWithOuterView(closeView);
        if (result) {
            posY = posY + imageView.getHeight()/2;
            posX = posX + imageView.getWidth()/2;
        }
    }

    /**
     * Builds the child's layout rectangle and moves it into top-level coordinates. Returns null
     * for a null view.
     */
    private Rect getRelativeRect(View childView){
        if(childView != null) {
            Rect childViewPos = new Rect();
            childViewPos.left = childView.getLeft();
            childViewPos.top = childView.getTop();
            childViewPos.right = childView.getRight();
            childViewPos.bottom = childView.getBottom();
            ViewGroup parent = (ViewGroup) childView.getParent();
            return accumulateParentOffsets(parent, childViewPos);
        }
        return null;
    }

    /**
     * Adds the left and top of each ancestor to the rectangle, and changes it in place. The loop
     * stops at the ancestor whose own parent is not a ViewGroup, so that top-level view's offset
     * is not added. Both rectangles compared in isIntersectedWithOuterView therefore share one
     * origin.
     */
    private Rect accumulateParentOffsets(ViewGroup parent, Rect childViewPos) {
        if (childViewPos != null && parent != null) {
            Rect pos = childViewPos;
            while (parent.getParent() instanceof ViewGroup) {
                int tmpLeft = parent.getLeft();
                int tmpTop = parent.getTop();
                pos.left += tmpLeft;
                pos.top += tmpTop;

                pos.right += tmpLeft;
                pos.bottom += tmpTop;

                parent = (ViewGroup) parent.getParent();
            }
            return pos;

        }
        return childViewPos;
    }


    public boolean isIntersectedWithOuterView(View outerView) {
        if (imageView != null &&
                outerView != null) {
            int breathViewHeight = parent.getResources().getDimensionPixelSize(UiResourceIds.dimen.scan_multi_codes_icon_widths);
            // When an edge would fall at or past zero, it is set to half the size rather than 0.
            // With size 60 and posX 20, 20-30 is -10, so left becomes 30 and right is 50.
            int viewLeft = getPosX() - breathViewHeight/2 <= 0 ? breathViewHeight/2 : getPosX() - breathViewHeight/2;
            int viewTop = getPosY() - breathViewHeight/2 <= 0 ? breathViewHeight/2 : getPosY() - breathViewHeight/2;
            // Right and bottom are capped at the parent's width and height.
            int viewRight = getPosX() + breathViewHeight/2 > parent.getWidth() ? parent.getWidth() : getPosX() + breathViewHeight/2;
            int viewBottom = getPosY() + breathViewHeight/2 > parent.getHeight() ? parent.getHeight() : getPosY() + breathViewHeight/2;
            Rect breatheViewRect = new Rect(viewLeft, viewTop,viewRight,viewBottom);
            Rect relativePointRect = accumulateParentOffsets(parent,breatheViewRect);
            Rect relativeOuterViewRect = getRelativeRect(outerView);
            boolean intersected = Rect.intersects(relativeOuterViewRect, relativePointRect);
            Logger.d(TAG, "isIntersectedWithOuterView intersected="+intersected+",outerViewRect="+
                    relativeOuterViewRect+",breatheViewRect="+relativePointRect);
            if (intersected) {
                return true;
            }
        }
        return false;
    }

    public MaScanResult getScanResult(){
        return scanResult;
    }

    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }

    public void bindListener(BreatheListener animatorListener) {}

    private void prepareAnimation() {

    }

    public void showBreathing() {
        try {
            int width = imageView.getWidth();
            int height = imageView.getHeight();
            // Converts the centre to a top-left corner and clamps it at 0. With width 60 and posX
            // 20, x is -10, which becomes 0.
            int x = posX - width / 2 <= 0 ? 0 : posX - width / 2;
            int y = posY - height / 2 <= 0 ? 0 : posY - height / 2;
            // A corner whose centre would pass the parent's right or bottom edge is pulled back to
            // parent size minus half the icon.
            x = x + width / 2 > parent.getWidth() ? parent.getWidth() - width / 2 : x;
            y = y + height / 2 > parent.getHeight() ? parent.getHeight() - height / 2 : y;
            imageView.setX(x);
            imageView.setY(y);
            imageView.setVisibility(View.VISIBLE);
            prepareAnimation();
            // The keyed tag lets clickListener call getTag with this id on the clicked view and
            // recover this marker. Any failure here is only logged.
            imageView.setTag(UiResourceIds.id.multi_codes_breathe_view, this);
            imageView.setOnClickListener(clickListener);
        } catch (Throwable t) {
            Logger.e(TAG, "showMultiCodesGuideBreathing error:", t.getMessage());
        }
        Logger.d(TAG, "MultiCodesGuide BreatheView playAnimation,code=", scanResult.text);
    }

    /**
     * Uses GONE, so the icon also stops taking layout space, and drops the listener.
     */
    public void hideBreathing() {
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
            this.listener = null;
            Logger.d(TAG, "MultiCodesGuide BreatheView hideBreatheAnimation");
        }
    }

    public View getView() {
        return imageView;
    }

    public interface BreatheListener {
        void onAnimationStart();

        void onAnimationRepeat();

        void onAnimationEnd();
    }

    /**
     * Passing -1 records the value but keeps the current drawable.
     */
    public void setBreatheImage(int breatheViewImage) {
        imageResId = breatheViewImage;
        if (breatheViewImage != -1) {
            imageView.setImageResource(breatheViewImage);
        }
    }
}
