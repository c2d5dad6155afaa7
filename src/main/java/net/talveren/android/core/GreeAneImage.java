/*
 * Turns an Android Bitmap into bitmap data for the ActionScript side. createObjectBitmap first
 * gets a copy with red and blue swapped from changeBitmapColor. It then allocates an FREBitmapData
 * of the same size and copies the raw pixels of that copy into its buffer. A null bitmap yields
 * null, and an exception during allocation or copying is returned as the object
 * GreeAneException.createException builds.
 */
package net.talveren.android.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREObject;

import net.talveren.android.util.log.GreeAneLog;

public class GreeAneImage {

    /** Gree.Core用のBitmapDataを生成します. <br>
     * 
     * ASBitmapDataへ渡す前に、赤と青のチャンネルを入れ替えています. <br>
     * 
     * @param bitmap GreeCoreから取得したBitmapクラス(nullの場合はnullのFREObjectが戻ります)
     * @return FREObject BitmapデータのFREObject
     */
    public static FREObject createObjectBitmap(Bitmap bitmap) {
        GreeAneLog.debug("createObjectBitmap()");

        // Stays null when bitmap is null, so the caller gets null rather than an empty image.
        FREBitmapData bitmapData = null;

        // Create BitmapData as FREObject
        Byte fillcolor[] = { 00, 00, 00, 00 };
        if (bitmap != null) {
            GreeAneLog.debug("call GetIcon width=[%d] height=[%d]", bitmap
                    .getWidth(), bitmap.getHeight());

            // 赤と青のチャンネルを入れ替えたコピーを使います.
            Bitmap changedBitmap = changeBitmapColor(bitmap);
            try {
                bitmapData = FREBitmapData.newBitmapData(changedBitmap
                        .getWidth(), changedBitmap.getHeight(), true, fillcolor);
                // The buffer from getBits may only be used while the bitmap data is acquired, and
                // release hands it back to the runtime.
                bitmapData.acquire();
                // A raw byte copy with no conversion, which is why the channels were swapped
                // beforehand.
                changedBitmap.copyPixelsToBuffer(bitmapData.getBits());
                bitmapData.release();
            } catch (Exception e) {
                return GreeAneException.createException(e);
            }
        }
        return bitmapData;
    }
    
    /** Bitmapの赤と青のチャンネルを入れ替えたコピーを作ります. <br>
     * 
     * @param beforeBitmap 処理前のBitmapクラス
     * @return Bitmap 色変更後のBitmapクラス
     */
    private static Bitmap changeBitmapColor(Bitmap beforeBitmap) {
        GreeAneLog.debug("changeBitmapColor()");

        Bitmap afterBitmap = null;
        // The copy is a mutable ARGB_8888 bitmap, so it has four bytes per pixel whatever the
        // source config, and setPixels below can write to it. The caller's bitmap is left
        // unchanged.
        if (beforeBitmap != null) {
            // copy beforeBitmap to afterBitmap, Change color value in afterBitmap. 
            afterBitmap = beforeBitmap.copy(Bitmap.Config.ARGB_8888, true);
            
            int width = afterBitmap.getWidth();
            int height = afterBitmap.getHeight();
            int[] pixels = new int[width * height];

            afterBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int pixel = pixels[y * width + x];
                    // For example, 0xFF112233 (alpha FF, red 11, green 22, blue 33) becomes
                    // 0xFF332211, and alpha and green stay put.
                    pixels[y * width + x] = Color.argb(Color.alpha(pixel), Color.blue(pixel), Color.green(pixel), Color.red(pixel));
                }
            }
            afterBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        }

        return afterBitmap;
    }
}
