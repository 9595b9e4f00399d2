package com.belberio.newmoon.uc;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Hosts the game: onCreate publishes the activity in instance before the super call, whose init
 * call starts the engine only when isSdkInited is set and the engine has not started yet, so it
 * starts once at most; Sdk.initSdk runs after that. Resume, pause and destroy are passed to Sdk,
 * and the back key goes only to Sdk.exitSdk, without the default finish.
 */
public class NewMoon extends Cocos2dxActivity {

    public static NewMoon instance;
    public static boolean isSdkInited;

    private boolean engineStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        super.onCreate(savedInstanceState);
        Sdk.initSdk();
    }

    // Cocos2dxActivity.onCreate calls this too; the engine waits for the SDK's answer.
    @Override
    public void init() {
        if (isSdkInited && !engineStarted) {
            engineStarted = true;
            super.init();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sdk.onResume();
    }

    @Override
    protected void onPause() {
        Sdk.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Sdk.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Sdk.exitSdk();
    }
}
