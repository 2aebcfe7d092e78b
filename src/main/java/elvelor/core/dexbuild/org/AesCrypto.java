/*
 * Encrypts and decrypts strings with a key made by hashing a password. encryptAes turns the
 * password into a key through deriveKey, encodes the text to bytes, runs encryptBytes and returns
 * the result as single-line Base64; decryptAes runs the same steps in reverse. Both directions
 * pass the shared zeroIv array, so a string from encryptAes decrypts only with that same IV and
 * password. Every intermediate value can go to the debug log through logText and logBytes, but
 * only while debugEnabled is true.
 */
package elvelor.core.dexbuild.org;

import android.util.Base64;
import android.util.Log;

import com.panda912.muddy.ObfuscatedString;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesCrypto {
    public static final String logTag = new ObfuscatedString(new long[]{7522058190785541433L, 4038828041874271424L}).toString();
    public static final String logTagCrypto = new ObfuscatedString(new long[]{5828595358375538318L, -491759229781505899L, -4594919743726384353L, -8461173164103021403L}).toString();
    public static final String logTagText = new ObfuscatedString(new long[]{-8778894302208287832L, 5225936582412959672L}).toString();
    public static final String logTagKey = new ObfuscatedString(new long[]{-4635528684828051719L, -8302522137334502171L}).toString();

    /**
     * Global switch read by logText, logBytes and both error handlers; while it stays false, no
     * key, plaintext or ciphertext reaches the log.
     */
    public static boolean debugEnabled = false;

    /**
     * Sixteen zero bytes used as the IV by both encryptAes and decryptAes. Changing the contents
     * of this array would change the IV for both directions at once, and text encrypted before the
     * change would no longer decrypt.
     */
    public static final byte[] zeroIv = {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

    /**
     * Produces two uppercase hex digits per byte, high nibble first. Masking with 0xFF first turns
     * a negative byte into 0..255, so the byte -1 becomes 255 and prints as "FF", while 0x3A
     * prints as "3A". An empty array gives an empty string.
     */
    public static String toHex(byte[] raw) {
        final char[] hextable = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hex = new char[2 * raw.length];
        for (int i = 0; i < raw.length; ++i) {
            int n = raw[i] & 0xFF;
            hex[i * 2 + 0] = hextable[n >>> 4];
            hex[i * 2 + 1] = hextable[n & 0xF];
        }
        return new String(hex);
    }

    /**
     * Only the charset failure from String.getBytes is caught and rewrapped, so callers see one
     * GeneralSecurityException type for every failure. Errors from deriveKey and encryptBytes
     * already belong to that family and pass through unchanged. NO_WRAP keeps the Base64 on one
     * line, matching the flag decryptAes decodes with.
     */
    public static String encryptAes(String password, String input) throws GeneralSecurityException {
        try {
            SecretKeySpec skeySpec = deriveKey(password);
            logText(new ObfuscatedString(new long[]{-6597406728490268460L, -8454117398330034115L}).toString(), input);
            byte[] keyInput = input.getBytes(new ObfuscatedString(new long[]{-6003409061315846908L, 8895560376420362373L}).toString());
            byte[] encrypted = encryptBytes(skeySpec, zeroIv, keyInput);
            String result = Base64.encodeToString(encrypted, Base64.NO_WRAP);
            logText(new ObfuscatedString(new long[]{-4568533273901735574L, 3737221799909710681L, -55169167120180617L}).toString(), result);
            return result;
        } catch (UnsupportedEncodingException e) {
            if (debugEnabled)
                Log.e(new ObfuscatedString(new long[]{2291959475596134840L, 3767695298468295588L}).toString(), new ObfuscatedString(new long[]{528245286797688610L, -6995745293937013127L, -1088166773719228292L, 8428878461422830716L, 4016715948980252458L}).toString(), e);
            throw new GeneralSecurityException(e);
        }
    }

    /**
     * A new Cipher is created and initialised on every call, so no cipher state is shared between
     * calls or threads. The IV comes from the caller rather than the field, and doFinal processes
     * the whole input in one step.
     */
    public static byte[] encryptBytes(SecretKeySpec skeySpec, byte[] zeroIv2, byte[] input)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(new ObfuscatedString(new long[]{-5749102468097595762L, -509663024451491292L, -7423064291043793627L, -8186689574760618738L}).toString());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(zeroIv2));

        byte[] encrypted = cipher.doFinal(input);

        logBytes(new ObfuscatedString(new long[]{-1647687466060970881L, -2416477078854422021L, -240703491187643939L}).toString(), encrypted);

        return encrypted;
    }

    /**
     * Mirrors encryptAes: the Base64 text is decoded, decrypted with the same password-derived key
     * and IV, and turned back into a string. Malformed Base64 makes Base64.decode throw
     * IllegalArgumentException, which is not caught here; decryptIfPossible catches it alongside
     * GeneralSecurityException.
     */
    public static String decryptAes(String password, String base64EncryptedString) throws GeneralSecurityException {
        try {
            SecretKeySpec skeySpec = deriveKey(password);
            logText(new ObfuscatedString(new long[]{7826436831093908199L, 9166993429547872057L, 1500077944430180857L, -3296166259357946702L}).toString(), base64EncryptedString);
            byte[] encrypted = Base64.decode(base64EncryptedString, Base64.NO_WRAP);
            logBytes(new ObfuscatedString(new long[]{-250279108215646950L, 1262931662309457071L, -8508578296102136638L, -7913043695899286507L}).toString(), encrypted);
            byte[] decrypted = decryptBytes(skeySpec, zeroIv, encrypted);
            logBytes(new ObfuscatedString(new long[]{-716897857576416431L, -6028138131419085828L, 8203383488794472836L}).toString(), decrypted);
            // The bytes are decoded with the charset named by this constant; for a round trip it
            // must match the charset encryptAes used when encoding.
            String result = new String(decrypted, new ObfuscatedString(new long[]{-7740091180740779704L, 6369056659289172710L}).toString());
            logText(new ObfuscatedString(new long[]{-2062192110374402193L, 6627422994647214566L}).toString(), result);
            return result;
        } catch (UnsupportedEncodingException e) {
            if (debugEnabled)
                Log.e(new ObfuscatedString(new long[]{6238093111026904538L, 6633992510524336077L}).toString(), new ObfuscatedString(new long[]{8135463297301589160L, 8086080342234636138L, 4266881787526175511L, -3787448695189364398L, -3488157121332021752L}).toString(), e);
            throw new GeneralSecurityException(e);
        }
    }

    public static byte[] decryptBytes(SecretKeySpec skeySpec, byte[] zeroIv2, byte[] encrypted)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(new ObfuscatedString(new long[]{-1709592913144196983L, -1363032017779214543L, 6036627701706989030L, -2133517534030538493L}).toString());
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(zeroIv2));

        byte[] decrypted = cipher.doFinal(encrypted);

        logBytes(new ObfuscatedString(new long[]{-8591548026545241224L, 1808023317598532830L, -419366691698576566L}).toString(), decrypted);

        return decrypted;
    }

    /**
     * The key is the raw digest of the password bytes, so the key length equals the digest length
     * and must be one the cipher accepts. The same password always yields the same key, which lets
     * decryptAes undo encryptAes without any stored key.
     */
    public static SecretKeySpec deriveKey(String password)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(new ObfuscatedString(new long[]{2605203176890806281L, -9059757837307451421L}).toString());

        byte[] bytes = password.getBytes(new ObfuscatedString(new long[]{-1757789025044690895L, 716951219898982250L}).toString());
        digest.update(bytes, 0, bytes.length);
        byte[] key = digest.digest();
        logBytes(new ObfuscatedString(new long[]{-4538908794999559522L, 2671173922741104610L, 4467548234247036156L}).toString(), key);

        SecretKeySpec skeySpec = new SecretKeySpec(key, new ObfuscatedString(new long[]{2139109121185605376L, 1798705435463910201L}).toString());
        return skeySpec;
    }


    /**
     * Writes the tag, the value's length and the value itself as one debug line. The length is
     * read only when debugEnabled is true, so a null value causes no error while logging is off.
     */
    public static void logText(final String tag, final String value) {
        if (debugEnabled)
            Log.d(new ObfuscatedString(new long[]{8970193981485258999L, -4042395471885044980L}).toString(), tag + new ObfuscatedString(new long[]{7213636645219763862L, -4814630600515143488L}).toString() + value.length() + new ObfuscatedString(new long[]{-1875487875148777825L, 4088899605975990327L}).toString() + value + new ObfuscatedString(new long[]{-3502800276984449533L, 7970838900498622327L}).toString());
    }

    /**
     * Same layout as logText, but the bytes are rendered through toHex, so a 16-byte array prints
     * as 32 hex characters.
     */
    public static void logBytes(final String tag, final byte[] value) {
        if (debugEnabled)
            Log.d(new ObfuscatedString(new long[]{-2396205741510251688L, 1374271452891370069L}).toString(), tag + new ObfuscatedString(new long[]{6531910188778944982L, 4416551472553422999L}).toString() + value.length + new ObfuscatedString(new long[]{6956084143351845284L, -6051812794285393567L}).toString() + toHex(value) + new ObfuscatedString(new long[]{960987859540984658L, -5769536637195494188L}).toString());
    }
}
