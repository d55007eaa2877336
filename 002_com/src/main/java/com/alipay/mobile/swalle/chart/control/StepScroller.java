/*
 * Maps a horizontal scroll distance onto whole-step moves of a window of showCount items over
 * totalSize items, and reports border hits and redraws to the IChartStepScrollable it was built
 * with. The start cursor stays -1 until updateStepRegion or updateStepRegionIfInvalid first sets
 * it, and every later set goes through clampStartCursor.
 */
package com.alipay.mobile.swalle.chart.control;

/**
 * 按固定步长对离散数据进行滚动控制
 */
public class StepScroller{
	private float stepWidth;
	private float scrollOffset;

	private int totalSize;
	private int startCursor;
	private int showCount;

	private IChartStepScrollable scrollable;

	public StepScroller(IChartStepScrollable scrollable) {
		this.scrollable = scrollable;

		startCursor = -1;//设置为无效的数值,这样在socllable改变图表总大小之前不会初始化cursor信息
	}

	private int maxStartCursor(){
		return totalSize - showCount;
	}

	/**
	 * Keeps startCursor within 0 to max(0, totalSize - showCount); e.g. total 100 and show 30 give
	 * 0..70, so 80 becomes 70 and -1 becomes 0.
	 */
	private void clampStartCursor(){
		int startCursor = this.startCursor;
		int endCursor = Math.max(0, maxStartCursor());
		if(startCursor <= endCursor){
			endCursor = startCursor < 0 ? 0 : startCursor;
		}
		this.startCursor = endCursor;
	}

	public int getCount(){
		return showCount;
	}

	public int getEndCursor(){
		// Last visible index, capped at the last item; start 70, show 30 and total 100 give 99.
		return Math.min(totalSize - 1, startCursor + showCount - 1);
	}

	public int getStartCursor(){
		return startCursor;
	}

	public float getStepWidth(){
		return stepWidth;
	}

	public void invalidStartCursor(){
		startCursor = -1;
	}

	public void onScrollBy(float distanceX){
		synchronized (this){
			scrollOffset += distanceX;

			if(Math.abs(scrollOffset) < stepWidth){
				return;
			}

			// Only whole steps move the cursor and the remainder is kept; step 10 with offset 25
			// moves 2 and keeps 5. A positive distance lowers the cursor.
			int countX = (int)(scrollOffset / stepWidth);
			scrollOffset -= countX * stepWidth;

			//计算移动多少个格子
			int newStartCursor = startCursor - countX;

			// Already at an edge and pushed further: notify the scrollable and drop the pending
			// offset instead of moving.
			boolean toEnd = distanceX < 0 && (newStartCursor > maxStartCursor() && startCursor >= maxStartCursor());
			if(toEnd){
				scrollable.onScrollToRightBorder();
				scrollOffset = 0;
				return;
			}

			boolean toBegin = distanceX >= 0 && (newStartCursor < 0 && startCursor <= 0);
			if(toBegin){
				scrollable.onScrollToLeftBorder();
				scrollOffset = 0;
				return;
			}

			//更新起始点
			startCursor = Math.max(0, Math.min(maxStartCursor(), newStartCursor));

			scrollable.invalidateView();
		}
	}

	public void onScrollFinished(){
		scrollOffset = 0;
	}

	public void setShowCount(int showCount) {
		this.showCount = showCount;
		clampStartCursor();//更新显示个数时，有可能导致startCursor变化
	}

	public void setStartCursor(int startCursor) {
		this.startCursor = startCursor;
		clampStartCursor();

	}

	public void setStepWidth(float stepWidth) {
		this.stepWidth = stepWidth;
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	public void updateStepRegion(int totalSize, int showCount, int startCursor){
		setTotalSize(totalSize);
		updateStepRegionIfInvalid(totalSize, showCount);
		if(startCursor >= 0){
			setStartCursor(startCursor);
		}
		setShowCount(showCount);
	}

	public void updateStepRegionIfInvalid(int totalSize, int showCount) {
		if(startCursor == -1){
			this.showCount = showCount;

			int startCursor = totalSize - showCount;
			startCursor = startCursor < 0 ? 0 : startCursor;
			setStartCursor(startCursor);
		}
	}

}
