/*
 * Fills a pass-detail screen from one AlipassInfo: the header (logo, merchant and publisher text,
 * date line and poster), the primary, secondary and auxiliary field rows, the bottom action button
 * or operation region, and the tappable rows for extra info, linked app, stores and taxi. The host
 * calls attach first, which finds the shared views and inflates the subclass layout; bindPassInfo
 * then reads the model into those views. Column widths for the field rows come from measuring
 * label and value text and splitting the screen width across columns. Taps on the rows come back
 * to onClick, which starts the matching activity or service.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alipay.android.phone.o2o.common.widget.O2OCircleImageView;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.logging.BehaviorLogger;
import com.alipay.mobile.alipassapp.logging.CollectionUtils;
import com.alipay.mobile.alipassapp.logging.DimenUtils;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.biz.util.ServiceHelper;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.AliPassBaseInfo;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.App;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.AppInfo;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Content;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.EinfoFields;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.FileInfo;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.More;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationApp;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationApp.MessageApp;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationString;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationText;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationText.MessageText;
import com.alipay.mobile.alipassapp.biz.model.ExtendInfo;
import com.alipay.mobile.alipassapp.ui.AlipassSMPreviewActivity;
import com.alipay.mobile.alipassapp.ui.SuitableStoresActivity_;
import com.alipay.mobile.alipassapp.ui.common.AlipassInfoFieldLayout;
import com.alipay.mobile.alipassapp.ui.common.KbTableView;
import com.alipay.mobile.alipassapp.ui.common.ShareInfoTask;
import com.alipay.mobile.alipassapp.ui.common.IntentDispatcher;
import com.alipay.mobile.alipassapp.ui.common.TrackingButton;
import com.alipay.mobile.alipassapp.ui.operation.OperationApi;
import com.alipay.mobile.alipassapp.ui.operation.model.OperationViewModel;
import com.alipay.mobile.alipassapp.ui.passdetail.PassColors;
import com.alipay.mobile.alipassapp.ui.passdetail.PassDetailState;
import com.alipay.mobile.alipassapp.ui.passdetail.activity.TelviLixActivity;
import com.alipay.mobile.alipassapp.ui.passdetail.activity.AlipassMoreInfoActivity_;
import com.alipay.mobile.alipassapp.ui.passdetail.activity.AlipassPreviewActivity;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public abstract class BasePassDetailPresenter implements OnClickListener {
	protected            Context             	    context;
	protected			 ActivityApplication		activityApplication;
	protected            LayoutInflater      	    layoutInflater;
	protected            View                	    contentView;
	protected            View                	    rootView;
	public 				 AlipassInfo				passInfo;

	/**
	 * Per-column widths handed to each AlipassInfoFieldLayout. They are set in bindPassInfo before
	 * any field row is bound and set again in bindAuxiliaryFields; this may be null when no column
	 * widths could be measured.
	 */
	protected float[] fieldWidths;

    protected AlipassInfoFieldLayout primaryFieldLayout;
    protected AlipassInfoFieldLayout secondaryFieldLayout;
    protected AlipassInfoFieldLayout auxiliaryFieldLayout;
	protected KbTableView            appInfoLayout;
	private KbTableView			 moreInfoLayout;
	private KbTableView            storeLayout;
	private KbTableView            taxiInfoLayout;
	private APLinearLayout commonInfoLayout;
	private APLinearLayout extendInfoLayout;
    private APTextView 	 dateText;
	private APImageView  posterImage;
    /**
     * The custom field keyed "detail", held back by bindExtendInfo so that bindActionRows can
     * place it in commonInfoLayout instead of extendInfoLayout.
     */
    private EinfoFields detailFields;
    /**
     * Set once the detail row has been added. commonInfoLayout is never cleared here, so without
     * this flag a second bindPassInfo call would append a duplicate row.
     */
    private boolean detailShown = false;
	public boolean initialized;
	protected APTextView actionButton;
    protected APRelativeLayout operationStub;
    private APTextView logoText;
    private APTextView publisherText;
    private O2OCircleImageView logoImage;

	public BasePassDetailPresenter() {
		initialized = false;
	}

	/**
	 * Needs attach to have run, because every view used below is found in bindViews. A null pass
	 * or a pass without base info leaves the screen and passInfo as they were.
	 */
	public void bindPassInfo(AlipassInfo alipassInfo) {
		if (alipassInfo == null) {
			return;
		}

		AliPassBaseInfo passBaseInfo = alipassInfo.getPassBaseInfo();
		if (passBaseInfo == null) {
			return;
		}

		passInfo = alipassInfo;

		// Computed before the primary and secondary rows are bound, because both pass fieldWidths
		// to populateFields.
		fieldWidths = computeFieldWidths(passInfo);


		// Header block: it is skipped entirely when there is no display info, and the logo and
		// texts then keep whatever they last showed.
		if(passBaseInfo != null && passBaseInfo.getDisplayInfo() != null && passBaseInfo.getDisplayInfo() != null ) {
	        String logoUrl = passBaseInfo.getDisplayInfo().getLogo();
	        String merchantName = passBaseInfo.getLogoText();
	        String cinemaName = passBaseInfo.getSecondLogoText();


            int defaultLogoResId;
            if (passBaseInfo.isRedPacket()) {
                // 红包默认图
                defaultLogoResId = R.drawable.default_redbag;
            } else {
                defaultLogoResId = R.drawable.default_lorrezo;
            }

            // The default image depends on the pass kind, so a red packet whose logo URL fails to
            // load still gets the red-packet placeholder.
            logoImage.setVisibility(View.VISIBLE);
            logoImage.setBorderWidth(1);
            logoImage.setBorderColor(Color.parseColor(""));
            PassUtils.loadImage(context, logoImage, logoUrl, defaultLogoResId,140);

            logoText.setText(merchantName);
            logoText.setVisibility(StringUtils.isEmpty(merchantName) ? View.GONE : View.VISIBLE);

            // The second header line comes from a different source for each kind. Life coupons
            // leave it empty, red packets use the publisher name from the extended info, and all
            // other passes use the second logo text. An empty result hides the view.
            String publisherName = "";
            if (passBaseInfo.isLifeCoupon()) {
                // 生活卡券暂不展示
            } else if (passBaseInfo.isRedPacket()) {
                ExtendInfo extInfo = passBaseInfo.getExtInfo();
                if (extInfo != null) {
                    publisherName = extInfo.getPublisherName();
                }
            } else {
                publisherName = cinemaName;
            }
            publisherText.setText(publisherName);
            publisherText.setVisibility(StringUtils.isEmpty(publisherName) ? View.GONE : View.VISIBLE);

		}

        bindPrimaryFields();
        bindSecondaryFields();
        bindAuxiliaryFields();
        
        // 背景色
        rootView.setBackgroundColor(PassColors.getBackgroundColor(passInfo.getPassBaseInfo()));
        
        
        // Only the first head field is shown, as label plus value. New-movie passes never show it.
        List<EinfoFields> headFields = passBaseInfo.getHeadFields();
        if(!CollectionUtils.isEmpty(headFields) && !passBaseInfo.isNewMovie()) {
            EinfoFields field = headFields.get(0);
            String text = emptyIfNull(field.getLabel()) + emptyIfNull(field.getValue());
            if (passBaseInfo.isRedPacket()) {
                // Red-packet date lines can wrap. When the text is longer than 30 characters, a
                // newline is put after each occurrence of the kb_pass_date_to string, so a
                // 35-character text breaks after that word. Other pass types stay on one line and
                // are cut off with an ellipsis.
                if (text.length() > 30) {
                    // 文字过长时在分隔词后换行
                    String to = getStringRes(R.string.kb_pass_date_to);
                    text =  text.replace(to, to + "\n");
                }
            } else {
                dateText.setSingleLine(true);
                dateText.setEllipsize(TextUtils.TruncateAt.END);
            }
            dateText.setText(text);
            dateText.setVisibility(StringUtils.isNotBlank(text) ? View.VISIBLE : View.GONE);
        } else {
            dateText.setVisibility(View.GONE);
        }

        // Boarding passes take their poster from the exp image and all other types from the strip
        // image. With no image, event tickets and boarding passes use INVISIBLE so the poster
        // space stays reserved, while other types collapse it with GONE.
        if (posterImage != null) {
            String strip;

            if (StringUtils.equalsIgnoreCase(passBaseInfo.getType(), "boardingPass")) {
                strip = passBaseInfo.getDisplayInfo().getExp();
            } else {
                strip = passBaseInfo.getDisplayInfo().getStrip();
            }

            if (StringUtils.isEmpty(strip)) {
                if (StringUtils.equalsIgnoreCase(passBaseInfo.getType(),"eventTicket")
                		|| StringUtils.equalsIgnoreCase(passBaseInfo.getType(), "boardingPass")) {
                    //电影卡、机票显示占位图
                    posterImage.setVisibility(View.INVISIBLE);
                } else {
                    posterImage.setVisibility(View.GONE);
                }
            } else {
            		posterImage.setVisibility(View.VISIBLE);
                    PassUtils.loadImage(context, posterImage, strip, 0, 0);

            }
        }

        // A null context or the preview activity only shifts the date text down by 16dp. The
        // action button and operation region are left untouched on that path.
        if (context == null || context instanceof AlipassPreviewActivity) {
            // 预览页调整日期文字的上边距
        	LinearLayout.LayoutParams statusLayoutParams = (LinearLayout.LayoutParams) dateText.getLayoutParams();
        	statusLayoutParams.topMargin = DimenUtils.dipToPx(context, 16.0F);
        	dateText.setLayoutParams(statusLayoutParams);
        } else {
        		List<Operation> operations = passInfo.getOperation();
        		AliPassBaseInfo basePassInfo = passInfo.getPassBaseInfo();
        		
        		// 品牌色
            int textColor = PassColors.getBackgroundColor(basePassInfo);

            // 展示运营区域
            OperationViewModel viewModel = new OperationViewModel();
            viewModel.passId = passBaseInfo.getPassId();
            viewModel.bizType = passBaseInfo.getType();
            viewModel.bgColor = textColor;
            viewModel.firstTitle = passBaseInfo.getSecondLogoText();
            viewModel.secondTitle = passBaseInfo.getLogoText();
            viewModel.trendUrl = passInfo.getTrendUrl();
            viewModel.operations = operations;

            // 详情页状态：正在赠送或已被赠送时直接使用赠送状态
            AliPassBaseInfo stateBaseInfo = passInfo.getPassBaseInfo();
            String presentStatus = stateBaseInfo.getPresentStatus();
            String status = stateBaseInfo.getStatus();
            // A gift in progress or already given replaces the pass status, so the status text and
            // the clickable check below see "presenting" or "presented" instead of the stored
            // status.
            if (StringUtils.equals(presentStatus, "presenting") || StringUtils.equals(presentStatus, "presented")) {
                status = presentStatus;
            }

            // 详情页状态管理
            PassDetailState passDetailState = new PassDetailState(
            		operations,
            		basePassInfo,
            		status);

            // In the "init" state the button and operation region keep whatever visibility they
            // had before.
            if (StringUtils.equals(passDetailState.status, "init")){
                // init状态不显示运营区域和底部操作按钮
            } else {
                actionButton.setVisibility(View.VISIBLE);
                operationStub.setVisibility(View.GONE);

                // Without message-text operations the button just shows the status text in flat
                // brand-color style, with no background color and no click handler set here.
                if (!PassUtils.hasMessageText(operations)) {
                    actionButton.setText((CharSequence) passDetailState.statusTexts.get(status));
                    styleActionButton(actionButton, textColor, 0, false);
                } else {
                    // 底部操作按钮
                    String actionLabel;
                    // Usable passes take the label from the first operation. Text red packets read
                    // the first message value, app, url and exchange formats read its alt text,
                    // and all others use the generic "use" string. Non-usable passes look up the
                    // text for their status.
                    if (passDetailState.isUsable()) {
                        // 可用状态

                        if (passDetailState.isTextRedPacket()) {
                            actionLabel = ((MessageText) ((OperationText) passDetailState.operations.get(0)).getMessage().get(0)).getValue();
                        } else {
                            if (passDetailState.isAppFormat() || passDetailState.isUrlFormat()) {
                                actionLabel = ((Operation) passDetailState.operations.get(0)).getAltText();
                            }
                            else if (passDetailState.isExchangeFormat()){
                            	actionLabel = ((Operation)passDetailState.operations.get(0)).getAltText();
                            }
                            else {
                                actionLabel = PassUtils.getApplication().getString(R.string.kb_pass_action_use);
                            }
                        }

                    } else {
                        // 其他状态
                        actionLabel = (String) passDetailState.statusTexts.get(passDetailState.status);
                    }
                    // This fallback also covers a status that has no entry in statusTexts.
                    if (StringUtils.isEmpty(actionLabel)) {
                        // 根据详情页的状态没有找到对应的描述
                        actionLabel = PassUtils.getApplication().getString(R.string.kb_pass_action_use);
                    }
                    actionButton.setText(actionLabel);

                    // 按钮本体
                    if (passDetailState.isTextRedPacket()) {
                        // 文字类型直接用品牌色
                    	styleActionButton(actionButton, textColor, 0, false);
                    } else{
                        int nameColor;
                        int bgColor;

                        // Usable passes get the valid text color on the brand color. All other
                        // states use the fixed invalid colors, both in the rounded background
                        // style.
                        if (passDetailState.isUsable()) {// 可用
                            nameColor = getColor4(R.color.kb_pass_detail_action_button_valid_text);
                            bgColor = textColor;
                        } else {// 其他状态
                            nameColor = getColor4(R.color.kb_pass_detail_action_button_invalid_text);
                            bgColor = getColor4(R.color.kb_pass_detail_action_button_invalid_bg);
                        }

                        // 底部按钮样式
                        styleActionButton(actionButton, nameColor, bgColor, true);
                    }
                    // 未设置过背景色且非红包时，文字使用默认颜色
                    if(StringUtils.isEmpty(passBaseInfo.getDisplayInfo().getBackgroundColor())
                            && !passBaseInfo.isRedPacket()){
                        // Runs after styling, so for passes with no configured background color
                        // that are not red packets, the default text color overrides the color
                        // chosen above.
                        actionButton.setTextColor(PassColors.getTextColor());
                    }
                    
					// Text red packets and passes that are used, being presented or expired show a
					// button that cannot be tapped. Every other status goes on to the branches
					// below.
					boolean clickable = !passDetailState.isTextRedPacket()
							&& !StringUtils.equals(passDetailState.status,
									"used")
							&& !StringUtils.equals(passDetailState.status,
									"presenting")
							&& !StringUtils.equals(passDetailState.status,
									"expired");
					
                    if (!clickable) {
                        // 文字/使用过的卡/赠送中/过期的卡不需要操作区域
                        actionButton.setVisibility(View.VISIBLE);
                    	actionButton.setOnClickListener(null);
                    	actionButton.setClickable(false);
                        operationStub.setVisibility(View.GONE);
                    } else {
                        SpmMonitorWrap.setViewSpmTag("", actionButton);
                        if (!passDetailState.isAppFormat() && !passDetailState.isUrlFormat()) {
                            // Exchange-format passes confirm use from the button itself. Formats
                            // that are not app, url or exchange hide the button and show the
                            // operation region instead.
                            if (passDetailState.isExchangeFormat()) {
                                actionButton.setOnClickListener(new ConfirmUseClickListener(this));
                            } else {
                                // 渲染运营区域
                                operationStub.setVisibility(View.VISIBLE);
                                actionButton.setVisibility(View.GONE);
                                // The operation region is rebuilt only when the raw operations
                                // string differs from the last one rendered. Repeated binds of the
                                // same pass therefore keep the existing region and its lifecycle
                                // controller. This branch casts context to TelviLixActivity.
                                if (!StringUtils.isNotEmpty(cachedOriginalOperations)
                                        || !cachedOriginalOperations.equals(passInfo.getOriginalOperations())) {
                                    operationApi.refreshOperationRegion(activityApplication, operationStub, viewModel);
                                    ((TelviLixActivity) context).lifeCircleController = operationApi.getLifeCircleController();
                                    cachedOriginalOperations = passInfo.getOriginalOperations();
                                }
                            }
                        } else {
                            // app或url类型取第１个operation渲染操作按钮
                            Operation operation = operations.get(0);

                            // For app and url formats the first operation is cast by format:
                            // OperationString for url and OperationApp for app. A list whose first
                            // element has the other type would throw ClassCastException here.
                            if (passDetailState.isUrlFormat()) {
                                OperationString operationString = (OperationString)operation;
                                actionButton.setOnClickListener(new TrackedButton(this, context, "",
                                		operationString.getMessage(), activityApplication));
                            } else {
                                OperationApp operationApp = (OperationApp) operation;
                                MessageApp message = operationApp.getMessage();
                                actionButton.setOnClickListener(new TrackedUseButton(this, context, "",
                                        message.getAndroid_appid(),
                                        message.getAndroid_launch(),
                                        message.getAndroid_download(),
                                        activityApplication));
                            }
                            operationStub.setVisibility(View.GONE);
                            actionButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        // 基本信息
        bindExtendInfo();
        // bindExtendInfo has to run first, because it is the step that picks out detailFields, and
        // bindActionRows then adds that row to commonInfoLayout.
        bindActionRows();
    }

    /**
     * Turns both null and empty into "", so a head field can be concatenated without printing
     * "null".
     */
    private static String emptyIfNull(String source) {
        if (StringUtils.isEmpty(source)) {
            source = "";
        }
        return source;
    }

    /**
     * Shows the "more" contents of a field as a list in AlipassMoreInfoActivity_, with each
     * Content becoming a label/value EinfoFields. An empty or null list only shows a toast. The
     * field must have a non-null More, or this throws.
     */
    private void openMoreContents(EinfoFields field) {
        List<Content> contents = field.getMore().contents;
        if (CollectionUtils.isEmpty(contents)) {
            SimpleToast.makeToast(context, R.string.alipass_biz_unused, Toast.LENGTH_LONG).show();
        } else {
            List<EinfoFields> infos = new ArrayList<EinfoFields>();
            for (Content content : contents) {
                infos.add(new EinfoFields(null, content.label, content.value, null));
            }
            Intent intent = new Intent(context, AlipassMoreInfoActivity_.class);
            intent.putExtra("title_text", field.getMore().getTitle());
            intent.putExtra("", (Serializable) infos);
            AlipayUtils.startActivity(intent);
        }
    }

    private int getColor4(int resId) {
        return context.getResources().getColor(resId);
    }

    private float getDimension2(int resId) {
        Resources resources = context.getResources();
        return resources.getDimension(resId);
    }

    /**
     * With needRoundbg, secondColor goes to a state drawable with rounded corners of 3.33dp.
     * Without it, the button becomes a flat full-width strip with secondColor as its background.
     * That path casts the layout params to RelativeLayout.LayoutParams, so the button must sit in
     * a RelativeLayout.
     */
    private void styleActionButton(APTextView actionButton, int mainColor,
                                          int secondColor, boolean needRoundbg) {
        if (needRoundbg) {
            actionButton.setTextColor(mainColor);
            Drawable bg = PassUtils.createStateDrawable(secondColor,
                    0xcc, DimenUtils.dipToPx(context, 3.33f));
            actionButton.setBackgroundDrawable(bg);
        } else {
            actionButton.setTextColor(mainColor);
            actionButton.setBackgroundColor(secondColor);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) actionButton.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            actionButton.setLayoutParams(params);
        }
    }

    /**
     * Decides which tappable rows appear and sets their listeners and tracking tags. It then
     * assigns the row style types in commonInfoLayout. Taps on the more-info, store and taxi rows
     * go to onClick. The linked-app row gets its own tracking listener.
     */
    private void bindActionRows() {
        // 详细说明
        if (CollectionUtils.isEmpty(passInfo.getBackFields())) {
            // 为null那么界面不可用
            moreInfoLayout.setVisibility(View.GONE);
        } else {
            // The title is built in order. Life coupons use their display title (when present)
            // followed by the description string. Red packets use the usage-message string. Any
            // other pass, or an empty result, falls back to the default detail title.
            AliPassBaseInfo basePassInfo = passInfo.getPassBaseInfo();
            StringBuffer title = new StringBuffer();
            if (basePassInfo.isLifeCoupon()) {
                // 生活券样式
                if (StringUtils.isNotEmpty(basePassInfo.displayTitle)) {
                    title.append(basePassInfo.displayTitle);
                }
                title.append(this.context.getString(R.string.alipass_description));
            } else if (basePassInfo.isRedPacket()) {
                // 口碑红包券样式
                title.append(this.context.getString(R.string.alipass_use_message));
            }

            if (StringUtils.isEmpty(title.toString())) {
                // 以上都不是，使用默认标题
                title.append(this.context.getString(R.string.alipass_detail_desc));
            }

            moreInfoLayout.setLeftText(title.toString());

            moreInfoLayout.setVisibility(View.VISIBLE);
            moreInfoLayout.setOnClickListener(this);
            SpmMonitorWrap.setViewSpmTag(rowPositionCount(moreInfoLayout) + "",
                    moreInfoLayout);
        }

        // 是否绑定应用
        AppInfo appInfo = passInfo.getAppInfo();
        App app;
        // The app row needs a non-empty label and an App. A "public" target also needs a publicId,
        // while any other target needs all three Android fields (app id, launch and download).
        // Failing any of these hides the row.
        if (appInfo == null || StringUtils.isEmpty(appInfo.getLabel()) || (app = appInfo.getApp()) == null) {
            this.appInfoLayout.setVisibility(View.GONE);
        } else {
            boolean forA = StringUtils.equalsIgnoreCase("public", app.getTargetType());
            boolean valid;
            if (forA) {
                // 服务窗需要publicId
                valid = !StringUtils.isEmpty(app.getPublicId());
            } else {
                // 应用需要完整的android信息
                String androidAppId = app.getAndroid_appid();
                String androidLaunch = app.getAndroid_launch();
                String androidDownload = app.getAndroid_download();
                valid = !(StringUtils.isEmpty(androidAppId) || StringUtils.isEmpty(androidLaunch)
                        || StringUtils.isEmpty(androidDownload));
            }

            if (!valid) {
                this.appInfoLayout.setVisibility(View.GONE);
            } else {
                if (forA) {
                    this.appInfoLayout.setLeftText(this.context.getString(R.string.alipass_open_public_service));
                } else {
                    this.appInfoLayout.setLeftText(this.context.getString(R.string.alipass_open_app));
                }

                this.appInfoLayout.setRightText(appInfo.getLabel());
                KbTableView vFieldWrapper = appInfoLayout;
                AlipassInfo record = passInfo;
                AppInfo vInfo = record.getAppInfo();
                App vAppInfo = vInfo.getApp();
                String vAppId = record.getPassBaseInfo().getPartnerId();
                String vAppType = vAppInfo.getAndroid_appid();
                boolean vAppAuthorized = vInfo.getNeedAuthorize();
                String vAppDownloadDesc = vAppInfo.getAndroid_download();
                String publicId = vAppInfo.getPublicId();
                boolean notLegal = !StringUtils.isEmpty(publicId);

                String vAppUrl;
                // A non-empty publicId makes the row open a platform URL built from a fixed
                // template with the publicId filled in. Otherwise it uses the app's Android launch
                // value.
                if (notLegal) {
                    vAppUrl = String.format(
                            "alipays://platformapi/startapp?appId=20000047&p=%s&f=P&a=g&d=P&sourceId=alipass",
                            publicId);
                }else{
                	vAppUrl = vAppInfo.getAndroid_launch();
                }
                TrackingButton fieldClickListener = new KbTableTrackingButton(this,
                        this.context, "", vAppId, vAppType,
                        vAppAuthorized, vAppUrl, vAppDownloadDesc, activityApplication);
                fieldClickListener.appName = vInfo.getLabel();
                vFieldWrapper.setOnClickListener(fieldClickListener);
                SpmMonitorWrap.setViewSpmTag(rowPositionCount(this.appInfoLayout) + "",
                        this.appInfoLayout);
            }
        }

        AliPassBaseInfo basePassInfo = passInfo.getPassBaseInfo();
        // 适合门店
        if (basePassInfo.isLifeCoupon()) {
            // 生活券展示适合门店
            storeLayout.setOnClickListener(this);
            SpmMonitorWrap.setViewSpmTag(rowPositionCount(storeLayout) + "",
                    storeLayout);
        } else {
            storeLayout.setVisibility(View.GONE);
        }

        // 打车业务
        if (basePassInfo.isRedPacket()) {
            // 口碑红包券不支持打车
            taxiInfoLayout.setVisibility(View.GONE);
        } else {
            // The taxi row is shown only when the hosting TelviLixActivity does not mark the pass
            // unavailable, the pass is not being presented, and the screen is not the SM preview.
            // Red packets never get it.
            boolean valueObj = context instanceof TelviLixActivity ?
                    ((TelviLixActivity) context).passUnavailable : false;
            boolean presenting = StringUtils.equals(passInfo.getPassBaseInfo().getPresentStatus(), "presenting");
            boolean preview = context instanceof AlipassSMPreviewActivity;
            boolean valueBool2 = !(valueObj || presenting || preview);

            FileInfo fileInfo = passInfo.getFileInfo();
            if (fileInfo != null) {
                String supportTaxi = fileInfo.getSupportTaxi();
                if (StringUtils.isNotEmpty(supportTaxi)) {
                    // "false" in the file info (in any case) turns the taxi row off. "true" keeps
                    // the earlier result, and any other value is ignored.
                    if (supportTaxi.equalsIgnoreCase("true")) {
                        valueBool2 &= true;
                    } else if (supportTaxi.equalsIgnoreCase("false")) {
                        valueBool2 = false;
                    }
                }
            }

            if (valueBool2) {
                taxiInfoLayout.setVisibility(View.VISIBLE);
                taxiInfoLayout.setOnClickListener(this);
                SpmMonitorWrap.setViewSpmTag(rowPositionCount(taxiInfoLayout) + "",
                        taxiInfoLayout);
            } else {
                taxiInfoLayout.setVisibility(View.GONE);
                taxiInfoLayout.setOnClickListener(null);
            }
        }
        
        // 显示标准信息
        if(detailFields != null && !detailShown ){
        	detailShown = true;
			addFieldRow(detailFields, commonInfoLayout);
		}
        
        // 确定标准信息的样式
		int childCount = commonInfoLayout.getChildCount();
		int visibleViewCount = 0;
		for (int i = 0; i < childCount; i++) {
			// Every child of commonInfoLayout must be a KbTableView, or this cast throws.
			KbTableView view = (KbTableView) commonInfoLayout.getChildAt(i);
			if (view.getVisibility() == View.VISIBLE) {
				visibleViewCount++;
			}
		}

		int visibleViewCount2 = 0;
		for (int i = 0; i < childCount; i++) {
			KbTableView view = (KbTableView) commonInfoLayout.getChildAt(i);
			if (view.getVisibility() != View.VISIBLE) {
				continue;
			}

			if (visibleViewCount <= 1) {
				if (!CollectionUtils.isEmpty(passInfo.customFields)) {
					view.setType(19);
				} else {
					view.setType(18);
				}
				break;
			}

			visibleViewCount2++;
			if (visibleViewCount2 == 1) {
				view.setType(17);
			} else if (visibleViewCount2 == visibleViewCount) {
				if (!CollectionUtils.isEmpty(passInfo.customFields)) {
					view.setType(19);
				} else {
					view.setType(18);
				}
			} else {
				view.setType(19);
			}

		}

    }

    /**
     * Rebuilds extendInfoLayout from the custom fields, clearing it first so that repeated binds
     * do not stack rows. The "detail" field is held back for commonInfoLayout, and rows whose
     * label and value are both blank are dropped by addFieldRow.
     */
    private void bindExtendInfo() {
        List<EinfoFields> customFields = passInfo.customFields;
        if (!CollectionUtils.isEmpty(customFields)) {
        	extendInfoLayout.setVisibility(View.VISIBLE);
        	extendInfoLayout.removeAllViews();

            for (EinfoFields field : customFields) {
                if (StringUtils.equalsIgnoreCase(field.getKey(), "detail")){
                    detailFields = field;
                }else{
        		    addFieldRow(field, extendInfoLayout);
                }
            }

            // Styles by child index. With several rows the first gets 17, the last gets 18 and the
            // others get 19. A single row gets 18. When no rows were added, the method falls
            // through and hides the section.
            int count = extendInfoLayout.getChildCount();
            if (count > 1) {
                for (int j = 0; j < count; j++) {
                    KbTableView view = (KbTableView) extendInfoLayout.getChildAt(j);
                    if (j == 0) {
                        view.setType(17);
                    } else if (j == (count - 1)) {
                        view.setType(18);
                    } else {
                        view.setType(19);
                    }
                }
                return;
            } else if (count > 0) {
                KbTableView view = (KbTableView) extendInfoLayout.getChildAt(0);
                view.setType(18);
                return;
            }
        }
        // 没有可显示的扩展信息
        extendInfoLayout.setVisibility(View.GONE);
    }

	/**
     * 计算行在可见行中的位置
     */
    int rowPositionCount(KbTableView contentView) {
        // Gives the 1-based position of a row among the visible rows, counting commonInfoLayout
        // first and then extendInfoLayout. For example, if commonInfoLayout holds A (visible), B
        // (gone) and C (visible), C gets 2; if the row is the first visible one in
        // extendInfoLayout, it gets 3. A row that is found nowhere gets the total count of visible
        // rows. The result is never below 1.
        int position = 0;
        if (commonInfoLayout != null && commonInfoLayout.getChildCount() > 0) {
            final int count = commonInfoLayout.getChildCount();
            View view = null;
            for (int i = 0; i < count; i++) {
                view = commonInfoLayout.getChildAt(i);
                if (view != null && view.getVisibility() == View.VISIBLE) {
                    position = position + 1;
                }
                // The increment comes before this check, so a visible target counts itself, while
                // a hidden target gets the count of visible rows before it.
                if(view == contentView) {
                    return position;
                }
            }
        }

        if (extendInfoLayout != null && extendInfoLayout.getChildCount() > 0) {
            final int count = extendInfoLayout.getChildCount();
            View view = null;
            for (int i = 0; i < count; i++) {
            	view = extendInfoLayout.getChildAt(i);
                if (view != null && view.getVisibility() == View.VISIBLE) {
                    position = position + 1;
                }
                
                if(view == contentView) {
                    break;
                }
            }
        }

        // 为0说明没有可见的行
        if (position == 0) {
            position = 1;
        }
        return position;
    }

    /**
     * Adds one label/value row to the container. The type decides the icon and the click listener:
     * "map" rows get a map icon, "url" rows get a tracking listener, and rows of other types are
     * clickable only when they carry More data, handled by FieldClickListener. Rows with no More
     * data lose the arrow and cannot be clicked.
     */
    private void addFieldRow(EinfoFields field, ViewGroup containerLayout) {
        if (field == null || containerLayout == null) {
            return;
        }

        String label = field.getLabel();
        String value = field.getValue();
        More more = field.getMore();

        // A row with neither label nor value is not added, so it never counts in the position or
        // style passes.
        if (StringUtils.isBlank(label) && StringUtils.isBlank(value)) {
            return;
        }

        // 类型：map、url等
        String type = field.getType();

        KbTableView infoView = new KbTableView(context);
        float sp16 = 16;
        infoView.getLeftTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, sp16);
        infoView.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, sp16);

        infoView.setLeftText(label);
        infoView.setRightText(value);

        if (StringUtils.equals("", type)) {
            infoView.setOnClickListener(new KbTableTrackingButton(this, context, "", label, activityApplication));
            infoView.getArrowImage().setImageResource(R.drawable.discount_phone);
        } else if (StringUtils.equals("map", type)) {
            infoView.getArrowImage().setImageResource(R.drawable.detail_map);
            infoView.setOnClickListener(new KbTableTrackingButton(this, context, "", label, activityApplication));
        } else if (StringUtils.equals("url", type)) {
            infoView.setOnClickListener(new KbTableTrackingButton(this, context, "", label, activityApplication));
        } else {
            if (more != null) {
                // 有more信息时可点击
                infoView.setOnClickListener(new FieldClickListener(this, field, type));
            } else {
                // 没有more信息时不能点击，箭头去掉
                infoView.getArrowImage().setVisibility(View.GONE);
                infoView.setClickable(false);
            }
        }

        containerLayout.addView(infoView);
        // The tag is set after addView, so rowPositionCount can find the new row and count it.
        SpmMonitorWrap.setViewSpmTag(rowPositionCount(infoView) + "", infoView);
    }

    /**
     * 按more的动作类型打开网页、本地页面或scheme
     */
    void handleMoreAction(String action, EinfoFields field) {
        // Action names: "openWeb" sends the More object through IntentDispatcher, and "openNative"
        // shows the contents list. "openSchema" needs a non-blank URL. A URL with a scheme goes to
        // the scheme service. A URL without one is treated as a package name, and when that
        // package has no launch intent nothing happens. Any other action is ignored.
        if (StringUtils.equals("openWeb", action)) {
            More more = field.getMore();
            Intent intent = new Intent();
            intent.putExtra("more", more);
            IntentDispatcher.getInstance().dispatch(intent);
        } else if (StringUtils.equals("openNative", action)) {
            openMoreContents(field);
        } else if (StringUtils.equals("openSchema", action) && field.getMore() != null
                && !StringUtils.isBlank(field.getMore().getUrl())) {
            String url = field.getMore().getUrl();
            if (StringUtils.isNotEmpty(Uri.parse(url).getScheme())) {
                ServiceHelper.getSchemeService().process(Uri.parse(url));
            } else {
                // 没有scheme时按包名启动应用
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(url);
                if (launchIntent != null) {
                    activityApplication.getMicroApplicationContext().startActivity(activityApplication, launchIntent);
                }
            }
        }
    }

    /**
     * Records a click under the given id (here the row position as text), with the row's left text
     * sent as "title".
     */
    void trackClick(String spmId, String id) {
        Map<String, String> argsMap = new HashMap<String, String>();
        argsMap.put("title", id);
        SpmMonitorWrap.behaviorClick(context, spmId, argsMap);
    }

    /**
     * Every KbTableView tap is tracked before dispatch. The more-info row opens the back fields in
     * the info list activity. The taxi row calls into the hosting TelviLixActivity and starts
     * nothing itself. The store row opens the store list with the pass id, plus the taxi URL when
     * the file info has one. Any other view is ignored after tracking.
     */
    public void onClick(View view) {
		if (view instanceof KbTableView) {
            KbTableView visibleView = (KbTableView) view;
			trackClick(rowPositionCount(visibleView)+"", visibleView.getLeftText());
		}


        Intent intent;
        if (view == moreInfoLayout) {
            intent = new Intent(context, AlipassMoreInfoActivity_.class);
            intent.putExtra("title_text", moreInfoLayout.getLeftText());

            intent.putExtra("eInfos", (Serializable) passInfo.getBackFields());
        } else if (view == taxiInfoLayout) {
            if (context instanceof TelviLixActivity) {
                ((TelviLixActivity)context).openTaxiService();
            }
			return;
        } else if (view == storeLayout) {
            intent = new Intent(context, SuitableStoresActivity_.class);
			intent.putExtra("passId", passInfo.getPassBaseInfo().getPassId());
            FileInfo fileInfo = passInfo.getFileInfo();
            if (fileInfo != null){
                String taxiUrl = fileInfo.getTaxiSchemaUrl();
                if (StringUtils.isNotEmpty(taxiUrl)) {
                    intent.putExtra("taxiUrl", taxiUrl);
                }
            }
        } else {
            return;
        }

        AlipayUtils.startActivity(intent);
	}

	public void onResume() {
	}

	public void onPause() {
	}

	/**
	 * Must be called before bindPassInfo or prefetchPassDetail. It is final, so subclasses cannot
	 * skip setting up the context and views.
	 */
	public final void attach(Context context, View rootView, ActivityApplication app) {
		this.context = context;
        this.activityApplication = app;
		layoutInflater = LayoutInflater.from(context);
		this.rootView = rootView;

		bindViews();
	}

    /**
     * Supplies the subclass layout that bindViews inflates into the base-info area. That layout is
     * expected to hold the poster and the three field layouts.
     */
    protected abstract int getLayoutResId();

    /**
     * Finds the shared header, button and row views in rootView. It then replaces whatever is in
     * base_info_layout with a fresh inflation of the subclass layout, so calling it again throws
     * away the old field layouts.
     */
    public void bindViews() {

        logoImage = (O2OCircleImageView) rootView.findViewById(R.id.iv_logo);
        logoText = (APTextView) rootView.findViewById(R.id.tv_logotext);
        publisherText = (APTextView) rootView.findViewById(R.id.tv_second_logotext);
        operationStub = (APRelativeLayout) rootView.findViewById(R.id.operation_stub);
        actionButton = (APTextView) rootView.findViewById(R.id.btn_action);
        dateText = (APTextView) rootView.findViewById(R.id.tv_date_desc);

		// 基本信息区域
		APFrameLayout baseInfoLayout = (APFrameLayout) rootView
				.findViewById(R.id.base_info_layout);
		contentView = layoutInflater.inflate(getLayoutResId(), null);

		baseInfoLayout.removeAllViews();
		baseInfoLayout.addView(contentView);

        // The poster is looked up inside the base-info area, and may be null when the subclass
        // layout has none, which is why bindPassInfo checks it.
        posterImage = (APImageView) baseInfoLayout.findViewById(R.id.poster);

        primaryFieldLayout = (AlipassInfoFieldLayout) contentView.findViewById(R.id.layout_primary);
        secondaryFieldLayout = (AlipassInfoFieldLayout) contentView.findViewById(R.id.layout_secondary);
        auxiliaryFieldLayout = (AlipassInfoFieldLayout) contentView.findViewById(R.id.layout_auxiliary);

        // 绑定应用
        appInfoLayout = (KbTableView) rootView.findViewById(R.id.app_info_layout);
        float sp16 = 16;
        appInfoLayout.getLeftTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, sp16);
        appInfoLayout.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, sp16);

        // 打车业务
        taxiInfoLayout = (KbTableView) rootView.findViewById(R.id.taxi_info_layout);
        taxiInfoLayout.getLeftTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, sp16);
        taxiInfoLayout.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, sp16);

        // 适合门店
        storeLayout = (KbTableView) rootView.findViewById(R.id.store_layout);
        storeLayout.getLeftTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, sp16);
        storeLayout.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, sp16);

        // 更多说明
        moreInfoLayout = (KbTableView) rootView.findViewById(R.id.more_info_layout);
        moreInfoLayout.getLeftTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, sp16);
        moreInfoLayout.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, sp16);

        // 标准扩展信息
        commonInfoLayout = (APLinearLayout) rootView.findViewById(R.id.common_info_layout);
        extendInfoLayout = (APLinearLayout) rootView.findViewById(R.id.extend_info_layout);
    }

    /**
     * Subclass layouts may leave out a field layout, so each bind method does nothing when its
     * layout is null. An empty field list hides the layout.
     */
    public void bindPrimaryFields() {
        if (primaryFieldLayout == null) {
            return;
        }

        List<EinfoFields> fields = passInfo.getPrimaryFields();
        if (CollectionUtils.isEmpty(fields)) {
            primaryFieldLayout.setVisibility(View.GONE);
        } else {
            primaryFieldLayout.setVisibility(View.VISIBLE);
            passInfo.getPassBaseInfo().getDisplayInfo();
            primaryFieldLayout.populateFields(fields,
                    activityApplication,
                    fieldWidths);
        }
    }

    protected void bindSecondaryFields() {
        if (secondaryFieldLayout == null) {
            return;
        }

        List<EinfoFields> fields = passInfo.getSecondaryFields();
        if (CollectionUtils.isEmpty(fields)) {
            secondaryFieldLayout.setVisibility(View.GONE);
        } else {
            secondaryFieldLayout.setVisibility(View.VISIBLE);
            passInfo.getPassBaseInfo().getDisplayInfo();
            secondaryFieldLayout.populateFields(fields,
                    activityApplication,
                    fieldWidths);
        }
    }

    /**
     * Recomputes fieldWidths from the secondary and auxiliary fields, using the same steps as
     * computeFieldWidths, before filling the auxiliary row.
     */
    protected void bindAuxiliaryFields() {
        if (auxiliaryFieldLayout == null) {
            return;
        }

        List<EinfoFields> fields = passInfo.getAuxiliaryFields();
        if (CollectionUtils.isEmpty(fields)) {
            auxiliaryFieldLayout.setVisibility(View.GONE);
        } else {

            Paint paint = new Paint();

            float[] secondaryWidths = measureFieldLabels(
                    passInfo.getSecondaryFields(),
                    paint,
                    R.dimen.textsize_20px,
                    R.dimen.textsize_22px);
            float[] auxiliaryWidths = measureFieldLabels(
                    passInfo.getAuxiliaryFields(),
                    paint,
                    R.dimen.textsize_20px,
                    R.dimen.textsize_22px);

            float[] labelWidths = maxColumnWidths(secondaryWidths, auxiliaryWidths);

            fieldWidths = computeColumnWidths(labelWidths, getHorizontalInset());

            auxiliaryFieldLayout.setVisibility(View.VISIBLE);
            passInfo.getPassBaseInfo().getDisplayInfo();
            auxiliaryFieldLayout.populateFields(fields,
                    activityApplication,
                    fieldWidths);
        }
    }

    /**
     * 测量前4个字段的标签和值的最大宽度。
     */
    protected final float[] measureFieldLabels(List<EinfoFields> fields,
            Paint paint, int labelSizeResId, int textSizeResId) {
        // Returns null for a null or empty list. The array has one slot per field, but only the
        // first four are measured: with six fields, slots 4 and 5 stay 0. Each slot holds the
        // wider of the label (measured at labelSizeResId) and the value (measured at
        // textSizeResId). A null label or value is measured as "".
        if (CollectionUtils.isEmpty(fields)) {
            return null;
        }

        int maxCount = 4;
        float[] result = new float[fields.size()];
        for (int i = 0; i < fields.size(); i++) {
            if (i >= maxCount) {
                break;
            }

            EinfoFields field = fields.get(i);
            Resources res = this.context.getResources();
            String label = field.getLabel();
            String value = field.getValue();

            float labelWidth;
            paint.setTextSize(res.getDimension(labelSizeResId));
            labelWidth = paint.measureText(label == null ? "" : label);

            float valueWidth;
            paint.setTextSize(res.getDimension(textSizeResId));
            valueWidth = paint.measureText(value == null ? "" : value);

            result[i] = Math.max(labelWidth, valueWidth);
        }

        return result;
    }

    /**
     * Merges the measured widths of the secondary and auxiliary rows column by column, then fits
     * them to the screen minus the horizontal inset. The result is null when neither list gives
     * usable widths.
     */
    protected float[] computeFieldWidths(AlipassInfo alipassInfo) {
        
        float[] fieldWidths = null;
        
        Paint paint = new Paint();

        float[] secondaryWidths = measureFieldLabels(
        		alipassInfo.getSecondaryFields(),
                paint,
                R.dimen.textsize_20px,
                R.dimen.textsize_22px);

        float[] auxiliaryWidths = measureFieldLabels(
        		alipassInfo.getAuxiliaryFields(),
                paint,
                R.dimen.textsize_20px,
                R.dimen.textsize_22px);

        float[] labelWidths = maxColumnWidths(secondaryWidths, auxiliaryWidths);
        
        fieldWidths = computeColumnWidths(labelWidths, getHorizontalInset());
        
        return fieldWidths;
    }

    /**
     * 计算列的宽度。
     */
    protected final float[] computeColumnWidths(float[] maxWidths, final float fixedWidth) {
        // Turns measured widths into rows of {width, fixed flag}, all starting unfixed. The width
        // to share is the screen width minus fixedWidth, the padding on both sides and the gaps
        // between columns. For example, a 1080px screen with fixedWidth 100, padding 30, gap 20
        // and three columns leaves 1080-100-60-40 = 880. The balanced widths are written back into
        // maxWidths, so the caller's array is changed and returned. The context must be an
        // Activity.
        if (maxWidths == null) {
            return null;
        }

        float[][] widths = new float[maxWidths.length][2];
        for (int i = 0; i < maxWidths.length; i++) {
            widths[i][0] = maxWidths[i];
            widths[i][1] = 0;
        }

        Resources res = context.getResources();
        final float padding = res.getDimensionPixelSize(
                R.dimen.frontview_layout_padding);

        final float horizontalGap = res.getDimensionPixelSize(
                R.dimen.field_text_horizontal_gap);

        // 计算最宽长度
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        float maxTotalWidth = metrics.widthPixels - fixedWidth - padding * 2.0F -
                (widths.length - 1) * horizontalGap;

        float[][] fixedWidths = balanceColumnWidths(widths, maxTotalWidth);

        for (int i = 0; i < fixedWidths.length; i++) {
            maxWidths[i] = fixedWidths[i][0];
        }
        return maxWidths;
    }

    /**
     * 在可用总宽度内分配各列宽度，较窄的列保持原宽度，其余列均分剩下的宽度。
     * 每行第二个值不为0表示该列宽度已确定。
     */
    private float[][] balanceColumnWidths(float[][] argWidths, float argMaxTotalWidth) {
        // Recursive split of the available width. Each round takes the average over the unfixed
        // columns. If every unfixed column is at most the average, or every one is at least it,
        // they are all set to the average and fixed. Otherwise the columns narrower than the
        // average keep their width and are fixed, and the rest share what is left. For example,
        // [50, 300, 200] in 600: the average is 200, so 50 is fixed; the average for 550 is 275,
        // so 200 is fixed; the last column gets 350. Result: [50, 200, 350]. The input array is
        // changed in place.
        if (argMaxTotalWidth == 0) {
            return argWidths;
        }

        float[][] widths = argWidths;
        float maxTotalWidth = argMaxTotalWidth;

        // 计算空闲栏位的数目
        int emptyCount = 0;
        for (int i = 0; i < widths.length; i++) {
            if (widths[i][1] == 0) {
                emptyCount++;
            }
        }

        // 预先计算一个平均长度
        float averageWidth = maxTotalWidth / emptyCount;

        // 检查剩下的栏位是否全部不大于平均长度。
        boolean allEmptyGreat = true;
        for (int i = 0; i < widths.length; i++) {
            if (widths[i][0] > averageWidth && widths[i][1] == 0) {
                allEmptyGreat = false;
                break;
            }
        }

        // 检查剩下的栏位是否全部不小于平均长度。
        boolean allEmptyLess = true;
        for (int i = 0; i < widths.length; i++) {
            if (widths[i][0] < averageWidth && widths[i][1] == 0) {
                allEmptyLess = false;
                break;
            }
        }


        // Each recursion fixes at least one column, because some unfixed column lies below the
        // average when this test fails, so the recursion ends after at most one round per column.
        boolean equalSplit = allEmptyGreat || allEmptyLess;
        if (equalSplit) {
            for (int i = 0; i < widths.length; i++) {
                if (widths[i][1] == 0) {
                    widths[i][0] = averageWidth;
                    widths[i][1] = 1;
                }
            }

            return widths;
        }

        // 固定小于平均长度的栏位
        float updatedTotalWidth = 0;
        for (int i = 0; i < widths.length; i++) {
            if (widths[i][1] != 0) {
                continue;
            }

            float itemWidth = widths[i][0];
            if (itemWidth < averageWidth) {
                widths[i][0] = itemWidth;
                widths[i][1] = 1;

                // 更新剩下的可用宽度
                updatedTotalWidth += itemWidth;
            }
        }

        float[][] balancedWidthResult = balanceColumnWidths(
                widths,
                maxTotalWidth - updatedTotalWidth);

        return balancedWidthResult;
    }

    /**
     * Left and right content margins plus two circle radii, subtracted from the screen width
     * before columns are sized.
     */
    protected final float getHorizontalInset() {
        float inset = getDimension2(R.dimen.kb_detail_content_layout_margin_left) +
                getDimension2(R.dimen.kb_detail_content_layout_margin_right) +
                2 * getDimension2(R.dimen.kb_detail_content_layout_circle_radius);
        return inset;
    }

    /**
     * 计算所有列中的最宽长度。
     * @param array1 第一行上各列的长度
     * @param array2 第二行上各列的长度
     * @return 合并后各列的最宽长度。
     */
    public static float[] maxColumnWidths(float[] array1, float[] array2) {
        // Takes the larger value for each column. A null array or one with fewer than two entries
        // is ignored, and the other is returned as is (possibly null). When the lengths differ,
        // the extra entries of the longer array are copied over. For example, [10, 40] and [30,
        // 20, 5] give [30, 40, 5].
        if (array1 == null || array1.length == 0 || array1.length == 1) {
            return array2;
        }

        if (array2 == null || array2.length == 0 || array2.length == 1) {
            return array1;
        }

        final int commonLength = Math.max(array1.length, array2.length);
        final int workingLength = Math.min(array1.length, array2.length);

        float[] mark = new float[commonLength];

        for (int i = 0; i < workingLength; i++) {
            final float value1 = array1[i];
            final float value2 = array2[i];

            mark[i] = Math.max(value1, value2);
        }

        if (commonLength != workingLength) {
            float[] array = (commonLength == array1.length) ? array1 : array2;
            System.arraycopy(array, workingLength, mark, workingLength, commonLength - workingLength);
        }

        return mark;
    }

    /**
     * Raw operations string last used to build the operation region, compared in bindPassInfo to
     * skip a rebuild when it has not changed.
     */
    private String cachedOriginalOperations;

    private OperationApi operationApi = new OperationApi();

    String getStringRes(int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Needs an Activity context and a bound passInfo. It logs the share source from the launch
     * intent extras, then starts ShareInfoTask for this pass id. On API 11 and later the task runs
     * on the shared thread pool. Below 11 it uses plain execute.
     */
    public final void prefetchPassDetail(){
        Intent intent = ((Activity)context).getIntent();
        AliPassBaseInfo basePassInfo = passInfo.getPassBaseInfo();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                BehaviorLogger.logShare(extras.getString(
                        ""), basePassInfo.getPassId(), basePassInfo.getPartnerId());
            }
        }
        String[] params = new String[] {String.valueOf(basePassInfo.getPassId()), ""};

        ShareInfoTask shareInfoTask = new ShareInfoTask((Activity)context);
        if (Build.VERSION.SDK_INT < 11) {
            shareInfoTask.execute(params);
        } else {
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            shareInfoTask.executeOnExecutor(executor, params);
        }
    }
}
