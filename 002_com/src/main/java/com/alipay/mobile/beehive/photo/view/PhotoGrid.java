package com.alipay.mobile.beehive.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.beehive.R;

/**
 * 选图网格中的一格；选中时在格上短暂显示选中序号
 */
public class PhotoGrid extends RelativeLayout {
    /**
     * 选中提示显示的时长
     */
    private static final long SELECTION_SHOW_TIME = 500;
    TextView tvSelection;
    private Runnable hideSelectionTask = new HideSelectionTask(this);

    public PhotoGrid(Context context) {
        super(context);
    }

    public PhotoGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.tvSelection = (TextView) findViewById(R.id.tv_index);
    }

    public void setSelectionText(CharSequence text) {
        if (this.tvSelection != null) {
            this.tvSelection.setText(text);
        }
    }

    /**
     * 放大显示选中提示，随后隐藏
     */
    public void animateSelection() {
        if (this.tvSelection == null) {
            return;
        }
        this.tvSelection.setVisibility(View.VISIBLE);
        ScaleAnimation animation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        this.tvSelection.startAnimation(animation);
        removeCallbacks(this.hideSelectionTask);
        postDelayed(this.hideSelectionTask, SELECTION_SHOW_TIME);
    }
}
