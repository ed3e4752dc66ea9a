/*
 * Wraps one file operation as a no-argument function chosen by id: id 0 deletes the file, any
 * other id returns the free bytes on that path's file system.
 */
package com.prinonor.core.ext;

import android.os.StatFs;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class FileExtKt$$ExternalSyntheticLambda0 implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ File f$0;

    public /* synthetic */ FileExtKt$$ExternalSyntheticLambda0(File file, int i) {
        this.$r8$classId = i;
        this.f$0 = file;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        File file = this.f$0;
        switch (i) {
            case 0:
                // delete() handles a file or empty directory; only if it returns false does
                // deleteRecursively walk the tree, and the Boolean is whether either succeeded.
                return Boolean.valueOf(file.delete() || FilesKt.deleteRecursively(file));
            default:
                return Long.valueOf(new StatFs(file.getAbsolutePath()).getAvailableBytes());
        }
    }
}
