/*
 * Stores MyBitmap objects as Java-serialized byte arrays in named tables of the local mydb.db3
 * database, reads them back as a list, and deletes one by position. Each method opens its own
 * connection through SQLiteHelper, creates the table if it is absent and closes the database
 * before returning, so the methods need no particular call order.
 */
package com.evlevia.hlystaff.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlevia.hlystaff.photo.MyBitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class BitmapService {

	/**
	 * Replaced by each getObject call, so a list returned earlier is not updated by later calls.
	 */
	private static ArrayList<MyBitmap> list;

	/**
	 * MyBitmap must be serializable; any failure while writing or inserting is printed and nothing
	 * is stored.
	 */
	public static void saveObject(Context context, MyBitmap tt, String tableName) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(tt);
			oos.flush();
			byte[] data = baos.toByteArray();
			oos.close();
			baos.close();
			SQLiteDatabase db = new SQLiteHelper(context, "mydb.db3", 1)
					.getWritableDatabase();
			db.execSQL("create table if not exists " + tableName + "(_id integer primary key autoincrement,classtabledata text)");
			// The byte array is bound as a parameter, so it is stored as a blob even though the
			// column is declared text.
			db.execSQL("insert into "+ tableName +" (classtabledata) values(?)",
					new Object[] { data });
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static ArrayList<MyBitmap> getObject(Context context, String tableName) {
		list = new ArrayList<MyBitmap>();
		SQLiteDatabase db = new SQLiteHelper(context, "mydb.db3", 1)
				.getReadableDatabase();
		db.execSQL("create table if not exists " + tableName + "(_id integer primary key autoincrement,classtabledata text)");
		Cursor cursor = db.rawQuery("select * from " + tableName, null);
		MyBitmap tt = null;
		if (cursor != null) {
			// Rows are read in query order; a row that fails to deserialize is skipped and the
			// rest are still added.
			while (cursor.moveToNext()) {
				byte[] data = cursor.getBlob(cursor
						.getColumnIndex("classtabledata"));
				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				try {
					ObjectInputStream ois = new ObjectInputStream(bais);
					tt = (MyBitmap) ois.readObject();
					list.add(tt);
					ois.close();
					bais.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			cursor.close();
		}
		db.close();
		return list;
	}

	/**
	 * Renumbers _id to 1..n, deletes the row at zero-based position deleteid, then renumbers again
	 * so ids stay contiguous. For example, ids 3,5,9 become 1,2,3; deleteid 1 removes id 2; the
	 * remaining 1,3 become 1,2. Returns false if any step throws.
	 */
	public static boolean deleteAndArrangeData(Context context, String tableName, int deleteid) {
		String oldcode = null;
		SQLiteDatabase db = new SQLiteHelper(context, "mydb.db3", 1)
				.getReadableDatabase();
		db.execSQL("create table if not exists " + tableName + "(_id integer primary key autoincrement,classtabledata text)");
		Cursor cursoradb = null;
		try {
			// 删除后调用重新排序
			cursoradb = db.rawQuery(
					"select _id from " + tableName, null);
			if (cursoradb != null) {
				int i = 1;
				while (cursoradb.moveToNext()) {
					oldcode = cursoradb.getString(0);
					db.execSQL("UPDATE "+ tableName +" SET _id=? WHERE _id = ? ",
							new String[] { "" + i, oldcode });
					i++;
				}
			}
			db.execSQL("delete from "+ tableName +" where _id=" + (deleteid + 1));
			if (cursoradb != null) {
				cursoradb.close();
			}
			cursoradb = db.rawQuery(
					"select _id from " + tableName, null);
			if (cursoradb != null) {
				int i = 1;
				while (cursoradb.moveToNext()) {
					oldcode = cursoradb.getString(0);
					db.execSQL("UPDATE "+ tableName +" SET _id=? WHERE _id = ? ",
							new String[] { "" + i, oldcode });
					i++;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (cursoradb != null) {
				cursoradb.close();
			}
			db.close();
		}
		return true;
	}
}
