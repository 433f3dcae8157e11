/*
 * Works out which asset folder each image is read from and how far bitmaps are rescaled for the
 * current display. init must run first: it stores the context and the screen size, picks a
 * resolution tier through getResolutionInfo, and derives resizePercentX/Y, which it also pushes
 * into Constants, GTantra and the effect engine. Loaders then call getBasePath to find a file,
 * trying an exact WxH folder, then the tier folder, then "all", then lower tiers, and either
 * decode the file as stored or rescale it. All of this state is static; the singleton instance
 * only holds a key-to-Bitmap table.
 */
package com.garlevel.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.garlevel.gtantra.GTantra;
import com.garlevel.restauranttycoon.Constants;

import java.io.InputStream;
import java.util.Hashtable;

public class Resources {

	public final static byte RES_LDPI = 0;
	public final static byte RES_MDPI = 1;
	public final static byte RES_HDPI = 2;
	public final static byte RES_XDPI = 3;
	public final static byte RES_XHDPI = 4;
	/**
	 * Index of the chosen tier into resNames and imagesTakenFromArtist, set by getResolutionInfo;
	 * it stays 0 until init runs.
	 */
	private static int resValue;

	public static Context context;

	/**
	 * Design size per tier as (short side, long side), indexed like resNames; row 5 is only
	 * reached by the fallback at the end of getResolutionInfo.
	 */
	private static int[][] imagesTakenFromArtist = { { 240, 320 }, { 320, 480 }, { 480, 800 }, {800, 1280}, { 800, 1280 }, { 800, 1280 } };
	/**
	 * Upper bounds per tier, checked in either orientation; with five rows, only indexes 0 to 4
	 * can match directly.
	 */
	private static int[][] resInfo = { { 240, 400 }, { 360, 640 }, { 640, 1024 }, {1000, 1500}, { 2000, 1500 } };
	
	
	public static int ACTUL_IMAGE_WIDTH_RESOLUTION;
	public static int ACTUL_IMAGE_HEIGHT_RESOLUTION;
	/**
	 * Set by getResolutionInfo from imagesTakenFromArtist and swapped in landscape;
	 * loadResizeImage later overwrites them with 800x1280.
	 */
	public static int CONSIDERED_IMAGE_WIDTH_RESOLUTION;
	public static int CONSIDERED_IMAGE_HEIGHT_RESOLUTION;

	private static String resDirectory;

	private static String[] resNames = { "lres", "mres", "hres", "xres","xhres","xlarges" };
	static float resizePercentX;
	static float resizePercentY;

	static byte	counter ;
	public static final byte	RESIZE_NONE		= 0;
	public static final byte	RESIZE_ONLY_WIDTH		= 1;
	public static final byte	RESIZE_ONLY_HEIGHT	= 2;
	public static final byte	RESIZE_BOTH		= 3;
	public static final byte	RESIZE_BG			= 4;

	
	private static Resources instance;

	/**
	 * Raw table of String keys to Bitmap values, filled through setImage; Hashtable rejects null
	 * keys and values, which is why setImage guards both.
	 */
	private Hashtable images = new Hashtable();

	public static void init(Context context) {

		Resources.context = context;
		// The size is read from GameActivity's display, not from the passed context, so width and
		// height swap when the device rotates.
		Display defaultDisplay = ((WindowManager) GameActivity.getInstance()
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		float width = defaultDisplay.getWidth();
		float height = defaultDisplay.getHeight();
		ACTUL_IMAGE_WIDTH_RESOLUTION = (int) width;
		ACTUL_IMAGE_HEIGHT_RESOLUTION = (int) height;

		float deviceHeight = Constants.MASTER_HEIGHT;
		float deviceWidth = Constants.MASTER_WIDTH;

		// This must come after the actual resolution is stored, because getResolutionInfo reads
		// those fields.
		resDirectory = getResolutionInfo();
		float res_height = (100 * height) / deviceHeight;
		float res_width = (100 * width) / deviceWidth;
		float areaOfheightWith = deviceHeight * width;

		// Gap, in percent of the width, between the screen height and width*MASTER_HEIGHT/800; the
		// 720 variant below does the same against 720, in percent of the height. A gap of 10 or
		// less counts as a match.
		float widthDiffPercentage_800 = Math
				.abs(areaOfheightWith / 800.0f - height) / width * 100;
		System.out.println("Resize ------ widthDiffPercentage_800"
				+ widthDiffPercentage_800);

		float widthDiffPercentage_720 = Math
				.abs(areaOfheightWith / 720.0f - height) / height * 100;
		System.out.println("Resize ------ widthDiffPercentage_720"
				+ widthDiffPercentage_720);

		// When both match, the smaller gap wins. The 800 case scales both axes by width over
		// MASTER_WIDTH, and the 720 case scales by width over 720, e.g. a 720-wide screen gives
		// 100*720/720 = 100. Using one value for both axes keeps the aspect ratio.
		if (widthDiffPercentage_800 <= 10 && widthDiffPercentage_720 <= 10) {
			if (widthDiffPercentage_800 < widthDiffPercentage_720) {
				System.out.println("Resize ------1");

				resizePercentX = res_width;
				resizePercentY = res_width;
			} else {
				System.out.println("Resize ------2");

				resizePercentX = (100 * width / 720.0f);
				resizePercentY = (100 * width / 720.0f);
			}
		} else if (widthDiffPercentage_800 <= 10) {
			System.out.println("Resize ------3");

			resizePercentX = res_width;
			resizePercentY = res_width;
		} else if (widthDiffPercentage_720 <= 10) {
			System.out.println("Resize ------4");

			resizePercentX = (100 * width / 720.0f);
			resizePercentY = (100 * width / 720.0f);
		} else {
			System.out.println("Resize ------5");

			// No close aspect ratio match: lres scales both axes by height,
			// other resolutions scale each axis separately.
			if(resDirectory.equals("lres")){
	            resizePercentX = res_height;
	            resizePercentY = res_height;
	        }else{
	            resizePercentX = res_width;
	            resizePercentY = res_height;
	        }

		}
		// Constants receives the percentages truncated to int; the effect engine receives the
		// negated conversion of the shrink amount, e.g. resizePercentY 75 passes
		// -convertValue(25).
		Constants.portConstantsDependentOnScaling((int) resizePercentX,
				(int) resizePercentY);
		GTantra.setResizeGlobalPercentage(Util
				.convertValue(resizePercentY));
		
		com.garlevel.effectengine.Util.setResizePercent(-Util.convertValue(100f-resizePercentY));
	}

	/**
	 * Synchronized so that concurrent first calls still share a single instance.
	 */
	public synchronized static Resources getInstance() {
		if (instance == null) {
			instance = new Resources();

		}
		return instance;
	}

	public Hashtable getImages() {
		return images;
	}

	private static String getResolutionInfo() {
		// The first tier whose bounds fit the screen in either orientation wins, e.g. 480x800:
		// tier 0 and tier 1 fail, tier 2 (640x1024) fits, giving "hres" with a considered size of
		// 480x800 in portrait or 800x480 in landscape.
		for (int i = 0; i < resInfo.length; i++) {
			if (ACTUL_IMAGE_WIDTH_RESOLUTION <= resInfo[i][0]
					&& ACTUL_IMAGE_HEIGHT_RESOLUTION <= resInfo[i][1]
					|| (ACTUL_IMAGE_WIDTH_RESOLUTION <= resInfo[i][1] && ACTUL_IMAGE_HEIGHT_RESOLUTION <= resInfo[i][0])) {
				if (isPortrait()) {
					
					CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[i][0];
					CONSIDERED_IMAGE_HEIGHT_RESOLUTION=imagesTakenFromArtist[i][1];
				} else {
					CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[i][1];
					CONSIDERED_IMAGE_HEIGHT_RESOLUTION=imagesTakenFromArtist[i][0];
				}
				resValue=i;
				return resNames[i];
			}
		}
		// No tier fits, so the last name, "xlarges", is used with the 800x1280 design size.
		if (isPortrait()) {
			
			CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[resNames.length - 1][0];
			CONSIDERED_IMAGE_HEIGHT_RESOLUTION=imagesTakenFromArtist[resNames.length - 1][1];
		} else {
			CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[resNames.length - 1][1];
			CONSIDERED_IMAGE_HEIGHT_RESOLUTION=imagesTakenFromArtist[resNames.length - 1][0];
		}
		resValue=resNames.length - 1;
		Log.v("RT", "resValue :: "+ resValue);
		Log.v("RT", "resName  :: "+ resNames[resNames.length - 1]);
		return resNames[resNames.length - 1];
	}
	public static int getResValue() {
		return resValue;
	}

	/**
	 * Returns null after printing a trace on any failure, including getBasePath's RuntimeException
	 * when no folder holds the file; the stream is closed in every case.
	 */
	public static Bitmap createImage(String resource) {
		// Asset paths are relative, so a leading slash is dropped, e.g. "/img/a.png" becomes
		// "img/a.png".
		if (resource.startsWith("/")) {
			resource = resource.substring(1, resource.length());
		}
		AssetManager assets = context.getAssets();
		InputStream in = null;
		Bitmap bitmap = null;
		try {
			in = assets.open(getBasePath(resource) + resource);
			Drawable img = Drawable.createFromStream(in, null);

			// A null or non-bitmap drawable throws here and ends in the null return.
			BitmapDrawable bd = (BitmapDrawable) img;
			bitmap = bd.getBitmap();
		} catch (Exception e) {
			System.out.println("Problem loading asset image:  " + resource);
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
		}
		return bitmap;
	}

	public static String getBasePath(String resource) {
		String path = null;
		
		// The folder name puts the short side first in either orientation, e.g. a 480x800 portrait
		// display and an 800x480 landscape display both try "480x800".
		if(isPortrait()){
			path = ACTUL_IMAGE_WIDTH_RESOLUTION + "x" + ACTUL_IMAGE_HEIGHT_RESOLUTION;
		}else{
			path = ACTUL_IMAGE_HEIGHT_RESOLUTION + "x" + ACTUL_IMAGE_WIDTH_RESOLUTION;
		}

		if (checkFilePresent(resource, path)) {
			return path + "/";
		} else if (checkFilePresent(resource, resDirectory)) {
			return resDirectory + "/";
		} 
		else if (checkFilePresent(resource, "all")) {
			return "all/";

		} else {
			// startIndex always ends up as 3: values below 3 are raised, and values of 3 or more
			// only occur when resValue exceeds 3. The search therefore tries xres, then hres, then
			// mres.
			int endIndex = 3;
			int startIndex = resValue - 1;
			if (startIndex < endIndex || resValue > endIndex) {
				startIndex = endIndex;
			}
			for (int i = startIndex; i > 0; i--) {
				if (checkFilePresent(resource, resNames[i])) {
					return resNames[i] + "/";
				}
			}
			// Callers such as createImage and the resize loaders catch this and return null.
			throw new RuntimeException("File " + resource
					+ " not present in asset");
		}
	}
	/**
	 * Same lookup as getBasePath, except that resValue 0 gives a start of 0, so the loop runs no
	 * step and the method throws at once with 0 in the message; other values start at 3.
	 */
	public static String getHardcodedpath(String resource) {
		String path = null;
		
		if(isPortrait()){
			path = ACTUL_IMAGE_WIDTH_RESOLUTION + "x" + ACTUL_IMAGE_HEIGHT_RESOLUTION;
		}else{
			path = ACTUL_IMAGE_HEIGHT_RESOLUTION + "x" + ACTUL_IMAGE_WIDTH_RESOLUTION;
		}

		if (checkFilePresent(resource, path)) {
			return path + "/";
		} else if (checkFilePresent(resource, resDirectory)) {
			return resDirectory + "/";
		} 
		else if (checkFilePresent(resource, "all")) {
			return "all/";

		} else {
			int endIndex = 3;
			int startIndex =  (resValue-1);
			if (startIndex<0) {
				startIndex = 0;
			}else if (startIndex < endIndex || resValue > endIndex) {
				startIndex = endIndex;
			}
			int i;
			for (i = startIndex; i > 0; i--) {
				if (checkFilePresent(resource, resNames[i])) {
					return resNames[i] + "/";
				}
			}
			throw new RuntimeException("File " + resource
					+ " not present in assetin : "+i);
		}
	}

	/**
	 * Turns any exception from assetExists into false after printing it, so lookups can chain
	 * these checks.
	 */
	private static boolean checkFilePresent(String resource,
			String fileDirectory) {
		try {
			boolean assetExists = assetExists(resource, fileDirectory);
			return assetExists;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Checks if the named asset exists in the application's asset store.
	 *
	 * @param path - A relative asset path. e.g. "scores.txt"
	 * @return true if the file exists, false otherwise.
	 */
	public static boolean assetExists(String path, String resDirectory) {
		boolean result = false;
		InputStream in = null;
		try {
			AssetManager assets = context.getAssets();
			
			in = assets.open(resDirectory + "/" + path);
			in.close();
			in = null;
			result = true;
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

	private static String getAspectRatioPath(String resource) {
		float aspectRatio = 0.0f;
		
		if(isPortrait()){
			aspectRatio = (float)ACTUL_IMAGE_WIDTH_RESOLUTION / (float)ACTUL_IMAGE_HEIGHT_RESOLUTION;
		}else{
			aspectRatio = (float)ACTUL_IMAGE_HEIGHT_RESOLUTION / (float)ACTUL_IMAGE_WIDTH_RESOLUTION;
		}
		float aspectRatio_768_1024 = 0.75f;
		float aspectRatio_800_1280 = 0.63f;
		float aspectRatio_720_1280 = 0.56f;
		
		float diff_800_1280 = Math.abs(aspectRatio_768_1024 - aspectRatio);
		float diff_720_1280 = Math.abs(aspectRatio_800_1280 - aspectRatio);
		float diff_640_1024 = Math.abs(aspectRatio_720_1280 - aspectRatio);

		if (diff_800_1280 < 0.1f && diff_800_1280 < diff_720_1280
				&& diff_800_1280 < diff_640_1024
				&& checkFilePresent(resource, "75")) {
			return "75" + "/";
		} else if (diff_720_1280 < 0.1f && diff_720_1280 < diff_800_1280
				&& diff_720_1280 < diff_640_1024
				&& checkFilePresent(resource, "63")) {
			return "63" + "/";

		} else if (diff_640_1024 < 0.1f && diff_640_1024 < diff_800_1280
				&& diff_640_1024 < diff_720_1280
				&& checkFilePresent(resource, "56")) {
			return "56" + "/";
		}

		return null;
	}

	/**
	 * Maps the folder names "75/" and "63/" to design widths; any other name gives 720.
	 */
	public static int getAspectRatioWidth(String directory) {
		if (directory.equals("75" + "/")) {
			return 768;
		}else if (directory.equals("63" + "/")) {
			return 800;
		}
		return 720;
	}

	/**
	 * "75/" gives 1024; every other name gives 1280.
	 */
	public static int getAspectRatioHeight(String directory) {
		if (directory.equals("75" + "/")) {
			return 1024;
		}else if (directory.equals("63" + "/")) {
			return 1280;
		}
		return 1280;
	}

	public static Bitmap loadResizeImageNew(String respurce, int pixelX,
			int pixelY) {
		Bitmap img = null;
		try {
			String boostedPath = null;
			
			if(isPortrait()){
				boostedPath = ACTUL_IMAGE_WIDTH_RESOLUTION + "x" + ACTUL_IMAGE_HEIGHT_RESOLUTION;
			}else{
				boostedPath = ACTUL_IMAGE_HEIGHT_RESOLUTION + "x" + ACTUL_IMAGE_WIDTH_RESOLUTION;
			}

			// The file is used as stored when the tier is not xres and the file sits in the
			// exact-resolution or tier folder; otherwise it is rescaled by resizePercentX/Y. Any
			// exception returns null.
			if ((!resDirectory.equals("xres"))
					&& (checkFilePresent(respurce, boostedPath) || checkFilePresent(
											respurce, resDirectory))) {
				img = createImage(respurce);
			} else {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// A bounds-only decode fills outWidth and outHeight without allocating pixels; the
				// same options object is then reused for the full decode.
				options.inJustDecodeBounds = true;
				AssetManager assets = context.getAssets();
				InputStream in = assets.open(getBasePath(respurce) + respurce);
				BitmapFactory.decodeStream(in, null, options);
				in.close();
				int origWidth = options.outWidth;
				int origHeight = options.outHeight;

				// Percentages are truncated to int and odd results are rounded up to even, e.g. a
				// 301 px width at 150% gives 301*150/100 = 451, then 452. Below 1%, the original
				// size is kept.
				if (resizePercentX >= 1 && resizePercentY >= 1) {
					int newWidth = (origWidth * (int) (resizePercentX)) / 100;
					int newHeight = (origHeight * (int) (resizePercentY)) / 100;

					if (newWidth % 2 != 0) {
						newWidth = newWidth + 1;
					}
					if (newHeight % 2 != 0) {
						newHeight = newHeight + 1;
					}
					origWidth = newWidth;
					origHeight = newHeight;

					// Exactly 100% on both axes skips scaling and reloads the file as stored.
					if (resizePercentY == 100 && resizePercentX == 100) {
						return createImage(respurce);
					}

				}
				img = decodeSampledBitmapFromResource(respurce, origWidth,
						origHeight, options);

			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return img;
	}


	
	public static Bitmap loadResizeImage(String respurce, int pixelX, int pixelY) {

		try {
			if (checkFilePresent(
					respurce,
					isPortrait() ? ACTUL_IMAGE_WIDTH_RESOLUTION + "x" + ACTUL_IMAGE_HEIGHT_RESOLUTION
							: ACTUL_IMAGE_HEIGHT_RESOLUTION + "x" + ACTUL_IMAGE_WIDTH_RESOLUTION) ||(checkFilePresent(
							respurce, resDirectory))) {
				return createImage(respurce);

			} else {
				// These writes replace the tier values from getResolutionInfo for every later
				// reader of these public fields.
				CONSIDERED_IMAGE_WIDTH_RESOLUTION = 800;
				CONSIDERED_IMAGE_HEIGHT_RESOLUTION = 1280;
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				AssetManager assets = context.getAssets();
				InputStream in = assets.open(getBasePath(respurce) + respurce);
				BitmapFactory.decodeStream(in, null, options);
				in.close();
				
				int origWidth = options.outWidth;
				int origHeight = options.outHeight;
				int newWidth, newHeight;

				// -1 keeps the original dimension
				newWidth = pixelX == -1 ? origWidth : ((pixelX * origWidth) / (CONSIDERED_IMAGE_WIDTH_RESOLUTION));
				// Sizes are taken against an 800x1280 design and truncated, e.g. pixelY 640 on a
				// 300 px tall file gives 640*300/1280 = 150.
				newHeight = pixelY == -1 ? origHeight : ((pixelY * origHeight) / (CONSIDERED_IMAGE_HEIGHT_RESOLUTION));
				
				
				// A request equal to the full design size, or one that leaves both sides unchanged
				// (such as -1 on both axes), falls back to the global percentages; a
				// resizePercentY of 0 loads the file as stored instead.
				if ((pixelX == CONSIDERED_IMAGE_WIDTH_RESOLUTION && pixelY == CONSIDERED_IMAGE_HEIGHT_RESOLUTION)
						|| (origWidth == newWidth && origHeight == newHeight)) {
					
					if (resizePercentY==0) {
						return createImage(respurce);
						
					} else {
						int adjustD_deltaW = origWidth * (int) (resizePercentX)
								/ 100;
						int adjustD_deltaH = origHeight
								* (int) (resizePercentY) / 100;
						newWidth = adjustD_deltaW;
						newHeight = adjustD_deltaH;
						return decodeSampledBitmapFromResource(respurce,
								newWidth, newHeight, options);
						
					}

				} else {
					return decodeSampledBitmapFromResource(respurce, newWidth, newHeight, options);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Mutates the caller's options, turning the bounds-only pass into a full ARGB_8888 decode with
	 * no density scaling or subsampling, then scales to exactly reqWidth x reqHeight with
	 * filtering. The asset is opened a second time through getBasePath. A zero or negative size
	 * makes createScaledBitmap throw, and the exception propagates to the caller.
	 */
	public static Bitmap decodeSampledBitmapFromResource(String resource,
			int reqWidth, int reqHeight, BitmapFactory.Options loadx)
			throws Exception {

		BitmapFactory.Options options = loadx;

		options.inDither = false;
		options.inSampleSize = 1;

		options.inJustDecodeBounds = false;

		options.inScaled = false;

		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		AssetManager assets = context.getAssets();
		InputStream inx = assets.open(getBasePath(resource) + resource);
		Bitmap deccodeStream = BitmapFactory.decodeStream(inx, null, options);
		inx.close();

		Bitmap scaled = Bitmap.createScaledBitmap(deccodeStream, reqWidth,
				reqHeight, true);
		System.gc();
		return scaled;

	}

	protected void setImage(String key, Bitmap value) {
		// A null value removes the entry, because Hashtable cannot store null; concatenating with
		// "" turns a null key into the string "null".
		if (value == null) {
			images.remove("" + key);
		} else {
			images.put("" + key, value);
		}
	}

	public Bitmap getImageFromKey(String key) {
		Bitmap bitmap = (Bitmap) images.get(key);
		// A key without a dot is retried with ".png", e.g. "logo" falls back to "logo.png"; a key
		// with a dot gets no retry.
		if (bitmap == null && key.indexOf(".") == -1) {
			key = key + ".png";
			bitmap = (Bitmap) images.get(key);
		}
		return bitmap;
	}

	protected Bitmap getImage(String key) {
		return (Bitmap) images.get(key);
	}

	public Bitmap getImage(ImageLoadInfo loadInfo) {
		return loadInfo.getImage();
	}

	public static String getResDirectory() {
		return resDirectory;
	}

	/**
	 * Orientation values other than landscape and portrait fall through to comparing the display
	 * sides, where a square screen counts as portrait.
	 */
	public static boolean isPortrait() {
		Configuration conf = context.getResources().getConfiguration();
		switch (conf.orientation) {
	        case Configuration.ORIENTATION_LANDSCAPE:{
	        	return false;
	        }
	        case Configuration.ORIENTATION_PORTRAIT:{
	        	return true;
	        }
	    }	
		
		Display defaultDisplay = GameActivity.getInstance().getWindowManager().getDefaultDisplay();
		if(defaultDisplay.getWidth() == defaultDisplay.getHeight()){
			return true;
		}else if(defaultDisplay.getWidth() < defaultDisplay.getHeight()){
			return true;
		}
		return false;
	}

}
