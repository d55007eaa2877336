/*
 * Builds a title bar from the ap_title_bar layout, with a title, a second title, back, left, right
 * and generic buttons, a switch container and a progress bar. The constructor inflates the
 * children and reads the styled attributes and dimension sizes into fields. onFinishInflate then
 * finds the children and applies those values. On every layout pass, each of the left, right and
 * generic buttons gets a touch delegate sized to a minimum. Setters change the text, icon,
 * listener and visibility of each part at run time.
 */
package com.alipay.android.shareassist.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.share.R;

public class APTitleBar extends RelativeLayout {
    private static final String TAG = "APTitleBar";

    private final String mTitleText;

    private final String mGenericButtonText;

    private final int mTitleBarGenericButtonIcon;

    private final String mRightButtonText;

    private final int mRightButtonIcon;

    private final String mLeftButtonText;

    private final int mLeftButtonIcon;

    private final boolean showSwitchContainer;

    private final boolean showGenericButton;

    private final boolean showBackButton;

    /**
     * Pixel sizes read from dimension resources in the constructor. The touch sizes stay at zero
     * unless assigned elsewhere, so they are the minimums onLayout passes to adjustTouchDelegate.
     */
    float margin_right = 0;
    float margin_right_generic = 0;
    float icon_height = 0;
    float icon_width = 0;
    float touch_height = 0;
    float touch_width = 0;
    float margin_seperator = 0;

    public void setLeftButtonText(String text){
        mLeftButton.setText(text);
    }

    public void setRightButtonText(String text) {
    	mRightButton.setText(text);
    }
    
    /**
     * Children are inflated into this view here, before onFinishInflate runs, so the findViewById
     * calls there can resolve them. The final fields must be set before onFinishInflate reads
     * them.
     */
    public APTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);

        boolean attachToRoot;
        attachToRoot = true;
        inflater.inflate(R.layout.ap_title_bar, this, attachToRoot);

        // The indices follow the order of the titleBar styleable array. A resource id of 0 means
        // no icon, and the back button shows by default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.titleBar);
        mTitleText = a.getString(0);  //标题
        mGenericButtonText = a.getString(1);
        mTitleBarGenericButtonIcon = a.getResourceId(2, 0);
        mRightButtonText = a.getString(5);
        mRightButtonIcon = a.getResourceId(6, 0);
        mLeftButtonText =  a.getString(3);
        mLeftButtonIcon = a.getResourceId(4,0);
        showSwitchContainer = a.getBoolean(7, false);
        showGenericButton = a.getBoolean(8, false);
        showBackButton = a.getBoolean(9, true);
        // Recycling returns the TypedArray to the pool, so it must not be read after this point.
        a.recycle();

        margin_right_generic = getResources().getDimensionPixelSize(R.dimen.title_bar_icon_margin_right_generic);
        margin_seperator = getResources().getDimensionPixelSize(R.dimen.title_bar_icon_margin_seperator);
        margin_right = getResources().getDimensionPixelSize(R.dimen.title_bar_icon_margin_right);
        icon_height = getResources().getDimensionPixelSize(R.dimen.title_bar_icon_height);
        icon_width = getResources().getDimensionPixelSize(R.dimen.title_bar_icon_width);
    }

    public void setBackButtonText(String text){
        // A null or empty text, or a bar declared without a back button, leaves the button
        // unchanged rather than hiding it.
        if (showBackButton && !TextUtils.isEmpty(text)){
            mBackButton.setVisibility(VISIBLE);
            mBackButton.setText(text);
        }
    }
    
    public Button getBackButton(){
    	return mBackButton;
    }
    
    public TextView getSecondTitleTextView(){
    	return mSecondTitleTextView;
    }

    public Button getContainerRightButton(){
    	return mRightButton;
    }
    
    public Button getGenericButton(){
    	return mGenericButton;
    }
    
    public Button getLeftButton(){
    	return mLeftButton;
    }
    
    /**
     * This returns the generic button, not mRightButton; getContainerRightButton returns that one.
     */
    public Button getRightButton(){
    	return mGenericButton;
    }
    
    public TextView getTitleTextView(){
    	return mTitleTextView;
    }
    
    @Override
    protected void onFinishInflate() {
        // Every lookup must finish before the setters below, which dereference these fields.
        mTitleTextView = (TextView) findViewById(R.id.title_bar_title);
        mSecondTitleTextView = (TextView) findViewById(R.id.title_bar_title_second);
        mGenericButton = (Button) findViewById(R.id.title_bar_generic_button);
        mBackButton = (Button) findViewById(R.id.title_bar_back_button);
        mSwitchContainer = (LinearLayout) findViewById(R.id.switch_container);

        mLeftButton = (Button) findViewById(R.id.title_bar_left_button);
        mRightButton = (Button) findViewById(R.id.title_bar_right_button);

        mProgressBar = (ProgressBar) findViewById(R.id.title_bar_progress);
        mTitleLinearLayout = (LinearLayout) findViewById(R.id.title_bar_top_ll);
        setTitleText(mTitleText);
        setGenericButtonText(mGenericButtonText);

        initBackbutton();


        // The generic button can carry both its text and an icon. For the left and right buttons
        // an icon takes precedence and the text is applied only when no icon id was given.
        if(mTitleBarGenericButtonIcon != 0){
            Drawable dr = getResources().getDrawable(mTitleBarGenericButtonIcon);
            setGenericButtonIcon(dr);
        }

        if (mLeftButtonIcon != 0){
            Drawable drawable = getResources().getDrawable(mLeftButtonIcon);
            setLeftButtonIcon(drawable);
        }else{
            setLeftButtonText(mLeftButtonText);
        }

        if (mRightButtonIcon != 0){
            Drawable drawable = getResources().getDrawable(mRightButtonIcon);
            setRightButtonIcon(drawable);
        }else{
            setRightButtonText(mRightButtonText);
        }
        setGenericButtonVisiable(showGenericButton);
        setSwitchContainerVisiable(showSwitchContainer);
    }

    /**
     * The default back action hides the soft keyboard for this window, then calls onBackPressed if
     * the context is an Activity. A context that is only wrapping an Activity skips the back call.
     * setBackButtonListener replaces this listener.
     */
    private void initBackbutton() {
        mBackButton.setOnClickListener(
        		new View.OnClickListener() {
					public void onClick(View v) {
						try {
							Context context = getContext();
							InputMethodManager inputMethodManager = (InputMethodManager) context
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							inputMethodManager.hideSoftInputFromWindow(v
									.getWindowToken(), 0);
							if (context != null && context instanceof Activity) {
								Activity a = (Activity) context;
								a.onBackPressed();
							}
						} catch (Exception e) {
						}
					
					}
				});
    }

    /**
     * Hit rectangles are only valid after the children are laid out, so the delegates are rebuilt
     * on every layout pass.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        adjustTouchDelegate(mLeftButton, touch_height, touch_width);
        adjustTouchDelegate(mRightButton, touch_height, touch_width);
        adjustTouchDelegate(mGenericButton, touch_height, touch_width);
    }

    /**
     * 调整按钮的触摸对接响应区域
     * @param button 按钮
     * @param min_height 最小触摸高度
     * @param min_width 最小触摸宽度
     */
    private void adjustTouchDelegate(Button button, float min_height, float min_width) {
        // The hit rect is in the parent's coordinates, which is the space the parent's
        // TouchDelegate expects.
        Rect delegateArea = new Rect();
        button.getHitRect(delegateArea);

        //高度达不到既定的高度
        if (delegateArea.height() < min_height){
            // Half the shortfall is added on each side, with integer truncation. For example, a
            // height of 30 and a minimum of 48 give 9 on top and bottom, for 48 total. A height of
            // 31 gives 8, for 47 total.
            int delta_height = (int) ((min_height - delegateArea.height()) / 2);
            delegateArea.top -= delta_height;
            delegateArea.bottom += delta_height;
        }

        //宽度达不到既定的宽度
        if (delegateArea.width() < min_width){
            int delta_width = (int) ((min_width - delegateArea.width()) / 2);
            delegateArea.left -= delta_width;
            delegateArea.right += delta_width;
        }

        TouchDelegate touchDelegate = new TouchDelegate(delegateArea, button);
        // A View holds a single TouchDelegate, so a later call for a button with the same parent
        // replaces the earlier delegate.
        if (View.class.isInstance(button.getParent())){
            ((View)button.getParent()).setTouchDelegate(touchDelegate);
        }
    }

    /**
     * 根据icon的drawable来生成按钮的特定区域,确定按钮的图标大小和位置
     * @param icon_drawable 图标
     * @param margin 按钮的布局参数
     * @param margin_left 左边距
     * @param margin_right 右边距
     * @param min_height 图标高度(未使用)
     * @param min_width 图标的最大宽度
     * @param button 按钮
     */
    private void layoutButton(Drawable icon_drawable, ViewGroup.MarginLayoutParams margin, float margin_left, float margin_right, float min_height, float min_width, Button button) {
        if (icon_drawable != null ){
            // getCurrent picks the drawable for the current state, so a state-list icon is
            // measured by its active frame.
            int height = icon_drawable.getCurrent().getIntrinsicHeight();
            int width = icon_drawable.getCurrent().getIntrinsicWidth();

            // Wider icons are scaled down to min_width while keeping the aspect ratio. For
            // example, 60x40 with min_width 48 gives height 40*48/60=32 and width 48. Narrower
            // icons keep their intrinsic size.
            if (width > min_width){
                height = (int)((height * min_width) / width);
                width = (int)min_width;
            }

            // The parameters object is changed in place. The caller's cast must match the button's
            // parent layout, or the cast throws.
            margin.height = height;
            margin.width = width;
            button.setBackgroundDrawable(icon_drawable);

            // The unused width is split evenly into both margins, so every icon is centred in a
            // min_width slot. For example, a 30-wide icon in a 48 slot gets 9 plus the side
            // margin.
            margin.leftMargin = (int) ( (min_width - width) / 2 + margin_left );
            margin.rightMargin = (int) ( (min_width - width) / 2 + margin_right );
        }
    }

    public void setGenericButtonIcon(Drawable drawable) {
        // Generic button parameters are cast to RelativeLayout's type, while the left and right
        // buttons below use LinearLayout's.
        layoutButton(drawable, (RelativeLayout.LayoutParams)mGenericButton.getLayoutParams(), 0, margin_right_generic,icon_height, icon_width, mGenericButton);
    }

    public void setGenericButtonIconResource(int resId) {
        setGenericButtonIcon(getResources().getDrawable(resId));
    }
    
    public void setBackButtonListener(View.OnClickListener listener) {
        // Setting any listener also makes the back button visible, whatever the declared
        // showBackButton value.
        mBackButton.setVisibility(VISIBLE);
        mBackButton.setOnClickListener(listener);
    }

    public void setGenericButtonListener(View.OnClickListener listener) {
    	mGenericButton.setOnClickListener(listener);
    }

    public void setGenericButtonText(String text) {
    	// An empty text is ignored, so this cannot clear the label.
    	if (mGenericButton != null && !TextUtils.isEmpty(text)){
            mGenericButton.setText(text);
        }
    }

    public void setGenericButtonVisiable(boolean visiable) {
        mGenericButton.setVisibility((visiable ? VISIBLE : GONE));
    }

    public void setLeftButtonIcon(Drawable drawable) {
        // The left icon gets the separator as its right margin, and the right icon gets it as its
        // left margin, so the gap between the two buttons is the separator plus their centring
        // padding.
        layoutButton(drawable, (LinearLayout.LayoutParams)mLeftButton.getLayoutParams(), 0, margin_seperator, icon_height, icon_width, mLeftButton);
    }

    public void setLeftButtonIconResource(int resId) {
        setLeftButtonIcon(getResources().getDrawable(resId));
    }

    public void setLeftButtonListener(View.OnClickListener listener) {
        mLeftButton.setOnClickListener(listener);
    }

    public void setRightButtonIcon(Drawable drawable) {
        layoutButton(drawable, (LinearLayout.LayoutParams)mRightButton.getLayoutParams(), margin_seperator, margin_right, icon_height, icon_width, mRightButton);
    }

    public void setRightButtonIconResource(int resId) {
        setRightButtonIcon(getResources().getDrawable(resId));
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        mRightButton.setOnClickListener(listener);
    }

    /**
     * GONE removes the container from layout rather than just hiding it, so neighbouring views
     * reflow.
     */
    public void setSwitchContainerVisiable(boolean visiable) {
        mSwitchContainer.setVisibility(visiable ? VISIBLE : GONE);
    }
    public void setTitleText(String text) {
        mTitleTextView.setText(text);
    }

    /**
     * Only visibility is toggled here. Starting or stopping does not reset any progress value.
     */
    public void startProgressBar() {
        mProgressBar.setVisibility(VISIBLE);
    }

    public void stopProgressBar() {
        mProgressBar.setVisibility(GONE);
    }

    private Button mBackButton;

    private TextView mTitleTextView;

    private TextView mSecondTitleTextView;

    private Button mGenericButton;

    private LinearLayout mSwitchContainer;

    private ProgressBar mProgressBar;

    /**
     * These are found in onFinishInflate. Calling a setter before that point would dereference
     * null.
     */
    private Button mLeftButton, mRightButton;

    private LinearLayout mTitleLinearLayout;
    
    private View mNewFlagView;

}
