/*
 * Shows a splash layout for three seconds, then opens TabActivity and closes itself. On the first
 * launch it copies bundled .jpg assets to external storage and records a database row for each
 * copied image not yet stored. A stored preference keeps the copy from being repeated. Key presses
 * are swallowed while the splash is up.
 */
package com.renrotix.stampcollections;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;

import com.renrotix.constants.Image;
import com.renrotix.database.DBAdapter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;

public class SplashScreen extends Activity {
	
	/**
	 * Running index into the Image metadata arrays, advanced once per stamp inserted; it is
	 * separate from the loop counter in CopyAssets.
	 */
	public int i=0;
	private final static boolean  DO_NOT_COPY_ASSETS=false; 
	private final static boolean COPY_ASSETS=true;
	private SharedPreferences preferences=null; 
	private boolean flagCopy; 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// bundled images are copied only on the first launch
		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		if(preferences!=null)
			 flagCopy=preferences.getBoolean("COPY_ASSETS",COPY_ASSETS);
		if(flagCopy)
		{
			// The flag is cleared before copying starts, so a copy that throws part way is not
			// retried on the next launch.
			SharedPreferences.Editor e = preferences.edit();
			e.putBoolean("COPY_ASSETS", DO_NOT_COPY_ASSETS);
			e.commit();
		}
		if(flagCopy)
		CopyAssets();
		
		Timer timer=new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				Intent intent = new Intent(SplashScreen.this,TabActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				// The splash is left behind for good, and the timer's thread ends with this task.
				finish();
				timer.cancel();
			}
		}, 3000);
		

	}
	/**
	 * Returning true consumes every key, including Back, so the user cannot leave before the timer
	 * fires.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return true;
	}
	/**
	 * Copies each asset whose name contains ".jpg" to the external storage folder plus "/SC" and the
	 * name, for example "a.jpg" becomes ".../SCa.jpg".
	 */
	private void CopyAssets() {
		AssetManager am =getAssets();
		String[] filenames=null; 
		try{
			filenames=am.list("");
		}catch(IOException io){Log.e("tag", io.getMessage());}
		int le=filenames.length;
		for(int i=0;i<le;i++)
		{
			String fname=filenames[i];
			String path=null;
			try{
				if(fname.contains(".jpg"))
				{
					 InputStream in=am.open(fname);
					 path=Environment.getExternalStorageDirectory().getPath()+"/SC"+fname;
					 OutputStream out= new FileOutputStream(path);
					 copyFile(in,out);
					 in.close();
					 out.flush();
					 out.close();
					    DBAdapter dataBase = new DBAdapter(SplashScreen.this);
				    	dataBase.open();
				    	// Only a path with no existing row is inserted; for a path already present
				    	// the counter stays unchanged.
				    	Cursor  cursor=dataBase.isExistImageInSchedule(path);
				    	if(cursor.getCount()==0)
				    	{			
				    	 cursor.moveToFirst();
			            // On an empty cursor the do-while body still runs once, because the test
			            // comes after it, so one stamp is inserted per new image: the third new
			            // image gets index 2, id 3 and the metadata at index 2.
			            do
							{
			            	Image.imageArray[this.i]= path;	
			            	dataBase.insertStamp(this.i+1, Image.nameArray[this.i], path,Image.place[this.i] ,Image.publishDateArray[this.i] ,Image.descriptionArray[this.i] ,Image.countryArray[this.i],Image.discontinueDateArray[this.i]);
			            	this.i++;
						}while(cursor.moveToNext());
				    	
				    	}
				    	cursor.close();
				    	dataBase.close();
					
				
				}
			}catch(Exception ex){ex.printStackTrace();}
		}
		
	}
	private void copyFile(InputStream in,OutputStream out)throws IOException
	{
		byte[] buffer=new byte[1024];
		int read;
		// Only the bytes read are written, since the last 1024-byte chunk may be partial; the
		// caller closes both streams.
		while((read=in.read(buffer))!=-1)
		{
		out.write(buffer,0,read);
	
		}
	}

}
