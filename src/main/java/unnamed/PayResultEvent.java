package unnamed;

/**
 * Alipay's answer to a payment, posted on the event bus: code is its resultStatus (9000 = paid).
 */
public class PayResultEvent {
    public int code;

    public PayResultEvent(int code) {
        this.code = code;
    }
}
