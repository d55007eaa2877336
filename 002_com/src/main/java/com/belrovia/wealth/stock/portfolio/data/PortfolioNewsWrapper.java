package com.belrovia.wealth.stock.portfolio.data;

import com.alipay.finscbff.portfolio.news.PortfolioLatestNewsResultPB;
import com.alipay.finscbff.portfolio.news.PortfolioNewsItemPB;

import java.util.ArrayList;
import java.util.List;

/**
 * The news banner's data taken from the latest-news reply: its lines, the link the banner opens,
 * and whether the banner is hidden (a reply that did not succeed hides it).
 */
public class PortfolioNewsWrapper {
    public List<PortfolioNewsInfo> mContentList = new ArrayList<PortfolioNewsInfo>();
    public String actionUrl;
    public boolean hide;

    public PortfolioNewsWrapper(PortfolioLatestNewsResultPB result) {
        hide = !Boolean.TRUE.equals(result.success);
        actionUrl = result.actionUrl;
        if (result.newsItems != null) {
            for (Object item : result.newsItems) {
                PortfolioNewsItemPB pb = (PortfolioNewsItemPB) item;
                PortfolioNewsInfo info = new PortfolioNewsInfo();
                info.title = pb.title;
                info.source = pb.source;
                mContentList.add(info);
            }
        }
    }
}
