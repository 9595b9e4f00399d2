/*
 * Checks the glue between NewMoon, Sdk and the UC SDK stub: each test builds a fresh activity,
 * calls Sdk with Lua function ids as the Lua side would, then reads what the stub SDK kept and
 * what the bridge stub recorded per id. Both stubs keep their state in statics, so start must
 * reset it before the activity is built.
 */
package com.belberio.newmoon.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {

    private final UCGameSDK uc = UCGameSDK.defaultSDK();
    private ActivityController<NewMoon> controller;
    private NewMoon game;

    @Before
    public void start() {
        // Static state outlives a test under Robolectric.
        NewMoon.isSdkInited = false;
        // Defaults: login succeeds and exit is confirmed; a test that wants another answer sets it
        // before calling.
        uc.loginAnswer = 0;
        uc.exitAnswer = -702;
        Cocos2dxLuaJavaBridge.received.clear();
        Cocos2dxLuaJavaBridge.released.clear();
        // setup runs create, start and resume, so the SDK and the engine are already initialised
        // when each test begins.
        controller = Robolectric.buildActivity(NewMoon.class).setup();
        game = controller.get();
    }

    @Test
    public void startInitialisesTheSdkThenTheEngineOnce() {
        assertEquals(30391, uc.gameParams.cpId);
        assertEquals(538498, uc.gameParams.gameId);
        assertEquals(3335, uc.gameParams.serverId);
        assertEquals(UCOrientation.LANDSCAPE, uc.orientation);
        assertEquals(UCLoginFaceType.USE_WIDGET, uc.loginFace);
        assertFalse(uc.debugMode);
        assertTrue(NewMoon.isSdkInited);
        View engine = engineView();
        assertNotNull(engine);
        // A second init must leave the same view in place, because engineStarted stops super.init
        // from running twice.
        game.init();
        assertSame(engine, engineView());
    }

    @Test
    public void loginTellsLuaAndReleasesTheFunction() {
        Sdk.login(1);
        assertEquals(Collections.singletonList("LOGIN|" + uc.getSid()), Cocos2dxLuaJavaBridge.received.get(1));
        // Any non-zero answer, here -600 and then -10, must reach Lua as a bare CANCEL_LOGIN, and
        // each login id is released after its one answer.
        uc.loginAnswer = -600;
        Sdk.login(2);
        assertEquals(Collections.singletonList("CANCEL_LOGIN"), Cocos2dxLuaJavaBridge.received.get(2));
        uc.loginAnswer = -10;
        Sdk.login(3);
        assertEquals(Collections.singletonList("CANCEL_LOGIN"), Cocos2dxLuaJavaBridge.received.get(3));
        assertEquals(new HashSet<Integer>(Arrays.asList(1, 2, 3)), Cocos2dxLuaJavaBridge.released);
    }

    @Test
    public void logoutNoticeTellsLuaAndRemovesTheFloatButton() {
        Sdk.setLogoutCallback(4);
        Sdk.createFloatButton();
        // Status -1 is ignored: nothing reaches Lua and the float button stays.
        uc.notifyLogout(-1);
        assertNull(Cocos2dxLuaJavaBridge.received.get(4));
        assertTrue(uc.floatButtonCreated);
        uc.notifyLogout(0);
        // Each notice with status 0 adds a LOGOUT entry, and the id is never released, as the
        // logout callback stays registered.
        uc.notifyLogout(0);
        assertEquals(Arrays.asList("LOGOUT", "LOGOUT"), Cocos2dxLuaJavaBridge.received.get(4));
        assertFalse(uc.floatButtonCreated);
        assertTrue(Cocos2dxLuaJavaBridge.released.isEmpty());
    }

    @Test
    public void payHandsTheOrderToTheSdk() {
        Sdk.pay(600, "3", "1001", "u42", "Hero");
        // Custom info joins the second, third and fourth arguments, in that order, with ":|".
        assertEquals("3:|1001:|u42", uc.payment.customInfo);
        assertEquals("1001", uc.payment.roleId);
        assertEquals("Hero", uc.payment.roleName);
        assertEquals(600, uc.payment.amount, 0);
    }

    @Test
    public void roleDataIsSubmittedAsLoginGameRole() {
        Sdk.submitExtendData("1001", "Hero", 12, "3", "Zone 3");
        assertEquals("loginGameRole", uc.extendDataType);
        // The string check relies on JSONObject keeping insertion order; roleLevel goes in as a
        // number, not a string.
        assertEquals("{\"roleId\":\"1001\",\"roleName\":\"Hero\",\"roleLevel\":12,\"zoneId\":\"3\",\"zoneName\":\"Zone 3\"}",
                uc.extendData.toString());
    }

    @Test
    public void floatButtonIsShownThenRemoved() {
        Sdk.createFloatButton();
        assertTrue(uc.floatButtonShown);
        // Sdk is expected to place the button at (0, 50); the stub marks it shown only if it was
        // created first.
        assertEquals(0, uc.floatButtonX, 0);
        assertEquals(50, uc.floatButtonY, 0);
        Sdk.destoryFloatButton();
        assertFalse(uc.floatButtonCreated);
        Sdk.createFloatButton();
        // Destroying the activity must also remove a button created after the last removal.
        controller.pause().stop().destroy();
        assertFalse(uc.floatButtonCreated);
    }

    @Test
    public void userCentreOpens() {
        Sdk.showCenter(5);
        assertTrue(uc.userCenterOpened);
    }

    @Test
    public void backKeyFinishesOnlyWhenTheSdkConfirmsExit() {
        // Answer 0 must leave the activity running; only -702 lets the back key finish it.
        uc.exitAnswer = 0;
        game.onBackPressed();
        assertFalse(game.isFinishing());
        uc.exitAnswer = -702;
        game.onBackPressed();
        assertTrue(game.isFinishing());
    }

    private View engineView() {
        // The engine stub's init adds its FrameLayout as the content view's first child.
        return ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
    }
}
