/*
 * Builds a fixed four-row, three-column numeric keypad from child views and collects up to four
 * digits from taps. The constructor creates the divider lines and twelve keys once. onLayout
 * places each key in the grid by its position in keyViews and stretches the dividers between
 * cells. Each tap edits the shared inputText buffer, then hands that buffer to the controller if
 * one was set.
 */
package com.alipay.mobile.contactsapp.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.controller.IKeyBoardController;
import com.alipay.mobile.contactsapp.R;

import java.util.ArrayList;

public class APKeyBoardView2 extends ViewGroup implements View.OnClickListener {

    /**
     * Splits the height into rows in onLayout, and sets how many horizontal dividers are made.
     */
    private int rowCount 		= 4;

    /**
     * Splits the width into columns. onLayout computes a key's row with a literal 3 but its column
     * with this field, so the two must stay equal.
     */
    private int columnCount 	= 3;

   
    /**
     * Keys in grid order: index / 3 gives the row and index % 3 the column, so list order decides
     * where each key appears.
     */
    private ArrayList keyViews 	= new ArrayList();

    private ArrayList verticalDividers 		= new ArrayList();

    private ArrayList horizontalDividers 	= new ArrayList();

    private IKeyBoardController keyBoardController;

    /**
     * Typed digits, kept to at most four characters by onClick and passed to the controller as the
     * same instance.
     */
    public StringBuilder inputText=new StringBuilder();


    public APKeyBoardView2(Context context) {
        this(context, null);
    }

    public APKeyBoardView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public APKeyBoardView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.buildKeyboard();
    }

     


    /**
     * Dividers are added before the keys, so the keys are later children and draw on top of them.
     */
    private void buildKeyboard() {
        String strName = null;
        for (int i = 0; i < (rowCount); i++) {
            View line = new View(this.getContext());
            line.setBackgroundColor(getResources().getColor(
            		R.color.facing_divider));
            addView(line);
            horizontalDividers.add(line);
        }

        for (int i = 0; i < (columnCount - 1); i++) {
            View line = new View(this.getContext());
            line.setBackgroundColor(getResources().getColor(
            		R.color.facing_divider));
            addView(line);
            verticalDividers.add(line);
        }

        // keys 1-9, an empty placeholder, then 0; the delete key is appended afterwards
        for (int row = 0; row < (3 * 3 +2 ); row++) {
            TextView keyText = new TextView(this.getContext());
            // Index 9 becomes the blank bottom-left cell. It gets no tag and no listener, so taps
            // on it do nothing.
            if ((row == 9)) {
                strName = "";
            } else {
                    if((row < 9)){
                        strName=String.valueOf(row + 1);
                    }else{
                        if(row==10){
                        strName="0";
                	}
                }
            }
            // Only real digit keys get the tag that onClick reads back as the digit to append.
            if ((row < 9)||(row==10)) {
                keyText.setGravity(Gravity.CENTER);
                keyText.setFocusable(true);
                keyText.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimensionPixelSize(R.dimen.text_72px_xxhdpi));
                keyText.setBackgroundResource(R.drawable.key_selector);
                keyText.setTag(strName);
                keyText.setOnClickListener(this);
            }
            keyText.setText(strName);
            keyText.setTextColor(getContext().getResources().getColor(R.color.table_keyboard_key));

            addView(keyText);
            keyViews.add(keyText);
        }

        // Added last, at index 11, so it lands in the bottom-right cell. Its tag "del" is what
        // onClick treats as backspace.
        ImageView deleteButton = new ImageView(this.getContext());
        deleteButton.setContentDescription(this.getResources()
                .getString(R.string.desc_delete));
        deleteButton.setBackgroundResource(R.drawable.key_selector);
        deleteButton.setImageDrawable(getContext().getResources().getDrawable(R.drawable.table_deleted_key_selector));
        deleteButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        deleteButton.setTag("del");
        deleteButton.setOnClickListener(this);
        addView(deleteButton);
        keyViews.add(deleteButton);
    }
    /**
     * addView without params goes through generateDefaultLayoutParams, which gives each child
     * wrap-content MarginLayoutParams that pass this check.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof ViewGroup.MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attr) {
        return new ViewGroup.MarginLayoutParams(this.getContext(), attr);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ViewGroup.MarginLayoutParams(p);
    }

    /**
     * The keypad does not scroll, so press feedback need not wait to tell a tap from a scroll.
     */
    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    @Override
	public void onClick(View v) {

		// Every clickable child has a String tag, so the cast holds. The blank cell has no
		// listener and never reaches here.
		Object tag = v.getTag();
		String key = ((String) tag);
		if (!TextUtils.isEmpty(key) && !"del".equals(key)) {
			// Example: with "123" entered, tapping 4 gives "1234". With "1234" entered, tapping 5
			// changes nothing.
			if(inputText.length()<4){
				inputText.append(key);
			}
		}
		// Backspace on an empty buffer does nothing.
		if (!TextUtils.isEmpty((String) v.getTag()) && "del".equals((String) v.getTag())) {
			if(inputText.length()>0){
				inputText.delete(inputText.length()-1, inputText.length());
			}
		}

		// The controller is told on every tap, even when the buffer did not change, and gets the
		// live builder, not a copy.
		if (this.keyBoardController != null) {
			this.keyBoardController.onKeyClicked(null, inputText);
		}
	}
	

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Worked example with a 5 dp inset of 15 px, a width of 1080 and a height of 815: width =
        // (1080 - 30) / 3 = 350 and height = (815 - 15) / 4 = 200.
        int offsetX = DensityUtil.dip2px(getContext(), 5);
        int offsetY = DensityUtil.dip2px(getContext(), 5);
        int width 	= Math.round(r - l - offsetX - offsetX) / columnCount;
        int height 	= Math.round(b - t - offsetY) / rowCount;

		for (int index = 0; index < this.keyViews.size(); index++) {
			View v = (View) this.keyViews.get(index);
			int row = index / 3;
			int column = index % columnCount;

			// Cells overlap and spill past the edges. With width 350 and inset 15, the columns
			// span -15..380, 350..730 and 700..1095, and row 0 spans 0..230.
			int lt = (column + 0) * width + offsetX - (column == 0 ? 2 : 1)
					* offsetX;
			int tp = (row + 0) * height + offsetY - offsetY;
			int rt = (column + 1) * width + offsetX + (column == 2 ? 2 : 1)
					* offsetX;
			int bm = (row + 1) * height + offsetY + offsetY;

			int dWidth = (rt - lt);
			int dHeight = (bm - tp);

			// Children are measured here with exact specs, and only when their size would change,
			// so a repeat layout with the same bounds skips measuring.
			if (dWidth != v.getMeasuredWidth()
					|| dHeight != v.getMeasuredHeight()) {
				v.measure(MeasureSpec.makeMeasureSpec(dWidth, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(dHeight, MeasureSpec.EXACTLY));
			}

			v.layout(lt, tp, rt, bm);
		}

		for(int index =0;index < this.horizontalDividers.size(); index++) {
			View horizontalDivider = (View) this.horizontalDividers.get(index);
			// Divider 0 sits at the top inset and dividers 1 to 3 on the row boundaries. Each is 2
			// px tall, centred on offsetY + index * height.
			horizontalDivider.layout(l, offsetY + index * height - 1,r ,offsetY + index * height + 1);
		}

        for (int index = 0; index < this.verticalDividers.size(); index++) {
            View verticalDivider = (View) this.verticalDividers.get(index);
            // Two-pixel lines centred on the inner column boundaries, running from the top inset
            // to the bottom. In the example above they span x 364..366 and 714..716.
            int lt = offsetX + width * (index + 1) - 1;
            int rt = offsetX + width * (index + 1) + 1;

            int vWidth = (rt - lt);
            int vHeight = (b - t - offsetY);

            if (vWidth != verticalDivider.getMeasuredWidth()
                    || vHeight != verticalDivider.getMeasuredHeight()) {
                verticalDivider.measure(MeasureSpec.makeMeasureSpec(vWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(vHeight, MeasureSpec.EXACTLY));
            }

            verticalDivider.layout(lt, offsetY, rt, offsetY + vHeight);
        }
    }


    public void setKeyBoardController(IKeyBoardController controller) {
        this.keyBoardController = controller;
    }

}
