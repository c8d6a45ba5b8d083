package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view, which no registry serves: a view that the layouts hold
 * and that takes a request. It fetches and shows no ad, so it takes no height.
 */
public class AdView extends View {

	private AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}
}
