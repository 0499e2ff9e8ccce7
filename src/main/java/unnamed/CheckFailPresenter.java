package unnamed;

/**
 * The refused booking's page sends nothing: it shows the booking it was given.
 */
public class CheckFailPresenter extends BasePresenter<BaseView> {
}
