/*
 * Holds five Compose lambdas that are created once in the static initializer and shared by every
 * caller. Each lambda wraps a body function in a ComposableLambdaImpl with a fixed integer key and
 * false as its third argument. The first wraps body 0 of the setup lambda class, the snackbar. The
 * other four wrap instances 20 through 23 of a lambda class from the di package.
 */
package com.prinonor.ui.setupActivity;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.prinonor.di.DataModuleKt$$ExternalSyntheticLambda2;

public abstract class ComposableSingletons$SetupActivityKt {
    public static final ComposableLambdaImpl lambda$1173698899;
    public static final ComposableLambdaImpl _lambda$_1239365270;
    public static final ComposableLambdaImpl _lambda$_62850204;
    public static final ComposableLambdaImpl lambda$1069083914;
    public static final ComposableLambdaImpl lambda$975332123;

    static {
        ComposableSingletons$SetupActivityKt$$ExternalSyntheticLambda0 snackbarBody = new ComposableSingletons$SetupActivityKt$$ExternalSyntheticLambda0(0);
        // The key matches the field's name suffix; a negative key appears with leading underscores
        // in the name, as in the next field.
        lambda$1173698899 = new ComposableLambdaImpl(1173698899, snackbarBody, false);
        DataModuleKt$$ExternalSyntheticLambda2 body20 = new DataModuleKt$$ExternalSyntheticLambda2(20);
        _lambda$_1239365270 = new ComposableLambdaImpl(-1239365270, body20, false);
        DataModuleKt$$ExternalSyntheticLambda2 body21 = new DataModuleKt$$ExternalSyntheticLambda2(21);
        _lambda$_62850204 = new ComposableLambdaImpl(-62850204, body21, false);
        DataModuleKt$$ExternalSyntheticLambda2 body22 = new DataModuleKt$$ExternalSyntheticLambda2(22);
        lambda$1069083914 = new ComposableLambdaImpl(1069083914, body22, false);
        DataModuleKt$$ExternalSyntheticLambda2 body23 = new DataModuleKt$$ExternalSyntheticLambda2(23);
        lambda$975332123 = new ComposableLambdaImpl(975332123, body23, false);
    }
}
