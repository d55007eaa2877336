/*
 * Turns a HkBaseIntroductionGWV50ResultPB into nine title/content rows in infos, each content
 * passed through formatString. hasData is set when any of the first eight rows is not "--" or the
 * business row is not "--", and isContainInfo and isContainYewu keep those two results apart. A
 * null result sets hasData false and returns before infos is built, leaving infos as the base
 * class set it. Both getters just return the inherited fields.
 */
package com.belrovia.wealth.stock.stockdetail.model;

import com.alipay.secuprod.biz.service.gw.stockv50.result.HkBaseIntroductionGWV50ResultPB;

import java.util.ArrayList;

public class SDIntroductionHKModel extends SDIntroductionBaseModel {
    private String companyName;
    private String listDate;
    private String issuePrice;
    private String issueVol;
    private String induCHS;
    private String listedShares;
    private String tradeUnit;
    private String currencyUnit;
    private String business;

    @Override
    public boolean getHasData() {
        return hasData;
    }

    @Override
    public ArrayList getInfos() {
        return infos;
    }

    public SDIntroductionHKModel(HkBaseIntroductionGWV50ResultPB hkBaseIntroductionGWV50ResultPB) {
        if (hkBaseIntroductionGWV50ResultPB == null) {
            hasData = false;
            return;
        }
        // The raw values stay in private fields; only their formatted copies reach infos.
        companyName = hkBaseIntroductionGWV50ResultPB.chiName;
        listDate = hkBaseIntroductionGWV50ResultPB.listDate;
        issuePrice = hkBaseIntroductionGWV50ResultPB.issuePrice;
        issueVol = hkBaseIntroductionGWV50ResultPB.issueVol;
        induCHS = hkBaseIntroductionGWV50ResultPB.induCHS;
        listedShares = hkBaseIntroductionGWV50ResultPB.listedShares;
        tradeUnit = hkBaseIntroductionGWV50ResultPB.tradeUnit;
        currencyUnit = hkBaseIntroductionGWV50ResultPB.currencyUnit;
        business = hkBaseIntroductionGWV50ResultPB.business;
        // A new list is built on each construction; rows are added in this fixed order with
        // business last, which the checks below rely on.
        infos = new ArrayList();

        SDNewsProfilesInfo companyNameInfo = new SDNewsProfilesInfo();
        companyNameInfo.setTitle("公司名称");
        companyNameInfo.setContent(formatString(companyName));
        infos.add(companyNameInfo);

        SDNewsProfilesInfo listDateInfo = new SDNewsProfilesInfo();
        listDateInfo.setTitle("上市日期");
        listDateInfo.setContent(formatString(listDate));
        infos.add(listDateInfo);

        SDNewsProfilesInfo issuePriceInfo = new SDNewsProfilesInfo();
        issuePriceInfo.setTitle("发行价格");
        issuePriceInfo.setContent(formatString(issuePrice));
        infos.add(issuePriceInfo);

        SDNewsProfilesInfo issueVolInfo = new SDNewsProfilesInfo();
        issueVolInfo.setTitle("发行数量");
        issueVolInfo.setContent(formatString(issueVol));
        infos.add(issueVolInfo);

        SDNewsProfilesInfo industry = new SDNewsProfilesInfo();
        industry.setTitle("所属行业");
        industry.setContent(formatString(induCHS));
        infos.add(industry);

        SDNewsProfilesInfo stockNum = new SDNewsProfilesInfo();
        stockNum.setTitle("港股数量");
        stockNum.setContent(formatString(listedShares));
        infos.add(stockNum);

        SDNewsProfilesInfo stockNumPerTrade = new SDNewsProfilesInfo();
        stockNumPerTrade.setTitle("每手股数");
        stockNumPerTrade.setContent(formatString(tradeUnit));
        infos.add(stockNumPerTrade);

        SDNewsProfilesInfo currency = new SDNewsProfilesInfo();
        currency.setTitle("交易币种");
        currency.setContent(formatString(currencyUnit));
        infos.add(currency);

        SDNewsProfilesInfo businessInfo = new SDNewsProfilesInfo();
        businessInfo.setTitle("主营业务");
        businessInfo.setContent(formatString(business));
        infos.add(businessInfo);

        // When no row holds data, hasData is never assigned on this path and keeps the value the
        // base class gave it.
        boolean b = false;
        try {
            // The loop stops before the business row; the first row whose content is not "--" sets
            // hasData and ends it. For example, if only the listing date has a value, the loop
            // breaks at index 1.
            for (int i = 0; i < infos.size() - 1; i++) {
                //infos的最后一个为主营业务，放在后面处理
                b = !"--".equals(((SDNewsProfilesInfo) infos.get(i)).getContent());
                // The flag is overwritten on each pass, so after the loop it is true only when the
                // loop broke on a row with data.
                isContainInfo = b;
                if (isContainInfo) {
                    hasData = true;
                    break;
                }
            }
            // The business value is checked on its own, so a company with only a business
            // description still sets hasData.
            b = !"--".equals(formatString(business));
            isContainYewu = b;
            if (isContainYewu)
                hasData = true;
        } catch (Exception e) {
            // Any exception thrown during the checks sets hasData true rather than leaving it
            // unset.
            hasData = true;
        }
    }
}
