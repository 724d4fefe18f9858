package software.prirorio.com.sastasundartikau.constants;

import android.app.Application;

/**
 * The application. Its static fields carry the filter choices from ActivityFilter to
 * SubCategoryActivity; an empty price or colour sets no bound.
 */
public class MyApplication extends Application {

	public static String ActivityFilter = "";
	public static String subcatId = "";
	public static String minPrice = "";
	public static String maxPrice = "";
	public static String colorid = "";
}
