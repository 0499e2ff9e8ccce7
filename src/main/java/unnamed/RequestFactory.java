/*
 * Builds a Request by passing the id, cache key, target size, decoders, transformation, encoders
 * and transcoder straight to its constructor. The factory itself holds no state.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class RequestFactory {
    public Request create(String id, CacheKey cacheKey, int width, int height, ResourceDecoder decoder, ResourceDecoder sourceDecoder, Transformation transformation, ResourceEncoder encoder, ResourceTranscoder loadTranscoder, Encoder sourceEncoder) {
        return new Request(id, cacheKey, width, height, decoder, sourceDecoder, transformation, encoder, loadTranscoder, sourceEncoder);
    }
}
