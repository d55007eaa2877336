package com.alipay.mobile.antui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.mobile.antui.api.TimerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Dialog with a picture (logo) on top, a title, a sub title and either one confirm button or a list
 * of buttons, plus an optional close button. It opens and closes with a scale animation unless
 * shown or dismissed "without anim" or setUsdAnim(false). The children are built in code.
 */
public class AUImageDialog extends Dialog {

    /**
     * Hears the index of the list button tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    private static AUImageDialog sInstance;

    private final Context mContext;
    private LinearLayout mContentView;
    private ImageView mCloseButton;
    private ImageView mLogoImageView;
    private TextView mTitle;
    private TextView mSubTitle;
    Button confirmBtn;
    private ListView mButtonList;
    View.OnClickListener mCloseBtnClickListener;
    OnItemClickListener itemListener;
    private boolean mUseAnim = true;
    /** Seconds left of the confirm button's countdown; read and counted down by DialogCountdownTask. */
    static int times;
    final Handler mHandler = new DialogCountdownHandler(this);
    String mTimeColor = "%d";
    String mConfirmStr;
    private Timer mTimer;
    private TimerListener mTimerListener;

    public AUImageDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(createContentView(context));
    }

    /**
     * The dialog of this context: the one made for it before, or a new one.
     */
    public static AUImageDialog getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context) {
            sInstance = new AUImageDialog(context);
        }
        return sInstance;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    private View createContentView(Context context) {
        FrameLayout root = new FrameLayout(context);
        mContentView = new LinearLayout(context);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setGravity(Gravity.CENTER_HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        mContentView.setBackgroundDrawable(background);
        mContentView.setPadding(0, 0, 0, dp(8));

        mLogoImageView = new ImageView(context);
        mLogoImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mContentView.addView(mLogoImageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(150)));
        mTitle = new TextView(context);
        mTitle.setTextColor(0xFF333333);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setPadding(dp(16), dp(16), dp(16), 0);
        mContentView.addView(mTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mSubTitle = new TextView(context);
        mSubTitle.setTextColor(0xFF999999);
        mSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mSubTitle.setGravity(Gravity.CENTER);
        mSubTitle.setPadding(dp(16), dp(8), dp(16), dp(8));
        mContentView.addView(mSubTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        confirmBtn = new Button(context);
        confirmBtn.setTextColor(0xFF108EE9);
        confirmBtn.setBackgroundColor(Color.TRANSPARENT);
        mContentView.addView(confirmBtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        mButtonList = new ListView(context);
        mButtonList.setVisibility(View.GONE);
        mContentView.addView(mButtonList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(mContentView, new FrameLayout.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mCloseButton = new ImageView(context);
        mCloseButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mCloseButton.setVisibility(View.GONE);
        mCloseButton.setOnClickListener(new DialogCloseClickListener(this));
        root.addView(mCloseButton, new FrameLayout.LayoutParams(dp(32), dp(32), Gravity.TOP | Gravity.RIGHT));
        return root;
    }

    public ImageView getLogoImageView() {
        return mLogoImageView;
    }

    public void setLogoBackgroundResource(int resId) {
        mLogoImageView.setBackgroundResource(resId);
    }

    public void setLogoBackground(Drawable drawable) {
        mLogoImageView.setBackgroundDrawable(drawable);
    }

    /**
     * A small centred logo instead of the full-width picture.
     */
    public void setImageSmallType() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLogoImageView.getLayoutParams();
        params.width = dp(80);
        params.height = dp(80);
        params.topMargin = dp(24);
        mLogoImageView.setLayoutParams(params);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setSubTitle(String subTitle) {
        mSubTitle.setText(subTitle);
    }

    public void setTitleTextVisibility(int visibility) {
        mTitle.setVisibility(visibility);
    }

    public void setSubTitleTextVisibility(int visibility) {
        mSubTitle.setVisibility(visibility);
    }

    public Button getConfirmBtn() {
        return confirmBtn;
    }

    public void setConfirmBtnText(String text) {
        confirmBtn.setText(text);
    }

    /**
     * A tap on the confirm button closes the dialog and then tells the listener.
     */
    public void setOnConfirmBtnClick(final View.OnClickListener listener) {
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * Shows one button a title in place of the confirm button; a tap tells the listener its index.
     */
    public void setButtonListInfo(List<String> titles, OnItemClickListener listener) {
        itemListener = listener;
        confirmBtn.setVisibility(View.GONE);
        mButtonList.setVisibility(View.VISIBLE);
        mButtonList.setAdapter(new ButtonListAdapter(this, titles));
    }

    public void setCloseButtonVisibility(int visibility) {
        mCloseButton.setVisibility(visibility);
    }

    /**
     * Called after the close button cancelled the dialog.
     */
    public void setCloseBtnClickListener(View.OnClickListener listener) {
        mCloseBtnClickListener = listener;
    }

    public void setCanceledOnTouch(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    /**
     * How dark the screen behind the dialog gets, from 0 (not at all) to 1 (black).
     */
    public void setBackgroundTransparency(float dimAmount) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = dimAmount;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setUsdAnim(boolean useAnim) {
        mUseAnim = useAnim;
    }

    @Override
    public void show() {
        super.show();
        if (mUseAnim) {
            ScaleAnimation animation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(200);
            mContentView.startAnimation(animation);
        }
    }

    public void showWithoutAnim() {
        super.show();
    }

    /**
     * Plays the closing animation, then dismisses.
     */
    @Override
    public void dismiss() {
        if (!mUseAnim || !isShowing()) {
            realDismiss();
            return;
        }
        ScaleAnimation animation = new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(150);
        animation.setAnimationListener(new DialogDismissAnimationListener(this));
        mContentView.startAnimation(animation);
    }

    public void dismissWithoutAnim() {
        realDismiss();
    }

    void realDismiss() {
        super.dismiss();
    }

    /**
     * Shows the confirm button disabled with the seconds left for this many seconds, then restores
     * its text, enables it and tells the timer listener.
     */
    public void setTimer(int seconds, TimerListener timerListener) {
        cancelTimer();
        times = seconds;
        mTimerListener = timerListener;
        mConfirmStr = confirmBtn.getText().toString();
        mTimer = new Timer();
        mTimer.schedule(new DialogCountdownTask(this), 0, 1000);
    }

    /**
     * Called on the timer's thread when the countdown is over; tells the listener on the UI thread.
     */
    void callTimeFinish() {
        final TimerListener listener = mTimerListener;
        if (listener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFinish();
                }
            });
        }
    }

    void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * One button a title; each tells the dialog's item listener its index.
     */
    static final class ButtonListAdapter extends BaseAdapter {

        final AUImageDialog dialog;
        private final List<String> titles;

        ButtonListAdapter(AUImageDialog dialog, List<String> titles) {
            this.dialog = dialog;
            this.titles = titles == null ? new ArrayList<String>() : titles;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Object getItem(int position) {
            return titles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Button button = convertView instanceof Button ? (Button) convertView : new Button(parent.getContext());
            button.setText(titles.get(position));
            button.setTextColor(0xFF108EE9);
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setOnClickListener(new ButtonItemClickListener(this, position));
            return button;
        }
    }
}
