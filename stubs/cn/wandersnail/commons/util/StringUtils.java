// Stand-in for wandersnail commons (cn.wandersnail.commons), which no registry serves: only the members this project calls.
package cn.wandersnail.commons.util;

public class StringUtils {

    /** Upper-case hex of the bytes, separated by separator (e.g. {0x01, 0xAB} with "" gives "01AB"). */
    public static String toHex(byte[] bytes, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }

    /** Bytes of a hex string whose bytes are separated by separator; null if it is not valid hex. */
    public static byte[] toByteArray(String hex, String separator) {
        if (hex == null) {
            return null;
        }
        String s = separator == null || separator.isEmpty() ? hex : hex.replace(separator, "");
        if (s.length() % 2 != 0) {
            return null;
        }
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16);
            int lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
