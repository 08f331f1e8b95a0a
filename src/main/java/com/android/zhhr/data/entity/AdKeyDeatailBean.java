/*
 * Holds seven string values, an app key and six ids, each in a private field with a plain getter
 * and setter that neither check nor change the value. No constructor is declared, so every field
 * reads null until its setter is called.
 */
package com.android.zhhr.data.entity;

public class AdKeyDeatailBean {

	/**
	 * Each accessor name repeats its field name unchanged after get or set, so AD_APP_KEY is read
	 * by getAD_APP_KEY and written by setAD_APP_KEY.
	 */
	private String AD_APP_KEY;
	private String AD_JILI_ID;
	private String AD_SPLASH_ID;
	private String AD_XIN_XI_LIU_ID;
	private String AD_XIN_XI_LIU_CUSTOM_ID;
	private String AD_HENG_FU_ID;
	private String AD_CHA_PING_ID;

	/**
	 * Returns null if setAD_APP_KEY was never called; the other getters behave the same way.
	 */
	public String getAD_APP_KEY() {
		return AD_APP_KEY;
	}

	public void setAD_APP_KEY(String AD_APP_KEY) {
		this.AD_APP_KEY = AD_APP_KEY;
	}

	public String getAD_JILI_ID() {
		return AD_JILI_ID;
	}

	public void setAD_JILI_ID(String AD_JILI_ID) {
		this.AD_JILI_ID = AD_JILI_ID;
	}

	public String getAD_SPLASH_ID() {
		return AD_SPLASH_ID;
	}

	public void setAD_SPLASH_ID(String AD_SPLASH_ID) {
		this.AD_SPLASH_ID = AD_SPLASH_ID;
	}

	public String getAD_XIN_XI_LIU_ID() {
		return AD_XIN_XI_LIU_ID;
	}

	public void setAD_XIN_XI_LIU_ID(String AD_XIN_XI_LIU_ID) {
		this.AD_XIN_XI_LIU_ID = AD_XIN_XI_LIU_ID;
	}

	public String getAD_XIN_XI_LIU_CUSTOM_ID() {
		return AD_XIN_XI_LIU_CUSTOM_ID;
	}

	public void setAD_XIN_XI_LIU_CUSTOM_ID(String AD_XIN_XI_LIU_CUSTOM_ID) {
		this.AD_XIN_XI_LIU_CUSTOM_ID = AD_XIN_XI_LIU_CUSTOM_ID;
	}

	public String getAD_HENG_FU_ID() {
		return AD_HENG_FU_ID;
	}

	public void setAD_HENG_FU_ID(String AD_HENG_FU_ID) {
		this.AD_HENG_FU_ID = AD_HENG_FU_ID;
	}

	public String getAD_CHA_PING_ID() {
		return AD_CHA_PING_ID;
	}

	public void setAD_CHA_PING_ID(String AD_CHA_PING_ID) {
		this.AD_CHA_PING_ID = AD_CHA_PING_ID;
	}
}
