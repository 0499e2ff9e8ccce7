package unnamed;

public class RequestFactory {
    /**
     * Passes every argument to Request unchanged and in the same order; no defaults are filled in.
     */
    public Request create(String id, CacheKey cacheKey, int width, int height, Decoder decoder, Decoder sourceDecoder, Transformation transformation, ResourceEncoder encoder, ResourceTranscoder loadTranscoder, StreamEncoder sourceEncoder) {
        return new Request(id, cacheKey, width, height, decoder, sourceDecoder, transformation, encoder, loadTranscoder, sourceEncoder);
    }
}
