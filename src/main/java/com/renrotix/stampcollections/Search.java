/*
 * Android activity for searching a stamp database by country, place, and publish and discontinue
 * date ranges, with a gallery of every stored stamp image. onCreate wires the buttons and country
 * spinner, reads each stamp's image path and an HTML summary through DBAdapter.getAllimages, and
 * hands the paths to AddImgAdp for the gallery. Each date button starts MyDialog for a result, and
 * onActivityResult stores the returned string and shows part of it on that button. A Search click
 * turns the non-empty fields into a SQL condition, runs it through searchResult, and when rows
 * match passes titles and image paths as arrays to SearchResult, while the static resultStampIds
 * keeps the matching ids in the same order.
 */
package com.renrotix.stampcollections;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Spinner;

import com.renrotix.constants.MyDialog;
import com.renrotix.database.DBAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.util.Calendar;
import java.util.Vector;

public class Search extends Activity implements View.OnClickListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener
{
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Request codes for the four date buttons, passed to startActivityForResult and matched in
	 * onActivityResult; the date-picker code also compares them with i.
	 */
	private static final int DATE_VALUE_FROMSTART = 1;
	private static final int DATE_VALUE_TOSTART = 2;
	private static final int DATE_VALUE_FROMDISCONTINUE = 3;
	private static final int DATE_VALUE_TODISCONTINUE = 4;
	/**
	 * Compared with the DATE_VALUE_* codes to choose a Calendar and a button; it starts at 0,
	 * which matches none of the four codes.
	 */
	private static int i = 0;
	
	private boolean flag = false;
	/**
	 * Set just before StampCollection is started from a gallery click; both are public static, so
	 * other classes can read them.
	 */
	public static boolean GridViewFlag = false;
	public static int  position = 0;
	
	/**
	 * Holds the StampId of each row from the last search, index-aligned with the arrays sent to
	 * SearchResult; it is static, so it outlives this activity instance.
	 */
	public static Vector<String> resultStampIds = new Vector<String>();
	
	/**
	 * Image paths for the gallery, filled in onCreate from vectorOfImage in database order.
	 */
	private static String[] str = null;
	
	private Button _btnToStartDate = null;
	private Button _btnToDisContinueDate = null;
	private Button _btnReset = null;
	private Button _btn_Search = null;
	private Button _btn_FromStartDate = null;
	private Button _btn_FromDiscontinueDate= null;
	private Spinner ed_country = null;
	private EditText ed_Place = null;
	
	
	/**
	 * Rebuilt on every search by searchResult; entry k of each list comes from the same cursor
	 * row.
	 */
	private Vector<String> resultTitles=new Vector<String>();
	private Vector<String> resultImagePaths=new Vector<String>();
	Vector<String> vectorOfImage = new Vector<String>();
	Vector<String> vectorOfText = new Vector<String>();
	
	private Gallery gallery = null;
	
	public String strCountry=null;
	/**
	 * Each starts at the current date and time; onCreateDialog reads the one picked by i as the
	 * picker's initial date.
	 */
	public Calendar c1 = Calendar.getInstance();
	public Calendar c2 = Calendar.getInstance();
	public Calendar c3 = Calendar.getInstance();
	public Calendar c4 = Calendar.getInstance();
	
	/**
	 * Full date strings returned by MyDialog for the from-publish, to-publish, from-discontinue
	 * and to-discontinue buttons, in that order; each is sent back as the "date" extra when its
	 * button is clicked again, and reset sets all four to null.
	 */
	private String str1 = null;
	private String str2 = null;
	private String str3 = null;
	private String str4 = null;

	
	/**
	 * Called when the search activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		
		_btn_Search = (Button) findViewById(R.id.btn_SearchAll);
		_btn_Search.setOnClickListener(this);
		
		_btnReset = (Button) findViewById(R.id.btn_Reset);
		_btnReset.setOnClickListener(this);
		
		ed_country = (Spinner) findViewById(R.id.ed_country);
		
		ed_Place = (EditText) findViewById(R.id.ed_Place);
		
		gallery = (Gallery) findViewById(R.id.examplegallery);
		
		_btnToStartDate = (Button) findViewById(R.id.btn_ToStartDate);
		_btnToDisContinueDate = (Button) findViewById(R.id.btn_ToDisContinueDate);
		_btnToStartDate.setOnClickListener(this);
		_btnToDisContinueDate.setOnClickListener(this);
		
		_btn_FromStartDate = (Button) findViewById(R.id.btn_FromStartDate);
		_btn_FromDiscontinueDate = (Button) findViewById(R.id.btn_FromDisContinueDate);
		_btn_FromStartDate.setOnClickListener(this);
		_btn_FromDiscontinueDate.setOnClickListener(this);
		
		
		// Every button shares one focus handler, which gives the focused button the green
		// background and the others the plain one.
		_btn_Search.setOnFocusChangeListener(this);
		_btnToStartDate.setOnFocusChangeListener(this);
		_btnToDisContinueDate.setOnFocusChangeListener(this);
		_btn_FromDiscontinueDate.setOnFocusChangeListener(this);
		_btn_FromStartDate.setOnFocusChangeListener(this);
		_btnReset.setOnFocusChangeListener(this);
		
		// Spinner entries come from R.array.dropdown; onItemSelected reads entry 0 as "no
		// country".
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,R.array.dropdown, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ed_country.setAdapter(adapter);
		ed_country.setOnItemSelectedListener(this);
		
		DBAdapter dataBase = new DBAdapter(this);
		dataBase.open();
		
		// Every row becomes one gallery item; with zero rows both vectors stay empty and the
		// gallery shows nothing.
		Cursor cursor = dataBase.getAllimages();
		if (cursor.getCount() > 0) 
		{
			cursor.moveToFirst();
			 do 
			{
				 
				 // These locals shadow the str1 and str2 fields, so the stored date strings are
				 // not touched here.
				 String str1 = cursor.getString(cursor.getColumnIndex("StampImage"));
				 // Labels are padded with non-breaking spaces to line the values up; a null column
				 // is joined in as the text "null".
				 String str2 =  "<b>Name</b>:&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +cursor.getString(cursor.getColumnIndex("StampName"))+
				 				"<br><b>Place:</b>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+ cursor.getString(cursor.getColumnIndex("StampPlace"))+
				 				"<br><b>Country:</b>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+ cursor.getString(cursor.getColumnIndex("Country"))+
				 				"<br><b>Publish Date:</b>&nbsp;&nbsp;&nbsp;"+ cursor.getString(cursor.getColumnIndex("PublishDate"))+
				 				"<br><b>Discontinue Date:</b>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+ cursor.getString(cursor.getColumnIndex("DiscontinueStartDate"))+
				 				"<br><b>Description:</b>"+cursor.getString(cursor.getColumnIndex("Description"));
				 
				 vectorOfImage.add(str1);
				 vectorOfText.add(str2);
			} while (cursor.moveToNext());
		}
		cursor.close();
		dataBase.close();
		
		// Entry k of str and of vectorOfText belong to the same database row, so a gallery
		// position maps to one stamp.
		str = sizeOfVector(vectorOfImage);
		gallery.setAdapter(new AddImgAdp(this, str));
		// Open the stamp collection at the clicked position
        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                	// arg2 is the clicked gallery index, which is also the row's index in str.
                	position = arg2; 
                	GridViewFlag = true;
                	Intent intent = new Intent(Search.this, StampCollection.class);
        			startActivity(intent);
                }
            });
	
	}
	
	/**
	 * Adapter that supplies scaled stamp image views to the gallery.
	 **/
	public class AddImgAdp extends BaseAdapter 
	{
		/**
		 * Resource id read from the first attribute of the GalleryTheme styleable, with 1 as the
		 * default when it is missing.
		 */
		int GalItemBg;
	    private Context cont;
	    String[] str = null;
	    public AddImgAdp(Context c,String[] strArray )
	    {
	        cont = c;
	        str = strArray;
	        TypedArray typArray = obtainStyledAttributes(R.styleable.GalleryTheme);
	        GalItemBg = typArray.getResourceId(0, 1);
	        typArray.recycle();
	    }
	    public int getCount() {
	        // The item count is the number of image paths passed in, so a zero-length array gives
	        // an empty gallery.
	        return str.length;
	    }
	    public Object getItem(int position) {
	        // Returns the position itself rather than the path; callers that need the path index
	        // str with it.
	        return position;
	    }
	    public long getItemId(int position) {
	        return position;
	    }
	    public View getView(int position, View convertView, ViewGroup parent) 
	    {
	        // A new ImageView is built on each call; convertView is not reused.
	        ImageView imgView = new ImageView(cont);
	        
	        int width = 100;
	    	int height = 75;
	    	Bitmap resizedbitmap = null;
	    	
	        // The stored path is parsed as a Uri and turned back into a string, which is then
	        // opened as a plain file path.
	        Uri uri = Uri.parse(str[position]);
	        Bitmap bitmap = decodeFile(new File(uri.toString()));
	        // A file that can't be read gives no bitmap; the cell then shows only its background.
	        if (bitmap != null) {
		        // decodeFile has already downsampled by a power of two, and this scales the result
		        // to exactly 100 by 75, so images of another aspect ratio are stretched.
		        resizedbitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
				 Drawable drawable  = new BitmapDrawable(resizedbitmap );
				 imgView.setImageDrawable(drawable);
	        }
			 
	        imgView.setBackgroundResource(R.drawable.stampbackground);
	        // Each cell is 120 by 90; with CENTER scale type the 100 by 75 bitmap sits in the
	        // middle unscaled, leaving the background visible around it.
	        imgView.setLayoutParams(new Gallery.LayoutParams(120, 90));
	        imgView.setScaleType(ImageView.ScaleType.CENTER);
	        return imgView;
	    }
	}
	
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) 
	{
		// The spinner's current selection is read directly; position 0 clears strCountry, so the
		// search builds no Country clause.
		int item = this.ed_country.getSelectedItemPosition();
		if(item == 0)
			strCountry = "";
		
		if(item != 0)
			strCountry = this.ed_country.getSelectedItem().toString();	
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> arg0) 
	{
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode) 
		{
		// Each request code belongs to exactly one date button.
		case DATE_VALUE_FROMSTART:
			// Any result other than RESULT_OK leaves the stored string and the button text
			// unchanged.
			if(resultCode == RESULT_OK)
			{
				str1 = data.getStringExtra("date");
				// Only the first 11 characters are shown, so the returned string must be at least
				// 11 long; onClick later trims this button text before using it in a query.
				_btn_FromStartDate.setText(str1.substring(0, 11));
			}
			break;
		case DATE_VALUE_TOSTART:
			
			if(resultCode == RESULT_OK)
			{
				str2 = data.getStringExtra("date");
				_btnToStartDate.setText(str2.substring(0, 11));
			}
			break;
		case DATE_VALUE_FROMDISCONTINUE:
			if(resultCode == RESULT_OK)
			{
				str3 = data.getStringExtra("date");
				_btn_FromDiscontinueDate.setText(str3.substring(0, 11));
			}
			break;
		case DATE_VALUE_TODISCONTINUE:
			if(resultCode == RESULT_OK)
			{
				str4 = data.getStringExtra("date");
				_btnToDisContinueDate.setText(str4.substring(0, 11));
			}
			break;
		}
		
	}
	
	public void onClick(View v)
	{
		if(v == _btn_Search)
		{
			/*
			* Get the values from the search fields.
			* At least one of them has to be filled in to search.
			*/
			_btnToDisContinueDate.setBackgroundResource(R.layout.round);
			// Background resets run before the Search branch reads the fields; the button that was
			// clicked keeps its focus highlight.
			_btnToStartDate.setBackgroundResource(R.layout.round);
			_btn_FromDiscontinueDate.setBackgroundResource(R.layout.round);
			_btn_FromStartDate.setBackgroundResource(R.layout.round);
			_btnReset.setBackgroundResource(R.layout.round);
			
			// Each value is trimmed, so a field of only spaces counts as empty in the check below.
			String strPlace = ed_Place.getText().toString().trim();
			
			String strStartDate = _btn_FromStartDate.getText().toString().trim();
			String strEndDate = _btnToStartDate.getText().toString().trim();
			String strDiscStartDate = _btn_FromDiscontinueDate.getText().toString().trim();
			String strDiscEndDate = _btnToDisContinueDate.getText().toString().trim();
			
			String strQuery="";
				
			// Searching goes ahead if at least one of the six values is non-empty; otherwise the
			// error dialog below is shown and no query runs.
			if(((strCountry!=null && !strCountry.equalsIgnoreCase("")) || (strPlace!=null && !strPlace.equalsIgnoreCase("")) || (strStartDate!=null && !strStartDate.equalsIgnoreCase("")) || (strEndDate!=null && !strEndDate.equalsIgnoreCase("")) || (strDiscStartDate!=null && !strDiscStartDate.equalsIgnoreCase("")) || (strDiscEndDate!=null && !strDiscEndDate.equalsIgnoreCase(""))))
			{
				// Quotes are doubled so that text values stay inside their SQL literals
				if(strCountry!=null && !strCountry.equalsIgnoreCase(""))
				{
					// Example: country India and place O'Hare give " Country= 'India' COLLATE
					// NOCASE  AND StampPlace like '%O''Hare%' COLLATE NOCASE ", and each later
					// clause is joined the same way with AND.
					strQuery=" Country= '"+strCountry.replace("'", "''")+"' COLLATE NOCASE ";
				}
				if(strPlace!=null && !strPlace.equalsIgnoreCase(""))
				{
					if(strQuery!=null && !strQuery.equalsIgnoreCase(""))
						strQuery= strQuery +" AND StampPlace like '%"+strPlace.replace("'", "''")+"%' COLLATE NOCASE ";
					else
						strQuery= " StampPlace like '%"+strPlace.replace("'", "''")+"%' COLLATE NOCASE ";
						
				}
				if(strStartDate!=null && !strStartDate.equalsIgnoreCase(""))
				{
	            	if(strQuery!=null && !strQuery.equalsIgnoreCase(""))
	            		strQuery=strQuery+" AND PublishDate>= '"+strStartDate+" 00:00:00'";
	            	else
	            		strQuery=" PublishDate>= '"+strStartDate+" 00:00:00'";
				}
				if(strEndDate!=null && !strEndDate.equalsIgnoreCase(""))
				{
					if(strQuery!=null && !strQuery.equalsIgnoreCase(""))
						strQuery=strQuery+" AND PublishDate<= '"+strEndDate+" 00:00:00'";
					else
						strQuery=" PublishDate<= '"+strEndDate+" 00:00:00'";	
				}
				if(strDiscStartDate!=null && !strDiscStartDate.equalsIgnoreCase(""))
				{
					if(strQuery!=null && !strQuery.equalsIgnoreCase(""))
						strQuery=strQuery+" AND DiscontinueStartDate >= '"+strDiscStartDate+" 00:00:00'";
					else
						strQuery=" DiscontinueStartDate >= '"+strDiscStartDate+" 00:00:00'";
				}
				if(strDiscEndDate!=null && !strDiscEndDate.equalsIgnoreCase(""))
				{
					if(strQuery!=null && !strQuery.equalsIgnoreCase(""))
						strQuery=strQuery+" AND DiscontinueStartDate <='"+strDiscEndDate+" 00:00:00'";
					else
						strQuery=" DiscontinueStartDate <='"+strDiscEndDate+" 00:00:00'";
					
				}
				// searchResult shows its own "No item found" dialog when no rows match, so only a
				// true result needs handling here.
				boolean bool = searchResult(strQuery);
				if(bool)
				{
					Intent intent = new Intent(this, SearchResult.class);
					// Both arrays keep the cursor order and line up with resultStampIds, which
					// SearchResult can index with the same position.
					String [] firstVector = sizeOfVector(resultTitles);
					String [] secondVector = sizeOfVector(resultImagePaths);
					intent.putExtra("Vector1",firstVector);
					intent.putExtra("Vector2", secondVector);
					startActivity(intent);
				}
			}
			else
			{
				// The empty button handler only lets the dialog close.
				new AlertDialog.Builder(this)
						.setMessage("At least one field is mandatory to search")
						.setTitle("Error Message!")
						.setCancelable(true)
						.setNeutralButton(android.R.string.cancel,new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog,int whichButton){}
						}).show();
			}
		}
		else if(v == _btnToStartDate)
		{
			_btnToDisContinueDate.setBackgroundResource(R.layout.round);
			_btn_Search.setBackgroundResource(R.layout.round);
			_btnReset.setBackgroundResource(R.layout.round);
			_btn_FromDiscontinueDate.setBackgroundResource(R.layout.round);
			_btn_FromStartDate.setBackgroundResource(R.layout.round);
			// Each date button starts MyDialog with its stored string and a request code of its
			// own, so onActivityResult can tell which button to update.
			Intent intent = new Intent(this, MyDialog.class);
			intent.putExtra("date", this.str2);
			Search.this.startActivityForResult(intent, DATE_VALUE_TOSTART);
		}
		else if(v == _btnToDisContinueDate)
		{
			_btnToStartDate.setBackgroundResource(R.layout.round);
			_btn_Search.setBackgroundResource(R.layout.round);
			_btnReset.setBackgroundResource(R.layout.round);
			_btn_FromDiscontinueDate.setBackgroundResource(R.layout.round);
			_btn_FromStartDate.setBackgroundResource(R.layout.round);
			Intent intent = new Intent(this, MyDialog.class);
			intent.putExtra("date", this.str4);
			Search.this.startActivityForResult(intent, DATE_VALUE_TODISCONTINUE);
		}
		else if(v == _btnReset)
		{
			_btnToStartDate.setBackgroundResource(R.layout.round);
			_btn_Search.setBackgroundResource(R.layout.round);
			_btnToDisContinueDate.setBackgroundResource(R.layout.round);
			_btn_FromDiscontinueDate.setBackgroundResource(R.layout.round);
			_btn_FromStartDate.setBackgroundResource(R.layout.round);
			// Reset clears the fields but not the result lists or resultStampIds from the last
			// search.
			reset();
		}
		else if(v == _btn_FromDiscontinueDate)
		{
			_btnToStartDate.setBackgroundResource(R.layout.round);
			_btn_Search.setBackgroundResource(R.layout.round);
			_btnReset.setBackgroundResource(R.layout.round);
			_btnToDisContinueDate.setBackgroundResource(R.layout.round);
			_btn_FromStartDate.setBackgroundResource(R.layout.round);
			Intent intent = new Intent(this, MyDialog.class);
			intent.putExtra("date", this.str3);
			Search.this.startActivityForResult(intent, DATE_VALUE_FROMDISCONTINUE);
		}
		else if(v == _btn_FromStartDate)
		{
			_btnToStartDate.setBackgroundResource(R.layout.round);
			_btn_Search.setBackgroundResource(R.layout.round);
			_btnReset.setBackgroundResource(R.layout.round);
			_btn_FromDiscontinueDate.setBackgroundResource(R.layout.round);
			_btnToDisContinueDate.setBackgroundResource(R.layout.round);
			Intent intent = new Intent(this, MyDialog.class);
			intent.putExtra("date", this.str1);
			Search.this.startActivityForResult(intent, DATE_VALUE_FROMSTART);
		}		
	}
	
	/**
	 * Needs this activity to be hosted in a TabActivity parent; any other parent type fails the
	 * cast.
	 */
	public void switchTabInActivity(int indexTabToSwitchTo)
	{
	   TabActivity ParentActivity;
	   ParentActivity = (TabActivity)this.getParent();
	   ParentActivity.switchTab(indexTabToSwitchTo);
	}
	
	private void reset()
	{
		this._btnToDisContinueDate.setText("");
		_btnToDisContinueDate.setHint("To Discontinue End Date");
		
		this._btnToStartDate.setText("");
		_btnToStartDate.setHint("To Publish End Date");
		
		_btn_FromDiscontinueDate.setText("");
		_btn_FromDiscontinueDate.setHint("From Discontinue Start Date");
		
		_btn_FromStartDate.setText("");
		_btn_FromStartDate.setHint("From Publish Start Date");
		
		// Moving the spinner back to position 0 makes onItemSelected set strCountry to empty.
		ed_country.setSelection(0);
		ed_Place.setText("");
		
		// Clearing the strings means the next MyDialog launch for each button gets a null "date"
		// extra.
		str1 = null;
		str2 = null;
		str3 = null;
		str4 = null;
	}
	
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener()
	{
		/** callback method to be invoked when the date is set */
		@Override
		public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) 
		{			
			// The month is made 1-based and nothing is zero-padded; for example year 2012,
			// monthOfYear 0, day 5 gives "2012-1-5".
			String date_selected =	String.valueOf(year) + "-"
							+ String.valueOf(monthOfYear+1) + "-"		
							+ String.valueOf(dayOfMonth);
		
			// The static i decides which button gets the text; if it matches none of the four
			// codes, nothing changes.
			if(i == DATE_VALUE_FROMSTART)
			{
				_btnToStartDate.setText(date_selected);
				c1.set(Calendar.YEAR, c1.get(Calendar.YEAR));
				c1.set(Calendar.MONTH, c1.get(Calendar.MONTH));
				c1.set(Calendar.DAY_OF_MONTH, c1.get(Calendar.DAY_OF_MONTH));
			}
			else if(i == DATE_VALUE_TOSTART)
			{
				_btnToDisContinueDate.setText(date_selected);
				c2.set(Calendar.YEAR, c2.get(Calendar.YEAR));
				c2.set(Calendar.MONTH, c2.get(Calendar.MONTH));
				c2.set(Calendar.DAY_OF_MONTH, c2.get(Calendar.DAY_OF_MONTH));
			}
			else if(i == DATE_VALUE_FROMDISCONTINUE)
			{
				_btn_FromDiscontinueDate.setText(date_selected);
				c3.set(Calendar.YEAR, c3.get(Calendar.YEAR));
				c3.set(Calendar.MONTH, c3.get(Calendar.MONTH));
				c3.set(Calendar.DAY_OF_MONTH, c3.get(Calendar.DAY_OF_MONTH));
			}
			else if(i == DATE_VALUE_TODISCONTINUE)
			{
				_btn_FromStartDate.setText(date_selected);
				c4.set(Calendar.YEAR, c4.get(Calendar.YEAR));
				c4.set(Calendar.MONTH, c4.get(Calendar.MONTH));
				c4.set(Calendar.DAY_OF_MONTH, c4.get(Calendar.DAY_OF_MONTH));
			}
		}
	};
	
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		Calendar.getInstance();
		int cyear=0;
		int cmonth=0;
		int cday=0;
		
		// If i matches none of the four codes, the picker's initial year, month and day all stay
		// 0.
		if(i == DATE_VALUE_FROMSTART)
		{
			cyear = c1.get(Calendar.YEAR);
			cmonth = c1.get(Calendar.MONTH);
			cday = c1.get(Calendar.DAY_OF_MONTH);
		}
		else if(i == DATE_VALUE_TOSTART)
		{
			cyear = c2.get(Calendar.YEAR);
			cmonth = c2.get(Calendar.MONTH);
			cday = c2.get(Calendar.DAY_OF_MONTH);
		}
		else if(i == DATE_VALUE_FROMDISCONTINUE)
		{
			cyear = c3.get(Calendar.YEAR);
			cmonth = c3.get(Calendar.MONTH);
			cday = c3.get(Calendar.DAY_OF_MONTH);
		}
		else if(i == DATE_VALUE_TODISCONTINUE)
		{
			cyear = c4.get(Calendar.YEAR);
			cmonth = c4.get(Calendar.MONTH);
			cday = c4.get(Calendar.DAY_OF_MONTH);
		}
		
		switch (id) 
		{
		// Only DATE_DIALOG_ID makes a dialog; every other id returns null.
		case DATE_DIALOG_ID:
			/* Open DatePickerDialog with stored date */
			return new DatePickerDialog(this,mDateSetListener,cyear,cmonth,cday);
		}
		return null;
	}
	
	public boolean searchResult(String str_Search)
	{
		// All three lists are replaced on every search, so results never pile up across searches.
		// resultTitles, resultImagePaths and resultStampIds stay index-aligned, one entry per row.
		resultTitles = new Vector<String>();
		resultImagePaths = new Vector<String>();
		// resultStampIds is static and holds the StampId of each result, in the same
		// order as the arrays passed to SearchResult.
		resultStampIds = new Vector<String>();
		
		DBAdapter dataBase = new DBAdapter(this);
		dataBase.open();
		// str_Search is the condition built in onClick; search returns the matching rows.
		Cursor cursor = dataBase.search(str_Search);
		
		
		if (cursor.getCount() > 0) 
		{
			cursor.moveToFirst();
			 do 
			{
				// The locals str1, str2 and str3 shadow the date fields, which keep their values.
				String str3 = cursor.getString(cursor.getColumnIndex("StampId"));
				// Each title is HTML: the stamp name in large bold on one line, then a bold
				// "Country:" label and the country.
				String str1 = "<big><b>"+cursor.getString(cursor.getColumnIndex("StampName"))+ "</b></big><br>";
				str1 = str1+ "<b>Country:&nbsp;&nbsp;</b>"+ cursor.getString(cursor.getColumnIndex("Country")) ;		 				
				resultTitles.add(str1);
				String str2 = cursor.getString(cursor.getColumnIndex("StampImage"));
				resultImagePaths.add(str2);
				resultStampIds.add(str3);
			} while (cursor.moveToNext());
			 // flag is an instance field, so it also keeps the outcome of the last search until
			 // the next one.
			 flag = true;
		}
		else 
		{
			new AlertDialog.Builder(this)
			.setMessage("No item found")
			.setTitle("Error Message!")
			.setCancelable(true)
			.setNeutralButton(android.R.string.ok,new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog,int whichButton){}
			}).show();
			flag = false;
		}
		// The cursor is closed before the database, and both are closed on either branch.
		cursor.close();
		dataBase.close();
		return flag;
	}
	
	
	public String[] sizeOfVector(Vector<String> vector)
	{
		// Elements are copied in order; an empty vector gives a zero-length array.
		String[] str_Vector = new String[vector.size()];
		for(int i =0 ; i< vector.size() ; i++)
		{
			str_Vector[i] = vector.elementAt(i);
		}
	return str_Vector;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) 
	{
		// Each of the six checks stands alone: a button is green only if it is v and has just
		// gained focus, so losing focus turns all six plain.
		if(v.equals(_btnToStartDate) && hasFocus)
		{
			_btnToStartDate.setBackgroundResource(R.layout.greenround);
		}
		else
		{
			_btnToStartDate.setBackgroundResource(R.layout.round);
		}
		if(v.equals(_btnToDisContinueDate) && hasFocus)
		{
			_btnToDisContinueDate.setBackgroundResource(R.layout.greenround);
		}
		else
		{
			_btnToDisContinueDate.setBackgroundResource(R.layout.round);
		}
		if(v.equals(_btn_Search) && hasFocus)
		{
			_btn_Search.setBackgroundResource(R.layout.greenround);
		}
		else
		{
			_btn_Search.setBackgroundResource(R.layout.round);
		}
		if(v.equals(_btnReset) && hasFocus)
		{
			_btnReset.setBackgroundResource(R.layout.greenround);
		}
		else
		{
			_btnReset.setBackgroundResource(R.layout.round);
		}
		if(v.equals(_btn_FromStartDate) && hasFocus)
		{
			_btn_FromStartDate.setBackgroundResource(R.layout.greenround);
		}
		else
		{
			_btn_FromStartDate.setBackgroundResource(R.layout.round);
		}
		if(v.equals(_btn_FromDiscontinueDate) && hasFocus)
		{
			_btn_FromDiscontinueDate.setBackgroundResource(R.layout.greenround);
		}
		else
		{
			_btn_FromDiscontinueDate.setBackgroundResource(R.layout.round);
		}
	}
	
	private Bitmap decodeFile(File f)
    {
		Bitmap b = null;
    		try 
    		{
            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // The first pass reads only the image's width and height into o, without loading
            // pixels.
            o.inJustDecodeBounds = true;
            // The stream is closed and a second one opened for the real decode, because the first
            // pass has already read through it.
            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            int scale = 1;
            // Images of 100 pixels or less on both sides decode at full size with scale 1.
            if (o.outHeight > 100 || o.outWidth > 100) 
            {
                // Finds the power of two closest to the size ratio: 800x600 gives
                // log(100/800)/log(0.5) = 3, so scale 8 and a 100x75 decode; 300x200 gives about
                // 1.58, which rounds to 2, so scale 4 and a 75x50 decode.
                scale = (int)Math.pow(2, (int) Math.round(Math.log(100 / 
                   (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
            }

            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            FileInputStream fis1 = new FileInputStream(f);
            b = BitmapFactory.decodeStream(fis1, null, o2);
            fis1.close();
    		}
    		catch(Exception e) 
    		{
    			// Any failure, such as a missing file, is logged and null is returned, which
    			// getView shows as an empty cell.
    			Log.v("Exception in decodeFile() ", e.toString());
    		}
    		return b;
    }
	
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event) 
	{
		// Back switches the parent tab to index 0 and consumes the key, so the activity is not
		// finished; any other key gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			((TabActivity)getParent()).switchTab(0);
			return true;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}
}
