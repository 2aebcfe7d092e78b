/*
 * Wraps one SQLite database opened through SQLiteOpenHelper. The constructor derives the file
 * name, and onCreate runs a fixed schema statement when the file is first created. Reads go
 * through queryTable, which splices a table name into fixed raw SQL. Writes use the
 * ContentValues-based insert and update calls with a single column.
 */
package elvelor.core.dexbuild.org;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.panda912.muddy.ObfuscatedString;

public class LocalDbHelper extends SQLiteOpenHelper {

  public static final String TABLE = new ObfuscatedString(new long[]{5104389973759344234L,
      -8481866321236772845L, -4088497297137706562L}).toString();

  public LocalDbHelper(Context context, String dns) {
    // The file name is the dns argument plus a fixed suffix, so each distinct dns value gets its
    // own database file; the version is fixed at 1 and no cursor factory is passed.
    super(context, dns + new ObfuscatedString(new long[]{7088904138698112077L, -6657679844998630233L})
        .toString(), null, 1);
  }

  public Cursor queryTable(String table) {
    // The table name is concatenated between two fixed SQL fragments with no bound arguments; the
    // caller owns the returned cursor and must close it.
    return getReadableDatabase().rawQuery(new ObfuscatedString(new long[]{-3640062840881006217L,
        -4462190848889074353L, 7808026958624424082L, 2608365497668289859L, 9112963303434522372L,
        8415866506283278927L}).toString()+ table + new ObfuscatedString(new long[]{4950726828054885832L})
        .toString(), null);
  }

  /**
   * The table must hold at least one row. On an empty cursor moveToFirst returns false, and
   * getString then throws. The cursor is closed either way.
   */
  public String readFirstValue() {
    Cursor cursor = queryTable(new ObfuscatedString(new long[]{2908553194331258015L, 7101808287707302411L})
        .toString());

    try {
      cursor.moveToFirst();
      // getColumnIndex returns -1 when the column is absent, and getString then throws.
      return cursor.getString(cursor
          .getColumnIndex(new ObfuscatedString(new long[]{7343297014406745685L, -4327459306768689216L})
              .toString()));
    } finally {
      cursor.close();
    }
  }

  public boolean insertValue(String value) {
    SQLiteDatabase db = getWritableDatabase();

    ContentValues values = new ContentValues();
    values.put(new ObfuscatedString(new long[]{7336381963843005141L, 3649225127123994707L}).toString(),
        value);
    // SQLiteDatabase.insert returns the new row id, or -1 on failure, which is what the boolean
    // result tests.
    long insertId = db.insert(new ObfuscatedString(new long[]{2615814890718910830L, 5710873261892152016L,
        -6300048406763386791L}).toString(), null, values);

    db.close();

    return insertId != -1;
  }

  public boolean updateValue(String oldValue, String newValue) {
    SQLiteDatabase db = getWritableDatabase();

    ContentValues values = new ContentValues();
    values.put(new ObfuscatedString(new long[]{8674082565967772883L, 7678496387996193214L}).toString(),
        newValue);

    // The where clause's one placeholder is bound to oldValue; the result is true only when at
    // least one row changed, so an unmatched oldValue gives false.
    return db.update(new ObfuscatedString(new long[]{7186655079788561495L, 1871350623981602003L,
        -1981982306047380713L}).toString(), values, new ObfuscatedString(new long[]{3645007552184988794L,
        4985801124613923575L}).toString(), new String[]{
        oldValue
    }) > 0;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL(new ObfuscatedString(new long[]{-4390407643962085053L, -1436707144209692250L, -5682256477759991681L,
        -7872578225501788211L, -4177964015937250669L, 8336926650911010439L, -3895751565718997296L,
        1826077360582084088L, 5164976297811028589L, 8030587786674209360L, 8096806081087297676L}).toString());
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // SQLiteOpenHelper calls this only when the stored version is below the constructor's version;
    // the statement is fixed and ignores both numbers.
    db.execSQL(new ObfuscatedString(new long[]{-6291006020177972501L, 2315241369926372847L, -327226241134875422L,
        3906365805031778952L, 339174389085397133L, 6333647346499730844L}).toString());
  }
}
