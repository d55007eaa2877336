/*
 * A single menu cell that inflates a name text, a tag view, a divider, and a count badge with an
 * icon. The text colour follows the pressed, selected and focused states, and the tag mirrors the
 * cell's state. setOnClickListener wraps the caller's listener, so a click first toggles this cell
 * and clears its siblings, keeping at most one cell in the parent selected. It then forwards the
 * click. The owner sets the group id and code for later lookup.
 */
package com.alipay.android.phone.wallet.o2ointl.widget.menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.common.view.RadioTagView;
import com.alipay.android.phone.wallet.o2ointl.R;

public class O2oRadioLabelView extends RelativeLayout {
	private int normalColor = 0xff8c8c8c;
	private int selectColor = 0xfffb6165;
	private TextView textView;
	private RadioTagView tagView;
	private View spanLine;
	private TextView mLabelSelectedCount;
	private ImageView mLabelSelectedIcon;
	/**
	 * Stays -1 until the owner calls setGroupId.
	 */
	private int groupId = -1;
	private String code;

	public O2oRadioLabelView(Context context) {
		super(context);
		init(context);
	}

	public O2oRadioLabelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public O2oRadioLabelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private ColorStateList createColorStateList(int normal, int select) {
		// ColorStateList takes the first matching set in order. Pressed, selected or focused give
		// the select colour, while enabled or the empty catch-all set give the normal colour.
		return new ColorStateList(new int[][] {
                new int[] { android.R.attr.state_pressed }, // Pressed
                new int[] { android.R.attr.state_selected }, // Selected
                new int[] { android.R.attr.state_focused }, // Focused
                new int[] { android.R.attr.state_enabled }, new int[] {} // Default enabled state
        }, new int[] {
                select, select, select, normal, normal
        });
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.category_menu_cell, this,
				true);
		textView = (TextView) findViewById(R.id.textView);
		tagView = (RadioTagView) findViewById(R.id.tag_view);
		spanLine = findViewById(R.id.span_line);
		mLabelSelectedCount = (TextView) findViewById(R.id.txt_count_label);
		mLabelSelectedIcon = (ImageView) findViewById(R.id.txt_count_image);
		tagView.setColor(normalColor, selectColor);
		textView.setTextColor(createColorStateList(normalColor, selectColor));
		// Both children copy the cell's state, so setSelected on the cell recolours the text and
		// the tag.
		textView.setDuplicateParentStateEnabled(true);
		tagView.setDuplicateParentStateEnabled(true);
	}

	public String getCode() {
		return code;
	}

	public int getGroupId() {
		return groupId;
	}

	public TextView getSelectedLabelCountView(){
		return mLabelSelectedCount;
	}

	public ImageView getSelectedLabelIconView(){
		return mLabelSelectedIcon;
	}

	public RadioTagView getTagView() {
		return tagView;
	}

	public TextView getTextView() {
		return textView;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The tag is redrawn when a press starts or the hover leaves, so it follows the changed
		// pressed state.
		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
			tagView.invalidate();
		}
		return super.onTouchEvent(event);
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	/**
	 * True restores the state-based colours. False fixes the normal colour, so selecting the cell
	 * no longer highlights its name.
	 */
	public void setMenuNameTextColor(boolean hasSelected){
		if(hasSelected){
			textView.setTextColor(createColorStateList(normalColor, selectColor));
		}else{
			textView.setTextColor(normalColor);
		}
	}

	public void setName(String name) {
		textView.setText(name);
		// A new name can change the text width, so layout is requested again.
		this.requestLayout();
	}

	OnClickListener listener;

	@Override
	public void setOnClickListener(OnClickListener l) {
		this.listener = l;
		// The caller's listener is stored and called from this wrapper after the selection change.
		// Setting a new listener replaces the wrapper.
		super.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ViewGroup group = (ViewGroup) getParent();
				// A cell with no parent neither toggles nor forwards the click.
				if (group != null) {
					if (isSelected()) {
						setSelected(false);
					} else {
						// Every child, this one included, is deselected before this cell is
						// selected.
						for (int i = 0; i < group.getChildCount(); i++) {
							group.getChildAt(i).setSelected(false);
						}
						setSelected(true);
					}

					if (listener != null) {
						listener.onClick(O2oRadioLabelView.this);
					}
				}
			}
		});
	}

	public void setSpanLineVisible(boolean visible) {
		spanLine.setVisibility(visible ? View.VISIBLE:View.GONE);
	}
}
