/*
 * Shows a list of emotion package summaries as store rows, each with a name, icon, a "new" badge
 * and a download button whose state is worked out from installed packages, a shared in-progress
 * tracker and the package's state field. A tap on the button either downloads the package zip
 * through the multimedia file service or, for packages with a positive score, asks for
 * confirmation and runs a score-deduction RPC before downloading. Progress is kept in the
 * EmoiDownloadStatusMgr singleton and broadcast as "dwd:progressupdate" messages. A finished
 * download goes to an AsyncTask that adds the package through EmotionDataManager. Failures drop
 * the tracker entry and call notifyDataSetChanged, so getView rebinds each row from that state.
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
import com.alipay.mobile.emotion.util.EmoiDownloader;
import com.alipay.mobile.emotion.util.EmotionPackageDownloadHelper;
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
import java.util.List;

public class EmotionStoreAdapter extends BaseAdapter {
    private final MultimediaFileService fileService;
    private final MultimediaImageService imageService;
    final Activity mActivity;
    /**
     * Held by reference as given. getView indexes it directly by position, so the row count and
     * the rows themselves follow whatever this list holds.
     */
    private final List<EmotionPackageBriefVO> mEmotionPackageBriefVOList;
    /**
     * Packages already installed locally; a package whose id matches one of these binds as
     * Success. Null means nothing counts as installed, and updateCachePackageList replaces it.
     */
    private List<EmoiPackageModel> localCachePackageList = null;

    public EmotionStoreAdapter(Activity activity, List<EmotionPackageBriefVO> packageList, List<EmoiPackageModel> localCachePackageList) {
        this.localCachePackageList = null;
        this.mActivity = activity;
        this.mEmotionPackageBriefVOList = packageList;
        this.localCachePackageList = localCachePackageList;

        // Both services are looked up once per adapter: the file service runs package downloads
        // and the image service fills row icons from their file ids.
        fileService = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaFileService.class.getName());
        imageService = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
    }


    /**
     * The zip is saved inside the package's own root folder, named after the id; for package id
     * "abc" the path is that folder, a separator, then "abc.zip". UI work in the callbacks is
     * posted through runOnUiThread.
     */
    final void downloadFile(final ViewHolder holder, final EmotionPackageBriefVO emotionPackageBriefVO) {
        APFileReq req = new APFileReq();
        req.setCloudId(emotionPackageBriefVO.getPackageFid());
        req.setSavePath(MagicZipFileReader.getEmotionRootFolderPath(emotionPackageBriefVO.getPackageId()) + File.separator + emotionPackageBriefVO.getPackageId() + ".zip");
        // One map is shared by every progress callback of this download. Each call overwrites both
        // keys before sending, so every message carries the latest package id and percentage.
        final HashMap map = new HashMap();

        fileService.downLoad(req, new APFileDownCallback() {
            @Override
            public void onDownloadBatchProgress(APMultimediaTaskModel model, int progress, int index, long completedSize, long totalSize) {

            }
            @Override
            public void onDownloadError(APMultimediaTaskModel model, APFileDownloadRsp rsp) {
                // Dropping the tracker entry before rebinding makes getEmotionItemStatus fall back
                // from Downloading to Saleout or Init for this package.
                EmoiDownloadStatusMgr.getInstance().removeEmoiDownloader(emotionPackageBriefVO.getPackageId());
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(mActivity, mActivity.getResources().getString(R.string.download_error_tips), Toast.LENGTH_SHORT).show();
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onDownloadFinished(APMultimediaTaskModel model, APFileDownloadRsp rsp) {
                // Adding the downloaded package runs on the AsyncTask's background thread, not in
                // this callback.
                new AddEmotionAsyncTask(holder, emotionPackageBriefVO).execute(new String[0]);
            }

            @Override
            public void onDownloadProgress(APMultimediaTaskModel model, int progress, long completedSize, long totalSize) {
                map.put("packageId", emotionPackageBriefVO.getPackageId());
                map.put("progress", Integer.valueOf(progress));

                // The tracker keeps the latest percentage, so a row rebound mid-download reopens
                // its bar at that value through setDownloadingView.
                EmoiDownloadStatusMgr.getInstance().addEmoiDownloader(emotionPackageBriefVO.getPackageId(), progress);
                MessageUtil.sendMessage(new HandlerMessage("dwd:progressupdate", map));
            }

            @Override
            public void onDownloadStart(APMultimediaTaskModel model) {
                // Registering at 0 marks the package as Downloading from the first callback, so a
                // rebind before any progress shows an empty bar rather than the download button.
                EmoiDownloadStatusMgr.getInstance().addEmoiDownloader(emotionPackageBriefVO.getPackageId(), 0);
            }
        });
    }

    /**
     * Checks run in a fixed order: installed gives Success, tracked gives Downloading, state 0
     * gives Saleout, anything else gives Init. For example, an installed package whose state is 0
     * still shows Success because the local list is checked first.
     */
    private EmoiDownloader.DownloadStatus getEmotionItemStatus(EmotionPackageBriefVO emotionPackageBriefVO) {
        if (localCachePackageList != null) {
            for (EmoiPackageModel model : localCachePackageList) {
                if (model.getId().equals(emotionPackageBriefVO.getPackageId())) {
                    return EmoiDownloader.DownloadStatus.Success;
                }
            }
        }
        if (true == EmoiDownloadStatusMgr.getInstance().isContainEmoiDownload(emotionPackageBriefVO.getPackageId())) {
            return EmoiDownloader.DownloadStatus.Downloading;
        } else if (emotionPackageBriefVO.getState() == 0) {
            return EmoiDownloader.DownloadStatus.Saleout;
        } else {
            return EmoiDownloader.DownloadStatus.Init;
        }
    }

    /**
     * The install message carries only the package id under the key "packageId".
     */
    final void notifyDownloadStatus(String packageId, EmoiDownloader.DownloadStatus status) {
        HashMap hashMap = new HashMap();
        hashMap.put("packageId", packageId);

        MessageUtil.sendMessage(new HandlerMessage("com.alipay.emotion.message.install", hashMap));
    }

    /**
     * Maps a status to one of four view setters. Each setter sets the visibility of both the
     * progress group and the description group, so a recycled row drops the look of its previous
     * status.
     */
    private void setDownloadView(ViewHolder viewHolder, EmoiDownloader.DownloadStatus downloadStatus, EmotionPackageBriefVO emotionPackageBriefVO) {
        switch (downloadStatus) {
            case Init:
                setInitDownloadView(viewHolder, emotionPackageBriefVO);
                return;
            case Downloading:
                setDownloadingView(viewHolder, emotionPackageBriefVO);
                return;
            case Success:
                setSuccessDownloadView(viewHolder);
                return;
            case Saleout:
                setSaleoutView(viewHolder);
                return;
        }
    }

    /**
     * The button label carries the score price only while the package needs an exchange that
     * ExchangeHelper has not recorded. For example, with score 10 the label is the score_download
     * string formatted with 10; otherwise it is the plain download string.
     */
    final void setInitDownloadView(final ViewHolder holder, final EmotionPackageBriefVO vo) {
        holder.emoiDownloadProgressStatus.setVisibility(View.GONE);
        holder.emoiDownloadDesc.setVisibility(View.VISIBLE);
        holder.emotionDownloadFinish.setVisibility(View.GONE);
        if (needExchange(vo) && !ExchangeHelper.getInstence().isExchanged(vo.packageId)) {
            holder.emotionDownloadBtn.setText(String.format(mActivity.getResources().getString(R.string.score_download), vo.score));
        } else {
            holder.emotionDownloadBtn.setText(mActivity.getResources().getString(R.string.download));
        }

        // Clickable and enabled are restored explicitly because the Success, Saleout and
        // downloading views disable the button, and a recycled row may still carry that state.
        holder.emotionDownloadBtn.setClickable(true);
        holder.emotionDownloadBtn.setEnabled(true);
        holder.emotionDownloadBtn.setVisibility(View.VISIBLE);
        holder.emotionDownloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vo == null) {
                    return;
                }
                // The exchange check runs again at tap time, so a package recorded as exchanged
                // after this row was bound goes straight to download.
                if (needExchange(vo) && !ExchangeHelper.getInstence().isExchanged(vo.packageId)) {
                    // The confirmation text is formatted with the package's score. Only the
                    // confirm button gets a listener here, so nothing in this adapter runs when
                    // the dialog is cancelled.
                    AUNoticeDialog dialog = new AUNoticeDialog(mActivity, null, String.format(mActivity.getResources().getString(R.string.score_download_confirm), vo.score), mActivity.getResources().getString(R.string.comfirm), mActivity.getResources().getString(R.string.cancel), true);
                    dialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
                        @Override
                        public void onClick() {
                            // The row enters the progress state before the RPC starts. Every
                            // failure path below returns it to the initial view by rebinding
                            // the rows, so a row since recycled for another package keeps that
                            // package.
                            setDownloadingView(holder, vo);
                            // The executor's excute receives the arguments given to start, so
                            // params[0] is the package id passed below.
                            RpcExcutor<DecScoreEmotionPackageRespPB> excutor = new RpcExcutor<DecScoreEmotionPackageRespPB>() {
                                @Override
                                public DecScoreEmotionPackageRespPB excute(Object... params) {
                                    return EmotionRpcServiceBiz.getInstance().decScoreEmotionPackage((String) params[0]);
                                }

                                @Override
                                public void onException(Exception e, Object... params) {
                                    super.onException(e, params);
                                    resetDownloadBtn();
                                }

                                @Override
                                public void onNetworkError(RpcException rpcException, Object... params) {
                                    super.onNetworkError(rpcException, params);
                                    resetDownloadBtn();
                                }

                                @Override
                                public void onRpcException(RpcException rpcException, Object... params) {
                                    super.onRpcException(rpcException, params);
                                    resetDownloadBtn();
                                }

                                @Override
                                public void onRpcFinish(final DecScoreEmotionPackageRespPB obj, Object... params) {

                                    // The result code "DUPRECATE_EXCHANGE_ORDER" is handled like
                                    // success: the server's description is shown as a toast, then
                                    // the package is marked exchanged and downloaded.
                                    if (obj != null && (obj.success || "DUPRECATE_EXCHANGE_ORDER".equals(obj.resultCode))) {
                                        if ("DUPRECATE_EXCHANGE_ORDER".equals(obj.resultCode)) {
                                            mActivity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    SimpleToast.makeToast(mActivity, 0, obj.resultDesc, Toast.LENGTH_LONG).show();
                                                }
                                            });
                                        }
                                        // Recording the exchange makes later binds and taps skip
                                        // the score label and the confirmation dialog for this
                                        // package.
                                        ExchangeHelper.getInstence().add(vo.packageId);
                                        downloadFile(holder, vo);
                                    } else if (obj != null) {
                                        mActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                SimpleToast.makeToast(mActivity, 0, obj.resultDesc, Toast.LENGTH_LONG).show();
                                                notifyDataSetChanged();
                                            }
                                        });
                                    } else {
                                        // A null response is treated like the exception and
                                        // network cases: the rows are only rebound.
                                        resetDownloadBtn();
                                    }

                                }

                                public void resetDownloadBtn() {
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyDataSetChanged();
                                        }
                                    });
                                }
                            };
                            // The framework's progress dialog and network error view are turned
                            // off; the row's own progress view already shows that work is under
                            // way.
                            excutor.setShowProgressDialog(false);
                            excutor.setShowNetworkErrorView(false);
                            excutor.start(vo.packageId);
                        }
                    });
                    dialog.show();
                } else {
                    // Free packages, and packages already exchanged, skip the RPC and start
                    // downloading straight away.
                    setDownloadingView(holder, vo);
                    downloadFile(holder, vo);
                }

            }
        });
    }

    /**
     * A sold-out row keeps a visible but disabled button labelled with the saleout string.
     */
    private void setSaleoutView(ViewHolder viewHolder) {
        viewHolder.emoiDownloadProgressStatus.setVisibility(View.GONE);
        viewHolder.emoiDownloadDesc.setVisibility(View.VISIBLE);
        viewHolder.emotionDownloadFinish.setVisibility(View.GONE);
        viewHolder.emotionDownloadBtn.setText(mActivity.getResources().getString(R.string.saleout));
        viewHolder.emotionDownloadBtn.setClickable(false);
        viewHolder.emotionDownloadBtn.setEnabled(false);
        viewHolder.emotionDownloadBtn.setVisibility(View.VISIBLE);
    }

    /**
     * An installed row shows a disabled button labelled "downloaded", and the finish icon stays
     * hidden.
     */
    private void setSuccessDownloadView(ViewHolder viewHolder) {
        viewHolder.emoiDownloadProgressStatus.setVisibility(View.GONE);
        viewHolder.emoiDownloadDesc.setVisibility(View.VISIBLE);
        viewHolder.emotionDownloadFinish.setVisibility(View.GONE);
        viewHolder.emotionDownloadBtn.setVisibility(View.VISIBLE);
        viewHolder.emotionDownloadBtn.setText(mActivity.getResources().getString(R.string.downloaded));
        viewHolder.emotionDownloadBtn.setClickable(false);
        viewHolder.emotionDownloadBtn.setEnabled(false);
        viewHolder.emotionDownloadBtn.setVisibility(View.VISIBLE);
    }

    public int getCount() {
        // A null or empty list gives 0, so the list draws no rows.
        if ((this.mEmotionPackageBriefVOList == null) || (this.mEmotionPackageBriefVOList.isEmpty())) {
            return 0;
        }
        return this.mEmotionPackageBriefVOList.size();
    }

    public Object getItem(int position) {
        if (!this.mEmotionPackageBriefVOList.isEmpty()) {
            return this.mEmotionPackageBriefVOList.get(position);
        }
        return null;
    }

    public long getItemId(int position) {
        // The id is just the position, so it changes whenever the list order changes.
        return position;
    }

    /**
     * Linear search by package id that returns the first match. An empty id, or a null or empty
     * list, returns null without searching.
     */
    public EmotionPackageBriefVO getModelByDataId(String packageId) {
        if ((TextUtils.isEmpty(packageId)) || (this.mEmotionPackageBriefVOList == null) || (this.mEmotionPackageBriefVOList.isEmpty())) {
            return null;
        }
        for (EmotionPackageBriefVO emotionPackageBriefVO : this.mEmotionPackageBriefVOList) {
            if (TextUtils.equals(packageId, emotionPackageBriefVO.getPackageId())) {
                return emotionPackageBriefVO;
            }
        }
        return null;
    }

    /**
     * Rebinds every part of the row on each call, including the download state, so a recycled view
     * never keeps the state of another package.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final EmotionPackageBriefVO vo = this.mEmotionPackageBriefVOList.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(this.mActivity).inflate(R.layout.emotion_store_item, null);
            viewHolder.flagNew = ((APImageView) convertView.findViewById(R.id.img_new_emoi));
            viewHolder.emoiIcon = ((APImageView) convertView.findViewById(R.id.emoi_avatar));
            viewHolder.emoiName = ((APTextView) convertView.findViewById(R.id.emoi_package_name));
            viewHolder.emoiDesc = ((APTextView) convertView.findViewById(R.id.emoi_package_desc));
            viewHolder.emoiDownloadDesc = convertView.findViewById(R.id.emoi_download_desc);
            viewHolder.emotionDownloadFinish = ((APImageView) convertView.findViewById(R.id.btn_download_over));
            viewHolder.emotionDownloadBtn = ((APButton) convertView.findViewById(R.id.btn_download_emoi));
            viewHolder.emoiDownloadProgressStatus = convertView.findViewById(R.id.emoi_download_progress_status);
            viewHolder.emoiDownloadProgress = ((APProgressBar) convertView.findViewById(R.id.emoi_download_progress));

            // The holder is stored under the layout id as a key because the plain tag is
            // overwritten with the package marker at the end of each bind.
            convertView.setTag(R.layout.emotion_store_item, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.layout.emotion_store_item);
        }
        viewHolder.emoiName.setText(vo.getName());
        // Paid packages get a trailing badge drawable with 2 dp padding. Free ones clear the
        // drawables, since a recycled row may still carry the badge.
        if (needExchange(vo)) {
            viewHolder.emoiName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_emoji_vip, 0);
            viewHolder.emoiName.setCompoundDrawablePadding(DensityUtil.dip2px(mActivity, 2));
        } else {
            viewHolder.emoiName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        viewHolder.emoiDesc.setText(vo.getShortDesc());

        imageService.loadImage(vo.getIconFid(), viewHolder.emoiIcon, null);

        // Flag 1 shows the "new" badge. Other values hide it with INVISIBLE, which keeps its space
        // in the layout.
        viewHolder.flagNew.setVisibility((vo.getFlag() == 1) ? View.VISIBLE : View.INVISIBLE);

        // Status is worked out again on every bind, which is what makes notifyDataSetChanged act
        // as a reset for rows after a failure.
        setDownloadView(viewHolder, getEmotionItemStatus(vo), vo);

        // The plain tag becomes the package id followed by "#prg#Tag", for example "abc#prg#Tag".
        // It is rewritten on every bind, so it always names the package the row currently shows.
        convertView.setTag(vo.getPackageId() + "#prg#Tag");
        return convertView;
    }

    public boolean needExchange(EmotionPackageBriefVO vo) {
        // True only for a non-null score above zero. A score of 5 gives true; a null, 0 or
        // negative score gives false.
        if (vo.score != null && vo.score > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Switches the row into its progress view first if the bar is not showing, then sets the
     * progress out of 100. For example, progress 40 fills the bar to 40%.
     */
    public void onDownloading(ViewHolder holder, int progress, EmotionPackageBriefVO vo) {
        if (holder.emoiDownloadProgress.getVisibility() != View.VISIBLE) {
            setDownloadingView(holder, vo);
        }
        if (holder.emoiDownloadProgress == null)
            return;
        holder.emoiDownloadProgress.setMax(100);
        holder.emoiDownloadProgress.setProgress(progress);
    }

    /**
     * The bar starts from the tracker's stored percentage for this package. For example, if the
     * tracker holds 60 for a rebound row, the bar opens at 60 of 100 rather than at zero.
     */
    public void setDownloadingView(ViewHolder viewHolder, EmotionPackageBriefVO vo) {
        viewHolder.emoiDownloadProgressStatus.setVisibility(View.VISIBLE);
        viewHolder.emoiDownloadDesc.setVisibility(View.GONE);
        viewHolder.emoiDownloadProgress.setVisibility(View.VISIBLE);
        // The button takes no tap while the package downloads; setInitDownloadView enables it again.
        viewHolder.emotionDownloadBtn.setEnabled(false);
        viewHolder.emoiDownloadProgress.setMax(100);
        viewHolder.emoiDownloadProgress.setProgress(EmoiDownloadStatusMgr.getInstance().getEmoiDownloader(vo.getPackageId()));
    }

    /**
     * The new list affects only later binds; rows already drawn keep their status until getView
     * runs for them again.
     */
    public void updateCachePackageList(List<EmoiPackageModel> list) {
        this.localCachePackageList = list;
    }

    /**
     * Runs addEmotionPackage on a background thread and returns the same package summary. Its pre,
     * post and progress hooks are empty, so all outcome handling happens in the
     * AddPackageCallback.
     */
    class AddEmotionAsyncTask extends AsyncTask<String, Integer, EmotionPackageBriefVO> {

        final ViewHolder viewHolder;
        final EmotionPackageBriefVO emotionPackageBriefVO;

        public AddEmotionAsyncTask(ViewHolder viewHolder, EmotionPackageBriefVO emotionPackageBriefVO) {
            this.viewHolder = viewHolder;
            this.emotionPackageBriefVO = emotionPackageBriefVO;
        }

        @Override
        protected EmotionPackageBriefVO doInBackground(String... params) {
            EmotionDataManager.getInstence().addEmotionPackage(emotionPackageBriefVO,
                    new AddPackageCallback() {
                        @Override
                        public void onFail(final String failDesc) {
                            mActivity.runOnUiThread(new Runnable() {
                                public void run() {
                                    // On failure the tracker entry is cleared first, so the rebind
                                    // shows Init or Saleout, and the failure description is shown
                                    // as a toast.
                                    EmoiDownloadStatusMgr.getInstance().removeEmoiDownloader(emotionPackageBriefVO.getPackageId());
                                    notifyDataSetChanged();
                                    Toast.makeText(mActivity, failDesc, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onSuccess() {
                            mActivity.runOnUiThread(new Runnable() {
                                public void run() {
                                    // On success a PurchaseEmotionPackageTask is started with the
                                    // package id, the tracker entry is cleared and the install
                                    // message is posted. The adapter itself does not rebind here.
                                    EmotionPackageDownloadHelper.PurchaseEmotionPackageTask bhevaviourTask = new EmotionPackageDownloadHelper.PurchaseEmotionPackageTask();
                                    bhevaviourTask.execute(new String[]{emotionPackageBriefVO.getPackageId()});
                                    EmoiDownloadStatusMgr.getInstance().removeEmoiDownloader(emotionPackageBriefVO.getPackageId());
                                    notifyDownloadStatus(emotionPackageBriefVO.getPackageId(), EmoiDownloader.DownloadStatus.Success);
                                    // For one fixed package id, the string "true" is also stored
                                    // under KEY_BUILD_IN_FLAG.
                                    if ("1788303168490637619".equals(emotionPackageBriefVO.getPackageId())) {
                                        StorageHelper.setString("KEY_BUILD_IN_FLAG", "true");
                                    }
                                }
                            });
                        }
                    });
            return emotionPackageBriefVO;
        }

        @Override
        protected void onPostExecute(EmotionPackageBriefVO emotionPackageBriefVO) {
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated. The
     * holder is kept on the row under the layout id tag.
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
}
