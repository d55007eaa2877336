// Stand-in for the account store of a phone maker's push SDK (outside SDK). It keeps the account
// name in the app's preferences. Only the members the project calls.
package com.xiaomi.push.service;

import android.content.Context;
import android.content.SharedPreferences;

public class r {
    private static r instance;
    private final SharedPreferences prefs;

    private r(Context context) {
        this.prefs = context.getSharedPreferences("push_account", Context.MODE_PRIVATE);
    }

    public static synchronized r a(Context context) {
        if (instance == null) {
            instance = new r(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** Whether an account name is stored. */
    public boolean c() {
        return this.prefs.contains("name");
    }

    /** The stored account name, or null. */
    public String b() {
        return this.prefs.getString("name", null);
    }

    /** Stores the account name. */
    public void a(String name) {
        this.prefs.edit().putString("name", name).apply();
    }

    /** Clears the stored account name. */
    public void a() {
        this.prefs.edit().remove("name").apply();
    }
}
