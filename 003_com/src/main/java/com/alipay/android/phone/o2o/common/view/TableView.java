/*
 * Shows a list of image URLs as 14 dp square icons in a flow layout, each icon loaded at 42×42
 * through the multimedia image service. setData rebuilds the children and sets the view's
 * visibility. onRowLayout is registered with the parent layout in the constructor and uses the
 * optional row limit to make rows visible and record where the rows beyond the limit begin.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.List;

public class TableView extends O2OFlowLayout implements O2OFlowLayout.OnRowLayoutListener {
	/**
	 * -1 means no row limit; otherwise this is the number of rows shown by default, taken from a
	 * positive showRows in setData.
	 */
	private int mDefaultRows = -1;
	/**
	 * Child index where the first row past the limit starts; 0 means it has not been recorded yet.
	 */
	private int mMoreStartIndex = 0;

	public interface onMoreChildListener {
		public void switchMoreStatusCallback(boolean expended);
		public void hasMoreCallBack();
	}

	public TableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnLayoutListener(this);
	}

	private void resetData(){
		mDefaultRows = -1;
		mMoreStartIndex = 0;
		setClickable(false);
		setOnClickListener(null);
	}
	
	/**
	 * Converts dp to pixels with rounding, falling back to 1.5 when density is zero; for example,
	 * density 3 and 14 dp gives 42.5, which becomes 42.
	 */
	int dip2px(Context context, int dpValue) {
		float density = context.getResources().getDisplayMetrics().density;
		if (density == 0) {
			density = 1.5F;
		}
		return (int) (density * dpValue + 0.5f);
	}
	
	public void imgaeBlur(String url, final ImageView imageView){
		APImageLoadRequest request = new APImageLoadRequest();
		request.imageView = imageView;
		request.path = url;
		request.width = 42;
		request.height = 42;
		// The displayer leaves the view unchanged when no drawable arrives.
		request.displayer = new APDisplayer() {
			
			@Override
			public void display(View arg0, Drawable drawable, String arg2) {
				if(drawable == null){
					return;
				}
				imageView.setImageDrawable(drawable);
			}
		};
		// A missing service is thrown so that it lands in the same catch and is logged instead of
		// propagating.
		try {
			MultimediaImageService imageService = (MultimediaImageService) AlipayUtils.getExtServiceByInterface(MultimediaImageService.class);
			if(imageService == null){
				throw new Exception("Service Null");
			}
			imageService.loadImage(request, "O2O_search");
		} catch (Exception e) {
			LogCatLog.e("TableView", "Socket Close exception", e);
		} 
		
	}

	@Override
	public void onRowLayout(int row, View view, int startIndex) {
		if (-1 == mDefaultRows) {
			return;
		}

		// Rows under the limit are made visible. Among the rows at or past the limit, only the
		// first records its start index, because later rows find it already non-zero.
		if (mDefaultRows > row) {
			view.setVisibility(View.VISIBLE);
		} else {
			if (0 == mMoreStartIndex) {
				mMoreStartIndex = startIndex;
			} else {
				return;
			}
		}
	}

	public void setData(List<String> tags, int showRows) {
		
		resetData();
		// Null or empty input hides the whole view.
		if (null == tags || tags.isEmpty()) {
			TableView.this.setVisibility(View.GONE);
			return;
		}
		if (0 < showRows) {
			mDefaultRows = showRows;
		}
		removeAllViewsInLayout();
		boolean hasUrl = false;
		for (String tag : tags) {
			ImageView imageView = new ImageView(getContext());

			// A fresh ImageView has no layout params, so new ones are created; both sides are then
			// set to 14 dp converted to pixels.
			ViewGroup.LayoutParams lp = imageView.getLayoutParams();
			if (null == lp) {
				lp = new ViewGroup.LayoutParams(14,14);
			}
			lp.width = dip2px(getContext(), 14);
			lp.height = dip2px(getContext(), 14);
			imageView.setScaleType(ScaleType.CENTER_CROP);
			imageView.setLayoutParams(lp);
			// Empty tags still add a blank icon, but only a non-empty tag makes the view visible.
			if(!TextUtils.isEmpty(tag)){
				imgaeBlur(tag, imageView);
				hasUrl = true;
			}
			addView(imageView);
		}
		this.setVisibility(hasUrl?View.VISIBLE: View.GONE);

	}

	public void switchMoreStatus() {
		int count = getChildCount();
		if (mMoreStartIndex >= count) {
			return;
		}

		

	}
}
