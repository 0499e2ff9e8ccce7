/*
 * Declares the app's HTTP API as a Retrofit service interface whose methods each return an RxJava
 * Observable of the parsed response. Most methods have their own action path and send form fields
 * or query parameters. Several others share the single service.do path and differ only in the
 * response type the body is parsed into. The Map<String, Object> parameter of the service.do
 * methods has the same shape as the map RequestParams.requestParems returns.
 */
package com.telralia.remote.net;

import com.telralia.remote.bean.AskListBesn;
import com.telralia.remote.bean.BaseResponse;
import com.telralia.remote.bean.PhoneRecord;
import com.telralia.remote.bean.ResultData;
import com.telralia.remote.bean.VisitorRelation;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface HtMeetingMB {
    /**
     * Base URL that every relative path below is resolved against; the trailing slash keeps
     * Retrofit from dropping the last path segment during that resolution.
     */
    String HOST = "http://203.0.113.10:8888/meetVideoFw/";


    /**
     * FormUrlEncoded is required for FieldMap, and each map entry is sent as one form field in the
     * POST body.
     */
    @FormUrlEncoded
    @POST("android-invoke!enterApp.action")
    Observable<ResultData> loginByPwd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("android-invoke!resetPassword.action")
    Observable<ResultData> resetPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sms-message!sendSms.action")
    Observable<ResultData> validWord(@FieldMap Map<String, String> params);

    /**
     * 验证手机号是否注册
     * @param telephone
     * @return
     */
    @GET("android-invoke!checkAccount.action")
    Observable<ResultData> validPhone(@Query("telephone")String telephone);

    /**
     * 获取 版本信息
     * @param version
     * @param type
     * @return
     */
    @GET("version!ifVersionUpdate.action")
    Observable<ResultData> VersionUpdate(@Query("version")String version, @Query("type")String type);

    /**
     *获取关联号码
     * @param telephone
     * @return
     */
    @GET("android-invoke!getRelationMsgNew.action")
    Observable<List<ResultData>> relationMs(@Query("telephone")String telephone);


    /**
     *获取随行人员
     * companions
     * @return
     */
    @FormUrlEncoded
    @POST("android-invoke!selectVisitor.action")
    Observable<List<ResultData>> companions(@FieldMap Map<String,String> params);


    @FormUrlEncoded
    @POST("android-invoke!orderArrange.action")
    Observable<BaseResponse> orderArrange(@FieldMap Map<String, String> params);


    /**
     * 验证手机号是否注册
     * @return
     */
    @FormUrlEncoded
    @POST("checkIsphone.do")
    Observable<BaseResponse> checkIsphone(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("service.do")
    Observable<BaseResponse> serviceDoRes(@FieldMap Map<String, Object> params);

    /**
     * Every service.do method posts to the same endpoint, so the caller picks the one whose
     * generic type matches what the command inside the params returns; the type only decides how
     * the body is parsed.
     */
    @FormUrlEncoded
    @POST("service.do")
    Observable<BaseResponse<ResultData>> serviceDo(@FieldMap Map<String, Object> params);



    @FormUrlEncoded
    @POST("service.do")
    Observable<BaseResponse<List<ResultData>>> serviceDoList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("service.do")
    Observable<BaseResponse<List<PhoneRecord>>> serviceDoLists(@FieldMap Map<String, Object> params);



    @FormUrlEncoded
    @POST("service.do")
    Observable<BaseResponse<List<AskListBesn>>> getTvt(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("service.do")
    Observable<BaseResponse<List<VisitorRelation>>> getVisitorRelation(@FieldMap Map<String, Object> params);
}
