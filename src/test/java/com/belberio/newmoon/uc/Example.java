/*
 * Runs the game once end to end under Robolectric and prints instead of asserting: it starts
 * whichever activity the manifest names as launcher, then calls Sdk as the Lua side would, each
 * call carrying a Lua function id. It prints what the bridge stub recorded for ids 1 and 2 and
 * whether the back key finished the activity.
 */
package com.belberio.newmoon.uc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.uc.gamesdk.UCGameSDK;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// The README's start: launches the manifest's launcher activity, then plays the game's Lua scripts.
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        // Sends Log output, the stubs' logging included, to the console.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity game = Robolectric.buildActivity(launcher, launch).setup().get();

        Sdk.login(1);
        System.out.println("login -> Lua 1: " + Cocos2dxLuaJavaBridge.received.get(1));
        Sdk.setLogoutCallback(2);
        // Stands in for the SDK's own logout screen; status 0 is the one the game passes on to
        // Lua.
        UCGameSDK.defaultSDK().notifyLogout(0);
        System.out.println("logout notice -> Lua 2: " + Cocos2dxLuaJavaBridge.received.get(2));
        Sdk.submitExtendData("1001", "Hero", 12, "3", "Zone 3");
        Sdk.createFloatButton();
        Sdk.showCenter(3);
        Sdk.pay(600, "3", "1001", "u42", "Hero");
        game.onBackPressed();
        // With the stub's default exit answer, -702, this prints true.
        System.out.println("back key -> finishing: " + game.isFinishing());
    }
}
