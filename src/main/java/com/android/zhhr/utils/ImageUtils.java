/*
 * Two independent image helpers. createImageViews rebuilds a LinearLayout as a row of digit images
 * found by name (icon_0 to icon_9 in mipmap). From 10000 upward it shows the number of
 * ten-thousands followed by a "万+" label. compressImageToSize shrinks an image file below a byte
 * limit, first by stepping JPEG quality down and then by scaling. It writes the result to a new
 * file from createImageFile and returns that file's path, or returns the original path when
 * nothing needs doing or anything fails.
 */
package com.android.zhhr.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.zhhr.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {

    /**
     * 根据数字的每一位创建对应的 ImageView，并添加到指定的布局容器中
     *
     * @param number 数字
     * @param layout 容器布局
     * @param context 上下文环境
     */
    public static void createImageViews(int number, LinearLayout layout, Context context) {
        // 清除原有的所有视图
        layout.removeAllViews();

        // For 123456 the quotient is 12, so icons 1 and 2 are added, followed by the "万+" text.
        if (number >= 10000) {
            // 如果 number >= 10000，显示以万为单位的各位数字并加上“万+”
            int hundreth = number / 10000;
            char firstTwoDigits[] = String.valueOf(hundreth).toCharArray();
            for (char digit : firstTwoDigits) {
                // A negative number reaches the other branch, where '-' gives -1; "icon_-1" is
                // never found, so the sign is silently skipped.
                int digitValue = Character.getNumericValue(digit);
                int drawableId = context.getResources().getIdentifier("icon_" + digitValue, "mipmap", context.getPackageName());

                if (drawableId != 0) {
                    ImageView imageView = new ImageView(context);
                    imageView.setImageResource(drawableId);
                    // 设置 ImageView 的布局参数
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

                    // 设置右边距为10像素
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    // Margins are raw pixels, so the visual gap varies with screen density.
                    layoutParams.setMargins(0, 0, 10, 0); // 左, 上, 右, 下
                    imageView.setLayoutParams(layoutParams);
                    // 将 ImageView 添加到容器中
                    layout.addView(imageView);
                }
            }

            TextView textView = new TextView(context);
            textView.setText("万+");
            float fontSize = 12; // 字体大小
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            int fontColor = context.getResources().getColor(R.color.base_text_deep_color);
            textView.setTextColor(fontColor);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // The label needs no right margin because it is always the last child.
            layoutParams.setMargins(0, 0, 0, 0); // 左, 上, 右, 下
            textView.setLayoutParams(layoutParams);
            layout.addView(textView);
        } else {
            int newNum = Math.min(number, 9999);
            char digits[] = String.valueOf(newNum).toCharArray(); // 得到数字的每一位字符数组
            // 遍历数字的每一位
            for (char digit : digits) {
                // 将字符转换为对应的数字值
                int digitValue = Character.getNumericValue(digit);
                // 根据名称查找资源ID
                int drawableId = context.getResources().getIdentifier("icon_" + digitValue, "mipmap", context.getPackageName());

                // 找到资源时才添加
                if (drawableId != 0) {
                    ImageView imageView = new ImageView(context);
                    imageView.setImageResource(drawableId);
                    // 设置 ImageView 的布局参数
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

                    // 设置右边距为10像素
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.setMargins(0, 0, 10, 0); // 左, 上, 右, 下
                    imageView.setLayoutParams(layoutParams);
                    // 将 ImageView 添加到容器中
                    layout.addView(imageView);
                }
            }
        }
    }

    /**
     * 压缩图片到指定大小以下
     * @param context 上下文
     * @param filePath 原图片文件路径
     * @param maxSize 最大文件大小（字节）
     * @return 压缩后的图片文件路径
     */
    public static String compressImageToSize(Context context, String filePath, long maxSize) {
        File originalFile = new File(filePath);
        if (!originalFile.exists()) {
            return filePath;
        }

        // 检查文件大小，如果已经小于最大尺寸则直接返回
        if (originalFile.length() <= maxSize) {
            return filePath;
        }

        try {
            // 加载原始图片
            Bitmap originalBitmap = BitmapFactory.decodeFile(filePath);
            if (originalBitmap == null) {
                return filePath;
            }

            // 创建临时文件用于保存压缩后的图片
            File outputFile = createImageFile(context);
            if (outputFile == null) {
                return filePath;
            }

            // 初始化压缩参数
            int quality = 90;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            // 第一轮压缩：通过调整质量
            while (quality > 10) {
                baos.reset();
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

                if (baos.size() <= maxSize) {
                    // 满足要求，保存到文件
                    FileOutputStream fos = new FileOutputStream(outputFile);
                    try {
                        fos.write(baos.toByteArray());
                        fos.flush();
                    } finally {
                        fos.close();
                    }

                    // 清理
                    originalBitmap.recycle();
                    baos.close();

                    return outputFile.getAbsolutePath();
                }

                quality -= 10;
            }

            // 第二轮压缩：通过调整尺寸
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            // JPEG size roughly follows pixel count, so both sides are scaled by the square root
            // of the size ratio. For example, a 200000-byte limit against 800000 bytes gives 0.5,
            // turning 4000x3000 into 2000x1500.
            float scale = (float) Math.sqrt((double) maxSize / (double) baos.size());
            int reqWidth = (int) (originalBitmap.getWidth() * scale);
            int reqHeight = (int) (originalBitmap.getHeight() * scale);

            // A very small limit can make reqWidth or reqHeight zero; createScaledBitmap then
            // throws, and the catch returns the original path.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, reqWidth, reqHeight, true);
            originalBitmap.recycle();

            // 最后一轮尝试保存
            baos.reset();
            // This final write uses quality 70 and is not checked against maxSize, so the output
            // can still be larger than the limit.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);

            FileOutputStream fos = new FileOutputStream(outputFile);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }

            // 清理
            scaledBitmap.recycle();
            baos.close();

            return outputFile.getAbsolutePath();

        } catch (Exception e) {
            // Any failure falls back to the original path, so callers always get a usable file
            // path back.
            e.printStackTrace();
            return filePath;
        }
    }

    /**
     * 创建用于保存压缩图片的临时文件
     */
    private static File createImageFile(Context context) {
        // 创建一个唯一的文件名
        String fileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        // getExternalFilesDir returns null when storage is unavailable, and createTempFile then
        // uses the default temporary directory.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        try {
            // The timestamp prefix plus createTempFile's generated suffix keeps names distinct
            // even within the same second.
            return File.createTempFile(fileName, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
