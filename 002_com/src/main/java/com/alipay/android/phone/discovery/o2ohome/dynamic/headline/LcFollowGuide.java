/*
 * Shows a bottom-anchored dialog with a grid of authors, all of them selected to start with.
 * Tapping a grid item toggles that author in followSubjects and swaps its check icon. "Follow all"
 * sends one batch follow RPC for whatever is still selected and, on success, posts a refresh
 * message for the "chosen" label. "Ignore" only dismisses the dialog. Click and exposure events
 * are tagged with an spm prefix chosen from the host context in the constructor.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.BatchFollowModel;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.kbcontentprod.common.service.facade.model.content.ContentAuthorInfo;
import com.alipay.kbcontentprod.common.service.facade.model.follow.FollowSubject;
import com.alipay.kbcontentprod.common.service.rpc.request.BatchFollowRpcReq;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APGridView;
import com.alipay.mobile.commonui.widget.APImageView;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活圈 关注博主guide
 */
public class LcFollowGuide extends AlertDialog implements View.OnClickListener {

    private APGridView gridView;
    Context mContext;

    private MultimediaImageService imageService;

    /**
     * Holds one FollowSubject per currently selected author. The adapter receives this same list,
     * and grid taps add to it or remove from it in place.
     */
    List followSubjects = new ArrayList();

    String spmPrefix;

    /**
     * Raw list whose elements are cast to ContentAuthorInfo; it must be non-null, because
     * initFollowSubjects calls size() on it.
     */
    private List authors;

    LcTalentGridAdapter adapter;

    /**
     * True for any host other than HeadlineActivity.
     */
    boolean hasTabsActivity;

    public LcFollowGuide(Context context, List authors) {
        super(context);

        this.mContext = context;
        this.authors = authors;

        // Runs before the view exists, so every non-null author starts out selected.
        initFollowSubjects();

        // The spm prefix depends on the host: the headline page, or the Lorrezo app. In any other
        // host, spmPrefix is left unset.
        hasTabsActivity = !(mContext instanceof HeadlineActivity);
        if (mContext instanceof HeadlineActivity) {
            spmPrefix = "a13.b1681.";
        } else if (LoggerFactory.getLogContext() != null
                && StringUtils.equals(LoggerFactory.getLogContext().getProductId(), "LORREZO_APP_ANDROID")) {
            spmPrefix = "a13.b4184.";
        }
    }

    private void initFollowSubjects() {
        if (followSubjects == null) {
            followSubjects = new ArrayList();
        }
        // Null authors are skipped. An author listed twice produces two subjects, and a later
        // toggle removes only the first of them.
        for (int i = 0; i < authors.size(); i++) {
            ContentAuthorInfo authorInfo = (ContentAuthorInfo) authors.get(i);
            if (authorInfo != null) {
                addFollowSubject(authorInfo);
            }
        }
    }

    /**
     * Used both for the initial selection and when a grid tap re-selects an author.
     */
    final void addFollowSubject(ContentAuthorInfo authorInfo) {
        if (followSubjects == null) {
            followSubjects = new ArrayList();
        }
        FollowSubject followSubject = new FollowSubject();
        // The target is the author's contentAccountId, with the fixed type "PUBLIC_ACCOUNT".
        followSubject.targetId = authorInfo.contentAccountId;
        followSubject.targetType = "PUBLIC_ACCOUNT";
        followSubjects.add(followSubject);
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks once the host activity is finishing.
        if (mContext != null && mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (v.getId() == R.id.lc_follow_ignore) {
            dismiss();
            SpmMonitorWrap.behaviorClick(v.getContext(), spmPrefix + "c12353.d22575");
        } else if (v.getId() == R.id.lc_follow_all) {
            dismiss();
            SpmMonitorWrap.behaviorClick(v.getContext(), spmPrefix + "c12353.d22576");
            // If the user has deselected everyone, the dialog is dismissed without sending a
            // request.
            if (followSubjects != null && followSubjects.size() > 0) {
                BatchFollowRpcReq request = new BatchFollowRpcReq();
                request.action = 1;
                // The request holds the same list object, so it carries exactly the selections
                // present at this moment.
                request.targets = followSubjects;

                BatchFollowModel batchFollowModel = new BatchFollowModel(request);
                // The executor needs an Activity, so "follow all" requires the dialog's context to
                // be one; any other context fails this cast.
                RpcExecutor executor = new RpcExecutor(batchFollowModel, (Activity) mContext);
                executor.setListener(new RpcExecutor.OnRpcRunnerListener() {
                    @Override
                    public void onSuccess(RpcExecutor rpcExecutor, Object result, boolean isInCache) {
                        O2OLog.getInstance().debug("LcFollowGuide", "onSuccess");
                        // Only success triggers a refresh; failures and gateway errors are just
                        // logged.
                        LcRefreshMessage message = new LcRefreshMessage();
                        message.labelId = "chosen";
                        RouteManager.getInstance().post(message);
                    }

                    @Override
                    public void onFailed(RpcExecutor rpcExecutor, String code, String desc, boolean isInCache) {
                        O2OLog.getInstance().warn("LcFollowGuide", "onFailed, bizCode=" + code + ",bizMsg=" + desc);
                    }

                    @Override
                    public void onGwException(RpcExecutor rpcExecutor, int code, String desc) {
                        O2OLog.getInstance().error("LcFollowGuide", "onGwException, gwCode=" + code + ",gwMsg=" + desc);
                    }
                });
                executor.run();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(mContext).inflate(R.layout.lc_follow_guide, null);

        // Example: if dp2Px(100) returns 300 on a 1920px-high screen, the dialog is 1620px high,
        // leaving a gap at the top.
        int dialogHeight = CommonUtils.getScreenHeight() - CommonUtils.dp2Px(100);
        // 弹框宽撑满屏幕，并由下方弹起
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, dialogHeight);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getAttributes().dimAmount = 0.6f; // 背景黑暗度

        setContentView(view);

        setCanceledOnTouchOutside(false); // 点击blank，是否取消弹框

        View ignore = view.findViewById(R.id.lc_follow_ignore);
        ignore.setOnClickListener(this);

        View followAll = view.findViewById(R.id.lc_follow_all);
        followAll.setOnClickListener(this);

        // The image service may be unavailable; the optimizeView call below is skipped in that
        // case.
        imageService = (MultimediaImageService) AlipayUtils.getExtServiceByInterface(MultimediaImageService.class);

        gridView = (APGridView) findViewById(R.id.talent_grid);

        // The adapter shares the authors list and the followSubjects list with this dialog.
        adapter = new LcTalentGridAdapter(mContext, R.layout.lc_check_talent_item, authors, followSubjects);
        adapter.setOnGridItemClickListener(new LcTalentGridAdapter.OnGridItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Rapid repeated taps are dropped, so one gesture cannot toggle an item twice.
                if (!CommonUtils.isFastClick()) {
                    // The spm suffix uses a 1-based position, so the first grid item is logged as
                    // _1.
                    SpmMonitorWrap.behaviorClick(view.getContext(), spmPrefix + "c12353.d22577_" + (position + 1));
                    boolean hasFound = false;
                    ContentAuthorInfo authorInfo = (ContentAuthorInfo) adapter.getItem(position);
                    APImageView checked = (APImageView) view.findViewById(R.id.talent_check);
                    // Toggle by account id. Example: with A and B selected, tapping A removes it
                    // and leaves [B]; tapping A again appends it, giving [B, A].
                    if (followSubjects != null && followSubjects.size() > 0) {
                        for (int i = 0; i < followSubjects.size(); i++) {
                            FollowSubject subject = (FollowSubject) followSubjects.get(i);
                            if (subject != null && StringUtils.equals(subject.targetId, authorInfo.contentAccountId)) {
                                // The loop breaks right after removing, so the shifted indices are
                                // never read.
                                followSubjects.remove(i);
                                hasFound = true;
                                checked.setImageDrawable(mContext.getResources().getDrawable(R.drawable.lc_follow_cancel));
                                break;
                            }
                        }
                    }
                    if (!hasFound) {
                        addFollowSubject(authorInfo);
                        checked.setImageDrawable(mContext.getResources().getDrawable(R.drawable.lc_follow_check));
                    }
                }
            }
        });
        if (imageService != null) {
            imageService.optimizeView(gridView, null);
        }
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Exposure tags reuse the same spm ids as the click events for the two buttons.
        SpmMonitorWrap.setViewSpmTag(spmPrefix + "c12353.d22575", ignore);
        SpmMonitorWrap.setViewSpmTag(spmPrefix + "c12353.d22576", followAll);

    }
}
