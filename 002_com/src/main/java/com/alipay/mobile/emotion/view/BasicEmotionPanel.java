/*
 * Shows the basic emotion set as a seven-column grid of fixed-size image cells and reports taps to
 * the panel's click listener. The constructor stores the items and padding before calling
 * initView, because building the grid calls back into getEmotionItems and getGridItemView. The
 * last grid position always acts as delete. Null items elsewhere show as blank cells. Pressing and
 * long-press are turned off.
 */
package com.alipay.mobile.emotion.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;

import com.alipay.android.phone.emotion.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.emotion.manager.EmotionParser;
import com.alipay.mobile.emotion.manager.EmotionParser.EmotionIdentifier;

import java.util.List;

/**
 * 普通表情面板
 *
 */
public class BasicEmotionPanel extends AbsEmotionPanel<EmotionIdentifier>{
	protected static final String TAG = BasicEmotionPanel.class.getSimpleName();

	/** 每行表情数 */
	private static final int ITEM_NUMBER = 7;
	/**
	 * Static, so the pixel size from the first constructed panel is reused by every later one.
	 */
	private static int  sItemWidth = -1;
	private static int sItemHeight = -1;
	
	private final  int imgPadding;

	List emotionItems;

	public BasicEmotionPanel(Context context) {
		this(context, null);
	}
	public BasicEmotionPanel(Context context, AttributeSet attrs) {
		this(context, attrs, null);
	}

	/**
	 * Sizes, items and padding must be set before initView, which builds the adapter from them
	 * straight away.
	 */
	public BasicEmotionPanel(Context context, AttributeSet attrs, List emotionItems) {
		super(context, attrs);
		if(sItemWidth<=0) sItemWidth = DensityUtil.dip2px(context, 47.7f);
		if(sItemHeight<=0) sItemHeight = DensityUtil.dip2px(context, 47.7f);

		this.emotionItems = emotionItems;
		imgPadding = DensityUtil.dip2px(context, 9);
		initView(context);
	}

	@Override
	protected List getEmotionItems() {
		return emotionItems;
	}

	@Override
	protected OnItemClickListener getGridItemClickListener() {
		return new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				boolean hasDel = false;
				EmotionIdentifier parcel = (EmotionIdentifier) BasicEmotionPanel.this.emotionItems.get(position);
				// The last position is treated as delete whatever item it holds, e.g. position 20
				// of 21 items.
				if (position + 1 == BasicEmotionPanel.this.emotionItems.size()) {
					hasDel = true;
				}
				// Nothing is sent or logged when no listener is set.
				if(mOnClickEmotionListener!=null)
				{
					//behavior log
					Behavor emotionBehavor =new Behavor();
					emotionBehavor.setBehaviourPro("SocialChat");
					emotionBehavor.setSeedID("a21.b1637.c3028.d4311");
					if(hasDel){
						// Delete is reported with type 2 and the key "del"; a normal emotion uses
						// type 1 with its own key, and a null non-last item sends nothing.
						mOnClickEmotionListener.onClick(null, "del", 2, 0, 0);
						emotionBehavor.addExtParam("emotionName", "del");
					}else {
						if(parcel!=null){
							mOnClickEmotionListener.onClick(null, parcel.key(), 1, 0, 0);
							emotionBehavor.addExtParam("emotionName", parcel.key());
						}
					}
					LoggerFactory.getBehavorLogger().click(emotionBehavor);
				}
			}
		};
	}

	@Override
	protected View getGridItemView(int pageIndex, int position,	int totalCount, View convertView,
			EmotionIdentifier emotionIdentifier) {
		ImageView emotionView;
    	// Only a new view is filled in; a recycled convertView is returned unchanged, with no
    	// rebinding to the item at this position.
    	if(convertView==null){

    		emotionView = new ImageView(getContext());
			emotionView.setPadding(imgPadding, imgPadding, imgPadding, imgPadding);
			emotionView.setClickable(false);
		    emotionView.setFocusable(false);
		    emotionView.setFocusableInTouchMode(false);

    		try {
        		if (emotionIdentifier== null) {
        			int resId;
        			// A null item in the last slot gets the delete icon and label; any other null
        			// slot stays transparent.
        			if((position+1) == totalCount){
            			resId = R.drawable.emotion_delete;
            			emotionView.setContentDescription(getContext().getString(R.string.delete));
        			}else{
        				resId = android.R.color.transparent;
        			}
        			emotionView.setImageResource(resId);
        		}else{
        			emotionView.setImageDrawable(EmotionParser.getEmotionbyName(emotionIdentifier.smallresName()));
        			if(!TextUtils.isEmpty(emotionIdentifier.key())){
            			String key = emotionIdentifier.key();
            			// Square brackets are removed for the accessibility text, so a key like
            			// "[Smile]" is read out as "Smile".
            			key = key.replaceAll("\\[", "");
            			key = key.replaceAll("\\]", "");
            			emotionView.setContentDescription(key);
        			}
        		}
			} catch (Throwable e) {
				// A failed image load is logged, and the view is still tagged and returned.
				LoggerFactory.getTraceLogger().error(TAG,e);
			}

    		// The tag is the item itself, so null cells carry no tag, and the shared background
    		// handler does not highlight them.
    		emotionView.setTag(emotionIdentifier);
    	}
    	else {
			emotionView=(ImageView) convertView;
		}

    	return emotionView;
	}


	@Override
	protected boolean hasLongPressing() {
		return false;
	}

	@Override
	protected int getGridViewMargin() {
		// 20 dp left and right in total, used by the adapter's spacing sum.
		return DensityUtil.dip2px(getContext(), 20);
	}

	@Override
	protected int getGridViewNumColumns() {
		return ITEM_NUMBER;
	}

	@Override
	protected int getGridViewColumnWidth() {
		return sItemWidth;
	}

	@Override
	protected int getGridViewColumnHeight() {
		return sItemHeight;
	}
	
	@Override
	protected int getGridViewVerticalSpacing(){
		return DensityUtil.dip2px(getContext(), 15);
	}

	@Override
	protected OnItemPressingListener getOnItemPressingListener() {
		return null;
	}
}
