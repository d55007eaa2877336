package com.belrovia.wealth.portfolio;

public final class R {
}
