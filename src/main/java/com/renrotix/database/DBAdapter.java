/*
 * Wraps an SQLite database holding a stamp table and a user collection table of name and image
 * pairs, and gives insert, query and update methods over them. The constructor only builds the
 * helper: open() must run before any other method, because every query and insert uses the
 * database field it sets, and close() releases it. The two CREATE statements are built once, when
 * the class loads, by joining column fragments. Stamp rows are looked up and updated by their
 * MilliSecond value. Several query methods also keep their cursor in a shared field that finalize
 * closes.
 */
package com.renrotix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.Vector;

//Database Table_Name, column Name, Methods

public class DBAdapter implements constants {
	public Vector<String> arguments     = null;
	/**
	 * Each fragment but the last ends with a comma, so joining them in order gives a valid column
	 * list. A new column needs a comma added to the entry that is now last.
	 */
	private static String[] args = {
			"StampId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,", //KEY_StampId
			"MilliSecond VARCHAR ,",            //KEY_MILLISECOND            
			"StampName VARCHAR ,",              //KEY_STAMPNAME 
			"StampImage VARCHAR ,",             //KEY_STAMPIMAGE
			"StampPlace VARCHAR ,",             //KEY_STAMPPLACE
			"PublishDate DateTime ,",           //KEY_PUBLISHDATE
			"Description VARCHAR ,",            //KEY_DESCRIPTION 
			"Country VARCHAR ,",                //KEY_COUNTRY
			"DiscontinueStartDate DateTime ,",     //KEY_DISCONTINUESTARTDATE
			"UserPhoto VARCHAR ,",              //KEY_USERPHOTO
			"UserPhotoPath VARCHAR " };         //KEY_USERPHOTOPATH
   private static 		  String[] arg_User = {
                                              "StampName VARCHAR ,",	        //KEY_STAMPNAME 
			                                  "StampImage VARCHAR "};      //KEY_STAMPIMAGE
		
   /**
    * Static fields initialise in the order they are written, so args and arg_User must stay above
    * these two lines. Otherwise the builders would get null. Built from arg_User, the second
    * statement is "CREATE TABLE if not exists T_User(StampName VARCHAR ,StampImage VARCHAR )".
    */
   private static   String DATABASE_CREATE = createTable(DATABASE_TABLE,args);
   
	private   static String DATABASE_USER = createUserTable(DATABASE_USERTABLE,arg_User);
   private final Context context;

   private   DatabaseHelper DBHelper;
   private   SQLiteDatabase dataBase;
   private   Cursor cursor = null;
   
   public DBAdapter(Context ctx){
      this.context = ctx;
      DBHelper = new DatabaseHelper(context);
      
   }
   
   /**
    * SQLiteOpenHelper calls onCreate the first time the database file is missing. It calls
    * onUpgrade when the stored version is lower than DATABASE_VERSION.
    */
   private static class DatabaseHelper extends SQLiteOpenHelper{
      DatabaseHelper(Context context){
         super(context, DATABASE_NAME, null, DATABASE_VERSION);
      }

      @Override
      public void onCreate(SQLiteDatabase dataBase) {
         dataBase.execSQL(DATABASE_CREATE);
         dataBase.execSQL(DATABASE_USER);
      }

      @Override
      public void onUpgrade(SQLiteDatabase dataBase, int oldVersion, int newVersion) {
    	  Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                  + newVersion + ", which will destroy all old data");
          // Both CREATE statements use "if not exists", so onCreate can rerun safely over any
          // table that was not dropped.
          dataBase.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
          onCreate(dataBase);
      }
      
   }

   //---opens the database---
   public DBAdapter open() throws SQLException 
   {
      // This call may create or upgrade the database on the spot, and it throws if the file can't
      // be opened. Returning this allows new DBAdapter(ctx).open().
      dataBase = DBHelper.getWritableDatabase();
      return this;
   }
   
   //---closes the database---    
   public void close() 
   {
      // The dataBase field still points at the closed database afterwards, so call open() again
      // before any further use.
      DBHelper.close();
   }
   
   @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (cursor != null)
            cursor.close();
    }
   
   /**
    * Wraps the joined fragments in "CREATE TABLE if not exists name(" and ")". An empty array
    * gives "name()".
    */
   private static final String createTable(String tableName,String[] args){
	   String RETURN_DATABASE_CREATE = "";	   
	   RETURN_DATABASE_CREATE = "CREATE TABLE if not exists "+ tableName + "(";
	  for(int i=0;i<args.length;i++){
		  RETURN_DATABASE_CREATE += args[i];
	  }
	  RETURN_DATABASE_CREATE += ")";
	  return RETURN_DATABASE_CREATE;
   }

   private static final String createUserTable(String tableName, String[] arg_User2) {
	 String  RETURN_DATABASE_USERTABLE = "";
	 RETURN_DATABASE_USERTABLE = "CREATE TABLE if not exists "+ tableName + "(";
	  for(int i=0;i<arg_User2.length;i++){
		 RETURN_DATABASE_USERTABLE += arg_User2[i];
	  }
	  RETURN_DATABASE_USERTABLE += ")";
	  return RETURN_DATABASE_USERTABLE;
	  
   }

   /**
    * True when the cursor has at least one row. It pairs with the isExist methods to test whether
    * a value is present.
    */
   public boolean cursorCount(Cursor cursorCount)
	{
		if(cursorCount.getCount()>0)
		{
			return true;
		}
		else{
			return false;
		}     
	}
		
	public Cursor getID(){
		Cursor cursorGetID = dataBase.rawQuery("SELECT Id FROM T_Schedule", null);
		return cursorGetID;
	}
		
	/**
	 * Only StampId is set, so all other columns stay NULL. If the id already exists, insert
	 * returns -1, and that result is dropped here.
	 */
	public void insertID(int Id){
	    ContentValues initialValues = new ContentValues();
	    initialValues.put(KEY_STAMPID, Id);
	    dataBase.insert("T_Stamp", null, initialValues);				
	}
		
	public int deleteRecord(int Id){
		// Returns how many rows were deleted, which is 0 when no StampId matches.
		return dataBase.delete("T_Stamp", "StampId="+Id, null);
	}
		
	private void ondestroy(){
		        
        // Needs the shared cursor to be set by a query method first, or this line throws
        // NullPointerException.
        cursor.close();
        dataBase.close();
        
	}
   /**
    * StampId is assigned automatically, and UserPhoto and UserPhotoPath stay NULL until
    * updateImage2Values or setPhotoPath2 fills them. Returns the new row id, or -1 on failure.
    */
   public long insertStamp(long MilliSecond,String StampName,String StampImage,String StampPlace,String PublishDate,
		   String Description,String Country,String DiscontinueStartDate){
	   ContentValues initialValues = new ContentValues();    
	   initialValues.put(KEY_MILLISECOND, MilliSecond);
	   initialValues.put(KEY_STAMPNAME, StampName);
	   initialValues.put(KEY_STAMPIMAGE, StampImage);
	   initialValues.put(KEY_STAMPPLACE, StampPlace);
	   initialValues.put(KEY_PUBLISHDATE, PublishDate);
	   initialValues.put(KEY_DESCRIPTION, Description);
	   initialValues.put(KEY_COUNTRY, Country);
	   initialValues.put(KEY_DISCONTINUESTARTDATE, DiscontinueStartDate);	
	   return dataBase.insert(DATABASE_TABLE, null, initialValues);
	}
		
	public void insertDayID(int Id){
	   ContentValues initialValues = new ContentValues();
	   initialValues.put(KEY_STAMPID, Id);
	   dataBase.insert(DATABASE_TABLE, null, initialValues);				
	}
	
	public Cursor getDayValue(String Id){
		Cursor CursorGetDays = dataBase.rawQuery("SELECT * FROM Days WHERE schid="+Id, null);
		return CursorGetDays;
	}
	//---retrieves all the stamps---
	public Cursor fetchRecords() 
	{
	   // StampId is AUTOINCREMENT, so ascending StampId matches insertion order.
	   Cursor fetchRecordsDatabase = dataBase.rawQuery("SELECT * FROM "+DATABASE_TABLE+" ORDER BY StampId",null);
		return fetchRecordsDatabase;
	}
	
	public Cursor search(String strCountry) 
	{		
		// The argument is SQL text placed straight after "where" with no space, so it must start
		// with a space and form a whole condition. For example, " Country='India'" gives "where
		// Country='India' COLLATE NOCASE". The collation applies only to the last operand of that
		// condition.
		Cursor search = dataBase.rawQuery("SELECT StampId,StampName,StampImage,PublishDate,DiscontinueStartDate,StampPlace,Country FROM T_Stamp where" +
				strCountry+" COLLATE NOCASE",null);	
		return search;
	 }
	
	public long moveToMyCollection(String nameOfImage,String pathOfImage)
	{
		
		ContentValues initialValues = new ContentValues();
		 	
		initialValues.put(KEY_STAMPNAME, nameOfImage);	
		initialValues.put(KEY_STAMPIMAGE, pathOfImage);	   
		// T_User has no key or unique constraint, so the same path can be stored twice.
		// isExistImage lets a caller check first. Returns the row id, or -1 on failure.
		return dataBase.insert(DATABASE_USERTABLE, null, initialValues);
	}
	public Cursor fetchAllImageToMyCollection() 
{	
	   Cursor fetchAllimageTomyCollectionDatabase = dataBase.rawQuery("SELECT StampImage FROM T_User",null);
		return fetchAllimageTomyCollectionDatabase;
}
	
	public Cursor getGeneralData(long millisecond){
	    // The returned cursor is also kept in the shared field. Each such call replaces that
	    // reference without closing the earlier cursor.
	    cursor = dataBase.rawQuery("SELECT * FROM T_Stamp WHERE MilliSecond="+millisecond,null);
		return cursor;
	}
	
	public Cursor getPhotoPath1(long millisecond){
		cursor = dataBase.rawQuery("select StampImage from T_Stamp where MilliSecond="+millisecond,null);
		return cursor;
	}
	public Cursor getPhotoPath2(long millisecond){
		
		// UserPhoto is the column that updateImage2Values fills from its name argument. The path
		// goes to UserPhotoPath.
		cursor = dataBase.rawQuery("select UserPhoto from T_Stamp where MilliSecond="+millisecond,null);
		return cursor;
	}
	
	public boolean updateImage1Values(String photo1name, String photo1data,long millisecond) {
	        ContentValues values = new ContentValues();
	        values.put(KEY_STAMPNAME, photo1name);
	        values.put(KEY_STAMPIMAGE, photo1data);
	        // Changes every row with this MilliSecond value. Returns true if at least one row
	        // changed and false if none matched.
	        int i=dataBase.update(DATABASE_TABLE, values, "MilliSecond="+millisecond,null);
	        if (i > 0)
	        return true;
			else
			return false;
	   }
	
	public boolean updateImage2Values(String photo2name, String photo2data,long millisecond) {
        ContentValues values = new ContentValues();
        values.put(KEY_USERPHOTO, photo2name);
        values.put(KEY_USERPHOTOPATH, photo2data);
        int i=dataBase.update(DATABASE_TABLE, values, "MilliSecond="+millisecond,null);
        if (i > 0)
        return true;
		else
		return false;
   }
	
	
	public boolean setPhotoPath1(String path,long millisecond){
		ContentValues values = new ContentValues();
		values.put(KEY_STAMPIMAGE, path);
		// The bound value is the decimal text of the long, for example 1400000000000 becomes
		// "1400000000000".
		int i=dataBase.update(DATABASE_TABLE, values, "MilliSecond=?",new String[]{String.valueOf(millisecond)});
		if(i > 0)
			return true;
		else
			return false;
	}
	
	public boolean setPhotoPath2(String path,long millisecond){
		ContentValues values = new ContentValues();
		values.put(KEY_USERPHOTOPATH, path);
		int i=dataBase.update(DATABASE_TABLE, values, "MilliSecond=?",new String[]{String.valueOf(millisecond)});
		if(i > 0)
			return true;
		else
			return false;
	}

	//---checks whether an image is already in the user's collection---
	
	public Cursor isExistImage(String pathOfImage){
	    // The cursor has one row per matching entry, so a duplicate path gives several rows. A
	    // null argument becomes the text "null" through String.valueOf.
	    cursor = dataBase.rawQuery("select StampImage from T_User where StampImage=?", new String[]{String.valueOf(pathOfImage)});
		return cursor;
	}
   
	public Cursor getAllimages(){
		// Same rows as fetchRecords, but in no guaranteed order.
		cursor = dataBase.rawQuery("select * from T_Stamp", null);
		return cursor;
	}
	
	public Cursor isExistImageInSchedule(String path){
		cursor = dataBase.rawQuery("select StampImage from T_Stamp where StampImage=?", new String[]{String.valueOf(path)});
		return cursor;
	}
	
	public void insertHardCodedData(String name){
		// execSQL runs the statement at once; a rawQuery cursor that is never read would not.
		dataBase.execSQL("INSERT INTO "+ DATABASE_TABLE+ " SELECT * FROM "+ name);
		
	}
}
