// Stand-in for the Bravonor SDK's app downloader (hands the URL to DownloadManager).
package com.bravonor.adsdk.Utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.bravonor.adsdk.bean.FileInfo;

public class download {
    public static void down(Context context, FileInfo fileInfo) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileInfo.getUrl()));
        request.setTitle(fileInfo.getAppName());
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileInfo.getFileName());
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
