/*
 * Renders a two-column card from template JSON: the left side shows a rounded image with a title
 * and a description, and the right side shows a name, a code with an optional icon, a description
 * and a sub-description. The left image comes from a remote picture, a parsed color or a grey
 * fallback. bindData copies the JSON values into string fields and sets the whole-card action, and
 * refreshView reads only those fields. So refreshView needs bindData to have run first, and
 * inflateLayout to have looked up the views.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APRoundedImageView;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.richtext.UiTagParser;
import com.alipay.mobile.socialcardwidget.richtext.UiTagParser.UiFontConfig;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import org.json.JSONObject;

public class ColorfulText extends BaseCardView {
	private APRoundedImageView leftImage;
	private TextView leftTitleView;
	private TextView leftContentView;

	private TextView rightTitleView;
	private TextView rightCodeView;
	private TextView rightContentView;

	private String leftTitleText;
	private String leftDescText;
	private String nameText;
	private String codeText;
	private String descText;

	private String subDescText;
	private String iconUrl;

	private ImageView rightCodeIcon;

	private String leftBgImageUrl;
	private String leftBgColor;

	private TextView rightSubContentView;

	public ColorfulText(Context context) {
		super(context);
	}
	
	@Override
	public void bindData(BaseCard card, BaseMenuRouter router, CardDataChangedListener listener,RelationProcessor processor) {
		// A missing key gives an empty string here, which refreshView treats the same as an absent
		// value and hides the matching view.
		JSONObject jo = card.getTemplateDataJsonObj();
	    leftTitleText = jo.optString("leftTitle");
		leftDescText = jo.optString("leftDesc");
		nameText = jo.optString("name");
		codeText = jo.optString("code");
		subDescText = jo.optString("subDesc");
		descText = jo.optString("desc");
		iconUrl = jo.optString("icon");
		leftBgImageUrl = jo.optString("leftBgImg");
		// leftBgColor ends up null when the template has no leftBg tag, and otherwise holds that
		// tag's background color string; refreshView parses it only when StringUtils.isNotEmpty
		// accepts it.
		leftBgColor = "";
		UiFontConfig leftBg = UiTagParser.getUiTag(jo, "leftBg");
		if(null != leftBg){
		    leftBgColor = leftBg.getBackgroundColorStr();
		}else{
		    leftBgColor = null;
		}
		// The top-level action is handed to setWholeAction; an absent key passes an empty string.
		setWholeAction(jo.optString("action"));
	}
	
	@Override
    protected void inflateLayout(Context context) {
        // Views are looked up once here, and every later refresh writes to these references.
        inflate(context, R.layout.card_colorful_text, this);
        leftImage = (APRoundedImageView) findViewById(R.id.left_image);
        leftContentView = (TextView) findViewById(R.id.left_content);
        leftTitleView = (TextView) findViewById(R.id.left_title);
        rightTitleView = (TextView) findViewById(R.id.right_title);
        rightCodeView = (TextView) findViewById(R.id.right_code);
        rightContentView = (TextView) findViewById(R.id.right_content);
        rightCodeIcon = (ImageView)findViewById(R.id.right_code_icon);
        rightSubContentView = (TextView)findViewById(R.id.right_sub_content);
    }
	
	@Override
	public void refreshView() {
	    // With an image URL the drawable is cleared before the load below, so the previous bind's
	    // image or color is not left showing, and mDefaultLoadDrawable fills the view while
	    // loading. The color branch runs only without a URL, and Color.parseColor throws
	    // IllegalArgumentException for a string it cannot parse.
	    if(!TextUtils.isEmpty(this.leftBgImageUrl)){
            leftImage.setImageDrawable(null);
        }else if(StringUtils.isNotEmpty(leftBgColor)){
            leftImage.setImageDrawable(new ColorDrawable(Color.parseColor(leftBgColor)));
        }else{//no background image and no background color set. The default color is #cccccc
            leftImage.setImageDrawable(new ColorDrawable(Color.parseColor("#cccccc")));
        }
	    if(!TextUtils.isEmpty(this.leftBgImageUrl)){
	        // The request is sized from the left container width and the card height dimensions,
	        // so the decoded image fits the left column.
	        DisplayImageOptions options = new DisplayImageOptions.Builder()
            .width(getResources().getDimensionPixelOffset(R.dimen.biz014_left_container_width))
            .height(getResources().getDimensionPixelOffset(R.dimen.biz014_container_height))
            .showImageOnLoading(mDefaultLoadDrawable).build();
	        loadImage(leftBgImageUrl, leftImage, options, mImgCallback, MultiCleanTag.ID_HOME_IMAGE);
	    }
	    
	    // Each text view is hidden when its string is empty; for example, a template without a
	    // code removes that row from the layout.
	    setTextOrHide(leftTitleView, leftTitleText);
	    setTextOrHide(leftContentView, leftDescText);
	    setTextOrHide(rightTitleView, nameText);
	    setTextOrHide(rightCodeView, codeText);
	    setTextOrHide(rightContentView, descText);
	    setTextOrHide(rightSubContentView, subDescText);
	    // The code icon is requested as a square, using one dimension for both width and height.
	    // It is hidden whenever no icon URL was bound, so an icon from an earlier bind does not
	    // stay visible.
	    if(StringUtils.isNotEmpty(iconUrl)){

           DisplayImageOptions options = new DisplayImageOptions.Builder().width(mContext.getResources().getDimensionPixelOffset(R.dimen.colorful_text_code_icon_size))
              .height(mContext.getResources().getDimensionPixelOffset(R.dimen.colorful_text_code_icon_size))
              .showImageOnLoading(mDefaultLoadDrawable).build();
            loadImage(iconUrl, rightCodeIcon, options, mImgCallback, MultiCleanTag.ID_HOME_IMAGE);
            rightCodeIcon.setVisibility(View.VISIBLE);
        }else{
            rightCodeIcon.setVisibility(View.GONE);
        }
	    
	}

    /**
     * Hiding changes only visibility and leaves the old text in place; the view shows again only
     * after a later call with a non-empty value.
     */
    private static void setTextOrHide(TextView textView,String text){
        if(StringUtils.isNotEmpty(text)){
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }else{
            textView.setVisibility(View.GONE);
        }
    }
}
