package com.google.ads;

/**
 * Stand-in for the ad SDK's request, which no registry serves: it only holds what the app sets.
 */
public class AdRequest {

	public enum Gender { FEMALE }

	private boolean testing;
	private Gender gender;

	public void setTesting(boolean testing) {
		this.testing = testing;
	}

	public void setGender(Gender gender) {
		this.gender = gender;
	}
}
