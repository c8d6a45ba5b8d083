/*
 * Feeds a ListView from a list of AppInfo rows, each showing its title rendered from HTML and a
 * downsampled picture loaded from the file path in its image URL. Clicking a row parses the stamp
 * id at the same position in Search.resultStampIds into the static stampId, sets
 * SearchResult.GridViewFlag and starts StampCollection. Row positions must therefore line up with
 * the entries of Search.resultStampIds.
 */
package com.renrotix.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrotix.stampcollections.R;
import com.renrotix.stampcollections.Search;
import com.renrotix.stampcollections.SearchResult;
import com.renrotix.stampcollections.StampCollection;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

/**
 *  example of efficiently structuring a ListView backed by a custom list
 */

public class EfficientAdapter extends BaseAdapter implements Filterable {
	
	/**
	 * Static so it can be read without an adapter instance. It holds the id of the last clicked
	 * row and stays 0 until the first click.
	 */
	public static int stampId=0;
	
	private LayoutInflater mInflater;

	private List<AppInfo> mListAppInfo;

	public  static  class ViewHolder {
		TextView textLine;
		ImageView textLine2;
		 Button buttonLine;
		 Button DbuttonLine;		
		
	}
	
   public Context mContext;

	public EfficientAdapter(Context context, List<AppInfo> appinfo) {
		mContext = context;
		mListAppInfo = appinfo;
	}

	public Filter getFilter(){
		Filter filter=null;
		return filter;  
	}

	/**
	 * The number of items in the list is the size of the backing list.
	 * 
	 * @see android.widget.ListAdapter#getCount()
	 */
	public int getCount() {
		return mListAppInfo.size();
	}

	/**
	 * Returns the AppInfo shown in the given row.
	 * 
	 * @see android.widget.ListAdapter#getItem(int)
	 */
	public Object getItem(int position) {
		return mListAppInfo.get(position);
	}

	/**
	 * Every row reports the same id.
	 * 
	 * @see android.widget.ListAdapter#getItemId(int)
	 */
	public long getItemId(int position) {
		return 0;

	}

	/**
	 * Make a view to hold each row.
	 * 
	 * @see android.widget.ListAdapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		 // convertView is a recycled row, and a new one is inflated only when there is none to
		 // reuse. The holder and click listener are rebuilt on every call, so a reused row always
		 // gets a listener bound to its current position.
		 View view = convertView;
		ViewHolder holder = null;
		
		if (view == null) {
			
			mInflater = LayoutInflater.from(mContext);
			view = mInflater.inflate(R.layout.adaptor_content, null);

		}
			holder = new ViewHolder();
			holder.textLine = (TextView) view.findViewById(R.id.textLine);
			holder.textLine2 = (ImageView) view.findViewById(R.id.textLine2);
			
			view.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				System.out.print(Search.resultStampIds.elementAt(position));
				// Throws NumberFormatException if the stored id isn't an integer, and throws if
				// Search.resultStampIds has fewer entries than position.
				stampId = Integer.parseInt(Search.resultStampIds.elementAt(position));
				Intent intent = new Intent(mContext,StampCollection.class);
				SearchResult.GridViewFlag=true;
				mContext.startActivity(intent);
				
			}		
			});
			
						
			view.setTag(holder);

		holder.textLine.setText(Html.fromHtml(mListAppInfo.get(position).getTitle()));
		String path = mListAppInfo.get(position).getImageURL();
		Bitmap b=decodeFile(new File(path));
		
		// A fixed 80 by 80 size ignores the aspect ratio, so a 100 by 50 picture is stretched to a
		// square.
		int width = 80;
		int height = 80;
		// A file that can't be read gives no bitmap, and the row shows no picture.
		if (b != null) {
			Bitmap resizedbitmap= Bitmap.createScaledBitmap(b, width, height, true);
			BitmapDrawable bmd = new BitmapDrawable(resizedbitmap);	
			holder.textLine2.setImageDrawable(bmd);
		}
		holder.textLine2.setBackgroundResource(R.drawable.stampbackground);
		holder.textLine2.setScaleType(ImageView.ScaleType.FIT_XY);
		holder.textLine2.setImageBitmap(b);
		
		return view;
		
		}
	
	/**
	 * Decodes in two passes. The first, with inJustDecodeBounds, reads only the picture size. The
	 * second decodes the pixels, sampling every scale-th pixel. Any exception, such as a missing
	 * file, is printed and gives null.
	 */
	private Bitmap decodeFile(File f){
        Bitmap b = null;
        try {
            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;

            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            int scale = 1;
            if (o.outHeight > 100 || o.outWidth > 100) {
                // Picks the power of two nearest to the size divided by 100. For an 800 by 600
                // picture, 100/800 = 0.125, log(0.125)/log(0.5) = 3, so scale is 8 and the bitmap
                // decodes at 100 by 75. For a side of 300, the log ratio 1.58 rounds to 2, giving
                // scale 4 and a side of 75. Pictures of 100 or less on both sides keep scale 1.
                scale = (int)Math.pow(2, (int) Math.round(Math.log(100 / 
                   (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
            }

            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            fis = new FileInputStream(f);
            b = BitmapFactory.decodeStream(fis, null, o2);
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

}
