/*
 * Package-visible static settings; LauchActivity posts to CHECK_APPS_INFO_URL to fetch this app's
 * ad ids.
 */
package com.hms.hms_analytic_activity;

/**
 * Constants接口 ， 获取广告开屏时间  等配置数据
 */
public final class Constants {
    static int  SPLASH_AD_TIME = 3;
    static String APP_TITLE = "怪兽工程师";
    static String APP_DESC = "娱乐休闲首选游戏";
    static String CHECK_APPS_INFO_URL = "https://service.example/checkAppsInfo";
}
