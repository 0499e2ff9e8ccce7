/*
 * Converts a planar I420 frame into a rotated Bitmap. The chroma planes are reordered into NV21
 * layout, encoded to JPEG through YuvImage, decoded back and rotated by orientation degrees.
 */
package org.ar.rtc.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class YUVUtils {
  /**
   * crop serves as both the row stride and the conversion width, so it must equal the frame's row
   * width in bytes. buflen must hold crop*height*3/2 bytes; for example 640x480 needs 460800.
   */
  public static Bitmap i420ToBitmap(int width, int height,int orientation, int buflen,final byte[] buf, int crop) {
    byte[] nv21_buf = new byte[buflen];
    swapYU12toYUV420SP(buf, nv21_buf, height, crop);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    int[] strides = new int[2];
    // NV21's interleaved VU rows hold width/2 pairs, which is width bytes, so one stride fits both
    // planes.
    strides[0] = crop;
    strides[1] = crop;
    YuvImage image = new YuvImage(nv21_buf, ImageFormat.NV21, width, height, strides);
    image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 100, out);

    Matrix matrix = new Matrix();
    matrix.postRotate(orientation);

    byte[] data = out.toByteArray();
    try {
      out.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
    // The matrix applies the rotation, and filter=true smooths the resampled pixels.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
  }

  /**
   * Copies the Y plane, then interleaves V before U. For example, width 640 and height 480 give
   * ySize 307200 and uvSize 76800, so V[i] lands at 307200+2i and U[i] at 307201+2i.
   */
  public static void swapYU12toYUV420SP(final byte[] yu12bytes, byte[] yuv420sp, int height,int width) {
    final int ySize = width * height;
    final int uvSize = ySize / 4;

    System.arraycopy(yu12bytes, 0, yuv420sp, 0, ySize); // Y

    final int uIndex = ySize;
    final int vIndex = ySize + uvSize;

    for (int i = 0; i < uvSize; ++i) {
      yuv420sp[ySize + i * 2 + 0] = yu12bytes[vIndex + i];
      yuv420sp[ySize + i * 2 + 1] = yu12bytes[uIndex + i];
    }
  }
}
