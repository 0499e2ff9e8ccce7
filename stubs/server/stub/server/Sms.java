/*
 * Part of the visit server's stand-in: the SMS gateway. Codes are random six digits, printed to the
 * console as the gateway would send them, and each is good for one check.
 */
package stub.server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

class Sms {
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    String send(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[sms] to " + phone + ": 您的验证码是 " + code);
        return code;
    }

    String last(String phone) {
        return codes.get(phone);
    }

    /** Whether the code is the one last sent to the phone; a matching code is used up. */
    boolean check(String phone, String code) {
        if (code != null && code.equals(codes.get(phone))) {
            codes.remove(phone);
            return true;
        }
        return false;
    }
}
