package app.base.oss;

import app.oss.OssTokenHolder;

import com.jalnelix.sdk.modelv2.OssTokenData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The SDK's view of the OSS token: whether it is still usable, and where images live.
 */
public class OssManager {
    private static final OssManager INSTANCE = new OssManager();

    private OssManager() {
    }

    public static OssManager getInstance() {
        return INSTANCE;
    }

    public OssTokenData getToken() {
        return OssTokenHolder.getInstance().getToken();
    }

    /**
     * True while a token is held whose credentials expire more than a minute from now. The
     * expiration is ISO 8601 UTC ("2024-01-31T12:00:00Z"); one that cannot be read counts as
     * expired.
     */
    public boolean isTokenValid() {
        OssTokenData token = getToken();
        if (token == null || token.getCredentials() == null || token.getCredentials().getExpiration() == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            long expires = format.parse(token.getCredentials().getExpiration()).getTime();
            return expires - System.currentTimeMillis() > 60_000L;
        } catch (ParseException e) {
            return false;
        }
    }

    public String getBucketName() {
        return OssConfig.getInstance().getBucketName();
    }

    public String getEndpoint() {
        return OssConfig.getInstance().getEndpoint();
    }

    /**
     * Drops the token (logout or a new login).
     */
    public void clear() {
        OssTokenHolder.getInstance().setToken(null);
    }
}
