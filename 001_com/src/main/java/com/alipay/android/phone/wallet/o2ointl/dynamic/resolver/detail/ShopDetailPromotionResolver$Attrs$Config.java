package com.alipay.android.phone.wallet.o2ointl.dynamic.resolver.detail;
