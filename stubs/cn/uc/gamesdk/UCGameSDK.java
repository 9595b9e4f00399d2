// Stand-in for the UC game SDK, a sign-in and billing service that can't be had here. It keeps and
// logs what the game hands it, and answers through the game's listeners as the player chooses.
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

import java.util.UUID;

/**
 * Each call answers at once, on the caller's thread, from the preset answer fields, with no screen
 * or server behind it; the public fields let a test read back what the game handed over.
 */
public class UCGameSDK {

    private static final String TAG = "UCGameSDK";
    private static final UCGameSDK sdk = new UCGameSDK();

    // What the player answers on the SDK's screens: 0 logs in, -600 cancels; -702 confirms exit.
    public int loginAnswer = 0;
    public int exitAnswer = -702;

    public UCOrientation orientation;
    public UCLoginFaceType loginFace;
    public boolean debugMode;
    public GameParamInfo gameParams;
    public PaymentInfo payment;
    public String extendDataType;
    public JSONObject extendData;
    public boolean userCenterOpened;
    public boolean floatButtonCreated;
    public boolean floatButtonShown;
    public double floatButtonX;
    public double floatButtonY;

    private String sid;
    private UCCallbackListener<String> logoutListener;

    public static UCGameSDK defaultSDK() {
        return sdk;
    }

    public void setOrientation(UCOrientation orientation) {
        this.orientation = orientation;
    }

    public void setLoginUISwitch(UCLoginFaceType loginFace) {
        this.loginFace = loginFace;
    }

    public void initSDK(Context context, UCLogLevel logLevel, boolean debugMode, GameParamInfo gameParams,
                        UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        check(listener);
        this.debugMode = debugMode;
        this.gameParams = gameParams;
        Log.i(TAG, "initSDK: " + gameParams + ", " + orientation + ", " + loginFace + ", debug " + debugMode);
        listener.callback(0, "init ok");
    }

    public void login(Context context, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        check(listener);
        if (loginAnswer == 0) {
            // The session id is a random UUID rather than one issued by the service; a cancelled
            // login passes on the previous id, or null before any success.
            sid = UUID.randomUUID().toString();
        }
        Log.i(TAG, "login: " + loginAnswer + ", sid " + sid);
        listener.callback(loginAnswer, sid);
    }

    public String getSid() {
        return sid;
    }

    public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        check(listener);
        logoutListener = listener;
    }

    // The real SDK sends this from its own screens when the player logs out.
    public void notifyLogout(int statusCode) {
        Log.i(TAG, "logout notice: " + statusCode);
        logoutListener.callback(statusCode, "logout");
    }

    public void enterUserCenter(Context context, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        check(listener);
        userCenterOpened = true;
        Log.i(TAG, "user centre opened");
    }

    // Billing can't be had here: every payment ends unpaid.
    public void pay(Context context, PaymentInfo payment, UCCallbackListener<OrderInfo> listener)
            throws UCCallbackListenerNullException {
        check(listener);
        this.payment = payment;
        Log.i(TAG, "pay: " + payment + ", unpaid");
        listener.callback(-1, null);
    }

    public void submitExtendData(String type, JSONObject data) {
        extendDataType = type;
        extendData = data;
        Log.i(TAG, "submitExtendData: " + type + " " + data);
    }

    public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException, UCFloatButtonCreateException {
        check(listener);
        floatButtonCreated = true;
        Log.i(TAG, "float button created");
    }

    public void showFloatButton(Activity activity, double x, double y, boolean visible) {
        floatButtonShown = floatButtonCreated && visible;
        floatButtonX = x;
        floatButtonY = y;
        Log.i(TAG, "float button shown " + floatButtonShown + " at (" + x + ", " + y + ")");
    }

    public void destoryFloatButton(Activity activity) {
        floatButtonCreated = false;
        floatButtonShown = false;
        Log.i(TAG, "float button removed");
    }

    public void exitSDK(Context context, UCCallbackListener<String> listener) {
        Log.i(TAG, "exit: " + exitAnswer);
        listener.callback(exitAnswer, "exit");
    }

    private static void check(Object listener) throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException();
        }
    }
}
