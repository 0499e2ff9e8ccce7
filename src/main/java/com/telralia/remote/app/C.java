/*
 * Shared constant keys, request codes and network codes used across the app, plus one mutable
 * list. filterPages is filled by HtApplication at startup and read by BaseActivity to decide which
 * pages skip the watermark.
 */
package com.telralia.remote.app;

import java.util.ArrayList;
import java.util.List;

/**
 * 常量
 */

public class C {
    public static final String ALTER_PWD = "alter_pwd";//判断修改密码页面
    public static final String ACCOUNT_MONEY = "account_money";//判断账户的金额
    public static final String WITHDRAW_SUCCESS = "withdraw_success";// 判断提现是否成功
    public static final String ACCOUNTID = "account_id";// 通话时，判断账户余额
    public static final String AC_TYPE = "ac_type";// 逻辑（1）我要提现（2）通话余额（3）家庭余额
    public static final String FLAG = "flag";
    public static final String AC_SETPWD = "ac_set_pwd";
    public static final String AC_FORGET = "ac_forget";
    public static final String FAMLITY_AC = "family_ac";// 家人账户
    public static final String PRISONER_AC = "prisoner_ac";// 服刑人员账户
    public static final String ORDER_DATE_REFRESH = "order_date_refresh";
    public static final String  ORDER_ID="order_id";


    public static final int CODE_CAMERA_REQUEST = 8;// 相机请求代码
    public static final int CODE_RESULT_REQUEST = 9;// 裁剪图片请求代码
    public static final int CODE_GALLERY_REQUEST = 10;// 相册请求代码
    public static final int WIFI = 302;// 无线的请求码
    public static final int NONE = 304;// 没有网络
    public static final int E1003 = 1003;// 预留
    /**
     * Derived from E1003, so 1003 - 3 = 1000; changing E1003 moves this code as well.
     */
    public static final int E1000 = E1003 - 3;// 服务器异常
    public static final int CHECK_FAILED_RESULT = -1;
    public static final String CHECK_FAILED = "check_failed";
    public static final int PUSHMSGACTIMER = 1001;// 消息推送的轮询定时器
    /**
     * for from request
     */
    public static final String PWD = "password";
    public static final String PHONE = "phone";
    public static final String USERNAME = "username";
    public static final String TOKEN = "token";
    /**
     * Logout in both BaseActivity and BaseFragment writes this value as the token, so it is the
     * token held while logged out.
     */
    public static final String TOKEN_DAFLAUT = "1234567890123456";
    public static final String ACCOUNT = "account";
    public static final String LIST = "list";
    public static final String USERINFO = "userInfo";
    public static final String PHONERECORD = "phonerecord";

    /**
     * for preference
     */
    public static final String ISLOGIN = "is_login";
    public static final String USER_PHONE = "user_phone";

    public static final int LOGIN_BY_PWD = 1;//密码登录
    /*********************************************************************
     * Mobile
     */
    public static final int CAMERA_REQUEST_CODE = 124;// 拍照请求
    /**
     * Together with WIFI (302) and NONE (304), these three network codes are distinct values.
     */
    public static final int MOBILE = 301;// 移动网络的请求码
    public static final int CAMERA_WITH_DATA=3023;
    public static final int PHOTO_PICKED_WITH_DATA = 404; //缩略图请求


    public static final int REQUECT_CODE_CAMARE = 101; //相机权限

    // 证书拍照类型
    public static final int ID_FRONT_PHOTO = 400; // 正面照
    public static final int ID_BACK_PHOTO = 401; // 背面照
    public static final int ID_HEAD_PHOTO = 402; // 头像照
    public static final int ID_RELATION_PHOTO = 403;// 亲属关系照
    public static final int PHONE_PICTURE = 5;
    public static final int CAMERA = 501;// 相机
    public static final int PHOTO = 502;// 相册

    //不需要加水印的页面
    public static List<String> filterPages = new ArrayList<String>();
}
