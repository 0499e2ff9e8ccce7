/*
 * Registration step one: code field visibility, SMS countdown, and moving on.
 */
package unnamed;

public interface Register1View extends BaseView {
    void setCodeVisibility(String flag);

    void startCountDown();

    void moveToNextStep();
}
