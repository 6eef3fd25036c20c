/*
 * Shrinks a JPEG file in place so its longer side is at most 1500 px, and re-encodes it at quality
 * 70. minimizeJpegIfNeeded reads only the image bounds to decide whether to resize and to compute
 * the target size. minimizeJpeg then decodes a subsampled bitmap, scales it exactly to the target
 * and overwrites the same file through writeBitmapToFile. I/O errors are logged, not thrown.
 */
package com.telvavik.deliveryguru.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

public class ImageUtils {

  private static final int MAX_DIMENSION_PX = 1500;
  private static final int PHOTO_QUALITY = 70;

  /**
   * Decrease a size of the JPEG to <code>MAX_DIMENSION_PX</code>, if it's larger
   */
  static public void minimizeJpegIfNeeded(String filename) {
    // Get the dimensions of the bitmap
    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
    // Decoding only the bounds fills outWidth and outHeight without allocating pixels. If the file
    // cannot be decoded they are -1, and no resize happens.
    bmOptions.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(filename, bmOptions);
    int photoWidth = bmOptions.outWidth;
    int photoHeight = bmOptions.outHeight;

    if (photoWidth > MAX_DIMENSION_PX || photoHeight > MAX_DIMENSION_PX) {
      // Scaling by the longer side keeps the aspect ratio: 4000x3000 gives a ratio of 0.375 and a
      // 1500x1125 target.
      float ratio = (float) MAX_DIMENSION_PX / (Math.max(photoWidth, photoHeight));

      minimizeJpeg(filename, (int) (photoWidth * ratio), (int) (photoHeight * ratio));
    }
  }

  static private void minimizeJpeg(String filename, int desiredWidth, int desiredHeight) {
    FileInputStream inputStream = null;

    try {

      inputStream = new FileInputStream(filename);
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeStream(inputStream, null, options);
      closeQuietly(inputStream);

      int photoWidth = options.outWidth;
      int photoHeight = options.outHeight;

      // The first stream was consumed by the bounds pass and closed, so the full decode needs a
      // new stream.
      inputStream = new FileInputStream(filename);  // reopen same file

      options = new BitmapFactory.Options();
      // The decoder rounds this down to a power of two. For 4000x3000 into 1500x1125 it is max(2,
      // 2) = 2, which decodes 2000x1500, at least the target size.
      options.inSampleSize = Math.max(photoWidth / desiredWidth, photoHeight / desiredHeight);
      Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
      closeQuietly(inputStream);

      // scale the bitmap to fit our desired size
      Matrix matrix = new Matrix();
      RectF sourceRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
      RectF destRect = new RectF(0, 0, desiredWidth, desiredHeight);
      // CENTER picks one uniform scale that fits inside the target. values[0] and values[4] are
      // its x and y scale, e.g. 0.75, which turns 2000x1500 into 1500x1125.
      matrix.setRectToRect(sourceRect, destRect, Matrix.ScaleToFit.CENTER);

      float[] values = new float[9];
      matrix.getValues(values);

      Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
          (int) (bitmap.getWidth() * values[0]), (int) (bitmap.getHeight() * values[4]), true);

      // createScaledBitmap can return the source itself when the size is unchanged, so the source
      // is recycled only when a copy was made.
      if (!bitmap.equals(scaled)) {
        bitmap.recycle();
      }

      writeBitmapToFile(scaled, new File(filename));
      scaled.recycle();

    } catch (IOException e) {
      closeQuietly(inputStream);
      Timber.e("Failed to resize JPEG" + e.getMessage());
      e.printStackTrace();
    }
  }

  static private void writeBitmapToFile(Bitmap bitmap, File file) {
    OutputStream outputStream = null;

    try {

      outputStream = new FileOutputStream(file);
      // A false result means encoding failed, and it is only logged.
      boolean result = bitmap.compress(Bitmap.CompressFormat.JPEG, PHOTO_QUALITY, outputStream);

      Timber.d("saveBitmap result " + result);

    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      closeQuietly(outputStream);
    }
  }

  private static void closeQuietly(InputStream inputStream) {
    if (inputStream == null) {
      return;
    }

    try {
      inputStream.close();
    } catch (Throwable t) {
      Timber.w(t);
    }
  }

  private static void closeQuietly(OutputStream outputStream) {
    if (outputStream == null) {
      return;
    }

    try {
      outputStream.close();
    } catch (Throwable t) {
      Timber.w(t);
    }
  }
}
