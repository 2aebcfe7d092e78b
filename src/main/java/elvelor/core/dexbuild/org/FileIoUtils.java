/*
 * Static helpers that move text between the app and its private files, assets, raw resources,
 * content URIs and the clipboard, plus two reversible character transforms. readFileOrAssetText
 * ties the file helpers to AesCrypto: it prefers a private file over a bundled asset of the same
 * name, then passes the text through decryptIfPossible, which returns content unchanged when it
 * cannot decrypt it. readStreamText is the shared reader for internal files and assets and
 * enforces an optional character limit through SizeLimitException. rotateString and unrotateString
 * are exact inverses.
 */
package elvelor.core.dexbuild.org;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.panda912.muddy.ObfuscatedString;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.GeneralSecurityException;
import java.util.Scanner;

public abstract class FileIoUtils {

    // -- file utilities for String ---------------------------------------

    public static class SizeLimitException extends IOException {
        /**
         * Being an IOException, it is caught by any caller that already handles read errors; the
         * message is the resource template filled with the name and the limit.
         */
        public SizeLimitException(final String name, final long maxLength) {
            super(String.format(MainApplication.resString(StringIds.fileTooLarge), name, maxLength));
        }
    }

    @Nullable
    public static String readFileOrAssetText(@NonNull final AppCompatActivity context, @NonNull final String name) {
        try {
            final File file = new File(context.getFilesDir(), name);
            StringBuilder total = new StringBuilder();
            BufferedReader r = file.exists() ? new BufferedReader(new InputStreamReader(new FileInputStream(file))) : new BufferedReader(new InputStreamReader(context.getAssets().open(name)));
            char[] buffer = new char[1024];
            try {
                // read returns -1 at end of stream, which ends the loop; chunks are appended as
                // they arrive, so content of any length is collected.
                for (int len; (len = r.read(buffer, 0, buffer.length)) > 0; ) {
                    total.append(buffer, 0, len);
                }
            } finally {
                r.close();
            }
            // Decrypting only after the full read lets the same loader accept both encrypted and
            // plain content.
            return decryptIfPossible(total.toString());
        } catch (Exception ex) {
            Toast.makeText(context, new ObfuscatedString(new long[]{-6217424331838732771L, -4475485402571704410L, 7966686012745421228L, 3767462507567662391L}).toString() + ex.getMessage(), Toast.LENGTH_LONG).show();
            return null;
        }
    }

    @NonNull
    public static String readInternalFileText(@NonNull final Context context, @NonNull final String name) throws IOException {
        // A limit of 0 turns off the size check in readStreamText.
        return readStreamText(context.openFileInput(name), 0L, name);
    }

    public static void writeInternalFileText(@NonNull final Context context, @NonNull final String name, @NonNull final String text)
            throws IOException {
        final FileOutputStream outputStream = context.openFileOutput(name, Context.MODE_PRIVATE);
        try {
            // getBytes uses the platform default charset, the same one the InputStreamReader
            // readers here use, so the text reads back unchanged; MODE_PRIVATE replaces any
            // existing content.
            outputStream.write(text.getBytes());
        } finally {
            outputStream.close();
        }
    }

    @NonNull
    public static String readAssetText(@NonNull final Context context, @NonNull final String name) throws IOException {
        return readStreamText(context.getResources().getAssets().open(name), 0L, name);
    }

    @NonNull
    public static String readStreamText(@NonNull final InputStream inputStream, final long maxSize, @NonNull final String name)
            throws IOException {
        try {
            BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder total = new StringBuilder();
            char[] buffer = new char[4096];
            for (int len; (len = r.read(buffer, 0, buffer.length)) > 0; ) {
                total.append(buffer, 0, len);
                if (maxSize > 0 && total.length() > maxSize)
                    throw new SizeLimitException(name, maxSize);
            }
            return total.toString();
        } finally {
            inputStream.close();
        }
    }

    @NonNull
    public static String readUriText(@NonNull final Context context, @NonNull final Uri uri) {
        final StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getContentResolver().openInputStream(uri)));
            String line;

            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append(new ObfuscatedString(new long[]{-6867232042539810631L, -932438893924415894L}).toString());
            }
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    @NonNull
    public static String readRawResourceText(@NonNull final Context context, final int resId) {
        final InputStream inputStream = context.getResources().openRawResource(resId);

        // The tokens between delimiter matches are concatenated, so whatever the delimiter matches
        // is left out of the result; closing the Scanner also closes the resource stream.
        final Scanner s = new Scanner(inputStream, new ObfuscatedString(new long[]{-326036075097700661L, 476260217664404702L}).toString()).useDelimiter(new ObfuscatedString(new long[]{2079440216046236563L, 7402863181481172538L}).toString());

        final StringBuilder sb = new StringBuilder();
        while (s.hasNext()) {
            sb.append(s.next());
        }
        s.close();
        return sb.toString();


    }

    /**
     * Returns null for a null path and also for a path without a parent: "/data/a.txt" gives
     * "/data", while "a.txt" gives null.
     */
    public static String parentDirectory(@Nullable final String fullPath) {
        return fullPath != null ? new File(fullPath).getParent() : null;
    }

    // Returns a placeholder repeated once per character of the given text.
    public static String blankOf(String text) {
        // Counts UTF-16 code units, so an empty text yields an empty result and a surrogate pair
        // yields two placeholders.
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(new ObfuscatedString(new long[]{-8733170567155941714L, -2067861953419376630L}).toString());
        }
        return sb.toString();
    }

    public static boolean renameFile(@Nullable final String fromPath, @Nullable final String toPath) {
        // Short-circuits to false if either path is null, and File.renameTo reports failure by
        // returning false rather than throwing.
        return fromPath != null && toPath != null && new File(fromPath).renameTo(new File(toPath));
    }

    // -- clipboard utilities ---------------------------------------------

    public static boolean copyToClipboard(@NonNull final Context context, @NonNull final String text) {
        // Any failure, including a missing clipboard service, is logged through AppLog and
        // reported as false instead of being thrown.
        try {
            ((ClipboardManager) context.getSystemService(new ObfuscatedString(new long[]{3302114649072003060L, 884345145901226909L, 3363275648283502444L}).toString())).setPrimaryClip(
                    ClipData.newPlainText(new ObfuscatedString(new long[]{1394469698386706073L, -4372487168936895292L}).toString(), text));
        } catch (Exception ex) {
            AppLog.log(ex.getMessage());
            return false;
        }
        return true;
    }

    @NonNull
    public static String readClipboardText(@NonNull final Context context) {
        try {
            // With no null checks, any missing step ends in an exception and falls through to the
            // fallback constant below. Examples are no primary clip, an empty clip or an item
            // without text.
            return ((ClipboardManager) context.getSystemService(new ObfuscatedString(new long[]{-911066230103681958L, -7458590919321774057L, 2853891782036960702L}).toString())).getPrimaryClip().getItemAt(0).getText().toString();
        } catch (Exception ignored) {
        }
        return new ObfuscatedString(new long[]{1249947318430338705L}).toString();
    }

    // perform an "encrypt if possible" operation
    public static String encryptIfPossible(String name) {
        // On any GeneralSecurityException the argument is returned unencrypted, so the result may
        // be either Base64 ciphertext or the original text.
        try {
            name = AesCrypto.encryptAes(new ObfuscatedString(new long[]{-5250585575492587342L, 1939477179640607465L}).toString(), name);
        } catch (GeneralSecurityException ignored) {
        }

        return name;
    }

    // perform an "decrypt if possible" operation; text that is not base64 is kept as it is
    public static String decryptIfPossible(String name) {
        // A GeneralSecurityException, for example from a wrong key or bad padding, also leaves the
        // argument unchanged, so callers cannot tell from the result whether decryption happened.
        try {
            name = AesCrypto.decryptAes(new ObfuscatedString(new long[]{-3491260633710119328L, -2890682005924203806L}).toString(), name);
        } catch (GeneralSecurityException | IllegalArgumentException ignored) {
        }

        return name;
    }

    // Shifts digits by 7 and letters by 23, wrapping within each range.
    public static char rotateChar(final char input) {
        // Digits wrap modulo 10 and letters modulo 26, keeping case. '5'+7 passes '9', so 10 is
        // subtracted, giving '2'. 'd'+23 is 123, past 'z' at 122, so 26 is subtracted, giving 'a'.
        // Any other character is returned as it is.
        char ch;
        if (input >= '0' && input <= '9') {
            ch = ((char) (input + 7));
            if (ch <= '9') return ch;
            return ((char) (ch - 10));
        } else if (input >= 'a' && input <= 'z') {
            ch = ((char) (input + 23));
            if (ch <= 'z') return ch;
            return ((char) (ch - 26));
        } else if (input >= 'A' && input <= 'Z') {
            ch = ((char) (input + 23));
            if (ch <= 'Z') return ch;
            return ((char) (ch - 26));
        }
        return input;
    }

    /**
     * Maps each char on its own, so the length is kept and unrotateString restores the input
     * exactly.
     */
    public static String rotateString(final String name) {
        StringBuilder result = new StringBuilder();
        for (final char ch : name.toCharArray()) {
            result.append(rotateChar(ch));
        }
        return result.toString();
    }

    // Reverses rotateChar.
    public static char unrotateChar(final char input) {
        // Subtracts the same shifts and wraps upward, undoing the rotateChar examples. '2'-7 falls
        // below '0', so 10 is added, giving '5'. 'a'-23 falls below 'a', so 26 is added, giving
        // 'd'.
        char ch;
        if (input >= '0' && input <= '9') {
            ch = ((char) (input - 7));
            if (ch >= '0') return ch;
            return ((char) (ch + 10));
        } else if (input >= 'a' && input <= 'z') {
            ch = ((char) (input - 23));
            if (ch >= 'a') return ch;
            return ((char) (ch + 26));
        } else if (input >= 'A' && input <= 'Z') {
            ch = ((char) (input - 23));
            if (ch >= 'A') return ch;
            return ((char) (ch + 26));
        }
        return input;
    }

    public static String unrotateString(final String name) {
        StringBuilder result = new StringBuilder();
        for (final char ch : name.toCharArray()) {
            result.append(unrotateChar(ch));
        }
        return result.toString();
    }
}
