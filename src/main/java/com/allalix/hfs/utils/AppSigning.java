/*
 * Computes hex fingerprints of the certificates the running app is signed with, for MD5, SHA1 or
 * SHA256. getSignatureHashes reads the signatures from PackageManager and turns each into an
 * upper-case, colon-separated string via getFingerprint. It stores the list in a static map keyed
 * by algorithm name, so later calls skip the lookup. getSha1Signature returns the first SHA1
 * entry. Errors during lookup and hashing are swallowed: they show up as "error!" entries or an
 * empty list, and a null context, algorithm or package name gives null.
 */
package com.allalix.hfs.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 应用签名
 */
public class AppSigning {
    public static final String ALGORITHM_MD5 = "MD5";
    public static final String ALGORITHM_SHA1 = "SHA1";
    public static final String ALGORITHM_SHA256 = "SHA256";
    /**
     * Maps an algorithm name to the list built for it. The same list object is returned to every
     * later caller, so changing it changes what they all see.
     */
    private static HashMap<String, ArrayList<String>> signatureCache = new HashMap<>();
    /**
     * Get signature digest in hex format.
     *
     * @param context          Context related
     * @param digestAlgorithm: AppSigning.ALGORITHM_MD5, AppSigning.ALGORITHM_SHA1,
     *                         AppSigning.ALGORITHM_SHA256
     */
    public static ArrayList<String> getSignatureHashes(Context context, String digestAlgorithm) {
        if (context == null || digestAlgorithm == null) {
            return null;
        }
        String pkgName = context.getPackageName();
        if (pkgName == null) {
            return null;
        }
        // Any cached list, even an empty one from a failed lookup, is returned from now on, so
        // each algorithm is computed once for the life of the process.
        if (signatureCache.get(digestAlgorithm) != null)
            return signatureCache.get(digestAlgorithm);

        ArrayList<String> digestList = new ArrayList<String>();

        try {
            // If getSignatures returned null, iterating it throws. The catch below swallows that,
            // and an empty list is cached.
            for (Signature sig : getSignatures(context, pkgName)) {
                // An algorithm string other than the three constants leaves this placeholder,
                // giving one "error!" per signature.
                String digestHex = "error!";
                if (ALGORITHM_MD5.equals(digestAlgorithm)) {
                    digestHex = AppSigning.getFingerprint(sig, "MD5");
                } else if (ALGORITHM_SHA1.equals(digestAlgorithm)) {
                    digestHex = AppSigning.getFingerprint(sig, "SHA1");
                } else if (ALGORITHM_SHA256.equals(digestAlgorithm)) {
                    digestHex = AppSigning.getFingerprint(sig, "SHA256");
                }
                digestList.add(digestHex);
            }
        } catch (Exception ex) {
        }

        signatureCache.put(digestAlgorithm, digestList);

        return digestList;
    }

    private static Signature[] getSignatures(Context context, String packageName) {
        Signature[] sigs = null;
        try {
            PackageInfo pkg = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            sigs = pkg.signatures;
        } catch (Exception ex) {
        }
        return sigs;
    }

    private static String getDigestHex(Signature sig, String algName) {
        byte[] sigBytes = sig.toByteArray();
        String fingerprint = "error!";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algName);
            if (messageDigest != null) {
                byte[] digestBytes = messageDigest.digest(sigBytes);
                StringBuilder fingerprintBuilder = new StringBuilder();
                for (byte digestByte : digestBytes) {
                    // Adding 0x100 forces three hex digits, so substring(1,3) keeps a zero-padded
                    // pair. Byte 0x0A gives "10a" and then "0a"; byte -1 masks to 0xFF and gives
                    // "1ff" and then "ff".
                    fingerprintBuilder.append(Integer.toHexString(0x0100 + (digestByte & 0x00FF)).substring(1, 3));
                }
                fingerprint = fingerprintBuilder.toString();
            }
        } catch (Exception ex) {
        }
        return fingerprint;
    }

    public static String getSha1Signature(Context context) {
        ArrayList<String> signatureHashes = getSignatureHashes(context, ALGORITHM_SHA1);
        // Returns "" when there is no entry, though an entry that is present may still be
        // "error!".
        if (signatureHashes == null || signatureHashes.size() == 0) {
            return "";
        }
        return signatureHashes.get(0);
    }

    private static String getFingerprint(Signature signature, String digest) {
        byte[] bs = signature.toByteArray();
        String fingerprint = "error!";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(digest);
            if (messageDigest != null) {
                byte[] digestBytes = messageDigest.digest(bs);
                StringBuilder fingerprintBuilder = new StringBuilder();
                for (byte digestByte : digestBytes) {
                    fingerprintBuilder.append(Integer.toHexString(0x0100 + (digestByte & 0x00FF)).substring(1, 3).toUpperCase());
                    fingerprintBuilder.append(":");
                }
                // Drops the trailing colon: bytes 0x0A and 0xFF build "0A:FF:" and end as "0A:FF".
                fingerprint = fingerprintBuilder.substring(0, fingerprintBuilder.length() - 1).toString();
            }
        } catch (Exception ex) {
        }
        return fingerprint;
    }
}
