package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.ui.R;

import java.util.Hashtable;

/**
 * 自动换行布局：子 View 从左到右依次排列，一行放不下时换到下一行
 */
public class APAutoRelativeLayout extends APRelativeLayout {

	int currentBottom;

	/**
	 * Positions are keyed by child view. They are filled in onMeasure and read in onLayout, and a
	 * child without an entry is not laid out.
	 */
	Hashtable map = new Hashtable();
	
	int mTop;
	
	int mBottom;
	
	int mLeft;
	
	int mRight;

	public APAutoRelativeLayout(Context context) {
		super(context);
	}

	/**
	 * 取得 index 之前 count 个元素的总宽度
	 * @param count 累加的元素个数
	 * @param index 从该位置往前累加
	 * @return 总宽度
	 */
	public int getPosition(int count, int index) {
		// Sums the widths of the count children just before index. For example, count 2 and index
		// 5 adds the widths of children 3 and 4. Recursion depth equals count.
		if (count > 0)
			return getPosition(count - 1, index - 1)
					+ getChildAt(index - 1).getMeasuredWidth();
		return 0;
	}

	public APAutoRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public APAutoRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View c = getChildAt(i);
			Position position = (Position) (map.get(c));
			if (position!=null) {
				c.layout(position.left, position.top, position.right,position.bottom);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int width = MeasureSpec.getSize(widthMeasureSpec);

		mLeft = 0;
		mRight = 0;
		mTop = 0;
		mBottom = 0;

		int count = getChildCount();
		int rowindex = 0; //记录一行开始的index;
		int maxBottom = 0;
		for (int i = 0; i < count; i++) {
			Position position = new Position();
			View c = getChildAt(i);

			// 计算第i个元素的左值\ 前n个元素宽度和

			mLeft = getPosition(i-rowindex, i);
			mRight = mLeft + c.getMeasuredWidth();

			// The check uses >=, so a child ending exactly at the edge wraps. A new row starts
			// below the tallest child laid out so far.
			if (mRight >= width) { // 已经超出行了
				// 跳到新行

				mLeft = getPosition(i-i, i);// 挑到新行 起始位置 是0
				mRight = mLeft + c.getMeasuredWidth();

				if (i > 0) {
					mTop = maxBottom;
					if (c.getTag() != null && "moreTop".equals(c.getTag().toString())) {//添加多出来的顶部距离
						float moreTop = getContext().getResources().getDimension(R.dimen.social_tag_search_extra_top);
						mTop = (int) (mTop + moreTop);
					}
				}
				rowindex = i;

			}
			mBottom = mTop + c.getMeasuredHeight();
			maxBottom = Math.max(maxBottom, mBottom);
			
			position.left = mLeft;
			position.top = mTop;
			position.right = mRight;
			position.bottom = mBottom;
			
			map.put(c, position);
		}

		// The height is the lowest child bottom, or 0 with no children.
		setMeasuredDimension(width, maxBottom);

	}

	class Position {
		int top;
		int bottom;
		int left;
		int right;
	}

}
