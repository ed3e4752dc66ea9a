/*
 * Queues a one-off background download for a manga through WorkManager. The constructor builds a
 * single connected-network constraint that every request from scheduleJob reuses. scheduleJob
 * packs the manga id into input data and enqueues a DownloadWorker request, which WorkManager runs
 * only once a network is connected.
 */
package com.prinonor.core.worker.download.helper;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.prinonor.core.worker.download.DownloadWorker;

import java.util.Collections;

import kotlin.Pair;

public final class DownloadHelper {
    public final Context context;
    /**
     * Built once per helper, so every scheduled request shares the same network requirement.
     */
    public final Constraints constraints;

    public DownloadHelper(Context context) {
        this.context = context;
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        // Requires a connected network
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        constraints = constraintsBuilder.build();
    }

    public final void scheduleJob(long mangaId) {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);

        // The manga id travels in the request's input data under the key "manga_id" (DownloadTask's).
        Pair pair = new Pair("manga_id", Long.valueOf(mangaId));
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.put((String) pair.getFirst(), pair.getSecond());
        Data inputData = new Data(dataBuilder.build());

        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(DownloadWorker.class);
        requestBuilder.setConstraints(constraints);
        requestBuilder.setInputData(inputData);

        // This is a plain enqueue, not unique work, so two calls with the same id queue two
        // separate downloads.
        workManager.enqueue(Collections.singletonList(requestBuilder.build()));
    }
}
