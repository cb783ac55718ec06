/*
 * Static state shared across the app: three string lists plus a second set with the _back suffix,
 * ad and link settings, and fixed identifiers. Nothing here fills or guards them, so whichever
 * code populates them must run before readers use them.
 */
package com.sellavel.gfnameringtone;

import java.util.ArrayList;

public class Utils {
	public static ArrayList<String> listIcon = new ArrayList<>();
	public static ArrayList<String> listName = new ArrayList<>();
	public static ArrayList<String> listUrl = new ArrayList<>();

	public static ArrayList<String> listIcon_back = new ArrayList<>();
	public static ArrayList<String> listName_back = new ArrayList<>();
	public static ArrayList<String> listUrl_back = new ArrayList<>();

	public static String acc_link;

	public static String privacy_policy;
	public static boolean ads_banner;

	public static String DEVICE_ID = "DEVICE_ID";
	public static String AppId = "118";

	public static String ads_name = "";
	public static String ad_banner = "";
	public static String ads_link = "";
	public static String status="";

}
