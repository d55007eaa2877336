package com.belrovia.wealth.stock;

public final class R {
}
