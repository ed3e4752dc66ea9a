/*
 * Each instance is a three-argument function handed to Compose. invoke casts its arguments to a
 * receiver, the composer and a changed bitmask, and rejects a null receiver. It then either emits
 * UI or calls skipToGroupEnd when composer.shouldExecute reports nothing to redraw. Case 0 wraps a
 * Snackbar around a remembered content lambda built from the snackbar data. Cases 1 and 2 and the
 * default each draw one Text from the download_cancel, backup_add and backup_apply string
 * resources. Every branch returns Unit.INSTANCE.
 */
package com.prinonor.ui.setupActivity;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.SnackbarHostState$SnackbarDataImpl;
import androidx.compose.material3.SnackbarKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.Utils_jvmKt;

import coil3.util.MimeTypeMap;

import com.prinonor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt__StringsKt$$ExternalSyntheticLambda0;

/**
 * Composable bodies of the setup screen; {@code classId} selects which one runs.
 */
public final class ComposableSingletons$SetupActivityKt$$ExternalSyntheticLambda0 implements Function3 {
    /**
     * Fixed at construction; any value other than 0, 1 or 2 falls through to the default branch,
     * which draws backup_apply.
     */
    public final int classId;

    public ComposableSingletons$SetupActivityKt$$ExternalSyntheticLambda0(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (classId) {
            case 0:
                {
                    SnackbarHostState$SnackbarDataImpl data = (SnackbarHostState$SnackbarDataImpl) first;
                    ComposerImpl composer = (ComposerImpl) second;
                    // The third argument must be a boxed Integer; a null here throws during
                    // unboxing before any UI is emitted.
                    int changed = (Integer) third;
                    Intrinsics.checkNotNullParameter(data, "data");
                    // Record whether the snackbar data changed since the last composition
                    if ((changed & 6) == 0) {
                        // Only filled in when neither bit of 6 is already set, for example changed
                        // 0 becomes 4 if composer.changed(data) is true and 2 if it is false.
                        changed |= composer.changed(data) ? 4 : 2;
                    }
                    // With changed 4, 4 & 0x13 is 0, which is not 18, so the body may run; only
                    // when the masked bits are exactly 18, as with changed 18, is the second
                    // argument false.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // The content lambda is remembered under a fixed key and built around
                        // data, so recompositions reuse it while following the current snackbar
                        // data.
                        SnackbarKt.Snackbar_eQBnUkQ(null, null, null, null, 0L, 0L, 0L, 0L,
                                Utils_jvmKt.rememberComposableLambda(1433954008,
                                new StringsKt__StringsKt$$ExternalSyntheticLambda0(data, 5), composer), composer,
                                805306368, 511);
                    } else {
                        // Skipping the rest of the group keeps the previously composed snackbar in
                        // place instead of emitting it again.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    RowScopeInstance scope = (RowScopeInstance) first;
                    ComposerImpl composer = (ComposerImpl) second;
                    int changed = (Integer) third;
                    Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                    // Unlike case 0, the receiver is never compared for changes; with changed 16,
                    // 16 & 0x11 equals 16 and the body can be skipped, while changed 0 gives 0 and
                    // lets it run.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        TextKt.Text__4IGK_g(MimeTypeMap.stringResource(R.string.download_cancel, composer), null, 0L,
                                0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    RowScopeInstance scope = (RowScopeInstance) first;
                    ComposerImpl composer = (ComposerImpl) second;
                    int changed = (Integer) third;
                    Intrinsics.checkNotNullParameter(scope, "$this$Button");
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        TextKt.Text__4IGK_g(MimeTypeMap.stringResource(R.string.backup_add, composer), null, 0L, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    RowScopeInstance scope = (RowScopeInstance) first;
                    ComposerImpl composer = (ComposerImpl) second;
                    int changed = (Integer) third;
                    Intrinsics.checkNotNullParameter(scope, "$this$Button");
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        TextKt.Text__4IGK_g(MimeTypeMap.stringResource(R.string.backup_apply, composer), null, 0L, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
