// Stand-in for the B4A SQL library, on Android's SQLite.
package anywheresoftware.b4a.sql;

import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL extends AbsObjectWrapper<SQLiteDatabase> {
	/** Runs a statement with its values bound as parameters. */
	public void ExecNonQuery2(String statement, List args) {
		getObject().execSQL(statement, args.getObject().toArray());
	}
}
