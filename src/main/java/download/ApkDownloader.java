/*
 * Downloads the file at a URL into folder/name.apk and reports to an optional DownloadListener:
 * onStart before connecting, onProgress with a whole percent while copying, then onFinish with the
 * file or onError. The response is copied in 1 KB reads straight into the file, and any Throwable
 * ends in onError instead of escaping the call.
 */
package download;

import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumentation;
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 文件下载
 *
 */
@QAPMInstrumented
public class ApkDownloader {

    public static void downloadApk(final File folder, final String name, final String downloadUrl, final DownloadListener listener) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            File apkFile = new File(folder, name + ".apk");
            // The file is opened in append mode below, so a leftover file must be removed first or
            // the new bytes would follow the old ones.
            if (apkFile.exists()) {
                apkFile.delete();
            }

            //下载
            if (listener != null) {
                listener.onStart();
            }
            URL url = new URL(downloadUrl);
            URLConnection conn = QAPMInstrumentation.openConnection(url.openConnection());
            conn.setConnectTimeout(8000);
            // getContentLength gives -1 when the server sends no length, so unit becomes 0 and
            // every reported percent stays 0.
            int fileSize = conn.getContentLength();

            final double unit = fileSize > 0 ? (100.0 / fileSize) : 0;
            inputStream = conn.getInputStream();

            byte[] buffer = new byte[1024];
            int length = -1;
            int total = 0;
            int step = 0;
            final int readsPerReport = 512;
            outputStream = new FileOutputStream(apkFile, true);
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
                total += length;
                // For example, a 2048-byte file gives a unit of 0.048828125, so after 1024 bytes
                // the percent is 50.
                int percent = (int) (total * unit);
                // A report goes out about every 512 reads, and also on any read where the count
                // reaches 100 percent.
                if (step >= readsPerReport || percent == 100) {
                    if (listener != null) {
                        listener.onProgress(percent);
                    }
                    step = 0;
                }
                step++;
            }
            // Success needs the byte count to match the declared length, or an unknown length of
            // -1.
            if (total == fileSize || fileSize == -1) {
                //下载完成
                if (listener != null) {
                    listener.onFinish(apkFile);
                }
            } else if (listener != null) {
                listener.onError();
            }
        } catch (Throwable e) {
            if (listener != null) {
                listener.onError();
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
