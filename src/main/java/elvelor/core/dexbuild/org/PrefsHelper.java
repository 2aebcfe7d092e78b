/*
 * Reads and writes single entries of one SharedPreferences instance and logs each operation at
 * debug level. The keyed variants first merge a pref name and a key into one entry name with
 * buildKey, so putKeyedString, getKeyedString and removeKeyedPref reach the same entry only when
 * given the same pair. The reads catch ClassCastException, which SharedPreferences throws when the
 * stored value has another type, and then fall back to the default or null. Writes and removals
 * each use a fresh Editor and apply, so a change is visible in memory at once and written to disk
 * in the background.
 */
package elvelor.core.dexbuild.org;

import android.content.SharedPreferences;
import android.util.Log;

import com.panda912.muddy.ObfuscatedString;

/**
 * Helps reducing boilerplate code when reading from / writing to SharedPreferences.
 */
public class PrefsHelper {
    public static final String TAG =
            new ObfuscatedString(new long[] {428612631132241674L, 202821467710580603L}).toString();
    /**
     * Set once in the constructor; every read and write in this class goes through it.
     */
    public final SharedPreferences prefs;
    /**
     * Read here only as an argument to the debug log in getKeyedString; it holds whatever callers
     * last assigned.
     */
    public Object lastValue;

    public PrefsHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void removePref(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        // The log runs before apply, so it records the attempt before the entry is actually
        // removed.
        Log.d(
                new ObfuscatedString(
                        new long[] {2304579535112245755L, -3077292478989804005L}).toString(),
                String.format(
                        new ObfuscatedString(
                                new long[] {
                                        -8925977610281743108L,
                                        -8486450811943376712L,
                                        -3544307079630214148L,
                                        7175868232580888473L
                                })
                                .toString(),
                        key));
        // Removing a key that is not stored is allowed and leaves the stored entries unchanged.
        editor.remove(key);
        editor.apply();
    }

    // String - Keyed prefs

    public void removeKeyedPref(String pref, String key) {
        SharedPreferences.Editor editor = prefs.edit();
        // Uses the same buildKey combination as putKeyedString and getKeyedString, so all three
        // agree on the entry name for a given pref and key.
        String keyed = buildKey(pref, key);

        Log.d(
                new ObfuscatedString(
                        new long[] {8077428449441811410L, 414321795109186689L}).toString(),
                String.format(
                        new ObfuscatedString(
                                new long[] {
                                        8574798245294271216L,
                                        4360047338249507469L,
                                        1040470834792932057L,
                                        8991853405407381691L,
                                        -1228586053429006638L
                                })
                                .toString(),
                        keyed));

        editor.remove(keyed);
        editor.apply();
    }

    // Boolean reading and writing

    public boolean getBoolean(String pref, boolean def) {
        // def is overwritten only when the read succeeds. A missing key makes getBoolean hand back
        // the same default. On a type mismatch the assignment never happens, so the caller's value
        // is returned.
        try {
            def = prefs.getBoolean(pref, def);
            Log.d(
                    new ObfuscatedString(
                            new long[] {-366982711538747739L, -3437070073634880195L})
                            .toString(),
                    String.format(
                            new ObfuscatedString(
                                            new long[] {
                                                    5932600766663483100L,
                                                    2478744906304189104L,
                                                    65011398238895188L,
                                                    6932813196382537115L
                                            })
                                    .toString(),
                            pref,
                            def));
        } catch (ClassCastException e) {
            // Reached when the entry exists but holds a non-boolean value; only the pref name is
            // logged.
            Log.d(
                    new ObfuscatedString(
                            new long[] {-5335839691962171697L, -4562110174334442333L})
                            .toString(),
                    String.format(
                            new ObfuscatedString(
                                            new long[] {
                                                    5956512496155973151L,
                                                    5612946747985660804L,
                                                    2431001309586674230L,
                                                    53483591591147877L,
                                                    -4746329143660854473L,
                                                    -2148455084066980740L
                                            })
                                    .toString(),
                            pref));
        }
        return def;
    }

    // String reading and writing

    public String getString(String pref) {
        // Starting at null makes null the result both when the entry is missing and when it holds
        // a non-string value.
        String res = null;
        try {
            res = prefs.getString(pref, null);
            Log.d(
                    new ObfuscatedString(
                            new long[] {-2986134268818669971L, 4807394764287922699L}).toString(),
                    String.format(
                            new ObfuscatedString(
                                            new long[] {
                                                    -5412429227901612706L,
                                                    4456339563105916543L,
                                                    -7501828424251841360L,
                                                    5154278798804714125L
                                            })
                                    .toString(),
                            pref,
                            res));
        } catch (ClassCastException e) {
            Log.d(
                    new ObfuscatedString(
                            new long[] {8952519330870446114L, 7630134360452563132L}).toString(),
                    String.format(
                            new ObfuscatedString(
                                            new long[] {
                                                    -957733626660300571L,
                                                    -4793233328305383705L,
                                                    8477292823811307358L,
                                                    -1966108665331145066L,
                                                    9080488797717918092L,
                                                    -6519163827539488758L
                                            })
                                    .toString(),
                            pref));
        }
        return res;
    }

    // String - Keyed reading and writing

    public String getKeyedString(String pref, String key) {
        String res = null;
        try {
            // buildKey runs inside the try, but the caught ClassCastException comes from the
            // getString call on the next line.
            String keyed = buildKey(pref, key);
            res = prefs.getString(keyed, null);
            // The log shows lastValue rather than the built key next to the value read.
            Log.d(
                    new ObfuscatedString(
                            new long[] {-9079392158029650304L, -8583164600206539897L})
                            .toString(),
                    String.format(
                            new ObfuscatedString(
                                            new long[] {
                                                    8197861258448751275L,
                                                    -1903992813989285175L,
                                                    -8498307859159911727L,
                                                    -8508242633218231430L,
                                                    973890782406861421L,
                                                    -7454742491197644727L,
                                                    5075062060188148173L
                                            })
                                    .toString(),
                            lastValue,
                            res));
        } catch (ClassCastException e) {
            // Unlike the other catch blocks, this one logs a fixed message with no format
            // arguments, so the failing key does not appear in the log.
            Log.d(
                    new ObfuscatedString(
                            new long[] {-7315409349135912155L, -7657414688959087513L}).toString(),
                    new ObfuscatedString(
                                    new long[] {
                                            -2562551887791093294L,
                                            -9160999680876633578L,
                                            -2486025881779183458L,
                                            3880030512041579430L,
                                            4074928460110776162L,
                                            2590780513587132063L,
                                            6361050819331858444L
                                    })
                            .toString());
        }
        return res;
    }

    /**
     * Formats key first and pref second into a fixed pattern. The mapping is deterministic, so the
     * same pair always yields the same entry name. Passing the two arguments in the opposite order
     * at a call site addresses a different entry.
     */
    public final String buildKey(String pref, String key) {
        return String.format(
                new ObfuscatedString(
                                new long[] {-6029736367325779370L, 3696474945533501382L})
                        .toString(),
                key,
                pref);
    }

    /**
     * The value is put before logging and applied last; apply returns nothing, so a failed disk
     * write is not reported to the caller.
     */
    public void putBoolean(String pref, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(pref, value);

        Log.d(
                new ObfuscatedString(new long[] {-3450795207058896803L, -462649847027615983L})
                        .toString(),
                String.format(
                        new ObfuscatedString(
                                        new long[] {
                                                1628727479416149608L,
                                                2453681352820702893L,
                                                -1377833860072798589L,
                                                -2068893310669912994L
                                        })
                                .toString(),
                        pref,
                        value));

        editor.apply();
    }

    /**
     * Under the SharedPreferences contract, a null value removes the entry, so a later getString
     * on the same pref returns null.
     */
    public void putString(String pref, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(pref, value);

        Log.d(
                new ObfuscatedString(
                        new long[] {-6456382242628881926L, 1459530858340925429L}).toString(),
                String.format(
                        new ObfuscatedString(
                                        new long[] {
                                                -3979615357749221833L,
                                                -243594430318050900L,
                                                4729699851750522127L,
                                                768091968141165171L
                                        })
                                .toString(),
                        pref,
                        value));

        editor.apply();
    }

    public void putKeyedString(String pref, String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        String keyed = buildKey(pref, key);

        // Here the log runs before the put, the reverse of putString and putBoolean; both still
        // happen before apply, so what is stored is the same.
        Log.d(
                new ObfuscatedString(
                        new long[] {816730719071688216L, -3359835046027956308L}).toString(),
                String.format(
                        new ObfuscatedString(
                                        new long[] {
                                                2246447322888922296L,
                                                -583936262123066375L,
                                                -3163009933877149685L,
                                                722376116223947808L,
                                                -7872383748653335320L,
                                                -5776153649708274490L,
                                                575756026033887980L
                                        })
                                .toString(),
                        keyed,
                        value));

        // Stored only under the built key, never under pref alone, so getString(pref) does not see
        // values written here.
        editor.putString(keyed, value);
        editor.apply();
    }
}
