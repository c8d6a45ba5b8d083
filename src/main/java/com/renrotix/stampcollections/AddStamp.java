/*
 * Collects a new stamp's name, place, description, country, image and publish and discontinue
 * dates, and saves them as one database row. Button clicks start other activities (camera, gallery
 * picker, MyDialog for dates). Their results come back through onActivityResult, which stores the
 * image path in the static Image.image1name and each date both as the returned text and as
 * midnight milliseconds. Save requires name, image and country, and a publish time strictly below
 * the discontinue time. It then inserts through DBAdapter, clears the shared state and returns to
 * TabActivity. Reset and clear empty the form and that same state.
 */
package com.renrotix.stampcollections;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.renrotix.constants.Image;
import com.renrotix.constants.MyDialog;
import com.renrotix.database.DBAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AddStamp extends Activity implements View.OnClickListener,
		View.OnFocusChangeListener, AdapterView.OnItemSelectedListener {

	/**
	 * Id accepted by onCreateDialog, which builds a DatePickerDialog that reports through
	 * mDateSetListener.
	 */
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Request codes passed to startActivityForResult and dispatched by the switch in
	 * onActivityResult.
	 */
	private static final int PICK_PHOTO = 1;
	private static final int TAKE_PHOTO = 2;
	private static final int DATE_VALUE_DISCONTINUE = 3;
	private static final int DATE_VALUE_PUBLISH = 4;
	/**
	 * First value passed to insertStamp. It is read once when the class loads, not at each save,
	 * so every save in the same process passes the same value.
	 */
	public static long milliSeconds = System.currentTimeMillis();

	// 1 = publish date, 2 = discontinue date
	public static int i = 0;

	private EditText _edStampName = null;

	private ImageView image1 = null;

	private Button _btnDateOfPublish = null;
	private EditText _edDescription = null;
	private Button _btnSave = null;
	private String _strStampName = null;
	private String _strDateOfPublish = null;
	private String _strDescription = null;
	private Button _btnStampImage = null;

	private Button _btn_FromDiscontinueDate = null;

	DBAdapter dataBase = null;
	private String path = null;
	private String cameraImagepath = null;
	private String delPath1 = null;

	private String _strStampImage = null;

	private String _strStampPlace = null;
	private String _strCountry = null;
	private EditText _edStampPlace = null;
	private Spinner _edCountry = null;
	private Button _btnReset = null;
	private Button _btnBrowse = null;
	private String _strDiscStartDate = null;
	private boolean saveFlag = false;
	/**
	 * Publish date as midnight milliseconds; 0 means no publish date has been picked, which the
	 * save check treats specially.
	 */
	private long firstLongMilliSecond = 0;
	/**
	 * Discontinue bound used when none has been picked; save and clear put this value back after
	 * each use.
	 */
	private long secondLongMilliSecond = 4105017000000l;
	private Date myDate = null;
	private Date myDate2 = null;
	
	
	private EditText _edPublishDate = null;
	private EditText _edPublishMonth = null;
	private EditText _edPublishYear = null;
	
	private EditText _edDiscontinueDate = null;
	private EditText _eddiscontinueMonth = null;
	private EditText _edDiscontinueYear = null;
	
	
	String strPublishDate = null;
	String strPublishMonth = null;
	String strPublishYear = null;
	String year = null;
	String month = null;
	String date = null;
	String publishDateValue = null;
	String discontinueDateValue = null;
	
	/**
	 * Builds the text as year-month-day without zero padding, adding 1 because DatePicker months
	 * start at 0; month index 2 and day 7 give "year-3-7". It writes to the publish button when i
	 * is 1 and to the discontinue button when i is 2, and does nothing otherwise.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			String date_selected = String.valueOf(year) + "-"
					+ String.valueOf(monthOfYear + 1) + "-"
					+ String.valueOf(dayOfMonth);
			if (i == 1) {
				_btnDateOfPublish.setText(date_selected);
			} else if (i == 2) {
				_btn_FromDiscontinueDate.setText(date_selected);
			}

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addstamp);

		_edStampName = (EditText) findViewById(R.id.StampName);
		_edStampPlace = (EditText) findViewById(R.id.ed_StampPlace);
		
		_edPublishDate = (EditText) findViewById(R.id.date);
		_edPublishMonth = (EditText) findViewById(R.id.month);
		_edPublishYear = (EditText) findViewById(R.id.year);
		
		_btnDateOfPublish = (Button) findViewById(R.id.DateOfPublish);
		_edDescription = (EditText) findViewById(R.id.Description);
		_edCountry = (Spinner) findViewById(R.id.ed_Country);
		_btnBrowse = (Button) findViewById(R.id.btnBrowse);

		_btn_FromDiscontinueDate = (Button) findViewById(R.id.btn_From_DiscontinueDate);

		image1 = (ImageView) findViewById(R.id.image1);

		_btnSave = (Button) findViewById(R.id.btnSave);
		_btnStampImage = (Button) findViewById(R.id.btnStampImage);
		_btnReset = (Button) findViewById(R.id.btnReset);

		_btnReset.setOnClickListener(this);
		_btnSave.setOnClickListener(this);
		_btnStampImage.setOnClickListener(this);
		_btnDateOfPublish.setOnClickListener(this);
		_btnBrowse.setOnClickListener(this);
		_btn_FromDiscontinueDate.setOnClickListener(this);

		_btnBrowse.setOnFocusChangeListener(this);

		_btnReset.setOnFocusChangeListener(this);
		_btnSave.setOnFocusChangeListener(this);
		_btnStampImage.setOnFocusChangeListener(this);
		_btnDateOfPublish.setOnFocusChangeListener(this);
		_btn_FromDiscontinueDate.setOnFocusChangeListener(this);
		// Country entries come from the dropdown array resource; onItemSelected treats entry 0 as
		// no country chosen.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.dropdown, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		_edCountry.setAdapter(adapter);
		_edCountry.setOnItemSelectedListener(this);

	}

	/**
	 * Reads the spinner's own selection rather than the position argument. Position 0 stores "",
	 * so the mandatory-field check on save rejects it; any other position stores the entry's text.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		int item = _edCountry.getSelectedItemPosition();
		if (item == 0) {
			_strCountry = "";
		}

		if (item != 0) {

			_strCountry = _edCountry.getSelectedItem().toString();
		}

	}

	public void onNothingSelected(AdapterView<?> parent) {

	}

	public void onClick(View view) {

		if (view == _btnSave) {

			// Each click branch first puts the other buttons back to the plain background, undoing
			// the green focus highlight set in onFocusChange.
			_btnStampImage.setBackgroundResource(R.layout.round);
			_btnReset.setBackgroundResource(R.layout.round);
			_btnBrowse.setBackgroundResource(R.layout.round);
			_btn_FromDiscontinueDate.setBackgroundResource(R.layout.round);

			_strStampName = _edStampName.getText().toString().trim();
			// Image path chosen earlier by a camera or gallery result, read from the static holder
			// where onActivityResult left it.
			_strStampImage = Image.image1name;
			_strStampPlace = _edStampPlace.getText().toString().trim();
			_strDescription = _edDescription.getText().toString().trim();
			_strDiscStartDate = _btn_FromDiscontinueDate.getText().toString()
					.trim();

			// equalsIgnoreCase(null) is false for any string, so emptiness is what these tests
			// catch. _strCountry is null until the spinner has reported a selection.
			if (_strStampName.equalsIgnoreCase(null)
					|| _strStampName.equalsIgnoreCase("")
					|| _strStampImage.equalsIgnoreCase(null)
					|| _strStampImage.equalsIgnoreCase("") || _strCountry==null
					|| _strCountry.equalsIgnoreCase("") ) {

				new AlertDialog.Builder(this)
						.setMessage("Please fill all mandatory fields first!")
						.setTitle("Error Message!").setCancelable(true)
						.setNeutralButton(android.R.string.cancel,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
									}
								}).show();

			} else {
				// With no publish date, a discontinue date before 1970 has negative milliseconds.
				// Flipping its sign makes the next check pass, so a lone early discontinue date is
				// accepted.
				if (firstLongMilliSecond==0 && secondLongMilliSecond<0) {
					secondLongMilliSecond = (-1)*secondLongMilliSecond;
				}
				// Strict comparison of two midnights: choosing the same day for both gives equal
				// values and shows the date error. With neither date picked, 0 is below the
				// default bound and the save goes ahead.
				if (firstLongMilliSecond < secondLongMilliSecond) {
					SimpleDateFormat FrmDate = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					
					dataBase = new DBAdapter(this);
					dataBase.open();
					// Stores the date strings as MyDialog returned them, not the millisecond
					// values used for the check.
					dataBase.insertStamp(milliSeconds, _strStampName, _strStampImage, _strStampPlace, publishDateValue, _strDescription, _strCountry, discontinueDateValue);
					dataBase.close();
					// The static image names would otherwise carry over to the next stamp, and the
					// date state goes back to its defaults.
					Image.image1name = "";
					Image.image2name = "";
					publishDateValue = "";
					discontinueDateValue = "";
					firstLongMilliSecond=0;
					secondLongMilliSecond=4105017000000l;					
					Toast.makeText(this, "Stamp details saved successfully", Toast.LENGTH_SHORT)
							.show();
					
					 Intent nextScreen = new Intent(this, TabActivity.class);
					 // If a TabActivity is already in the task, CLEAR_TOP finishes the activities
					 // above it and delivers the intent to it.
					 nextScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);	
					startActivity(nextScreen); 
				} else {
					new AlertDialog.Builder(this)
							.setMessage(
									"Discontinue date should be greater than Publish Date!")
							.setTitle("Date Error Message!")
							.setCancelable(true)
							.setNeutralButton(android.R.string.cancel,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
										}
									}).show();
				}
			}
		} else if (view == _btnStampImage) {
			_btnStampImage.setBackgroundResource(R.layout.round);
			_btnSave.setBackgroundResource(R.layout.round);
			_btnReset.setBackgroundResource(R.layout.round);
			_btnBrowse.setBackgroundResource(R.layout.round);
			_btn_FromDiscontinueDate.setBackgroundResource(R.layout.round);

			// called when Take Snapshot button is clicked
			path = tempFileForImage1();
			// tempFileForImage1 has just picked a new file name and recorded which earlier
			// snapshot to delete if this capture succeeds.
			File file1 = new File(path);

			// With EXTRA_OUTPUT the camera writes the full image to that file, so the TAKE_PHOTO
			// result reads cameraImagepath rather than the returned intent.
			Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
					.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file1));
			startActivityForResult(intent1, TAKE_PHOTO);

		} else if (view == _btnDateOfPublish) {
			_btnStampImage.setBackgroundResource(R.layout.round);
			_btnSave.setBackgroundResource(R.layout.round);
			_btnReset.setBackgroundResource(R.layout.round);
			_btnBrowse.setBackgroundResource(R.layout.round);
			_btn_FromDiscontinueDate.setBackgroundResource(R.layout.round);

			Intent ii = new Intent(this, MyDialog.class);
			// The current value goes to MyDialog under "date", and the chosen one comes back under
			// the same key in the DATE_VALUE_PUBLISH result.
			ii.putExtra("date", publishDateValue);
			startActivityForResult(ii, DATE_VALUE_PUBLISH);

		} else if (view == _btnReset) {
			_btnStampImage.setBackgroundResource(R.layout.round);
			_btnSave.setBackgroundResource(R.layout.round);
			_btnBrowse.setBackgroundResource(R.layout.round);
			_btn_FromDiscontinueDate.setBackgroundResource(R.layout.round);

			Reset();
		} else if (view == _btnBrowse) {
			_btnStampImage.setBackgroundResource(R.layout.round);
			_btnSave.setBackgroundResource(R.layout.round);
			_btnReset.setBackgroundResource(R.layout.round);
			_btn_FromDiscontinueDate.setBackgroundResource(R.layout.round);

			Intent intent = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			startActivityForResult(Intent.createChooser(intent,
					"Escolha uma Foto"), PICK_PHOTO);
		} else if (view == _btn_FromDiscontinueDate) {

			_btnStampImage.setBackgroundResource(R.layout.round);
			_btnSave.setBackgroundResource(R.layout.round);
			_btnReset.setBackgroundResource(R.layout.round);
			_btnBrowse.setBackgroundResource(R.layout.round);
			Intent i = new Intent(this, MyDialog.class);
			i.putExtra("date", discontinueDateValue);
			startActivityForResult(i, DATE_VALUE_DISCONTINUE);
		}
	}

	private String tempFileForImage1() {

		// File name is "/SC" plus the current milliseconds, e.g. ".../SC1300000000000.jpeg".
		// delPath1 keeps the previous snapshot's path, while it is still the chosen image, so it can
		// be deleted once a new photo succeeds. A picked gallery file is never deleted.
		path = Environment.getExternalStorageDirectory().getPath() + "/SC" + System.currentTimeMillis()
				+ ".jpeg";
		delPath1 = Image.image1name.equals(cameraImagepath) ? cameraImagepath : "";
		cameraImagepath = path;
		return path;
	}

	/**
	 * True when external storage is readable, whether mounted read-write or read-only.
	 */
	public static boolean isSDCardAvailable() {
		String dir = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(dir)
				|| Environment.MEDIA_MOUNTED_READ_ONLY.equals(dir);
	}

	/**
	 * True only for read-write mounts; read-only storage returns false here but true in
	 * isSDCardAvailable.
	 */
	public static boolean isSDCardWritable() {
		String dir = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(dir);
	}

	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {

		case PICK_PHOTO:
			if (resultCode == Activity.RESULT_OK) {
				// The gallery returns a content URI; getPath turns it into a file path through the
				// MediaStore DATA column.
				Uri selectedImage = data.getData();
				String picked = getPath(selectedImage);
				// Decoded at a reduced size; a photo whose path is unknown or that can't be read
				// is not taken.
				Bitmap bmp1 = picked == null ? null : decodeFile(new File(picked));
				if (bmp1 != null) {
					Image.image1name = picked;
				
					// Fixed 50 by 50 thumbnail; createScaledBitmap stretches to it, so a
					// non-square image loses its aspect ratio.
					int width = 50;
					int height = 50;
					Bitmap resizedbitmap = Bitmap.createScaledBitmap(bmp1, width,
							height, true);
					Drawable d = new BitmapDrawable(resizedbitmap);

					image1.setImageDrawable(d);
					image1.setBackgroundResource(R.drawable.stampbackground);
					image1.setScaleType(ImageView.ScaleType.FIT_XY);
				}
			}

			break;
		case TAKE_PHOTO:
			if (resultCode == Activity.RESULT_OK) {
				// delPath1 holds the previous snapshot of this screen when it was still the chosen
				// image; a picked gallery file is kept. The delete happens only after a successful
				// capture.
				if (!delPath1.equalsIgnoreCase(null)
						&& !delPath1.equalsIgnoreCase("")) {
					File firstPhotoData = new File(delPath1);
					if (firstPhotoData.exists()) {
						firstPhotoData.delete();
					}

				}
				// The file named by tempFileForImage1 before the capture becomes the chosen image.
				Image.image1name = cameraImagepath;

				Bitmap bitmap1 = decodeFile(new File(Image.image1name));
				// A snapshot that can't be read leaves the thumbnail as it was.
				if (bitmap1 != null) {
					int width = 50;
					int height = 50;
					Bitmap resizedbitmap = Bitmap.createScaledBitmap(bitmap1, width,
							height, true);
					Drawable d = new BitmapDrawable(resizedbitmap);

					image1.setImageDrawable(d);
					image1.setBackgroundResource(R.drawable.stampbackground);
					image1.setScaleType(ImageView.ScaleType.FIT_XY);
				}
			}

			break;

		case DATE_VALUE_DISCONTINUE:
			if (resultCode == Activity.RESULT_OK) {
				discontinueDateValue = data.getStringExtra("date");

				// Assumes the returned text begins with yyyy-MM-dd and has at least 11 characters;
				// the button shows those 11, and a shorter string throws
				// StringIndexOutOfBoundsException.
				_btn_FromDiscontinueDate.setText(discontinueDateValue.substring(0,11));

				// This becomes the upper bound that Save compares against the publish time.
				secondLongMilliSecond = LongMilliSecondConvert(discontinueDateValue);

			}
			break;
		case DATE_VALUE_PUBLISH:
			if (resultCode == Activity.RESULT_OK) {

				publishDateValue = data.getStringExtra("date");
				System.out.println(publishDateValue);
				_btnDateOfPublish.setText(publishDateValue.substring(0,11));

				// Same parsing as the discontinue date; this becomes the lower bound for the Save
				// check.
				firstLongMilliSecond = LongMilliSecondConvert(publishDateValue);
			}
			break;

		}
	}

	// Converts a "yyyy-MM-dd..." string to midnight of that day in milliseconds
	private long LongMilliSecondConvert(String dateValue) {
		Calendar cal = null;
		// Reads fixed positions, so month and day must be two digits. For text like "yyyy-03-07"
		// the month is 3, stored as Calendar.MONTH 2 because that field starts at 0, and the day
		// is 7. Non-digit text there throws NumberFormatException.
		int zyear = Integer.parseInt(dateValue.substring(0, 4));
		int zmonth = Integer.parseInt(dateValue.substring(5, 7));
		int zday = Integer.parseInt(dateValue.substring(8, 10));

		cal = Calendar.getInstance();
		// Starts from now in the default time zone, then overwrites the date fields and zeroes the
		// time, so two dates on the same day compare equal.
		cal.setTimeInMillis(System.currentTimeMillis());
		cal.set(Calendar.DAY_OF_MONTH, zday);
		cal.set(Calendar.MONTH, zmonth - 1);
		cal.set(Calendar.YEAR, zyear);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 00);
		cal.set(Calendar.MILLISECOND, 0);
		long lCount = cal.getTimeInMillis();
		return lCount;

	}

	/**
	 * Decodes twice: first only the dimensions, then the pixels at a power-of-two sample size
	 * chosen so that the longer side lands near 100 px. Returns null on any exception, such as a
	 * missing or unreadable file, which callers treat as no image.
	 */
	private Bitmap decodeFile(File f) {
		Bitmap b = null;
		try {

			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;

			FileInputStream fis = new FileInputStream(f);
			BitmapFactory.decodeStream(fis, null, o);
			fis.close();

			int scale = 1;
			// Images up to 100 px on both sides decode at full size. Otherwise the exponent is
			// round(log2(longer/100)): 1600 px gives 4 and scale 16, so 100 px; 300 px gives
			// round(1.58)=2 and scale 4, so 75 px.
			if (o.outHeight > 100 || o.outWidth > 100) {
				scale = (int) Math.pow(
						2,
						(int) Math.round(Math.log(100
								/ (double) Math.max(o.outHeight, o.outWidth))
								/ Math.log(0.5)));
			}
			// Decode with inSampleSize

			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			FileInputStream fis2 = new FileInputStream(f);
			b = BitmapFactory.decodeStream(fis2, null, o2);
			fis2.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only DATE_DIALOG_ID yields a dialog, set to today's date; any other id returns null.
		DatePickerDialog dialog = null;
		final Calendar c = Calendar.getInstance();

		int cyear = c.get(Calendar.YEAR);
		int cmonth = c.get(Calendar.MONTH);
		int cday = c.get(Calendar.DAY_OF_MONTH);
		switch (id) {
		case DATE_DIALOG_ID:
			dialog = new DatePickerDialog(this, mDateSetListener, cyear,
					cmonth, cday);

		}
		return dialog;
	}

	/**
	 * Every call resets all six buttons: when focus is gained, the focused one gets the green
	 * background and the rest get the plain one. A focus-loss event therefore leaves all six
	 * plain.
	 */
	public void onFocusChange(View view, boolean arg1) {
		if (view.equals(_btnDateOfPublish) && arg1) {

			_btnDateOfPublish.setBackgroundResource(R.layout.greenround);
		} else
			_btnDateOfPublish.setBackgroundResource(R.layout.round);

		if (view.equals(_btnStampImage) && arg1) {

			_btnStampImage.setBackgroundResource(R.layout.greenround);
		} else
			_btnStampImage.setBackgroundResource(R.layout.round);

		if (view.equals(_btnSave) && arg1) {

			_btnSave.setBackgroundResource(R.layout.greenround);
		} else
			_btnSave.setBackgroundResource(R.layout.round);

		if (view.equals(_btnReset) && arg1) {

			_btnReset.setBackgroundResource(R.layout.greenround);
		} else
			_btnReset.setBackgroundResource(R.layout.round);

		if (view.equals(_btnBrowse) && arg1) {

			_btnBrowse.setBackgroundResource(R.layout.greenround);
		} else
			_btnBrowse.setBackgroundResource(R.layout.round);

		if (view.equals(_btn_FromDiscontinueDate) && arg1) {

			_btn_FromDiscontinueDate.setBackgroundResource(R.layout.greenround);
		} else
			_btn_FromDiscontinueDate.setBackgroundResource(R.layout.round);

	}
	public void Reset() {
		// Clearing the text lets these hints show, which is how the buttons get their labels back.
		clear();
		_edDescription.setHint("Description");
		_edStampName.setHint("Stamp Name");
		_edStampPlace.setHint("Stamp Place");
		_btnDateOfPublish.setHint("Date Of Publish");
		_btnReset.setHint("Reset");
		_btnSave.setHint("Save");
		_btnStampImage.setHint("Take Stamp Snapshot");
		_btn_FromDiscontinueDate.setHint("Discontinue Date");
		// Restores the app icon as the thumbnail, at the same 50 by 50 size used for chosen
		// images.
		Bitmap bm2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon);
		int width = 50;
		int height = 50;
		Bitmap resizedbitmap = Bitmap
				.createScaledBitmap(bm2, width, height, true);
		Drawable d = new BitmapDrawable(resizedbitmap);
		image1.setImageDrawable(d);

		image1.setScaleType(ImageView.ScaleType.FIT_XY);
	}

	public void clear() {
		// Position 0 is the no-country entry that onItemSelected maps to "".
		_edCountry.setSelection(0);
		_edDescription.setText("");
		_edStampName.setText("");
		_edStampPlace.setText("");
		_btnDateOfPublish.setText("");
		_btnReset.setText("");
		_btn_FromDiscontinueDate.setText("");
		_btnSave.setText("");
		_btnStampImage.setText("");
		// Drops the chosen image path and both dates and puts the bounds back to their defaults,
		// so Save again requires a new image.
		Image.image1name = "";
		publishDateValue = "";
		discontinueDateValue = "";

		firstLongMilliSecond = 0;
		secondLongMilliSecond = 4105017000000l;

	}

	public String getPath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		// managedQuery ties the cursor to the activity's lifecycle. A null cursor gives null,
		// which the PICK_PHOTO branch treats as no image; otherwise the path comes from the first
		// row.
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		if (cursor != null) {
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
		} else
			return null;
	}
	
	/**
	 * The cast requires the parent to be a TabActivity; back never reaches super, so it never
	 * finishes this form.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    boolean consumed = false;
	    // Handle back button by returning to the first tab
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        consumed = true;
	        ((TabActivity) this.getParent()).switchTab(0);
	    } else {
	        consumed = super.onKeyDown(keyCode, event);
	    }
	    return consumed;
	}
	
}
