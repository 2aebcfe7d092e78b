/*
 * Builds a non-cancelable AlertDialog with two text fields prefilled from the application's
 * private SharedPreferences. The positive button writes both fields' text through a shared static
 * editor and then calls the listener's onSave. The neutral button writes two fixed values and
 * calls onReset, and the negative button only closes the dialog. setListener must be called before
 * either of the first two buttons is pressed, because both handlers call the listener without a
 * null check.
 */
package elvelor.core.dexbuild.org;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.panda912.muddy.ObfuscatedString;

public class SettingsDialog {

	/**
	 * Static and replaced by each new SettingsDialog, so all instances write through the editor of
	 * the most recently constructed one.
	 */
	public static SharedPreferences.Editor sEditor;
	public SharedPreferences prefs;
	public Listener listener;
	public androidx.appcompat.app.AlertDialog.Builder dialog;

	public SettingsDialog(Context context) {
		prefs = MainApplication.getPrivateSharedPreferences();
		sEditor = prefs.edit();

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		// setPadding takes raw pixels, so the horizontal inset's physical size varies with screen
		// density.
		layout.setPadding(40, 0, 40, 0);
		layout.setLayoutParams(lp);

		final TextInputEditText input = new TextInputEditText(context);
		input.setHint(new ObfuscatedString(new long[]{6428344985961625335L, -8624007805429872306L})
				.toString());
		input.setText(prefs.getString(new ObfuscatedString(new long[]{1262363537301831992L,
				7820773489420555736L, -7389958025056418743L}).toString(), new ObfuscatedString(
				new long[]{-2234482194288507100L, 3990280836578820604L}).toString()));

		TextInputLayout firstInputLayout = new TextInputLayout(context);
		firstInputLayout.addView(input);

		final TextInputEditText input2 = new TextInputEditText(context);
		input2.setHint(new ObfuscatedString(new long[]{-5949477342919670643L, 8427718203563870935L})
				.toString());
		input2.setText(prefs.getString(new ObfuscatedString(new long[]{-8246928087315495147L,
				-8919380552120968030L, -1616765191281976248L}).toString(), new ObfuscatedString(
				new long[]{-2213408132401915477L, -1350688147680880894L}).toString()));

		TextInputLayout secondInputLayout = new TextInputLayout(context);
		secondInputLayout.addView(input2);

		layout.addView(firstInputLayout);
		layout.addView(secondInputLayout);

		dialog = new androidx.appcompat.app.AlertDialog.Builder(context);
		// With cancel disabled, back presses and outside touches do not close the dialog; only its
		// three buttons do.
		dialog.setCancelable(false);
		dialog.setTitle(
				new ObfuscatedString(new long[]{6175032935606618749L, -3390984175891196301L, 6309193061762768038L})
						.toString());
		dialog.setMessage(
				new ObfuscatedString(new long[]{1743276403834823814L, 2612928493721989055L, 233916590160372819L,
						-998302806661901454L, -8956533731165966715L, 6539257295790343593L, 4153950039083789766L,
						-4189291246743559153L, 4754169501981764380L, 1796201544409988097L, 2067219867168687225L,
						7808128560951421429L, -7197255002714385149L, 537053243154361343L, -8721655349696798558L,
						9029068232604164996L, -1289894168690876534L, -1513788642372789280L}).toString());
		dialog.setView(layout);

		// AlertDialog dismisses itself after any of its buttons is clicked, so the handlers do not
		// close it themselves.
		dialog.setPositiveButton(new ObfuscatedString(new long[]{8865153417602788261L, 3467838869595655125L}).toString(),
				(dialogInterface, i) -> onSaveClicked(input, input2, dialogInterface, i));
		dialog.setNegativeButton(new ObfuscatedString(new long[]{7716574633800514052L, 9047921139956330619L}).toString(),
				null);

		dialog.setNeutralButton(
				new ObfuscatedString(new long[]{3511864082686665214L, 3395919614605947079L}).toString(),
				(dialogInterface, i) -> onResetClicked(dialogInterface, i));
	}

	public final void onSaveClicked(TextInputEditText userInput, TextInputEditText passInput, DialogInterface dialog, int id) {
		// Each putString is followed by its own apply on the same reused editor, so the two
		// entries are queued as two separate writes.
		sEditor.putString(new ObfuscatedString(new long[]{-1580730485895724064L, 1991173987251101687L,
				8026147345402718884L}).toString(), userInput.getText().toString()).apply();
		sEditor.putString(new ObfuscatedString(new long[]{5682194463231461413L, -993916598663444280L,
				-5246519841622563114L}).toString(), passInput.getText().toString()).apply();

		// Throws NullPointerException if setListener was never called.
		listener.onSave();
	}

	public final void onResetClicked(DialogInterface dialog, int id) {
		// The reset values are fixed strings, and they reach storage before onReset runs, so the
		// listener can read them back.
		sEditor.putString(new ObfuscatedString(new long[]{-465709836038747980L, 3809945999075023421L,
				-1414863439387445922L}).toString(), new ObfuscatedString(new long[]{3873400631472055217L,
		-1858106282639604764L}).toString()).apply();
		sEditor.putString(new ObfuscatedString(new long[]{-3756548995844390140L, -2602793386188707207L,
				-5137114369992485292L}).toString(), new ObfuscatedString(new long[]{8293216444996438563L,
		4325435913379868676L}).toString()).apply();

		listener.onReset();
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void show() {
		// Builder.show creates a dialog from the stored settings and displays it.
		dialog.show();
	}

	public interface Listener {
		void onReset();

		void onSave();
	}
}
