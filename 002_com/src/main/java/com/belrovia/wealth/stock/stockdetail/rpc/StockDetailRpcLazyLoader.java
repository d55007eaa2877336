/*
 * Decides whether a load task runs when the detail page pulls data. A single eagerly created
 * instance holds four card types from SDCellConstants. For the TAB pull type, the static
 * runIfNeeded runs a task only when forced, while the instance method runs it only for those card
 * types and only when not forced. Any other pull type, including null, runs the task at once.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.belrovia.wealth.stock.stockdetail.tftemplate.SDCellConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情rpc懒加载控制器
 */
public class StockDetailRpcLazyLoader {

    private static StockDetailRpcLazyLoader instance = new StockDetailRpcLazyLoader();

    public int count = 0;

    /** The delay, in milliseconds, that the detail page sets for its lazy loads. */
    public int delayMillis;

    //受懒加载控制的cellType
    private List cellTypes = new ArrayList();

    private StockDetailRpcLazyLoader() {
        cellTypes.add(SDCellConstants.getBulletinCardType());
        cellTypes.add(SDCellConstants.getNewsCardType());
        cellTypes.add(SDCellConstants.getReportCardType());
        cellTypes.add(SDCellConstants.getFinanceViewCardType());
    }

    public static StockDetailRpcLazyLoader getInstance() {
        return instance;
    }

    /**
     * TAB方式拉取时仅在isForce为true时运行，其他方式直接运行
     * @param task
     * @param pullType
     * @param isForce
     */
    public static void runIfNeeded(Runnable task, String pullType, boolean isForce) {
        if ("TAB".equals(pullType)) {
            if (isForce) {
                task.run();
            }
        } else {
            task.run();
        }
    }

    /**
     * TAB方式拉取时仅对列表中的cellType且isForce为false时运行，其他方式直接运行
     * @param task
     * @param pullType
     * @param isForce
     * @param cellType
     */
    public final void runIfNeeded(Runnable task, String pullType, boolean isForce, String cellType) {
        // For example, TAB with a news card type and isForce false runs the task. TAB with isForce
        // true, or with a card type outside the list, skips it. Any pull type other than TAB
        // always runs it.
        if ("TAB".equals(pullType)) {
            if (cellTypes.contains(cellType)) {
                if (!isForce) {
                    task.run();
                }
            }
        } else {
            task.run();
        }
    }
}
