/*
 * Backs a list of emotion packages offered for download and drives each package through download
 * and install. getView works out each row's state from three sources in turn: the local cache
 * list, the shared EmoiDownloadStatusMgr progress registry and the package's state field.
 * setDownloadView then shows the matching row layout. Tapping download switches the row to the
 * downloading view and starts a file download. Download progress is stored in the registry and
 * broadcast as a message, and a finished download hands off to AddEmotionAsyncTask, which installs
 * the package. A failed download or install removes the registry entry and refreshes the list, so
 * the row falls back to whatever state it then computes to.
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
import com.alipay.mobile.emotion.util.MagicZipFileReader;
import com.alipay.mobile.emotion.util.StorageHelper;
import com.alipay.mobile.emotion.widget.AddPackageCallback;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefVO;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  adapter for emotion package store manager view
 */
public class EmotionDownloadListAdapter extends BaseAdapter {

    /**
     * The packages shown, in row order; getView indexes this list by position, and reads cast its
     * raw elements to EmotionPackageBriefVO.
     */
    private final List                     mEmotionPackageBriefVOList;

    /**
     * Package-private so the static AddEmotionAsyncTask can post toasts and refreshes through
     * runOnUiThread.
     */
    final Activity                         mActivity;

    private final MultimediaFileService    fileService;

    private final MultimediaImageService   imageService;

    /**
     * Installed packages, read as EmoiPackageModel; any id match makes a row show Success. When
     * null, the cache check is skipped, and updateCachePackageList can replace it.
     */
    private       List    localCachePackageList = null;

    public EmotionDownloadListAdapter(Activity activity, List emotionPackageBriefVOList, List localCachePackageList) {
        mActivity = activity;
        mEmotionPackageBriefVOList = emotionPackageBriefVOList;
        this.localCachePackageList = localCachePackageList;
        // Both services are looked up once, here, from the framework's micro application context
        // and reused for every row and download.
        fileService = (MultimediaFileService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(MultimediaFileService.class.getName());
        imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(MultimediaImageService.class.getName());
    }

    /**
     *  Download File
     * @param vo
     */
     final void downloadFile(final ViewHolder holder, final EmotionPackageBriefVO vo) {
        // The zip goes into the package's emotion root folder from MagicZipFileReader and is named
        // after the id, e.g. package id "42" is saved as "42.zip" there. The callbacks below post
        // any UI work to the activity.
        APFileReq apFileReq = new APFileReq();
        apFileReq.setCloudId(vo.getPackageFid());
        apFileReq.setSavePath(MagicZipFileReader.getEmotionRootFolderPath(vo.getPackageId())
                + File.separator + vo.getPackageId() + ".zip");
        // One map is shared by every progress callback of this download, so each progress message
        // carries the same instance with its values overwritten.
        final Map map = new HashMap();
        fileService.downLoad(apFileReq, new APFileDownCallback() {
            @Override
            public void onDownloadBatchProgress(APMultimediaTaskModel apMultimediaTaskModel, int i, int i2, long l, long l2) {

            }

            @Override
            public void onDownloadError(APMultimediaTaskModel arg0, APFileDownloadRsp arg1) {
                // With the entry gone, getEmotionItemStatus no longer reports Downloading, so the
                // refresh below redraws the row as Success, Init or Saleout.
                EmoiDownloadStatusMgr.getInstance().removeEmoiDownloader(vo.getPackageId());
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, mActivity.getResources().getString(R.string.download_error_tips), Toast.LENGTH_SHORT).show();
                        notifyDataSetChanged();
                    }
                });
                new StringBuilder().append("onDownloadError:").append(arg1);
            }

            @Override
            public void onDownloadFinished(APMultimediaTaskModel arg0, APFileDownloadRsp arg1) {
                // The registry entry is kept until installation succeeds or fails, so the row
                // keeps the downloading view while the package installs.
                new AddEmotionAsyncTask(EmotionDownloadListAdapter.this, holder, vo).execute();
                new StringBuilder().append("paramAPFileDownloadRsp:").append(arg1);
            }

            @Override
            public void onDownloadProgress(APMultimediaTaskModel arg0, int arg1, long arg2, long arg3) {
                map.put("packageId", vo.getPackageId());
                map.put("progress", arg1);
                // The registry keeps the latest percent; setDownloadingView reads it back, which
                // restores the bar when a recycled row is bound again.
                EmoiDownloadStatusMgr.getInstance().addEmoiDownloader(vo.getPackageId(), arg1);
                // Receivers get message type "dwd:progressupdate" with "packageId" and "progress"
                // in the map.
                MessageUtil.sendMessage(new HandlerMessage("dwd:progressupdate",map));
                new StringBuilder().append("packageid:").append(vo.getPackageId()).append(",onDownloadProgress:").append(arg1);
            }

            @Override
            public void onDownloadStart(APMultimediaTaskModel arg0) {
                // Registering with 0 at start makes the row count as Downloading before any
                // progress arrives.
                EmoiDownloadStatusMgr.getInstance().addEmoiDownloader(vo.getPackageId(), 0);
            }
        }, "social_emotion");
    }

    /**
     * Checks run in order, so an installed package shows Success even while it is in the registry,
     * and a downloading package shows Downloading whatever its state. Only state 0 gives Saleout;
     * e.g. state 1 or -1 gives Init.
     */
    private DownloadStatus getEmotionItemStatus(EmotionPackageBriefVO vo) {
        //Step 1：判断package是否在cache package list里
        if (localCachePackageList != null) {
            // Linear scan; the first id match returns at once.
            for (EmoiPackageModel model : (List<EmoiPackageModel>)localCachePackageList) {
                if (model.getId().equals(vo.getPackageId())) {
                    return DownloadStatus.Success;
                }
            }
        }
        //Step 2：判断是否在下载队列
        if (  EmoiDownloadStatusMgr.getInstance().isContainEmoiDownload(vo.getPackageId()) == true) {
            return DownloadStatus.Downloading;
        }
        //Step 3：不在缓存队列 且不在下载队列 按状态设置为已下架或初始状态
        if (vo.getState() == 0) {
            return DownloadStatus.Saleout;
        } else {
            return DownloadStatus.Init;
        }
    }

    /**
     * Task for adding emotion package success
     */
    static class AddEmotionAsyncTask extends AsyncTask<String, Integer, EmotionPackageBriefVO> {

        /**
         * Being a static nested class, the task reaches the adapter only through this explicit
         * field.
         */
        final    EmotionDownloadListAdapter  adapter;
        final    ViewHolder                  viewHolder;
        final    EmotionPackageBriefVO       emotionPackageBriefVO;

        public AddEmotionAsyncTask(EmotionDownloadListAdapter adapter, ViewHolder viewHolder,
                                   EmotionPackageBriefVO vo) {
            this.adapter          = adapter;
            this.viewHolder       = viewHolder;
            this.emotionPackageBriefVO = vo;
        }

        /**
         * 在后台执行add
         * @param strings
         * @return
         */
        @Override
        protected EmotionPackageBriefVO doInBackground(String... strings) {
            // addEmotionPackage reports through the callback, and both outcomes post their work to
            // the activity's UI thread.
            EmotionDataManager.getInstence().addEmotionPackage(emotionPackageBriefVO, new AddPackageCallback() {
                @Override
                public void onFail(final String failDesc) {
                    adapter.mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //移除下载队列
                            EmoiDownloadStatusMgr.getInstance().removeEmoiDownloader(emotionPackageBriefVO.getPackageId());
                            //安装失败 ，恢复初始状态
                            adapter.notifyDataSetChanged();
                            //弹个失败提示框
                            Toast.makeText(adapter.mActivity, failDesc, Toast.LENGTH_SHORT).show();

                        }
                    });
                }

                @Override
                public void onSuccess() {
                    adapter.mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The purchase task is started for the package id before the registry
                            // entry is removed. The row is not redrawn here, and with the entry
                            // gone it shows Success on its next bind only if the cache list holds
                            // the package.
                            new PurchaseEmotionPackageTask().execute(emotionPackageBriefVO.getPackageId());
                            //安装成功 移除下载队列
                            EmoiDownloadStatusMgr.getInstance().removeEmoiDownloader(emotionPackageBriefVO.getPackageId());
                            //安装成功 View回调
                            adapter.notifyDownloadStatus(emotionPackageBriefVO.getPackageId(),DownloadStatus.Success);

                            // For this one fixed package id, KEY_BUILD_IN_FLAG is also stored as
                            // "true" in StorageHelper.
                            if ("1788303168490637619".equals(emotionPackageBriefVO.getPackageId())) {
                                StorageHelper.setString("KEY_BUILD_IN_FLAG", "true");
                            }
                        }
                    });
                }
            });
            // The VO is returned when addEmotionPackage returns; onPostExecute ignores it.
            return emotionPackageBriefVO;
        }

        @Override
        protected void onPostExecute(EmotionPackageBriefVO result) {

        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        @Override
        public void onPreExecute() {

        }
    }

     /**
      * The message holds only "packageId" under the install message type; downloadStatus is not
      * sent, so receivers learn only which package was installed.
      */
     final void notifyDownloadStatus(String packageId, DownloadStatus downloadStatus) {
        //send an install message carrying the packageId
        new StringBuilder().append("notifyDownloadStatus,status:").append(downloadStatus).append(",packageId:").append(packageId);

        Map map = new HashMap();
        map.put("packageId", packageId);
        MessageUtil.sendMessage(new HandlerMessage("com.alipay.emotion.message.install",map));
    }



    /**
     * Any status outside the four cases leaves the row's views as they were.
     */
    private void setDownloadView(final ViewHolder holder, DownloadStatus downloadStatus, final EmotionPackageBriefVO vo) {
        switch (downloadStatus) {
            case Downloading:
                setDownloadingView(holder, vo);
                break;
            case Init:
                setInitDownloadView(holder, vo);
                break;
            case Success:
                setSuccessDownloadView(holder);
                break;
            case Saleout:
                setSaleoutView(holder);
                break;
            default:
                break;
        }
    }

     final void setInitDownloadView(final ViewHolder holder, final EmotionPackageBriefVO vo) {
        holder.emoiDownloadProgressStatus.setVisibility(View.GONE);
        holder.emoiDownloadDesc.setVisibility(View.VISIBLE);
        holder.emotionDownloadFinish.setVisibility(View.GONE);
        holder.emotionDownloadBtn.setText(mActivity.getResources().getString(R.string.download));
        // Both clickable and enabled are restored because setSaleoutView clears both, and
        // setDownloadingView clears enabled, on a row that may be reused here.
        holder.emotionDownloadBtn.setClickable(true);
        holder.emotionDownloadBtn.setEnabled(true);
        holder.emotionDownloadBtn.setVisibility(View.VISIBLE);
        // A new listener is set on each Init bind and replaces the recycled row's old one, so a
        // tap always acts on the package the row now shows.
        holder.emotionDownloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row switches first, so the button is already disabled before the download
                // starts and a second tap cannot start another download for this row.
                setDownloadingView(holder, vo);
                downloadFile(holder, vo);
            }
        });
    }

    /**
     * The button stays visible with the sale-out label but is neither clickable nor enabled, so
     * any listener left from an earlier Init bind cannot fire.
     */
    private void setSaleoutView(final ViewHolder holder) {
        holder.emoiDownloadProgressStatus.setVisibility(View.GONE);
        holder.emoiDownloadDesc.setVisibility(View.VISIBLE);
        holder.emotionDownloadFinish.setVisibility(View.GONE);
        holder.emotionDownloadBtn.setText(mActivity.getResources().getString(R.string.saleout));
        holder.emotionDownloadBtn.setClickable(false);
        holder.emotionDownloadBtn.setEnabled(false);
        holder.emotionDownloadBtn.setVisibility(View.VISIBLE);
    }


    /**
     * Success hides the button entirely and shows the finish image in its place.
     */
    private void setSuccessDownloadView(final ViewHolder holder) {
        holder.emoiDownloadProgressStatus.setVisibility(View.GONE);
        holder.emoiDownloadDesc.setVisibility(View.VISIBLE);
        holder.emotionDownloadFinish.setVisibility(View.VISIBLE);
        holder.emotionDownloadBtn.setVisibility(View.GONE);
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        return (null == mEmotionPackageBriefVOList || mEmotionPackageBriefVOList.isEmpty()) ? 0
                : mEmotionPackageBriefVOList.size();
    }

    @Override
    public Object getItem(int position) {
        return mEmotionPackageBriefVOList.isEmpty() ? null : mEmotionPackageBriefVOList
                .get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when the list changes.
        return position;
    }

    /**
     * Finds a package by id with a linear scan and returns the first match; an empty id, a missing
     * or empty list, or no match returns null.
     */
    public EmotionPackageBriefVO getModelByDataId(String dataId) {
        if (TextUtils.isEmpty(dataId) || (null == mEmotionPackageBriefVOList || mEmotionPackageBriefVOList.isEmpty())) {
            return null;
        }

        for (EmotionPackageBriefVO cachedItem : (List<EmotionPackageBriefVO>) mEmotionPackageBriefVOList) {
            if (TextUtils.equals(dataId, cachedItem.getPackageId())) {
                return cachedItem;
            }
        }
        return null;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final EmotionPackageBriefVO vo = (EmotionPackageBriefVO) mEmotionPackageBriefVOList.get(position);

        final ViewHolder holder;
        // A new row inflates the layout and looks up its views once; a recycled row gets its
        // holder back from the tag keyed by R.layout.emotion_store_item.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.emotion_download_item, null);
            holder.emoiIcon = (APImageView) convertView.findViewById(R.id.emoi_avatar);
            holder.emoiName = (APTextView) convertView.findViewById(R.id.emoi_package_name);
            holder.emoiCreateTime = (APTextView) convertView.findViewById(R.id.emoi_package_download_time);
            holder.emoiDownloadDesc = convertView.findViewById(R.id.emoi_download_desc);
            holder.emotionDownloadFinish = (APImageView) convertView.findViewById(R.id.btn_download_over);
            holder.emotionDownloadBtn  = (APButton) convertView.findViewById(R.id.btn_download_emoi);
            holder.emoiDownloadProgressStatus = convertView.findViewById(R.id.emoi_download_progress_status);
            holder.emoiDownloadProgress = (APProgressBar) convertView.findViewById(R.id.emoi_download_progress);
            convertView.setTag(R.layout.emotion_store_item, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.layout.emotion_store_item);
        }
        holder.emoiName.setText(vo.getName());
        holder.emoiCreateTime.setText(vo.gmtCreate);
        // The icon is loaded by its file id on every bind, so a recycled row's old icon is
        // replaced.
        imageService.loadImage(vo.getIconFid(), holder.emoiIcon, null, "social_emotion");

        // The status is worked out afresh on each bind rather than kept in the row, so recycled
        // rows always match the cache and the registry.
        setDownloadView(holder, getEmotionItemStatus(vo), vo);

        // The unkeyed tag is set to the package id plus "#prg#Tag", e.g. "42#prg#Tag", on every
        // bind, and sits apart from the keyed holder tag.
        convertView.setTag(vo.getPackageId() + "#prg#Tag");

        return convertView;
    }

     public void onDownloading(final ViewHolder holder, int progress,
                                 EmotionPackageBriefVO vo) {
        // A row not yet in the downloading layout is switched first, which sets the bar from the
        // registry; the given progress then overwrites it, out of 100.
        if (holder.emoiDownloadProgress.getVisibility() != View.VISIBLE) {
            setDownloadingView(holder, vo);
        }
        if (holder.emoiDownloadProgress != null) {
            holder.emoiDownloadProgress.setMax(100);
            holder.emoiDownloadProgress.setProgress(progress);
        }
    }

     public void setDownloadingView(final ViewHolder holder,
                                      EmotionPackageBriefVO vo) {
        // Only the progress area, description and button state change; the finish image and the
        // button text and visibility keep their current values.
        holder.emoiDownloadProgressStatus.setVisibility(View.VISIBLE);
        holder.emoiDownloadDesc.setVisibility(View.GONE);
        holder.emoiDownloadProgress.setVisibility(View.VISIBLE);
        // The button takes no tap while the package downloads; setInitDownloadView enables it again.
        holder.emotionDownloadBtn.setEnabled(false);
        holder.emoiDownloadProgress.setMax(100);
        // The percent comes from the shared registry, so the bar shows the last recorded progress
        // even for a freshly bound row.
        holder.emoiDownloadProgress.setProgress(EmoiDownloadStatusMgr
                .getInstance().getEmoiDownloader(vo.getPackageId()));
    }

    /**
     * Only the reference is replaced; rows pick up the new list on their next bind, as this method
     * does not refresh the list itself.
     */
    public void updateCachePackageList(List list) {
        this.localCachePackageList = list;
    }

    /**
     * Filled once per inflated row in getView and reused each time that row is recycled for
     * another package.
     */
    public static class ViewHolder {
        APTextView      emoiName;
        APTextView      emoiCreateTime;
        View            emoiDownloadDesc;
        APImageView     emotionDownloadFinish;
        APImageView     emoiIcon;
        APButton        emotionDownloadBtn;
        View            emoiDownloadProgressStatus;
        APProgressBar emoiDownloadProgress;
    }

}
