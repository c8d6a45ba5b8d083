package com.renrotix.list;

public class AppInfo {
	private String mdata;
	private String mtitle;
	private String mdetails;

	public AppInfo(String data, String title, String details) {
		mdata = data;
		mtitle = title;
		mdetails = details;
	}

	public void setData(String data) {
		this.mdata = data;
	}

	public String getData() {
		return mdata;
	}

	public void setTitle(String title) {
		this.mtitle = title;
	}

	public String getTitle() {
		return mtitle;
	}

	public void setImageURL(String details) {
		this.mdetails = details;
	}

	public String getImageURL() {
		return mdetails;
	}
}
