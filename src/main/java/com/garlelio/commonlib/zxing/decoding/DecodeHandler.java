/*
 * Runs barcode decoding for camera preview frames on the thread whose looper drives this handler.
 * A decode message carries the frame bytes, with width in arg1 and height in arg2; the frame is
 * rotated 90 degrees, wrapped as a luminance source, binarized and passed to a reader limited to
 * six formats. The result goes back as decode_succeeded with the Result, or as decode_failed, to
 * whatever handler the callback returns. A quit message stops this thread's looper.
 */
package com.garlelio.commonlib.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.garlelio.commonlib.R;
import com.garlelio.commonlib.zxing.QRCodeScanCallBack;
import com.garlelio.commonlib.zxing.camara.CameraManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;

/**
 * Decodes preview frames on the decode thread and reports the result
 * to the callback's handler.
 * 
 */
final class DecodeHandler extends Handler {

	private static final String TAG = DecodeHandler.class.getSimpleName();

	private final MultiFormatReader multiFormatReader;
	private final QRCodeScanCallBack mQRCodeScanCallBack;

	DecodeHandler(QRCodeScanCallBack qrCodeScanCallBack) {
		multiFormatReader = new MultiFormatReader();

		// Hints needed when demodulating
		Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
		hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);

		// Type of barcode
		Collection<BarcodeFormat> decodeFormats = new ArrayList<>();
		decodeFormats.add(BarcodeFormat.QR_CODE);
		decodeFormats.add(BarcodeFormat.CODE_39);
		decodeFormats.add(BarcodeFormat.CODE_93);
		decodeFormats.add(BarcodeFormat.CODE_128);
		decodeFormats.add(BarcodeFormat.EAN_13);
		decodeFormats.add(BarcodeFormat.EAN_8);
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

		// The hints, including the format list, are set once here and reused for every frame by
		// decodeWithState.
		multiFormatReader.setHints(hints);
		this.mQRCodeScanCallBack = qrCodeScanCallBack;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.decode) {
			decode((byte[]) message.obj, message.arg1, message.arg2);
		} else if (message.what == R.id.quit) {
			// Looper.myLooper() is the looper of the thread running this handler, so this ends the
			// decode thread's message loop.
			Looper.myLooper().quit();
		}
	}

	/**
	 * 对图片Byte[]进行解析
	 *
	 * @param data
	 * @param width
	 * @param height
	 */
	private void decode(byte[] data, int width, int height) {

		// 横向图片
		byte[] rotatedData = new byte[data.length];
		// Rotates the first width*height bytes 90 degrees clockwise; with width 4 and height 2,
		// pixel (x=1, y=0) at data[1] lands at index 1*2+2-0-1 = 3, row 1 column 1 of the 2-wide
		// result. Bytes past width*height stay zero.
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++)
				rotatedData[x * height + height - y - 1] = data[x + y * width];
		}
		// 图片旋转90度对调一下长宽
		width = width ^ height;
		// XOR swap without a temporary: width 4, height 2 gives width 6, then height 6^2 = 4, then
		// width 6^4 = 2.
		height = width ^ height;
		width = width ^ height;

		Result rawResult = null;

		// Image转换成源码
		PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(rotatedData, width, height);
		// A null source skips decoding and is reported as a failure below.
		if (source != null) {
			// 二进制图片
			BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
			try {
				// 从二进制图片中进行条码解码
				rawResult = multiFormatReader.decodeWithState(bitmap);
			} catch (ReaderException e) {
				// continue
			} finally {
				// Clears the reader's per-decode state whether or not a code was found, so the
				// next frame starts fresh.
				multiFormatReader.reset();
			}
		}

		if (rawResult != null) {
			// The callback's handler is read on each send, so results reach whichever handler it
			// currently returns.
			Message message = Message.obtain(mQRCodeScanCallBack.getHandler(), R.id.decode_succeeded, rawResult);
			message.sendToTarget();
		} else {
			Message message = Message.obtain(mQRCodeScanCallBack.getHandler(), R.id.decode_failed);
			message.sendToTarget();
		}
	}

}
