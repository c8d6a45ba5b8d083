/*
 * Shows one stamp from the collection in full, with its picture and details, above a gallery of
 * thumbnails of every stored stamp, and lets the user delete the stamp being shown. onCreate reads
 * all rows from DBAdapter into two parallel vectors, vectorOfImage for file paths and vectorOfText
 * for detail maps, so that index i in each is the same stamp. It then picks the first stamp to
 * show from static flags and positions set by GridViewFirst, Search or SearchResult. Gallery taps
 * and that first choice both go through methodSetStamp, which also records the id that the delete
 * button acts on.
 */
package com.renrotix.stampcollections;

import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.renrotix.database.DBAdapter;
import com.renrotix.list.EfficientAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Vector;

public class StampCollection extends ActivityGroup implements ViewSwitcher.ViewFactory, View.OnClickListener 
{

	public static StampCollection group;
	
	/**Global variables **/
	static Vector<HashMap<String, String>> vectorOfText = new Vector<HashMap<String, String>>();
	private static boolean flag = false;
	/**
	 * Holds the last bitmap decoded by the gallery adapter's getView; each call overwrites it.
	 */
	private static Bitmap bmp = null;
	/**
	 * Image paths copied from vectorOfImage; methodSetStamp indexes and bounds-checks against this
	 * array, so it must be filled before any stamp is shown.
	 */
	private static String[] str = null;
	private static ImageView imageButton_delete = null;
	
	private static ImageSwitcher imgView = null;
	private static TextView txt_StampName = null, txt_StampPlace = null, txt_StampCountry = null, txt_StampPublishDate = null, txt_StampDescription = null, txt_StampDiscontinueDate = null;
	private static TextView txt_stampPlaceP = null, txt_stampPubDatepd = null, txt_stampDisDatedd = null, txt_stampDescriptionsd = null;
	/**
	 * Reset to 0 only when no other screen chose a stamp; it is not updated by gallery taps.
	 */
	public static int position = 0;
	
	/**
	 * Used as scratch space while rows are read; after loading it holds the last row's id.
	 */
	public static String Stamp_Id = null;
	private static String Name = null, Place = null, Country = null, PublishDate = null, DiscontinueDate = null, Description = null;
	
	/**
	 * onCreate declares a local DBAdapter of the same name, so this field is only set by the
	 * delete dialog.
	 */
	private DBAdapter dataBase;
	/**
	 * File path of each stamp's image, in cursor order, matching vectorOfText index for index.
	 */
	Vector<String> vectorOfImage = new Vector<String>();
	private Gallery gallery = null ;
	boolean mDirRight = true;
	
	private AdView _adview = null;
	
	/**
	 * Id of the stamp methodSetStamp last showed; it stays null until a stamp is shown, and
	 * onClick then ignores the delete button.
	 */
	private String deleteStampID = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or they return null.
		setContentView(R.layout.main);
		
		RelativeLayout mAppView = (RelativeLayout)findViewById(R.id.LinearLayout_hide);
		InputMethodManager mgr=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		// Hides any soft keyboard left open by the previous tab when this screen opens.
		mgr.hideSoftInputFromWindow(mAppView.getWindowToken(), 0);
		
		imgView			= (ImageSwitcher) findViewById(R.id.ImageView01);
		// The factory must be set before the first setImageDrawable, since the switcher builds its
		// child views through makeView.
		imgView.setFactory(this);
		
		// Set in and out animations
		imgView.setInAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
		imgView.setOutAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));

		txt_StampName 				= (TextView) findViewById(R.id.txt_stamp);
		txt_StampPlace 				= (TextView) findViewById(R.id.txt_stampPlace);
		txt_StampCountry 			= (TextView) findViewById(R.id.txt_stampCountry);
		txt_StampPublishDate 		= (TextView) findViewById(R.id.txt_stampPubDate);
		txt_StampDiscontinueDate 	= (TextView) findViewById(R.id.txt_stampDisDate);
		txt_StampDescription 		= (TextView) findViewById(R.id.txt_stampDescription);

		txt_stampPlaceP 			= (TextView) findViewById(R.id.txt_stampPlaceP);
		txt_stampPubDatepd			= (TextView) findViewById(R.id.txt_stampPubDatepd);
		txt_stampDisDatedd 			= (TextView) findViewById(R.id.txt_stampDisDatedd);
		txt_stampDescriptionsd  	= (TextView) findViewById(R.id.txt_stampDescriptionsd);
		
		gallery=(Gallery) findViewById(R.id.examplegallery);
		
		DBAdapter dataBase =  new DBAdapter(this);
		dataBase.open();
		Cursor cur = dataBase.getAllimages();
		vectorOfImage = new Vector<String>();
		vectorOfText = new Vector<HashMap<String,String>>();
		// With no rows both vectors stay empty, and methodSetStamp then shows no stamp.
		if(cur.getCount() > 0)
		{
			// The do-while reads a row before advancing, so the cursor is first placed on row 0.
			cur.moveToFirst();
			do 
			{
				String path 		= cur.getString(cur.getColumnIndex("StampImage"));
				// Kept as a decimal string so the SearchResult branch below can compare it with
				// the string form of EfficientAdapter.stampId.
				Stamp_Id 			= String.valueOf(cur.getInt(cur.getColumnIndex("StampId")));
				Name 				= cur.getString(cur.getColumnIndex("StampName"));
				Place 				= cur.getString(cur.getColumnIndex("StampPlace"));
				Country 			= cur.getString(cur.getColumnIndex("Country"));
				PublishDate 		= cur.getString(cur.getColumnIndex("PublishDate"));
				DiscontinueDate 	= cur.getString(cur.getColumnIndex("DiscontinueStartDate"));
				Description 		= cur.getString(cur.getColumnIndex("Description"));
				
				vectorOfImage.add(path);
				
				// One map per row; methodSetStamp reads these exact keys back, so renaming a key
				// here must be matched there.
				HashMap<String, String> hm = new HashMap<String, String>();
				hm.put("Stamp_Id", 		Stamp_Id			);
				hm.put("Name"		, 		Name				);
				hm.put("Place"      , 	   	Place		  		);
				hm.put("Country"    , 	   	Country		  		);
				hm.put("PublishDate", 		PublishDate	  		);
				hm.put("DiscontinueDate", 	DiscontinueDate		);
				hm.put("Description", 		Description			);	
				vectorOfText.add(hm);
				
			} while (cur.moveToNext());
		}
		// The cursor is closed before the database that produced it.
		cur.close();
		dataBase.close(); 
		
		// str must be ready before methodSetStamp is called below, because it bounds-checks and
		// decodes from it.
		str = sizeOfVector(vectorOfImage);
		/* check which activity is calling this activity */
		
		if(flag == false && GridViewFirst.GridViewFlag == false && Search.GridViewFlag == false && SearchResult.GridViewFlag == false)
		{
			// No other screen set a flag, so the first stored stamp is shown.
			methodSetStamp(0);
			position = 0;
		}
		else
		{
			// Flags are tested in this order and each is cleared once used, so a later creation
			// without a fresh selection falls back to stamp 0.
			if(GridViewFirst.GridViewFlag)
			{
				// The position is used directly as a vector index, so GridViewFirst must list
				// stamps in the same order getAllimages returns them.
				methodSetStamp(GridViewFirst.position);
				GridViewFirst.GridViewFlag = false;
			}
			else if(Search.GridViewFlag)
			{
				methodSetStamp(Search.position);
				Search.GridViewFlag = false;
			}
			else if(SearchResult.GridViewFlag)
			{
				// Open the stamp whose StampId is the tapped result's.
				int index = 0;
				// A stamp deleted since the search is not found, and no stamp is shown.
				while (index < vectorOfText.size() && !vectorOfText.elementAt(index).get("Stamp_Id").equals(String.valueOf(EfficientAdapter.stampId)))
					index++;
				// If no id matched, index equals the vector size and methodSetStamp returns
				// without changing the screen.
				methodSetStamp(index);
				SearchResult.GridViewFlag = false;
			}
		}
		str = sizeOfVector(vectorOfImage);
		// Gallery positions are the same indices as str and vectorOfText, so the click listener
		// passes its position straight to methodSetStamp.
		gallery.setAdapter(new AddImgAdp(this,str));
		
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() 			/* event */
		{ public void onItemClick(AdapterView<?> parent, View v,int position,long id)
			{
				// Restores fields the previous stamp blanked or hid; without it an empty date on
				// the new stamp would leave the old stamp's date showing.
				clear();
				methodSetStamp(position);
			}
		});
		
		/**Ads implementation**/
		_adview = (AdView)findViewById(R.id.adView);
		AdRequest re = new AdRequest();
		// Requests test ads rather than live ones.
		re.setTesting(true);
		re.setGender(AdRequest.Gender.FEMALE);
		_adview.loadAd(re);
		
		// Stored in an ImageView field; onClick identifies the button by comparing this reference.
		imageButton_delete = (ImageButton) findViewById(R.id.delete_Stamp);
		imageButton_delete.setOnClickListener(this);
	}
	
	/**
	 * Resets every detail field to empty and visible, because methodSetStamp only hides empty
	 * fields and never makes them visible again; Name and Country are only emptied, as they are
	 * never hidden.
	 */
	private void clear()
	{
		txt_StampName.setText("");
		txt_StampPlace.setText("");
		txt_stampPlaceP.setVisibility(View.VISIBLE);
		txt_StampPlace.setVisibility(View.VISIBLE);
		
		txt_StampCountry.setText("");
		
		txt_StampPublishDate.setText("");
		txt_StampPublishDate.setVisibility(View.VISIBLE);
		txt_stampPubDatepd.setVisibility(View.VISIBLE);
		
		txt_StampDiscontinueDate.setText("");
		txt_StampDiscontinueDate.setVisibility(View.VISIBLE);
		txt_stampDisDatedd.setVisibility(View.VISIBLE);
		
		txt_StampDescription.setText("");
		txt_stampDescriptionsd.setVisibility(View.VISIBLE);
		txt_StampDescription.setVisibility(View.VISIBLE);
	}
	
/**
 * Adapter that supplies the stamp thumbnails shown in the gallery.
 */
	public class AddImgAdp extends BaseAdapter 
	{ 
		/**
		 * Image paths, one gallery cell per entry.
		 */
		String[] str 	= null;
		private Context cont;
   		int GalItemBg;
   		
   		/**
   		 * This method initialize all global variables of this class.
   		 * @param context
   		 * @param string image paths
   		 */
		public AddImgAdp(Context context,String[] string) 
		{
			cont = context;
			str = string;
			
			// Called on the enclosing activity, which provides the styled attributes.
			TypedArray typArray = obtainStyledAttributes(R.styleable.GalleryTheme);
   			GalItemBg = typArray.getResourceId(0, 1);
   			// A TypedArray must be recycled once its values are read.
   			typArray.recycle();
			
		}
		
		@Override
		public int getCount() 
		{
			// Gives one cell per stored stamp; an empty collection gives an empty gallery.
			return str.length;
		}

		@Override
		public Object getItem(int position) 
		{
			return position;
		}

		@Override
		public long getItemId(int position) 
		{
			 return position;
		}
	   
		/**
		 * By this method set the image from Database to the gallery 
		 */
	    public View getView(int position, View convertView, ViewGroup parent)
	    {	
	    	// Each call builds a new view and decodes the file again; convertView is not reused.
	    	ImageView imgView = new ImageView(cont);
	    	
	    	int width 	= 100;
	    	int height 	= 75;		
	    	Uri filepath = Uri.parse(str[position]);
	    	// decodeFile returns null if the file cannot be read; the cell then shows only its
	    	// background.
	    	bmp = decodeFile(new File(filepath.toString()));
	    	
	    	if (bmp != null) {
		        // decodeFile already shrinks the image by a power of two; this step forces exactly
		        // 100 by 75 pixels whatever the source shape, so a square 100x100 result is
		        // squeezed vertically.
		        Bitmap resizedbitmap = Bitmap.createScaledBitmap(bmp, width, height, true);
		        Drawable drawable = new BitmapDrawable(resizedbitmap);
			    imgView.setImageDrawable(drawable);
	    	}
		    imgView.setBackgroundResource(R.drawable.stampbackground);	
			// The 120 by 90 cell is larger than the 100 by 75 bitmap, and CENTER leaves it
			// unscaled, so a margin of the background shows around each thumbnail.
			imgView.setLayoutParams(new Gallery.LayoutParams(120, 90));
			imgView.setScaleType(ImageView.ScaleType.CENTER);
			return imgView;
	    }

	}
	
	/**
	 * Called by the ImageSwitcher, through setFactory, for each child view it needs; each fills
	 * the switcher and shows the drawable set by methodSetStamp scaled to fit.
	 */
	@Override
	public View makeView() 
	{
	    	ImageView retVal = new ImageView(this);
	    	retVal.setBackgroundColor(0xFF0000);
	    	retVal.setScaleType(ImageView.ScaleType.FIT_CENTER);
	    	retVal.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT));
	    	return retVal;
    }
	
	/***
	 ***********************************************************************************************************************************************************************
	 *                                                                     decodeFile
	 ***********************************************************************************************************************************************************************
	 */
	static Bitmap decodeFile(File f)
	{
		// Decodes a file in two passes, first its size and then its pixels subsampled by a power
		// of two; any exception, such as a missing file, is logged and null is returned.
		Bitmap b            = null;
		int     inSampleSize =    1;
		
		try
		{
	           //Decode image size only
	           BitmapFactory.Options o = new BitmapFactory.Options();
	           // This first pass reads only the width and height, without allocating pixel memory.
	           o.inJustDecodeBounds    = true;
	           FileInputStream fis     = new FileInputStream(f);
	           BitmapFactory.decodeStream(fis, null, o);
	           fis.close();
	           
	           int IMAGE_MAX_SIZE 	= 100;
	
	           // Example: an 800x600 image gives 100/800 = 0.125, log(0.125)/log(0.5) = 3, so
	           // inSampleSize is 2^3 = 8 and the result is 100x75; a 1000 px side gives 3.32,
	           // rounded to 3, so 125 px. Images up to 100 px keep 1.
	           if(o.outHeight > IMAGE_MAX_SIZE || o.outWidth > IMAGE_MAX_SIZE)
	           {  
	               inSampleSize = (int)Math.pow( 2, (int)Math.round(Math.log(IMAGE_MAX_SIZE / (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
	           }
	
	           //Decode with inSampleSize
	           BitmapFactory.Options o2 	= new BitmapFactory.Options();
	           o2.inSampleSize  		= inSampleSize;
	           fis          			= new FileInputStream(f);
	           b            			= BitmapFactory.decodeStream(fis, null, o2);
	           fis.close();
        } 
		catch(Exception ex)
		{
           // b is still null here, so callers receive null.
           Log.v("Exception in decodeFile() ", ex.toString()    );
        }
        return b;
	}
	
	/***
	 ***********************************************************************************************************************************************************************
	 *                                                         method to convert vector of string to array of string
	 ***********************************************************************************************************************************************************************
	 */
	public String[] sizeOfVector(Vector<String> vector)
	{
		// Copies in order; an empty vector gives a zero-length array.
		String[] string_Vector = new String[vector.size()];
		for(int i=0; i < vector.size();i++)
		{
			string_Vector[i]=vector.elementAt(i);
		}
		return string_Vector;
	}
	
	/**
	 * Shows the stamp at this index: it decodes the image at a power-of-two subsample, scales it
	 * to a width of at most 200 px, fills the text fields from the matching map, hides empty
	 * fields, and records the id used by delete.
	 */
	public void methodSetStamp(int position)
	{
		// No stamp at this position (none stored, or it was deleted): the fields stay as they are.
		if (position >= str.length)
			return;
		// set_width is the target display width in pixels; scale becomes the decoder's
		// inSampleSize.
		int set_width 	= 200,width_tmp_Image, height_tmp_Image, scale =1;
		float scale_ration;
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(str[position], options);
		
		width_tmp_Image 	= options.outWidth;
		height_tmp_Image 	= options.outHeight;
		
		// A file that can't be read reports a width of 0 or -1 and keeps set_width.
		if(set_width > width_tmp_Image && width_tmp_Image > 0) {
			set_width = width_tmp_Image;
		}
		
		// Halves the width until half of it would no longer exceed the target. Example: width
		// 1000, target 200 gives 500 and then 250 (scale 4), and stops because 125 is at most 200.
		while (true) {
			
			if (((width_tmp_Image / 2) <= set_width))
				break;
			
			width_tmp_Image /= 2; 
			height_tmp_Image /= 2;
			scale *= 2;
		}
		
		// Continuing the example, 200/250 = 0.8, so the 250 px bitmap decoded at a quarter size is
		// scaled down to 200 px; a 150 px image gives a target of 150 and a ratio of 1.
		scale_ration = (float)set_width / (float)width_tmp_Image;
		
		options.inJustDecodeBounds = false;
		options.inDither = false;
		options.inSampleSize = scale;
		// Turns off density scaling, so the decoded width matches the width that the ratio above
		// was computed for.
		options.inScaled = false;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		Bitmap bmp2 = BitmapFactory.decodeFile(str[position], options);
		
		Matrix matrix = new Matrix();
		
		matrix.postScale(scale_ration, scale_ration);
		
		// A file that can't be decoded gives no bitmap, and the stamp is shown without a picture.
		Bitmap filteredBitmap = bmp2 == null ? null : Bitmap.createBitmap(bmp2, 0, 0, bmp2.getWidth(), bmp2.getHeight(), matrix, true);	
		Drawable drawable = new BitmapDrawable(filteredBitmap);
	    imgView.setImageDrawable(drawable);
		
		HashMap<String, String> hm = new HashMap<String, String>();
		hm = vectorOfText.elementAt(position);
		
		// Updated on every call, so the delete button always acts on the stamp now on screen.
		deleteStampID = hm.get("Stamp_Id");
		txt_StampName.setText(hm.get("Name"));
		
		txt_StampPlace.setText(hm.get("Place"));
		txt_StampCountry.setText(hm.get("Country"));
		
		String publishDate = hm.get("PublishDate");
		// An empty or missing date leaves the field's old text, which is why clear() must run
		// before showing a different stamp.
		if(publishDate == null || publishDate.equalsIgnoreCase(""))
		{
			
		}
		else
		{
			// Only the first 11 characters are shown; a stored date shorter than that makes
			// substring throw.
			txt_StampPublishDate.setText(publishDate.substring(0,11 ));
		}
		String dicontinueDate = hm.get("DiscontinueDate");
		if(dicontinueDate == null || dicontinueDate.equalsIgnoreCase(""))
		{
			
		}
		else
		{
			txt_StampDiscontinueDate.setText(dicontinueDate.substring(0,11));
		}
		txt_StampDescription.setText(hm.get("Description"));
	
		imgView.setImageDrawable(drawable);
		
		// An empty field is hidden together with its label view; clear() makes both visible again.
		if(txt_StampPlace.getText().equals(""))
		{
			Place = "NA";
			txt_StampPlace.setVisibility(View.GONE);
			txt_stampPlaceP.setVisibility(View.GONE);
		}
		if(txt_StampPublishDate.getText().equals(""))
		{
			PublishDate = "NA";
			txt_StampPublishDate.setVisibility(View.GONE);
			txt_stampPubDatepd.setVisibility(View.GONE);
		}
		if(txt_StampDiscontinueDate.getText().equals(""))
		{
			DiscontinueDate = "Na";
			txt_StampDiscontinueDate.setVisibility(View.GONE);
			txt_stampDisDatedd.setVisibility(View.GONE);
		}
		
		if(txt_StampDescription.getText().equals(""))
		{
			Description = "NA";
			txt_StampDescription.setVisibility(View.GONE);
			txt_stampDescriptionsd.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		
		// Deletes the stamp currently shown, whose id was stored by the last methodSetStamp call;
		// with no stamp shown there is nothing to delete.
		if(v == imageButton_delete && deleteStampID != null)
		{
			// Not cancelable, so only Yes or No closes the dialog.
			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			
			alertbox.setTitle("Delete Stamp");
			alertbox.setMessage("Do you want to delete this Stamp from Collection?")
			.setCancelable(false)
			.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int id) 
				{
					dialog.dismiss();
					dataBase = new DBAdapter(StampCollection.this);
					dataBase.open();
					// The id was stored from getInt as a decimal string, so parseInt restores the
					// number.
					int i = Integer.parseInt(deleteStampID);
					System.out.println(i);
					dataBase.deleteRecord(i);
					dataBase.close();
					
					// Returns result code 1 to whichever activity started this one and closes this
					// screen instead of redrawing it without the deleted stamp.
					setResult(1);
					finish();
				}
			});

			alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() 
			{   
				public void onClick(DialogInterface dialog, int id) 
				{
					dialog.cancel();
				}
			});
			AlertDialog alert = alertbox.create();
			alert.show();
		}
	}
}
