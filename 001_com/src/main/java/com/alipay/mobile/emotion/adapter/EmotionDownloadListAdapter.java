/*
 * Fills a list of downloadable emotion packages, one row per EmotionPackageBriefVO, and moves each
 * row's button through four looks: not yet downloaded, downloading, installed and sold out.
 * getEmotionItemStatus picks a row's look by checking the local cache list first, then the shared
 * EmoiDownloadStatusMgr progress registry, then the package state. Tapping download switches the
 * row to the progress view and has MultimediaFileService save the zip. Progress goes into the
 * registry and out as a "dwd:progressupdate" message. A finished file goes to AddEmotionAsyncTask,
 * which installs the package and broadcasts an install message on success. Errors clear the
 * registry entry and refresh the list, so getView recomputes each row.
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
import com.alipay.mobile.emotion.util.EmoiDownloader;
import com.alipay.mobile.emotion.util.EmotionPackageDownloadHelper;
import com.alipay.mobile.emotion.util.MagicZipFileReader;
import com.alipay.mobile.emotion.util.StorageHelper;
import com.alipay.mobile.emotion.widget.AddPackageCallback;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefVO;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 表情包下载列表
 */
public class EmotionDownloadListAdapter extends BaseAdapter {

	/**
	 * Used to inflate rows, read strings, show toasts and post callback work to the UI thread; it
	 * is package-visible so AddEmotionAsyncTask can reach it through the adapter.
	 */
	final Activity mActivity;

	private final List<EmotionPackageBriefVO> mEmotionPackageBriefVOList;

	/**
	 * Packages already installed on the device; a row whose package id matches any entry counts as
	 * Success. When null, no row counts as installed.
	 */
	private List<EmoiPackageModel> localCachePackageList = null;

	private final MultimediaFileService fileService;
	
	private final MultimediaImageService imageService;

	public EmotionDownloadListAdapter(Activity activity, List<EmotionPackageBriefVO> dataSet, List<EmoiPackageModel> cachePackageList) {
		this.mActivity = activity;
		this.mEmotionPackageBriefVOList = dataSet;
		this.localCachePackageList = cachePackageList;

		// Both services are looked up once by interface name from the framework context and reused
		// for every row.
		fileService = (MultimediaFileService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaFileService.class.getName());
		imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
	}

	/**
	 * Starts fetching the package zip by its cloud file id and saving it under the package's root
	 * folder. Progress is shared through the registry and messages, not through the holder.
	 */
	final void downloadFile(final ViewHolder holder, final EmotionPackageBriefVO vo) {
		APFileReq req = new APFileReq();
		req.setCloudId(vo.getPackageFid());
		// Example: package id "p1" gives the root folder path for "p1", then File.separator, then
		// "p1.zip".
		String path = MagicZipFileReader.getEmotionRootFolderPath(vo.getPackageId()) + File.separator + vo.getPackageId() + ".zip";
		req.setSavePath(path);

		// One map per download, reused by every progress callback; each call overwrites both keys,
		// so every message carries this same map instance holding the latest values.
		final HashMap<String, Object> map = new HashMap<String, Object>();

		fileService.downLoad(req, new APFileDownCallback() {
			@Override
			public void onDownloadBatchProgress(APMultimediaTaskModel paramAPMultimediaTaskModel, int paramInt1, int paramInt2, long paramLong1, long paramLong2) {

			}

			@Override
            public void onDownloadError(APMultimediaTaskModel paramAPMultimediaTaskModel, APFileDownloadRsp paramAPFileDownloadRsp) {
                // Removing the registry entry stops getEmotionItemStatus from returning
                // Downloading, so the notifyDataSetChanged below redraws the row out of its
                // progress view.
                EmoiDownloadStatusMgr.getInstance().removeEmoiDownloader(vo.getPackageId());
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, mActivity.getResources().getString(R.string.download_error_tips), Toast.LENGTH_SHORT).show();
                        notifyDataSetChanged();
                    }
                });
			}

			@Override
			public void onDownloadFinished(APMultimediaTaskModel paramAPMultimediaTaskModel, APFileDownloadRsp paramAPFileDownloadRsp) {
				// Installing runs in the async task; the registry entry stays until the install
				// succeeds or fails, so the row keeps its progress look meanwhile.
				new AddEmotionAsyncTask(EmotionDownloadListAdapter.this, holder, vo).execute();
			}

			@Override
			public void onDownloadProgress(APMultimediaTaskModel paramAPMultimediaTaskModel, int paramInt, long paramLong1, long paramLong2) {
				map.put("packageId", vo.getPackageId());
				map.put("progress", paramInt);
                // The registry keeps the latest percent per package id, so a row rebound by
                // getView mid-download, for example after scrolling, shows the current progress
                // through setDownloadingView.
                EmoiDownloadStatusMgr.getInstance().addEmoiDownloader(vo.getPackageId(), paramInt);
                MessageUtil.sendMessage(new HandlerMessage("dwd:progressupdate", map));
			}

			@Override
			public void onDownloadStart(APMultimediaTaskModel paramAPMultimediaTaskModel) {
	   			// Registering at 0 makes the row count as Downloading before the first progress
	   			// report arrives.
	   			EmoiDownloadStatusMgr.getInstance().addEmoiDownloader(vo.getPackageId(), 0);
			}
		});
	}

	/**
	 * The order of checks decides ties: a package found in the cache list is Success even if a
	 * registry entry remains or its state is 0, and a running download wins over sold out.
	 * Example: not cached, not downloading, state 0 gives Saleout; the same package with any other
	 * state gives Init.
	 */
	private EmoiDownloader.DownloadStatus getEmotionItemStatus(EmotionPackageBriefVO vo) {
		if (localCachePackageList != null) {
			for (EmoiPackageModel model : localCachePackageList) {
				if (model.getId().equals(vo.getPackageId())) {
					return EmoiDownloader.DownloadStatus.Success;
				}
			}
		}
        if(true == EmoiDownloadStatusMgr.getInstance().isContainEmoiDownload(vo.getPackageId())) {
            return EmoiDownloader.DownloadStatus.Downloading;
        }
        if(vo.getState() == 0) {
            return EmoiDownloader.DownloadStatus.Saleout;
        }
		return EmoiDownloader.DownloadStatus.Init;
	}

    /**
     * The message data holds only the package id under the key "packageId".
     */
    final void notifyDownloadStatus(String packageId, EmoiDownloader.DownloadStatus status) {
       HashMap<String,Object> data = new HashMap<String,Object>() ;
       data.put("packageId",packageId);
       HandlerMessage downloadFinishMsg = new HandlerMessage("com.alipay.emotion.message.install",data ) ;
       MessageUtil.sendMessage(downloadFinishMsg) ;
    }

    /**
     * Maps a status to one of the four row looks; any other value leaves the row's views
     * unchanged.
     */
    private void setDownloadView(final ViewHolder holder, final EmoiDownloader.DownloadStatus status, final EmotionPackageBriefVO vo) {
        switch(status) {
             case Init:
                 setInitDownloadView(holder,vo) ;
                 break;
             case Success:
                 setSuccessDownloadView(holder);
                 break;
             case Downloading:
                 setDownloadingView(holder,vo);
                 break;
             case Saleout:
                 setSaleoutView(holder);
                 break;
             default:
              break;
        }
    }


    //下载前界面
    final  void  setInitDownloadView(final ViewHolder holder,final EmotionPackageBriefVO vo) {
        holder.emoiDownloadProgressStatus.setVisibility(View.GONE);
        holder.emoiDownloadDesc.setVisibility(View.VISIBLE);
        holder.emotionDownloadFinish.setVisibility(View.GONE);
        holder.emotionDownloadBtn.setText(mActivity.getResources().getString(R.string.download));
        holder.emotionDownloadBtn.setClickable(true);
        holder.emotionDownloadBtn.setEnabled(true);
        holder.emotionDownloadBtn.setVisibility(View.VISIBLE);
        // The listener captures this row's holder and data. Switching to the progress view before
        // the download starts gives the tap an immediate response.
        holder.emotionDownloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDownloadingView(holder,vo);
                downloadFile(holder, vo);
            }
        });
    }

    //下载中视图
    public  void setDownloadingView(final ViewHolder holder,final EmotionPackageBriefVO vo) {
        holder.emoiDownloadProgressStatus.setVisibility(View.VISIBLE);
        holder.emoiDownloadDesc.setVisibility(View.GONE);
        holder.emoiDownloadProgress.setVisibility(View.VISIBLE);
        // The button takes no tap while the package downloads; setInitDownloadView enables it again.
        holder.emotionDownloadBtn.setEnabled(false);
        holder.emoiDownloadProgress.setMax(100);
        // The bar runs from 0 to 100, matching the percent values stored by onDownloadProgress.
        holder.emoiDownloadProgress.setProgress(EmoiDownloadStatusMgr.getInstance().getEmoiDownloader(vo.getPackageId()));
    }

    //下载完成视图
    private void  setSuccessDownloadView(final ViewHolder holder) {
        // Installed look: the finish icon replaces the button entirely.
        holder.emoiDownloadProgressStatus.setVisibility(View.GONE);
        holder.emoiDownloadDesc.setVisibility(View.VISIBLE);
        holder.emotionDownloadFinish.setVisibility(View.VISIBLE);
        holder.emotionDownloadBtn.setVisibility(View.GONE);
    }

    //售罄视图
    private void setSaleoutView(final ViewHolder holder) {
        // Sold-out look: the button stays visible with the sold-out text but is disabled, so it
        // cannot start a download.
        holder.emoiDownloadProgressStatus.setVisibility(View.GONE);
        holder.emoiDownloadDesc.setVisibility(View.VISIBLE);
        holder.emotionDownloadFinish.setVisibility(View.GONE);
        holder.emotionDownloadBtn.setText(mActivity.getResources().getString(R.string.saleout));
        holder.emotionDownloadBtn.setClickable(false);
        holder.emotionDownloadBtn.setEnabled(false);
        holder.emotionDownloadBtn.setVisibility(View.VISIBLE);
    }

	@Override
	public int getCount() {
		// A null or empty list shows no rows.
		if(mEmotionPackageBriefVOList == null || mEmotionPackageBriefVOList.isEmpty()) {
			return 0;
		}
		return mEmotionPackageBriefVOList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for an empty list.
		if(!mEmotionPackageBriefVOList.isEmpty()) {
			return mEmotionPackageBriefVOList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids follow positions rather than packages.
		return position;
	}

	/**
	 * Linear search returning the first row whose package id equals dataId. It returns null for an
	 * empty id, a null or empty list, or no match.
	 */
	public EmotionPackageBriefVO getModelByDataId(String dataId) {
		if(TextUtils.isEmpty(dataId) || mEmotionPackageBriefVOList == null || mEmotionPackageBriefVOList.isEmpty()) {
			return null;
		}
		EmotionPackageBriefVO result = null;
		for(EmotionPackageBriefVO mEmotionPackageBriefVO : mEmotionPackageBriefVOList) {
			if(TextUtils.equals(dataId, mEmotionPackageBriefVO.getPackageId())) {
				result = mEmotionPackageBriefVO;
				break;
			}
		}
		return result;
	}

	@Override
	public View getView(int position, View view, ViewGroup parentView) {
		ViewHolder holder = null;
        // The row's data is read before the view is inflated or recycled, so both paths bind the
        // same object.
        final EmotionPackageBriefVO vo = mEmotionPackageBriefVOList.get(position);
        if(view == null) {
			holder = new ViewHolder();
			view =  LayoutInflater.from(mActivity).inflate(R.layout.emotion_download_item, null);
			holder.emoiIcon = (APImageView) view.findViewById(R.id.emoi_avatar);
			holder.emoiName = (APTextView)view.findViewById(R.id.emoi_package_name);
			holder.emoiCreateTime = (APTextView)view.findViewById(R.id.emoi_package_download_time);
            holder.emoiDownloadDesc = view.findViewById(R.id.emoi_download_desc);
			holder.emotionDownloadFinish = (APImageView)view.findViewById(R.id.btn_download_over);
			holder.emotionDownloadBtn = (APButton)view.findViewById(R.id.btn_download_emoi);
            holder.emoiDownloadProgressStatus = view.findViewById(R.id.emoi_download_progress_status);
            holder.emoiDownloadProgress = (APProgressBar) view.findViewById(R.id.emoi_download_progress);
			// The holder is stored under a resource-id key, so the plain tag set at the end of
			// getView can hold a separate string without replacing it.
			view.setTag(R.layout.emotion_store_item, holder);
		} else {
			// A recycled view keeps its old holder; every field below is reset for this row,
			// including the look chosen by setDownloadView.
			holder = (ViewHolder)view.getTag(R.layout.emotion_store_item);
		}
		holder.emoiName.setText(vo.getName());
		holder.emoiCreateTime.setText(vo.gmtCreate);

		//加载表情包图标
		imageService.loadImage(vo.getIconFid(), holder.emoiIcon, null);

        
        // The status is recomputed on every bind, so the cache list, registry and package state
        // decide the look, not the recycled view's previous state.
        setDownloadView(holder, getEmotionItemStatus(vo), vo);

        // Plain tag naming the package the view now shows, rewritten on every bind; example:
        // package id "p1" gives "p1#prg#Tag".
        view.setTag(vo.getPackageId() + "#prg" + "#Tag");
		return view;
	}

	/**
	 * Applies a progress update to a row: it switches to the progress layout first if the bar is
	 * hidden, then sets the percent out of 100.
	 */
	public void onDownloading(ViewHolder holder,  int percent, EmotionPackageBriefVO vo){
		if(holder.emoiDownloadProgress.getVisibility() != View.VISIBLE){
            setDownloadingView(holder, vo);
		}
		if(holder.emoiDownloadProgress == null) return;
		holder.emoiDownloadProgress.setMax(100);
		holder.emoiDownloadProgress.setProgress(percent);
	}

	/**
	 * Replaces the list getEmotionItemStatus checks; rows pick up the change only when they are
	 * bound again.
	 */
	public void updateCachePackageList(List<EmoiPackageModel> cachePackageList) {
		localCachePackageList = cachePackageList;
	}

	/**
	 * Holds one row's child views, looked up once when the row is inflated.
	 */
	public static class ViewHolder {
	     APImageView emoiIcon;
	     APTextView emoiName;
	     APTextView emoiCreateTime;
	     APButton emotionDownloadBtn;
	     APImageView emotionDownloadFinish;
	     APProgressBar emoiDownloadProgress;
	    View emoiDownloadDesc;
	    View emoiDownloadProgressStatus;//下载进度
	}

	/**
	 * Installs one downloaded package through EmotionDataManager.
	 */
	static class AddEmotionAsyncTask extends AsyncTask<String, Integer, EmotionPackageBriefVO> {

		final EmotionDownloadListAdapter adapter;
		final ViewHolder viewHolder;
		final EmotionPackageBriefVO emotionPackageBriefVO;

		public AddEmotionAsyncTask(EmotionDownloadListAdapter adapter, ViewHolder viewHolder, EmotionPackageBriefVO emotionPackageBriefVO){
			this.adapter = adapter;
			this.viewHolder = viewHolder;
			this.emotionPackageBriefVO = emotionPackageBriefVO;
		}

		@Override
		protected EmotionPackageBriefVO doInBackground(String... strings) {
			// Both callback branches post their work to the UI thread, because they touch toasts,
			// the adapter and the registry.
			EmotionDataManager.getInstence().addEmotionPackage(emotionPackageBriefVO, new AddPackageCallback() {
				@Override
				public void onSuccess() {
	                adapter.mActivity.runOnUiThread(new Runnable() {
	                    @Override
	                    public void run() {
	                        // On success it starts the purchase task for this package, drops the
	                        // registry entry and broadcasts the install message, in that order.
	                        new EmotionPackageDownloadHelper.PurchaseEmotionPackageTask().execute(emotionPackageBriefVO.getPackageId());
	                        EmoiDownloadStatusMgr.getInstance().removeEmoiDownloader(emotionPackageBriefVO.getPackageId());
	                        adapter.notifyDownloadStatus(emotionPackageBriefVO.getPackageId(), EmoiDownloader.DownloadStatus.Success);
	                        // For the single package id compared here, the stored
	                        // "KEY_BUILD_IN_FLAG" value is set to "true".
	                        if("1788303168490637619".equals(emotionPackageBriefVO.getPackageId())){
	                            StorageHelper.setString("KEY_BUILD_IN_FLAG", "true");
	                        }
	                    }
	                });
				}

				@Override
				public void onFail(final String desc) {
	                adapter.mActivity.runOnUiThread(new Runnable() {
	                    @Override
	                    public void run() {
	                        // On failure the registry entry is dropped before the refresh, so the
	                        // row leaves its progress look; the toast shows the callback's
	                        // description.
	                        EmoiDownloadStatusMgr.getInstance().removeEmoiDownloader(emotionPackageBriefVO.getPackageId());
	                        adapter.notifyDataSetChanged();
	                        Toast.makeText(adapter.mActivity, desc, Toast.LENGTH_SHORT).show();
	                    }
	                });
				}
			});
			// Returns once the install has been started; onPostExecute does nothing with it, and
			// every outcome is handled through the callback.
			return emotionPackageBriefVO;
		}

		@Override
		protected void onPostExecute(EmotionPackageBriefVO emotionPackageBriefVO) {
		}

		@Override
		public void onPreExecute(){
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
		}
	}
}
