package com.alipay.mobile.rome.syncservice.sync.data;

/**
 * One item of the sync data a result carries, and of the data the client sends up in 5001. Its
 * users so far only hold it in lists.
 */
public class SyncDataItem {
}
