package com.alipay.mobile.socialcontactsdk.contact.processer;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.contact.uploader.ContactsUploaderDetailCallback;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.ContactEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.MobileEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.UploadMobileRecord;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.UploadMobileRecordVt;
import com.alipay.mobile.socialcontactsdk.contact.data.ContactDataManager;
import com.alipay.mobilerelation.biz.shared.rpc.AlipayRelationManageService;
import com.alipay.mobilerelation.rpc.protobuf.request.MobileContactRecord;
import com.alipay.mobilerelation.rpc.protobuf.request.UploadMobileContact;
import com.alipay.mobilerelation.rpc.protobuf.result.AddressUploadResult;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 上传系统通讯录：首次或服务端要求时全量分批上传，之后只上传新增和删除的记录。
 * 上传过的记录保存在通讯录库的upload_record表中，用来计算下次的增量。
 */
public class MobileContactUploader {
    /**
     * Serialises the upload tasks of every uploader instance.
     */
    public static final Object sLock = new Object();
    /**
     * True while a whole-list upload is pending or running. MobileRecordProcesser does not pull
     * the mobile list meanwhile, unless forced.
     */
    public static volatile boolean sIsAllUploading = false;

    /**
     * Records sent in one upload request.
     */
    private static final int BATCH_SIZE = 500;
    private static final String UPLOAD_CLEARED_TAG = "upload_cleared";

    final String userId;
    final TraceLogger logger;
    final Dao<UploadMobileRecordVt, String> recordDao;
    private final boolean needForce;
    private final AlipayRelationManageService relationManageService;

    public MobileContactUploader(boolean needForce) {
        this.needForce = needForce;
        this.userId = BaseHelperUtil.obtainUserId();
        this.logger = LoggerFactory.getTraceLogger();
        this.recordDao = (Dao<UploadMobileRecordVt, String>) MobileEncryptOrmliteHelper.getInstance(this.userId)
                .getDbDao(UploadMobileRecordVt.class, MobileEncryptOrmliteHelper.UPLOAD_RECORD_TABLE);
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        RpcService rpcService = (RpcService) microApplicationContext.findServiceByInterface(RpcService.class.getName());
        this.relationManageService = rpcService.getBgRpcProxy(AlipayRelationManageService.class);
        // Upload calls made after an account switch are dropped by the interceptor.
        rpcService.getRpcInvokeContext(this.relationManageService).addRpcInterceptor(new UploadRpcInterceptor(this));
    }

    /**
     * True when the last upload of this user sent an empty address book and so cleared the
     * server's copy, for example because contacts could not be read.
     */
    public static boolean hadClearLastUpload(String userId) {
        return SocialPreferenceManager.getBoolean(1, UPLOAD_CLEARED_TAG + userId, false);
    }

    /**
     * Order of the last uploaded batch; 0 when nothing was uploaded yet.
     */
    public int getUploadOrder() {
        return SocialPreferenceManager.getInt("uploaded_order" + this.userId, 0);
    }

    boolean isSameUser() {
        return TextUtils.equals(BaseHelperUtil.obtainUserId(), this.userId);
    }

    /**
     * Server asked for the whole list again: the flag stays until a whole-list upload succeeds.
     */
    public void askToUploadAll() {
        this.logger.debug("SocialSdk_Sdk", "MobileUpload:收到Sync通知全量上传");
        SocialPreferenceManager.putBoolean(1, "need_upload_all" + this.userId, true);
        updateContactsAsync(null, true);
    }

    /**
     * Queues the upload on the IO executor. allUpload asks for the whole list; the task may still
     * upload only the changes when earlier records are stored.
     */
    public void updateContactsAsync(ContactsUploaderDetailCallback callback, boolean allUpload) {
        if (allUpload) {
            sIsAllUploading = true;
        }
        TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO).execute(new UploadContactsTask(this, callback, allUpload));
    }

    /**
     * Moves the upload records of the old contact database into the mobile database.
     */
    public void transferDataBetweenDb() {
        ContactEncryptOrmliteHelper oldHelper = ContactEncryptOrmliteHelper.getInstance(this.userId);
        if (oldHelper == null) {
            return;
        }
        List<UploadMobileRecord> records = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = oldHelper.getReadableDatabase().rawQuery("SELECT mobile, name, memo, orderNum FROM " + ContactEncryptOrmliteHelper.UPLOAD_RECORD_TABLE, null);
            while (cursor != null && cursor.moveToNext()) {
                UploadMobileRecord record = new UploadMobileRecord();
                record.mobile = cursor.getString(0);
                record.name = cursor.getString(1);
                record.memo = cursor.getString(2);
                record.orderNum = cursor.getInt(3);
                record.getRId();
                records.add(record);
            }
        } catch (Exception e) {
            this.logger.error("SocialSdk_Sdk", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (records.isEmpty()) {
            return;
        }
        try {
            this.recordDao.callBatchTasks(new SaveUploadRecordsTask(this, records));
            this.logger.debug("SocialSdk_Sdk", "MobileUpload:迁移上传记录" + records.size());
        } catch (Exception e) {
            this.logger.error("SocialSdk_Sdk", e);
        }
    }

    /**
     * For a whole-list request: true when the changes alone can be sent, that is records of an
     * earlier upload are stored, it was not cleared, and the uploader is not forced.
     */
    boolean canUploadIncrementally() {
        if (this.needForce || hadClearLastUpload(this.userId)
                || SocialPreferenceManager.getBoolean(1, "need_upload_all" + this.userId, false)) {
            return false;
        }
        try {
            return this.recordDao.countOf() > 0;
        } catch (Exception e) {
            this.logger.error("SocialSdk_Sdk", e);
            return false;
        }
    }

    /**
     * 全量上传：系统通讯录分批上传，批次从1开始编号。
     */
    void uploadAll(ContactsUploaderDetailCallback callback) {
        List<UploadMobileRecordVt> contacts = readSystemContacts();
        this.logger.debug("SocialSdk_Sdk", "MobileUpload:全量上传" + contacts.size());
        boolean success = true;
        if (contacts.isEmpty()) {
            // An empty book clears what the server holds; a later upload starts from scratch.
            success = upload(new ArrayList<MobileContactRecord>(), false, true, 1, true);
            if (success) {
                SocialPreferenceManager.putBoolean(1, UPLOAD_CLEARED_TAG + this.userId, true);
                SocialPreferenceManager.putInt("uploaded_order" + this.userId, 0);
                replaceLocalRecords(contacts);
            }
        } else {
            int batchCount = (contacts.size() + BATCH_SIZE - 1) / BATCH_SIZE;
            for (int i = 0; i < batchCount && success; i++) {
                List<UploadMobileRecordVt> batch = new ArrayList<>(contacts.subList(i * BATCH_SIZE, Math.min(contacts.size(), (i + 1) * BATCH_SIZE)));
                success = upload(toRecords(batch), false, i == 0, i + 1, false);
                if (success) {
                    new UploadContactsBatchTask(this, i + 1, batch).run();
                }
            }
            if (success) {
                SocialPreferenceManager.putBoolean(1, UPLOAD_CLEARED_TAG + this.userId, false);
                SocialPreferenceManager.putInt("first_upload_size" + this.userId, batchCount);
                SocialPreferenceManager.putInt("uploaded_order" + this.userId, batchCount);
            }
        }
        if (success) {
            SocialPreferenceManager.putBoolean(1, "need_upload_all" + this.userId, false);
        }
        finishUpload(callback, success, false);
    }

    /**
     * 增量上传：与上次上传的记录比较，只上传新增和删除的部分。
     */
    void uploadIncrement(ContactsUploaderDetailCallback callback) {
        List<UploadMobileRecordVt> contacts = readSystemContacts();
        List<UploadMobileRecordVt> uploaded;
        try {
            uploaded = this.recordDao.queryForAll();
        } catch (Exception e) {
            this.logger.error("SocialSdk_Sdk", e);
            finishUpload(callback, false, true);
            return;
        }
        HashSet<UploadMobileRecordVt> current = new HashSet<>(contacts);
        HashSet<UploadMobileRecordVt> before = new HashSet<>(uploaded);
        List<MobileContactRecord> changes = new ArrayList<>();
        for (UploadMobileRecordVt contact : contacts) {
            if (!before.contains(contact)) {
                changes.add(toRecord(contact, false));
            }
        }
        for (UploadMobileRecordVt record : uploaded) {
            if (!current.contains(record)) {
                changes.add(toRecord(record, true));
            }
        }
        this.logger.debug("SocialSdk_Sdk", "MobileUpload:增量上传" + changes.size());
        boolean success = true;
        int order = getUploadOrder();
        for (int start = 0; start < changes.size() && success; start += BATCH_SIZE) {
            order++;
            List<MobileContactRecord> batch = new ArrayList<>(changes.subList(start, Math.min(changes.size(), start + BATCH_SIZE)));
            UploadMobileContact contact = buildRequest(batch, true, false, order, false);
            success = upload(contact);
            if (success) {
                try {
                    this.recordDao.callBatchTasks(new MobileContactSaveTask(this, contact));
                } catch (Exception e) {
                    this.logger.error("SocialSdk_Sdk", e);
                }
                SocialPreferenceManager.putInt("uploaded_order" + this.userId, order);
            }
        }
        finishUpload(callback, success, true);
    }

    /**
     * The first batch of a whole-list upload replaces every stored record.
     */
    void replaceLocalRecords(List records) {
        boolean[] resultFlags = new boolean[1];
        try {
            this.recordDao.callBatchTasks(new ReplaceUploadRecordsTask(this, records, resultFlags));
        } catch (Exception e) {
            this.logger.error("SocialSdk_Sdk", e);
        }
        this.logger.debug("SocialSdk_Sdk", "MobileUpload:替换本地上传记录" + resultFlags[0]);
    }

    /**
     * Later batches of a whole-list upload are added with their batch order.
     */
    void addLocalRecords(List records, int order) {
        try {
            this.recordDao.callBatchTasks(new SaveOrderedUploadRecordsTask(this, records, order));
        } catch (Exception e) {
            this.logger.error("SocialSdk_Sdk", e);
        }
    }

    private void finishUpload(ContactsUploaderDetailCallback callback, boolean success, boolean incremental) {
        SocialPreferenceManager.putBoolean(1, "upload_fail" + this.userId, !success);
        if (success) {
            SocialPreferenceManager.putString(1, "last_uploaded_time_" + this.userId, String.valueOf(System.currentTimeMillis()));
            SocialPreferenceManager.putString(1, "upload_device_id" + this.userId, DeviceInfo.getInstance().getmDid());
        }
        if (callback != null) {
            callback.uploadResult(success, success ? 0 : 3, incremental);
        }
    }

    private boolean upload(List<MobileContactRecord> records, boolean incr, boolean firstBatch, int order, boolean purge) {
        return upload(buildRequest(records, incr, firstBatch, order, purge));
    }

    private UploadMobileContact buildRequest(List<MobileContactRecord> records, boolean incr, boolean firstBatch, int order, boolean purge) {
        UploadMobileContact contact = new UploadMobileContact();
        contact.deviceId = DeviceInfo.getInstance().getmDid();
        // The contact seed of ContactDataManager; incremental sync items count only when their
        // lifeSessionId equals it.
        contact.lifeSessionId = ContactDataManager.getMobileMagicCode();
        contact.incr = incr;
        contact.firstBatch = firstBatch;
        contact.order = order;
        contact.purge = purge;
        contact.recordList = records;
        return contact;
    }

    private boolean upload(UploadMobileContact contact) {
        if (!isSameUser()) {
            return false;
        }
        try {
            AddressUploadResult result = this.relationManageService.upload(contact);
            boolean success = result != null && Boolean.TRUE.equals(result.success);
            this.logger.debug("SocialSdk_Sdk", "MobileUpload:批次" + contact.order + "结果" + success);
            return success;
        } catch (Exception e) {
            this.logger.error("SocialSdk_Sdk", e);
            return false;
        }
    }

    private static List<MobileContactRecord> toRecords(List<UploadMobileRecordVt> contacts) {
        List<MobileContactRecord> records = new ArrayList<>(contacts.size());
        for (UploadMobileRecordVt contact : contacts) {
            records.add(toRecord(contact, false));
        }
        return records;
    }

    private static MobileContactRecord toRecord(UploadMobileRecordVt contact, boolean remove) {
        MobileContactRecord record = new MobileContactRecord();
        record.name = contact.name;
        record.mobile = contact.mobile;
        record.memo = contact.memo;
        record.remove = remove;
        return record;
    }

    /**
     * One record per name and number of the phone's address book, in its order; empty without
     * permission.
     */
    private List<UploadMobileRecordVt> readSystemContacts() {
        LinkedHashSet<UploadMobileRecordVt> contacts = new LinkedHashSet<>();
        Cursor cursor = null;
        try {
            Context appContext = AlipayApplication.getInstance().getApplicationContext();
            ContentResolver resolver = appContext.getContentResolver();
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{
                            ContactsContract.Contacts.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(0);
                String mobile = cursor.getString(1);
                if (TextUtils.isEmpty(mobile)) {
                    continue;
                }
                UploadMobileRecordVt contact = new UploadMobileRecordVt();
                contact.name = name == null ? "" : name;
                contact.mobile = mobile.replace(" ", "").replace("-", "");
                contact.getRId();
                contacts.add(contact);
            }
        } catch (Exception e) {
            this.logger.error("SocialSdk_Sdk", "MobileUpload:读取系统通讯录异常" + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return new ArrayList<>(contacts);
    }
}
