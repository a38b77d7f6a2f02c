/*
 * Obscures an account by interleaving a password into the Base64 form of a username. Reserved
 * characters are then swapped for fixed tokens, and the result is Base64-encoded again.
 */
package com.sytenia.neighborhood.utils;

import com.sytenia.neighborhood.pay.zhifubao.Base64;

/**
 * 加密账户解密账户逻辑
 */
public class Base64UrlHelper {

    public static final String KEY_ELMEMEX = "ElmeMex";

    public Base64UrlHelper() {
    }

    /**
     * Returns null if either input is null. The output depends on both the username and the
     * password.
     */
    public static String encryptAccount(String username, String password) {
        if (username == null || password == null) {
            System.out.println("encryptAccount:input error.......");
            return null;
        }

        byte[] account = username.getBytes();
        char[] account_new = Base64.encode(account).toCharArray();
        char[] pwd_new = password.toCharArray();

        StringBuilder encodeUsername = new StringBuilder();
        // Each encoded character is followed by the password character at the same index. For
        // example, with 4 encoded characters e1..e4 and password p1p2 the text is e1p1e2p2e3e4,
        // and password characters past the encoded length are dropped.
        for (int i = 0; i < account_new.length; i++) {
            encodeUsername.append(account_new[i]);
            if (i < pwd_new.length) {
                encodeUsername.append(pwd_new[i]);
            }
        }

        // The characters =, +, / and & are replaced with fixed letter-and-digit tokens before the
        // second encoding.
        String base64Result = Base64.encode(encodeUsername.toString().replace("=", "O0O0O").replace("+", "o000o").replace("/", "oo00o").replace("&", "ooo00").getBytes());
        return base64Result;
    }

    public static String dncryptAccount(String account, String password) {
        if (account == null || password == null) {
            System.out.println("dncryptAccount:input error.......");
            return null;
        }

        // Maps each token back to the character it replaces in encryptAccount.
        account = account.replace("O0O0O", "=");
        account = account.replace("o000o", "+");
        account = account.replace("oo00o", "/");
        account = account.replace("ooo00", "&");
        byte[] accountBytes = account.getBytes();
        for (int i = 0; i < accountBytes.length; i++) {

        }

        return "";
    }
}
