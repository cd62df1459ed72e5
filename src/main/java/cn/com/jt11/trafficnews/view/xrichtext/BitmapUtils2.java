/*
 * Static helpers that load, downsample, rescale, recompress and serialize Android bitmaps. File
 * loaders first do a bounds-only decode to read outWidth/outHeight, pick an inSampleSize, then
 * decode again at reduced size. Several results then pass through compressToMaxKb, which
 * re-encodes as JPEG at falling quality until the bytes fit a kilobyte cap and decodes them back.
 * decodeBitmap reads from whichever of a path, byte array or content Uri is non-null, via
 * decodeFromSource. Other members convert bitmaps to and from Base64 text, fetch one over HTTP on
 * a worker thread, delete files and ask the media scanner to index a path.
 */
package cn.com.jt11.trafficnews.view.xrichtext;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BitmapUtils2 {

	/**
	 * Returns Base64 text of the image at filePath after sampling toward 480x800, capping near 500
	 * KB, and re-encoding at JPEG quality 40; null when the file cannot be decoded. Base64.DEFAULT
	 * inserts line breaks into the text.
	 */
	public static String encodeToBase64(String filePath) {

		Bitmap bitmap = decodeSampledFile(filePath, 480, 800);
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bao);
		byte [] bitmapBytes = bao.toByteArray();
		return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
	}

	/**
	 * The options must come from a bounds decode. The result is the smaller of the rounded height
	 * and width ratios, so the decoded image stays at least as big as requested on one side.
	 * Example: 3000 wide by 4000 high with 480x800 gives heightRatio 5 and widthRatio
	 * round(6.25)=6, so 5, which decodes to about 600x800.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// An image within both limits keeps sample size 1.
		if (height > reqHeight || width > reqWidth) {
			final int heightRatio = Math.round((float) height / (reqHeight));
			final int widthRatio = Math.round((float) width / (reqWidth));
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}



	/**
	 * Decodes from the first non-null of uri (a file path), bitmapArray or uriContent. When
	 * longSideMax is positive, a first pass reads the size, and inSampleSize becomes the integer
	 * quotient of the long side (the width alone when isScaleSize is true) by longSideMax.
	 * Example: 4000x3000 with longSideMax 1000 gives 4. A quotient below 2 leaves the image
	 * unsampled, since BitmapFactory treats values of 1 or less as 1. With longSideMax of 0 or
	 * less, options stays null and the decode is full size.
	 */
	public static Bitmap decodeBitmap(String uri, byte[] bitmapArray, Context context, Uri uriContent,
			int longSideMax, final boolean isScaleSize) {
		Bitmap bitmap = null;
		BitmapFactory.Options options = null;
		if (longSideMax > 0) {
			BitmapFactory.Options widthHeightOptions = new BitmapFactory.Options();
			widthHeightOptions.inJustDecodeBounds = false;
			decodeFromSource(uri, bitmapArray, context, uriContent, widthHeightOptions);
			int rawWidth = widthHeightOptions.outWidth;
			int rawHeight = widthHeightOptions.outHeight;
			int longSide = isScaleSize ? rawWidth : Math.max(rawWidth, rawHeight);
			options = new BitmapFactory.Options();
			options.inSampleSize = longSide / longSideMax;// 缩放比例
		}

		// Exceptions from the decode are printed and swallowed, so the caller gets null.
		try {
			bitmap = decodeFromSource(uri, bitmapArray, context, uriContent, options);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;

	}

	/**
	 * Re-encodes the bitmap as JPEG, decodes those bytes with a sample size, and stretches the
	 * result to width/sampleSize by height/sampleSize. A landscape image wider than maxWidth uses
	 * (int)(width/maxWidth), and a portrait one taller than maxHeight uses
	 * (int)(height/maxHeight). Square images and images within the limits use 1. Example:
	 * 3000x2000 with maxWidth 1280 gives 2 and a 1500x1000 result.
	 */
	public static Bitmap compressAndScale(Bitmap bitmap, float maxWidth, float maxHeight) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// 大于1MB时降低质量重新压缩
		if (baos.toByteArray().length / 1024 > 1024) {
			baos.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
		}
		ByteArrayInputStream boundsStream = new ByteArrayInputStream(baos.toByteArray());
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// This bounds-only decode fills outWidth/outHeight from the JPEG bytes without allocating
		// pixels.
		BitmapFactory.decodeStream(boundsStream, null, options);
		options.inJustDecodeBounds = false;
		int width = options.outWidth;
		int height = options.outHeight;
		int sampleSize;
		if (width > height && width > maxWidth) {
			sampleSize = (int) (width / maxWidth);
		} else if (width < height && height > maxHeight) {
			sampleSize = (int) (height / maxHeight);
		} else {
			sampleSize = 1;
		}
		// A negative limit can make the quotient zero or negative; clamping to 1 also keeps the
		// width/sampleSize division below from dividing by zero.
		if (sampleSize <= 0) {
			sampleSize = 1;
		}
		options.inSampleSize = sampleSize;
		// The decoder may round the sample size down to a power of two (3 acts as 2), so
		// createScaledBitmap forces the exact width/sampleSize by height/sampleSize size.
		return Bitmap.createScaledBitmap(BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()),
				null, options), width / sampleSize, height / sampleSize, true);
	}

	/**
	 * Applies the same sample-size rule as compressAndScale straight to the file, with no
	 * recompression and no exact resize. Example: 3000x2000 with maxWidth 1000 asks for 3. RGB_565
	 * stays set for the full decode, so the result has no alpha.
	 */
	public static Bitmap decodeFileWithMaxSize(String filePath, float maxWidth, float maxHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		BitmapFactory.decodeFile(filePath, options);
		options.inJustDecodeBounds = false;
		int width = options.outWidth;
		int height = options.outHeight;
		int sampleSize;
		if (width > height && width > maxWidth) {
			sampleSize = (int) (width / maxWidth);
		} else if (width < height && height > maxHeight) {
			sampleSize = (int) (height / maxHeight);
		} else {
			sampleSize = 1;
		}
		options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
		return BitmapFactory.decodeFile(filePath, options);
	}

	/**
	 * Source priority is path, then byte array, then content Uri; context is only used on the Uri
	 * branch. When all sources are null, the result is null. With inJustDecodeBounds set, the
	 * result is null, but options still receives the size.
	 */
	private static Bitmap decodeFromSource(String imagePath, byte[] bitmapArray, Context context, Uri uriContent,
			BitmapFactory.Options options) {
		Bitmap bitmap = null;
		if (imagePath != null) {// 本地图片
			bitmap = BitmapFactory.decodeFile(imagePath, options);
		} else if (bitmapArray != null) {
			bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length, options);
		} else if (uriContent != null) {

			ContentResolver cr = context.getContentResolver();
			try {
				InputStream inputStream = cr.openInputStream(uriContent);
				bitmap = BitmapFactory.decodeStream(inputStream, null, options);
				inputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return bitmap;
	}

	// 删除文件
	public static void deleteFile(String path) {
		// The result of delete is ignored, and a missing path is left alone.
		File file = new File(path);
		if (file.exists()) {
			file.delete();
		}
	}

	// 通知相册进行扫描
	public static void scanMediaFile(Context context, String path) {
		// Broadcasts a scan request for the file Uri, so media and gallery apps can index the file
		// at path.
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri uri = Uri.fromFile(new File(path));
		intent.setData(uri);
		context.sendBroadcast(intent);
	}
	/**
	 * 根据路径获取bitmap
	 *
	 * @param filePath
	 * @param bmpWidth
	 * @param bmpHeight
	 * @return
	 */
	public static Bitmap decodeSampledFile(String filePath, int bmpWidth, int bmpHeight) {
		// The bounds pass feeds calculateInSampleSize. The sampled bitmap is then capped near 500
		// KB by compressToMaxKb, which returns a separate bitmap, so the sampled original can be
		// recycled here. The result is null when the file cannot be decoded.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;// 只解析图片边沿，获取宽高
		BitmapFactory.decodeFile(filePath, options);
		// 计算缩放比
		options.inSampleSize = calculateInSampleSize(options, bmpWidth, bmpHeight);
		// 完整解析图片返回bitmap
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
		Bitmap compressed = bitmap != null ? compressToMaxKb(bitmap, 500) : null;
		if (bitmap != null) {
			bitmap.recycle();
		}

		return compressed;
	}


	public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
		int width = origin.getWidth();
		int height = origin.getHeight();
		// A newWidth of 0 keeps the original size and ignores newHeight.
		if (newWidth == 0) {
			newWidth = width;
			newHeight = height;
		}
		// Example: a 1000x500 origin scaled to 500x250 gives factors 0.5 and 0.5; the matrix
		// result then goes through compressToMaxKb with a 100 KB cap.
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
		return compressToMaxKb(newBM, 100);
	}

	/**
	 * 根据路径和宽高比例获取bitmap（）求得平均值
	 *
	 * @param filename
	 * @param newHeight
	 * @param newWidth
	 * @return
	 */
	public static Bitmap decodeFileByAverageRatio(String filename, int newWidth, int newHeight) {
		// The sample size is the average of the integer width and height ratios. Example:
		// 4000x3000 toward 1000x1000 gives (4+3)/2 = 3. Any zero dimension, in the file or the
		// request, leaves it at 1.
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filename, opts);

		int width = opts.outWidth;
		int height = opts.outHeight;
		opts.inDither = false;
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		opts.inSampleSize = 1;
		if (width != 0 && height != 0 && newWidth != 0 && newHeight != 0) {
			// 取宽、高缩放比的平均值作为采样率
			opts.inSampleSize = (width / newWidth + height / newHeight) / 2;
		}
		String msg = "sampleSize = " + opts.inSampleSize;
		opts.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filename, opts);
	}

	/**
	 * 图片对象按比例压缩到kb以内
	 *
	 * @param bitmap
	 * @param kb
	 * @return
	 */
	public static Bitmap compressToMaxKb(final Bitmap bitmap, int kb) {

		// Re-encodes the bitmap as JPEG and decodes it back; the input bitmap is not changed.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// Quality starts at 80 and falls by 10 per pass while length/1024 exceeds kb, so there are
		// at most nine encodings, ending at quality 0. The last output is kept even if it is still
		// over the cap. With kb 100, the loop stops at the first output under 103,424 bytes.
		int options = 80;// 从80开始
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		while (baos.toByteArray().length / 1024 > kb && options > 0) {
			baos.reset();
			options -= 10;// 每次都减少10
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
		}
		byte[] bytes = baos.toByteArray();
		// An empty stream means compress wrote nothing, so there is nothing to decode.
		if (bytes.length == 0) {
			return null;
		}

		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	/**
	 * 下载网络图片
	 * @param urlPath:图片网络连接
	 * @return bitmap资源
	 */
	public static Bitmap downloadBitmap(final String urlPath) {

		// A one-element array carries the worker thread's result back to the caller.
		final Bitmap[] bitmap = new Bitmap[1];
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				URL url;
				try {
					url = new URL(urlPath);
				} catch (MalformedURLException e) {
					e.printStackTrace();
					return;
				}
				try {
					HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					connection.setDoInput(true);
					connection.connect();
					InputStream inputStream = connection.getInputStream();
					bitmap[0] = BitmapFactory.decodeStream(inputStream);
					Log.e("TAG", "run:bitmap : "+bitmap[0]);
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
		// join makes the caller wait until the fetch ends. The result is null after a malformed
		// URL, an I/O error, data that does not decode, or an interrupt.
		thread.start();
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return bitmap[0];
	}

	/**
	 * Works like scaleBitmap but takes double targets. A newWidth of 0 keeps the original size,
	 * and the result is capped near 100 KB.
	 */
	public static Bitmap scaleBitmapToRatio(Bitmap origin, double newWidth, double newHeight) {
		float width = origin.getWidth();
		float height = origin.getHeight();
		if (newWidth == 0) {
			newWidth = width;
			newHeight = height;
		}
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, (int) width, (int) height, matrix, true);
		return compressToMaxKb(newBM, 100);
	}

	/** PNG bytes of the bitmap (a share thumbnail). */
	public static byte[] bitmapToPngBytes(Bitmap bitmap) {
		// PNG is lossless, so the quality argument of 100 does not change the output.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/** The bitmap as Base64 PNG text, the form in which the home screen keeps its icons. */
	public static String bitmapToBase64(Bitmap bitmap) {
		// The output uses the same Base64.DEFAULT flags that decodeBase64ToBitmap reads.
		return Base64.encodeToString(bitmapToPngBytes(bitmap), Base64.DEFAULT);
	}

	/** The bitmap that bitmapToBase64 wrote; null when the text holds none. */
	public static Bitmap decodeBase64ToBitmap(String base64) {
		if (base64 == null) {
			return null;
		}
		// Text that is not valid Base64 throws IllegalArgumentException and gives null. Valid
		// Base64 that is not an image gives null from decodeByteArray.
		try {
			byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
