package com.alipay.mobile.quinox.utils;
