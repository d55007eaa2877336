/*
 * Builds an emotion grid panel by inflating the emotion_panel layout and filling its
 * CustomGridLayout from abstract hooks that subclasses supply. initView inflates the layout, then
 * initEmotionGridView reads the sizes, column count, spacing, items and listeners from those hooks
 * and wires them into a GridViewAdapter. The adapter sizes each cell and asks the panel back
 * through getGridItemView for every item view. The interceptable view and click listener are plain
 * fields, so any value the grid needs at build time must be set before initView runs.
 */
package com.alipay.mobile.emotion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView.OnItemClickListener;

import com.alipay.android.phone.emotion.R;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.emotion.adapter.CustomGridAdapter;
import com.alipay.mobile.emotion.view.EmotionsLayout.OnClickEmotionListener;
import com.alipay.mobile.emotion.widget.ChangeBGHandler;
import com.alipay.mobile.emotion.widget.CustomGridLayout;
import com.alipay.mobile.emotion.widget.Interceptable;

import java.util.List;

/**
 * 表情/表情包面板基类
 */
public abstract class AbsEmotionPanel<T> extends APLinearLayout{

	protected OnClickEmotionListener mOnClickEmotionListener;
	private Interceptable mInterceptableView;
	/**
	 * One handler shared by every panel that does not override getChangeBGHandler; it only
	 * recolours views that carry a tag, so untagged (empty) cells never show the pressed
	 * background.
	 */
	private static ChangeBGHandler mChangeBGHandler;
	static{
		mChangeBGHandler = new ChangeBGHandler(){
			@Override
			public void setViewPressedBG(View parent, boolean isPressing) {
				if(parent!= null && parent.getTag()!=null){
					if(isPressing){
						parent.setBackgroundResource(R.drawable.emotion_background_pressed);
					}else{
						parent.setBackgroundResource(android.R.color.transparent);
					}
				}
			}
		};
	}

	public AbsEmotionPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AbsEmotionPanel(Context context) {
		super(context);
	}
	
	/**
	 * The context argument is not used; inflation uses getContext() and attaches the layout to
	 * this panel before the grid is configured.
	 */
	protected void initView(Context context){
		View backgroundLayout = LayoutInflater.from(getContext()).inflate(R.layout.emotion_panel, this);
		initEmotionGridView(backgroundLayout);
	}
	
	/**
	 * The interceptable view is read here once, so setInterceptableView must come before initView
	 * to reach the grid. Each hook is called once per build, and the adapter gets the item list at
	 * this point.
	 */
	protected void initEmotionGridView(View parentLayout){
		CustomGridLayout gridLayout = (CustomGridLayout)parentLayout.findViewById(R.id.emotion_grid);
		gridLayout.setInterceptableView(mInterceptableView);
		int itemWidth = getGridViewColumnWidth();
		int itemHeight = getGridViewColumnHeight();
		int columnNum = getGridViewNumColumns();
		int verticalSpacing = getGridViewVerticalSpacing();
		CustomGridAdapter adapter = new GridViewAdapter(this, itemWidth, itemHeight, columnNum, verticalSpacing);
		adapter.setList(getEmotionItems());
		gridLayout.setAdapter(adapter);
		gridLayout.setOnItemClickListener(getGridItemClickListener());
		gridLayout.setOnItemPressingListener(getOnItemPressingListener());
		gridLayout.hasItemLongPresssing(hasLongPressing());
		gridLayout.setChangeBGHandler(getChangeBGHandler());
		
	}
	/**
	 * Default of zero vertical spacing; subclasses override it.
	 */
	protected int getGridViewVerticalSpacing(){
		return 0;
	}
	protected ChangeBGHandler getChangeBGHandler(){
		return mChangeBGHandler;
	}
	public Interceptable getInterceptableView() {
		return mInterceptableView;
	}

	public void setInterceptableView(Interceptable interceptableView) {
		mInterceptableView = interceptableView;
	}

	public void setOnClickEmotionListener(OnClickEmotionListener onClickEmotionListener) {
		mOnClickEmotionListener = onClickEmotionListener;
	}
	
	/** 表情面板左右边距 */
	protected abstract int getGridViewMargin();
	/** 表情面板列数 */
	protected abstract int getGridViewNumColumns();
	/** 表情面板items列宽 */
	protected abstract int getGridViewColumnWidth();
	/** 表情面板items列高 */
	protected abstract int getGridViewColumnHeight();

	protected abstract List getEmotionItems();
	protected abstract boolean hasLongPressing();
	protected abstract OnItemPressingListener getOnItemPressingListener();
	protected abstract OnItemClickListener getGridItemClickListener();
	/**
	 * Called by GridViewAdapter.getView with the item at that position; convertView may be a
	 * recycled view.
	 */
	protected abstract View getGridItemView(int pageIndex, int itemIndex, int pageSize, View convertView, T object);
	
	/**
	 * 表情按钮按压事件接口
	 *
	 */
	public interface OnItemPressingListener{
		/**查看快捷语气球*/
		public void onItemGainPressing(View parent, View child, int index);
		/**关闭快捷语气球*/
		public void onItemLosePressing(View parent, View child, int index);
	}

	/** 表情网格适配器 */
	public static class GridViewAdapter extends CustomGridAdapter{
		private final AbsEmotionPanel emotionPanel;
		private int pageIndex;
		/**
		 * -1 means not measured yet; getView fills it from getCount on its first call with a
		 * positive count.
		 */
		private int totalCount = -1;
		private int mItemWidth;
		private int mItemHeight;

		public GridViewAdapter(AbsEmotionPanel emotionPanel,int itemWidth,
				int itemHeight, int columnNum, int verticalSpacing) {
			super(null);
			this.emotionPanel = emotionPanel;
			mItemWidth = itemWidth;
			mItemHeight = itemHeight;
			// Splits the width left after the margin and all columns among the columnNum - 1 gaps,
			// e.g. (1080 - 60 - 7*143)/6 = 19/6 = 3 px.
			int horizontalSpacing = (emotionPanel.getResources().getDisplayMetrics().widthPixels - emotionPanel.getGridViewMargin() 
								- columnNum * itemWidth)/(columnNum - 1);
			// When the cells do not fit, e.g. 7 cells of 150 px on 1080 - 60 px give -5, square
			// cells shrink to 1020/7 = 145 px. Width is then made equal to height and spacing
			// becomes 0.
			if(horizontalSpacing < 0){
				int maxWidth = (emotionPanel.getResources().getDisplayMetrics().widthPixels - emotionPanel.getGridViewMargin())/columnNum;
				if(mItemWidth == mItemHeight){
					mItemHeight = maxWidth;
				}
				mItemWidth = mItemHeight;
				horizontalSpacing = 0;
			}
			super.setBlockSize(mItemWidth, mItemHeight);
			super.setColumnNum(columnNum);
			super.setSpace(horizontalSpacing, verticalSpacing);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A count of zero or less is re-read on each call until it becomes positive.
			if (totalCount <= 0) {
				totalCount = this.getCount();
			}
			Object item = mList.get(position);
			View view = emotionPanel.getGridItemView(this.pageIndex, position, totalCount, convertView, item);
			// Forces every cell, recycled or new, to the size worked out in the constructor.
			view.setLayoutParams(new AbsListView.LayoutParams(mItemWidth, mItemHeight));
			return view;
		}
	}
}
