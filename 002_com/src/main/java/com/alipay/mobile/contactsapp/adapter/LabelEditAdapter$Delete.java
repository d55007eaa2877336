package com.alipay.mobile.contactsapp.adapter;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

/**
 * Marker entry drawn as the minus icon. It carries no account data.
 */
public class LabelEditAdapter$Delete extends ContactAccount
{
}
