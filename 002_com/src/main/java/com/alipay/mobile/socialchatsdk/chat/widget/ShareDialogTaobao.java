/*
 * Shows a share confirmation dialog for a product card: thumbnail, title, price, struck-through
 * original price, up to two tags, an optional source line and the extra-words field whose text
 * getContent returns. initContent fills the views from the ShareModel given to the constructor,
 * mostly from string values in its extend map under price, originPrice, tag1 and tag2. When the
 * model carries a UI style, its numeric fields pick colors from StyleValue arrays and decide
 * whether the original price keeps its strike-through.
 */
package com.alipay.mobile.socialchatsdk.chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialchatsdk.R;
import com.alipay.mobile.socialchatsdk.chat.util.StyleValue;

/**
 * 分享淘宝模板
 *
 */
public class ShareDialogTaobao extends ShareDialog {
	
	private APTextView   priceText;
	private APTextView   tag1Text;
	private APTextView   tag2Text;
	private APTextView   fromText;
	private APTextView   originPriceText;
	private APImageView  thumbImage;

	public ShareDialogTaobao(final Context context, ShareModel shareModel) {
		super(context, shareModel);
	}

	/**
	 * 返回Content，由子类各自实现
	 */
	@Override
	protected final String getContent(){
		// Returns the field's text even when initContent has hidden it, so it then gives whatever
		// the field holds.
		return extraEdit.getText().toString();
	}
	
	/**
	 * 初始化分享内容，由子类各自实现
	 */
	@Override
	protected final void initContent(Context context) {
		final Window window = getWindow();
        // requestFeature has to come before setContentView, because Android rejects feature
        // requests once content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.share_dialog_taobao, null);
        setContentView(contentView);
        // bindButtons receives the inflated view right after it becomes the dialog content, before
        // the views below are looked up.
        bindButtons(contentView);
        
        thumbImage = (APImageView) contentView.findViewById(R.id.thumb);
        priceText = (APTextView) contentView.findViewById(R.id.price);
        originPriceText = (APTextView) contentView.findViewById(R.id.originPrice);
        // Strike-through is switched on by default here; the style block further down may clear it
        // again.
        originPriceText.setPaintFlags(originPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        extraEdit = (APEditText) contentView.findViewById(R.id.extra);
		this.titleView = (APTextView) contentView.findViewById(R.id.title);
        fromText = (APTextView) contentView.findViewById(R.id.from);
        tag1Text = (APTextView) contentView.findViewById(R.id.tag1);
        tag2Text = (APTextView) contentView.findViewById(R.id.tag2);
        
        // A missing extend-map key shows as an empty string rather than null text.
        priceText.setText(model.getExtendMaps().get("price") == null ? "" : (String)model.getExtendMaps().get("price"));
        originPriceText.setText(model.getExtendMaps().get("originPrice") == null ? "" : (String)model.getExtendMaps().get("originPrice"));
        titleView.setText(model.getTitle());

        if (!model.isShowExtraWord()) {
        	extraEdit.setVisibility(View.GONE);
		}
        // Loads the thumbnail into an 80 dp square, converted to pixels, with a light gray
        // placeholder while it loads.
        imageService.loadImage(model.getThumb(), thumbImage, new ColorDrawable(0xFFEEEEEE), DensityUtil.dip2px(context, 80), DensityUtil.dip2px(context, 80), MultiCleanTag.ID_OTHERS);
		// The source line appears only when an app id is present, and then shows the app name
		// formatted into share_from_format.
		if (TextUtils.isEmpty(model.getAppId())) {
			fromText.setVisibility(View.GONE);
		} else {
			fromText.setVisibility(View.VISIBLE);
			fromText.setText(String.format(context.getString(R.string.share_from_format), model.getAppName()));
		}
		
        // Each tag hides itself when its value is missing or empty, so a card can show zero, one
        // or two tags.
        String tag1 = model.getExtendMaps().get("tag1") == null ? "" : (String)model.getExtendMaps().get("tag1");
        if(TextUtils.isEmpty(tag1)){
        	tag1Text.setVisibility(View.GONE);
        }else{
        	tag1Text.setVisibility(View.VISIBLE);
        	tag1Text.setText(tag1);
        }
        
        String tag2 = model.getExtendMaps().get("tag2") == null ? "" : (String)model.getExtendMaps().get("tag2");
        if(TextUtils.isEmpty(tag2)){
        	tag2Text.setVisibility(View.GONE);
        }else{
        	tag2Text.setVisibility(View.VISIBLE);
        	tag2Text.setText(tag2);
        }
        
        //自定义UI
        if(model != null){
        	if(model.getUi() != null && model.getUi().style != null){
                //分割线
                if(model.getUi().style.mWithoutLine){
                	// When mWithoutLine is true the flag bit set earlier is cleared; when it is
                	// false the bit is set again, which leaves the default unchanged.
                	originPriceText.setPaintFlags(originPriceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }else{
                	originPriceText.setPaintFlags(originPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                
                //原价
                if(model.getUi().style.mColor < StyleValue.TAOBAO_TEXT_COLOR_ARRAY.length){
                	originPriceText.setTextColor(StyleValue.TAOBAO_TEXT_COLOR_ARRAY[model.getUi().style.mColor]);
                }
                
                //价格
                if(model.getUi().style.midTitleColor < StyleValue.TAOBAO_TEXT_PRICE_COLOR_ARRAY.length){
                	priceText.setTextColor(StyleValue.TAOBAO_TEXT_PRICE_COLOR_ARRAY[model.getUi().style.midTitleColor]);
                }
                
                //第一个tag
                if(model.getUi().style.tip1BgColor < StyleValue.TAOBAO_TAG_BG_COLOR_ARRAY.length){
                	tag1Text.setBackgroundColor(StyleValue.TAOBAO_TAG_BG_COLOR_ARRAY[model.getUi().style.tip1BgColor]);
                }
                
                //第二个tag
                if(model.getUi().style.tip2BgColor < StyleValue.TAOBAO_TAG_BG_COLOR_ARRAY.length){
                	tag2Text.setBackgroundColor(StyleValue.TAOBAO_TAG_BG_COLOR_ARRAY[model.getUi().style.tip2BgColor]);
                }
                
        	}
        }
        
	}
	
}
