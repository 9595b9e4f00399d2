/*
 * Bridges a Cocos2d-x Lua game to the UC game SDK through static methods, some of which take
 * integer ids of Lua functions to call back. Most methods post their SDK call to the UI thread of
 * the shared NewMoon.instance activity. SDK results meant for Lua are moved to the GL thread
 * before Cocos2dxLuaJavaBridge is called. All methods share that one activity and the SDK's
 * default singleton. Initialization reports success through a callback that flags the activity and
 * runs its init(); login, logout notification, payment, role data and the floating button all go
 * through the same singleton.
 */
package com.belberio.newmoon.uc;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

public class Sdk {

    /**
     * Sets game parameters, landscape orientation and the widget login face on the default SDK
     * instance, then starts initialization; the outcome is delivered later through the listener
     * rather than through the value this method returns.
     */
    public static boolean initSdk() {
        try {
            GameParamInfo gpi = new GameParamInfo();
            gpi.setCpId(30391);
            gpi.setGameId(538498);  //数字
            gpi.setServerId(3335); //数字 服务器id
            gpi.setFeatureSwitch(new FeatureSwitch(true, false));

            UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);//横屏

            //登录界面使用挂件样式
            UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);



            UCGameSDK.defaultSDK().initSDK(NewMoon.instance,
                    UCLogLevel.ERROR,
                    false, //是否是debug模式
                    gpi,
                    new UCCallbackListener<String>() {
                        @Override
                        public void callback(final int code, final String msg) {
                            // The result is handled on the UI thread, so the activity's flag and
                            // its init() run there whichever thread the SDK calls back on.
                            NewMoon.instance.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    switch (code)
                                    {
                                        //初始化成功
                                        case 0:
                                        {
                                            // The flag is set before init() is called, so it
                                            // already reads true while init() runs.
                                            NewMoon.instance.isSdkInited = true;
                                            NewMoon.instance.init();
                                            break;
                                        }
                                        // Any non-zero code leaves isSdkInited unchanged and skips
                                        // init().
                                        default:
                                        {
                                            break;
                                        }
                                    }
                                }
                            });
                        }
                    });

        } catch (UCCallbackListenerNullException e) {
            // If initSDK throws, the error is only printed and no listener is ever registered.
            e.printStackTrace();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Opens SDK login on the UI thread and answers the given Lua function exactly once on the GL
     * thread, with either "LOGIN|" plus the session id or "CANCEL_LOGIN".
     */
    public static void login(final int luaCallbackFunction) {
        NewMoon.instance.runOnUiThread(new Runnable() {
            public void run() {
                UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {
                    @Override
                    public void callback(final int code, String msg)
                    {
                        NewMoon.instance.runOnGLThread(new Runnable() {
                            public void run()
                            {
                                if (code == 0) {
                                    // The session id is read only after a successful result; for a
                                    // sid of "abc", Lua receives "LOGIN|abc".
                                    String sid = UCGameSDK.defaultSDK().getSid();
                                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, "LOGIN|" + sid);
                                } else {
                                    // A cancel (-600) or any other failure, such as a network
                                    // error, reaches Lua as a cancel, so the game can offer login again.
                                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, "CANCEL_LOGIN");
                                }
                                // The Lua reference is released after every result. Each login
                                // call therefore needs a fresh function id.
                                Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
                            }
                        });
                    }
                };
                try {
                    UCGameSDK.defaultSDK().login(NewMoon.instance, loginCallbackListener);
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the SDK user center; whatever statusCode comes back, the Lua function is only released
     * on the GL thread and is never invoked with a result.
     */
    public static void showCenter(final int luaCallbackFunction) {
        NewMoon.instance.runOnUiThread(new Runnable() {

            public void run() {
                try {
                    UCGameSDK.defaultSDK().enterUserCenter(
                            NewMoon.instance,
                            new UCCallbackListener<String>() {
                                public void callback(int statusCode, String data) {
                                    NewMoon.instance.runOnGLThread(new Runnable() {
                                        public void run() {
                                            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
                                        }
                                    });
                                }
                            }
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    /**
     * Delegates to destoryFloatButton, which itself posts the removal to the UI thread.
     */
    public static void onDestroy() {
        destoryFloatButton();
    }

    /**
     * Runs on the calling thread, unlike most methods here, which post to the UI thread.
     */
    public static void exitSdk() {
        UCGameSDK.defaultSDK().exitSDK(NewMoon.instance,
                new UCCallbackListener<String>() {
                    public void callback(int code, String msg) {
                        // 请在sdk退出主界面回调后处理您的游戏退出
                        if (-702 == code) {
                            /*退出游戏*/
                            NewMoon.instance.finish();
                        }
                    }
                });
    }

    /**
     * Registers one logout listener with the SDK; unlike login, the Lua function is not released
     * here, so its id stays in use after a logout.
     */
    public static void setLogoutCallback(final int luaCallbackFunction) {
        NewMoon.instance.runOnUiThread(new Runnable() {

            public void run() {
                try {
                    UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>() {
                        public void callback(final int statusCode, String msg) {
                            NewMoon.instance.runOnGLThread(new Runnable() {

                                public void run() {
                                    // Only status 0 tells Lua "LOGOUT" and removes the floating
                                    // button; other statuses are ignored.
                                    if (statusCode == 0) {
                                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, "LOGOUT");
                                        destoryFloatButton();
                                    }
                                }
                            });
                        }
                    });
                } catch (UCCallbackListenerNullException e) {
                }

            }
        });
    }

    /**
     * Starts an SDK payment on the UI thread for the given amount and role; the order result is
     * not passed back to Lua.
     */
    public static void pay(final int price, final String zoneID, final String roleID, final String UID, final String roleName) {
        NewMoon.instance.runOnUiThread(new Runnable() {

            public void run() {
                PaymentInfo pInfo = new PaymentInfo();
                // Joins zone, role and user id with ":|" into one string; zone "3", role "77" and
                // UID "u1" give "3:|77:|u1".
                pInfo.setCustomInfo(zoneID + ":|" + roleID + ":|" + UID);
                pInfo.setRoleId(roleID);
                pInfo.setRoleName(roleName);
                pInfo.setAmount(price);

                try {
                    UCGameSDK.defaultSDK().pay(NewMoon.instance,
                            pInfo,
                            new UCCallbackListener<OrderInfo>() {
                                public void callback(int statusCode, OrderInfo orderInfo) {
                                }
                            });
                } catch (UCCallbackListenerNullException e) {
                }

            }
        });
    }

    /**
     * Sends the current role's id, name, level and zone to the SDK on the UI thread.
     */
    public static void submitExtendData(final String roleID, final String roleName, final int roleLevel, final String zoneID, final String zoneName) {
        NewMoon.instance.runOnUiThread(new Runnable() {

            public void run() {
                try {
                    JSONObject jsonExData = new JSONObject();
                    jsonExData.put("roleId", roleID); //角色Id
                    jsonExData.put("roleName", roleName); //角色名称
                    jsonExData.put("roleLevel", roleLevel); //角色等级
                    jsonExData.put("zoneId", zoneID);//所在游戏区id
                    jsonExData.put("zoneName", zoneName); // 所在游戏区服名称
                    // The data goes under the event name "loginGameRole"; if any put throws a
                    // JSONException, submission is skipped and the exception is swallowed
                    // silently.
                    UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Creates the SDK floating button on the UI thread and then shows it; the create listener
     * ignores every callback.
     */
    public static void createFloatButton() {
        NewMoon.instance.runOnUiThread(new Runnable() {

            public void run()
            {
                try {
                    UCGameSDK.defaultSDK().createFloatButton(NewMoon.instance, new UCCallbackListener<String>() {

                        public void callback(int statusCode, String data) {
                        }
                    });

                    // This is reached only if creation did not throw; a
                    // UCFloatButtonCreateException skips the show, and the error is only printed.
                    UCGameSDK.defaultSDK().showFloatButton(NewMoon.instance, 0, 50, true);
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                } catch (UCFloatButtonCreateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called both from onDestroy and after a logout with status 0; it posts the SDK's
     * destoryFloatButton to the UI thread, keeping the SDK's own spelling of the name.
     */
    public static void destoryFloatButton() {
        NewMoon.instance.runOnUiThread(new Runnable() {

            public void run() {
                UCGameSDK.defaultSDK().destoryFloatButton(NewMoon.instance);
            }
        });
    }


}
