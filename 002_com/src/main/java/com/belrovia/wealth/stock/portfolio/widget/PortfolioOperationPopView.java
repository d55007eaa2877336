/*
 * Builds the market filter list: one row for all stocks and one row per market. Each row is added
 * only when its list in PortfolioDataCenter is non-empty, and the row whose type matches the
 * current component type is marked selected. initView inflates the layout and attaches the adapter
 * before initData fills it. Taps go to PortfolioOperationPopViewItemClickListener, which reports
 * the row's type to the registered listener and moves the selection.
 */
package com.belrovia.wealth.stock.portfolio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belrovia.wealth.stock.portfolio.R;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataCenter;
import com.belrovia.wealth.themeuiwidget.utils.ThemeUtils;

import java.util.ArrayList;

public class PortfolioOperationPopView extends LinearLayout {
    Context mContext;
    /**
     * Rows in display order. The adapter copies them into its own list of the same model objects,
     * so the click listener can index this list by position and its isClicked changes show in the
     * adapter.
     */
    ArrayList mData;
    /**
     * Set through setPortfolioOperationPopViewListener; every tap calls it, so it must be set
     * before the list can be tapped.
     */
    IPortfolioOperationPopViewListener mListener;
    PortfolioOperationPopViewAdapter mAdapter;
    private ListView mListView;

    public PortfolioOperationPopView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public PortfolioOperationPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public void setPortfolioOperationPopViewListener(IPortfolioOperationPopViewListener listener) {
        mListener = listener;
    }

    private void checkListBackground(){
        if (mListView != null){
            mListView.setBackgroundResource(ThemeUtils.getThemeResourceId(mContext, R.color.stock_portfolio_background));
        }
    }

    /**
     * Reads the data center once, during construction; later changes to its lists do not rebuild
     * the rows.
     */
    private void initData() {
        mData = new ArrayList();
        // 取一下当前的收藏类型
        int stockType = PortfolioDataCenter.getInstence().getComponentType();
        // Example: with an empty default list, two entries from getHSTempPortfolioList, none from
        // the HK or US lists and component type 1, mData holds one row of type 1 with total 2,
        // selected.
        if (PortfolioDataCenter.getInstence().getDefaultStockList()!=null && PortfolioDataCenter.getInstence().getDefaultStockList().size() > 0) {
            PortfolioOperationPopItemModel itemModel = new PortfolioOperationPopItemModel();
            itemModel.marketName = "全部";
            itemModel.total = PortfolioDataCenter.getInstence().getDefaultStockList().size();
            itemModel.type = 0;
            // Only the row matching the component type is selected; if that market's list is
            // empty, no row is selected.
            if (stockType == 0) {
                itemModel.isClicked = true;
            } else {
                itemModel.isClicked = false;
            }
            mData.add(itemModel);
        }
        if (PortfolioDataCenter.getInstence().getHSTempPortfolioList()!=null && PortfolioDataCenter.getInstence().getHSTempPortfolioList().size()>0) {
            PortfolioOperationPopItemModel itemModel1 = new PortfolioOperationPopItemModel();
            itemModel1.marketName = "沪深";
            itemModel1.total = PortfolioDataCenter.getInstence().getHSTempPortfolioList().size();
            itemModel1.type = 1;
            if (stockType == 1){
                itemModel1.isClicked = true;
            }else {
                itemModel1.isClicked = false;
            }
            mData.add(itemModel1);
        }
        if (PortfolioDataCenter.getInstence().getHKTempPortfolioList()!=null && PortfolioDataCenter.getInstence().getHKTempPortfolioList().size()>0) {
            PortfolioOperationPopItemModel itemModel2 = new PortfolioOperationPopItemModel();
            itemModel2.marketName = "港股";
            itemModel2.total = PortfolioDataCenter.getInstence().getHKTempPortfolioList().size();
            itemModel2.type = 2;
            if (stockType == 2){
                itemModel2.isClicked = true;
            }else {
                itemModel2.isClicked = false;
            }
            mData.add(itemModel2);
        }
        if (PortfolioDataCenter.getInstence().getUSTempPortfolioList()!=null && PortfolioDataCenter.getInstence().getUSTempPortfolioList().size()>0) {
            PortfolioOperationPopItemModel itemModel3 = new PortfolioOperationPopItemModel();
            itemModel3.marketName = "美股";
            itemModel3.total = PortfolioDataCenter.getInstence().getUSTempPortfolioList().size();
            itemModel3.type = 3;
            if (stockType == 3){
                itemModel3.isClicked = true;
            }else {
                itemModel3.isClicked = false;
            }
            mData.add(itemModel3);
        }
        mAdapter.setData(mData);
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).
                inflate(R.layout.stock_portfolio_operation_popview, this);
        mListView = (ListView) view.findViewById(R.id.popview_list);
        checkListBackground();
        // The adapter must be attached before initData, which pushes the rows into it.
        if (mAdapter == null){
            mAdapter = new PortfolioOperationPopViewAdapter(this);
            mListView.setAdapter(mAdapter);
        }else {
            mAdapter.notifyDataSetChanged();
        }
        initData();
        mListView.setOnItemClickListener(new PortfolioOperationPopViewItemClickListener(this));
    }

    public interface IPortfolioOperationPopViewListener {

        /**
         * 列表条目的点击回调
         * @param type 类型值按照 PortfolioOperationPopItemModel定义来填写
         */
        public void onPortfolioOperationPopViewItemClicked(int type);
    }
}
