/*
 * Exercises FileIoUtils and AesCrypto. It covers encryption wrappers that fall back to their input
 * when the cipher fails, internal-file reads that fall back to assets and toast an error, a stream
 * read with a byte cap, URI reads, clipboard helpers, and a character rotation with its inverse.
 * Each test builds its own input and shares only the application context.
 */
package elvelor.core.dexbuild.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.security.GeneralSecurityException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FileIoUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void encryptionWithHiddenAlgorithmNamesFailsAndTheWrappersKeepTheText() {
        // Both directions throw, so any direct caller of AesCrypto has to handle
        // GeneralSecurityException.
        assertThrows(GeneralSecurityException.class, () -> AesCrypto.encryptAes("key", "text"));
        assertThrows(GeneralSecurityException.class, () -> AesCrypto.decryptAes("key", "dGV4dA=="));
        // The IfPossible wrappers catch that failure and hand back their argument unchanged,
        // whether encrypting or decrypting.
        assertEquals("text", FileIoUtils.encryptIfPossible("text"));
        assertEquals("dGV4dA==", FileIoUtils.decryptIfPossible("dGV4dA=="));
        // Each byte becomes two uppercase, zero-padded hex digits: 0 gives "00", 0xff gives "FF"
        // and 0xa5 gives "A5".
        assertEquals("00FFA5", AesCrypto.toHex(new byte[]{0, (byte) 0xff, (byte) 0xa5}));
    }

    @Test
    public void internalFileIsPreferredAndAMissingOneShowsTheError() throws Exception {
        // A set-up activity is used because the file helpers take an activity and may show a toast
        // on it.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FileIoUtils.writeInternalFileText(activity, "cfg.txt", "inside");
        assertEquals("inside", FileIoUtils.readInternalFileText(activity, "cfg.txt"));
        // With cfg.txt present in internal storage, readFileOrAssetText returns that text.
        assertEquals("inside", FileIoUtils.readFileOrAssetText(activity, "cfg.txt"));

        // A name found in neither place gives null plus a toast, not an exception.
        assertNull(FileIoUtils.readFileOrAssetText(activity, "absent.txt"));
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void streamPastTheLimitThrowsWithTheNamedMessage() {
        // 5000 bytes against a limit of 10 exceed the cap, so readStreamText throws
        // SizeLimitException instead of returning partial text.
        FileIoUtils.SizeLimitException e = assertThrows(FileIoUtils.SizeLimitException.class,
                () -> FileIoUtils.readStreamText(new ByteArrayInputStream(new byte[5000]), 10, "big.txt"));
        // The message is fileTooLarge formatted with the name and the limit as a long, so it must
        // keep that argument order.
        assertEquals(context.getString(StringIds.fileTooLarge, "big.txt", 10L), e.getMessage());
    }

    @Test
    public void uriTextKeepsEveryLineInOrder() throws Exception {
        File file = new File(context.getCacheDir(), "lines.txt");
        try (FileWriter w = new FileWriter(file)) {
            w.write("first\nsecond\n");
        }
        String text = FileIoUtils.readUriText(context, Uri.fromFile(file));
        assertTrue(text.startsWith("first"));
        // "first" spans indexes 0 to 4, so "second" must start at 5 or later; any separator
        // between the lines passes.
        assertTrue(text.indexOf("second") > text.indexOf("first") + "first".length() - 1);
        // A path below a regular file cannot be opened, and readUriText answers with an empty
        // string, not an exception.
        assertEquals("", FileIoUtils.readUriText(context, Uri.fromFile(new File(file, "none"))));
    }

    @Test
    public void clipboardCallsTakeTheirErrorPathUnderTheHiddenServiceName() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("l", "on the clipboard"));
        // copyToClipboard reports the failure as false, and the read does not return the clip
        // already there.
        assertFalse(FileIoUtils.copyToClipboard(context, "copied"));
        assertNotEquals("on the clipboard", FileIoUtils.readClipboardText(context));
    }

    @Test
    public void rotationShiftsDigitsAndLettersWithWrapAndUnrotationRestores() {
        // Letters and digits each move back three within their own range and wrap: 'A' to 'X', 'z'
        // to 'w', '0' to '7', '9' to '6'; case is kept and '-' is left alone.
        assertEquals("Xw76-", FileIoUtils.rotateString("Az09-"));
        assertEquals("Az09-", FileIoUtils.unrotateString("Xw76-"));
    }
}
