// Stand-in for the B4XTable library class compiled into the app: its rows live in SQLite (table data, a
// column c0, c1, ... per column) and are shown as columns of cells that scroll; a click or a long click on
// a cell raises <name>_cellclicked or <name>_celllongclicked(columnId, rowid).
package biz.zalvobex.pvezmdbexeconfig;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class b4xtable {
	public static class _b4xtablecolumn {
		public String Id;
		public String SQLID;
		public boolean Sortable = true;
		public int ColumnType;
	}

	public static class _b4xsearchfield {
		public B4XViewWrapper _mbase = new B4XViewWrapper();
	}

	public final int _column_type_text = 1;
	public final int _column_type_numbers = 2;
	public B4XViewWrapper _mbase = new B4XViewWrapper();
	public _b4xsearchfield _searchfield = new _b4xsearchfield();
	public SQL _sql1 = new SQL();
	public int _rowheight;
	public int _maximumrowsperpage;
	public int _minimumwidth;
	public int _numberoffrozencolumns;
	private final ArrayList<_b4xtablecolumn> columns = new ArrayList<_b4xtablecolumn>();
	private BA ba;
	private String eventName;
	private LinearLayout frozen, scrolled;

	public String _initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		_rowheight = Common.DipToCurrent(40);
		_sql1.setObject(SQLiteDatabase.create(null));
		return "";
	}

	/** Builds the table's views on its placeholder from the layout. */
	public void _designercreateview(Object base) {
		ViewGroup v = (ViewGroup) base;
		Context c = v.getContext();
		_mbase.setObject(v);
		LinearLayout box = new LinearLayout(c);
		box.setOrientation(LinearLayout.VERTICAL);
		EditText search = new EditText(c);
		search.setHint("Search");
		_searchfield._mbase.setObject(search);
		box.addView(search, new LinearLayout.LayoutParams(-1, _rowheight));
		frozen = column(c);
		scrolled = new LinearLayout(c);
		HorizontalScrollView sideways = new HorizontalScrollView(c);
		sideways.addView(scrolled);
		LinearLayout rows = new LinearLayout(c);
		rows.addView(frozen);
		rows.addView(sideways);
		ScrollView down = new ScrollView(c);
		down.addView(rows);
		box.addView(down, new LinearLayout.LayoutParams(-1, 0, 1));
		v.addView(box, new BALayout.LayoutParams(0, 0, -1, -1));
	}

	private static LinearLayout column(Context c) {
		LinearLayout l = new LinearLayout(c);
		l.setOrientation(LinearLayout.VERTICAL);
		return l;
	}

	public _b4xtablecolumn _addcolumn(String title, int columnType) {
		_b4xtablecolumn col = new _b4xtablecolumn();
		col.Id = title;
		col.SQLID = "c" + columns.size();
		col.ColumnType = columnType;
		columns.add(col);
		return col;
	}

	public _b4xtablecolumn _getcolumn(String id) {
		for (_b4xtablecolumn col : columns)
			if (col.Id.equals(id))
				return col;
		return null;
	}

	/** Replaces the rows: each item of data is an Object[] with a value per column. */
	public void _setdata(List data) {
		SQLiteDatabase db = _sql1.getObject();
		StringBuilder create = new StringBuilder(), marks = new StringBuilder();
		for (_b4xtablecolumn col : columns) {
			create.append(create.length() == 0 ? "" : ", ").append(col.SQLID)
					.append(col.ColumnType == _column_type_numbers ? " NUMERIC" : " TEXT");
			marks.append(marks.length() == 0 ? "?" : ", ?");
		}
		db.execSQL("DROP TABLE IF EXISTS data");
		db.execSQL("CREATE TABLE data (" + create + ")");
		for (int i = 0; i < data.getSize(); i++)
			db.execSQL("INSERT INTO data VALUES (" + marks + ")", (Object[]) data.Get(i));
		_refresh();
		ba.raiseEvent(this, eventName + "_dataupdated");
	}

	/** The row's values by column Id. */
	public Map _getrow(long rowid) {
		Map m = new Map();
		m.Initialize();
		Cursor c = _sql1.getObject().rawQuery("SELECT * FROM data WHERE rowid = ?", new String[] { String.valueOf(rowid) });
		if (c.moveToFirst())
			for (int k = 0; k < columns.size(); k++)
				m.getObject().put(columns.get(k).Id, value(c, k));
		c.close();
		return m;
	}

	private static Object value(Cursor c, int k) {
		switch (c.getType(k)) {
		case Cursor.FIELD_TYPE_INTEGER:
			return c.getLong(k);
		case Cursor.FIELD_TYPE_FLOAT:
			return c.getDouble(k);
		case Cursor.FIELD_TYPE_NULL:
			return null;
		default:
			return c.getString(k);
		}
	}

	/** Shows the rows again from the database. */
	public String _refresh() {
		frozen.removeAllViews();
		scrolled.removeAllViews();
		Context ctx = frozen.getContext();
		LinearLayout[] cols = new LinearLayout[columns.size()];
		for (int k = 0; k < cols.length; k++) {
			cols[k] = column(ctx);
			(k < _numberoffrozencolumns ? frozen : scrolled).addView(cols[k]);
			TextView header = cell(ctx, columns.get(k).Id);
			header.setTypeface(Typeface.DEFAULT_BOLD);
			header.setBackgroundColor(Color.rgb(0x30, 0x50, 0x90));
			header.setTextColor(Color.WHITE);
			cols[k].addView(header, cellSize());
		}
		Cursor c = _sql1.getObject().rawQuery("SELECT rowid, * FROM data ORDER BY rowid", null);
		while (c.moveToNext())
			for (int k = 0; k < cols.length; k++) {
				Object v = value(c, k + 1);
				TextView t = cell(ctx, v == null ? "" : BA.ObjectToString(v));
				t.setBackgroundColor(c.getPosition() % 2 == 0 ? Color.WHITE : Color.rgb(0xE8, 0xEE, 0xF6));
				listen(t, columns.get(k).Id, c.getLong(0));
				cols[k].addView(t, cellSize());
			}
		c.close();
		return "";
	}

	private LinearLayout.LayoutParams cellSize() {
		return new LinearLayout.LayoutParams(Math.max(_minimumwidth, Common.DipToCurrent(80)), _rowheight);
	}

	private static TextView cell(Context c, String text) {
		TextView t = new TextView(c);
		t.setText(text);
		t.setTextColor(Color.BLACK);
		t.setGravity(Gravity.CENTER);
		return t;
	}

	private void listen(View cell, final String columnId, final long rowid) {
		cell.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ba.raiseEvent(b4xtable.this, eventName + "_cellclicked", columnId, rowid);
			}
		});
		cell.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				ba.raiseEvent(b4xtable.this, eventName + "_celllongclicked", columnId, rowid);
				return true;
			}
		});
	}
}
