/*
 * Checks that LocalDbHelper keeps a separate database for each name it is given. It also checks
 * that each of its insert, update and read calls throws SQLiteException under Robolectric.
 */
package elvelor.core.dexbuild.org;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalDbHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachNameHasItsOwnDatabase() {
        // Different names must give different database names, so "servers" and "networks" rows
        // never share a file.
        assertNotEquals(new LocalDbHelper(context, "servers").getDatabaseName(),
                new LocalDbHelper(context, "networks").getDatabaseName());
    }

    @Test
    public void storageStopsAtTheHiddenSchema() {
        // the table is created by hidden SQL text, which SQLite cannot run: every call fails there
        LocalDbHelper db = new LocalDbHelper(context, "servers");
        assertThrows(SQLiteException.class, () -> db.insertValue("[]"));
        assertThrows(SQLiteException.class, () -> db.updateValue("[]", "[1]"));
        // readFirstValue takes no argument, so it is passed as a method reference.
        assertThrows(SQLiteException.class, db::readFirstValue);
    }
}
