/*
 * Base for vertical card layouts: each constructor calls the subclass's inflateLayout once and
 * logs how long it took at debug level. Subclasses also supply data binding, the title view and a
 * menu view.
 */
package com.alipay.mobile.personalbase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.personalbase.log.SocialLogger;

public abstract class ProfileBaseCardView extends APLinearLayout {

	protected Context mContext;

	public ProfileBaseCardView(Context context) {
		super(context);
		setupView(context);
	}

	public ProfileBaseCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupView(context);
	}

	private void setupView(Context context) {
		setOrientation(VERTICAL);
		this.mContext = context;
		long before = System.currentTimeMillis();
		// This runs inside the base constructor, before any subclass constructor body or field
		// initialiser, so inflateLayout cannot rely on subclass fields.
		inflateLayout(context);
		SocialLogger.debug("pb", "inflate " + this.getClass().getSimpleName() 
				+ " cost:" + (System.currentTimeMillis() - before));
	}

	protected abstract void inflateLayout(Context context);

	public abstract void bindData(String title);

	public abstract TextView getTitleTv();
	
	public abstract View getMenu();
}
