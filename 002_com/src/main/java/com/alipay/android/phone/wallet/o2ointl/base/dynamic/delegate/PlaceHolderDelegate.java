/*
 * Supplies blank filler cells with no data binding, whose height is set from outside through
 * PlaceViewHolder. Each holder keeps its delegate to read minHeight and the screen height captured
 * when the delegate was built. needRelayout shrinks a placeholder whose bottom runs past the
 * available height, down to the room left but not below minHeight, and reports whether a layout
 * pass is needed. The setLayoutHeight overloads set either an explicit height raised to at least
 * minHeight, or full screen versus minimum.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.PlaceHolderData;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

/**
 *  占位的Delegate，主要是为了界面展示。
 */
public class PlaceHolderDelegate extends DynamicDelegate {

    /**
     * Lower bound applied by every height setter in the holder; starts at 0.
     */
    int minHeight = 0;

    int screenHeight;

    public PlaceHolderDelegate(TemplateModel templateModel, int dataType) {
        super(templateModel, dataType);

        // Read once here and used as the full-screen placeholder height.
        screenHeight = CommonUtils.getScreenHeight();

    }

    @Override
    public Class getVerifiedClass() {
        return PlaceHolderData.class;
    }

    /**
     * Nothing to bind; size changes only through PlaceViewHolder.
     */
    @Override
    public void onBindViewHolder(Object data, int position, RecyclerView.ViewHolder holder) {
        // do nothing
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View dummyView = new View(parent.getContext());
        // Passes this delegate so the holder can read minHeight and screenHeight.
        return new PlaceViewHolder(this, dummyView);
    }

    /**
     * 占位viewholder
     */
    public static class PlaceViewHolder extends RecyclerView.ViewHolder {

        final PlaceHolderDelegate delegate;

        public PlaceViewHolder(PlaceHolderDelegate delagate, View itemView) {
            super(itemView);

            this.delegate = delagate;
        }

        /**
         * @param availHeight 可用的高度。
         * @return 是否需要重新layout，高度是会变的。
         */
        public boolean needRelayout(int availHeight) {

            boolean needLayout = false;
            int selfBottom = itemView.getBottom();
            int selfTop = itemView.getTop();

            // Example: top 300, bottom 900, availHeight 800, minHeight 100 gives height max(500,
            // 100) = 500; with top 750 it would be max(50, 100) = 100.
            if (selfBottom > availHeight && selfBottom - selfTop > delegate.minHeight) {

                int availableHeight = availHeight - selfTop;
                int newDummyHeight = Math.max(availableHeight, delegate.minHeight);

                ViewGroup.LayoutParams dummyLayoutParams = itemView.getLayoutParams();
                // Only the params are changed here; the true result tells the caller a layout pass
                // is needed to apply the new height.
                dummyLayoutParams.height = newDummyHeight;

                needLayout = true;

            }

            return needLayout;
        }

        public void setLayoutHeight(int height) {

            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Without layout params the call has no effect.
            if (layoutParams != null) {
                // Example: minHeight 100 and height 40 set the height to 100.
                if (delegate.minHeight > height) {
                    height = delegate.minHeight;
                }
                layoutParams.height = height;
            }

        }

        /**
         * 简单点的设置高度
         * @param isFullScreen 是否充满整个高度。
         */
        public void setLayoutHeight(boolean isFullScreen) {
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (layoutParams != null) {
                // Full screen uses the height read when the delegate was built, not the parent's
                // current height.
                layoutParams.height = isFullScreen ? delegate.screenHeight : delegate.minHeight;
            }

        }
    }
}
