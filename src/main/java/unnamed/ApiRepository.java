/*
 * Single shared entry point that forwards network requests to ApiManager and hands each back as an
 * RxJava Observable, plus one method that saves user details locally. Most methods pass their
 * parameter map straight to service.getApi() or to a same-named method on service. None of these
 * methods subscribes, so the caller decides when the work starts.
 */
package unnamed;

import com.telralia.remote.bean.AskListBesn;
import com.telralia.remote.bean.BaseResponse;
import com.telralia.remote.bean.PhoneRecord;
import com.telralia.remote.bean.ResultData;
import com.telralia.remote.bean.UserInfo;
import com.telralia.remote.bean.VisitorRelation;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class ApiRepository {

    /**
     * Holds the object created by the first getInstance call; null until then, after which
     * getInstance returns this same object.
     */
    public static ApiRepository instance;
    /**
     * Read from ApiManager.getInstance when this object is built and shared by every request
     * method below.
     */
    public ApiManager service = ApiManager.getInstance();


    public static ApiRepository getInstance() {
        if (null == instance) {
            instance = new ApiRepository();
        }
        return instance;
    }


    public Observable<BaseResponse> checkPhone(Map<String, Object> pathMap) {
        return service.getApi().checkIsphone(pathMap);
    }

    public Observable<BaseResponse<List<VisitorRelation>>> getVisitorRelation(Map<String, Object> map) {
        return service.getApi().getVisitorRelation(map);
    }

    /**
     * Goes through service itself rather than service.getApi(), like getResultData and getResult.
     */
    public Observable<BaseResponse<ResultData>> queryResult( Map<String, Object> pathMap) {
        return service.queryResult(pathMap);
    }


    public Observable<ResultData> getResultData(String telePhone) {
        return service.getResultData(telePhone);
    }

    public Observable<BaseResponse<List<AskListBesn>>> getTvtList(Map<String, Object> map){
        return service.getApi().getTvt(map);
    }


   public Observable<Boolean> saveUserInfo(ResultData resultData){
        // Copies the needed ResultData fields into a new UserInfo, emits whether PrefsHelper
        // stored it, then completes.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // The copy renames two fields, getMobilephone to setTelephone and getName to
                // setUserName, while the other three keep matching names.
                UserInfo userInfo =new UserInfo();
                userInfo.setIdNo(resultData.getIdNo());
                userInfo.setRegeSterId(resultData.getRegeSterId());
                userInfo.setTelephone(resultData.getMobilephone());
                userInfo.setAccoundId(resultData.getAccountId());
                userInfo.setUserName(resultData.getName());
                // PrefsHelper.saveUserInfo runs when the Observable is subscribed, not when
                // saveUserInfo is called; its Boolean is emitted once before completion.
                subscriber.onNext(PrefsHelper.saveUserInfo(userInfo));
                subscriber.onCompleted();
            }
        });
    }
  public Observable<BaseResponse<ResultData>> doService(Map<String, Object> map){
        return service.getApi().serviceDo(map);
    }

    public Observable<BaseResponse<List<ResultData>>> doServiceList(Map<String, Object> map){
        return service.getApi().serviceDoList(map);
    }

    public Observable<BaseResponse<List<PhoneRecord>>> doServiceLists(Map<String, Object> map){
        return service.getApi().serviceDoLists(map);
    }

    public Observable<BaseResponse> doServiceRes(Map<String, Object> map){
        return service.getApi().serviceDoRes(map);
    }
    /**
     * Unlike the other request methods, this one takes a Map of String to String.
     */
    public Observable<ResultData> getResult(Map<String, String> map){
        return service.getResult(map);
    }


}
