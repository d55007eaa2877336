/*
 * Declares callbacks for swipe-list item events, each keyed by item position: opening and closing
 * with a direction flag, front and back view clicks, dismissal of positions, movement, and choice
 * start, change and end.
 */
package com.alipay.mobile.commonui.widget;

public interface SwipeListViewListener {
	void onOpened(int position, boolean toRight);

	void onClosed(int position, boolean fromRight);

	int onChangeSwipeMode(int position);

	void onClickFrontView(int position);

	void onClickBackView(int position);

	void onDismiss(int[] reverseSortedPositions);

	void onFirstListItem();

	void onLastListItem();

	void onListChanged();

	void onMove(int position, float x);

	void onStartOpen(int position, int action, boolean right);

	void onStartClose(int position, boolean right);

	void onChoiceChanged(int position, boolean selected);

	void onChoiceStarted();

	void onChoiceEnded();
}
