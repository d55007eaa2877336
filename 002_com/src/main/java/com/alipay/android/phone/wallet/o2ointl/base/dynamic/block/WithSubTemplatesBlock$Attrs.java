package com.alipay.android.phone.wallet.o2ointl.base.dynamic.block;
