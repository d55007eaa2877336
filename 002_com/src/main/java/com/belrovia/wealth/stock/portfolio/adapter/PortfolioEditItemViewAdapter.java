/*
 * Backs an editable list of portfolio rows, showing funds when the type is "FUND" and stocks
 * otherwise, where each row has a select toggle, a price-alert button (stocks only) and a
 * move-to-top button. Selection is kept as a list of ids (productId for funds, stockID for
 * stocks). Every change to it goes through selectStockhandler, cancelAllSelected or
 * selectAllStock, which end in checkAllAndDeleteShow to tell the listener whether the select-all
 * and delete buttons are on. getView binds each row with initView, which reads the selection from
 * that id list so recycled rows show the right state, then attaches click handlers.
 * setPortfolioEditItemViewListener needs to be called before any selection change, because
 * checkAllAndDeleteShow calls the listener directly.
 */
package com.belrovia.wealth.stock.portfolio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stock.portfolio.R;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataInfo;
import com.belrovia.wealth.stock.portfolio.util.StockPriceWarnUtil;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.QuotationTypeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: PortfolioEditItemViewAdapter
 * @Description: Portfolio中的编辑列表
 */
public class PortfolioEditItemViewAdapter extends BaseAdapter {

    private static final String TAG = PortfolioEditItemViewAdapter.class.getSimpleName();


    Context mContext;
    /**
     * "FUND" selects the fund fields everywhere; any other value, including the default "STOCK",
     * takes the stock path.
     */
    String mType;
    /**
     * Created once in the constructor and refilled in place by setData, so references handed out
     * by getData stay tied to this adapter.
     */
    ArrayList<PortfolioDataInfo> mData;
    IPortfolioEditItemViewListener mListener;
    /**
     * Holds ids of selected rows as Strings, matched with equals: productId for funds, stockID for
     * stocks.
     */
    private ArrayList mDeleteList;//选中条目的id
    /**
     * Row positions, as boxed Integers, already reported by expose; cleared only by
     * clearExposedList.
     */
    private List mExposedList = new ArrayList();


    // 构造函数
    public PortfolioEditItemViewAdapter(Context context, String type) {
        mContext = context;
        mData = new ArrayList<PortfolioDataInfo>();
        mDeleteList = new ArrayList();
        mType = type;
        // Null or empty type falls back to "STOCK", so mType is never empty after construction.
        if (TextUtils.isEmpty(mType)) {
            mType = "STOCK";
        }
    }

    /**
     * Delete (index 1) is on whenever anything is selected; select-all (index 0) is on only when
     * the selected count equals the row count. E.g. 3 of 3 selected gives both true, 2 of 3 gives
     * delete true and select-all false, 0 gives both false. The check compares counts, not the ids
     * themselves.
     */
    private void checkAllAndDeleteShow() {
        // 按钮索引：0 全选，1 删除
        if (mDeleteList.size() > 0) {
            mListener.onAllAndDeleteEnable(1, true);
            if (mDeleteList.size() == mData.size()) {
                // 已经全选
                mListener.onAllAndDeleteEnable(0, true);
            } else {
                mListener.onAllAndDeleteEnable(0, false);
            }
        } else {
            mListener.onAllAndDeleteEnable(1, false);
            mListener.onAllAndDeleteEnable(0, false);
        }

    }

    // 初始化界面
    private void initView(final PortfolioEditItemViewHolder holder, final int position) {

        // Positions past the end of mData leave the row unbound.
        if (mData != null && position < mData.size()) {

            if (TextUtils.equals(mType, "FUND")) {
                holder.stockname.setText(mData.get(position).fundNameAbbr);
                holder.stockcode.setText(mData.get(position).fundCode);

                if (TextUtils.equals(mData.get(position).holdingPosition, "1")) {
                    //持仓 显示标识
                    holder.stockcodeTag.setVisibility(View.VISIBLE);
                } else {
                    //非持仓 隐藏标识
                    holder.stockcodeTag.setVisibility(View.GONE);
                }

                //基金类型隐藏“报警价位”入口
                holder.warningBtn.setVisibility(View.GONE);

            } else {

                holder.stockname.setText(mData.get(position).stockName);
                // Shown code is the symbol and suffix joined by a dot.
                holder.stockcode.setText(mData.get(position).stockSymbol + '.' + mData.get(position).suffix);
                if ("1".equals(mData.get(position).stockState)
                        || QuotationTypeUtil.isETF(mData.get(position).stockType)
                        || QuotationTypeUtil.isLOF(mData.get(position).stockType)
                        || QuotationTypeUtil.isHK(mData.get(position).stockMarket)) {
                    //股票状态为"1"、ETF、LOF或港股时，禁用“报警价位”入口
                    holder.warningBtn.setSelected(false);
                    // Clearing both selected and enabled keeps a disabled button from showing as
                    // active on a recycled row.
                    holder.warningBtn.setEnabled(false);
                } else {
                    // For enabled rows the selected look mirrors remindState.
                    holder.warningBtn.setEnabled(true);
                    if (mData.get(position).remindState) {
                        holder.warningBtn.setSelected(true);
                    } else {
                        holder.warningBtn.setSelected(false);
                    }
                }
                holder.warningBtn.setVisibility(View.VISIBLE);
            }


            // The id chosen here must match the one the click handlers store, so a row keeps its
            // selection when its view is recycled.
            String productId;
            if (TextUtils.equals(mType, "FUND")) {
                //基金
                productId = mData.get(position).productId;
            } else {
                //股票
                productId = mData.get(position).stockID;
            }

            // 初始化删除按钮
            holder.selectedBtn.setSelected(checkSelectedStock(productId));

            // Handlers are attached again on every bind because they capture position, and a
            // recycled view now shows a different row.
            initViewListener(holder, position);


        }
    }


    private void initViewListener(final PortfolioEditItemViewHolder holder, final int position) {

        // 选择按钮
        holder.selectedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //记录选中条目
                if (v.isSelected()) {
                    v.setSelected(false);
                } else {
                    v.setSelected(true);
                }
                String productId;
                Map pointMap = new HashMap<>();
                if (TextUtils.equals(mType, "FUND")) {
                    //基金
                    productId = mData.get(position).productId;
                    pointMap.put("ob_id", mData.get(position).productId);//ob_id:基金id
                    pointMap.put("ob_type", mData.get(position).fundType);//ob_type:基金类型
                    // Fund taps send two click events, with the spm id suffixed by the 1-based
                    // row, e.g. row 0 gives ".1".
                    SpmTracker.click(this, "a165.b3022.c6786." + (position + 1), Constants.MONITOR_BIZ_CODE, pointMap);
                    SpmTracker.click(this, "a165.b3022.c7002." + (position + 1), Constants.MONITOR_BIZ_CODE, pointMap);
                } else {
                    //股票
                    productId = mData.get(position).stockID;
                    pointMap.put("ob_id", mData.get(position).stockSymbol + "." + mData.get(position).stockMarket);//ob_id:股票代码
                    pointMap.put("ob_type", "stock");//ob_type:股票
                    pointMap.put("position", "1");//position 1 选择
                    SpmTracker.click(this, "SJS64.b1898.c3851." + (position + 1), Constants.MONITOR_BIZ_CODE, pointMap);
                }
                // The new state decides the update: selected adds the id to the delete list,
                // unselected removes it.
                selectStockhandler(productId, v.isSelected());

                // 回调
                if (mListener != null) {
                    mListener.onDeleteListChanged();
                }
            }
        });

        // 点击名称区域，切换选中状态
        holder.stockNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bounds check, since mData can shrink after this handler was bound to a position.
                if (position < 0 || position >= mData.size()) {
                    LoggerFactory.getTraceLogger().warn(TAG, "position =" + position + "mData.size + " + mData.size());
                    return;
                }
                // Tapping the name area toggles the same selectedBtn as the button itself, so both
                // paths keep the button and the delete list in step.
                if (holder.selectedBtn.isSelected()) {
                    holder.selectedBtn.setSelected(false);
                } else {
                    holder.selectedBtn.setSelected(true);
                }
                String productId;

                if (TextUtils.equals(mType, "FUND")) {
                    //基金
                    productId = mData.get(position).productId;
                } else {
                    //股票
                    productId = mData.get(position).stockID;
                }
                selectStockhandler(productId, holder.selectedBtn.isSelected());
                // 回调
                if (mListener != null) {
                    mListener.onDeleteListChanged();
                }

                //SPM
                if (TextUtils.equals(mType, "FUND")) {
                    //基金
                    Map pointMap = new HashMap();
                    pointMap.put("ob_id", mData.get(position).productId);//ob_id:基金id
                    pointMap.put("ob_type", mData.get(position).fundType);//ob_type:基金类型
                    SpmTracker.click(this, "a165.b3022.c6786." + (position + 1), Constants.MONITOR_BIZ_CODE, pointMap);
                    SpmTracker.click(this, "a165.b3022.c7002." + (position + 1), Constants.MONITOR_BIZ_CODE, pointMap);
                } else {
                    //股票
                    SpmTracker.click(this, "SJS64.b1898.c3851.d5872", Constants.MONITOR_BIZ_CODE);
                }
            }
        });

        // 警告按钮
        holder.warningBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 Map pointMap = new HashMap();
                // Analytics are sent only for stocks; the navigation below runs for both types
                // using stockID and stockName.
                if(!TextUtils.equals(mType, "FUND")){
                    pointMap.put("ob_type", mData.get(position).stockMarket);//ob_type:market
                    pointMap.put("ob_id", mData.get(position).stockSymbol + "." + mData.get(position).stockMarket);//ob_id:股票代码
                    pointMap.put("position", "2");//position 2 报警

                    SpmTracker.click(this, "SJS64.b1898.c3851." + (position + 1), Constants.MONITOR_BIZ_CODE, pointMap);
                }
                
                StockPriceWarnUtil.goToStockPricePage(mContext, mData.get(position).stockID, mData.get(position).stockName);
            }
        });

        // 置顶按钮
        holder.topBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 0 is already at the top, so a tap there does nothing.
                if (position != 0) {
                    String productId;
                    Map pointMap = new HashMap<>();
                    if (TextUtils.equals(mType, "FUND")) {
                        //基金
                        productId = mData.get(position).productId;
                        pointMap.put("ob_id", mData.get(position).productId);//ob_id:基金id
                        pointMap.put("ob_type", mData.get(position).fundType);//ob_type:基金类型
                        SpmTracker.click(this, "a165.b3022.c6785." + (position + 1), Constants.MONITOR_BIZ_CODE, pointMap);
                    } else {
                        //股票
                        productId = mData.get(position).stockID;
                        pointMap.put("ob_type", mData.get(position).stockMarket);//ob_type:market
                        pointMap.put("ob_id", mData.get(position).stockSymbol + "." + mData.get(position).stockMarket);//ob_id:股票代码
                        pointMap.put("position", "3");//position 3 置顶
                        SpmTracker.click(this, "SJS64.b1898.c3851." + (position + 1), Constants.MONITOR_BIZ_CODE, pointMap);
                    }
                    // Only notifies the listener with the id and current position; mData is not
                    // reordered here, and removeItem and insertItemTo exist for that.
                    mListener.onMoveToTop(productId, position);
                }
            }
        });
    }

    /**
     * Removes only the first matching id; break is needed because remove shifts later indices.
     * Ends by refreshing the select-all and delete buttons.
     */
    final void selectStockhandler(String stockId, boolean selected) {
        if (mDeleteList == null) {
            return;
        }

        //更新要删除的list
        if (!selected) {
            int size = mDeleteList.size();
            for (int i = 0; i <= size - 1; i++) {
                if (((String) mDeleteList.get(i)).equals(stockId)) {
                    mDeleteList.remove(i);
                    break;
                }
            }
        } else {
            mDeleteList.add(stockId);
        }

        // 显示删除按钮
        checkAllAndDeleteShow();

    }

    /**
     * Empties the selection, then refreshes the buttons, which always ends with both off.
     */
    public void cancelAllSelected() {
        if (mDeleteList != null && mDeleteList.size() > 0) {
            mDeleteList.clear();
        }
        checkAllAndDeleteShow();
    }

    /**
     * Linear search by equals called on stockId, so stockId must not be null.
     */
    public boolean checkSelectedStock(String stockId) {

        if (mDeleteList != null && mDeleteList.size() > 0) {
            int size = mDeleteList.size();
            for (int i = 0; i <= size - 1; i++) {
                if (stockId.equals(mDeleteList.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Drops the listener reference; it stays null until setPortfolioEditItemViewListener is called
     * again.
     */
    public void clear() {
        if (mListener != null) {
            mListener = null;
        }
    }


    /**
     * Lets every position be reported again by the next expose call.
     */
    public void clearExposedList() {
        if (null != mExposedList) {
            mExposedList.clear();
        }
    }

    /**
     * Reports each position from firstPosition up to and including visibleItemCount. E.g. with 10
     * rows, expose(2, 5) reports positions 2 to 5, while expose(0, 10) returns early because
     * visibleItemCount is not below the row count.
     */
    public void expose(int firstPosition, int visibleItemCount) {
        int totalItem = getCount();
        if (firstPosition > visibleItemCount || firstPosition >= totalItem || visibleItemCount >= totalItem) {
            LoggerFactory.getTraceLogger().warn(TAG, "invalid expose params");
            return;
        }
        if (totalItem == 0) {
            LoggerFactory.getTraceLogger().warn(TAG, "spm-expose, data is empty");
            return;
        }

        for (int i = firstPosition; i <= visibleItemCount; i++) {
            // contains autoboxes i, so each position is reported only once until clearExposedList.
            if (!mExposedList.contains(i)) {
                Map pointMap = new HashMap();
                pointMap.put("ob_id", mData.get(i).productId);
                if (TextUtils.equals(mType, "FUND")) {
                    //基金
                    pointMap.put("ob_id", mData.get(i).productId);//ob_id:基金id
                    pointMap.put("ob_type", mData.get(i).fundType);//ob_type:基金类型
                    SpmTracker.expose(this, "a165.b3022.c7002." + (i + 1), Constants.MONITOR_BIZ_CODE, pointMap);
                } else {
                    //股票
                    for(int j = 0; j < 4; j ++){
                        pointMap.put("ob_id", mData.get(i).stockSymbol + "." + mData.get(i).stockMarket);//ob_id:股票代码
                        pointMap.put("ob_type", "stock");//ob_type:股票
                        pointMap.put("position", String.valueOf(j + 1));//position 1~4 对应条目上的各个操作
                        SpmTracker.expose(this, "SJS64.b1898.c3851." + (i + 1), Constants.MONITOR_BIZ_CODE, pointMap);
                    }
                }
                mExposedList.add(i);
            }
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        if (mData == null){
            return 0;
        }else{
            return mData.size();
        }

    }

    /**
     * Returns the live list, so changes through it change what the adapter shows.
     */
    public ArrayList getData() {
        return mData;
    }

    /**
     * Returns the live selection list, not a copy.
     */
    public ArrayList getDeleteList() {
        return mDeleteList;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for positions past the end instead of throwing.
        if (mData == null || mData.size() <= position) {
            return null;
        }

        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow position rather than the item.
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PortfolioEditItemViewHolder holder;
        // A new view is inflated only when there is none to recycle; the holder caches its
        // children so later binds skip findViewById.
        if (convertView == null) {
            holder = new PortfolioEditItemViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.stock_portfolio_edit_list_item, parent, false);
            holder.containerView = (RelativeLayout) convertView.findViewById(R.id.container_view);
            holder.selectedBtn = (ImageButton) convertView.findViewById(R.id.stock_portfolio_edit_btn);
            holder.stockname = (TextView) convertView.findViewById(R.id.stock_portfolio_edit_stockname);
            holder.stockcode = (TextView) convertView.findViewById(R.id.stock_portfolio_edit_stockcode);
            holder.stockcodeTag = (ImageView) convertView.findViewById(R.id.stock_portfolio_edit_stockcode_tag);
            holder.warningBtn = (ImageButton) convertView.findViewById(R.id.stock_portfolio_edit_warning_btn);
            holder.topBtn = (ImageView) convertView.findViewById(R.id.stock_portfolio_edit_top_btn);
            holder.dropBtn = (ImageView) convertView.findViewById(R.id.stock_portfolio_edit_drop_btn);
            holder.stockNameLayout = (RelativeLayout) convertView.findViewById(R.id.stock_name_layout);
            // The holder is stored in the view's tag so the recycled branch below can get it back.
            convertView.setTag(holder);
        } else {
            holder = (PortfolioEditItemViewHolder) convertView.getTag();
        }

        initView(holder, position);

        return convertView;
    }

    /**
     * ArrayList.add(index, ...) shifts later rows down; position must be within 0 to size.
     */
    public void insertItemTo(PortfolioDataInfo data, int position) {
        mData.add(position, data);
    }

    /**
     * @param position
     */
    public void removeItem(int position) {

        // Positions at or past the end are ignored.
        if (mData != null && position < mData.size()) {
            mData.remove(position);

        }
    }

    /**
     * 全选
     */
    public void selectAllStock() {
        // Replaces any earlier selection with every row's id, so the count matches mData and
        // select-all turns on. With no rows, nothing changes except the button refresh.
        if (mDeleteList != null && mData != null && mData.size() > 0) {
            // 首先清空所有选择的记录
            mDeleteList.clear();
            boolean isFund = TextUtils.equals(mType, "FUND");
            // 添加所有id到选择列表
            int size = mData.size() - 1;
            for (int i = 0; i <= size; i++) {
                if (isFund) {
                    //基金id
                    mDeleteList.add(mData.get(i).productId);

                } else {
                    //股票id
                    mDeleteList.add(mData.get(i).stockID);
                }
            }
        }

        checkAllAndDeleteShow();
    }

    /**
     * Copies into the existing list rather than replacing it; ArrayList.addAll throws on a null
     * argument.
     */
    public void setData(ArrayList<PortfolioDataInfo> in) {
        if (mData != null) {
            mData.clear();
            mData.addAll(in);

        }
    }

    public void setPortfolioEditItemViewListener(IPortfolioEditItemViewListener pl) {
        mListener = pl;
    }

    /**
     * Callbacks from the adapter to its host: move-to-top requests, button enable states (index 0
     * select-all, 1 delete) and selection changes.
     */
    public interface IPortfolioEditItemViewListener {

        /**
         * View置顶
         *
         * @param id  根据不同类型，基金->产品id，股票->股票id
         * @param pos
         */
        public void onMoveToTop(String id, int pos);

        /**
         * 设置全选和删除图标的状态
         *
         * @param index 知道是哪个按钮(全选和删除)
         * @param b
         */
        public void onAllAndDeleteEnable(int index, Boolean b);

        /**
         * 选择操作：添加or删除 ——修改“全选按钮”
         */
        public void onDeleteListChanged();
    }

    /**
     * Caches a row's child views, created once per inflated row in getView.
     */
    static class PortfolioEditItemViewHolder {
        RelativeLayout containerView;
        ImageButton selectedBtn;
        TextView stockname;
        TextView stockcode;
        ImageView stockcodeTag;//持仓标识
        ImageButton warningBtn;
        ImageView topBtn;
        RelativeLayout stockNameLayout;
        ImageView dropBtn;
    }
}
