/*
 * Text view with a fixed background drawable that shows a positive count and hides itself
 * otherwise; each constructor applies the background.
 */
package com.alipay.mobile.socialcommonsdk.api.view;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.socialcommonsdk.R;

public class HintNumView extends APTextView{

	public HintNumView(Context context) {
		super(context);
		initBackground();
	}

	public HintNumView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initBackground();
	}

	public HintNumView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initBackground();
	}
	
	private void initBackground(){
		this.setBackgroundDrawable(this.getContext().getResources().getDrawable(R.drawable.hint_bg));
	}
	
	public void setHintNum(int fNum){
		// Zero or a negative number hides the view and clears its text; a positive number such as
		// 3 shows "3" and makes the view visible.
		if (fNum <= 0) {
			setVisibility(HintNumView.GONE);
			setText("");
		} else {
			setText(String.valueOf(fNum));
			setVisibility(HintNumView.VISIBLE);
		}
		
	}

}
