package app.base.crypto.totp;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Time-based one-time passwords (RFC 6238, HMAC-SHA1, RFC 4226 dynamic truncation) from a Base32
 * secret.
 */
public class TotpGenerator {

    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private TotpGenerator() {
    }

    /**
     * The code for the current time.
     *
     * @param base32Secret shared secret, Base32 (case, spaces and padding ignored)
     * @param digits       length of the code, zero-padded
     * @param timeStep     length of one time step in seconds
     */
    public static String generate(String base32Secret, int digits, int timeStep) {
        return generate(base32Secret, digits, timeStep, System.currentTimeMillis());
    }

    static String generate(String base32Secret, int digits, int timeStep, long timeMillis) {
        long counter = timeMillis / 1000L / timeStep;
        byte[] hash;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(decodeBase32(base32Secret), "RAW"));
            hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        int offset = hash[hash.length - 1] & 0x0f;
        long binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
        long otp = binary % (long) Math.pow(10, digits);
        return String.format(Locale.US, "%0" + digits + "d", otp);
    }

    static byte[] decodeBase32(String text) {
        String s = text.replace(" ", "").replace("=", "").toUpperCase(Locale.US);
        ByteBuffer out = ByteBuffer.allocate(s.length() * 5 / 8);
        int buffer = 0;
        int bits = 0;
        for (int i = 0; i < s.length(); i++) {
            int v = BASE32.indexOf(s.charAt(i));
            if (v < 0) {
                throw new IllegalArgumentException("not Base32: " + s.charAt(i));
            }
            buffer = (buffer << 5) | v;
            bits += 5;
            if (bits >= 8) {
                out.put((byte) (buffer >> (bits - 8)));
                bits -= 8;
            }
        }
        return out.array();
    }
}
