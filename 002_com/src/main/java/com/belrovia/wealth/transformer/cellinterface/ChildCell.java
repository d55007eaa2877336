package com.belrovia.wealth.transformer.cellinterface;

import android.view.View;

/**
 * template child cell
 */
public interface ChildCell extends Cell{
	
	/**
	 * In BaseChildCell, pause stops auto refresh and resume schedules it again after a delay of 5.
	 */
	public void onPause();
	public void onResume();
	
	public void onDestroy();
	/**
	 * The auto refresh task in the base cells calls this on every run.
	 */
	public void onRefresh();

    /**
     * Cell展示的时候进行调用
     *
     * @param convertView
     * @param position
     * @return view
     */
	public View onDisplay(View convertView, int position);

    /**
     * Cell返回可见Item的个数
     *
     * @return count
     */
    public int getChildCellItemCount();

    /**
     * cell被选择的时候进行调用
     *
     * @param isSelect
     */
    public void isSelect(boolean isSelect);

    /**
     * Cell曝光函数
     */
    public void doExposure(int pos);

    /**
     * Cell返回所处的类型
     * @param position
     * @return
     */
	public int getChildCellType(int position);

    /**
     * Cell 复用的类型个数
     * @return
     */
	public int getChildCellTypeCount();
}
