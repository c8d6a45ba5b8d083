/*
 * Table and column names, the database file name and the schema version shared by DBAdapter, which
 * implements this interface so it can use them unqualified.
 */
package com.renrotix.database;

public interface constants 
{	
	public static final String TAG = "DBAdapter";
	
	/**
	 * Name of the database file the helper creates in the app's private databases directory.
	 */
	public static final String DATABASE_NAME = "StampCollection";
	
	public static final String DATABASE_TABLE = "T_Stamp";
	
	public static final String DATABASE_USERTABLE = "T_User";
	
	/**
	 * Raising this value makes the helper run onUpgrade on the next open, which drops the stamp
	 * table.
	 */
	public static final int DATABASE_VERSION = 1;
	
	/**
	 * Each KEY_ value must match a column name in DBAdapter's column fragments, or inserts and
	 * updates through ContentValues will fail.
	 */
	public static final String KEY_STAMPID = "StampId";
	
	public static final String KEY_MILLISECOND = "MilliSecond";
    
	public static final String KEY_STAMPNAME = "StampName";       
    
	public static final String KEY_STAMPIMAGE = "StampImage";
           		
    public static final String KEY_STAMPPLACE = "StampPlace";
                
    public static final String KEY_PUBLISHDATE = "PublishDate";
    
    public static final String KEY_DESCRIPTION = "Description" ;  

    public static final String KEY_COUNTRY = "Country";
    
    public static final String KEY_DATEOFPUBLISH = "DateOfPublish";
    
    public static final String KEY_DISCONTINUESTARTDATE = "DiscontinueStartDate";
    
    public static final String KEY_DISCONTINUEENDDATE = "DiscontinueEndDate";
    
    public static final String KEY_USERDETAIL = "UserDetail";
    
    public static final String KEY_STARTDATE = "StartDate";
    
    public static final String KEY_ENDDATE = "EndDate" ;
    
    public static final String KEY_IMAGE = "Image";
    
    public static final String KEY_USERPHOTO = "UserPhoto";
    
    public static final String KEY_USERPHOTOPATH = "UserPhotoPath";
    
    
   }
