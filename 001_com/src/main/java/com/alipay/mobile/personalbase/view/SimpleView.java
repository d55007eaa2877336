/*
 * Shows a short profile preview (avatar, name, location, gender icon) above a row of up to three
 * action buttons and an extra display area, all inflated from one layout whose child views are
 * public fields. A caller first runs initViews or initTypeSimpleProfileViews to attach click
 * handling and set starting visibility. It then runs refreshView or refreshViewForXiuyixiu to fill
 * the view from a ContactAccount, and may call a setOperation overload to label the buttons. Both
 * init methods store the image service that the refresh methods load images through, so one of
 * them must run first. onClick turns taps into OPERATION_* codes for the registered
 * SimpleViewClickListener.
 */
package com.alipay.mobile.personalbase.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.R;
import com.alipay.mobile.personalbase.util.ImgResLoadUtil;
import com.alipay.mobile.personalbase.util.MultiCleanTag;

public class SimpleView extends APRelativeLayout implements OnClickListener {

    public APTextView preview_user_name;
    public APRoundAngleImageView head_icon;
    public APImageView user_gender_icon;
    public APTextView preview_user_lbs;                     // 用户地址
    public APImageView preview_user_lbs_icon;
    public APTextView preview_user_lable;               //签名
    public APTextView button_back_hot;
    public APImageView button_back;
    public APLinearLayout preview_operation;
    public APRelativeLayout perview_relativelayout;
    public APRelativeLayout perview_content;
    public APRelativeLayout add_display_view;
    public APTextView displayTextView;
    public APTextView empty;
    private MultimediaImageService imageService;

    /**
     * Codes passed to onClickOperation: LEFT, CENTER and RIGHT for the three buttons, BACK for
     * either back view, OTHER for the preview container.
     */
    public static final int OPERATION_LEFT = 0 ;
    public static final int OPERATION_CENTER = 1 ;
    public static final int OPERATION_RIGHT = 2 ;
    public static final int OPERATION_BACK = 3 ;
    public static final int OPERATION_OTHER = 4 ;
    public APTextView operation_left;
    public APTextView operation_center;
    public APTextView operation_right;
    /**
     * Divider views between the buttons; the setOperation overloads show one per gap between
     * visible buttons.
     */
    public APTextView operation_top_item_line_life;
    public APTextView operation_top_item_line_right;
    /**
     * Placeholder handed to the image service while head_icon loads.
     */
    protected Drawable mUserIconDefaultImage;
	protected Drawable mGenderDefaultImage;

    public interface SimpleViewClickListener {
        public void onClickOperation(int position);
    }

    /**
     * Both constructors inflate at once, so every view field is set once construction returns.
     */
    public SimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public SimpleView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public View getDisplayView(){
        return add_display_view ;
    }

    protected void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true puts the layout's children under this view, which is why the
        // findViewById calls below search this.
        inflater.inflate(R.layout.perview_layout, this, true);
        perview_relativelayout = (APRelativeLayout)this.findViewById(R.id.perview_relativelayout);

        perview_content = (APRelativeLayout)this.findViewById(R.id.perview_content);
        add_display_view = (APRelativeLayout)this.findViewById(R.id.add_display_view);

        button_back_hot = (APTextView)this.findViewById(R.id.button_back_hot);
        button_back = (APImageView)this.findViewById(R.id.button_back);
        empty = (APTextView) this.findViewById(R.id.empty);
        head_icon = (APRoundAngleImageView) this.findViewById(R.id.head_icon);
        user_gender_icon = (APImageView) this.findViewById(R.id.user_gender_icon);
        preview_user_name = (APTextView) this.findViewById(R.id.preview_user_name);
        preview_user_lbs = (APTextView) this.findViewById(R.id.preview_user_lbs);
        preview_user_lbs_icon = (APImageView) this.findViewById(R.id.preview_user_lbs_icon);
        preview_user_lable = (APTextView) this.findViewById(R.id.preview_user_lable);


        preview_operation = (APLinearLayout) this.findViewById(R.id.preview_operation);
        operation_left = (APTextView) this.findViewById(R.id.operation_left);
        operation_center = (APTextView) this.findViewById(R.id.operation_center);
        operation_right = (APTextView) this.findViewById(R.id.operation_right);

        operation_top_item_line_life = (APTextView) this.findViewById(R.id.operation_top_item_line_life);
        operation_top_item_line_right = (APTextView) this.findViewById(R.id.operation_top_item_line_reght);

        mUserIconDefaultImage = getResources().getDrawable(
				R.drawable.contact_account_icon);
		mGenderDefaultImage = getResources().getDrawable(
				R.drawable.gender_male);
		
    }

    /**
     * While null, onClick returns without reporting anything.
     */
    private SimpleViewClickListener clickListener ;

    /**
     * Prepares the preview for a given object type: "0" shows only the left button labelled with
     * the add text; any other value, null included, hides the buttons and shows the waiting text
     * in the display area. Name and location become INVISIBLE, so they keep their space, and the
     * gender icon is hidden. The operation buttons get no click handler here.
     */
    public void initTypeSimpleProfileViews(Context context ,MultimediaImageService imageService, SimpleViewClickListener clickListener , String objectType){
        perview_relativelayout.setVisibility(View.GONE);
        setOnClick(clickListener);
        // Setting a handler also makes perview_content clickable; onClick has no branch for it, so
        // its taps are consumed without being reported.
        perview_content.setOnClickListener(this);
        perview_relativelayout.setOnClickListener(this);
        button_back.setOnClickListener(this);
        button_back_hot.setOnClickListener(this);
        this.imageService = imageService ;
        operation_top_item_line_life.setVisibility(View.GONE) ;
        operation_top_item_line_right.setVisibility(View.GONE) ;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent and then added to add_display_view; each call adds another
        // copy, and displayTextView points at the newest one.
        View dis_layout = layoutInflater.inflate(R.layout.addfriend_display_layout,null);
        displayTextView = (APTextView)dis_layout.findViewById(R.id.add_friend_tips);
        add_display_view.addView(dis_layout);
        preview_user_lable.setVisibility(View.GONE);
        add_display_view.setVisibility(View.GONE);
        preview_operation.setVisibility(View.GONE) ;
        if(TextUtils.equals("0" , objectType)){
            preview_operation.setVisibility(View.VISIBLE) ;
            operation_left.setVisibility(View.VISIBLE) ;
            operation_center.setVisibility(View.GONE) ;
            operation_right.setVisibility(View.GONE) ;
            operation_left.setText(R.string.addfriend_simple_add);
        }else{
            preview_operation.setVisibility(View.GONE);
            operation_left.setVisibility(View.GONE);
            add_display_view.setVisibility(View.VISIBLE);
            displayTextView.setText(R.string.addfriend_simple_wait);
        }
        operation_left.setBackgroundResource(R.drawable.per_simple_button_radius_selector);
        preview_user_name.setVisibility(View.INVISIBLE);
        preview_user_lbs.setVisibility(View.INVISIBLE);
        preview_user_lbs_icon.setVisibility(View.INVISIBLE);
        // Passes the default avatar as the placeholder for head_icon, with the ID_ICON clean tag.
        this.imageService.loadImage("", head_icon, mUserIconDefaultImage,
        		MultiCleanTag.ID_ICON);
        user_gender_icon.setVisibility(View.GONE);
    }

    /**
     * Sets up the general preview: a non-null legalNoticeView is added to the display area and
     * shown; null hides that area. All three operation buttons report to onClick, and the row
     * stays hidden until a setOperation call.
     */
    public void initViews(Context context ,MultimediaImageService imageService, SimpleViewClickListener clickListener, View legalNoticeView) {

        this.imageService = imageService ;
        perview_relativelayout.setVisibility(View.GONE);
        setOnClick(clickListener);


        perview_content.setOnClickListener(this);
        perview_relativelayout.setOnClickListener(this);
        button_back.setOnClickListener(this);
        button_back_hot.setOnClickListener(this);

         if(legalNoticeView!=null){
            add_display_view.addView(legalNoticeView);
             add_display_view.setVisibility(View.VISIBLE);
         }else {
            add_display_view.setVisibility(View.GONE);
         }

        preview_operation.setVisibility(View.GONE);
        operation_left.setOnClickListener(this);
        operation_center.setOnClickListener(this);
        operation_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (clickListener == null) {
            return ;
        }
        // Matches by view identity; both back views give the same code.
        if (v == button_back || v == button_back_hot) {
            clickListener.onClickOperation(OPERATION_BACK) ;
        } else if (v == perview_relativelayout) {
            clickListener.onClickOperation(OPERATION_OTHER) ;
        } else if (operation_left == v) {
            clickListener.onClickOperation(OPERATION_LEFT) ;
        } else if (operation_center == v) {
            clickListener.onClickOperation(OPERATION_CENTER) ;
        } else if (operation_right == v) {
            clickListener.onClickOperation(OPERATION_RIGHT) ;
        }
    }


    /**
     * Fills the preview from an account; a null account returns at once and leaves the old
     * content. The avatar here is loaded without a clean tag, unlike refreshViewForXiuyixiu.
     */
    public void refreshView(ContactAccount account) {
        if (account == null) {
            return ;
        }
            perview_relativelayout.setVisibility(View.VISIBLE);
            // Hides the button row, so any setOperation call must come after this to show buttons.
            preview_operation.setVisibility(View.GONE);
            preview_user_name.setVisibility(View.VISIBLE);
            preview_user_lbs.setVisibility(View.VISIBLE);
            preview_user_lbs_icon.setVisibility(View.VISIBLE);
            preview_user_name.setText(account.getDisplayName());
            // Nulls become empty strings: no province and no area give " ", which trims to empty
            // and hides the location; province "Zhejiang" with no area gives "Zhejiang ", shown as
            // "Zhejiang".
            String city = (account.province == null ? "" : account.province)
                    + " " + (account.area == null ? "" : account.area);
            if (TextUtils.isEmpty(city.trim())) {
                preview_user_lbs.setVisibility(View.GONE);
                preview_user_lbs_icon.setVisibility(View.GONE);
            } else {
                preview_user_lbs.setVisibility(View.VISIBLE);
                preview_user_lbs_icon.setVisibility(View.VISIBLE);
                preview_user_lbs.setText(city.trim());
            }
            imageService.loadImage(account.headImageUrl, head_icon, mUserIconDefaultImage);
            user_gender_icon.setVisibility(View.VISIBLE);
            // Only "m" and "f" pick an icon; any other value, null included, hides the gender
            // icon.
            if(TextUtils.equals(account.gender, "m")){
				ImgResLoadUtil.loadRes(user_gender_icon, R.drawable.gender_male_simple);

            }else if(TextUtils.equals(account.gender, "f")){
				ImgResLoadUtil.loadRes(user_gender_icon, R.drawable.gender_female_simple);
            }else{
                user_gender_icon.setVisibility(View.GONE);
            }
		
    }

	/**
	 * Fills the same fields as refreshView, then picks what appears below them. Nothing here hides
	 * empty or add_display_view, so a view shown by an earlier call stays visible.
	 */
	public void refreshViewForXiuyixiu(ContactAccount account, String objectType, boolean isEmpty) {
        // 异常处理
        if (account == null) {
            return ;
        }
        perview_relativelayout.setVisibility(View.VISIBLE);
        preview_operation.setVisibility(View.GONE);

        // bind data
        preview_user_name.setVisibility(View.VISIBLE);
        preview_user_lbs.setVisibility(View.VISIBLE);
        preview_user_lbs_icon.setVisibility(View.VISIBLE);

        // view resource
        preview_user_name.setText(account.getDisplayName());
        String city = (account.province == null ? "" : account.province)
                + " " + (account.area == null ? "" : account.area);
        if (TextUtils.isEmpty(city.trim())) {
            preview_user_lbs.setVisibility(View.GONE);
            preview_user_lbs_icon.setVisibility(View.GONE);
        } else {
            preview_user_lbs.setVisibility(View.VISIBLE);
            preview_user_lbs_icon.setVisibility(View.VISIBLE);
            preview_user_lbs.setText(city.trim());
        }

        imageService.loadImage(account.headImageUrl, head_icon, mUserIconDefaultImage,
        		MultiCleanTag.ID_ICON);

        user_gender_icon.setVisibility(View.VISIBLE);
        if (TextUtils.equals(account.gender, "m")) {
			ImgResLoadUtil.loadRes(user_gender_icon, R.drawable.gender_male_simple);
        } else if (TextUtils.equals(account.gender, "f")) {
			ImgResLoadUtil.loadRes(user_gender_icon, R.drawable.gender_female_simple);
        } else {
            user_gender_icon.setVisibility(View.GONE);
        }

        // isEmpty wins over every other state and only reveals the empty view.
        if (isEmpty) {
            empty.setVisibility(View.VISIBLE);
        } else {
        	// Friendship is checked before objectType, so a friend always gets the friend text.
        	if(account.isMyFriend()){
        		add_display_view.setVisibility(View.VISIBLE);
				displayTextView.setText(R.string.addfriend_simple_is_friend);
				return;
        	}else if(TextUtils.equals("1", objectType)){
				add_display_view.setVisibility(View.VISIBLE);
            	displayTextView.setText(R.string.addfriend_simple_wait);
        	}else{
				// Any other case offers the left button and registers its handler here, since
				// initTypeSimpleProfileViews does not.
				preview_operation.setVisibility(View.VISIBLE);
				operation_left.setVisibility(View.VISIBLE);
				operation_left.setOnClickListener(this);
        	}
        }
    }

    public void setOnClick(SimpleViewClickListener listener){
        clickListener = listener ;
    }

    /**
     * One button with its own rounded background and no dividers. Its width is not set, so any
     * width from an earlier two- or three-button call remains.
     */
    public void setOperation(String left){
        preview_operation.setVisibility(View.VISIBLE);
        preview_operation.setBackgroundResource(R.drawable.perview_back);
        operation_left.setBackgroundResource(R.drawable.per_simple_button_radius_selector_one);
        operation_left.setText(left);
        operation_left.setVisibility(View.VISIBLE);
        operation_center.setVisibility(View.GONE);
        operation_right.setVisibility(View.GONE);

        operation_top_item_line_life.setVisibility(View.GONE) ;
        operation_top_item_line_right.setVisibility(View.GONE) ;
    }

    public void setOperation(String left ,String center){
        preview_operation.setVisibility(View.VISIBLE);
        preview_operation.setBackgroundResource(R.drawable.perview_back);
        // Each of the two buttons is 150 dp wide, 300 dp in total, converted to pixels through
        // DensityUtil.
        int width = DensityUtil.dip2px(preview_operation.getContext() , 150);
        operation_left.setBackgroundResource(R.drawable.per_simple_button_radius_selector_left);
        operation_center.setBackgroundResource(R.drawable.per_simple_button_radius_selector_right);
        operation_left.setWidth(width);
        operation_center.setWidth(width);
        operation_left.setText(left);
        operation_center.setText(center);
        operation_left.setVisibility(View.VISIBLE);
        operation_center.setVisibility(View.VISIBLE);
        operation_right.setVisibility(View.GONE);

        // Only the left divider is shown, between the left and center buttons.
        operation_top_item_line_life.setVisibility(View.VISIBLE) ;
        operation_top_item_line_right.setVisibility(View.GONE) ;
    }

    public void setOperation(String left ,String center , String right){
        preview_operation.setVisibility(View.VISIBLE);
        preview_operation.setBackgroundResource(R.drawable.perview_back);
        operation_left.setBackgroundResource(R.drawable.per_simple_button_radius_selector_left);
        // The center button uses the plain selector, while the outer two use selectors rounded on
        // their outer sides.
        operation_center.setBackgroundResource(R.drawable.per_simple_button_selector);
        operation_right.setBackgroundResource(R.drawable.per_simple_button_radius_selector_right);
        // Three 100 dp buttons also add up to 300 dp, the same total as the two-button row.
        int width = DensityUtil.dip2px(preview_operation.getContext() , 100);
        operation_left.setWidth(width);
        operation_center.setWidth(width);
        operation_right.setWidth(width);

        operation_left.setText(left);
        operation_center.setText(center);
        operation_right.setText(right);
        operation_left.setVisibility(View.VISIBLE);
        operation_center.setVisibility(View.VISIBLE);
        operation_right.setVisibility(View.VISIBLE);

        operation_top_item_line_life.setVisibility(View.VISIBLE) ;
        // Both dividers are shown, one in each gap between the three buttons.
        operation_top_item_line_right.setVisibility(View.VISIBLE) ;

    }


}
