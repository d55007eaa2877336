/*
 * Shows a merchant list's labels either as the scrollable LabelTitleBar or, when there is exactly
 * one label, as a single-label view that is inflated on first need. initTitleView chooses which of
 * the two is visible through switchLabelView and remembers the list it laid out, so a repeat call
 * with the same list only moves the selection. dontShow swaps the whole content for a 1-pixel
 * placeholder and sets show to false. After that, the display methods return early until
 * removeData puts the content back, while the listener and getter methods still reach the bar.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.node;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.ILabelItemGetter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar.ItemOuterClickListener;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar.LabelItem;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar.LabelScrollListener;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APFrameLayout;

import java.util.List;

public class LabelTitleView extends APFrameLayout{

	private static final String TAG = LabelTitleView.class.getSimpleName();
	/**
	 * Label bar from the inflated layout; it stays referenced after dontShow so removeData can
	 * re-add its parent.
	 */
	private LabelTitleBar mPageTitle;
	TextView mSingleLabelText;
	View mSingleLabelView;
	/**
	 * Whether a lone label should be displayed; read by switchLabelView whenever the bar is
	 * hidden.
	 */
	boolean showSingleLabel = true;
	/**
	 * False between dontShow and removeData; guards every display call.
	 */
	boolean show = true;
	/**
	 * Last list handed to the bar, compared by reference rather than by content.
	 */
	List<LabelItem> mCached;

	public LabelTitleView(Context context) {
		super(context);
		initView(context);
	}

	public LabelTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.kb_view_merchant_title_node, this, true);
		mPageTitle = (LabelTitleBar)findViewById(R.id.merchant_label_title);
		setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setBackgroundColor(0xffffffff);
	}

	/** 切换标签栏/单标签 */
	private void switchLabelView(int type){
		if(!show){
			return;
		}
		// A positive type shows the bar; zero or below hides it and falls back to the single-label
		// view.
		if(type > 0){
			mPageTitle.setVisibility(View.VISIBLE);
			if(mSingleLabelView != null){
				mSingleLabelView.setVisibility(View.GONE);
			}
			return;
		}
		mPageTitle.setVisibility(View.GONE);
		if(showSingleLabel){
			// A ViewStub can be inflated only once, so the inflated view is kept and reused on
			// later switches.
			if(mSingleLabelView == null){
				ViewStub stub = (ViewStub) findViewById(R.id.single_label_view);
				mSingleLabelView = stub.inflate();
				mSingleLabelText = (TextView) mSingleLabelView.findViewById(R.id.single_label_text);
			}
			mSingleLabelView.setVisibility(View.VISIBLE);
		}else{
			if(mSingleLabelView != null){
				mSingleLabelView.setVisibility(View.GONE);
			}
		}
	}

	public void initTitleView(List<LabelItem> entry, String labelId)
	{
		if(!show){
			return;
		}
		// The do/while(false) lets each case leave early with break.
		do{
			// 没有标签
			if(entry == null || entry.isEmpty()){
				// The bar is cleared but kept visible instead of the single view, and the cache is
				// reset so the next non-empty list is laid out fully.
				mPageTitle.initTitleView(null, -1);
				switchLabelView(1);
				mCached = null;
				break;
			}
			// 单标签
			if(entry.size() == 1){
				switchLabelView(0);
				// The text view exists only once the stub has been inflated; while showSingleLabel
				// is false it never has been, so the name is not set. mCached is left untouched in
				// this case.
				if(mSingleLabelText != null){
					mSingleLabelText.setText(entry.get(0).name);
				}
				break;
			}
			switchLabelView(1);
			int pos = -1;
			// 增量更新
			if(mCached == entry){
				LogCatLog.d(TAG, "initTitleView same with cache.");
				// Only a call with the identical list object takes this path; an equal but new
				// list is rebuilt.
				mPageTitle.setLabelSelect(labelId);
				break;
			}
			LogCatLog.d(TAG, "initTitleView again.");
			// Picks the first label whose labelId matches; e.g. ids [a, b, c] with labelId "b"
			// give pos 1, and no match leaves -1.
			for (int i = 0; i < entry.size(); i++)
			{
				if (TextUtils.equals(entry.get(i).labelId, labelId))
				{
					pos = i;
					break;
				}
			}
			mPageTitle.initTitleView(entry, pos);
			// Cached only after a full layout of two or more labels.
			mCached = entry;
		}while(false);
	}

	public void initTitleView(List<LabelItem> entry, int position)
	{
		initTitleView(entry, position, false);
	}

	public void initTitleView(List<LabelItem> entry, int position, boolean sticky)
	{
		if(!show){
			return;
		}
		do{
			// 没有标签
			if(entry == null || entry.isEmpty()){
				mPageTitle.initTitleView(null, -1);
				switchLabelView(1);
				mCached = null;
				break;
			}
			// 单标签
			if(entry.size() == 1){
				switchLabelView(0);
				if(mSingleLabelText != null){
					mSingleLabelText.setText(entry.get(0).name);
				}
				break;
			}
			switchLabelView(1);
			// 增量更新
			if(mCached == entry){
				LogCatLog.d(TAG, "initTitleView same with cache.");
				// Same reference check as the String overload, but selection is by index and
				// sticky is not applied.
				mPageTitle.setLabelSelect(position);
				break;
			}
			LogCatLog.d(TAG, "initTitleView again.");
			mPageTitle.initTitleView(entry, position, sticky);
			mCached = entry;
		}while(false);
	}

	/** 隐藏单标签*/
	public void setSingleLabelShow(boolean showSingleLabel){
		if(!show){
			return;
		}
		this.showSingleLabel = showSingleLabel;
		// isShown is false when the bar or any ancestor is not visible; if the stub has not been
		// inflated yet, the new flag only takes effect at the next switch to single-label mode.
		if(mSingleLabelView != null && !mPageTitle.isShown()){
			mSingleLabelView.setVisibility(showSingleLabel ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Clears the cached labels and lets the view show again after dontShow(), so the next
	 * initTitleView lays the labels out anew. The content that dontShow() took out is put back in
	 * place of the placeholder.
	 */
	public void removeData() {
		if(!show){
			removeAllViews();
			addView((View) mPageTitle.getParent());
		}
		showSingleLabel = true;
		show = true;
		mCached = null;
	}

	/** 不显示标签栏/单标签*/
	public void dontShow(){
		removeAllViews();
		// The placeholder is MATCH_PARENT wide and 1 pixel high, so the view keeps a minimal
		// footprint in its parent.
		addView(new View(getContext()), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
		show = false;
	}

	public void setLabelSelect(String selectLabelId)
	{
		if(!show){
			return;
		}
		mPageTitle.setLabelSelect(selectLabelId);
	}

	public void setLabelSelect(int position, boolean needResponse)
	{
		if(!show){
			return;
		}
		mPageTitle.setLabelSelect(position, needResponse);
	}

	/**
	 * Unlike the display methods, these calls pass through to the bar even while show is false.
	 */
	public void setLabelItemGetter(ILabelItemGetter getter)
	{
		mPageTitle.setLabelItemGetter(getter);
	}

	public ILabelItemGetter getLabelGetter()
	{
		return mPageTitle.getLabelGetter();
	}

	public void addLabelScrollListener(LabelScrollListener listener) {
		mPageTitle.addLabelScrollListener(listener);
	}

	public void setItemClickListener(ItemOuterClickListener listener)
	{
		mPageTitle.setItemClickListener(listener);
	}

	public LabelTitleBar getLabelTitle()
	{
		return mPageTitle;
	}

	public void scrollToTab(int position, float movePos) {
		if(!show){
			return;
		}
		mPageTitle.scrollToTab(position, movePos);
	}

	public void scrollToX(int x){
		if(!show){
			return;
		}
		// Skips scrollTo when the bar is already at x.
		if(mPageTitle.getScrollX() != x){
			mPageTitle.scrollTo(x, 0);
		}
	}
}
