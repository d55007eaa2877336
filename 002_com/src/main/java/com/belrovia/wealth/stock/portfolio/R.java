package com.belrovia.wealth.stock.portfolio;

public final class R {
}
