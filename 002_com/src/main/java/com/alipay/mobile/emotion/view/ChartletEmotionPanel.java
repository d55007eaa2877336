/*
 * Shows the stickers of one package in a grid whose columns and cell size come from a PanelInfo,
 * with a floating preview on long press. Unlike the basic panel, nothing is built in the
 * constructor. Callers set the items with setEmotionItems and then call initEmotionPanel, which
 * stores the PanelInfo and runs initView. Taps report the sticker with a "packageId:emotionId"
 * key. Stickers from packages whose id starts with "EmjMaker_" also get extra app info and a
 * behaviour event.
 */
package com.alipay.mobile.emotion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alipay.android.phone.emotion.R;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.emotion.model.PanelInfo;
import com.alipay.mobile.emotion.util.EmotionConstants.MagicFaceSize;
import com.alipay.mobile.emotion.util.EmotionMakerHelper;
import com.alipay.mobile.emotion.widget.ChangeBGHandler;
import com.alipay.mobile.emotion.widget.EmoiFloatTips;
import com.alipay.mobile.emotion.widget.EmoiLoadTask;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;

import java.util.HashMap;
import java.util.List;

/**
 * 表情包用一个公共面板展示
 *
 */
public class ChartletEmotionPanel extends AbsEmotionPanel<EmotionModelVO>{
	
	private static final String SEND_EMOTION_SEED_ID = "emaker_send";	//发送自制表情包行为SeedID
	private static final String CLICK_SEND_USER_CASE_ID = "EMAKER_20161208_4";	//发送自制表情包行为ucid
	
	protected static final String TAG = "ChartletEmotionPanel";
	
	private PanelInfo mPanelInfo;
	private boolean isShowShortCut = true;
	/**
	 * Read by the adapter once at build time, and read again by the click and press listeners on
	 * each event.
	 */
	List mEmotionItems = null;
	
	private final OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			if(mEmotionItems!=null){
				EmotionModelVO parcel =  (EmotionModelVO)mEmotionItems.get(position);
				if(mOnClickEmotionListener!=null && parcel!=null){
					// For example, packageId "p1" and emotionId "e9" give the key "p1:e9".
					String key = parcel.packageId + ":" + parcel.emotionId;		
					
					//自制表情包在制作器在线且未配置no_tail时,在本地附加messageAppInfo字段
					if (null != parcel.packageId && parcel.packageId.startsWith("EmjMaker_")){
						boolean online = EmotionMakerHelper.isMakerOnline();
						// noTail is true when readConfig returns null for "no_tail", so app info
						// is added only when the maker is online and that config is absent.
						boolean noTail = EmotionMakerHelper.readConfig("no_tail") == null;
						
						if(online == true && noTail == true)
						{
							parcel.messageAppInfo = new HashMap<>();
							parcel.messageAppInfo.put("name",getResources().getString(R.string.emotion_stickers));
							parcel.messageAppInfo.put("logo", "https://static.example/emotion/sticker_logo.png");
							parcel.messageAppInfo.put("link", "exampleapp://platformapi/startapp?appId=YOUR_APP_ID&from=chat_tail");
							LogCatLog.d("EmotionSticker",parcel.messageAppInfo.toString());
						}
					}
					
					// Type 3 marks a sticker; the parcel is passed along, including any
					// messageAppInfo added above.
					mOnClickEmotionListener.onClick(parcel, key, 3, 0, 0);
					
					//用户点击自制表情消息事件上报
					if (null != parcel.packageId && parcel.packageId.startsWith("EmjMaker_")){
						Behavor emotionBehavor = new Behavor();
						emotionBehavor.setAppID("YOUR_APP_ID");
						emotionBehavor.setSeedID(SEND_EMOTION_SEED_ID);
						emotionBehavor.setUserCaseID(CLICK_SEND_USER_CASE_ID);
						LoggerFactory.getBehavorLogger().event("event", emotionBehavor);
					}
				}
			}
		}
	};
	
	private final OnItemPressingListener mOnItemPressingListener = new OnItemPressingListener(){
		@Override
		public void onItemGainPressing(View parent, View child, int index) {
			// -1 only makes sure the popup exists; the vGap setup in initChatletEmotionTips runs
			// only for positive values.
			initChatletEmotionTips(-1);
			try {
				// Shows the preview only when it is not already visible, so repeated press
				// callbacks do not reopen it.
				if(!mChatletEmotionTips.isShowing() && mEmotionItems!=null){
					EmotionModelVO parcel =  (EmotionModelVO)mEmotionItems.get(index);

					mChatletEmotionTips.setEmoiTips(parcel);
					mChatletEmotionTips.show(child, 0, 0);
					getChangeBGHandler().setViewPressedBG(child, true);

				}
			} catch (Throwable e) {
				LogCatLog.e(TAG, e.getMessage(), e);
			}
		}

		@Override
		public void onItemLosePressing(View parent, View child,
				int index) {
			getChangeBGHandler().setViewPressedBG(child, false);
			// The popup is dropped only after being dismissed, so the next press creates a fresh
			// one.
			if(mChatletEmotionTips != null && mChatletEmotionTips.isShowing()){
				mChatletEmotionTips.dismiss();
				mChatletEmotionTips = null;
			}
		}
	};
	
	private ChangeBGHandler mChangeBGHandler;
	EmoiFloatTips mChatletEmotionTips;

	public ChartletEmotionPanel(Context context) {
		super(context);
	}
	
	public ChartletEmotionPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * 加载面板
	 * @param panelInfo 面板布局参数
	 */
	public void initEmotionPanel(PanelInfo panelInfo){
		// Must run after setEmotionItems and with a non-null PanelInfo, since building the grid
		// reads both at once.
		this.mPanelInfo = panelInfo;
		initView(this.getContext());
	}

	private View getItemView(int pageIndex, int position, View convertView, EmotionModelVO parcel, MagicFaceSize size, boolean isDelImgShow){
    	// Inflates a new item view or reuses the recycled one, then binds the image and short-cut
    	// label.
    	View v;
    	APImageView emotionImgView;
		APTextView shortCutLabel;
    	if(convertView==null){
    		v = LayoutInflater.from(getContext()).inflate(R.layout.charlet_emotion_item, null);
    	}else{
    		v=convertView;
    	}
		emotionImgView = (APImageView) v.findViewById(R.id.image);
		shortCutLabel = (APTextView) v.findViewById(R.id.short_cut);

		// Rebinding is skipped only when the image view holds Boolean.TRUE under the emotion_panel
		// key, parcel is non-null and the item view's tag equals parcel.
		if(!Boolean.TRUE.equals(emotionImgView.getTag(R.layout.emotion_panel))||parcel==null||!parcel.equals(v.getTag())) {

			if(parcel==null){
				emotionImgView.setImageResource(android.R.color.transparent);
				shortCutLabel.setText("");
			}
			else {
				EmoiLoadTask.execute(parcel, size, emotionImgView);
				shortCutLabel.setText(parcel.shortCut);
				//替换掉表情描述
				emotionImgView.setContentDescription(parcel.shortCut);
			}
			// Hides the label even after it was set above when short cuts are turned off.
			if(!isShowShortCut)
				shortCutLabel.setText("");
			// Tagging with the parcel lets the background handler highlight only cells that hold a
			// sticker.
			v.setTag(parcel);


		}

    	return v;
	}
	
	/**
	 * Creates the popup lazily and keeps it until the press ends.
	 */
	final void initChatletEmotionTips(int vGap){
		if(mChatletEmotionTips==null){
			mChatletEmotionTips = new EmoiFloatTips(getContext());
		}

		if(vGap>0){
			mChatletEmotionTips.initChatletEmotionTips(vGap);
		}
	}

	@Override
	protected ChangeBGHandler getChangeBGHandler() {
		// Created once per panel; unlike the shared handler, it recolours the inner image rather
		// than the whole cell.
		if(mChangeBGHandler==null){
			mChangeBGHandler = new ChangeBGHandler(){
				@Override
				public void setViewPressedBG(View parent, boolean isPressing) {
					if(parent!= null && parent.getTag()!=null){
						APImageView emotionImgView = (APImageView) parent.findViewById(R.id.image);
						if(isPressing){
							emotionImgView.setBackgroundResource(R.drawable.emotion_background_pressed);
						}else{
							emotionImgView.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
						}
					}
				}
			};
		}
		return mChangeBGHandler;
	}

	public void setEmotionItems(List emotionItems){
		this.mEmotionItems = emotionItems;
	}

	@Override
	protected List getEmotionItems() {
		return mEmotionItems;
	}

	@Override
	protected OnItemClickListener getGridItemClickListener() {
		return mOnItemClickListener;
	}

	@Override
	protected boolean hasLongPressing() {
		return true;
	}

	@Override
	protected int getGridViewMargin() {
		return DensityUtil.dip2px(getContext(), 8);
	}

	@Override
	protected int getGridViewNumColumns() {
		return mPanelInfo.mGridViewNumColumns;
	}

	@Override
	protected int getGridViewColumnWidth() {
		return mPanelInfo.mGridViewColumnWidth;
	}

	@Override
	protected int getGridViewColumnHeight() {
		return mPanelInfo.mGridViewColumnHeight;
	}
	
	@Override
	protected int getGridViewVerticalSpacing(){
		return DensityUtil.dip2px(getContext(), 8);
	}

	@Override
	protected OnItemPressingListener getOnItemPressingListener() {
		return mOnItemPressingListener;
	}

	@Override
	protected View getGridItemView(int pageIndex, int itemIndex, int pageSize, View convertView, EmotionModelVO parcel) {
		// Loads at MagicFaceSize.B, with the delete image off.
		return getItemView(itemIndex, pageSize,convertView, parcel, MagicFaceSize.B, false);
	}

	public void setShowShortCut(boolean isShowShortCut) {
		this.isShowShortCut = isShowShortCut;
	}

	public boolean isShowShortCut() {
		return isShowShortCut;
	}
}
