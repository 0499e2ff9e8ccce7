/*
 * View contract for showing an empty state, a number or a result, and for dismissing.
 */
package unnamed;

public interface CallView extends BaseView {
    void showEmpty();
    void showNumber(String phoneNumber);
    void showResult(String phoneNumber, String uuid);

    void dismiss();
}
