package com.alipay.mobile.nebulabiz;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * 读取通讯录,getAllContacts()获取通讯录，返回数据以号码为键、姓名为值
 */
public class H5AllContactsPlugin extends H5SimplePlugin {

    private static final String ALL_CONTACTS = "getAllContacts";
    private static final String TAG = "H5AllContactsPlugin";

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(ALL_CONTACTS);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        if (ALL_CONTACTS.equals(event.getAction())) {
            ContactsTask task = new ContactsTask(this, event, bridgeContext);
            H5Utils.getExecutor("URGENT").execute(task);
        }
        return true;
    }



    final JSONObject getAllContacts(Context context) {
        JSONObject contacts = new JSONObject();
        final ContentResolver cr = context.getContentResolver();
        final Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                final String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                final String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
                final int phoneCount = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                if (phoneCount > 0) {
                    final Cursor phoneCursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{id}, null);
                    if (phoneCursor != null && phoneCursor.getCount() > 0) {
                        while (phoneCursor.moveToNext()) {
                            String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            contacts.put(phoneNumber.replace(" ", ""), name);
                        }
                    }
                    if (phoneCursor != null)
                        phoneCursor.close();
                }
            }
        }
        if (cursor != null)
            cursor.close();
        return contacts;
    }
}
