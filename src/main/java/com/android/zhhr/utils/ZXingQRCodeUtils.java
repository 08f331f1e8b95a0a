/*
 * createQRCodeImage starts a new thread on each call, runs createQRCode there and reports through
 * the callback on that same thread, so callers touching views must switch to the UI thread
 * themselves. On success the callback gets the bitmap and a null exception, on failure a null
 * bitmap and the exception. createQRCode encodes with UTF-8, medium error correction and a
 * one-module margin.
 */
package com.android.zhhr.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes (ZXing): the image is made on a worker thread and handed to the callback there.
 */
public class ZXingQRCodeUtils {

    public interface QRResultCallBack {
        void onResult(boolean success, Bitmap bitmap, Exception e);
    }

    /** A size x size black-on-white QR code of content. */
    public static void createQRCodeImage(String content, int size, QRResultCallBack callBack) {
        new Thread(() -> {
            try {
                callBack.onResult(true, createQRCode(content, size), null);
            } catch (WriterException | RuntimeException e) {
                // RuntimeException is caught as well, so a negative or zero size, which makes
                // encode or createBitmap throw IllegalArgumentException, still reaches the
                // callback as a failure.
                callBack.onResult(false, null, e);
            }
        }).start();
    }

    static Bitmap createQRCode(String content, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content == null ? "" : content, BarcodeFormat.QR_CODE, size, size, hints);
        // Row-major pixels: index y * size + x, matching the stride of size passed to setPixels
        // below.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }
}
