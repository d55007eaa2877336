/*
 * Tracks a failure flag for each registered group tag and tells one RefreshNotifyListener when a
 * page refresh starts, succeeds, or fails for all groups. It also forwards adapter and popup
 * requests to an optional AdapterListener. refreshStart and any success reset every flag to false.
 * dataReceivedFail sets one group's flag and reports page failure only once all registered groups
 * have failed. The refresh listener must be set before refreshStart or any dataReceived call,
 * because those methods use it without a null check.
 */
package com.belrovia.wealth.transformer.core.TransformerTemplateManager;

import android.support.v4.util.ArrayMap;
import android.view.View;

import com.belrovia.wealth.transformer.log.TFLogger;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * 控制Transformer刷新
 */
public class TransformerRefreshManager {
    private static final String TAG = "Transformer";

    // 刷新开始和结束的交互
    public interface RefreshNotifyListener {
        public void onPageAllDataReceived();    // 刷新成功
        public void onPageAllDataFail();        // 刷新失败
        public void onPageDataLoading();
    }

    // 刷新的模块管理
    private final ArrayMap mAllFailedMap = new ArrayMap();
    private RefreshNotifyListener mRefreshNotifyListener;

    /**
     * Transformer内部Adapter代理处理
     */
    public interface AdapterListener {
        public void doNotifyDataSetChange();
        public int getCellRealPosition(String cellId);
        public void showPopupView(String cellId);
        public void hidePopupView(String cellId);
        public void initPopupView(String cellId, View view);
    }
    private AdapterListener mAdapterListener;

    TransformerRefreshManager() {}

    public void doNotifyDataSetChange(){
        if(mAdapterListener != null)
            mAdapterListener.doNotifyDataSetChange();
    }

    /**
     * Returns -1 when no adapter listener is set.
     */
    public int getCellRealPosition(String cellId){
        int position = -1;
        if(mAdapterListener != null){
            position = mAdapterListener.getCellRealPosition(cellId);
        }
        return position;
    }

    public void showPopupView(String cellId){
        if(mAdapterListener != null)
            mAdapterListener.showPopupView(cellId);
    }

    public void hidePopupView(String cellId){
        if(mAdapterListener != null)
            mAdapterListener.hidePopupView(cellId);
    }

    public void initPopupView(String cellId, View view){
        if(mAdapterListener != null)
            mAdapterListener.initPopupView(cellId, view);
    }

    public void setAdapterListener(AdapterListener adapterListener){
        mAdapterListener = adapterListener;
    }

    private void resetAllFail(){
        for (Map.Entry<String, Boolean> entry : (Set<Map.Entry<String, Boolean>>)mAllFailedMap.entrySet()) {
            entry.setValue(false);
        }
    }

    public void clearRegister(){
        if(mAllFailedMap != null)
            mAllFailedMap.clear();
    }

    /**
     * A single success from any group clears all failure flags and reports the whole page as
     * received.
     */
    public void dataReceived(String groupTag){
        resetAllFail();
        TFLogger.info(TAG, "onPageAllDataReceived");
        mRefreshNotifyListener.onPageAllDataReceived();
    }

    /**
     * Both paths reset the flags and notify success. The back-resume path just skips the log line.
     */
    public void dataReceived(String groupTag, boolean isBackResumeRefresh){
        if (isBackResumeRefresh) {
            resetAllFail();
            mRefreshNotifyListener.onPageAllDataReceived();
        } else {
            dataReceived(groupTag);
        }
    }

    public void dataReceivedFail(String groupTag){

        synchronized (this){
            TFLogger.info(TAG, "dataReceivedFail: " + groupTag);
            // A tag that was never registered is added here, which also raises the count needed
            // for page failure.
            mAllFailedMap.put(groupTag, true);

            int count = 0;
            for (boolean isFail : (Collection<Boolean>)mAllFailedMap.values()) {
                if(isFail)
                    TFLogger.info(TAG, "dataReceivedFail, fail count: " + ++count);
            }

            // Example with groups A, B and C: failing A gives count 1 < 3, then B gives 2 < 3,
            // then C gives 3 >= 3. At that point the flags reset and onPageAllDataFail fires once.
            // A success in between restarts the count.
            if(count >= mAllFailedMap.size()){
                resetAllFail();
                TFLogger.info(TAG, "onPageAllDataFail");
                mRefreshNotifyListener.onPageAllDataFail();
            }
        }
    }

    /**
     * On a back-resume refresh, one failure reports page failure at once, whatever the state of
     * the other groups.
     */
    public void dataReceivedFail(String groupTag, boolean isBackResumeRefresh){
        if (isBackResumeRefresh) {
            resetAllFail();
            mRefreshNotifyListener.onPageAllDataFail();
        } else {
            dataReceivedFail(groupTag);
        }
    }

    /**
     * Same reset as resetAllFail, done before announcing loading so earlier failures don't count
     * toward this refresh.
     */
    public void refreshStart(){
        for(Map.Entry<String, Boolean> entry : (Set<Map.Entry<String, Boolean>>)mAllFailedMap.entrySet()){
            entry.setValue(false);
        }

        mRefreshNotifyListener.onPageDataLoading();
    }

    /**
     * Registering an existing tag again resets its flag to false.
     */
    public void registerRefresh(String groupTag){
        mAllFailedMap.put(groupTag, false);
    }

    public void setRefreshNotifyListener(RefreshNotifyListener listener) {
        mRefreshNotifyListener = listener;
    }
}
