/*
 * Feedback screen that the presenter closes after a successful submission.
 */
package unnamed;

public interface QuestionView extends BaseView {
    void close();
}
