package com.dorsatec.sdk.security.base.util;

import java.security.GeneralSecurityException;

/**
 * Stand-in for the PayEgis device-id SDK (com.dorsatec.sdk.security, not served by any registry; the tree holds six of its files): decrypts what the device-id service encrypts for this app with the RSA key pair the SDK
 * is issued. No key is issued to this stand-in, so nothing can be decrypted: decrypt always
 * fails and the caller treats the answer as unusable.
 */
public class RSAUtil {

    public static String decrypt(String encrypted) throws GeneralSecurityException {
        throw new GeneralSecurityException("no RSA key issued to this SDK");
    }
}
