package unnamed;

import com.google.gson.Gson;
import com.telralia.remote.bean.BaseResponse;
import com.telralia.remote.net.BaseCommod;
import com.telralia.remote.net.RequestParams;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * A screen's presenter: holds its view between attachView and detachView, and sends the screen's
 * commands to the server.
 */
public class BasePresenter<V extends BaseView> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /**
     * The command as the server takes it: its JSON, encrypted by RequestParams.
     */
    public static Map<String, Object> params(BaseCommod cmd) {
        return RequestParams.getInstance().requestParems(new Gson().toJson(cmd), cmd.getUrl());
    }

    /**
     * Sends a request; a success (code 1000) goes to onSuccess on the main thread. A refusal or a
     * network error hides the view's loading and is toasted.
     */
    public <R extends BaseResponse<?>> void request(Observable<R> call, Action1<R> onSuccess) {
        request(call, onSuccess, null);
    }

    /**
     * As request, but the message of a refusal or a network error goes to onFailure instead of a
     * toast.
     */
    public <R extends BaseResponse<?>> void request(Observable<R> call, Action1<R> onSuccess, Action1<String> onFailure) {
        send(call, onSuccess, onFailure, false);
    }

    /**
     * Sends a request whose every answer, success or refusal, goes to onAnswer, for screens that
     * read the code themselves; a network error hides the view's loading and is toasted.
     */
    public <R extends BaseResponse<?>> void answer(Observable<R> call, Action1<R> onAnswer) {
        send(call, onAnswer, null, true);
    }

    private <R extends BaseResponse<?>> void send(Observable<R> call, final Action1<R> onSuccess,
                                                  final Action1<String> onFailure, final boolean everyAnswer) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<R>() {
                    @Override
                    public void onNext(R response) {
                        if (view == null) {
                            return;
                        }
                        if (everyAnswer || response.getCode() == 1000) {
                            onSuccess.call(response);
                        } else {
                            fail(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("request failed: " + e);
                        if (view != null) {
                            fail("网络异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    private void fail(String msg) {
                        view.hideLoading();
                        if (onFailure != null) {
                            onFailure.call(msg);
                        } else {
                            ToastUtil.show(msg);
                        }
                    }
                });
    }
}
