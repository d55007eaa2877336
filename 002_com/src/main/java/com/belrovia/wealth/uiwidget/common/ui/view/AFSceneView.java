/*
 * Shows a placeholder screen with an image, a title and an optional action button, for states such
 * as no content, a missing page or a service error. Callers pick the image either by a numeric
 * scene code through setSceneCode or by a Type through setType, and both choose a day or a night
 * drawable from isNightMode. toggleToDay and toggleToNight flip that flag, recolour the container,
 * title and action background, then reapply whichever of currScene or currType is set so the image
 * follows the new mode. The flag is assigned before the reapply because the reapply reads it.
 */
package com.belrovia.wealth.uiwidget.common.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovia.wealth.stockcommon.R;

public class AFSceneView extends LinearLayout{

    /**
     * Scene codes; each one selects the image shown in {@link #setSceneCode(int)}.
     */
    public static final int SC_01 = 0x01;
    public static final int SC_02 = 0x02;
    public static final int SC_03 = 0x03;
    public static final int SC_04 = 0x04;
    public static final int SC_05 = 0x05;

    public static final int SC_06 = 0x06;
    public static final int SC_07 = 0x07;
    public static final int SC_08 = 0x08;
    public static final int SC_09 = 0x09;
    public static final int SC_10 = 10;

    public static final int SC_11 = 11;
    public static final int SC_12 = 12;
    public static final int SC_13 = 13;

    /**
     * Last Type passed to setType; the toggles reapply it only when no scene code has been set.
     */
    private AFSceneView.Type currType;
    /**
     * -1 means no scene code has been set yet; while it is anything else, the toggles reapply the
     * scene code rather than currType.
     */
    private int currScene = -1;
    private boolean isNightMode;
    private LinearLayout mContainer;
    private ImageView mImageView;
    private TextView mMainTitleView;
    private TextView mActionView;

    /**
     * Drawable resource chosen by the latest setSceneCode call and pushed into mImageView at the
     * end of that call.
     */
    private int mBackgroundResId;


    public AFSceneView(Context context) {
        super(context);
        init();
    }

    public AFSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflates the layout into this LinearLayout and caches its children; every other method
     * dereferences these views, so the layout must contain all four ids.
     */
    private void init(){
        inflate(getContext(), R.layout.af_scene_view, this);
        mContainer = (LinearLayout)findViewById(R.id.af_scene_container);
        mImageView = (ImageView)findViewById(R.id.af_scene_image);
        mActionView = (TextView)findViewById(R.id.af_scene_action);
        mMainTitleView = (TextView)findViewById(R.id.af_scene_title);
    }


    public void hideActionView(){
        mActionView.setVisibility(GONE);
    }

    /**
     * A null or empty action hides the button and clears its text, so an old label cannot reappear
     * when showActionView is called later.
     */
    public void setAction(String action){
        if(!TextUtils.isEmpty(action)) {
            mActionView.setVisibility(VISIBLE);
            mActionView.setText(action);
        }else{
            mActionView.setVisibility(GONE);
            mActionView.setText("");
        }
    }

    public void setActionListener(OnClickListener listener){
        mActionView.setOnClickListener(listener);
    }

    /**
     * Codes 3, 5, 7 and 13 give the no-content image, 6 and 9 the user-not-found image in both
     * modes, 1, 4, 10, 11 and 12 the service-down image, and 2 and 8 the page-not-found image. Any
     * other value, such as 0 or 14, recurses with SC_03, so currScene ends as SC_03 and the
     * no-content image is shown.
     */
    public void setSceneCode(int sceneCode){
        if(sceneCode!=mBackgroundResId) {
            currScene = sceneCode;
            switch (currScene) {
                case SC_03:
                case SC_05:
                case SC_07:
                case SC_13:
                    if (isNightMode) {
                        mBackgroundResId = R.drawable.af_scene_error2;
                    } else {
                        mBackgroundResId = R.drawable.logo_no_content;
                    }
                    break;
                case SC_06:
                case SC_09:
                    mBackgroundResId = R.drawable.logo_user_not_found;
                    break;
                case SC_01:
                case SC_04:
                case SC_10:
                case SC_11:
                case SC_12:
                    if (isNightMode) {
                        mBackgroundResId = R.drawable.af_scene_error1;
                    } else {
                        mBackgroundResId = R.drawable.logo_service_down;
                    }
                    break;
                case SC_02:
                case SC_08:
                    if (isNightMode) {
                        mBackgroundResId = R.drawable.af_scene_error3;
                    } else {
                        mBackgroundResId = R.drawable.logo_page_not_found;
                    }
                    break;

                default:
                    setSceneCode(SC_03);
                    break;
            }
            mImageView.setImageResource(mBackgroundResId);
        }
    }


    /**
     * Same rule as setAction: an empty title hides the title view and clears its text.
     */
    public void setTitle(String mainTitle){
        if(!TextUtils.isEmpty(mainTitle)) {
            mMainTitleView.setVisibility(VISIBLE);
            mMainTitleView.setText(mainTitle);
        }else{
            mMainTitleView.setVisibility(GONE);
            mMainTitleView.setText("");
        }
    }

    /**
     * Switching on a null type throws NullPointerException, so type must be non-null. Each case
     * sets the image, the title from a string resource and the button visibility; only
     * PAGE_NO_CONTENT shows the action button.
     */
    public void setType(AFSceneView.Type type){
        currType = type;
        mImageView.setVisibility(VISIBLE);
        mMainTitleView.setVisibility(VISIBLE);
        switch (type) {
            case PAGE_404:
                if(isNightMode) {
                    mImageView.setImageResource(R.drawable.af_scene_error3);
                }else{
                    mImageView.setImageResource(R.drawable.logo_page_not_found);
                }
                mMainTitleView.setText(R.string.page_404);
                mActionView.setVisibility(GONE);
                break;
            case PAGE_NO_CONTENT:
                if(isNightMode) {
                    mImageView.setImageResource(R.drawable.af_scene_error2);
                }else{
                    mImageView.setImageResource(R.drawable.logo_no_content);
                }
                mMainTitleView.setText(R.string.page_no_content);
                mActionView.setVisibility(VISIBLE);
                break;
            case PAGE_ERROR:
                if(isNightMode) {
                    mImageView.setImageResource(R.drawable.af_scene_error1);
                }else{
                    mImageView.setImageResource(R.drawable.logo_service_down);
                }
                mMainTitleView.setText(R.string.page_error);
                mActionView.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    public void showActionView(){
        mActionView.setVisibility(VISIBLE);
    }

    /**
     * Order matters: isNightMode is cleared before the reapply so setSceneCode or setType picks
     * the day drawables.
     */
    public void toggleToDay(){
        isNightMode = false;
        mContainer.setBackgroundColor(Color.WHITE);
        if(currScene!=-1){
            setSceneCode(currScene);
        }else if(currType!=null){
            setType(currType);
        }
        mMainTitleView.setTextColor(Color.parseColor("#808080"));
        mActionView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_retry));
    }

    /**
     * Mirror of toggleToDay with night colours and the dark retry background.
     */
    public void toggleToNight(){
        isNightMode = true;
        mContainer.setBackgroundColor(Color.parseColor("#101419"));
        if(currScene!=-1){
            setSceneCode(currScene);
        }else if(currType!=null){
            setType(currType);
        }
        mMainTitleView.setTextColor(Color.parseColor("#899198"));
        mActionView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_retry_black));
    }

    public enum Type{
        PAGE_404,PAGE_NO_CONTENT, PAGE_ERROR
    }

}
