/*
 * Renders the sort-and-filter header row of a portfolio list: a market filter label that opens a
 * popup, price and change-column sort toggles, and an optional jump banner. getComponentView
 * inflates or reuses the row through a view holder and records exposure tracking, then init
 * applies theme colors, banner visibility, the filter label, sort icons and click listeners. Sort
 * states cycle 0→1→2→0 in fields shared with the click handlers, and a manual click on one column
 * resets the other to 0. Filter choices come back from the popup through
 * onPortfolioOperationPopViewItemClicked and are cached under "stock_component_type_tag", so
 * getComponentType restores them on the next bind. Jump info arrives on the event bus between
 * onResume and onStop, and is persisted to SharedPreferences when the banner is closed.
 */
package com.belrovia.wealth.stock.portfolio.widget;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.eventbus.IEventSubscriber;
import com.alipay.mobile.beehive.eventbus.ThreadMode;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.belrovia.wealth.stock.portfolio.R;
import com.belrovia.wealth.stock.portfolio.component.PortfolioBaseComponent;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataCenter;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataInfo;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataModel;
import com.belrovia.wealth.stock.portfolio.data.PortfolioJumpInfo;
import com.belrovia.wealth.stock.portfolio.stickylistview.StickyListHeadersListView;
import com.belrovia.wealth.stock.portfolio.ui.PortfolioPresenter;
import com.belrovia.wealth.stock.portfolio.util.StockCacheHelper;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.StockCompat;
import com.belrovia.wealth.themeuiwidget.StockImageView;
import com.belrovia.wealth.themeuiwidget.utils.ThemeUtils;
import com.belrovia.wealth.uiwidget.util.MobileUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * A list header component whose data is always cast to PortfolioDataModel; it listens both for bus
 * events and for item clicks from the popup it creates.
 */
public class PortfolioOperationView extends PortfolioBaseComponent implements IEventSubscriber, PortfolioOperationPopView.IPortfolioOperationPopViewListener {
    private static final String TAG = "PortfolioOperationView";
    /**
     * Label for the market filter, written by changeIndexName and copied into the holder's index
     * text on every init.
     */
    private String mIndexTip = "全部";
    /**
     * This holds the header of the row this instance last inflated, and
     * setPriceAndPercentClickable acts on that view.
     */
    private View mHeadView;
    /**
     * The list the filter popup is anchored to and measured against.
     */
    private StickyListHeadersListView mListView;
    Context mContext;
    /**
     * newState and currentState gate the sort icons: init shows the stored sort types only while
     * both are equal, and otherwise clears both icons to 0.
     */
    private int newState;
    int currentState;
    /**
     * True from the filter click until the popup is dismissed, so a rebind in between keeps price
     * and change disabled and the arrow pointing up.
     */
    boolean isPopupShow = false;

    /**
     * This is overwritten on each bind, so the popup dismiss listener resets the arrow
     * of the most recently bound holder.
     */
    ImageView mArrowImage;
    /**
     * Sort types are 0 none, 1 descending and 2 ascending, matching setSortIcon and the tracking
     * labels.
     */
    int currentPercentSortType = 0;
    /**
     * Static, so the price sort type is shared by every instance of this class, while the
     * change-column sort type belongs to each instance.
     */
    static int currentPriceSortType = 0;

    /**
     * May be null; the price and change click handlers then do nothing at all.
     */
    IPortfolioOperationListener mOperationListener;

    /**
     * Created lazily in init; onEvent replaces the object, and init refills its fields from
     * SharedPreferences when StockCompat.isWealth() holds.
     */
    PortfolioJumpInfo mJumpInfo;

    /**
     * Login token captured when the banner was closed; init hides the banner while the current
     * user's token equals it.
     */
    String mUserLoginToken = "";
    /**
     * Makes the three exposure events fire once per visible period; clearExposeStatus lets them
     * fire again on the next visible bind.
     */
    private boolean mOperationHasExpose = false;

    /**
     * Both states start at 258, so the first bind treats them as equal and shows the stored sort
     * icons.
     */
    public PortfolioOperationView(Context context, StickyListHeadersListView listview) {
        super(context);
        mContext = context;
        mListView = listview;
        newState = 258;
        currentState = 258;
    }

    /**
     * Sets newState and currentState both to the argument, so the next init shows the stored sort
     * icons; the sort type fields themselves are not changed.
     */
    public void setCurrentPercentSortType(int currentState) {
        this.newState = currentState;
        this.currentState = newState;
    }

    /**
     * Returns early with no model. Otherwise both sort types go to 0 and the filter goes back to
     * index 0 in the data center, the listener, the label and the cache. newState takes the
     * model's changeTextState, so if that differs from currentState the next init clears both
     * icons; for example newState 259 against currentState 258 gives setSortIconChange(false, 1,
     * 0).
     */
    public void resetData() {
        if (getComponentData() == null) return;
        newState = ((PortfolioDataModel) getComponentData()).changeTextState;
        currentPercentSortType = 0;
        currentPriceSortType = 0;
        PortfolioDataCenter.getInstence().updateComponentType(0, true);
        if (mOperationListener != null) {
            mOperationListener.OnOperationIndexChanged(0);
        }
        changeIndexName(0);
        StockCacheHelper.setString("stock_component_type_tag", "0");
    }

    /**
     * Callbacks to the host. Sort types are 0, 1 or 2; bizType comes from getOperationBizType;
     * OnOperationUpdateView is sent both when the popup opens and when it closes.
     */
    public static interface IPortfolioOperationListener {
        void OnOperationPercentChanged(int sortType, int bizType);

        void OnOperationPriceChanged(int sortType);

        void OnOperationIndexChanged(int indexType);

        void OnOperationUpdateView();
    }

    /**
     * Cached in the row's tag so that a recycled row skips every findViewById.
     */
    static class PortfolioOperationViewHolder {
        LinearLayout rootView;
        RelativeLayout layout;
        LinearLayout slipView;
        RelativeLayout indexLayout;
        TextView indexTip;
        RelativeLayout priceLayout;
        RelativeLayout percentLayout;
        TextView percentTip;
        TextView priceTip;
        ImageView arrowImg;
        StockImageView priceImage;
        StockImageView percentImage;
        RelativeLayout jumpLayout;
        Button jumpBtn;
        ImageView closeBtn;
        ImageView jumpIcon;
        TextView jumpText;
    }

    public void clearPortfolioOperationListener() {
        this.mOperationListener = null;
    }

    public void setPortfolioOperationListener(IPortfolioOperationListener listener) {
        this.mOperationListener = listener;
    }

    /**
     * Ignores its argument and reads the model: changeTextState 258, 259 or 260 picks a label, and
     * any other value, or no model, gives an empty string.
     */
    @Override
    protected String getPortfolioChangeText(PortfolioDataInfo data) {
        String text = "";
        if (getComponentData() == null)
            return text;
        if (((PortfolioDataModel) getComponentData()).changeTextState == 258) {
            text = "涨跌幅";
        } else if (((PortfolioDataModel) getComponentData()).changeTextState == 259) {
            text = "涨跌额";
        } else if (((PortfolioDataModel) getComponentData()).changeTextState == 260) {
            text = "换手率";
        }
        return text;
    }

    public void setEnable(boolean enable) {

    }

    /**
     * Binds the header row; when hidden is true the root collapses but theming and init still run,
     * so listeners and state stay current.
     */
    public View getComponentView(View convertView, int position, ViewGroup parent, boolean hidden) {
        PortfolioOperationViewHolder holder = null;

        if (convertView == null) {
            holder = new PortfolioOperationViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.stock_portfolio_operation_view, parent, false);

            holder.rootView = (LinearLayout) convertView.findViewById(R.id.stock_portfolio_operation_layout);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.portfolio_listview_header_view);
            holder.slipView = (LinearLayout) convertView.findViewById(R.id.stock_portfolio_tab_header_slip_view);
            holder.indexLayout = (RelativeLayout) convertView.findViewById(R.id.stock_portfolio_operation_tip_index_layout);

            holder.indexTip = (TextView) convertView.findViewById(R.id.stock_market_tip);
            holder.priceLayout = (RelativeLayout) convertView.findViewById(R.id.stock_price_index_layout);
            holder.percentLayout = (RelativeLayout) convertView.findViewById(R.id.stock_percent_index_layout);
            holder.percentTip = (TextView) convertView.findViewById(R.id.stock_price_percent_tip);
            holder.priceTip = (TextView) convertView.findViewById(R.id.stock_price_tip);
            holder.closeBtn = (ImageView) convertView.findViewById(R.id.stock_portfolio_operation_jump_close);
            holder.jumpBtn = (Button) convertView.findViewById(R.id.stock_portfolio_operation_jump_btn);
            holder.jumpLayout = (RelativeLayout) convertView.findViewById(R.id.stock_portfolio_operation_jump);
            holder.jumpIcon = (ImageView) convertView.findViewById(R.id.stock_portfolio_operation_jump_icon);
            holder.jumpText = (TextView) convertView.findViewById(R.id.stock_portfolio_jump_item_text);

            holder.arrowImg = (ImageView) convertView.findViewById(R.id.stock_market_tip_arrowdownn);
            holder.arrowImg.setImageDrawable(ThemeUtils.getThemeDrawable(mContext, R.drawable.stock_portfolio_type_arrow_down));
            holder.priceImage = (StockImageView) convertView.findViewById(R.id.stock_price_arrow);
            holder.percentImage = (StockImageView) convertView.findViewById(R.id.stock_percent_arrow);

            // mHeadView is assigned only when a row is inflated, so a recycled row leaves it
            // pointing at the header that was inflated last.
            mHeadView = holder.layout;
            convertView.setTag(holder);
        } else {
            holder = (PortfolioOperationViewHolder) convertView.getTag();
        }
        if (hidden) {
            holder.rootView.setVisibility(View.GONE);
        } else {
            // Exposure fires when the row turns visible from GONE, or on the first visible bind
            // after mOperationHasExpose was cleared.
            if (holder.rootView.getVisibility() == View.GONE || !mOperationHasExpose) {
                SpmTracker.expose(this, "SJS64.b1896.c3848.d5854", Constants.MONITOR_BIZ_CODE);

                Map<String, String> priceMap = new HashMap<String, String>();
                // Sort type 1 maps to "descend", 2 to "ascend", and 0 or any other value keeps the
                // default label.
                String priceState = "noraml";
                if (currentPriceSortType == 1) {
                    priceState = "descend";
                } else if (currentPriceSortType == 2) {
                    priceState = "ascend";
                }
                priceMap.put("state", priceState);
                SpmTracker.expose(this, "SJS64.b1896.c3848.d5858", Constants.MONITOR_BIZ_CODE, priceMap);

                Map<String, String> percentMap = new HashMap<String, String>();
                String percentState = "noraml";
                if (currentPercentSortType == 1) {
                    percentState = "descend";
                } else if (currentPercentSortType == 2) {
                    percentState = "ascend";
                }
                percentMap.put("state", percentState);
                SpmTracker.expose(this, "SJS64.b1896.c3848.d5859", Constants.MONITOR_BIZ_CODE, percentMap);
                mOperationHasExpose = true;
            }
            holder.rootView.setVisibility(View.VISIBLE);
        }
        // Both run on every bind, so the colors follow a theme switch without a new inflation.
        checkThemeColor(holder);
        init(holder);
        return convertView;
    }

    public void clearExposeStatus() {
        mOperationHasExpose = false;
    }

    /**
     * Resolves theme-specific resource ids each time, so the backgrounds follow the active theme.
     */
    private void checkThemeColor(PortfolioOperationViewHolder holder) {
        if (holder == null) return;
        holder.layout.setBackgroundResource(ThemeUtils.getThemeResourceId(mContext, R.color.stock_portfolio_filter_bak_color));
        holder.slipView.setBackgroundResource(ThemeUtils.getThemeResourceId(mContext, R.color.stock_portfolio_operation_header_slip_line));
        holder.jumpLayout.setBackgroundResource(ThemeUtils.getThemeResourceId(mContext, R.color.stock_portfolio_fund_tip_bak));
        holder.jumpText.setTextColor(ThemeUtils.getThemeColor(mContext, R.color.stock_protfolio_add_stock_text));
        holder.jumpBtn.setBackgroundResource(ThemeUtils.getThemeResourceId(mContext, R.drawable.stock_portfolio_jump_text_btn));
    }

    /**
     * Applies all per-bind state to the holder; the user is fetched once here for the banner's
     * token check.
     */
    private void init(final PortfolioOperationViewHolder holder) {
        UserInfo user = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());

        if (mJumpInfo == null) {
            mJumpInfo = new PortfolioJumpInfo();
        }
        holder.indexTip.setTextColor(ThemeUtils.getThemeColor(mContext, R.color.stock_portfolio_operation_view_text));
        holder.percentTip.setTextColor(ThemeUtils.getThemeColor(mContext, R.color.stock_portfolio_operation_view_text));
        holder.priceTip.setTextColor(ThemeUtils.getThemeColor(mContext, R.color.stock_portfolio_operation_view_text));

        // Banner visibility is only decided in this branch; otherwise the jump layout keeps
        // whatever visibility it already had.
        if (StockCompat.isWealth()) {
            // Reads the same file and keys that closeJumpTip writes; isJump defaults to true when
            // nothing has been stored.
            SharedPreferences sharedPreferences = mContext.getSharedPreferences("cache_optional_jump_info", Context.MODE_PRIVATE);
            mJumpInfo.jumpText = sharedPreferences.getString("jumpText", "");
            mJumpInfo.jumpUrl = sharedPreferences.getString("jumpUrl", "");
            mJumpInfo.isJump = sharedPreferences.getBoolean("isJump", true);

            LoggerFactory.getTraceLogger().error(TAG, "get基金开关：" + mJumpInfo.toString());
            // Any exception in the check, such as a failed token lookup, is caught and logged, and
            // the banner's visibility is left unchanged.
            try {
                // Needs non-empty text, non-empty URL and isJump. The banner is then shown if no
                // close token is stored or the current token differs: after a close under token T
                // it stays hidden for T but shows for another login.
                if (mJumpInfo != null && !mJumpInfo.jumpText.equals("") && !mJumpInfo.jumpUrl.equals("") && mJumpInfo.isJump) {
                    if ((TextUtils.isEmpty(mUserLoginToken) || !user.getLoginToken().equals(mUserLoginToken))) {
                        holder.jumpLayout.setVisibility(View.VISIBLE);
                        holder.jumpText.setText(mJumpInfo.jumpText);
                    } else {
                        holder.jumpLayout.setVisibility(View.GONE);
                    }
                } else {
                    holder.jumpLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    LoggerFactory.getTraceLogger().error(TAG, e.getMessage());
                }
            }
        }

        // The filter label comes from the cached tag, so it survives new instances and rebinds.
        changeIndexName(getComponentType());
        holder.indexTip.setText(mIndexTip);

        // Keeps the latest holder's arrow so the popup's dismiss listener can reset it.
        mArrowImage = holder.arrowImg;

        if (isPopupShow) {
            setPriceAndPercentClickable(false);
        } else {
            LoggerFactory.getTraceLogger().info(TAG,"还原了ViewHolder--》"+holder.toString());
            resetHeaderViewColor(holder);
        }
        initListener(holder);
        // Matching states restore both stored icons without resetting either column; otherwise the
        // manual path clears both to 0.
        if (newState == currentState) {
            setSortIconChange(true, 1, currentPercentSortType, holder);
            setSortIconChange(true, 0, currentPriceSortType, holder);
        } else {
            setSortIconChange(false, 1, 0, holder);
        }
        if (isPopupShow) {
            holder.arrowImg.setImageDrawable(ThemeUtils.getThemeDrawable(mContext, R.drawable.stock_portfolio_type_arrow_up));
        } else {
            holder.arrowImg.setImageDrawable(ThemeUtils.getThemeDrawable(mContext, R.drawable.stock_portfolio_type_arrow_down));
        }

    }

    /**
     * Listeners are attached again on every bind, and each closure captures the holder bound at
     * that moment.
     */
    private void initListener(final PortfolioOperationViewHolder holder) {
        holder.indexLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the popup opens so a rebind while it is showing keeps the
                // disabled look.
                isPopupShow = true;
                showPopWinView();
                setPriceAndPercentClickable(false);
                holder.arrowImg.setImageDrawable(ThemeUtils.getThemeDrawable(mContext, R.drawable.stock_portfolio_type_arrow_up));
                LoggerFactory.getTraceLogger().info(TAG,"mArrowImage:start->"+mArrowImage);
            }

        });
        holder.priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOperationListener != null) {
                    // Cycles the static price sort, then the manual icon path resets the change
                    // column to 0; for example price 2 becomes 0 and change is cleared.
                    currentPriceSortType = changePriceSortState();

                    setSortIconChange(false, 0, currentPriceSortType, holder);
                    mOperationListener.OnOperationPriceChanged(currentPriceSortType);

                    Map<String, String> priceMap = new HashMap<String, String>();
                    String priceState = "noraml";
                    switch (currentPriceSortType) {

                        case 0:
                            priceState = "noraml";
                            break;
                        case 1:
                            priceState = "descend";
                            break;
                        case 2:
                            priceState = "ascend";
                            break;
                    }
                    priceMap.put("state", priceState);
                    SpmTracker.click(this, "SJS64.b1896.c3848.d5858", Constants.MONITOR_BIZ_CODE, priceMap);
                }
            }
        });
        holder.percentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOperationListener != null) {
                    // The cast requires component data to be set. currentState is aligned with the
                    // model's changeTextState, so later binds keep showing the stored icons.
                    int bizType = getOperationBizType();
                    currentState = ((PortfolioDataModel) getComponentData()).changeTextState;
                    // Cycles the change-column sort; the manual icon update on the next line
                    // resets the price sort to 0.
                    currentPercentSortType = changePercentSortState();

                    setSortIconChange(false, 1, currentPercentSortType, holder);
                    mOperationListener.OnOperationPercentChanged(currentPercentSortType, bizType);

                    Map<String, String> percentMap = new HashMap<String, String>();
                    String percentState = "noraml";
                    switch (currentPercentSortType) {
                        case 0:
                            percentState = "noraml";
                            break;
                        case 1:
                            percentState = "descend";
                            break;
                        case 2:
                            percentState = "ascend";
                            break;
                    }
                    percentMap.put("state", percentState);
                    SpmTracker.click(this, "SJS64.b1896.c3848.d5859", Constants.MONITOR_BIZ_CODE, percentMap);
                }
            }
        });
        // The change label is refreshed from the model's changeTextState on every bind.
        holder.percentTip.setText(getPortfolioChangeText(null));
        holder.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo user = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
                // Persists isJump false first, then records the token, so the banner stays hidden
                // on later binds.
                closeJumpTip(true);
                if (user != null && user.getLoginToken() != null) {
                    mUserLoginToken = user.getLoginToken();
                }
                holder.jumpLayout.setVisibility(View.GONE);
                SpmTracker.click(this, " SJS64.b1896.c6894.d11897", Constants.MONITOR_BIZ_CODE);
            }
        });
        holder.jumpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the stored URL through the scheme service, then persists the banner as
                // closed.
                if (mJumpInfo != null && mJumpInfo.jumpUrl != null) {
                    SchemeService schemeService = (SchemeService) LauncherApplicationAgent.getInstance()
                            .getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
                    schemeService.process(Uri.parse(mJumpInfo.jumpUrl));
                    closeJumpTip(true);
                    SpmTracker.click(this, "SJS64.b1896.c6894.d11896", Constants.MONITOR_BIZ_CODE);
                }
            }
        });
    }

    public void onClick(View v) {

    }

    /**
     * Restores the enabled, fully opaque state on this holder's own price and change layouts.
     */
    private void resetHeaderViewColor(PortfolioOperationViewHolder holder) {
        if (holder != null) {
            holder.percentLayout.setClickable(true);
            holder.priceLayout.setClickable(true);
            holder.percentLayout.setAlpha(1.0f);
            holder.priceLayout.setAlpha(1.0f);
        }

    }

    /**
     * Works on mHeadView rather than on a holder; the disabled state uses alpha 0.4, the enabled
     * state alpha 1.0.
     */
    final void setPriceAndPercentClickable(boolean isClickable) {
        if (mHeadView != null) {
            View percentLayout = mHeadView.findViewById(R.id.stock_percent_index_layout);
            View priceLayout = mHeadView.findViewById(R.id.stock_price_index_layout);
            if (isClickable) {
                percentLayout.setClickable(true);
                priceLayout.setClickable(true);

                percentLayout.setAlpha(1.0f);
                priceLayout.setAlpha(1.0f);
            } else {
                percentLayout.setClickable(false);
                priceLayout.setClickable(false);

                percentLayout.setAlpha(0.4f);
                priceLayout.setAlpha(0.4f);
            }
        }
    }

    /**
     * States 0 and any value outside 1–2 both show the unavailable icon.
     */
    private void setSortIcon(ImageView view, int state) {
        switch (state) {
            case 0:
                view.setImageDrawable(ThemeUtils.getThemeDrawable(mContext, R.drawable.jn_quotation_mystock_ic_portfolio_order_icon_unavaiable));
                break;
            case 1:
                view.setImageDrawable(ThemeUtils.getThemeDrawable(mContext, R.drawable.jn_quotation_mystock_ic_portfolio_order_icon_desc));
                break;
            case 2:
                view.setImageDrawable(ThemeUtils.getThemeDrawable(mContext, R.drawable.jn_quotation_mystock_ic_portfolio_order_icon_asc));
                break;
            default:
                view.setImageDrawable(ThemeUtils.getThemeDrawable(mContext, R.drawable.jn_quotation_mystock_ic_portfolio_order_icon_unavaiable));
        }
    }

    /**
     * Next price state in the cycle: 0→1, 1→2, 2→0, and any other value also goes to 0.
     */
    final int changePriceSortState() {
        int ret = 0;
        if (currentPriceSortType == 0) {
            ret = 1;
        } else if (currentPriceSortType == 1) {
            ret = 2;
        } else if (currentPriceSortType == 2) {
            ret = 0;
        }
        return ret;
    }

    /**
     * Same cycle for the change column: 0→1, 1→2, 2→0, with any other value giving 0.
     */
    final int changePercentSortState() {
        int ret = 0;
        if (currentPercentSortType == 0) {
            ret = 1;
        } else if (currentPercentSortType == 1) {
            ret = 2;
        } else if (currentPercentSortType == 2) {
            ret = 0;
        }
        return ret;
    }

    /**
     * Passes changeTextState 258, 259 or 260 through unchanged and maps every other value to 261;
     * the model must not be null.
     */
    final int getOperationBizType() {
        int type = 258;
        if (((PortfolioDataModel) getComponentData()).changeTextState == 258) {
            type = 258;
        } else if (((PortfolioDataModel) getComponentData()).changeTextState == 259) {
            type = 259;
        } else if (((PortfolioDataModel) getComponentData()).changeTextState == 260) {
            type = 260;
        } else {
            type = 261;
        }
        return type;
    }

    /**
     * 设置排序icon
     *
     * @param state        true内部操作操作，false手动操作
     * @param sortType     1单击涨幅，0单击价格
     * @param currentState 排序状态
     */
    final void setSortIconChange(boolean state, int sortType, int currentState, PortfolioOperationViewHolder holder) {
        if (sortType == 0) {
            setSortIcon(holder.priceImage, currentState);
            // A manual change clears the other column, so at most one column carries a sort at a
            // time.
            if (!state) {
                currentPercentSortType = 0;
                setSortIcon(holder.percentImage, currentPercentSortType);
            }
        } else if (sortType == 1) {
            setSortIcon(holder.percentImage, currentState);
            if (!state) {
                currentPriceSortType = 0;
                setSortIcon(holder.priceImage, currentPriceSortType);
            }
        }
    }

    /**
     * Returns without showing anything if there is no context or list. Otherwise it builds a new
     * popup on each call and replaces the previous reference.
     */
    final void showPopWinView() {
        if (mContext == null || mListView == null) return;

        PortfolioOperationPopView view = new PortfolioOperationPopView(mContext);
        view.setPortfolioOperationPopViewListener(this);

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View popLayoutView = layoutInflater.inflate(R.layout.stock_portfolio_header_popup_view, null);

        RelativeLayout popBox = (RelativeLayout) popLayoutView.findViewById(R.id.popup_box);
        popBox.addView(view);

        mPopupWindow = new PopupWindow(mContext);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(popLayoutView);
        // A non-null background together with outside-touchable and focusable lets taps outside
        // the window dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.AnimPopup);
        mPopupWindow.setFocusable(true);
        int headViewHeight = 0;
        if (mHeadView != null) {
            headViewHeight = mHeadView.getMeasuredHeight();
        }

        // The y offset places the popup just below the header: a 1200 px list with a 120 px header
        // gives -1080, so the top sits 120 px below the list's top edge.
        mPopupWindow.showAsDropDown(mListView, 0, -mListView.getMeasuredHeight() + headViewHeight);
        if (mOperationListener != null) {
            mOperationListener.OnOperationUpdateView();
        }
        // Dismissal by any route resets the latest arrow, re-enables the columns, clears the flag
        // and notifies the host.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(mArrowImage != null){
                    mArrowImage.setImageDrawable(ThemeUtils.getThemeDrawable(mContext, R.drawable.stock_portfolio_type_arrow_down));
                }
                setPriceAndPercentClickable(true);
                isPopupShow = false;
                if (mOperationListener != null) {
                    mOperationListener.OnOperationUpdateView();
                }
            }
        });
        // A full-area transparent button in the popup layout dismisses the popup when tapped.
        popLayoutView.findViewById(R.id.transparent_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });

        // Logs the filter click, then one exposure for each market list that is non-empty.
        SpmTracker.click(this, "SJS64.b1896.c3848.d5854", Constants.MONITOR_BIZ_CODE);
        if (PortfolioDataCenter.getInstence().getDefaultStockList() != null && PortfolioDataCenter.getInstence().getDefaultStockList().size() > 0) {
            SpmTracker.expose(this, "SJS64.b1896.c3848.d18409", Constants.MONITOR_BIZ_CODE);
        }
        if (PortfolioDataCenter.getInstence().getHSTempPortfolioList() != null && PortfolioDataCenter.getInstence().getHSTempPortfolioList().size() > 0) {
            SpmTracker.expose(this, "SJS64.b1896.c3848.d5855", Constants.MONITOR_BIZ_CODE);
        }
        if (PortfolioDataCenter.getInstence().getHKTempPortfolioList() != null && PortfolioDataCenter.getInstence().getHKTempPortfolioList().size() > 0) {
            SpmTracker.expose(this, "SJS64.b1896.c3848.d5856", Constants.MONITOR_BIZ_CODE);
        }
        if (PortfolioDataCenter.getInstence().getUSTempPortfolioList() != null && PortfolioDataCenter.getInstence().getUSTempPortfolioList().size() > 0) {
            SpmTracker.expose(this, "SJS64.b1896.c3848.d5857", Constants.MONITOR_BIZ_CODE);
        }
    }

    /**
     * Holds the popup from the last showPopWinView call; it stays null until the first one.
     */
    PopupWindow mPopupWindow;

    /**
     * Dismissing here also runs the dismiss listener, so the header comes back enabled.
     */
    public void onPause() {
        hidePopupWindow();
    }

    public void hidePopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isPopupWindowShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    /**
     * Needs an Activity context for the cast; it moves the window 150 dp down and applies the
     * given alpha.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                .getAttributes();

        lp.y = MobileUtil.dpToPx(mContext, 150);
        lp.alpha = bgAlpha;

        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * An absent or empty tag gives 0; a non-numeric tag makes Integer.parseInt throw
     * NumberFormatException.
     */
    private int getComponentType() {
        int type = 0;
        String tag = StockCacheHelper.getString("stock_component_type_tag");
        if (tag != null && !TextUtils.isEmpty(tag)) {
            type = Integer.parseInt(tag);
        }
        return type;
    }

    @Override
    public void onPortfolioOperationPopViewItemClicked(int index) {
        // Notifying, relabeling and dismissing happen only while the popup is showing, but the
        // data center update and the cached index always happen.
        PortfolioPresenter.isOperationStock = true;
        PortfolioDataCenter.getInstence().updateComponentType(index, true);

        if (isPopupWindowShowing()) {
            if (mOperationListener != null) {
                mOperationListener.OnOperationIndexChanged(index);
            }
            changeIndexName(index);
            // This dismissal fires the dismiss listener, which re-enables the header and notifies
            // the host.
            mPopupWindow.dismiss();
        }
        StockCacheHelper.setString("stock_component_type_tag", String.valueOf(index));

    }

    /**
     * Maps 0–3 to the four labels; any other index leaves the current label unchanged.
     */
    public void changeIndexName(int index) {
        if (index == 0) {
            mIndexTip = "全部";
        } else if (index == 1) {
            mIndexTip = "沪深";
        } else if (index == 2) {
            mIndexTip = "港股";
        } else if (index == 3) {
            mIndexTip = "美股";
        }
    }

    /**
     * Registering on resume and unregistering on stop pairs the bus subscription with the host's
     * visible lifecycle.
     */
    public void onResume() {
        onEventRegister();
    }

    public void onStop() {
        onEventUnregister();
    }

    /**
     * Subscribes on the UI thread, so onEvent may update view-bound state directly.
     */
    public void onEventRegister() {
        EventBusManager.getInstance().register(PortfolioOperationView.this, ThreadMode.UI, new String[]{"post_optional_jump_info"});
    }

    public void onEventUnregister() {
        EventBusManager.getInstance().unregister(this, new String[]{"post_optional_jump_info"});
    }

    @Override
    public void onEvent(String eventType, Object event) {
        // The payload is cast without a check and replaces mJumpInfo; it is only shown when the
        // next init runs.
        if (eventType.equals("post_optional_jump_info")) {
            mJumpInfo = (PortfolioJumpInfo) event;
        }
    }

    /**
     * Does nothing unless flag is true and jump info exists. It stores isJump false with the
     * current text and URL via a synchronous commit, so init's next read hides the banner.
     */
    final void closeJumpTip(boolean flag) {
        if (mJumpInfo != null && flag) {
            mJumpInfo.isJump = false;
            SharedPreferences sharedPreferences = mContext.getSharedPreferences("cache_optional_jump_info", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("jumpText", mJumpInfo.jumpText);
            editor.putString("jumpUrl", mJumpInfo.jumpUrl);
            editor.putBoolean("isJump", mJumpInfo.isJump);
            editor.commit();

            LoggerFactory.getTraceLogger().error(TAG, "save基金开关：jumpText:" + mJumpInfo.jumpText + ";jumpUrl:" + mJumpInfo.jumpUrl + ";isJump:" + mJumpInfo.isJump);
        }

    }
}
