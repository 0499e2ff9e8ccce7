/*
 * Reads and writes the SharedPreferences file "remote_prefs" through static getters and setters,
 * each opening the file through the application context. Strings default to empty, except the
 * token and the user id, and booleans default to false. The user record is stored as Gson JSON,
 * and reading it falls back to an empty UserInfo when nothing is stored. Each write is applied in
 * the background, except saveUserInfo, which commits and returns whether it succeeded.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.telralia.remote.app.C;
import com.telralia.remote.app.HtApplication;
import com.telralia.remote.bean.UserInfo;

/**
 * The app's stored settings and session. Before any login the user id reads "-1" and the token
 * C.TOKEN_DAFLAUT, which RequestParams needs.
 */
public class PrefsHelper {
    private static final String NAME = "remote_prefs";
    private static final String USER_ID = "user_id";
    private static final String REAL_NAME = "real_name";
    private static final String PRIVACY_AGREED = "privacy_agreed";

    private static SharedPreferences prefs() {
        return HtApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static String get(String key, String def) {
        return prefs().getString(key, def);
    }

    private static void put(String key, String value) {
        // apply updates memory at once and disk in the background, so a read right after sees the
        // new value.
        prefs().edit().putString(key, value).apply();
    }

    public static String getAccount() {
        return get(C.ACCOUNT, "");
    }

    public static void setAccount(String account) {
        put(C.ACCOUNT, account);
    }

    public static String getPassword() {
        return get(C.PWD, "");
    }

    public static void setPassword(String password) {
        put(C.PWD, password);
    }

    public static boolean isLoggedIn() {
        return prefs().getBoolean(C.ISLOGIN, false);
    }

    public static void setLoggedIn(boolean loggedIn) {
        prefs().edit().putBoolean(C.ISLOGIN, loggedIn).apply();
    }

    public static boolean isPrivacyAgreed() {
        return prefs().getBoolean(PRIVACY_AGREED, false);
    }

    public static void setPrivacyAgreed(boolean agreed) {
        prefs().edit().putBoolean(PRIVACY_AGREED, agreed).apply();
    }

    public static String getUserName() {
        return get(C.USERNAME, "");
    }

    public static void setUserName(String userName) {
        put(C.USERNAME, userName);
    }

    public static String getRealName() {
        return get(REAL_NAME, "");
    }

    public static void setRealName(String realName) {
        put(REAL_NAME, realName);
    }

    public static String getPhoneNum() {
        return get(C.USER_PHONE, "");
    }

    public static void setUserPhone(String phone) {
        put(C.USER_PHONE, phone);
    }

    public static String getToken() {
        // Falls back to C.TOKEN_DAFLAUT, not to empty, when no token has been saved.
        return get(C.TOKEN, C.TOKEN_DAFLAUT);
    }

    public static void setToken(String token) {
        put(C.TOKEN, token);
    }

    public static String getUserId() {
        return get(USER_ID, "-1");
    }

    public static void setUserId(String userId) {
        put(USER_ID, userId);
    }

    public static UserInfo getUserInfo() {
        // fromJson returns null for a null string, which is what is stored before the first save,
        // hence the fallback.
        UserInfo userInfo = new Gson().fromJson(get(C.USERINFO, null), UserInfo.class);
        return userInfo == null ? new UserInfo() : userInfo;
    }

    public static boolean saveUserInfo(UserInfo userInfo) {
        // commit writes synchronously and reports success, unlike the other setters, so on the
        // main thread it waits for the disk.
        return prefs().edit().putString(C.USERINFO, new Gson().toJson(userInfo)).commit();
    }
}
