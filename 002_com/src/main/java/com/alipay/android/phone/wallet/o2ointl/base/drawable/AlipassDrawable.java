/*
 * Title bar favorites icon with a small round badge that can be shown or hidden. The icon, in its
 * normal or reversed form, is wrapped with zero inset. The draw method paints the icon, then the
 * badge above and to the right of its centre. getDirtyBounds enlarges the redraw area so that it
 * still covers the badge when the badge spills outside the bounds.
 */
package com.alipay.android.phone.wallet.o2ointl.base.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;

import com.alipay.android.phone.wallet.o2ointl.R;

public class AlipassDrawable extends InsetDrawable {
    
    public AlipassDrawable(Resources res, boolean isReversed) {
        super(isReversed?res.getDrawable(R.drawable.app_titlebar_action_favorites_reversed_state):
            res.getDrawable(R.drawable.app_titlebar_action_favorites_state), 0);
        
        // Radius 4dp, offset 9.5dp right and 8.5dp up from the centre; at density 2 these become
        // 8, 19 and 17 px.
        mRadius = dpToPx(res, 4);
        mOffsetX = dpToPx(res, 9.5f);
        mOffsetY = dpToPx(res, 8.5f);
        mPaint.setColor(0xFFFF3B30);
    }

    private static int dpToPx(Resources res, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 9.5dp at density 3 is 28.5px,
        // which becomes 29.
        return (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics()) + 0.5f);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // mVisible starts false, so the badge appears only after setBadgeVisible(true).
        if(!mVisible) return;

        Rect bounds = getBounds();
        int radius = mRadius;
        int cx = bounds.centerX() + mOffsetX;
        int cy = bounds.centerY() - mOffsetY;

        int saveCount = canvas.save();
        // Intersecting with the current clip keeps the badge to its square; it can still draw past
        // the drawable's own bounds, within the parent's clip.
        canvas.clipRect(cx - radius, cy - radius, cx + radius, cy + radius);

        canvas.drawCircle(cx, cy, radius, mPaint);
        canvas.restoreToCount(saveCount);
    }
    
    @Override
    public Rect getDirtyBounds() {
        // The same Rect is reused on every call, so a caller that keeps the result sees it change.
        if(mDirtyBounds == null) mDirtyBounds = new Rect();
        Rect bounds = getBounds();
        int radius = mRadius;
        int cx = bounds.centerX() + mOffsetX;
        int cy = bounds.centerY() - mOffsetY;

        mDirtyBounds.set(bounds);
        mDirtyBounds.union(cx - radius, cy - radius, cx + radius, cy + radius);
        return mDirtyBounds;
    }

    public AlipassDrawable setBadgeVisible(boolean visible) {
        // Invalidates only on a real change, and returns this so calls can be chained.
        if(mVisible != visible) {
            mVisible = visible;
            invalidateSelf();
        }
        return this;
    }

    private Rect mDirtyBounds;
    private boolean mVisible;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRadius;
    private final int mOffsetX;
    private final int mOffsetY;

}
