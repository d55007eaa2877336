package com.alipay.mobile.nfc.app;
