/*
 * Turns a MarketPassInfoResult from the RPC layer into the three-level O2OInstanceResponse model:
 * the response holds an O2OVoucherInstanceDetail, which holds an O2OVoucherDetail.
 * convertMarket2Instance runs the segment steps in a fixed order. Segments 1 to 3 each create one
 * level, and segments 4 to 7 fill optional parts of the same O2OVoucherDetail. Most string fields
 * are turned from null into an empty string, while a few are copied unchanged and may stay null.
 * marketResult must not be null, since every step reads its fields directly.
 */
package telvilix.model;

import telvilix.activity.O2OPassDetailActivity;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MarketPassInfoResult;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OImageDesc;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherDesc;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherDetail;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherInstanceDetail;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherSubInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 把rpc返回的结果，存储到自己封装的类中
 * 
 */

public class ModelConvert {
	


	/**
	 * Builds a fresh object graph on each call from the one result, and keeps nothing between
	 * calls.
	 */
	public static O2OInstanceResponse convertMarket2Instance(MarketPassInfoResult marketResult, O2OPassDetailActivity activity) {
		
		O2OInstanceResponse oVoucherInstanceDetail = segment1(marketResult);
		
		O2OVoucherInstanceDetail instanceResult = segment2(marketResult);
		
		O2OVoucherDetail o2ovd = segment3(marketResult);
		
		segment4(marketResult,o2ovd);
		
		segment5(marketResult,o2ovd);
		
		segment6(marketResult,o2ovd);
		
		segment7(marketResult,o2ovd);
		
		// The levels are linked only at the end. Segments 4 to 7 already changed o2ovd through the
		// same reference, so the linked detail holds all their work.
		instanceResult.voucherDetail = o2ovd;
		oVoucherInstanceDetail.voucherInstanceDetail = instanceResult;
		
		return oVoucherInstanceDetail;
	}

	/**
	 * Null-to-empty helper: returns "" for null and the given string unchanged otherwise.
	 */
	private static String getText(String s){
		if(s == null){
			s = "";
		}
		return s;
	}
	
	private static O2OInstanceResponse segment1(MarketPassInfoResult marketResult){
		O2OInstanceResponse oVoucherInstanceDetail = new O2OInstanceResponse();
		// Result code and description are copied as-is and may be null, unlike the share fields
		// below, which fall back to "".
		oVoucherInstanceDetail.resultCode = marketResult.resultCode;
		oVoucherInstanceDetail.resultDesc =  marketResult.resultDesc;
		oVoucherInstanceDetail.shareHeaderImg =  getText(marketResult.shareHeadImg);
		oVoucherInstanceDetail.shareNickName = getText(marketResult.shareNickName);
		oVoucherInstanceDetail.shareUserId = getText(marketResult.shareUserId);
		oVoucherInstanceDetail.isPassShare = getText(marketResult.isPassShare);
		oVoucherInstanceDetail.shareNickNameText =  getText(marketResult.shareNickNameText);
		oVoucherInstanceDetail.shareCancel =  getText(marketResult.shareCancel);
		
		return oVoucherInstanceDetail;
	}
	
	private static O2OVoucherInstanceDetail segment2(MarketPassInfoResult marketResult){
		O2OVoucherInstanceDetail instanceResult = new O2OVoucherInstanceDetail();
		// presentSuport is a Boolean: null becomes false, otherwise its value is unboxed.
		instanceResult.canPresent = marketResult.presentSuport == null? false:marketResult.presentSuport;
		// The same passId is also written into the voucher detail in segment3, with the same
		// null-to-empty rule. complainUrl below is copied raw and may be null.
		instanceResult.passId = marketResult.passId==null?"":marketResult.passId;
		instanceResult.instanceStatus = marketResult.status == null? "":marketResult.status;
		instanceResult.complainUrl = marketResult.complainUrl;
		return instanceResult;
	}
	
	private static O2OVoucherDetail segment3(MarketPassInfoResult marketResult){
		O2OVoucherDetail o2ovd = new O2OVoucherDetail();
		o2ovd.passId = marketResult.passId == null?"":marketResult.passId;//模板ID
		// title, originPrice and secondaryOperation are copied without a null check and can be
		// null; the other strings here fall back to "".
		o2ovd.title = marketResult.title;//会员服务页标题 , 模板标题
		o2ovd.brandLogo = marketResult.brandLogo == null?"":marketResult.brandLogo;//服务品牌logo
		o2ovd.brandName = marketResult.brandName == null?"":marketResult.brandName;//服务品牌名称
		
		o2ovd.itemNameA = marketResult.secondLogoText == null?"":marketResult.secondLogoText ;//服务形象名称1
		o2ovd.itemNameB = marketResult.logoText == null?"":marketResult.logoText;//服务形象名称2
		o2ovd.itemNameC = marketResult.originPrice;//原价
		
		o2ovd.operations = marketResult.operations == null?"":marketResult.operations;//实例按钮
		o2ovd.secondOperations = marketResult.secondaryOperation;//第二个按钮
		// Only the exact string "1" gives true; null, "0" or "true" all give false. checkFlag
		// below follows the same rule.
		o2ovd.btnStatus = "1".equals(marketResult.btnStatus) ? true :false;//按钮状态
		o2ovd.buttonDesc = marketResult.btnDesc == null?"":marketResult.btnDesc;//正在提交等加载Text
		
		o2ovd.salesDesc = marketResult.valideDate == null ? "" : marketResult.valideDate;//销售期限
		
		o2ovd.backgroudColor = marketResult.backgroundColor == null ? "" : marketResult.backgroundColor;
		o2ovd.checkFlag = "1".equals(marketResult.checkFlag)? true : false;//是否是会员服务页
		o2ovd.show = true;//默认显示
		
		return o2ovd;
	}
	
	private static void segment4(MarketPassInfoResult marketResult,O2OVoucherDetail o2ovd){
		// Without passImageDesc, the detail's imageDesc is not assigned at all. When it is
		// present, each of its four strings falls back to "".
		if(null != marketResult.passImageDesc){
			O2OImageDesc imageDesc = new O2OImageDesc();
			imageDesc.title = marketResult.passImageDesc.title == null ? "" :marketResult.passImageDesc.title;
			imageDesc.jumpUrl = marketResult.passImageDesc.jumpUrl == null ? "" : marketResult.passImageDesc.jumpUrl;
			imageDesc.backgroudImage = marketResult.passImageDesc.backgroundImage == null ? "" : marketResult.passImageDesc.backgroundImage;
			imageDesc.digestText = marketResult.passImageDesc.digestText == null ? "" : marketResult.passImageDesc.digestText;
			o2ovd.imageDesc = imageDesc;
		}
	}
	
	private static void segment5(MarketPassInfoResult marketResult,O2OVoucherDetail o2ovd){
		// A null or empty passUseLimitDesc leaves descList unassigned. Otherwise each entry
		// becomes its own O2OVoucherDesc in the same order, with title and linkUrl copied raw.
		if(marketResult.passUseLimitDesc != null && marketResult.passUseLimitDesc.size() >0){
			List<O2OVoucherDesc> o2ovdList = new ArrayList<>();
			O2OVoucherDesc tmp = null;
			for(int i=0;i<marketResult.passUseLimitDesc.size();i++){
				tmp = new O2OVoucherDesc(); //如果此处不是 new , 将导致最后只有一条数据,前面的数据会被覆盖到
				tmp.title = marketResult.passUseLimitDesc.get(i).title;
				tmp.linkUrl = marketResult.passUseLimitDesc.get(i).linkUrl;
				o2ovdList.add(tmp);
			}
			o2ovd.descList = o2ovdList;
		}
		
	}
	
	private static void segment6(MarketPassInfoResult marketResult,O2OVoucherDetail o2ovd){
		// Same pattern as segment5: a null or empty passSubInfo leaves subInfoList unassigned.
		// Each entry's subTitle is copied into the field named subTile.
		if(marketResult.passSubInfo != null && marketResult.passSubInfo.size() > 0){
			List<O2OVoucherSubInfo> subInfoList = new ArrayList<O2OVoucherSubInfo>();
			O2OVoucherSubInfo temp = null;
			for(int i = 0; i<marketResult.passSubInfo.size(); i++){
				temp = new O2OVoucherSubInfo(); 
				temp.title = marketResult.passSubInfo.get(i).title;
				temp.subTile = marketResult.passSubInfo.get(i).subTitle;
				temp.jumpUrl = marketResult.passSubInfo.get(i).jumpUrl;
				
				subInfoList.add(temp);
			}
			o2ovd.subInfoList = subInfoList;
		}
	}
	
	private static void segment7(MarketPassInfoResult marketResult,O2OVoucherDetail o2ovd){
		//赠送描述
		o2ovd.itemPs = getText(marketResult.presentDesc);
				
		// itemActivity is set only when StringUtils.isNotEmpty accepts minus; otherwise it is left
		// untouched. itemPs above is always assigned.
		if(StringUtils.isNotEmpty(marketResult.minus)) {
			O2OVoucherDesc temp = new O2OVoucherDesc();
			temp.title = getText(marketResult.minus);
			temp.linkUrl = getText(marketResult.minusUrl);
			o2ovd.itemActivity = temp;
		}
	}
	
	
}
