/*
 * Binds Mist templates whose behaviour comes from the template config JSON rather than from code.
 * prepare wraps the view in a StaticMistHolder, and resolve stores that holder in a field and
 * fills the image and text views found by tag. The keys for those views come from the config's
 * image and textview sections, whose values are expressions evaluated against the template data.
 * onClickAction depends on the stored holder: it evaluates the click expression for the tapped
 * view's tag, records a statistics index on the card, then jumps to the resulting URL. A failure
 * for one tag is logged and the loop moves on to the next tag.
 */
package com.alipay.mobile.socialcardwidget.mist.template;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.mist.BaseMistHolder;
import com.alipay.mobile.socialcardwidget.base.mist.BaseMistResolver;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.internal.Expression;

/**
 * 静态卡片的Mist适配类
 */
public class StaticMistResolver extends BaseMistResolver {

    /**
     * Set by resolve and read by onClickAction, so it holds whichever holder was resolved last; a
     * click before any resolve does nothing.
     */
    private StaticMistHolder holder;

    @Override
    public ResolverHolder prepare(View view, Object data) {
	return new StaticMistHolder(view);
    }

    @Override
    public boolean resolve(TemplateContext context, ResolverHolder resolverHolder) {
	if(resolverHolder instanceof StaticMistHolder){
	    holder = (StaticMistHolder)resolverHolder;
	    holder.resolve(context);
	}
	// Returns false whether or not the holder matched.
	return false;
    }

    @Override
    public void onClickAction(final TemplateContext context, View view) {
	// The tag doubles as the key into the click config; a non-String tag fails this cast.
	String tag = (String)view.getTag();
	JSONObject extraConfig = context.model.getTemplateConfig();
	if(extraConfig != null){
	    JSONObject clickConfig = extraConfig.getJSONObject("click");
	    if(clickConfig != null) {
		// The click section maps each tag to an expression that yields the target URL; a null
		// result skips both the statistics and the jump.
		String url = (String) Expression.getValue(context.data,clickConfig.getString(tag));
		if(url != null && holder!=null){
		    // Statistics are recorded before the jump, so the card already carries the click's spm
		    // value when routing starts.
		    holder.bindStatistics(context, view.getTag()!=null ?
			    view.getTag().toString() : "");

		    BaseCardRouter.jump(holder.getCardData(), url);
		}
	    }
	}
    }

    /**
     * holder for mist resolver
     */
    public static class StaticMistHolder extends BaseMistHolder {

	/**
	 * Render modes read from richtext_ability by setText; any value other than the last three,
	 * including this one, falls back to plain setText.
	 */
	private final String noneMode = "none";
	private final String mailPhoneUrlMode = "mail_phone_url";
	private final String htmlMode = "html";
	private final String allMode = "all";



	public StaticMistHolder(View contentView) {
	    super(contentView);
	}

	public void refreshView() {
	}

	public void onViewShow() {

	}

	public void onViewHide() {

	}

	public void onBackgroundDrawable() {

	}

	@Override
	public boolean isHoldSameData(BaseCard data) {
	    // Counts as the same only when both cards exist, the stored hashes are nonzero, the states
	    // match, and each stored hash equals both the new card's hash and the held card's current
	    // hash; a zero stored hash always forces a rebind.
	    boolean same = false;
	    if (getCardData() != null && data != null && getCardDataHashCode()
		    != 0 && getBackupDataHashCode() != 0 && getCardData().state == data.state) {
		// The flag is cleared here and false is returned, so only the next check can report the
		// data as the same.
		if (getHasFailImg() != null && getHasFailImg().get()) {
		    // an image failed to load last time, so the view has to be bound again
		    getHasFailImg().set(false);
		} else if (getCardDataHashCode() == data.getDataHashCode()
			&& getCardDataHashCode() == getCardData().getDataHashCode()
			&& getBackupDataHashCode() == data.getBackupDataHashCode()
			&& getBackupDataHashCode() == getCardData().getBackupDataHashCode()) {
		    same = true;
		}
	    }
	    return same;
	}

	@Override
	protected void forceRefreshView() {
	}

	public void destroy() {

	}

	public void resolve(TemplateContext context){
	    // Images are filled first, then text; each pass reads its own config section and can run
	    // without the other.
	    refreshImages(context);
	    refreshTextViews(context);
	}

	public void refreshImages(TemplateContext context){
	    JSONObject extraConfig = context.model.getTemplateConfig();
	    JSONObject imageConfig = extraConfig == null ? null : extraConfig.getJSONObject("image");
	    if(imageConfig != null) {
		// gone_if_empty maps the same keys to 1 when an empty image should collapse its space; any
		// other value, or a missing entry, makes it INVISIBLE so its space is kept.
		JSONObject goneIfEmptyObject  = extraConfig.getJSONObject("gone_if_empty");
		for (String key : imageConfig.keySet()) {
		    try {
			// The config key must equal the view's tag; a view with that tag that is not an
			// ImageView throws here, and the exception is logged.
			ImageView imageView = (ImageView) getContentView().findViewWithTag(key);
			if (imageView != null) {
			    String value = (String) Expression.getValue(context.data, imageConfig.getString(key));
			    int goneIfEmpty = goneIfEmptyObject == null ?
				    0 : goneIfEmptyObject.getIntValue(key);
			    if(TextUtils.isEmpty(value)){
				if(goneIfEmpty == 1){
				    imageView.setVisibility(View.GONE);
				}else{
				    imageView.setVisibility(View.INVISIBLE);
				}
			    }else {
				ViewGroup.LayoutParams lp = imageView
					.getLayoutParams();
				imageView.setVisibility(View.VISIBLE);
				loadComponentImage(imageView, lp.width, lp.height,
					value);
				imageView.setContentDescription(getContentView().getResources()
					.getString(R.string.content_desc_image));
			    }
			}
		    } catch(Exception e){
			SocialLogger.error("cawd", "static resolver refresh image fail", e);
		    }
		}
	    }
	}

	public void refreshTextViews(TemplateContext context){
	    JSONObject extraConfig = context.model.getTemplateConfig();
	    JSONObject textConfig = extraConfig == null ? null : extraConfig.getJSONObject("textview");
	    if(textConfig != null){
		// richtext_ability maps the same keys to a render mode; a missing key gives null, which
		// means plain text.
		JSONObject textModeConfig = extraConfig.getJSONObject("richtext_ability");
		for (String key : textConfig.keySet()) {
		    try {
			TextView tv = (TextView) getContentView().findViewWithTag(key);
			if (tv != null) {
			    String text = (String) Expression.getValue(context.data, textConfig.getString(key));
			    String textMode = textModeConfig == null ? null : textModeConfig.getString(key);
			    setText(tv, text, textMode);
			}
		    } catch(Exception e){
			SocialLogger.error("cawd", "static resolver refresh text fail", e);
		    }
		}
	    }
	}

	protected void setText(TextView textView, String text, String textMode) {
	    if (textView == null)
		return;
	    // For example, "html" goes through RichTextManager.setText, while "mail_phone_url" and
	    // "all" both parse common URIs and differ only in the boolean passed (true versus false).
	    if(TextUtils.isEmpty(textMode)){
		textView.setText(text);
	    } else {
		if(textMode.equals(mailPhoneUrlMode)){
		    RichTextManager.getInstance().setTextAndParseCommonURI(textView, text, true, null);
		}else if(textMode.equals(htmlMode)){
		    RichTextManager.getInstance().setText(textView, text);
		}else if(textMode.equals(allMode)){
		    RichTextManager.getInstance().setTextAndParseCommonURI(textView, text, false, null);
		}else {
		    textView.setText(text);
		}
	    }
	}


	public void bindStatistics(TemplateContext context, String viewKey){
	    JSONObject extraConfig = context.model.getTemplateConfig();
	    JSONObject statisticsConfig = extraConfig.getJSONObject("statistics");
	    // The statistics section maps a view key to an integer index; a missing section or key
	    // records nothing.
	    Integer index = statisticsConfig == null ? null : statisticsConfig.getInteger(viewKey);
	    if(index != null){
		// Stores the spm string built from the card and index under processed-data key 102.
		mCardData.putProcessedData(102,
			SocialLogUtil.getComponentSpmString(mCardData, index));
		SocialLogger.debug("cawd", "StaticMistResolver jump index:"+index);
	    }
	}


    }
}
