/*
 * Loads a text file from the app's assets into a String.
 */
package com.sytenia.neighborhood.groupon.cityseletor;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonFileReader {
    /**
     * 从json文件中读取数据
     * @param context 用于访问assets的上下文
     * @param fileName assets目录下的json文件名
     * @return 文件内容
     */
    public static String getJson(Context context, String fileName) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            InputStream in = context.getAssets().open(fileName);
            BufferedInputStream bis = new BufferedInputStream(in);
            byte[] buffer = new byte[1024];
            int read;
            // Copies the asset in 1024-byte chunks until read returns -1.
            while ((read = bis.read(buffer)) != -1) {
                stream.write(buffer, 0, read);
            }

        } catch (IOException e) {
            // On failure the error is only printed, and the bytes read so far are still returned,
            // so a missing file gives an empty string.
            e.printStackTrace();
        }

        // Decodes the bytes with the platform default charset.
        return stream.toString();
    }
}
