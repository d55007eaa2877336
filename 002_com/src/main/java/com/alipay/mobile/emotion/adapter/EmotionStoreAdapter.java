/*
 * Backs a list of emoticon packages offered for download, drawing each row from an
 * EmotionPackageBriefVO and choosing its button state from a list of locally installed packages,
 * the shared EmoiDownloadStatusMgr registry and the package's sale state. Tapping an available row
 * either starts the file download at once or, for a package with a positive score, first asks for
 * confirmation and runs a score-deduction RPC. Download callbacks record progress in the registry
 * and broadcast it through MessageUtil, and a finished file is handed to AddEmotionAsyncTask,
 * which installs it through EmotionDataManager. Failures refresh the list with
 * notifyDataSetChanged so rows re-derive their state, while a successful install is announced with
 * an install message.
 */
package com.alipay.mobile.emotion.adapter;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.alipay.android.phone.emotion.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.emotion.handle.msg.HandlerMessage;
import com.alipay.mobile.emotion.handle.msg.MessageUtil;
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.model.EmoiPackageModel;
import com.alipay.mobile.emotion.util.EmoiDownloadStatusMgr;
import com.alipay.mobile.emotion.util.EmoiDownloader.DownloadStatus;
import com.alipay.mobile.emotion.util.PurchaseEmotionPackageTask;
import com.alipay.mobile.emotion.util.EmotionRpcServiceBiz;
import com.alipay.mobile.emotion.util.ExchangeHelper;
import com.alipay.mobile.emotion.util.MagicZipFileReader;
import com.alipay.mobile.emotion.util.StorageHelper;
import com.alipay.mobile.emotion.widget.AddPackageCallback;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilechat.biz.emotion.rpc.pb.resp.DecScoreEmotionPackageRespPB;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefVO;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 表情商场Adapter
 */
public class EmotionStoreAdapter extends BaseAdapter {
    /**
     * Rows of the list; getView and getItem cast each element to EmotionPackageBriefVO.
     */
    private final List mEmotionPackageBriefVOList;
    final Activity mActivity;
    /**
     * Packages already present locally, read as EmoiPackageModel; a package id found here makes
     * its row show as downloaded. Replaced through updateCachePackageList.
     */
    private List localCachePackageList = null;

    /**
     * Both services are looked up once per adapter, by interface name, from the micro application
     * context.
     */
    private final MultimediaFileService fileService = (MultimediaFileService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaFileService.class.getName());
    private final MultimediaImageService imageService = (MultimediaImageService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());

    public EmotionStoreAdapter(Activity activity, List aEmotionPackageBriefVOList, List inLocalCachePackageList) {
        mActivity = activity;
        mEmotionPackageBriefVOList = aEmotionPackageBriefVOList;
        this.localCachePackageList = inLocalCachePackageList;
    }

    /**
     * Downloads the package zip to the package's emotion root folder, named after its id, so id
     * "p1" saves to that folder plus "/p1.zip". The callbacks below keep EmoiDownloadStatusMgr in
     * step with the transfer, and that registry is what getEmotionItemStatus reads to keep a row
     * in the Downloading state across redraws.
     */
    final void downloadFile(final ViewHolder holder, final EmotionPackageBriefVO paramEmotionPackageBriefVO) {
        APFileReq paramAPFileReq = new APFileReq();
        paramAPFileReq.setCloudId(paramEmotionPackageBriefVO.getPackageFid());
        paramAPFileReq.setSavePath(MagicZipFileReader.getEmotionRootFolderPath(paramEmotionPackageBriefVO.getPackageId()) + File.separator + paramEmotionPackageBriefVO.getPackageId() + ".zip");
        // One map is created per download and refilled and sent on each progress callback.
        final HashMap map = new HashMap();
        fileService.downLoad(paramAPFileReq, new APFileDownCallback() {
            public void onDownloadBatchProgress(APMultimediaTaskModel paramAPMultimediaTaskModel, int paramInt1, int paramInt2, long paramLong1, long paramLong2) {
            }

            // Drops the registry entry before refreshing, so the redraw computes Init or Saleout
            // again instead of Downloading; the toast and refresh are posted to the UI thread with
            // runOnUiThread.
            public void onDownloadError(APMultimediaTaskModel paramAPMultimediaTaskModel, APFileDownloadRsp paramAPFileDownloadRsp) {
                EmoiDownloadStatusMgr.getInstance().removeEmoiDownloader(paramEmotionPackageBriefVO.getPackageId());
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(mActivity, mActivity.getResources().getString(R.string.download_error_tips), Toast.LENGTH_SHORT).show();
                        notifyDataSetChanged();
                    }
                });
            }

            // The saved zip is installed off the UI thread by AddEmotionAsyncTask, which also
            // clears the registry entry when the install ends.
            public void onDownloadFinished(APMultimediaTaskModel paramAPMultimediaTaskModel, APFileDownloadRsp paramAPFileDownloadRsp) {
                new AddEmotionAsyncTask(holder, paramEmotionPackageBriefVO).execute(new String[0]);
            }

            // Each tick stores the latest percentage in the registry and sends a
            // "dwd:progressupdate" message carrying the package id and progress for listeners
            // elsewhere.
            public void onDownloadProgress(APMultimediaTaskModel paramAPMultimediaTaskModel, int paramInt, long paramLong1, long paramLong2) {
                map.put("packageId", paramEmotionPackageBriefVO.getPackageId());
                map.put("progress", Integer.valueOf(paramInt));
                EmoiDownloadStatusMgr.getInstance().addEmoiDownloader(paramEmotionPackageBriefVO.getPackageId(), paramInt);
                MessageUtil.sendMessage(new HandlerMessage("dwd:progressupdate", map));
            }

            // Registering the package at 0 makes rows drawn from now on report Downloading even
            // before the first progress tick.
            public void onDownloadStart(APMultimediaTaskModel paramAPMultimediaTaskModel) {
                EmoiDownloadStatusMgr.getInstance().addEmoiDownloader(paramEmotionPackageBriefVO.getPackageId(), 0);
            }
        }, "social_emotion");
    }

    /**
     * Picks the row state with a fixed precedence: present in the local cache gives Success,
     * otherwise present in the download registry gives Downloading, otherwise state 0 gives
     * Saleout, and anything else gives Init. For example a package with state 0 that is already
     * cached still shows Success, because the cache check runs first.
     */
    private DownloadStatus getEmotionItemStatus(EmotionPackageBriefVO paramEmotionPackageBriefVO) {
        boolean flag = false;
        // A null cache list skips the lookup, so every package falls through to the registry and
        // state checks.
        if (localCachePackageList != null) {
            Iterator iterator = localCachePackageList.iterator();
            do {
                if (!iterator.hasNext())
                    break;
                if (!((EmoiPackageModel) iterator.next()).getId().equals(paramEmotionPackageBriefVO.getPackageId()))
                    continue;
                flag = true;
                break;
            } while (true);
        }


        if (flag)
            return DownloadStatus.Success;

        if (true == EmoiDownloadStatusMgr.getInstance().isContainEmoiDownload(paramEmotionPackageBriefVO.getPackageId()))
            return DownloadStatus.Downloading;
        if (paramEmotionPackageBriefVO.getState() == 0)
            return DownloadStatus.Saleout;
        else
            return DownloadStatus.Init;
    }

    /**
     * Only the package id goes into the install message; the status argument is not placed in the
     * map.
     */
    final void notifyDownloadStatus(String paramString, DownloadStatus paramDownloadStatus) {
        HashMap map = new HashMap();
        map.put("packageId", paramString);
        MessageUtil.sendMessage(new HandlerMessage("com.alipay.emotion.message.install", map));
    }

    /**
     * Dispatches to the view setter for the status; each setter sets visibility and button state
     * itself, since holders are reused between rows.
     */
    private void setDownloadView(final ViewHolder holder, DownloadStatus paramDownloadStatus, final EmotionPackageBriefVO emotionPackageBriefVO) {
        switch (paramDownloadStatus) {
            case Init:
                setInitDownloadView(holder, emotionPackageBriefVO);
                break;
            case Success:
                setSuccessDownloadView(holder);
                break;
            case Downloading:
                setDownloadingView(holder, emotionPackageBriefVO);
                break;
            case Saleout:
                setSaleoutView(holder);
                break;
        }
    }

    /**
     * Shows the download button in its tappable form. Its label is the score text when the package
     * needs exchange and has not been exchanged yet, with a null score formatted as 0, and the
     * plain download text otherwise.
     */
    final void setInitDownloadView(final ViewHolder holder, final EmotionPackageBriefVO paramEmotionPackageBriefVO) {
        holder.emoiDownloadProgressStatus.setVisibility(View.GONE);
        holder.emoiDownloadDesc.setVisibility(View.VISIBLE);

        holder.emotionDownloadFinish.setVisibility(View.GONE);
        if (needExchange(paramEmotionPackageBriefVO) && !ExchangeHelper.getInstence().isExchanged(paramEmotionPackageBriefVO.packageId))
            holder.emotionDownloadBtn.setText(String.format(mActivity.getResources().getString(R.string.score_download), new Object[]{paramEmotionPackageBriefVO.score == null ? 0 : paramEmotionPackageBriefVO.score.intValue()}));
        else
            holder.emotionDownloadBtn.setText(mActivity.getResources().getString(R.string.download));
        // Recycled holders may still carry the disabled Success, Saleout or downloading state, so
        // the button is re-enabled here every time.
        holder.emotionDownloadBtn.setClickable(true);
        holder.emotionDownloadBtn.setEnabled(true);
        holder.emotionDownloadBtn.setVisibility(View.VISIBLE);
        holder.emotionDownloadBtn.setOnClickListener(new View.OnClickListener() {
            // The click re-checks the exchange state at tap time, so a package recorded in
            // ExchangeHelper after the row was drawn downloads without a second confirmation.
            public void onClick(View paramAnonymousView) {
                if (paramEmotionPackageBriefVO == null)
                    return;

                if (needExchange(paramEmotionPackageBriefVO) && !ExchangeHelper.getInstence().isExchanged(paramEmotionPackageBriefVO.packageId)) {
                    AUNoticeDialog noticeDialog = new AUNoticeDialog(mActivity, null, String.format(mActivity.getResources().getString(R.string.score_download_confirm), new Object[]{paramEmotionPackageBriefVO.score}),
                            mActivity.getResources().getString(R.string.comfirm), mActivity.getResources().getString(R.string.cancel), true);
                    noticeDialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {

                        @Override
                        public void onClick() {
                            // The row switches to its progress layout before the RPC starts, which
                            // also disables the button so the deduction is not requested twice
                            // from the same row.
                            setDownloadingView(holder, paramEmotionPackageBriefVO);

                            RpcExcutor rpcExcutor = new RpcExcutor<DecScoreEmotionPackageRespPB>() {

                                @Override
                                public DecScoreEmotionPackageRespPB excute(Object... args) {
                                    // args[0] is the package id passed to rpcExcutor.start below.
                                    return EmotionRpcServiceBiz.getInstance().decScoreEmotionPackage((String) args[0]);
                                }

                                @Override
                                public void onRpcFinish(final DecScoreEmotionPackageRespPB result, Object... args) {
                                    //已经兑换过的，也走下载流程
                                    if (result != null && (result.success || "DUPRECATE_EXCHANGE_ORDER".equals(result.resultCode))) {
                                        // A duplicate exchange order counts as already paid: the
                                        // server's description is toasted and the flow goes on to
                                        // download like a fresh success.
                                        if ("DUPRECATE_EXCHANGE_ORDER".equals(result.resultCode)) {//已经兑换过了
                                            mActivity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    SimpleToast.makeToast(mActivity, 0, result.resultDesc, 1).show();
                                                }
                                            });
                                        }
                                        //记录兑换状态，然后直接下载
                                        ExchangeHelper.getInstence().add(paramEmotionPackageBriefVO.packageId);

                                        // downloadFile reuses the holder captured at click time;
                                        // progress for this row is drawn from the registry when
                                        // the list redraws.
                                        downloadFile(holder, paramEmotionPackageBriefVO);
                                    } else if (result != null) {
                                        mActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                SimpleToast.makeToast(mActivity, 0, result.resultDesc, 1).show();
                                                notifyDataSetChanged();
                                            }
                                        });
                                    } else {
                                        // A null result gets no toast, only the same redraw back
                                        // to the tappable state.
                                        resetDownloadBtn();
                                    }
                                }

                                @Override
                                public void onNetworkError(RpcException exception, Object... args) {
                                    super.onNetworkError(exception, args);
                                    resetDownloadBtn();
                                }

                                @Override
                                public void onRpcException(RpcException exception, Object... args) {
                                    super.onRpcException(exception, args);
                                    resetDownloadBtn();
                                }

                                @Override
                                public void onException(Exception exception, Object... args) {
                                    super.onException(exception, args);
                                    resetDownloadBtn();
                                }

                                // Restores the row by redrawing the whole list on the UI thread;
                                // setDownloadingView did not touch the registry, so
                                // getEmotionItemStatus yields the pre-click state.
                                public void resetDownloadBtn() {
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyDataSetChanged();
                                        }
                                    });
                                }
                            };
                            // The RPC runs without the executor's progress dialog or network error
                            // view; failures are shown only through resetDownloadBtn.
                            rpcExcutor.setShowProgressDialog(false);
                            rpcExcutor.setShowNetworkErrorView(false);
                            rpcExcutor.start(paramEmotionPackageBriefVO.packageId);
                        }
                    });
                    noticeDialog.show();
                } else {
                    // Packages needing no exchange, or already exchanged, skip the dialog and RPC
                    // and download straight away.
                    setDownloadingView(holder, paramEmotionPackageBriefVO);
                    downloadFile(holder, paramEmotionPackageBriefVO);
                }
            }
        });
    }

    /**
     * Sold-out rows keep the button visible with the sold-out label but take no taps.
     */
    private void setSaleoutView(ViewHolder holder) {
        holder.emoiDownloadProgressStatus.setVisibility(View.GONE);
        holder.emoiDownloadDesc.setVisibility(View.VISIBLE);
        holder.emotionDownloadFinish.setVisibility(View.GONE);
        holder.emotionDownloadBtn.setText(mActivity.getResources().getString(R.string.saleout));
        holder.emotionDownloadBtn.setClickable(false);
        holder.emotionDownloadBtn.setEnabled(false);
        holder.emotionDownloadBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Installed rows show the downloaded label on a disabled button; the progress area stays
     * hidden.
     */
    private void setSuccessDownloadView(ViewHolder holder) {
        holder.emoiDownloadProgressStatus.setVisibility(View.GONE);
        holder.emoiDownloadDesc.setVisibility(View.VISIBLE);
        holder.emotionDownloadFinish.setVisibility(View.GONE);
        holder.emotionDownloadBtn.setVisibility(View.VISIBLE);
        holder.emotionDownloadBtn.setText(mActivity.getResources().getString(R.string.downloaded));
        holder.emotionDownloadBtn.setClickable(false);
        holder.emotionDownloadBtn.setEnabled(false);
        holder.emotionDownloadBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Null and empty lists both report 0 rows.
     */
    public int getCount() {
        int count = 0;
        if (mEmotionPackageBriefVOList != null && !mEmotionPackageBriefVOList.isEmpty())
            count = mEmotionPackageBriefVOList.size();
        return count;
    }

    public Object getItem(int paramInt) {
        EmotionPackageBriefVO emotionPackageBriefVO = null;
        if (!mEmotionPackageBriefVOList.isEmpty())
            emotionPackageBriefVO = (EmotionPackageBriefVO) mEmotionPackageBriefVOList.get(paramInt);
        return emotionPackageBriefVO;
    }

    /**
     * Positions double as ids, so ids are not stable across list changes.
     */
    public long getItemId(int paramInt) {
        return paramInt;
    }

    /**
     * Linear search that returns the first row whose package id equals the argument, or null for
     * an empty id, an empty or null list, or no match.
     */
    public EmotionPackageBriefVO getModelByDataId(String paramString) {
        EmotionPackageBriefVO localEmotionPackageBriefVO = null;
        if ((!TextUtils.isEmpty(paramString)) && (this.mEmotionPackageBriefVOList != null) && (!this.mEmotionPackageBriefVOList.isEmpty())) {
            Iterator localIterator = this.mEmotionPackageBriefVOList.iterator();
            while (localIterator.hasNext()) {
                EmotionPackageBriefVO localEmotionPackageBriefVO2 = (EmotionPackageBriefVO) localIterator.next();
                if (!TextUtils.equals(paramString, localEmotionPackageBriefVO2.getPackageId()))
                    continue;
                localEmotionPackageBriefVO = localEmotionPackageBriefVO2;
                break;
            }
        }
        return localEmotionPackageBriefVO;
    }

    /**
     * Standard holder reuse: a new row is inflated and its views looked up once, then the holder
     * is stored under the layout id key and fetched from there on recycled views.
     */
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        EmotionPackageBriefVO current = (EmotionPackageBriefVO) this.mEmotionPackageBriefVOList.get(paramInt);
        ViewHolder holder;
        if (paramView == null) {
            holder = new ViewHolder();
            paramView = LayoutInflater.from(this.mActivity).inflate(R.layout.emotion_store_item, null);
            holder.flagNew = (APImageView) paramView.findViewById(R.id.img_new_emoi);
            holder.emoiIcon = ((APImageView) paramView.findViewById(R.id.emoi_avatar));
            holder.emoiName = ((APTextView) paramView.findViewById(R.id.emoi_package_name));
            holder.emoiDesc = ((APTextView) paramView.findViewById(R.id.emoi_package_desc));
            holder.emoiDownloadDesc = paramView.findViewById(R.id.emoi_download_desc);
            holder.emotionDownloadFinish = ((APImageView) paramView.findViewById(R.id.btn_download_over));
            holder.emotionDownloadBtn = ((APButton) paramView.findViewById(R.id.btn_download_emoi));
            holder.emoiDownloadProgressStatus = paramView.findViewById(R.id.emoi_download_progress_status);
            holder.emoiDownloadProgress = ((APProgressBar) paramView.findViewById(R.id.emoi_download_progress));
            paramView.setTag(R.layout.emotion_store_item, holder);
        } else {
            holder = (ViewHolder) paramView.getTag(R.layout.emotion_store_item);
        }

        holder.emoiName.setText(current.getName());
        // The trailing icon is cleared in the else branch because a recycled view may still carry
        // it from an exchange package.
        if (needExchange(current)) {
            holder.emoiName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_emoji_vip, 0);
            holder.emoiName.setCompoundDrawablePadding(DensityUtil.dip2px(mActivity, 2));
        } else {
            holder.emoiName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        holder.emoiDesc.setText(current.getShortDesc());

        // The icon image is loaded by file id through the image service, in the same business
        // group used for the zip download.
        imageService.loadImage(current.getIconFid(), holder.emoiIcon, null, "social_emotion");

        int i;
        DownloadStatus localDownloadStatus;
        // 0 and 4 are View.VISIBLE and View.INVISIBLE; the flag image is shown only when the flag
        // equals 1, and hidden otherwise while keeping its space.
        if (current.getFlag() == 1) {
            i = 0;
        } else {
            i = 4;
        }
        holder.flagNew.setVisibility(i);
        localDownloadStatus = getEmotionItemStatus(current);
        setDownloadView(holder, localDownloadStatus, current);
        // The plain tag is a separate slot from the keyed holder tag, so setting it here leaves
        // the holder intact; it holds the package id followed by "#prg#Tag".
        paramView.setTag(current.getPackageId() + "#prg#Tag");
        return paramView;
    }

    /**
     * A package needs exchange only when its score is non-null and above zero: score 5 gives true,
     * while 0 or null give false.
     */
    public boolean needExchange(EmotionPackageBriefVO emotionPackageBriefVO) {
        return emotionPackageBriefVO.score != null && emotionPackageBriefVO.score.intValue() > 0;
    }

    /**
     * Updates a row's bar with a percentage on a 0 to 100 scale, first switching the row to its
     * downloading layout if the bar is not visible.
     */
    public void onDownloading(ViewHolder paramViewHolder, int paramInt, EmotionPackageBriefVO paramEmotionPackageBriefVO) {
        if (paramViewHolder.emoiDownloadProgress.getVisibility() != 0)
            setDownloadingView(paramViewHolder, paramEmotionPackageBriefVO);
        if (paramViewHolder.emoiDownloadProgress != null) {
            paramViewHolder.emoiDownloadProgress.setMax(100);
            paramViewHolder.emoiDownloadProgress.setProgress(paramInt);
        }
    }

    /**
     * Hides the description area, shows the progress area and seeds the bar from the value stored
     * in EmoiDownloadStatusMgr for this package, so a redrawn row resumes at the last reported
     * percentage.
     */
    public void setDownloadingView(ViewHolder paramViewHolder, EmotionPackageBriefVO emotionPackageBriefVO) {
        paramViewHolder.emoiDownloadProgressStatus.setVisibility(View.VISIBLE);
        paramViewHolder.emoiDownloadDesc.setVisibility(View.GONE);
        paramViewHolder.emoiDownloadProgress.setVisibility(View.VISIBLE);
        // The button takes no tap while the package downloads; setInitDownloadView enables it again.
        paramViewHolder.emotionDownloadBtn.setEnabled(false);
        paramViewHolder.emoiDownloadProgress.setMax(100);
        paramViewHolder.emoiDownloadProgress.setProgress(EmoiDownloadStatusMgr.getInstance().getEmoiDownloader(emotionPackageBriefVO.getPackageId()));
    }

    /**
     * Rows use the new list the next time getView runs for them.
     */
    public void updateCachePackageList(List inList) {
        this.localCachePackageList = inList;
    }

    /**
     * Caches the row's child views so getView looks them up only when a row is first inflated.
     */
    public static class ViewHolder {
        APImageView flagNew;
        APImageView emoiIcon;
        APTextView emoiName;
        APTextView emoiDesc;
        View emoiDownloadDesc;
        APImageView emotionDownloadFinish;
        APButton emotionDownloadBtn;
        View emoiDownloadProgressStatus;
        APProgressBar emoiDownloadProgress;
    }

    /**
     * Installs a downloaded package. doInBackground hands it to EmotionDataManager, and both
     * outcomes are posted to the UI thread with runOnUiThread.
     */
    class AddEmotionAsyncTask extends AsyncTask<String, Integer, EmotionPackageBriefVO> {
        final EmotionPackageBriefVO emotionPackageBriefVO;
        final EmotionStoreAdapter.ViewHolder viewHolder;

        public AddEmotionAsyncTask(EmotionStoreAdapter.ViewHolder paramViewHolder, EmotionPackageBriefVO paramEmotionPackageBriefVO) {
            viewHolder = paramViewHolder;
            emotionPackageBriefVO = paramEmotionPackageBriefVO;
        }

        protected EmotionPackageBriefVO doInBackground(String[] paramArrayOfString) {
            EmotionDataManager.getInstence().addEmotionPackage(emotionPackageBriefVO, new AddPackageCallback() {
                // On failure the registry entry is removed before the refresh, so the row goes
                // back to its tappable state, and the failure text is toasted.
                public void onFail(final String failDesc) {
                    mActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            EmoiDownloadStatusMgr.getInstance().removeEmoiDownloader(emotionPackageBriefVO.getPackageId());
                            notifyDataSetChanged();
                            Toast.makeText(mActivity, failDesc, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                // On success the purchase task is started for the package id, the registry entry
                // is dropped and the install message is sent.
                public void onSuccess() {
                    mActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            new PurchaseEmotionPackageTask().execute(new String[]{emotionPackageBriefVO.getPackageId()});
                            EmoiDownloadStatusMgr.getInstance().removeEmoiDownloader(emotionPackageBriefVO.getPackageId());
                            notifyDownloadStatus(emotionPackageBriefVO.getPackageId(), DownloadStatus.Success);
                            // For this one package id a stored flag is also set to "true" under
                            // KEY_BUILD_IN_FLAG.
                            if ("1788303168490637619".equals(emotionPackageBriefVO.getPackageId())) {
                                StorageHelper.setString("KEY_BUILD_IN_FLAG", "true");
                            }
                        }
                    });
                }
            });
            // The callbacks above may run after this returns, so the returned value does not show
            // whether the install succeeded.
            return emotionPackageBriefVO;
        }

        protected void onPostExecute(EmotionPackageBriefVO paramEmotionPackageBriefVO) {
        }

        public void onPreExecute() {
        }

        protected void onProgressUpdate(Integer[] paramArrayOfInteger) {
        }
    }
}
