package com.alipay.mobile.contactsapp.adapter;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

/**
 * Marker entry drawn as the add icon. It carries no account data.
 */
public class LabelEditAdapter$Add extends ContactAccount
{
}
