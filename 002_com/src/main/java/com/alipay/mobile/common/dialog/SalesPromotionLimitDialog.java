/*
 * Shows a bottom-sliding promotion dialog that is kept as one shared instance per Context, whose
 * confirm button can be locked behind a per-second countdown. getInstance creates or replaces the
 * instance, show() or a showWithoutAnim variant displays it, and the dismiss paths close it and
 * clear the static state. The static fields countdown, tempContext, mInstance and showing are
 * shared by every instance. A java.util.Timer thread decrements countdown and posts messages to
 * mHandler, which restyles the confirm button on the thread that built the dialog. Setters
 * configure the titles, logo and bottom buttons on the views inflated in the constructor.
 */
package com.alipay.mobile.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.ui.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * sales promotion limit dialog. <br>
 * <p/>
 * the sales promotion limit dialog is removed when click back or cancel dialog,
 * but not removed by click outside.
 */
public class SalesPromotionLimitDialog extends Dialog {
    /**
     * Remaining countdown ticks, shared by all instances; the timer thread decrements it and the
     * handler formats it into the retry text, reading whatever value it holds when the message
     * runs.
     */
    static int countdown = 0;
    /**
     * Context of the current mInstance; getInstance compares against it to decide on replacement,
     * and the handler loads colors and drawables from it.
     */
    static Context tempContext;
    /**
     * The single shared dialog; the dismiss paths clear it so the next getInstance builds a new
     * one.
     */
    static SalesPromotionLimitDialog mInstance;
    /**
     * Static, so it reflects the shared instance rather than this object; show() and the
     * no-argument showWithoutAnim() skip super.show() while it is true.
     */
    private static boolean showing;
    /**
     * When true, pressing down on the logo closes the dialog at once, without the slide-out
     * animation.
     */
    boolean canceledOnTouch = false;
    Button confirmBtn;
    public Handler mHandler;
    private LayoutInflater inflater;
    private RelativeLayout topContainer;
    private RelativeLayout actionContainer;
    private LinearLayout bottomButtonContainer;
    private TextView title1View;
    private TextView subTitleView;
    private TextView title3View;
    private TextView topTitleView;
    private ImageView logoView;
    private ImageView topDivider;
    private ImageView bottomDivider;
    private ImageView bottomDivider2;
    private ImageButton closeButton;
    private Button bottomLeftBtn;
    private Button bottomRightBtn;
    /**
     * Chooses the animated show and dismiss paths; both showWithoutAnim variants set it to false,
     * so a later dismiss() on this instance also skips the animation.
     */
    private boolean usdAnim = true;
    private OnClickListener bottomLeftClickListener;
    private OnClickListener bottomRightClickListener;
    /**
     * Default confirm action: cancel() leads into the overridden dismiss(), so the slide-out plays
     * when usdAnim is set.
     */
    OnClickListener confirmClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            SalesPromotionLimitDialog.this.cancel();
        }
    };
    /**
     * Replaced in timerTask because a cancelled Timer cannot schedule new tasks.
     */
    public Timer mTimer = new Timer();
    private SalesPromotionLimitDialog(Context context) {
        super(context, R.style.bottom_popup_dialog);
        // A Handler built with no Looper binds to the constructing thread's Looper, so messages
        // sent from the timer thread are handled there and can touch the views.
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // Message 1 is sent while ticks remain and locks the button, showing the count;
                // message 2 is sent once the count runs out and restores an enabled, clickable
                // button.
                switch (msg.what) {
                    case 1:
                        confirmBtn.setEnabled(false);
                        // Clears the drawable background before painting a flat white one.
                        setViewBackground(confirmBtn, null);
                        confirmBtn.setBackgroundColor(tempContext.getResources()
                            .getColor(R.color.colorWhite));
                        confirmBtn.setTextColor(tempContext.getResources()
                            .getColor(R.color.blueColor));
                        confirmBtn.setText(String.format(getContext().getString(R.string.retry_later), countdown));
                        break;
                    case 2:
                        confirmBtn.setEnabled(true);
                        setViewBackground(confirmBtn, tempContext.getResources().getDrawable(
                            R.drawable.sales_promotion_button));
                        confirmBtn.setTextColor(tempContext.getResources().getColor(R.color.colorWhite));
                        confirmBtn.setText(getContext().getString(R.string.try_again_once));
                        // Attaching the listener here means a confirm listener that was set during
                        // the countdown takes effect when it ends.
                        confirmBtn.setOnClickListener(confirmClickListener);
                        break;
                    default:
                        break;
                }

                super.handleMessage(msg);
            }
        };
        inflater = LayoutInflater.from(context);
        // Inflated without a parent; setContentView below makes this view the dialog's content.
        View view = inflater.inflate(
                R.layout.sales_promotion_dialog, null);
        topContainer = (RelativeLayout) view.findViewById(R.id.topContainer);
        actionContainer = (RelativeLayout) view.findViewById(R.id.action_container);

        bottomButtonContainer = (LinearLayout) view.findViewById(R.id.btn_bottom_container);

        title1View = (TextView) view.findViewById(R.id.title_txt_1);
        subTitleView = (TextView) view.findViewById(R.id.title_txt_2);
        title3View = (TextView) view.findViewById(R.id.title_txt_3);
        topTitleView = (TextView) view.findViewById(R.id.title_top);

        logoView = (ImageView) view.findViewById(R.id.info_logo_bg);

        topDivider = (ImageView) view.findViewById(R.id.top_divider);

        bottomDivider = (ImageView) view.findViewById(R.id.bottom_divider);
        bottomDivider2 = (ImageView) view.findViewById(R.id.bottom_divider_2);

        closeButton = (ImageButton) view.findViewById(R.id.btn_close);

        confirmBtn = (Button) view.findViewById(R.id.btn_confirm);

        bottomLeftBtn = (Button) view.findViewById(R.id.btn_bottom_left);
        bottomRightBtn = (Button) view.findViewById(R.id.btn_bottom_right);
        this.setContentView(view);
        // Touches outside the window do not cancel, but a back press still does, through cancel().
        this.setCanceledOnTouchOutside(false);

        // Closes through realDismiss(), so no slide-out animation plays; ACTION_DOWN is consumed
        // even when canceledOnTouch is false.
        logoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (SalesPromotionLimitDialog.this != null && SalesPromotionLimitDialog.this.isShowing() && canceledOnTouch) {
                            SalesPromotionLimitDialog.this.realDismiss();
                        }
                        return true;
                    }
                    default:
                        break;
                }
                return false;
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through cancel(), which ends in the overridden dismiss() and its animation
                // when usdAnim is set.
                SalesPromotionLimitDialog.this.cancel();
            }
        });
    }

    /**
     * Uses setBackground on API 16 and later and the older setBackgroundDrawable before that; a
     * null drawable removes the background.
     */
    static void setViewBackground(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }

    }

    /**
     * Returns the shared dialog, or null for a null context. With no instance it builds one for
     * context. If the instance belongs to a different, non-equal context, it closes the old one
     * without animation and builds a new one with showing reset. The same context gets the
     * existing instance back unchanged, whether or not it is showing.
     */
    public static SalesPromotionLimitDialog getInstance(Context context) {
        if (context == null) {
            return null;
        }
        // The lock covers both creation and replacement, so two threads cannot each build an
        // instance.
        synchronized (SalesPromotionLimitDialog.class) {
            if (mInstance == null) {
                // double check
                if (mInstance == null) {
                    tempContext = context;
                    mInstance = new SalesPromotionLimitDialog(tempContext);
                }

            } else if (tempContext != null && !tempContext.equals(context)) {
                // dismissWithoutAnim already clears showing, the timer and mInstance; the lines
                // after it only set up the replacement.
                mInstance.dismissWithoutAnim();
                mInstance = null;
                // a different context was passed, so create a new instance for it.
                tempContext = context;
                mInstance = new SalesPromotionLimitDialog(tempContext);
                showing = false;
            }
        }
        return mInstance;
    }

    /**
     * dismiss dialog.
     */
    @Override
    public void dismiss() {
        // Animated path: the static state is cleared now, and realDismiss() closes the window when
        // the slide-out ends. Because mInstance is no longer this by then, realDismiss() leaves
        // the statics alone, so a dialog obtained from getInstance during the animation keeps its
        // state.
        if (usdAnim) {
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_bottom_mpaas);

            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    realDismiss();
                }
            });

            topContainer.startAnimation(anim);
            showing = false;
            // Stops further countdown ticks during the slide-out.
            mTimer.cancel();
            mInstance = null;
        } else {
            realDismiss();
        }
    }


    /**
     * Closes immediately through Dialog.dismiss(), bypassing the override, and resets the shared
     * static state unconditionally, even if another instance is current.
     */
    public void dismissWithoutAnim() {
        super.dismiss();
        showing = false;
        mTimer.cancel();
        mInstance = null;
    }

    /**
     * get the bottom left button.
     *
     * @return bottomLeftBtn
     */
    public Button getBottomLeftBtn() {
        return bottomLeftBtn;
    }

    public Button getBottomRightBtn() {
        return bottomRightBtn;
    }

    /**
     * get the confirm button.
     *
     * @return confirmBtn
     */
    public Button getConfirmBtn() {
        return confirmBtn;
    }

    /**
     * get the logo image view.
     *
     * @return logoView
     */
    public ImageView getLogoImageView() {
        return logoView;
    }

    /**
     * is cancel on touch enabled.
     *
     * @return canceledOnTouch
     */
    public boolean isCanceledOnTouch() {
        return canceledOnTouch;
    }

    public boolean isUsdAnim() {
        return usdAnim;
    }

    /**
     * Closes the window and stops the timer. Static state is reset only while this is still the
     * current instance, so an older dialog that finishes its slide-out cannot clear a newer one.
     */
    protected void realDismiss() {
        super.dismiss();
        mTimer.cancel();
        if (mInstance == this) {
            showing = false;
            mInstance = null;
        }
    }

    /**
     * set the background transparency.
     *
     * @param alpha the alpha value.
     */
    public void setBackgroundTransparency(float alpha) {
        // Acts on the top container only, the same view the slide animations run on.
        if (topContainer != null) {
            topContainer.setAlpha(alpha);
        }
    }

    public void setCanceledOnTouch(boolean cancel) {
        canceledOnTouch = cancel;
    }

    public void setCloseButtonVisibility(int visibility) {
        if (closeButton != null) {
            closeButton.setVisibility(visibility);
        }
    }

    /**
     * the the confirm button text.
     *
     * @param buttonText button text.
     */
    public void setConfirmBtnText(String buttonText) {
        if (confirmBtn != null) {
            confirmBtn.setText(buttonText);
        }
    }

    public void setLogoBackground(Drawable drawable) {
        if (logoView != null) {
            setViewBackground(logoView, drawable);
        }
    }

    /**
     * set the logo view background color.
     *
     * @param color background color.
     */
    public void setLogoBackgroundColor(int color) {
        if (logoView != null) {
            logoView.setBackgroundColor(color);
        }
    }

    /**
     * set the logo background resource.
     *
     * @param resourceId resource id.
     */
    public void setLogoBackgroundResource(int resourceId) {
        if (logoView != null) {
            logoView.setBackgroundResource(resourceId);
        }
    }

    /**
     * set the bottom left button click listener.
     *
     * @param l on click listener.
     */
    public void setOnBottomLeftBtnClickListener(OnClickListener l) {
        bottomLeftClickListener = l;
    }

    /**
     * set the bottom right button click listener.
     *
     * @param l on click listener.
     */
    public void setOnBottomRightBtnClickListener(OnClickListener l) {
        bottomRightClickListener = l;
    }

    /**
     * set the confirm button click listener.
     *
     * @param l on click listener.
     */
    public void setOnConfirmBtnClick(OnClickListener l) {
        // The listener takes effect only when show(), showWithoutAnim() or the countdown end
        // attaches it.
        confirmClickListener = l;
    }

    /**
     * set the confirm button click listener.
     *
     * @param l on click listener.
     */
    public void setOnConfirmBtnClickListener(OnClickListener l) {
        // Replaces the default cancelling listener; a listener already attached to the button
        // stays until the next attach.
        confirmClickListener = l;
    }

    /**
     * set the sub title.
     *
     * @param subTitle sub title.
     */
    public void setSubTitle(CharSequence subTitle) {
        // Null or empty text makes the view INVISIBLE, so it keeps its place in the layout.
        if (subTitle == null || subTitle.length() == 0) {
            subTitleView.setVisibility(View.INVISIBLE);
        } else {
            subTitleView.setVisibility(View.VISIBLE);
        }
        subTitleView.setText(subTitle);
    }

    /**
     * set the sub title text color.
     *
     * @param color the int color value.
     */
    public void setSubTitleTextColor(int color) {
        if (subTitleView != null) {
            this.subTitleView.setTextColor(color);
        }
    }

    /**
     * set the sub title size.
     *
     * @param size the size value.
     */
    public void setSubTitleTextSize(float size) {
        if (subTitleView != null) {
            subTitleView.setTextSize(size);
        }
    }

    /**
     * set the sub title text visibility.
     *
     * @param visibility visibility value.
     */
    public void setSubTitleTextVisibility(int visibility) {
        if (subTitleView != null) {
            subTitleView.setVisibility(visibility);
        }
    }

    /**
     * set the 3th title text.
     *
     * @param text the text value.
     */
    public void setThirdTitleText(String text) {
        // Setting the text also makes the view visible, and setThirdTitleTextColor does the same.
        if (title3View != null) {
            title3View.setVisibility(View.VISIBLE);
            title3View.setText(text);
        }
    }

    /**
     * set the 3th title text color.
     *
     * @param color the int color value.
     */
    public void setThirdTitleTextColor(int color) {
        if (title3View != null) {
            title3View.setVisibility(View.VISIBLE);
            title3View.setTextColor(color);
        }
    }

    /**
     * set the title.
     *
     * @param text title text.
     */
    @Override
    public void setTitle(CharSequence text) {
        // Same rule as setSubTitle: empty text hides the view but keeps its space.
        if (text == null || text.length() == 0) {
            title1View.setVisibility(View.INVISIBLE);
        } else {
            title1View.setVisibility(View.VISIBLE);
        }
        title1View.setText(text);
    }

    /**
     * set the title text color.
     *
     * @param color the int color value.
     */
    public void setTitleTextColor(int color) {
        if (title1View != null) {
            title1View.setTextColor(color);
        }
    }

    /**
     * set the title size.
     *
     * @param size the size value.
     */
    public void setTitleTextSize(float size) {
        if (title1View != null) {
            title1View.setTextSize(size);
        }
    }

    /**
     * set the title text visibility.
     *
     * @param visibility visibility value.
     */
    public void setTitleTextVisibility(int visibility) {
        if (title1View != null) {
            title1View.setVisibility(visibility);
        }
    }

    /**
     * set the top title text.
     *
     * @param text the text value.
     */
    public void setTopTitleText(String text) {
        if (topTitleView != null) {
            topTitleView.setVisibility(View.VISIBLE);
            topTitleView.setText(text);
        }
    }

    public void setUsdAnim(boolean usdAnim) {
        this.usdAnim = usdAnim;
    }

    /**
     * show dialog.
     */
    @Override
    public void show() {
        // Checks the static flag, so this does nothing while the shared dialog is already marked
        // showing. The confirm listener is attached after super.show() and replaces whatever
        // listener the button held.
        if (!showing) {
            super.show();
            confirmBtn.setOnClickListener(confirmClickListener);
            if (usdAnim) {
                Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom_mpaas);
                topContainer.startAnimation(anim);
            }
            showing = true;
        }

    }

    /**
     * show bottom left button
     */
    public void showBottomLeftButton() {
        // Switches from the single confirm button to the bottom row.
        if (confirmBtn != null) {
            confirmBtn.setVisibility(View.GONE);
        }
        if (bottomButtonContainer != null) {
            bottomButtonContainer.setVisibility(View.VISIBLE);

            if (bottomLeftBtn != null) {
                bottomLeftBtn.setVisibility(View.VISIBLE);
                if (logoView != null) {
                    // place the logo below the top divider when showing bottom buttons
                    if (topDivider != null) {
                        topDivider.setId(1);
                    }
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(270,270);
                    layoutParams.setMargins(0, 60, 0, 0);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.BELOW, 1);
                    logoView.setLayoutParams(layoutParams);
                }
            }
            // Attached only when a listener was set beforehand; setting one after this call does
            // not reach the button.
            if (bottomLeftClickListener != null) {
                bottomLeftBtn.setOnClickListener(bottomLeftClickListener);
            }
        }
        if (bottomDivider != null) {
            bottomDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * show bottom right button
     */
    public void showBottomRightButton() {
        // Mirrors showBottomLeftButton but also shows the second bottom divider; calling both
        // methods shows both buttons.
        if (confirmBtn != null) {
            confirmBtn.setVisibility(View.GONE);
        }
        if (bottomButtonContainer != null) {
            bottomButtonContainer.setVisibility(View.VISIBLE);
            if (bottomRightBtn != null) {
                bottomRightBtn.setVisibility(View.VISIBLE);
                if (logoView != null) {
                    // place the logo below the top divider when showing bottom buttons
                    if (topDivider != null) {
                        topDivider.setId(1);
                    }
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(270,270);
                    layoutParams.setMargins(0, 60, 0, 0);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.BELOW, 1);
                    logoView.setLayoutParams(layoutParams);
                }
                if (bottomRightClickListener != null) {
                    bottomRightBtn.setOnClickListener(bottomRightClickListener);
                }
            }
            if (bottomDivider2 != null) {
                bottomDivider2.setVisibility(View.VISIBLE);
            }
        }
        if (bottomDivider != null) {
            bottomDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * show top divider
     */
    public void showTopDivider() {
        if (topDivider != null) {
            topDivider.setVisibility(View.VISIBLE);
        }
    }

    public void showWithoutAnim() {
        // Attached before the showing check, so this also refreshes the listener on a dialog that
        // is already visible.
        confirmBtn.setOnClickListener(confirmClickListener);
        if (!showing) {
            super.show();
            usdAnim = false;
            showing = true;
        }
    }

    /**
     * Show the dialog without animation and start a countdown.
     *
     * @param timer countdown in seconds.
     */
    public void showWithoutAnim(int timer) {
        // A negative count shows nothing. This variant does not check showing and does not attach
        // the confirm listener; the countdown-end message does that.
        if (timer >= 0) {
            setCloseButtonVisibility(View.VISIBLE);
            timerTask(timer);
            super.show();
            usdAnim = false;
            showing = true;
        }

    }

    /**
     * timer task, ticking once per second
     *
     * @param timer countdown in seconds.
     */
    public void timerTask(int timer) {
        // Stops any earlier countdown before starting a new one.
        mTimer.cancel();
        mTimer = new Timer();
        // The +1 makes exactly timer ticks send 1 before the first 2. For timer 3, countdown is 4:
        // the ticks at 0, 1 and 2 seconds send 1, and the tick at 3 seconds sends 2. For timer 0,
        // the first tick, which fires immediately, already sends 2.
        countdown = timer + 1;
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Once countdown reaches 1, every later tick sends 2 again while countdown keeps
                // falling below zero, until a dismiss path cancels mTimer.
                if (countdown > 1) {
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
                countdown--;
            }
        }, 0, 1000);
    }

}
