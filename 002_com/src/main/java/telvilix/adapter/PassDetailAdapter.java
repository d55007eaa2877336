/*
 * Builds the rows of the voucher detail list from one RPC response. bind reads an instance or
 * purchase response, fills a view model for each section the voucher has data for, and stages them
 * in pendingItems in a fixed order: header, promotion descriptions, background image, sub info,
 * service window, purchase button, gift source. setData then copies the staged rows into mItems,
 * resets most of the reused models and tells RecyclerView to redraw. The cell delegates registered
 * in the constructor render these rows.
 */
package telvilix.adapter;

import telvilix.activity.O2OPassDetailActivity;
import telvilix.cell.GiftFromDelegate;
import telvilix.cell.GraphicCellDelegate;
import telvilix.cell.HeaderCellDelegate;
import telvilix.cell.PromotionDelegate;
import telvilix.cell.PurchaseBtnAdapterDelegate;
import telvilix.cell.ServiceWindowDelegate;
import telvilix.cell.SubInfoDelegate;
import telvilix.model.HeaderModel;
import telvilix.model.O2OInstanceResponse;
import telvilix.model.PromotionDescModel;
import telvilix.model.PurchaseBtnModel;
import telvilix.model.ServiceWindowModel;
import telvilix.model.SubInfoModel;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.RPCModel.GiftFromModel;
import com.alipay.mobile.android.mvp.scene.recyclerview.AbsRecyclerViewAdapter;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OImageDesc;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OPurchaseResponse;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherDetail;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherSubInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * O2O券详情RecyclerView适配器
 */
public final class PassDetailAdapter extends AbsRecyclerViewAdapter
{
    /**
     * Static, so it is shared by all adapters; each bind sets it to whether its own purchase
     * button row was added.
     */
    public static boolean purchaseShown = false;
    /**
     * Used for string resources and for the presenterInfo JSON that describes the gift source.
     */
    private O2OPassDetailActivity activity;

    public PurchaseBtnAdapterDelegate delegate; //在线购买按钮区域
    private HeaderCellDelegate actionDelegate; //券头区域
    private ServiceWindowDelegate footerDelegate; //服务窗区域
    private PromotionDelegate moreDelegate;
    private GraphicCellDelegate descDelegate;
    private SubInfoDelegate saleDelegate;

    /**
     * Section models are created lazily in bind and, except serviceWindowModel, set back to null
     * by setData.
     */
    private HeaderModel headerModel;
    private PurchaseBtnModel purchaseBtnModel;
    private PromotionDescModel promotionModel;
    private SubInfoModel subInfoModel;
    private ServiceWindowModel serviceWindowModel;

    private DetailListener listener;
    /**
     * Staging list for one bind; setData copies it into mItems and then clears it.
     */
    private ArrayList pendingItems = new ArrayList();

    /**
     * 构造一个O2O详情页适配器
     * @param activity activity
     * @param listener listener
     */
    public PassDetailAdapter(O2OPassDetailActivity activity, DetailListener listener)
    {
        this.activity = activity;
        this.listener = listener;

        // The header, purchase button and service window delegates also receive the listener; the
        // others only need the activity.
        this.actionDelegate = new HeaderCellDelegate(activity, this.listener);
        mDelegatesManager.addDelegate(this.actionDelegate);

        this.moreDelegate = new PromotionDelegate(activity);
        mDelegatesManager.addDelegate(this.moreDelegate);

        this.descDelegate = new GraphicCellDelegate(activity);
        mDelegatesManager.addDelegate(this.descDelegate);

        this.saleDelegate = new SubInfoDelegate(activity);
        mDelegatesManager.addDelegate(this.saleDelegate);

        this.delegate = new PurchaseBtnAdapterDelegate(activity, this.listener);
        mDelegatesManager.addDelegate(this.delegate);

        this.footerDelegate = new ServiceWindowDelegate(activity, this.listener);
        mDelegatesManager.addDelegate(this.footerDelegate);

        GiftFromDelegate giftFromDelegate = new GiftFromDelegate(activity);
        mDelegatesManager.addDelegate(giftFromDelegate);
    }

    /**
     * Copies display fields from the voucher into the header model and stages it as the first row;
     * null Boolean flags become false, so a missing btnStatus, autoObtain or hasUnused means off.
     */
    private void buildHeader(O2OVoucherDetail voucherDetail, String headerImg, String shareNickName,
                             String userId, String isPassShare, String fromText, String explainTxt) {
        if (headerModel == null) {
            headerModel = new HeaderModel();
        }
        headerModel.setPassId(voucherDetail.passId);
        headerModel.setBgColor(CommonUtils.resolveBgColor(voucherDetail.backgroudColor));
        headerModel.setLogo(voucherDetail.brandLogo);
        headerModel.setTitle(voucherDetail.title);
        headerModel.setBrandName(voucherDetail.brandName);
        headerModel.setItemNameA(voucherDetail.itemNameA);
        headerModel.setItemNameB(voucherDetail.itemNameB);
        headerModel.setItemNameC(voucherDetail.itemNameC);
        headerModel.setItemUtil(voucherDetail.itemUnit);
        headerModel.setType(voucherDetail.type);
        headerModel.setInstanceBtnDesc(voucherDetail.buttonDesc);
        headerModel.setInstanceBtnLoadingDesc(voucherDetail.loadingDesc);
        headerModel.setSalesDesc(voucherDetail.salesDesc);
        headerModel.setBtnStatus(voucherDetail.btnStatus == null ? false : voucherDetail.btnStatus);
        headerModel.setAutoObtain(voucherDetail.autoObtain == null ? false : voucherDetail.autoObtain);
        headerModel.setHasUnUsed(voucherDetail.hasUnused == null ? false : voucherDetail.hasUnused);
        headerModel.setOperations(voucherDetail.operations);
        headerModel.setSecondOperations(voucherDetail.secondOperations);
        // Share fields come from the instance response; a purchase response passes empty strings
        // for all six.
        headerModel.setShareHeaderImg(headerImg);
        headerModel.setShareNickName(shareNickName);
        headerModel.setShareUserId(userId);
        headerModel.setIsPassShare(isPassShare);
        headerModel.setShareNickNameText(fromText);
        headerModel.setShareCancel(explainTxt);

        headerModel.setPresentDesc(voucherDetail.itemPs);

        // The activity tag is optional; without it the minus text and link are left unset.
        if (null != voucherDetail.itemActivity) {
            headerModel.setMinus(voucherDetail.itemActivity.title);
            headerModel.setMinusUrl(voucherDetail.itemActivity.linkUrl);
        }
        pendingItems.add(headerModel);
    }

    /**
     * 解析RPC数据
     * @param o rpc结果
     */
    public final void bind(Object o) {
        O2OVoucherDetail voucherDetail = null;
        // Only these two response types are read; each builds the header, and the rest of bind
        // works on voucherDetail alone.
        if (o instanceof O2OInstanceResponse) {
            O2OInstanceResponse instanceResponse = (O2OInstanceResponse) o;
            voucherDetail = instanceResponse.voucherInstanceDetail.voucherDetail;
            String headerImg = instanceResponse.shareHeaderImg;
            String shareNickName = instanceResponse.shareNickName;
            String userId = instanceResponse.shareUserId;
            String isPassShare = instanceResponse.isPassShare;
            String fromText = instanceResponse.shareNickNameText;
            String explainTxt = instanceResponse.shareCancel;
            buildHeader(voucherDetail, headerImg, shareNickName, userId, isPassShare, fromText, explainTxt);
        } else if (o instanceof O2OPurchaseResponse) {
            O2OPurchaseResponse purchaseResponse = (O2OPurchaseResponse) o;
            voucherDetail = purchaseResponse.voucherDetail;
            buildHeader(voucherDetail, "", "", "", "", "", "");
        }

        List descList = voucherDetail.descList;
        // The promotion row appears only when the voucher has at least one description.
        if (descList != null && descList.size() > 0) {
            if (promotionModel == null) {
                promotionModel = new PromotionDescModel();
            }
            promotionModel.setO2OVoucherDescList(descList);
            pendingItems.add(promotionModel);
        }

        // 插入背景图区域
        O2OImageDesc imageDesc = voucherDetail.imageDesc;
        if (imageDesc != null) {
            // The image row, the O2OImageDesc itself, is staged only if it has a title, digest
            // text or background image.
            boolean visibility = StringUtils.isNotEmpty(imageDesc.title)
                    || StringUtils.isNotEmpty(imageDesc.digestText)
                    || StringUtils.isNotEmpty(imageDesc.backgroudImage);
            if (visibility) {
                pendingItems.add(imageDesc);
            }
        }

        // Sub info rows are gathered here: the more link, when moreUrl is set, goes first,
        // followed by the server entries.
        List subInfoList = new ArrayList();
        // 插入更多按钮
        if (StringUtils.isNotEmpty(voucherDetail.moreUrl)) {
            O2OVoucherSubInfo subInfo = new O2OVoucherSubInfo();
            subInfo.title = activity.getString(R.string.o2o_pass_more);
            subInfo.jumpUrl = voucherDetail.moreUrl;
            subInfoList.add(subInfo);
        }

        // The list is staged only when the server sends sub info entries, so a more link alone
        // produces no row.
        if (voucherDetail.subInfoList != null && voucherDetail.subInfoList.size() > 0) {
            if (subInfoModel == null) {
                subInfoModel = new SubInfoModel();
            }
            subInfoList.addAll(voucherDetail.subInfoList);
            subInfoModel.setSubInfoList(subInfoList);
            pendingItems.add(subInfoModel);
        }

        // A service window row needs an appId.
        if (StringUtils.isNotEmpty(voucherDetail.appId)) {
            if (serviceWindowModel == null) {
                serviceWindowModel = new ServiceWindowModel();
            }
            serviceWindowModel.title = voucherDetail.appName;
            // parseBoolean gives true only for the text true in any case; anything else, null
            // included, gives false.
            serviceWindowModel.checked = Boolean.parseBoolean(voucherDetail.checked);
            pendingItems.add(serviceWindowModel);
        }

        // 插入在线购买按钮
        if (purchaseBtnModel == null) {
            // Created even when the button row is left out below.
            purchaseBtnModel = new PurchaseBtnModel();
        }
        // Shown only when the voucher has button text and the host reports purchase as not
        // enabled; either way purchaseShown records the outcome.
        if (StringUtils.isNotEmpty(voucherDetail.buttonDesc) && !listener.isPurchaseEnabled()) {
            purchaseBtnModel.setType(voucherDetail.type);
            purchaseBtnModel.setBtnUrl(voucherDetail.btnUrl);
            purchaseBtnModel.setPurchaseBtnText(voucherDetail.buttonDesc);
            purchaseBtnModel.setLoadingText(voucherDetail.loadingDesc);
            purchaseBtnModel.setBtnStatus(voucherDetail.btnStatus == null ? false : voucherDetail.btnStatus);
            pendingItems.add(purchaseBtnModel);
            purchaseShown = true;
        } else {
            purchaseShown = false;
        }
        // presenterInfo is parsed on every bind; a null result means no gift source row.
        GiftFromModel giftFromModel = GiftFromModel.fromJsonStr(activity.presenterInfo);
        if (giftFromModel != null) {
            pendingItems.add(giftFromModel);
        }
        
        // Passing pendingItems hands the staged rows to setData, which clears it for the next
        // bind.
        setData(pendingItems);
    }

    /**
     * Replaces the shown rows with a copy of modelSet, then empties modelSet; a null list only
     * triggers the redraw.
     */
    private void setData(List modelSet) {
        if (modelSet != null) {
            mItems.clear();
            mItems.addAll(modelSet);
            // Nulling the models makes the next bind build new objects instead of changing ones
            // mItems still holds; serviceWindowModel is not reset, so it is updated in place.
            headerModel = null;
            promotionModel = null;
            subInfoModel = null;
            purchaseBtnModel = null;
            modelSet.clear();
        }
        // Redraws every row, since the whole list may have changed.
        this.notifyDataSetChanged();
    }

    /**
     * 循环单元数量
     * @return 循环单元数量
     */
    @Override
    public final int getItemCount() {
        // Counts the rows copied in by the last setData.
        return mItems.size();
    }
}
