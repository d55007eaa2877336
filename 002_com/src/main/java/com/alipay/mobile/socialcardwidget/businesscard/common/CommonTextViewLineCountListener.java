/*
 * Runs after each layout of the inner text view and decides whether the fold button shows and
 * which label it carries. It then reapplies the fold state stored on the card.
 */
package com.alipay.mobile.socialcardwidget.businesscard.common;

import android.text.Layout;
import android.view.View;

import com.alipay.mobile.socialcardwidget.R;

final class CommonTextViewLineCountListener implements
		KnowLineCountTextView.OnLineCountMeasureListener {
	final CommonTextView textView;

	CommonTextViewLineCountListener(CommonTextView view) {
		textView = view;
	}

	public final void onLineCountMeasure(Layout layout) {
		// Not foldable, or no layout yet: the button is hidden.
		if (!textView.folded) {

			textView.expandButton.setVisibility(View.GONE);
		} else if (layout != null) {
			int lineCount = layout.getLineCount();
			if (!textView.supportUnFold) {
				// Without folding, the button shows only when the text reaches the limit and the
				// last allowed line, index maxLines-1, is ellipsized.
				if (lineCount >= textView.maxLines) {
					if (layout.getEllipsisCount(textView.maxLines - 1) > 0)
						textView.expandButton.setVisibility(View.VISIBLE);
					else
						textView.expandButton.setVisibility(View.GONE);
				} else {

					textView.expandButton.setVisibility(View.GONE);
				}
			} else {
				boolean expanded = textView.isExpanded();
				if (lineCount > textView.maxLines) {

					textView.expandButton.setVisibility(View.VISIBLE);
					textView.expandButton.setText(textView.context
							.getString(R.string.commontext_collapse));
				} else if (lineCount == textView.maxLines) {
					if (layout.getEllipsisCount(textView.maxLines - 1) > 0) {

						textView.expandButton.setVisibility(View.VISIBLE);
						textView.expandButton.setText(textView.context
								.getString(R.string.commontext_expand));
					} else {

						textView.expandButton.setVisibility(View.GONE);
					}
				} else {

					textView.expandButton.setVisibility(View.GONE);
				}

				// Reapplying the stored state requests a layout only if the view's state differs,
				// so the layout, post and listener cycle stops once they match.
				if (expanded) {
					textView.expand(true);
				} else {
					textView.collapse(true);
				}
			}
		} else {
			textView.expandButton.setVisibility(View.GONE);
		}
	}
}
