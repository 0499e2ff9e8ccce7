package com.telralia.remote.net;

import com.telralia.remote.bean.AskListBesn;
import com.telralia.remote.bean.BaseResponse;
import com.telralia.remote.bean.PhoneRecord;
import com.telralia.remote.bean.ResultData;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.mb;

public interface HtMeetingMB {
    String HOST = "http://203.0.113.10:8888/meetVideoFw/";


    @FormUrlEncoded
    @POST("android-invoke!enterApp.action")
    mb<ResultData> loginByPwd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("android-invoke!resetPassword.action")
    mb<ResultData> resetPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sms-message!sendSms.action")
    mb<ResultData> validWord(@FieldMap Map<String, String> params);

    /**
     * 验证手机号是否注册
     * @param telephone
     * @return
     */
    @GET("android-invoke!checkAccount.action")
    mb<ResultData> validPhone(@Query("telephone")String telephone);

    /**
     * 获取 版本信息
     * @param version
     * @param type
     * @return
     */
    @GET("version!ifVersionUpdate.action")
    mb<ResultData> VersionUpdate(@Query("version")String version, @Query("type")String type);

    /**
     *获取关联号码
     * @param telephone
     * @return
     */
    @GET("android-invoke!getRelationMsgNew.action")
    mb<List<ResultData>> relationMs(@Query("telephone")String telephone);


    /**
     *获取随行人员
     * companions
     * @return
     */
    @FormUrlEncoded
    @POST("android-invoke!selectVisitor.action")
    mb<List<ResultData>> companions(@FieldMap Map<String,String> params);


    @FormUrlEncoded
    @POST("android-invoke!orderArrange.action")
    mb<BaseResponse> orderArrange(@FieldMap Map<String, String> params);


    /**
     * 验证手机号是否注册
     * @return
     */
    @FormUrlEncoded
    @POST("checkIsphone.do")
    mb<BaseResponse> checkIsphone(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("service.do")
    mb<BaseResponse> serviceDoRes(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("service.do")
    mb<BaseResponse<ResultData>> serviceDo(@FieldMap Map<String, Object> params);



    @FormUrlEncoded
    @POST("service.do")
    mb<BaseResponse<List<ResultData>>> serviceDoList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("service.do")
    mb<BaseResponse<List<PhoneRecord>>> serviceDoLists(@FieldMap Map<String, Object> params);



    @FormUrlEncoded
    @POST("service.do")
    mb<BaseResponse<List<AskListBesn>>> getTvt(@FieldMap Map<String, Object> params);
}
