package unnamed;

public final class Util {

    /**
     * Throws t as it is, checked or not, without declaring it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> void e(Throwable t) throws T {
        throw (T) t;
    }
}
