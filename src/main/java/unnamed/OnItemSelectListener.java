/*
 * Callback that receives the zero-based position a user picked from a list.
 */
package unnamed;

public interface OnItemSelectListener {
    void onItemSelected(int position);
}
