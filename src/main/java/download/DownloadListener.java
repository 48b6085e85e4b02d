/*
 * Callbacks for a download: start, percent progress, the finished file, or failure.
 */
package download;

import java.io.File;

/**
 * 下载回调
 *
 */
public interface DownloadListener {
    void onStart();
    void onProgress(int percent);
    void onFinish(File file);
    void onError();
}
