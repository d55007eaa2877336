/*
 * Builds default asset card data in two shapes: an AssetsCardModel from getAssetCardModel and a
 * full ResponsePB from getResponsePB. Both carry the same four asset profiles in the order YUEBAO,
 * DINGQIBAO, SFUND, GOLD, with "--" as the total and yesterday's profit text. getResponsePB passes
 * through fillCardModel, which builds only the config and data parts that are missing. Asset data
 * comes from buildPbResultAsset, which calls buildAssetProfilePB once per asset. No state is kept
 * between calls, and each call returns newly created objects.
 */
package com.alipay.android.widget.fh.datahelper;

import android.content.Context;

import com.alipay.android.render.engine.model.AssetProfilesModel;
import com.alipay.android.render.engine.model.AssetsCardModel;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.android.widget.fortunehome.R;
import com.alipay.finaggexpbff.alert.AssetDataModelLatestAssetProfilesPB;
import com.alipay.finaggexpbff.alert.CardModelEntryPB;
import com.alipay.finaggexpbff.alert.ConfigEntryPB;
import com.alipay.finaggexpbff.alert.ConfigModelEntryPB;
import com.alipay.finaggexpbff.alert.DataModelEntryPB;
import com.alipay.finaggexpbff.alert.PBResultPB;
import com.alipay.finaggexpbff.alert.PbResultAssetPB;
import com.alipay.finaggexpbff.alert.ResponsePB;
import com.alipay.finaggexpbff.alert.ResultPB;
import com.alipay.finaggexpbff.alert.TemplateModelEntryPB;

import java.util.ArrayList;
import java.util.List;

// 放置一些Mock数据
public class DefaultDataGenerator {
    /**
     * Builds one render-model profile. With a null context, desc stays unset, so a caller without
     * a Context still gets assetType and appId filled in.
     */
    private static AssetProfilesModel buildAssetProfile(Context context, String assetType, String appId, int descResId) {
        AssetProfilesModel assetProfilesModel = new AssetProfilesModel();
        assetProfilesModel.appId = appId;
        assetProfilesModel.assetType = assetType; // YUEBAO、DINGQIBAO、SFUND、GOLD
        if (context != null) {
            assetProfilesModel.desc = context.getResources().getString(descResId);
        }
        return assetProfilesModel;
    }

    /**
     * Wire-format counterpart of buildAssetProfile that also sets the display flag. colorStatus is
     * fixed at 2 for every profile built here, whatever the arguments are.
     */
    private static AssetDataModelLatestAssetProfilesPB buildAssetProfilePB(Context context, String assetType, String appId, boolean display, int descResId) {
        AssetDataModelLatestAssetProfilesPB assetDataModelLatestAssetProfilesPB = new AssetDataModelLatestAssetProfilesPB();
        assetDataModelLatestAssetProfilesPB.appId = appId;
        assetDataModelLatestAssetProfilesPB.assetType = assetType; // YUEBAO、DINGQIBAO、SFUND、GOLD
        assetDataModelLatestAssetProfilesPB.display = display; // 是否展示
        assetDataModelLatestAssetProfilesPB.colorStatus = 2;
        if (context != null) {
            assetDataModelLatestAssetProfilesPB.desc = context.getResources().getString(descResId);
        }
        return assetDataModelLatestAssetProfilesPB;
    }

    /**
     * Completes a card entry, creating it when null and filling only the absent parts, so a
     * configModel the caller already set is kept unchanged. The refreshScene, maxAge and alert
     * values below are passed through as given.
     */
    private static CardModelEntryPB fillCardModel(Context context, CardModelEntryPB cardModelEntryPB){
        if (cardModelEntryPB == null){
            cardModelEntryPB = new CardModelEntryPB();
        }

        if (cardModelEntryPB.configModel == null){
            // 配置项
            ConfigModelEntryPB configModelEntryPB = new ConfigModelEntryPB();
            ConfigEntryPB configEntryPB = new ConfigEntryPB();
            configEntryPB.refreshScene = 31;
            configEntryPB.maxAge = 1;
            configEntryPB.alert = "alert://native?resourceId=fh_asset";
            configModelEntryPB.clientConfig = configEntryPB;

            cardModelEntryPB.configModel = configModelEntryPB;
        }

        // A dataModel whose pbResult is null is replaced as a whole, so any other fields it held
        // are dropped. The new one is marked success true and isFallback false.
        if (cardModelEntryPB.dataModel == null || cardModelEntryPB.dataModel.pbResult == null){

            //数据项
            DataModelEntryPB dataModelEntryPB = new DataModelEntryPB();

            PBResultPB pbResultPB = new PBResultPB();
            PbResultAssetPB pbResultAssetPB = buildPbResultAsset(context);

            pbResultPB.asset = pbResultAssetPB;

            dataModelEntryPB.pbResult = pbResultPB;
            dataModelEntryPB.success = true;
            dataModelEntryPB.isFallback = false;
            cardModelEntryPB.dataModel = dataModelEntryPB;
        }

        return cardModelEntryPB;
    }

    /**
     * Builds the asset section of the response: fixed appId, "--" for both totals, and four
     * profiles, all with display set to true.
     */
    private static PbResultAssetPB buildPbResultAsset(Context context){
        //资产任务数据
        PbResultAssetPB pbResultAssetPB = new PbResultAssetPB();
        pbResultAssetPB.appId = "20000243";

        // 总资产
        String latestAssetDataView = "--";

        // 昨日收益
        String totalYesterdayProfitView = "--";

        pbResultAssetPB.latestTotalView = latestAssetDataView;
        pbResultAssetPB.totalYesterdayProfitView = totalYesterdayProfitView;

        // 资产信息
        List<AssetDataModelLatestAssetProfilesPB> assetDataModelLatestAssetProfilesPBS = new ArrayList<>();

        //金融基金
        AssetDataModelLatestAssetProfilesPB yuebaoAsset = buildAssetProfilePB(context, "YUEBAO", "20000032", true, R.string.mock_desc_yuebao);
        assetDataModelLatestAssetProfilesPBS.add(yuebaoAsset);

        //定期
        AssetDataModelLatestAssetProfilesPB dingqiAsset = buildAssetProfilePB(context, "DINGQIBAO", "20000165", true, R.string.mock_desc_dingqibao);
        assetDataModelLatestAssetProfilesPBS.add(dingqiAsset);

        //基金
        AssetDataModelLatestAssetProfilesPB sfundAsset = buildAssetProfilePB(context, "SFUND", "20000793", true, R.string.mock_desc_sfund);
        assetDataModelLatestAssetProfilesPBS.add(sfundAsset);

        //黄金
        AssetDataModelLatestAssetProfilesPB goldAsset = buildAssetProfilePB(context, "GOLD", "20000218", true, R.string.mock_desc_gold);
        assetDataModelLatestAssetProfilesPBS.add(goldAsset);

        // The list order is the order the profiles were added above, YUEBAO first and GOLD last.
        pbResultAssetPB.latestAssetProfiles = assetDataModelLatestAssetProfilesPBS;

        return pbResultAssetPB;
    }

    /**
     * Same content as buildPbResultAsset, but built as the render model. The profiles here carry
     * no display flag or colorStatus.
     */
    public static AssetsCardModel getAssetCardModel(Context context){
        AssetsCardModel assetsCardModel = new AssetsCardModel();
        // 总资产
        String latestAssetDataView = "--";

        // 昨日收益
        String totalYesterdayProfitView = "--";
        assetsCardModel.latestTotalView = latestAssetDataView;
        assetsCardModel.totalYesterdayProfitView = totalYesterdayProfitView;
        assetsCardModel.appId = "20000243";
        // 资产信息
        assetsCardModel.latestAssetProfiles = new ArrayList<>();

        //金融基金
        AssetProfilesModel yuebaoAsset = buildAssetProfile(context, "YUEBAO", "20000032", R.string.mock_desc_yuebao);
        assetsCardModel.latestAssetProfiles.add(yuebaoAsset);

        //定期
        AssetProfilesModel dingqiAsset = buildAssetProfile(context, "DINGQIBAO", "20000165", R.string.mock_desc_dingqibao);
        assetsCardModel.latestAssetProfiles.add(dingqiAsset);

        //基金
        AssetProfilesModel sfundAsset = buildAssetProfile(context, "SFUND", "20000793", R.string.mock_desc_sfund);
        assetsCardModel.latestAssetProfiles.add(sfundAsset);

        //黄金
        AssetProfilesModel goldAsset = buildAssetProfile(context, "GOLD", "20000218", R.string.mock_desc_gold);
        assetsCardModel.latestAssetProfiles.add(goldAsset);

        return assetsCardModel;
    }

    public static ResponsePB getResponsePB(Context context){
        ResponsePB mockResponse = new ResponsePB();
        mockResponse.result = new ResultPB();
        mockResponse.result.cardModel = new ArrayList<>();
        // Passing null makes fillCardModel create the card, its config and its data on every call.
        CardModelEntryPB assetsCardModel = fillCardModel(context,null);
        assetsCardModel.cardTypeId = "ALIPAY_WEALTH_TAB_ASSET";
        mockResponse.result.cardModel.add(assetsCardModel);

        TemplateModelEntryPB template = new TemplateModelEntryPB();
        template.cells = new ArrayList<>();
        // The template's only cell is the same card type id set on the card above, which ties the
        // template to that single card.
        template.cells.add("ALIPAY_WEALTH_TAB_ASSET");
        mockResponse.result.templateModel = template;
        mockResponse.success = true;
        // The whole response is logged through its toString.
        FortuneDebugLogger.debug6("DefaultDataHelper", "init mockResponse = " + mockResponse);
        return mockResponse;
    }
}
