/*
 * Immutable bundle of everything one image load needs: its id and cache key, the target size, and
 * the Glide decoders, transformation, encoders and transcoder to apply. Fields are set once in the
 * constructor and read directly. Nothing is checked, so a null part stays null.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * The parts of one load, as RequestFactory hands them over.
 */
public class Request {

    public final String id;
    public final CacheKey cacheKey;
    public final int width;
    public final int height;
    public final ResourceDecoder decoder;
    public final ResourceDecoder sourceDecoder;
    public final Transformation transformation;
    public final ResourceEncoder encoder;
    public final ResourceTranscoder loadTranscoder;
    public final Encoder sourceEncoder;

    /**
     * Arguments are stored in the given order; decoder and sourceDecoder share a type, so swapping
     * them still compiles.
     */
    public Request(String id, CacheKey cacheKey, int width, int height, ResourceDecoder decoder, ResourceDecoder sourceDecoder, Transformation transformation, ResourceEncoder encoder, ResourceTranscoder loadTranscoder, Encoder sourceEncoder) {
        this.id = id;
        this.cacheKey = cacheKey;
        this.width = width;
        this.height = height;
        this.decoder = decoder;
        this.sourceDecoder = sourceDecoder;
        this.transformation = transformation;
        this.encoder = encoder;
        this.loadTranscoder = loadTranscoder;
        this.sourceEncoder = sourceEncoder;
    }
}
