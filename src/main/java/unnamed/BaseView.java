package unnamed;

/**
 * The calls every screen answers for its presenter.
 */
public interface BaseView extends MvpView {
    void showLoading();

    void hideLoading();

    void onComplete();

    void logout();

    void showNetworkError();
}
