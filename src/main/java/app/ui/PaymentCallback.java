package app.ui;

/** Told when no UPI app can take the payment intent. */
public interface PaymentCallback {
    /**
     * Takes no arguments. The implementer decides what to tell the user.
     */
    void onNoAppFound();
}
