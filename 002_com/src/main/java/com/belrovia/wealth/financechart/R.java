package com.belrovia.wealth.financechart;

public final class R {
}
