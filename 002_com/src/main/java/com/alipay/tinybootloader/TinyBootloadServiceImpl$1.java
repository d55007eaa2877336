package com.alipay.tinybootloader;

// synthetic class
class TinyBootloadServiceImpl$1
{
}
