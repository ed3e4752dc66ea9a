package com.prinonor.core.worker.download.helper;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Constraints$Builder;
import androidx.work.Data;
import androidx.work.Data$Builder;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OneTimeWorkRequest$Builder;
import androidx.work.WorkRequest$Builder;
import androidx.work.impl.WorkManagerImpl;

import com.prinonor.core.worker.download.DownloadWorker;

import java.util.Collections;

import kotlin.Pair;

/**
 * Builds and enqueues one-time DownloadWorker requests for a manga. Every request carries the same
 * network constraint.
 */
public final class DownloadHelper {
    public final Context context;
    /**
     * Built once in the constructor and shared by every request this helper schedules.
     */
    public final Constraints constraints;

    public DownloadHelper(Context context) {
        this.context = context;
        Constraints$Builder constraintsBuilder = new Constraints$Builder();
        // Requires a connected network
        constraintsBuilder.requiredNetworkType = 2;
        constraints = constraintsBuilder.build();
    }

    public final void scheduleJob(long mangaId) {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);

        // The manga id travels in the request's input data under the key "manga".
        Pair pair = new Pair("manga", Long.valueOf(mangaId));
        Data$Builder dataBuilder = new Data$Builder(0);
        dataBuilder.put(pair.second, (String) pair.first);
        Data inputData = new Data(dataBuilder.build());

        WorkRequest$Builder requestBuilder = new OneTimeWorkRequest$Builder(DownloadWorker.class);
        requestBuilder.workSpec.constraints = constraints;
        requestBuilder.workSpec.input = inputData;

        workManager.enqueueUniqueWork(Collections.singletonList((OneTimeWorkRequest) requestBuilder.build()));
    }
}
