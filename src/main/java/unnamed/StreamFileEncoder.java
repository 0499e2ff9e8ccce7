/*
 * Encodes an ImageVideoWrapper by choosing between two encoders. The stream encoder is used when
 * the wrapper has an InputStream, and the file-descriptor encoder otherwise. getId concatenates
 * both encoder ids on first use and caches the result in id.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.model.ImageVideoWrapper;

import java.io.InputStream;
import java.io.OutputStream;

public class StreamFileEncoder implements Encoder<ImageVideoWrapper> {

        public final Encoder<InputStream> streamEncoder;
        public final Encoder<ParcelFileDescriptor> fileDescriptorEncoder;
        public String id;

        public StreamFileEncoder(Encoder<InputStream> streamEncoder,
                                 Encoder<ParcelFileDescriptor> fileDescriptorEncoder) {
            this.streamEncoder = streamEncoder;
            this.fileDescriptorEncoder = fileDescriptorEncoder;
        }

        @Override
        public boolean encode(ImageVideoWrapper data, OutputStream os) {
            final boolean success;

            // A present stream wins even when a file descriptor is also available.
            if (data.getStream() != null) {
                success = streamEncoder.encode(data.getStream(), os);
            } else {
                success = fileDescriptorEncoder.encode(data.getFileDescriptor(), os);
            }

            return success;
        }

        @Override
        public String getId() {
            if (id == null) {
                // For example, ids "s" and "f" give "sf". This runs only while id is still null.
                id = streamEncoder.getId() + fileDescriptorEncoder.getId();
            }
            return id;
        }
    }
