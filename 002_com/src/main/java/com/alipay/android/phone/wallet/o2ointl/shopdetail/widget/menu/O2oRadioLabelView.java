/*
 * Turns an inflated layout into a menu cell that hands its name text, tag view, count label, count
 * icon and separator line to callers. Clicks act like a radio group within the direct parent:
 * selecting clears every sibling, then the caller's listener runs. The name text and tag view copy
 * the cell's state, so one setSelected call on the cell changes both. Code and group id are values
 * the cell only stores for callers.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.menu;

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
	private TextView nameView;
	private RadioTagView tagView;
	private TextView countLabelView;
	private ImageView countIconView;
	private View spanLineView;
	/**
	 * Both colors go to the tag view and the name text in init; changing them later reaches the
	 * text only through setMenuNameTextColor.
	 */
	private int normalColor = -7566196;
	private int selectedColor = -14048777;
	OnClickListener clickListener;
	/**
	 * Stays -1 until setGroupId is called; the cell itself never reads it.
	 */
	private int groupId = -1;
	private String code;

	public O2oRadioLabelView(final Context context) {
		super(context);
		init(context);
	}

	/**
	 * Every constructor ends here, so the lookups assume the layout holds all five ids.
	 * Duplicating parent state makes the name and tag follow this cell's pressed and selected
	 * states instead of their own.
	 */
	private void init(final Context context) {
		LayoutInflater.from(context).inflate(R.layout.category_menu_cell, this, true);
		this.nameView = ((TextView) findViewById(R.id.textView));
		this.tagView = ((RadioTagView) findViewById(R.id.tag_view));
		this.spanLineView = findViewById(R.id.span_line);
		this.countLabelView = ((TextView) findViewById(R.id.txt_count_label));
		this.countIconView = ((ImageView) findViewById(R.id.txt_count_image));
		this.tagView.setColor(normalColor, selectedColor);
		this.nameView.setTextColor(createColorStateList(normalColor, selectedColor));
		this.nameView.setDuplicateParentStateEnabled(true);
		this.tagView.setDuplicateParentStateEnabled(true);
	}

	public O2oRadioLabelView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public O2oRadioLabelView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	// pressed, selected and focused states use the selected color; enabled and default use the normal color
	private static ColorStateList createColorStateList(final int normal, final int selected) {
		return new ColorStateList(new int[][] { { 16842919 }, { 16842913 }, { 16842908 }, { 16842910 },
				new int[0] }, new int[] { selected, selected, selected, normal, normal });
	}

	public String getCode() {
		return code;
	}

	public int getGroupId() {
		return groupId;
	}

	public TextView getSelectedLabelCountView() {
		return countLabelView;
	}

	public ImageView getSelectedLabelIconView() {
		return countIconView;
	}

	public RadioTagView getTagView() {
		return tagView;
	}

	public TextView getTextView() {
		return nameView;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		// On ACTION_DOWN and ACTION_HOVER_EXIT the tag view is redrawn so its drawing
		// tracks the new state.
		if ((event.getAction() == MotionEvent.ACTION_DOWN) || (event.getAction() == MotionEvent.ACTION_HOVER_EXIT)) {
			this.tagView.invalidate();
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
	 * False fixes the text at normalColor in every state, so selection no longer changes it; true
	 * restores the list built in init.
	 */
	public void setMenuNameTextColor(boolean stateful) {
		if (stateful) {
			this.nameView.setTextColor(createColorStateList(normalColor, selectedColor));
			return;
		}
		nameView.setTextColor(normalColor);
	}

	public void setName(String name) {
		this.nameView.setText(name);
		// The new text may be a different length, so the cell is measured again.
		requestLayout();
	}

	@Override
	public void setOnClickListener(final OnClickListener listener) {
		// Kept instead of handed to super, so the wrapper can run the radio logic first and then
		// pass this cell to the listener.
		this.clickListener = listener;
		// radio-like behaviour: selecting this view deselects its siblings, clicking again deselects it
		super.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				ViewGroup parent = (ViewGroup) O2oRadioLabelView.this.getParent();
				// A cell with no parent ignores clicks, and the caller's listener is not called.
				if (parent != null) {
					if (O2oRadioLabelView.this.isSelected()) {
						O2oRadioLabelView.this.setSelected(false);
					} else {
						// The loop also clears this cell and any child that is not a cell. For
						// example, with three cells where the second is selected, clicking the
						// third leaves only the third selected.
						for (int i = 0; i < parent.getChildCount(); i++) {
							parent.getChildAt(i).setSelected(false);
						}
						O2oRadioLabelView.this.setSelected(true);
					}
					if (O2oRadioLabelView.this.clickListener != null) {
						O2oRadioLabelView.this.clickListener.onClick(O2oRadioLabelView.this);
					}
				}
			}
		});
	}

	public void setSpanLineVisible(boolean visible) {
		View spanLine = this.spanLineView;
		int visibility;
		if (visible) {
			visibility = View.VISIBLE;
		} else {
			// The line also takes no space.
			visibility = View.GONE;
		}
		spanLine.setVisibility(visibility);
	}
}
