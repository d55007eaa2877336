/*
 * Bottom action bar for a stock detail screen, with question, share, alert, option and trade
 * entries and a discussion count badge. Every constructor inflates the same layout and wires the
 * clicks, and onClick routes each tap by view id to one external BottomViewOnClickListener. The
 * IBottomView methods let a caller show or hide entries, switch the option entry between its plus
 * "add" form and its minus "remove" form, show a toast, and open a removal confirmation dialog.
 * That dialog's buttons are handled by separate listener classes that receive this view.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.mobile.antui.iconfont.util.IconUtils;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.AUIIconfontUtils;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.stockdetail.framework.view.IBottomView;
import com.belrovia.wealth.uiwidget.common.ui.view.AFAlertDialog;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;
import com.belrovia.wealth.uiwidget.util.MobileUtil;

import java.util.ArrayList;

public class AFWDetailBottomBarView extends LinearLayout implements View.OnClickListener, IBottomView {
    /**
     * Receives every tap. It stays null until setBottomViewOnClickListener is called, and taps are
     * dropped while it is null.
     */
    private BottomViewOnClickListener listener;
    private RelativeLayout questionContainer;
    private RelativeLayout shareContainer;
    private RelativeLayout alertContainer;
    private RelativeLayout optionContainer;
    private TextView tradeView;
    private ImageView optionIcon;
    private TextView alertText;
    private ImageView alertIcon;
    private TextView optionText;
    private ImageView questionIcon;
    private TextView questionText;
    private TextView shareText;
    private ImageView shareIcon;
    private TextView discussRedPointText;
    private LinearLayout redPointContainer;

    /**
     * Has one method per tappable entry; onClick calls at most one of them per tap.
     */
    public interface BottomViewOnClickListener {
        void onAlertClick();

        void onOptionClick();

        void onQuestionClick();

        void onShareClick();

        void onTradeClick();
    }

    public AFWDetailBottomBarView(Context context) {
        super(context);
        initViews();
    }

    public AFWDetailBottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AFWDetailBottomBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Must finish before any update method runs, since they all dereference the views found here.
     * The casts assume the layout ids have these widget types.
     */
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.stockdetail_bottombar, this);
        this.questionContainer = (RelativeLayout) findViewById(R.id.view_question);
        this.shareContainer = (RelativeLayout) findViewById(R.id.view_share);
        this.alertContainer = (RelativeLayout) findViewById(R.id.view_alert);
        this.optionContainer = (RelativeLayout) findViewById(R.id.view_option);
        this.tradeView = (TextView) findViewById(R.id.tv_trade);
        this.optionIcon = (ImageView) findViewById(R.id.img_option);
        // Starts with a plus icon in a theme-dependent color; setOptionStatus later replaces it
        // with a state list drawable.
        int mColor = ThemeManager.getInstance().isNightTheme() ? 8696558 : 5410559;
        this.optionIcon.setImageDrawable(AUIIconfontUtils.createIconDrawable(getContext(), mColor, 19, com.alipay.mobile.antui.R.string.iconfont_plus_square_o));
        this.alertIcon = (ImageView) findViewById(R.id.img_alert);
        this.questionIcon = (ImageView) findViewById(R.id.img_question);
        this.shareIcon = (ImageView) findViewById(R.id.img_share);
        this.questionText = (TextView) findViewById(R.id.text_question);
        this.optionText = (TextView) findViewById(R.id.text_option);
        this.alertText = (TextView) findViewById(R.id.text_alert);
        this.shareText = (TextView) findViewById(R.id.text_share);
        this.redPointContainer = (LinearLayout) findViewById(R.id.red_point_container);
        this.discussRedPointText = (TextView) findViewById(R.id.discuss_red_num);
        // Only these five views get the listener, so onClick only ever sees their ids.
        this.questionContainer.setOnClickListener(this);
        this.shareContainer.setOnClickListener(this);
        this.alertContainer.setOnClickListener(this);
        this.optionContainer.setOnClickListener(this);
        this.tradeView.setOnClickListener(this);
    }

    @Override
    public void updateOptionView(boolean isOption) {
        setOptionStatus(isOption);
    }

    @Override
    public void updateAlertView(boolean isShow) {
        // GONE lets a hidden item free its space in the bar.
        this.alertContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateTradeView(boolean isShow) {
        this.tradeView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateDiscussRedPointStatus(boolean isShow) {
        this.redPointContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Ids are checked in order and the first match returns, so exactly one callback fires per
        // tap.
        if (this.listener != null) {
            if (v.getId() == R.id.view_question) {
                this.listener.onQuestionClick();
                return;
            }
            if (v.getId() == R.id.view_share) {
                this.listener.onShareClick();
                return;
            }
            if (v.getId() == R.id.view_alert) {
                this.listener.onAlertClick();
                return;
            }
            if (v.getId() == R.id.view_option) {
                this.listener.onOptionClick();
            } else if (v.getId() == R.id.tv_trade) {
                this.listener.onTradeClick();
            }
        }
    }

    public void setBottomViewOnClickListener(BottomViewOnClickListener onClickListener) {
        this.listener = onClickListener;
    }

    /**
     * Zero or a negative count hides the badge. Counts above 99 show the capped string resource,
     * so 150 shows sd_discuss_max_num while 42 shows "42".
     */
    public void setDiscussRedPointNum(int num) {
        if (num <= 0) {
            updateDiscussRedPointStatus(false);
            return;
        }
        updateDiscussRedPointStatus(true);
        if (num > 99) {
            this.discussRedPointText.setText(R.string.sd_discuss_max_num);
        } else {
            this.discussRedPointText.setText(String.valueOf(num));
        }
    }

    public void setIconTheme(int[] iconDrawableIds) {
        // Expects exactly three ids, in question, share, alert order. A longer array is ignored
        // entirely, text colors included, and a shorter one fails on indexing.
        if (iconDrawableIds.length <= 3) {
            this.questionIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), iconDrawableIds[0], null));
            this.shareIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), iconDrawableIds[1], null));
            this.alertIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), iconDrawableIds[2], null));
            // One color state list, chosen by night-aware resource id, is shared by all four
            // labels; the option label is included even though its icon is not set here.
            ColorStateList stateList = ContextCompat.getColorStateList(getContext(), ThemeUtils.getNightResourceId(getContext(), R.color.stockdetail_bottom_tab_text_color));
            this.questionText.setTextColor(stateList);
            this.shareText.setTextColor(stateList);
            this.alertText.setTextColor(stateList);
            this.optionText.setTextColor(stateList);
        }
    }

    /**
     * Colors start with the day values and switch to the night values before the icon is built.
     * Both branches build a state list icon sized from 17.5dp. A true value gives the minus icon
     * with the remove label, and a false value gives the plus icon with the add label.
     */
    public void setOptionStatus(boolean isOption) {
        int blueColor = -11366657;
        int noFillColor = 0;
        int strokeLightColor = -7096065;
        if (isOption) {
            if (ThemeManager.getInstance().isNightTheme()) {
                blueColor = -13471807;
                noFillColor = 0;
                strokeLightColor = -14003577;
            }
            StateListDrawable drawable = IconUtils.getIconListDrawable(getContext(), MobileUtil.dpToPx(17.5f), blueColor, strokeLightColor, noFillColor, com.alipay.mobile.antui.R.string.iconfont_minus_square_o);
            this.optionIcon.setImageDrawable(drawable);
            this.optionText.setText("删自选");
            return;
        }
        if (ThemeManager.getInstance().isNightTheme()) {
            blueColor = -13471807;
            noFillColor = 0;
            strokeLightColor = -14003577;
        }
        StateListDrawable drawable2 = IconUtils.getIconListDrawable(getContext(), MobileUtil.dpToPx(17.5f), blueColor, strokeLightColor, noFillColor, com.alipay.mobile.antui.R.string.iconfont_plus_square_o);
        this.optionIcon.setImageDrawable(drawable2);
        this.optionText.setText("自选");
    }

    @Override
    public void showOptionMsg(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDeleteOptionDialog(String message, ArrayList portfolioIds) {
        // The positive button's listener receives this view and the ids to remove; the negative
        // button's listener receives only this view. The dialog is shown immediately and not kept
        // in a field.
        new AFAlertDialog(getContext()).setMessage(message).setPositiveButton(new BottomBarRemoveClickListener(this, portfolioIds)).setNegativeButton(new BottomBarClickListener(this)).show();
    }
}
