/*
 * Declares an activity that adds nothing and takes all its behavior from AbsWXCallbackActivity.
 */
package com.zx123.appname.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {

}
