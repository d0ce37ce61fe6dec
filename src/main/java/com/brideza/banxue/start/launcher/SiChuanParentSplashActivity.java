package com.brideza.banxue.start.launcher;

import com.allalix.hfs.start.SiChuanSplashActivity;

// 家长端闪屏开屏页
public class SiChuanParentSplashActivity extends SiChuanSplashActivity {

}
