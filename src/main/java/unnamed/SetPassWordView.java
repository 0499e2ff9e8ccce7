/*
 * View for the set-password page, through which a presenter closes it or starts its countdown.
 */
package unnamed;

public interface SetPassWordView extends BaseView {
    void finishPage();

    void startCountdown();
}
