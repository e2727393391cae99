/*
 * Plays WeChat's side of the login. answer builds a SendAuth.Resp from system properties, calls
 * listen to collect broadcasts sent with ACTION_WX_RESP, and then calls send. send packs the
 * answer and token into an OpenSDK channel bundle and lets the channel start an activity. It then
 * resolves that activity through the app's manifest, runs it with Robolectric and idles the main
 * looper so that the list fills. The test class calls listen and send in this same order.
 */
package com.zx123.appname.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays WeChat's part: answers a login request the way WeChat does, and prints what reached the
 * app's WeChat login side. Started by the README's start command, not by plain {@code mvn test}.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatAnswer {

    @Test
    public void answer() throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        // Integer.getInteger gives 0 when the property is missing or is not a number.
        resp.errCode = Integer.getInteger("wx.errCode", 0);
        // Missing properties leave code and state null, and they print as null.
        resp.code = System.getProperty("wx.code");
        resp.state = System.getProperty("wx.state");
        List<Intent> handedOn = listen();
        send(resp, System.getProperty("wx.token", ConstantsAPI.Token.WX_TOKEN_VALUE_MSG));
        if (handedOn.isEmpty()) {
            System.out.println("nothing handed on");
        }
        for (Intent intent : handedOn) {
            SendAuth.Resp got = new SendAuth.Resp(intent.getExtras());
            System.out.println("errCode=" + got.errCode + " code=" + got.code + " state=" + got.state);
        }
    }

    /** Listens as the app's WeChat login side does; the list fills with what is handed on to it. */
    static List<Intent> listen() {
        List<Intent> handedOn = new ArrayList<>();
        // The list is captured by the receiver and filled on the main looper, so it only has
        // entries after send has idled that looper.
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handedOn.add(intent);
            }
        }, new IntentFilter(AbsWXCallbackActivity.ACTION_WX_RESP), Context.RECEIVER_NOT_EXPORTED);
        return handedOn;
    }

    /** Sends the answer through the OpenSDK's channel and runs the activity that the app's manifest routes it to. */
    static Activity send(SendAuth.Resp resp, String token) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = new Bundle();
        // The token goes into the same bundle after the answer's fields, since the receiving side
        // reads both from one bundle.
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, token);
        MMessageActV2.send(app, args);
        // Robolectric only records the intent the channel started; this takes it from that record
        // so the activity can be run by hand.
        Intent sent = shadowOf(app).getNextStartedActivity();
        // Resolving through the package manager uses the app's manifest, so the activity that runs
        // is whichever one the manifest routes this intent to.
        ResolveInfo target = app.getPackageManager().resolveActivity(sent, 0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(target.activityInfo.name).asSubclass(Activity.class), sent).setup().get();
        // Delivers any broadcast that the activity queued while it was being set up; without this
        // step handedOn would still be empty when the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
