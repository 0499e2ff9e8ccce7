package unnamed;

import com.telralia.remote.bean.BaseResponse;
import com.telralia.remote.bean.ResultData;
import com.telralia.remote.net.HtMeetingMB;

import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/**
 * The server's API. Its address is HtMeetingMB.HOST unless the system property
 * "htmeeting.host" names another.
 */
public class ApiManager {
    public static final String HOST_PROPERTY = "htmeeting.host";
    private static ApiManager instance;
    private final HtMeetingMB api;

    private ApiManager() {
        api = new Retrofit.Builder()
                .baseUrl(host())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(HtMeetingMB.class);
    }

    /** The server's base address, which the API and its pages (e.g. host() + "agree.html") share. */
    public static String host() {
        return System.getProperty(HOST_PROPERTY, HtMeetingMB.HOST);
    }

    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    public HtMeetingMB getApi() {
        return api;
    }

    public Observable<BaseResponse<ResultData>> queryResult(Map<String, Object> map) {
        return api.serviceDo(map);
    }

    public Observable<ResultData> getResultData(String telePhone) {
        return api.validPhone(telePhone);
    }

    public Observable<ResultData> getResult(Map<String, String> map) {
        return api.loginByPwd(map);
    }
}
