/*
 * Bridges the image loader's display callback to a single APImageView: whatever drawable is
 * delivered is set on the view captured at construction, and the view and string passed to display
 * are ignored.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.mobile.commonui.widget.APImageView;

final class ImageDisplayer
    implements APDisplayer
{

	ImageDisplayer(SinaFragment paramSinaFragment, APImageView paramAPImageView) {
		
		super();
		this.outer = paramSinaFragment;
		this.imageView = paramAPImageView;
		
	}

	@Override
	public final void display(View view, Drawable drawable, String s)
    {
        this.imageView.setImageDrawable(drawable);
    }

    final SinaFragment outer;
    final APImageView imageView;
}
