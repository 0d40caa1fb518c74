// Stand-in for the Pgyer update SDK (com.pgyersdk.update), an app-distribution host: there is
// never a newer version to offer, so register() reports onNoUpdateAvailable (posted to the main
// thread) and never onUpdateAvailable; nothing is ever downloaded or installed.
package com.pgyersdk.update;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class PgyUpdateManager {
    private PgyUpdateManager() {
    }

    /** Installs a downloaded apk in the real SDK; no apk is ever downloaded here. */
    public static void installApk(Uri uri) {
    }

    public static class Builder {
        private UpdateManagerListener updateManagerListener;

        /**
         * These builder options have no effect in this stub, since no update is ever offered or
         * downloaded; in the Pgyer SDK they shape the update prompt and download.
         */
        public Builder setForced(boolean forced) {
            return this;
        }

        public Builder setUserCanRetry(boolean userCanRetry) {
            return this;
        }

        public Builder setDeleteHistroyApk(boolean deleteHistoryApk) {
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            this.updateManagerListener = listener;
            return this;
        }

        public Builder setDownloadFileListener(DownloadFileListener listener) {
            return this;
        }

        public void register() {
            final UpdateManagerListener listener = updateManagerListener;
            if (listener == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onNoUpdateAvailable();
                }
            });
        }
    }
}
