package unnamed;

public interface Callback {

    /**
     * The result type is a wildcard, so implementations must cast before using its contents.
     */
    void onSuccess(Resource2<?> result);
    void onFailure(Exception e);

}
