/*
 * Shows a compact profile card for one contact. Inflating perview_layout binds each child view to
 * a field, an init method then wires click handling and the extra content area, and the refresh
 * methods fill in name, region, avatar and gender from a ContactAccount. Taps on the card's parts
 * become OPERATION_* codes sent to a single SimpleViewClickListener, which setOnClick and both
 * init methods store. The setOperation overloads lay out one, two or three action buttons on the
 * bottom bar. The refresh methods load the avatar through imageService, which only the init
 * methods set, so initViews or initTypeSimpleProfileViews must run before a refresh is given a
 * non-null account.
 */
package com.alipay.mobile.personalbase.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.iconfont.AUIconView;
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
    /**
     * Codes that onClick sends: back for the back text or back icon, left, center and right for
     * the three operation buttons, other for the outer layout, kick for kick_view; onClick passes
     * matching literal numbers, so changing a value here does not change what is sent.
     */
    public static final int OPERATION_BACK = 3;
    public static final int OPERATION_CENTER = 1;
    public static final int OPERATION_KICK = 5;
    public static final int OPERATION_LEFT = 0;
    public static final int OPERATION_OTHER = 4;
    public static final int OPERATION_RIGHT = 2;
    /**
     * Area for extra content under the profile: initViews appends a caller's view,
     * initTypeSimpleProfileViews appends the add-friend tip layout, and getDisplayView returns the
     * area.
     */
    public APRelativeLayout add_display_view;
    public APTextView button_back_hot;
    /**
     * Tip text inside the layout appended by initTypeSimpleProfileViews; it stays null if only
     * initViews ran.
     */
    public APTextView displayTextView;
    public APTextView empty;
    public APRoundAngleImageView head_icon;
    public APImageView kick_view;
    public APTextView operation_center;
    public APTextView operation_left;
    public APTextView operation_right;
    /**
     * Dividers between the operation buttons; the setOperation overloads show none, the first, or
     * both for one, two or three buttons.
     */
    public APTextView operation_top_item_line_life;
    public APTextView operation_top_item_line_right;
    public APRelativeLayout perview_content;
    public APRelativeLayout perview_relativelayout;
    public APLinearLayout preview_operation;
    public APTextView preview_user_lable;
    public APTextView preview_user_lbs;
    public APImageView preview_user_lbs_icon;
    public APTextView preview_user_name;
    public APImageView user_gender_icon;
    /**
     * Set only by the init methods and used for every avatar load.
     */
    private MultimediaImageService imageService;
    /**
     * Receiver of operation codes; while it is null, onClick does nothing.
     */
    private SimpleViewClickListener clickListener;
    private AUIconView backIconView;
    protected Drawable mGenderDefaultImage;
    /**
     * Placeholder avatar passed to each loadImage call.
     */
    protected Drawable mUserIconDefaultImage;

    /**
     * Both constructors inflate at once, so the view fields are filled when construction ends.
     */
    public SimpleView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public SimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public View getDisplayView() {
        return add_display_view;
    }

    /**
     * Inflates perview_layout with attachToRoot true, so its root becomes a child of this layout,
     * then caches each child by id; an id missing from the layout leaves its field null. Being
     * protected and called from the constructors, an override runs before a subclass's own field
     * initializers.
     */
    protected void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.perview_layout, this, true);
        this.perview_relativelayout = ((APRelativeLayout) findViewById(R.id.perview_relativelayout));
        this.perview_content = ((APRelativeLayout) findViewById(R.id.perview_content));
        this.add_display_view = ((APRelativeLayout) findViewById(R.id.add_display_view));
        this.button_back_hot = ((APTextView) findViewById(R.id.button_back_hot));
        this.backIconView = (AUIconView) findViewById(R.id.button_back);
        this.empty = ((APTextView) findViewById(R.id.empty));
        this.head_icon = ((APRoundAngleImageView) findViewById(R.id.head_icon));
        this.user_gender_icon = ((APImageView) findViewById(R.id.user_gender_icon));
        this.preview_user_name = ((APTextView) findViewById(R.id.preview_user_name));
        this.preview_user_lbs = ((APTextView) findViewById(R.id.preview_user_lbs));
        this.preview_user_lbs_icon = ((APImageView) findViewById(R.id.preview_user_lbs_icon));
        this.preview_user_lable = ((APTextView) findViewById(R.id.preview_user_lable));
        this.preview_operation = ((APLinearLayout) findViewById(R.id.preview_operation));
        this.operation_left = ((APTextView) findViewById(R.id.operation_left));
        this.operation_center = ((APTextView) findViewById(R.id.operation_center));
        this.operation_right = ((APTextView) findViewById(R.id.operation_right));
        this.operation_top_item_line_life = ((APTextView) findViewById(R.id.operation_top_item_line_life));
        this.operation_top_item_line_right = ((APTextView) findViewById(R.id.operation_top_item_line_reght));
        this.kick_view = ((APImageView) findViewById(R.id.kick_btn));
        this.mUserIconDefaultImage = getResources().getDrawable(R.drawable.contact_account_icon);
        this.mGenderDefaultImage = getResources().getDrawable(R.drawable.gender_male);
    }

    /**
     * Sets up the card for a profile without ContactAccount data: the header is hidden, name and
     * location are only made INVISIBLE so they keep their space, and the avatar gets the
     * placeholder. paramString picks the bottom area: "0" shows the single add button; any other
     * value, null included, shows the waiting tip. Only the card body, outer layout and back text
     * get this as click listener; the add button, kick view and back icon do not.
     */
    public void initTypeSimpleProfileViews(Context context, MultimediaImageService paramMultimediaImageService, SimpleViewClickListener paramSimpleViewClickListener, String paramString) {
        int n = View.GONE;
        this.perview_relativelayout.setVisibility(n);
        setOnClick(paramSimpleViewClickListener);
        // Taps on perview_content reach onClick but match no branch, so no code is sent.
        this.perview_content.setOnClickListener(this);
        this.perview_relativelayout.setOnClickListener(this);
        this.button_back_hot.setOnClickListener(this);
        this.imageService = paramMultimediaImageService;
        this.operation_top_item_line_life.setVisibility(n);
        this.operation_top_item_line_right.setVisibility(n);
        int i = R.layout.addfriend_display_layout;
        ViewGroup localViewGroup = null;
        // Inflated without a parent, so the XML root's layout params are not applied; each call
        // appends another copy and points displayTextView at the newest one.
        View localView = LayoutInflater.from(context).inflate(i, localViewGroup);
        this.displayTextView = ((APTextView) localView.findViewById(R.id.add_friend_tips));
        this.add_display_view.addView(localView);
        this.preview_user_lable.setVisibility(n);
        this.add_display_view.setVisibility(n);
        this.preview_operation.setVisibility(n);
        // Example: paramString "0" leaves the operation bar with only the left button, labelled
        // with addfriend_simple_add; "1" or null leaves it hidden and shows the waiting tip.
        if (TextUtils.equals("0", paramString)) {
            this.preview_operation.setVisibility(View.VISIBLE);
            this.operation_left.setVisibility(View.VISIBLE);
            this.operation_center.setVisibility(n);
            this.operation_right.setVisibility(n);
            this.operation_left.setText(R.string.addfriend_simple_add);
        } else {
            this.preview_operation.setVisibility(n);
            this.operation_left.setVisibility(n);
            this.add_display_view.setVisibility(View.VISIBLE);
            this.displayTextView.setText(R.string.addfriend_simple_wait);
        }
        // Applied in both branches, even when the left button is hidden.
        this.operation_left.setBackgroundResource(R.drawable.per_simple_button_radius_selector);
        // INVISIBLE rather than GONE keeps the space of the name and location lines in the layout.
        this.preview_user_name.setVisibility(View.INVISIBLE);
        this.preview_user_lbs.setVisibility(View.INVISIBLE);
        this.preview_user_lbs_icon.setVisibility(View.INVISIBLE);
        // Loads with an empty URL, the placeholder and MultiCleanTag.ID_ICON, the same tag
        // refreshViewForXiuyixiu uses.
        this.imageService.loadImage("", this.head_icon, this.mUserIconDefaultImage, MultiCleanTag.ID_ICON);
        this.user_gender_icon.setVisibility(n);
    }

    /**
     * 初始化界面
     *
     * @param context
     * @param paramMultimediaImageService
     * @param paramSimpleViewClickListener
     */
    public void initViews(Context context, MultimediaImageService paramMultimediaImageService, SimpleView.SimpleViewClickListener paramSimpleViewClickListener, View view) {
        // Prepares the card for a later refresh: it stores the image service and hides the card
        // until refreshView or refreshViewForXiuyixiu shows it. Unlike initTypeSimpleProfileViews,
        // it also attaches this as click listener to the back icon, the kick view and all three
        // operation buttons. It does not create displayTextView.
        int n = View.GONE;
        this.imageService = paramMultimediaImageService;
        this.perview_relativelayout.setVisibility(n);
        /**
         * 设置监听
		 */
        setOnClick(paramSimpleViewClickListener);
        this.perview_content.setOnClickListener(this);
        this.perview_relativelayout.setOnClickListener(this);
        this.kick_view.setOnClickListener(this);
        this.backIconView.setOnClickListener(this);
        this.button_back_hot.setOnClickListener(this);
        /**如果不为null,就添加到add_display_view这view中**/
        if (view != null) {
            this.add_display_view.addView(view);
            this.add_display_view.setVisibility(View.VISIBLE);
        } else {
            this.add_display_view.setVisibility(n);
        }
        this.preview_operation.setVisibility(n);
        this.operation_left.setOnClickListener(this);
        this.operation_center.setOnClickListener(this);
        this.operation_right.setOnClickListener(this);
    }

    /**
     * Maps the clicked view to a code by identity: back text or back icon gives 3, the outer
     * layout 4, left 0, center 1, right 2, the kick view 5; any other view sends nothing. Example:
     * a tap on operation_center calls onClickOperation(1), the value of OPERATION_CENTER.
     */
    public void onClick(View paramView) {
        // Taps before setOnClick or an init method has stored a listener are dropped.
        if (this.clickListener == null) {
            return;
        }
        if ((this.button_back_hot != paramView) && (paramView != this.backIconView)) {
            if (paramView == this.perview_relativelayout) {
                this.clickListener.onClickOperation(4);
            } else if (this.operation_left == paramView) {
                this.clickListener.onClickOperation(0);
            } else if (this.operation_center == paramView) {
                this.clickListener.onClickOperation(1);
            } else if (this.operation_right == paramView) {
                this.clickListener.onClickOperation(2);
            } else if (this.kick_view == paramView) {
                this.clickListener.onClickOperation(5);
            }
        } else {
            this.clickListener.onClickOperation(3);
        }
    }

    /**
     * Fills the card from a ContactAccount and shows it; a null account leaves everything
     * unchanged. It hides the operation bar and ends after choosing the gender icon, so unlike
     * refreshViewForXiuyixiu it never touches add_display_view, empty or the operation buttons.
     */
    public void refreshView(ContactAccount paramContactAccount) {
        if (paramContactAccount == null) {
            return;
        }
        this.perview_relativelayout.setVisibility(View.VISIBLE);
        this.preview_operation.setVisibility(View.GONE);
        // Made visible here and hidden again below when there is no location, so a card reused for
        // a contact with no location drops the earlier one.
        this.preview_user_name.setVisibility(View.VISIBLE);
        this.preview_user_lbs.setVisibility(View.VISIBLE);
        this.preview_user_lbs_icon.setVisibility(View.VISIBLE);
        this.preview_user_name.setText(paramContactAccount.getDisplayName());
        // A null province or area counts as empty, and trim removes the joining space. Example:
        // province "Zhejiang" with area null gives "Zhejiang " and shows "Zhejiang"; both null
        // gives " ", which trims to empty and hides the location line and icon.
        String str = (paramContactAccount.province == null ? "" : paramContactAccount.province) + " " + (paramContactAccount.area == null ? "" : paramContactAccount.area);
        if (!TextUtils.isEmpty(str.trim())) {
            this.preview_user_lbs.setVisibility(View.VISIBLE);
            this.preview_user_lbs_icon.setVisibility(View.VISIBLE);
            this.preview_user_lbs.setText(str.trim());
        } else {
            this.preview_user_lbs.setVisibility(View.GONE);
            this.preview_user_lbs_icon.setVisibility(View.GONE);
        }
        // This load passes no MultiCleanTag, unlike the other two loads in this class.
        this.imageService.loadImage(paramContactAccount.headImageUrl, this.head_icon, this.mUserIconDefaultImage);
        this.user_gender_icon.setVisibility(View.VISIBLE);
        // Gender "m" or "f" picks the icon; any other value, null included, hides it.
        if (TextUtils.equals(paramContactAccount.gender, "m")) {
            ImgResLoadUtil.loadRes(this.user_gender_icon, R.drawable.gender_male_simple);
            return;
        }
        if (TextUtils.equals(paramContactAccount.gender, "f")) {
            ImgResLoadUtil.loadRes(this.user_gender_icon, R.drawable.gender_female_simple);
            return;
        }
        this.user_gender_icon.setVisibility(View.GONE);
    }

    /**
     * 刷新界面
     */
    public void refreshViewForXiuyixiu(ContactAccount paramContactAccount, String paramString, boolean paramBoolean) {
        // Fills the card as refreshView does, then chooses the bottom area in order: paramBoolean
        // true shows the empty view and stops; otherwise a friend gets the is-friend tip,
        // paramString "1" gets the waiting tip, and anything else gets the left operation button.
        // Example: a non-friend with "0" and false ends with the operation bar and left button
        // shown and clickable. Nothing here hides empty or add_display_view, so one shown by an
        // earlier call stays visible.
        if (paramContactAccount == null) {
            return;
        }
        /**可见**/
        this.perview_relativelayout.setVisibility(View.VISIBLE);
        this.preview_operation.setVisibility(View.GONE);
        this.preview_user_name.setVisibility(View.VISIBLE);
        this.preview_user_lbs.setVisibility(View.VISIBLE);
        this.preview_user_lbs_icon.setVisibility(View.VISIBLE);
        /**显示名称**/
        this.preview_user_name.setText(paramContactAccount.getDisplayName());
        String str = (paramContactAccount.province == null ? "" : paramContactAccount.province) + " " + (paramContactAccount.area == null ? "" : paramContactAccount.area);
        if (!TextUtils.isEmpty(str.trim())) {
            this.preview_user_lbs.setVisibility(View.VISIBLE);
            this.preview_user_lbs_icon.setVisibility(View.VISIBLE);
            this.preview_user_lbs.setText(str.trim());
        } else {
            this.preview_user_lbs.setVisibility(View.GONE);
            this.preview_user_lbs_icon.setVisibility(View.GONE);
        }
        //加载头像
        this.imageService.loadImage(paramContactAccount.headImageUrl, this.head_icon, this.mUserIconDefaultImage, MultiCleanTag.ID_ICON);
        this.user_gender_icon.setVisibility(View.VISIBLE);
        /**根据性别加载**/
        if (TextUtils.equals(paramContactAccount.gender, "m")) {
            ImgResLoadUtil.loadRes(this.user_gender_icon, R.drawable.gender_male_simple);
        } else if (TextUtils.equals(paramContactAccount.gender, "f")) {
            ImgResLoadUtil.loadRes(this.user_gender_icon, R.drawable.gender_female_simple);
        } else {
            this.user_gender_icon.setVisibility(View.GONE);
        }
        /**paramBoolean 为真时显示 empty 视图**/
        if (paramBoolean) {
            this.empty.setVisibility(View.VISIBLE);
            return;
        }
        if (paramContactAccount.isMyFriend()) {
            /** 是好友时显示好友提示**/
            this.add_display_view.setVisibility(View.VISIBLE);
            this.displayTextView.setText(R.string.addfriend_simple_is_friend);
            return;
        }
        if (TextUtils.equals("1", paramString)) {
            this.add_display_view.setVisibility(View.VISIBLE);
            this.displayTextView.setText(R.string.addfriend_simple_wait);
            return;
        }
        // The left button keeps the text and background set by the last setOperation or
        // initTypeSimpleProfileViews; this branch only shows it and attaches the click listener
        // again.
        this.preview_operation.setVisibility(View.VISIBLE);
        this.operation_left.setVisibility(View.VISIBLE);
        this.operation_left.setOnClickListener(this);
    }

    /**
     * Replaces any earlier listener; null turns tap reporting off.
     */
    public void setOnClick(SimpleViewClickListener paramSimpleViewClickListener) {
        this.clickListener = paramSimpleViewClickListener;
    }

    /**
     * One button: only the left one shows, with the given text on the perview_back bar, and
     * center, right and both dividers are hidden. No width is set, so a width from an earlier two-
     * or three-button call remains.
     */
    public void setOperation(String paramString) {
        int n = View.GONE;
        this.preview_operation.setVisibility(View.VISIBLE);
        this.preview_operation.setBackgroundResource(R.drawable.perview_back);
        this.operation_left.setBackgroundResource(R.drawable.per_simple_button_radius_selector_one);
        this.operation_left.setText(paramString);
        this.operation_left.setVisibility(View.VISIBLE);
        this.operation_center.setVisibility(n);
        this.operation_right.setVisibility(n);
        this.operation_top_item_line_life.setVisibility(n);
        this.operation_top_item_line_right.setVisibility(n);
    }

    /**
     * Two buttons, left and center, each 150dp converted to pixels, with the first divider between
     * them; right and the second divider are hidden. A tap on the second button still reports
     * OPERATION_CENTER, whatever its text.
     */
    public void setOperation(String paramString1, String paramString2) {
        int n = View.GONE;
        this.preview_operation.setVisibility(View.VISIBLE);
        this.preview_operation.setBackgroundResource(R.drawable.perview_back);
        int i = DensityUtil.dip2px(this.preview_operation.getContext(), 150.0F);
        this.operation_left.setBackgroundResource(R.drawable.per_simple_button_radius_selector_left);
        this.operation_center.setBackgroundResource(R.drawable.per_simple_button_radius_selector_right);
        this.operation_left.setWidth(i);
        this.operation_center.setWidth(i);
        this.operation_left.setText(paramString1);
        this.operation_center.setText(paramString2);
        this.operation_left.setVisibility(View.VISIBLE);
        this.operation_center.setVisibility(View.VISIBLE);
        this.operation_right.setVisibility(n);
        this.operation_top_item_line_life.setVisibility(View.VISIBLE);
        this.operation_top_item_line_right.setVisibility(n);
    }

    /**
     * 三个处理操作
     *
     * @param paramString1
     * @param paramString2
     * @param paramString3
     */
    public void setOperation(String paramString1, String paramString2, String paramString3) {
        // Three buttons of 100dp each with left-rounded, plain and right-rounded backgrounds, and
        // both dividers shown; taps report 0, 1 and 2 from left to right.
        this.preview_operation.setVisibility(View.VISIBLE);
        this.preview_operation.setBackgroundResource(R.drawable.perview_back);
        this.operation_left.setBackgroundResource(R.drawable.per_simple_button_radius_selector_left);
        this.operation_center.setBackgroundResource(R.drawable.per_simple_button_selector);
        this.operation_right.setBackgroundResource(R.drawable.per_simple_button_radius_selector_right);
        int i = DensityUtil.dip2px(this.preview_operation.getContext(), 100.0F);
        this.operation_left.setWidth(i);
        this.operation_center.setWidth(i);
        this.operation_right.setWidth(i);
        this.operation_left.setText(paramString1);
        this.operation_center.setText(paramString2);
        this.operation_right.setText(paramString3);
        this.operation_left.setVisibility(View.VISIBLE);
        this.operation_center.setVisibility(View.VISIBLE);
        this.operation_right.setVisibility(View.VISIBLE);
        this.operation_top_item_line_life.setVisibility(View.VISIBLE);
        this.operation_top_item_line_right.setVisibility(View.VISIBLE);
    }

    /**
     * Receives one operation code per reported tap.
     */
    public interface SimpleViewClickListener {
        void onClickOperation(int paramInt);
    }
}
