package com.renrotix.stampcollections;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrotix.database.DBAdapter;

import java.io.File;
import java.util.Vector;

/**
 * My Collection tab: a grid of every stored stamp, its thumbnail and name, in the order
 * StampCollection reads them. A tap opens StampCollection at that stamp.
 */
public class GridViewFirst extends Activity {

	private static final int SHOW_STAMP = 1;

	/** Read by StampCollection: when set, it opens at position and clears the flag. */
	public static boolean GridViewFlag = false;
	public static int position = 0;

	private GridView gridView = null;
	private Vector<String> vectorOfImage = new Vector<String>();
	private Vector<String> vectorOfName = new Vector<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gridfirst);

		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
				position = pos;
				GridViewFlag = true;
				startActivityForResult(new Intent(GridViewFirst.this, StampCollection.class), SHOW_STAMP);
			}
		});
		loadStamps();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 1: StampCollection deleted a row.
		if (requestCode == SHOW_STAMP && resultCode == 1) {
			loadStamps();
		}
	}

	private void loadStamps() {
		vectorOfImage = new Vector<String>();
		vectorOfName = new Vector<String>();
		DBAdapter dataBase = new DBAdapter(this);
		dataBase.open();
		Cursor cursor = dataBase.getAllimages();
		while (cursor.moveToNext()) {
			vectorOfImage.add(cursor.getString(cursor.getColumnIndex("StampImage")));
			vectorOfName.add(cursor.getString(cursor.getColumnIndex("StampName")));
		}
		cursor.close();
		dataBase.close();
		gridView.setAdapter(new StampAdapter());
	}

	/** One cell a stamp: layout grid_item with the thumbnail and the name. */
	private class StampAdapter extends BaseAdapter {

		public int getCount() {
			return vectorOfImage.size();
		}

		public Object getItem(int pos) {
			return vectorOfName.elementAt(pos);
		}

		public long getItemId(int pos) {
			return pos;
		}

		public View getView(int pos, View convertView, ViewGroup parent) {
			View cell = convertView != null ? convertView
					: getLayoutInflater().inflate(R.layout.grid_item, parent, false);
			((ImageView) cell.findViewById(R.id.grid_item_image))
					.setImageBitmap(StampCollection.decodeFile(new File(vectorOfImage.elementAt(pos))));
			((TextView) cell.findViewById(R.id.grid_item_text)).setText(vectorOfName.elementAt(pos));
			return cell;
		}
	}
}
