/*
 * Builds the parameter map for service.do style requests. requestParems encrypts the data string
 * with AES-CBC, keyed either by a fixed key or by the stored token depending on the command name.
 * It adds the result to the common map from getCommonParam, which holds the user id, version, time
 * stamp and an MD5 signature. It then returns that map serialised to JSON under "value", next to
 * "cmd". getCommonParam needs a stored user id that parses as a long.
 */
package com.telralia.remote.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.telralia.remote.app.HtApplication;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.Logger;
import unnamed.PrefsHelper;
import com.google.gson.Gson;

public class RequestParams {
    private static RequestParams instance;
    private static String appSecret = "YOUR_APP_SECRET";

    public static RequestParams getInstance(){
        if(instance == null){
            instance = new RequestParams();
        }

        return instance;
    }

    private RequestParams(){
    }

    /**
     * Returns the lowercase hex MD5 of the UTF-8 text, always 32 characters because each byte is
     * padded to two digits; checked failures become unchecked exceptions.
     */
    private String MD5(String text) {
        byte[] bytes;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            bytes = digest.digest(text.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking maps the signed byte into 0..255, so byte -1 becomes 255 and prints "ff"
            // instead of "ffffffff"; byte 5 prints "5" and gets its leading zero from the line
            // below.
            int i = b & 0xFF;
            if (i < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(i));
        }

        return hex.toString();
    }

    private static final String IV_STRING = "ht_meetVideo_2.0";

    /**
     * AES-CBC with PKCS5 padding, output as Base64 without line breaks. The key bytes must number
     * 16, 24 or 32 and the IV 16, or init throws. A 10-byte input pads to 16 cipher bytes, which
     * gives 24 Base64 characters.
     */
    public static String encrypt(String org, String key) throws Exception {
        byte[] raw = key.getBytes();
        byte[] data = org.getBytes("UTF-8");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        byte[] iv = IV_STRING.getBytes();
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,skeySpec,ivParameterSpec);
        return Base64.encodeToString(cipher.doFinal(data),Base64.NO_WRAP);
    }

    public Map<String,Object> getCommonParam(String cmd){
        Map<String,Object> params = new HashMap<>();
        long currentTime = System.currentTimeMillis();
        params.put("cmd",cmd);
        // Throws NumberFormatException if no numeric user id is stored; requestParems calls this
        // before its try block, so the exception reaches its caller.
        params.put("userId", Long.parseLong(PrefsHelper.getUserId()));
        params.put("fromSource",1);
        params.put("osType",1);
        params.put("versionCode",10002);
        params.put("version",getVersion(HtApplication.getContext(),"name"));
        params.put("timeStamp",currentTime);
        // For timeStamp 1000 the signature is the MD5 of "1000" followed by appSecret.
        params.put("hashCode",MD5(currentTime + appSecret));
        params.put("deviceCode","0");
        params.put("channelCode","0");
        params.put("bdChannelId","0");
        return params;
    }

    /**
     * Kind "code" gives the version code as text and any other kind gives the version name;
     * returns "-1" if the package is not found.
     */
    public static String getVersion(Context ctx,String kind)
    {
        //获取包管理器
        PackageManager pm = ctx.getPackageManager();
        //获取包信息
        try {
            PackageInfo packageInfo = pm.getPackageInfo(ctx.getPackageName(), 0);
            //返回版本号
            if(kind.equals("code")){
                return String.valueOf(packageInfo.versionCode);
            }else{
                return packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "-1";
    }

    /**
     * If encryption fails, including when the token key is null, the error is only printed and an
     * empty map is returned, because cmd and value are put only after encrypt succeeds.
     */
    public Map<String,Object> requestParems(String data,String cmd){
        Map<String,Object> finalParams=new HashMap<>();
        String uData = "";
        Map<String,Object> params = getCommonParam(cmd);
        Gson gson =new Gson();
        Logger.log("===data加密前==>"+data);
        try {
            // only whether a token is present is logged, never its value
            Logger.log("====TOKEN==>"+(PrefsHelper.getToken() != null ? "<set>" : "null"));
            // registration/login style commands are encrypted with a fixed key, the rest with the user's token
            uData = encrypt(data,cmd.startsWith("regist") || cmd.startsWith("check") || cmd.startsWith("login") || cmd.startsWith("edit")
                             || cmd.startsWith("send") || "getToken".equals(cmd) || "getPrisonerInfoByName".equals(cmd) || "getVersion".equals(cmd)
                             || "getVisitorRelation".equals(cmd) || "checkIsphone".equals(cmd)? "1234567890123456" : PrefsHelper.getToken());
              Logger.log("===data==>"+uData);
            params.put("data",uData);
            finalParams.put("cmd",cmd);
            // The whole common map, encrypted data included, is sent as one JSON string under
            // value.
            finalParams.put("value",gson.toJson(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return finalParams;
    }
}
