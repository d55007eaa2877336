package com.lorrezo.android.o2ohome.controller;
