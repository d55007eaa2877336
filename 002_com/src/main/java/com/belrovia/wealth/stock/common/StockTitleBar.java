/*
 * Title bar view with a two-tab switch between quote ("qinfo") and trade ("trade"), plus search,
 * theme, edit and trade account controls. It inflates its layout into itself and gives each
 * control a small listener class that reads the package-private listener and qbSelected fields
 * directly. The qbSelected flag drives updateButtonColors, while updateThemeBtnState picks icons
 * and backgrounds from the current ThemeManager theme. One IStockTitleBarListener receives button
 * ids and tab tags; the remaining methods only toggle visibility.
 */
package com.belrovia.wealth.stock.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.StockCompat;
import com.belrovia.wealth.themeuiwidget.StockLinearLayout;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

public final class StockTitleBar extends StockLinearLayout {
    private Context context;
    /**
     * True while the quote tab is selected. It starts true to match qbButton being selected and is
     * package-private so TradeClickListener can clear it.
     */
    boolean qbSelected;
    private ImageButton searchButton;
    private ImageButton themeButton;
    private ImageButton editButton;
    private Button qbButton;
    private Button tradeButton;
    /**
     * The single receiver of clicks and tab changes; it is null until set, and every click
     * listener checks for null before using it.
     */
    StockTitleBar.IStockTitleBarListener listener;
    private TextView qfText;
    private TextView tradeAccountProgressView;
    private LinearLayout qfTradeLayout;
    private RelativeLayout titleLayout;

    public StockTitleBar(Context context) {
        this(context, null);
    }

    public StockTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.qbSelected = true;
        this.context = context;
        // Inflating with this as root attaches the layout's children to the bar itself, so the
        // lookups below search this view.
        View view = LayoutInflater.from(this.context).inflate(R.layout.stock_common_titlebar, this);
        this.titleLayout = (RelativeLayout) view.findViewById(R.id.stock_titlebar_layout);
        this.searchButton = (ImageButton) view.findViewById(R.id.stock_common_titlebar_search);
        this.themeButton = (ImageButton)view.findViewById(R.id.stock_common_titlebar_theme);
        this.editButton = (ImageButton) view.findViewById(R.id.stock_common_titlebar_edit);
        this.qbButton = (Button) view.findViewById(R.id.stock_launcher_title_q_btn);
        this.qbButton.setSelected(true);
        this.tradeButton = (Button) view.findViewById(R.id.stock_launcher_title_t_btn);
        this.tradeButton.setSelected(false);
        this.qfText = (TextView) view.findViewById(R.id.stock_titlebar_text);
        this.qfTradeLayout = (LinearLayout) view.findViewById(R.id.qf_trade_btn_layout);
        this.tradeAccountProgressView = (TextView) view.findViewById(R.id.stock_trade_account_progress);
        // This call must follow all the lookups, because it recolors both tab buttons and sets the
        // theme icon.
        this.updateThemeBtnState();
        this.searchButton.setOnClickListener(new SearchClickListener(this));
        this.themeButton.setOnClickListener(new ThemeClickListener(this));
        this.editButton.setOnClickListener(new EditClickListener(this));
        this.qbButton.setOnClickListener(new QbClickListener(this));
        this.tradeButton.setOnClickListener(new TradeClickListener(this));
        this.tradeAccountProgressView.setOnClickListener(new OpenListClickListener(this));

    }

    public final void setStockTitleBarListener(StockTitleBar.IStockTitleBarListener tBarListener) {
        // Null is ignored, so a listener can be cleared only through removeStockTitleBarListener;
        // a new listener replaces the old one.
        if (tBarListener != null) {
            this.listener = tBarListener;
        }

    }

    /**
     * The selected tab gets the clicked background and the selected text color, and the other tab
     * gets the normal ones; all four colors are looked up again through ThemeUtils on each call.
     */
    final void updateButtonColors() {
        if (this.qbSelected) {
            this.qbButton.setBackgroundColor(ThemeUtils.getThemedColor(context,R.color.stock_launcher_title_btn_clicked));
            this.tradeButton.setBackgroundColor(ThemeUtils.getThemedColor(context,R.color.stock_launcher_title_btn_normal));
            this.qbButton.setTextColor(ThemeUtils.getThemedColor(context,R.color.stock_switch_select_text_color));
            this.tradeButton.setTextColor(ThemeUtils.getThemedColor(context,R.color.stock_switch_normal_text_color));
        } else {
            this.tradeButton.setBackgroundColor(ThemeUtils.getThemedColor(context,R.color.stock_launcher_title_btn_clicked));
            this.qbButton.setBackgroundColor(ThemeUtils.getThemedColor(context,R.color.stock_launcher_title_btn_normal));
            this.qbButton.setTextColor(ThemeUtils.getThemedColor(context,R.color.stock_switch_normal_text_color));
            this.tradeButton.setTextColor(ThemeUtils.getThemedColor(context,R.color.stock_switch_select_text_color));
        }

    }

    /**
     * Shows the plain title text in place of the tab switch; showQFAndTradeBtn reverses this.
     */
    public final void hideQFAndTradeBtn() {
        this.qfText.setVisibility(View.VISIBLE);
        this.qfTradeLayout.setVisibility(View.GONE);
    }

    public final void showQFAndTradeBtn() {
        this.qfText.setVisibility(View.GONE);
        this.qfTradeLayout.setVisibility(View.VISIBLE);

        // Exposure of the tab switch is tracked only when StockCompat.isWealth() returns true.
        if (StockCompat.isWealth()) {
            SpmTracker.expose(this, "SJS64.b1468.c2502.d3431", Constants.MONITOR_BIZ_CODE);
        }

    }

    public final void showEditBtn() {
        if (this.editButton != null) {
            this.editButton.setVisibility(View.VISIBLE);
        }

    }

    public final void hideEditBtn() {
        if (this.editButton != null) {
            this.editButton.setVisibility(View.GONE);
        }

    }

    /**
     * Hides both the edit button and the theme button.
     */
    public final void hideEditBtnAndThemeBtn() {
        this.hideEditBtn();
        this.setThemeLayoutHiden();
    }

    public final void setThemeLayoutShow() {
        if (this.themeButton != null) {
            this.themeButton.setVisibility(View.VISIBLE);
        }

    }

    public final void setThemeLayoutHiden() {
        if (this.themeButton != null) {
            this.themeButton.setVisibility(View.GONE);
        }

    }

    public final void qbBtnClick() {
        // State is set before recoloring and before the listener hears "qinfo", so the listener
        // already sees getQBState() as true.
        this.qbSelected = true;
        this.updateButtonColors();
        if (this.listener != null) {
            this.listener.onTabSelected("qinfo");
        }

    }

    public final boolean getQBState() {
        return this.qbSelected;
    }

    public final void removeStockTitleBarListener() {
        if (this.listener != null) {
            this.listener = null;
        }

    }

    /**
     * Also recolors the tabs. A night theme shows the sun icon from the portfolio module's
     * resources, and any other theme shows the moon icon.
     */
    public final void updateThemeBtnState() {
        this.updateButtonColors();
        if (ThemeManager.getInstance().isNightTheme()) {
            this.themeButton.setImageResource(com.belrovia.wealth.stock.portfolio.R.drawable.stock_portfolio_theme_sun_selector);
        } else {
            this.themeButton.setImageResource(R.drawable.stock_portfolio_theme_moon_selector);
        }

        if (this.qfTradeLayout != null) {
            // Layout backgrounds are resolved through ThemeUtils.getNightResourceId; the null
            // checks skip layouts that were not found.
            this.qfTradeLayout.setBackgroundResource(ThemeUtils.getNightResourceId(context,R.color.stock_launcher_title_btn_clicked));
        }

        if (this.titleLayout != null) {
            this.titleLayout.setBackgroundResource(ThemeUtils.getNightResourceId(context,R.color.portfolio_edit_titlebar_bg_color));
        }

    }

    /**
     * ThemeClickListener calls this to disable the button on each theme click that has a listener.
     */
    public final void setThemeBtnEnable(boolean enabled) {
        if (this.themeButton != null) {
            this.themeButton.setEnabled(enabled);
        }

    }

    /**
     * When tapped, the trade account view opens an H5 list through OpenListClickListener; these
     * two methods only toggle its visibility.
     */
    public final void showStockTradeAccountBtn() {
        this.tradeAccountProgressView.setVisibility(View.VISIBLE);
    }

    public final void hideStockTradeAccountBtn() {
        this.tradeAccountProgressView.setVisibility(View.GONE);
    }

    /**
     * onItemClicked receives the view id of the search, theme or edit button, and onTabSelected
     * receives "qinfo" or "trade".
     */
    public interface IStockTitleBarListener {

        void onItemClicked(int id);

        void onTabSelected(String tag);
    }
}
