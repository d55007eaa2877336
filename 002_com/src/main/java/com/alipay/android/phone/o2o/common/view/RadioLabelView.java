/*
 * A selectable label made of a title and a small triangle marker (RadioTagView) that acts like a
 * radio button within its parent. Selection is driven by the wrapped click listener: a tap toggles
 * this label and clears its siblings, then forwards to the caller's listener. Both children copy
 * this view's drawable state, so the title's color list and the marker follow the pressed and
 * selected states.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.R;

public class RadioLabelView extends RelativeLayout {
    View.OnClickListener clickListener;
    private int groupId = -1;
    private String code;
    private RadioTagView tagView;
    private TextView titleView;
    private int unselectedTextColor = -7566196;
    private int selectedTextColor = -302747;
    /**
     * When false, taps leave selection unchanged and only reach the caller's listener.
     */
    boolean autoSelected;

    public String spmClick;

    /**
     * Only this constructor inflates the layout and sets up the title and marker. The other
     * constructors leave those fields null, so setName and onTouchEvent need a view built with
     * this one.
     */
    public RadioLabelView(Context context) {
        super(context);
        autoSelected = true;
        LayoutInflater.from(context).inflate(R.layout.view_radio_label, this, true);
        this.titleView = (TextView) findViewById(R.id.textView);
        this.tagView = (RadioTagView) findViewById(R.id.tag_view);
        this.tagView.setNewStyle(true);
        this.tagView.setColor(this.unselectedTextColor, this.selectedTextColor);
        // The first three listed state sets map to the selected color, and the fourth plus the
        // empty default set map to the unselected color. The first set that matches wins.
        this.titleView.setTextColor(new ColorStateList(new int[][]{new int[]{16842919}, new int[]{16842913}, new int[]{16842908}, new int[]{16842910}, new int[0]}, new int[]{this.selectedTextColor, this.selectedTextColor, this.selectedTextColor, this.unselectedTextColor, this.unselectedTextColor}));
        this.titleView.setDuplicateParentStateEnabled(true);
        this.tagView.setDuplicateParentStateEnabled(true);
    }

    public RadioLabelView(Context context, AttributeSet attr) {
        super(context, attr);
        autoSelected = true;
    }

    public RadioLabelView(Context context, AttributeSet attr, int dev) {
        super(context, attr, dev);
        autoSelected = true;
    }

    public String getCode() {
        return this.code;
    }

    public int getGroupId() {
        return this.groupId;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For action codes 0 and 10 the marker is invalidated, so its triangle repaints with the
        // new state.
        if (event.getAction() == 0 || event.getAction() == 10) {
            this.tagView.invalidate();
        }
        return super.onTouchEvent(event);
    }

    public void setAutoSelected(boolean isSelected) {
        this.autoSelected = isSelected;
    }

    public void setCode(String code2) {
        this.code = code2;
    }

    public void setGroupId(int groupId2) {
        this.groupId = groupId2;
    }

    public void setName(String text) {
        this.titleView.setText(text);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        this.clickListener = l;
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggles this label and deselects its siblings, like a radio button
                if (RadioLabelView.this.autoSelected) {
                    // Tapping a selected label deselects it, so the group can end up with nothing
                    // selected. The parent must be a ViewGroup for the sibling loop.
                    if (RadioLabelView.this.isSelected()) {
                        RadioLabelView.this.setSelected(false);
                    } else {
                        ViewGroup viewGroup = (ViewGroup) RadioLabelView.this.getParent();
                        for (int i = 0; i < viewGroup.getChildCount(); i++) {
                            viewGroup.getChildAt(i).setSelected(false);
                        }
                        RadioLabelView.this.setSelected(true);
                    }
                }
                if (RadioLabelView.this.clickListener != null) {
                    RadioLabelView.this.clickListener.onClick(RadioLabelView.this);
                }
            }
        });
    }
}
