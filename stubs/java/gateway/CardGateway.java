/*
 * Stand-in for the card and third-party payment gateways (PayPal, Stripe, WeChat, Alipay SDKs): billing services that
 * can't be had here. A payment it is asked for stays unpaid; only a test's own call (setPaid) makes an order number
 * paid, and only then does the gateway answer paid.
 */
package gateway;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CardGateway {

    /** The gateway's answer to a payment. */
    public interface Callback {
        void onResult(boolean paid);
    }

    private static final Set<String> PAID = ConcurrentHashMap.newKeySet();

    private CardGateway() {
    }

    /** Asks the gateway to take the amount for the order; answers whether it was paid. */
    public static void pay(String orderNo, String amount, Callback callback) {
        // Answers within the call and ignores the amount, whereas real gateways answer later,
        // after the payer acts.
        callback.onResult(PAID.contains(orderNo));
    }

    /** For tests only: the payer completes the payment of this order at the gateway. */
    public static void setPaid(String orderNo) {
        PAID.add(orderNo);
    }

    /** Whether the order was paid at the gateway (the server's check of a payment callback). */
    public static boolean isPaid(String orderNo) {
        return PAID.contains(orderNo);
    }
}
