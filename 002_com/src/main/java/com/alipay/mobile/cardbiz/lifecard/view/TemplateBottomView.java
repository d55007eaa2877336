/*
 * Vertical strip at the bottom of a card, inflated from a layout resource. Each setter hides its
 * view for null or empty text and shows the view with that text otherwise; setRightTitle toggles a
 * whole panel instead. The second left title is parsed as rich text whose network images arrive
 * later, and a shared LeftTitleImageCallback then redraws that view.
 */
package com.alipay.mobile.cardbiz.lifecard.view;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.cardbiz.R;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.util.ImgResLoadUtil;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager.OnNetImageLoadCallBack;

public class TemplateBottomView extends APLinearLayout {

	private APTextView serviceTagView;
	private APTextView leftTitleView;
	/**
	 * Package-private so that LeftTitleImageCallback can redraw it after an image load.
	 */
	APTextView leftTitle2View;
	private View rightPanel;
	private APTextView rightTitleView;
	private APImageView rightImageView;
	private APTextView commentView;
	private Spanned leftTitle2Text;
	/**
	 * Built in a field initializer, which runs before initView, so the callback can fire while
	 * leftTitle2View is still null.
	 */
	private OnNetImageLoadCallBack imageLoadCallback = new LeftTitleImageCallback(this);
	
	public TemplateBottomView(Context context) {
		super(context);
		initView(context);
	}
	
	public TemplateBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context) {
		setOrientation(VERTICAL);
		// inflate attaches the layout as children of this view, so the findViewById lookups after
		// it resolve inside this view and must follow it.
		inflate(context, R.layout.bottom_view_layout, this);
		serviceTagView = (APTextView)findViewById(R.id.tvLTag);
		leftTitleView = (APTextView)findViewById(R.id.tvLTitle);
		leftTitle2View = (APTextView)findViewById(R.id.tvLTitle2);
		rightPanel = findViewById(R.id.llRPanel);
		rightTitleView = (APTextView)findViewById(R.id.tvRTitle);
		rightImageView = (APImageView) findViewById(R.id.imgR);
		commentView = (APTextView) findViewById(R.id.tvComment);
		// The arrow image is loaded once here, not in setRightTitle, so showing and hiding the
		// panel keeps it.
		ImgResLoadUtil.loadRes(rightImageView, R.drawable.rarrow);
	};

	public APTextView getServiceTagView() {
		return serviceTagView;
	}

	public void setCommentText(String text) {
		if (TextUtils.isEmpty(text)) {
			commentView.setVisibility(View.GONE);
		} else {
			commentView.setVisibility(View.VISIBLE);
			commentView.setText(text);
		}
	}
	
	/**
	 * 设置富文本副标题，网络图片加载完成后刷新
	 */
	public void setLeftTitle2(String text) {
		if (TextUtils.isEmpty(text)) {
			leftTitle2View.setVisibility(View.GONE);
		} else {
			leftTitle2View.setVisibility(View.VISIBLE);
			// Passing the shared callback lets images that finish loading after setText trigger a
			// redraw of this view.
			leftTitle2Text = RichTextManager.getInstance().getSpannedString(text, null, imageLoadCallback);
			leftTitle2View.setText(leftTitle2Text);
		}
	};
	
	public void setLeftTtile(String text) {
		if (TextUtils.isEmpty(text)) {
			leftTitleView.setVisibility(View.GONE);
		} else {
			leftTitleView.setVisibility(View.VISIBLE);
			leftTitleView.setText(text);
		}
	};
	
	public void setRightTitle(String text) {
		if (TextUtils.isEmpty(text)) {
			// Empty text hides the whole right panel, arrow included, not just the title.
			rightPanel.setVisibility(View.GONE);
		} else {
			rightPanel.setVisibility(View.VISIBLE);
			rightTitleView.setText(text);
		}
	};
	
	public void setServiceTag(String text) {
		if (TextUtils.isEmpty(text)) {
			serviceTagView.setVisibility(View.GONE);
		} else {
			serviceTagView.setVisibility(View.VISIBLE);
			serviceTagView.setText(text);
		}
	};
}
