package com.talviren.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talviren.constant.Global;

import java.util.ArrayList;

/**
 * The app's database: the category, tag list, translate and history tables, whose columns are
 * Global's ROW_ arrays in their order. A row comes back as the list of its column values in that
 * order.
 */
public class TalvirenDatabase extends SQLiteOpenHelper {

	private static final String[] TABLES = { Global.TABLE_CATEGORY, Global.TABLE_TAGLIST,
			Global.TABLE_TAGTRANSLATE, Global.TABLE_TAGHISTORY };

	public TalvirenDatabase(Context context) {
		super(context, Global.DB_NAME, null, Global.DB_VERSION);
	}

	private static String[] Columns(String table) {
		if (table.equals(Global.TABLE_CATEGORY))
			return Global.ROW_CATEGORY;
		else if (table.equals(Global.TABLE_TAGLIST))
			return Global.ROW_LIST;
		else if (table.equals(Global.TABLE_TAGTRANSLATE))
			return Global.ROW_TRANSLATE;
		return Global.ROW_HISTORY;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (String table : TABLES) {
			String sql = "CREATE TABLE " + table + " (" + Global.ROW_ID
					+ " INTEGER PRIMARY KEY AUTOINCREMENT";
			for (String column : Columns(table)) {
				if (column.equals(Global.ROW_DATE))
					sql += ", " + column + " TEXT DEFAULT CURRENT_TIMESTAMP";
				else if (!column.equals(Global.ROW_ID))
					sql += ", " + column + " TEXT";
			}
			db.execSQL(sql + ")");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		for (String table : TABLES) {
			db.execSQL("DROP TABLE IF EXISTS " + table);
		}
		onCreate(db);
	}

	/**
	 * Takes the values in column order: all of them, id included, or, with fewer, those that
	 * follow the id, the database numbering the row. Returns the new row's id.
	 */
	public long addRow(String table, String[] values) {
		String[] columns = Columns(table);
		int first = values.length == columns.length ? 0 : 1;
		ContentValues row = new ContentValues();
		for (int i = 0; i < values.length; i++) {
			row.put(columns[first + i], values[i]);
		}
		return getWritableDatabase().insert(table, null, row);
	}

	public ArrayList<ArrayList<Object>> getAllRowsAsArrays(String table) {
		return getSearchAsArrays(table, null, null, 0);
	}

	/** The rows that match where (with its args); limit 0 takes them all. */
	public ArrayList<ArrayList<Object>> getSearchAsArrays(String table, String where,
			String[] whereArgs, int limit) {
		Cursor cursor = getWritableDatabase().query(table, Columns(table), where, whereArgs,
				null, null, Global.ROW_ID, limit > 0 ? String.valueOf(limit) : null);
		ArrayList<ArrayList<Object>> rows = new ArrayList<ArrayList<Object>>();
		while (cursor.moveToNext()) {
			rows.add(GetRow(cursor));
		}
		cursor.close();
		return rows;
	}

	/** The row with this id, or an empty list. */
	public ArrayList<Object> getRowAsArray(String table, long id) {
		ArrayList<ArrayList<Object>> rows = getSearchAsArrays(table, Global.ROW_ID + "=?",
				new String[] { String.valueOf(id) }, 1);
		return rows.size() == 0 ? new ArrayList<Object>() : rows.get(0);
	}

	private static ArrayList<Object> GetRow(Cursor cursor) {
		ArrayList<Object> row = new ArrayList<Object>();
		for (int i = 0; i < cursor.getColumnCount(); i++) {
			row.add(cursor.getString(i));
		}
		return row;
	}

	public void CloseDB() {
		close();
	}
}
