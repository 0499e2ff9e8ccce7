package unnamed;

/**
 * Holds the screen between attachView and detachView; view is null once the screen is gone.
 */
public class BasePresenter<V extends BaseView> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
