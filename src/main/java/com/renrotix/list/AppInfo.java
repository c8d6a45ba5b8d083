/*
 * Mutable holder for one list row: a data string, a title that EfficientAdapter renders as HTML,
 * and a file path from which it decodes the row picture.
 */
package com.renrotix.list;

public class AppInfo {
	private String mdata;
	private String mtitle;
	private String mImageURL;

	public AppInfo(String data, String title, String imageURL) {
		mdata = data;
		mtitle = title;
		mImageURL = imageURL;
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

	public void setImageURL(String imageURL) {
		this.mImageURL = imageURL;
	}

	public String getImageURL() {
		return mImageURL;
	}
}
