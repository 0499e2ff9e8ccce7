/*
 * One callback for a single button press, taking no arguments.
 */
package unnamed;

public interface OnBtnClickListener {
    void onBtnClick();
}
