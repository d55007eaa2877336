/*
 * A selectable label made of text, a small triangle marker and an optional divider, inflated from
 * a layout. The text and the marker copy this view's pressed and selected state, so one
 * setSelected call recolours both. Clicks can toggle the label and deselect every sibling in the
 * parent, which makes a row of these act like a radio group. The wrapped listener runs after that
 * change.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.R;

public class RadioLabelView extends RelativeLayout {
    private RadioTagView tagView;
    private TextView textView;
    private String code;
    private int groupId = -1;
    OnClickListener listener;
    private int normalColor = 0xff8c8c8c;
    private int selectColor = 0xfffb6165;
    private View spanLine;
    /**
     * When false, clicks leave the selected state alone and only call the listener.
     */
    boolean autoSelected = true;

    public RadioLabelView(Context context) {
        super(context);
        init(context);
    }

    public RadioLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RadioLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Android uses the first state set that matches. Pressed, selected or focused gets the second
     * colour, while enabled and the empty catch-all state get the first.
     */
    private ColorStateList createColorStateList(int normal, int pressed) {
        int[] colors = new int[]{pressed, pressed, pressed, normal, normal};
        int[][] states = new int[5][];
        states[0] = new int[]{android.R.attr.state_pressed};
        states[1] = new int[]{android.R.attr.state_selected};
        states[2] = new int[]{android.R.attr.state_focused};
        states[3] = new int[]{android.R.attr.state_enabled};
        states[4] = new int[0];

        return new ColorStateList(states, colors);
    }

    private void init(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_radio_label, this, true);
        textView = (TextView) findViewById(R.id.textView);
        tagView = (RadioTagView) findViewById(R.id.tag_view);
        tagView.setNewStyle(true);
        spanLine = findViewById(R.id.span_line);
        tagView.setColor(normalColor, selectColor);
        textView.setTextColor(createColorStateList(normalColor, selectColor));
        // Both children take their drawable state from this view, so selecting the label recolours
        // the text and switches the marker's shape.
        textView.setDuplicateParentStateEnabled(true);
        tagView.setDuplicateParentStateEnabled(true);

    }

    public void setSpanLineVisible(boolean isVisible) {
        spanLine.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAutoSelected(boolean autoSelected) {
        this.autoSelected = autoSelected;
    }

    public String getCode() {
        return code;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setName(String name) {
        textView.setText(name);
        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Redraws the marker on press and on hover exit, so its colour follows the new state.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
            tagView.invalidate();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        this.listener = l;
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoSelected) {
                    // A second click on a selected label deselects it, so a group can end up with
                    // nothing selected.
                    if (isSelected()) {
                        setSelected(false);
                    } else {
                        ViewGroup parent = (ViewGroup) getParent();
                        // Clears every sibling, this one included, before selecting this view, so
                        // at most one child of the parent stays selected.
                        for (int i = 0; i < parent.getChildCount(); i++) {
                            parent.getChildAt(i).setSelected(false);
                        }
                        setSelected(true);
                    }
                }
                if (listener != null) {
                    listener.onClick(RadioLabelView.this);
                }
            }
        });
    }
}
