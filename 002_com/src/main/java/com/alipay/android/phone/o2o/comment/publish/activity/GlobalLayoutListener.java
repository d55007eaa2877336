/*
 * Layout listener that, after a global layout, restores the comment field to its default height
 * and posts the refocus chain, unless a pending one-shot flag says to skip this pass.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final SubmitCommentActivity activity;

	GlobalLayoutListener(SubmitCommentActivity act) {
		activity = act;
	}

	@Override
	public void onGlobalLayout() {
		// contentChanged and scoreSelected each swallow one layout pass and are reset here;
		// contentChanged is checked first, so with both set, two passes are skipped.
		if (activity.contentChanged) {
			activity.contentChanged = false;
			return;
		} else if (activity.scoreSelected) {
			activity.scoreSelected = false;
			return;
		}
		// A pass that follows a visible keyboard clears that flag and stops there when canExit is
		// set.
		if (activity.keyboardVisible) {
			activity.keyboardVisible = false;
			if (activity.canExit) {
				return;
			}
		}
		// 输入框恢复默认高度
		if (activity.canExit) {
			// The height is changed only when it differs from 80dp, so the layout this triggers
			// does not request yet another one.
			if (activity.contentEdit.getLayoutParams().height != CommonUtils
					.dp2Px(80.0F)) {
				activity.contentEdit.getLayoutParams().height = CommonUtils
						.dp2Px(80.0F);
				activity.contentEdit.requestLayout();
			}
			activity.scrollView.setScrollable(true);
			activity.handler.post(new FocusRunnable(this));
		}
	}
}
