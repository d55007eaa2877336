/*
 * Fills the base panel's grid with sticker emotions and handles taps and long presses on them.
 * initEmotionPanel must run first: it stores the PanelInfo that the column width, height and count
 * getters read, then builds the view. Cells are bound from the list given to setEmotionItems, and
 * the click and press listeners look items up in that same list by grid position. A tap sends the
 * item to the base class's click listener, and maker stickers also get extra app info and a
 * behaviour event. Holding a cell shows a floating preview and a pressed background until the
 * press ends.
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
import com.alipay.mobile.emotion.util.EmotionConstants;
import com.alipay.mobile.emotion.util.EmotionMakerHelper;
import com.alipay.mobile.emotion.widget.ChangeBGHandler;
import com.alipay.mobile.emotion.widget.EmoiFloatTips;
import com.alipay.mobile.emotion.widget.EmoiLoadTask;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartletEmotionPanel extends AbsEmotionPanel<EmotionModelVO> {
    protected static final String TAG = "ChartletEmotionPanel";
	/**
	 * Position in this list must match grid position, because both listeners index it directly. It
	 * stays null until setEmotionItems is called, and while it is null, taps and presses do
	 * nothing.
	 */
	List<EmotionModelVO> mEmotionItems = null;
    /**
     * Read only when a cell is bound, so changing it affects cells bound after the change.
     */
    private boolean isShowShortCut = true;
    private PanelInfo mPanelInfo;


    private static final String SEND_EMOTION_SEED_ID = "emaker_send"; //表情贴纸发送按钮SeedID
    private static final String CLICK_SEND_USER_CASE_ID = "EMAKER_20161208_4";

    public ChartletEmotionPanel(Context context) {
        super(context);
    }

    public ChartletEmotionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View getItemView(int page, int _idx, View convertView, EmotionModelVO item,
            EmotionConstants.MagicFaceSize size, boolean selected) {
        View emotionItemLayout = convertView;
        if (emotionItemLayout == null) {
            emotionItemLayout = LayoutInflater.from(getContext()).inflate(R.layout.charlet_emotion_item, null);
        }

        APImageView iv = (APImageView) emotionItemLayout.findViewById(R.id.image);
        APTextView tv = (APTextView) emotionItemLayout.findViewById(R.id.short_cut);

        // Reuses the cell unchanged when its image view is flagged under this key and the layout
        // already holds an equal item, which skips starting another image load.
        if (Boolean.TRUE.equals(iv.getTag(R.layout.emotion_panel))
            && item != null && item.equals(emotionItemLayout.getTag())) {

            return emotionItemLayout;
        }

        // A null item gives a blank cell. Its layout tag becomes null, so the pressed-background
        // handler later ignores it.
        if (item == null) {
            iv.setImageResource(android.R.color.transparent);
            tv.setText("");

        } else {
            EmoiLoadTask.execute(item, size, iv);
            tv.setText(item.shortCut);
            iv.setContentDescription(item.shortCut);
        }

        // The shortcut text is still set as the content description above, so hiding the label
        // keeps accessibility text.
        if (!isShowShortCut) {
            tv.setText("");
        }

        emotionItemLayout.setTag(item);

        return emotionItemLayout;
    }

	private final OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (mEmotionItems != null) {
				// Position comes straight from the grid, so it must be a valid index into this
				// list or get() throws.
				EmotionModelVO struct = mEmotionItems.get(position);

				if (mOnClickEmotionListener != null) {
					if (struct != null) {
						// For example, packageId "P1" with emotionId "7" gives the key "P1:7".
						String packageIdKey = struct.packageId + ":" + struct.emotionId;

                        // The extra info is attached before the listener runs so the listener
                        // receives it. It is added only when the maker is online and no "no_tail"
                        // config is present.
                        if (struct.packageId != null && struct.packageId.startsWith("EmjMaker_")) {
                            boolean makerOnline = EmotionMakerHelper.isMakerOnline();
                            boolean showTail = EmotionMakerHelper.readConfig("no_tail") == null;
                            if(makerOnline && showTail){
                                HashMap<String ,String> messageAppInfo = new HashMap<>();
                                messageAppInfo.put("name",getResources().getString(R.string.emotion_stickers));
                                messageAppInfo.put("logo","https://static.example/rmsportal/clIfCQZBzDmluWZEqfOO.png");
                                messageAppInfo.put("link","exampleapp://platformapi/startapp?appId=20001073&from=chat_tail");
                                struct.messageAppInfo = messageAppInfo;
                                LogCatLog.d("EmotionSticker", struct.messageAppInfo.toString());
                            }
                        }

						mOnClickEmotionListener.onClick(struct, packageIdKey, 3, 0, 0);

						//表情贴纸打点
                        if (struct.packageId != null && struct.packageId.startsWith("EmjMaker_")) {
                            Behavor behavor = new Behavor();
                            behavor.setAppID("20001073");
                            behavor.setSeedID(SEND_EMOTION_SEED_ID);
                            behavor.setUserCaseID(CLICK_SEND_USER_CASE_ID);
                            LoggerFactory.getBehavorLogger().event("event",behavor);
                        }
					}
				}
			}
		}
	};

	@Override
	protected boolean hasLongPressing() {
		return true;
	}

	private final OnItemPressingListener mOnItemPressingListener = new OnItemPressingListener() {
		@Override
		public void onItemGainPressing(View owner, View view, int position) {
            // Passing -1 only creates the tips lazily. Width setup happens only when a positive
            // width is given.
            initChatletEmotionTips(-1);
            try {
                // A tip that is already showing is left as it is, so a second press does not
                // reposition it or change its item.
                if (mChatletEmotionTips.isShowing()) {
                    return;
                }
                if (mEmotionItems == null) {
                    return;
                }
                EmotionModelVO item = mEmotionItems.get(position);
                mChatletEmotionTips.setEmoiTips(item);
                mChatletEmotionTips.show(view, 0, 0);
                getChangeBGHandler().setViewPressedBG(view, true);
            } catch (Throwable e) {
                LogCatLog.e(TAG, e.getMessage(), e);
            }
		}

		@Override
		public void onItemLosePressing(View owner, View view, int position) {
            // The background is reset even when no tip was shown, which undoes the pressed state
            // set on gain.
            getChangeBGHandler().setViewPressedBG(view, false);
            if(mChatletEmotionTips != null && mChatletEmotionTips.isShowing()){
                mChatletEmotionTips.dismiss();
            }
		}
	};
	EmoiFloatTips mChatletEmotionTips;

    final void initChatletEmotionTips(int screenWidth) {
        if(mChatletEmotionTips == null){
            mChatletEmotionTips = new EmoiFloatTips(getContext());
        }
        // Non-positive widths leave the tips' current sizing unchanged.
        if(screenWidth > 0){
            mChatletEmotionTips.initChatletEmotionTips(screenWidth);
        }
    }

    private ChangeBGHandler mChangeBGHandler;

	@Override
	protected ChangeBGHandler getChangeBGHandler() {
		 // Created once and cached, so the base class and the press listener share one handler.
		 if(mChangeBGHandler == null){
		 	mChangeBGHandler = new ChangeBGHandler() {
				@Override
				public void setViewPressedBG(View view, boolean pressed) {
					// Views with no tag are blank or unbound cells, so they get no pressed
					// highlight.
					if (view == null || view.getTag() == null) {
						return;
					}
					APImageView imageView = (APImageView) view.findViewById(R.id.image);
					if (!pressed) {
						imageView.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
					} else {
						imageView.setBackgroundResource(R.drawable.emotion_background_pressed);
					}	
				}
			};
		 }
		 return mChangeBGHandler;
	}

	@Override
	protected View getGridItemView(int page, int index, int curPageGridCount, View convertView, EmotionModelVO emotionInfo) {
		// Cells are always bound at size B and never as selected.
		return getItemView(index, curPageGridCount, convertView, emotionInfo,EmotionConstants.MagicFaceSize.B,false);
	}

	@Override
	protected int getGridViewColumnHeight() {
		// These three grid getters dereference mPanelInfo, so calling them before initEmotionPanel
		// throws a NullPointerException.
		return this.mPanelInfo.mGridViewColumnHeight;
	}

	@Override
	protected int getGridViewColumnWidth() {
		return this.mPanelInfo.mGridViewColumnWidth;
	}

	@Override
	protected int getGridViewMargin() {
		return DensityUtil.dip2px(getContext(), 8);
	}

	@Override
	protected int getGridViewNumColumns() {
		return this.mPanelInfo.mGridViewNumColumns;
	}

	@Override
	protected int getGridViewVerticalSpacing() {
		return DensityUtil.dip2px(getContext(), 8);
	}

	@Override
	protected OnItemClickListener getGridItemClickListener() {
		return mOnItemClickListener;
	}

	@Override
	protected OnItemPressingListener getOnItemPressingListener() {
		return mOnItemPressingListener;
	}

	@Override
	protected List<EmotionModelVO> getEmotionItems() {
		return mEmotionItems;
	}

	/**
	 * The panel info is stored before initView so that the grid getters can read it while the view
	 * is built.
	 */
	public void initEmotionPanel(PanelInfo panelInfo){
		this.mPanelInfo = panelInfo;
		initView(getContext());
	}

	public void setShowShortCut(boolean isShowShortCut) {
		this.isShowShortCut = isShowShortCut;
	}

	public boolean isShowShortCut() {
		return isShowShortCut;
	}

	/**
	 * Stores the caller's list reference as is. Changes made to that list later are seen at the
	 * next lookup.
	 */
	public void setEmotionItems(List<EmotionModelVO> emotionItems){
		this.mEmotionItems = emotionItems;
	}
}
