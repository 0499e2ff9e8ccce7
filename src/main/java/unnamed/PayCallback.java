package unnamed;

/**
 * The outcome of a WeChat payment, as WxPayHelper hands it on.
 */
public interface PayCallback {
    void onSuccess();

    void onFailure(String msg);

    void onCancel();
}
