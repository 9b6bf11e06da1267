/*
 * Copies a bundled asset into the app's private files directory and returns the path of that copy,
 * so code that needs a real file, such as the Excel reader, can open it with file streams.
 * getModelFilePath runs the copy step first, then builds the path from the files directory and the
 * same relative name.
 */
package com.jaltadex.answersbook.Tools;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    public static String getModelFilePath(Context context, String modelPath) {
        // Copy errors are only printed here, so the returned path can name a file that is missing
        // or stale.
        copyFileIfNeed(context, modelPath);
        File mFile = context.getFilesDir();
        return mFile.getAbsolutePath() + File.separator + modelPath;
    }

    // 从assets复制到应用私有目录，长度相同则视为已复制
    private static void copyFileIfNeed(Context context, String modelPath) {
        File mFile = new File(context.getFilesDir(), modelPath);
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = context.getAssets().open(modelPath);
            // available() stands in for the asset's size. A copy of equal length counts as done
            // and is not rewritten; for example, a 2048-byte asset over a 2048-byte file is
            // skipped. A missing file has length 0, so it is copied unless the asset is empty.
            if (mFile.length() == inputStream.available()) {
                return;
            }
            outputStream = new FileOutputStream(mFile);
            int len;
            byte[] buffer = new byte[1024];
            len = inputStream.read(buffer);
            // read returns -1 at the end of the stream, which ends the loop.
            while (len > 0) {
                outputStream.write(buffer, 0, len);
                len = inputStream.read(buffer);
            }
            outputStream.flush();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null)
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }
}
