package unnamed;

public final class Util {

    /**
     * Throws t as it is, checked or not, without declaring it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> void sneakyRethrow(Throwable t) throws T {
        throw (T) t;
    }
}
