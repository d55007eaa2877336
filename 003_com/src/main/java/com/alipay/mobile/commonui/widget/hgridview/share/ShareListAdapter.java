/*
 * Reads ShareItem objects from the shared list and prefers each item's own resId and name. It
 * falls back to the base adapter's share-type tables when resId is 0 or the name is empty.
 */
package com.alipay.mobile.commonui.widget.hgridview.share;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.share.ShareItem;

import java.util.ArrayList;

public class ShareListAdapter extends ShareItemAdapter {

    @Override
    int getBackgroundResource(ArrayList tt, int position) {
		int backgroundRes = 0;
		// The cast throws ClassCastException if the list holds anything but ShareItem. A null slot
		// yields background 0.
		ShareItem item = (ShareItem) tt.get(position);
		if (item == null) {
			return backgroundRes;
		}

		int backgroundRes1 = item.getResId();
		if (backgroundRes1 == 0) {
			backgroundRes1 = getIconResId(item.getShareType());
		}
		return backgroundRes1;
	}

    @Override
    String getName(ArrayList tt, int position) {
		String name = "";
		// Same cast as above; a null slot yields an empty caption.
		ShareItem item = (ShareItem) tt.get(position);
		if (item == null) {
			return name;
		}

		String name1 = item.getName();

		if (TextUtils.isEmpty(name1)) {
			name1 = getName(item.getShareType());
		}
		return name1;
	}

    public ShareListAdapter(Context context, ArrayList al) {
        super(context, al);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

}
