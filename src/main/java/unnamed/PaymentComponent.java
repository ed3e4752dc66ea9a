package unnamed;

/**
 * What the payment-result screen asks its Koin scope for (TaggedSupplier kind 3). That screen
 * (com.prinonor.ui.payment.PaymentResultActivity, the return target of YooKassa's
 * "prinonor://payment") is not in the files, and no module registers this type.
 */
public interface PaymentComponent {
}
