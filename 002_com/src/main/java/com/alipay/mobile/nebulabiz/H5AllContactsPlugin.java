/*
 * Serves the getAllContacts bridge action. handleEvent passes the plugin, event and bridge context
 * to an AllContactsTask on the URGENT executor, so scheduling returns at once. getAllContacts
 * walks the contacts provider and, for each contact flagged as having a phone number, queries that
 * contact's phone rows. It builds a JSON object keyed by phone number.
 */
package com.alipay.mobile.nebulabiz;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;

public class H5AllContactsPlugin extends H5SimplePlugin {
    private static final String ALL_CONTACTS = "getAllContacts";
    private static final String TAG = "H5AllContactsPlugin";

    public void onPrepare(H5EventFilter filter) {
        filter.addAction(ALL_CONTACTS);
    }

    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        if (ALL_CONTACTS.equals(event.getAction())) {
            H5Utils.getExecutor("URGENT").execute(new AllContactsTask(this, event, bridgeContext));
        }
        // This returns true for every action it receives, including actions other than
        // getAllContacts.
        return true;
    }

    // Maps each phone number (spaces removed) to the contact's display name.
    final JSONObject getAllContacts(Context ctx) {
        JSONObject result = new JSONObject();
        ContentResolver cr = ctx.getContentResolver();
        Cursor pCur = null;
        Cursor cur = cr.query(Contacts.CONTENT_URI, null, null, null, null);
        // A null or empty cursor gives an empty result object, and the cursor is still closed
        // below when it is non-null.
        if (cur != null && cur.getCount() > 0) {
            while (cur.moveToNext()) {
                String id = cur.getString(cur.getColumnIndex("_id"));
                String name = cur.getString(cur.getColumnIndex("display_name"));
                // A contact without a phone number adds nothing and skips the phone query.
                if (cur.getInt(cur.getColumnIndex("has_phone_number")) > 0) {
                    // This runs one phone query per contact, filtered by that contact's _id.
                    pCur = cr.query(Phone.CONTENT_URI, null, "contact_id = ?", new String[]{id}, null);
                    if (pCur != null && pCur.getCount() > 0) {
                        while (pCur.moveToNext()) {
                            // Spaces are stripped, so "12 34" and "1234" share one key. A later
                            // contact with the same number overwrites the earlier name.
                            result.put(pCur.getString(pCur.getColumnIndex("data1")).replace(" ", ""), name);
                        }
                    }
                    // The cursor is closed for each contact because pCur is reassigned on the next
                    // iteration.
                    if (pCur != null) {
                        pCur.close();
                    }
                }
            }
        }
        if (cur != null) {
            cur.close();
        }
        return result;
    }
}
