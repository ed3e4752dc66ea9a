package com.prinonor.ui.payment;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.TaggedSupplier;

/**
 * The return target of the payment page (YooKassaConfirmation's return_url "prinonor://payment"). Its
 * file is not in the files; TaggedSupplier kind 3 is its lazy PaymentComponent lookup in its Koin scope,
 * which nothing in the files reads. The screen under it (the subscription screen) checks the payment
 * when it resumes, so this one only closes.
 */
public final class PaymentResultActivity extends ComponentActivity {
    public final Lazy paymentComponent = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TaggedSupplier(this, (byte) 3));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
