/*
 * Loads a house ad in the background and tracks how often it may be shown. loadAd posts an
 * AsyncTask that downloads a config XML, trying the package-specific file first and then the
 * general one. The task reads frequency, start offset, the country list and candidate packages
 * into fields. downloadHouseAdsImage then fetches the chosen package's adinfo.xml, builds
 * clickable HouseAdEvent rectangles and downloads an image fitted to the screen. Callers poll
 * isAdLoaded, call houseAdShown after each display and call clearData to release the bitmap.
 */
package com.garlevel.adssdk.housead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.Display;
import android.view.WindowManager;

import com.garlevel.adssdk.Attribute;
import com.garlevel.adssdk.Rectangle;
import com.garlevel.adssdk.XmlUtil;
import com.garlevel.adssdk.adsai.WaterfallGenerator;
import com.garlevel.restauranttycoon.Constants;
import com.garlevel.util.GameActivity;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class HouseAd {

	/**
	 * Becomes IMAGE_TYPE or GIF_TYPE once content is downloaded; any failure in the config pass
	 * resets it to UNKNOWN_TYPE.
	 */
	private int adType = UNKNOWN_TYPE;
	public static final int UNKNOWN_TYPE = -1;
	public static final int IMAGE_TYPE = 0;
	public static final int GIF_TYPE = 1;

	public static final int VERSION_NUMBER = 1;

	/**
	 * Comes from the housead.url system property when it is set; every config and asset URL below
	 * appends a path to it, so it must end with a slash.
	 */
	public static final String ADS_PACKGE_XML_URL = System.getProperty("housead.url", "https://ads.example/HouseAdsNew/");
	public static final String ADS_SPECIFIC_XML_URL = ADS_PACKGE_XML_URL;
	public static final String ADS_XML_URL = ADS_PACKGE_XML_URL + "general.xml";
	/**
	 * In milliseconds, applied separately to connecting and to reading.
	 */
	public static final int DEFAULT_TIME_OUT = 60 * 1000;

	class CustomAd {
		String packge;
		String image;
	}

	String country[] = null;
	String hAds[] = null;
	String nPackAds[] = null;
	/**
	 * Set when the advertised package is already installed, or when a show-once ad has gone past
	 * its frequency.
	 */
	private boolean isAdOver = false;
	private boolean showOneTime = false;
	private int frequency = 0;
	private int hfrequency = 0;
	private int adsCounter = 0;
	public boolean alternate = false;
	private boolean isAdLoadingComplete = false;
	private int startFrom = 1;
	private int hStartFrom = 1;
	ByteArrayInputStream gifData;
	/**
	 * Static, so rotation through hAds and nPackAds carries on across instances and across loads.
	 */
	public static int packCounter;
	public static int npackCounter;
	/**
	 * Set from a/error on each load that has that node; the text "null", in any case, is stored as
	 * null.
	 */
	public static String textError;

	/**
	 * Cleared and refilled on each image load; the rectangles start in source-image pixels and
	 * getBitmapFromURL rescales them in place.
	 */
	ArrayList<HouseAdEvent> houseAdEvents = new ArrayList<HouseAdEvent>();


	private Bitmap loadedImage;
	private int original_image_w = 0;
	private int original_image_h = 0;
	private double percentageX = 0;
	private double percentageY = 0;
	private float scale_X_factor = 0;
	private float scale_Y_factor = 0;


	public void sethAds(String[] hads) {
		this.hAds = hads;
	}

	public boolean can_show_ads_in_country() {
		if (country != null && country.length > 0) {
			// Entries are lowercased and trimmed when parsed, and the match is case-sensitive.
			// "in, us" yields "in" and "us".
			if (Arrays.asList(country).contains(Constants.COUNTRY_CODE)) {
				return true;
			}
		}
		// Also false when no country list has been loaded.
		return false;
	}

	public String[] gethAds() {
		return hAds;
	}

	public String[] getnPackAds() {
		return nPackAds;
	}


	public ArrayList<HouseAdEvent> getHouseAdEvents() {
		return houseAdEvents;
	}

	public int getStartFrom() {
		return startFrom;
	}

	public int gethStartFrom() {
		return hStartFrom;
	}
	/**
	 * Like isAdLoaded but ignores the frequency and show-once rules; it is true only when loading
	 * finished and the content for the current type exists.
	 */
	public boolean actualAdLoaded(){
		if (getAdType() == GIF_TYPE && (getGifData() != null) && isAdLoadingComplete) {
			return true;
		} else if (getAdType() == IMAGE_TYPE && (getLoadedImage() != null) && isAdLoadingComplete) {
			return true;
		}
		return false;
	}
	/**
	 * Once the content is ready, the result reduces to (frequency > adsCounter) || !showOneTime.
	 * With frequency 3 and showOneTime set, counts 0 to 2 give true and 3 gives false; without
	 * showOneTime the result is always true.
	 */
	public boolean isAdLoaded() {
		if (getAdType() == GIF_TYPE && (getGifData() != null) && isAdLoadingComplete) {
			boolean value = false;
			if ((frequency > adsCounter)) {
				value = true;
			}
			if (showOneTime || value) {
				return value;
			} else {
				return true;
			}
		} else if (getAdType() == IMAGE_TYPE && (getLoadedImage() != null) && isAdLoadingComplete) {
			boolean value = false;
			if ((frequency > adsCounter)) {
				value = true;
			}
			System.out.println("dialog.getHouseAd() adsCounter: " + adsCounter);
			System.out.println("dialog.getHouseAd() frequency : " + frequency);
			System.out.println("dialog.getHouseAd() value : " + value);
			System.out.println("dialog.getHouseAd() showOneTime: " + showOneTime);
			if (showOneTime || value) {
				return value;
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * Flips the value before returning it, so starting from false, successive calls return true,
	 * false, true and so on.
	 */
	public boolean isAlternate() {
		toggleAlter();
		return alternate;

	}

	public int getFrequency() {
		return frequency;
	}

	public int getAdsCounter() {
		return adsCounter;
	}

	public boolean isAdOver() {
		return isAdOver;
	}

	public void setAdOver(boolean value) {
		this.isAdOver = value;
	}

	public void toggleAlter() {
		alternate = !alternate;
	}

	/**
	 * With frequency 3 and showOneTime set, the fourth call makes adsCounter 4, which is above 3
	 * and marks the ad over; without showOneTime the counter just keeps rising.
	 */
	public void houseAdShown() {
		adsCounter++;
		if (adsCounter > frequency) {
			if (showOneTime) {
				isAdOver = true;
			}
		}

	}

	public boolean isShowOneTime() {
		return showOneTime;
	}

	public void loadAd() {
		try {
			// Nothing loads without a running GameActivity; the task is created and started
			// through the activity's ads handler.
			if (GameActivity.getInstance() != null) {
				GameActivity.getInstance().getAdsHandler().post(new Runnable() {
					public void run() {
						new AdLoader().execute();
					}
				});

			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	class AdLoader extends AsyncTask<Void, Void, Void> {


		@Override
		protected void onPreExecute() {

		}


		protected Void doInBackground(Void... args) {
			try {

				// The package-specific config sits under Version1 and is named after the app's
				// package; any failure to fetch it is ignored so the general file can be tried.
				String customAdsURL = ADS_PACKGE_XML_URL + "Version1/" + GameActivity.getInstance().getPackageName() + ".xml";
				byte[] data = null;
				try {
					data = download(customAdsURL);
				} catch (Exception e) {
				}

				// fall back to the general config when no package-specific one exists
				if (data == null || data.length == 0) {
					customAdsURL = ADS_XML_URL;
					// A failure here is not caught locally and ends the whole pass in the outer
					// handler.
					data = download(customAdsURL);
				}
				Document document = XmlUtil.getXmlDocument(data);
				String pack = null;

				// Only the text true, in any case, turns show-once on; no later load turns it back
				// off.
				Node showOneTimeNode = XmlUtil.selectSingleNode(document, "a/h");
				if (XmlUtil.getNodeText(showOneTimeNode).equalsIgnoreCase("true")) {
					showOneTime = true;
				}

				Node packgeNode = XmlUtil.selectSingleNode(document, "a/pack");
				// The default package to advertise; it is replaced below when an npack list
				// exists.
				pack = XmlUtil.getNodeText(packgeNode).trim();

				if (XmlUtil.isExist(document, "a/hcountries")){
					Node countryNode = XmlUtil.selectSingleNode(document, "a/hcountries");
					String adLinks = XmlUtil.getNodeText(countryNode);
					country = adLinks.trim().toLowerCase().split("\\s*,\\s*");
				}

				if (XmlUtil.isExist(document, "a/hads")) {
					Node linkNode = XmlUtil.selectSingleNode(document, "a/hads");
					String adLinks = XmlUtil.getNodeText(linkNode);
					// Split on commas only, so spaces around entries stay part of the package
					// names, here and for npack.
					hAds = adLinks.split(",");
				}
				if (XmlUtil.isExist(document, "a/npack")){
					Node adNode = XmlUtil.selectSingleNode(document, "a/npack");
					String adLinks = XmlUtil.getNodeText(adNode);
					nPackAds = adLinks.split(",");
				}

				Node fNode = XmlUtil.selectSingleNode(document, "a/f");
				// a/f is required; text that is not a number aborts the pass.
				frequency = Integer.parseInt(XmlUtil.getNodeText(fNode));

				if (XmlUtil.isExist(document, "a/hf")) {
					Node hNode = XmlUtil.selectSingleNode(document, "a/hf");
					hfrequency = Integer.parseInt(XmlUtil.getNodeText(hNode));

				}
				// For a listed country, hf replaces f even when a/hf was absent, in which case
				// frequency takes whatever hfrequency last held, 0 by default.
				if(can_show_ads_in_country()){
					frequency = hfrequency;
				}
				if (XmlUtil.isExist(document, "a/vt")){
					Node vtNode = XmlUtil.selectSingleNode(document, "a/vt");
					try {
						Long.parseLong(XmlUtil.getNodeText(vtNode));
					} catch (Exception e) {

					}
				}
				if (XmlUtil.isExist(document, "a/vet")){
					Node vetNode = XmlUtil.selectSingleNode(document, "a/vet");
					try {
						Long.parseLong(XmlUtil.getNodeText(vetNode));
					} catch (Exception e) {

					}

				}
				
				if (XmlUtil.isExist(document, "a/error")){
					Node vetNode = XmlUtil.selectSingleNode(document, "a/error");
					try {
						textError = XmlUtil.getNodeText(vetNode);
						if("null".equalsIgnoreCase(textError)){
							textError = null;
						}
					} catch (Exception e) {

					}

				}
				
				// The same document also feeds the waterfall generator.
				WaterfallGenerator.instance.parseAndFillData(document);

				Node firstAdNode = XmlUtil.selectSingleNode(document, "a/firstad");

				Node startFromNode = XmlUtil.selectSingleNode(document, "a/stfrom");
				// stfrom is required, and hstfrom replaces it for listed countries, in the same
				// way as f and hf above.
				startFrom = Integer.parseInt(XmlUtil.getNodeText(startFromNode));

				if (XmlUtil.isExist(document, "a/hstfrom")){
					Node hNode = XmlUtil.selectSingleNode(document, "a/hstfrom");
					hStartFrom = Integer.parseInt(XmlUtil.getNodeText(hNode));

				}
				if(can_show_ads_in_country()){
					startFrom = hStartFrom;
				}

				// With two npack entries, the counter picks index 0, then 1, then wraps back to 0
				// on the third load.
				if (nPackAds != null && nPackAds.length > 0) {
					if (npackCounter >= nPackAds.length) {
						npackCounter = 0;
					}
					pack = nPackAds[npackCounter];
					npackCounter++;
				}

				// A listed country gets the hads rotation, which takes priority over pack;
				// otherwise pack is used, and pack may itself have come from npack.
				if (hAds != null && hAds.length > 0 && can_show_ads_in_country()) {
					if (packCounter >= hAds.length) {
						packCounter = 0;
					}
					String housePackege = hAds[packCounter];
					packCounter++;
					System.out.println("dialog.getHouseAd(). DownloadImage AsyncTask packCounter: "
							+ packCounter);
					System.out.println("dialog.getHouseAd(). DownloadImage AsyncTask "
							+ housePackege);
					try {
						System.gc();
						downloadHouseAdsImage(housePackege);
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}else {
					try {
						System.out.println("dialog.getHouseAd(). simplehouse ads calling "+ pack);
						downloadHouseAdsImage(pack);					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}

			} catch (Exception e) {
				// Any failure in the config steps leaves the ad reported as not loaded.
				isAdLoadingComplete = false;
				e.printStackTrace();
				adType = HouseAd.UNKNOWN_TYPE;
			}
			return null;
		}

		protected void onPostExecute(Void arg0) {

		}
	}

	public int getAdType() {
		return adType;
	}

	public Bitmap getLoadedImage() {
		return loadedImage;
	}

	public ByteArrayInputStream getGifData() {
		return gifData;
	}

	/**
	 * Reads the whole response into memory in 50 KB chunks and returns it; on failure it prints
	 * the exception and rethrows it.
	 */
	public byte[] download(String urlStr) throws Exception {
		InputStream input = null;
		try {
			URL url = new URL(urlStr);
			URLConnection connection = url.openConnection();
			connection.setConnectTimeout(DEFAULT_TIME_OUT);
			connection.setReadTimeout(DEFAULT_TIME_OUT);

			connection.connect();

			int fileLength = connection.getContentLength();

			input = new BufferedInputStream(connection.getInputStream());

			ByteArrayOutputStream output = new ByteArrayOutputStream();

			byte data[] = new byte[1024 * 50];
			int count;
			while ((count = input.read(data)) != -1) {
				output.write(data, 0, count);
			}

			output.flush();
			input.close();
			// Nulling the stream after it is closed keeps the finally block from closing it a
			// second time.
			input = null;
			return output.toByteArray();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			try {
				if (input != null) {
					input.close();
				}
			} catch (Exception e) {
			}
		}

	}

	/**
	 * Wraps the downloaded bytes in a stream; getBitmapFromURL uses it for still images as well.
	 */
	protected ByteArrayInputStream downloadGifData(String urlStr) throws Exception {
		return new ByteArrayInputStream(download(urlStr));
	}

	/**
	 * The side that takes up more of the screen is scaled to 90% of that screen dimension. On a
	 * 1080x1920 screen a 1000x500 image gives percentageX of about 92.6 and percentageY of about
	 * 26.0, so the width becomes 972 and the height 486.
	 */
	public Bitmap getBitmapFromURL(String urlStr) throws Exception {
		ByteArrayInputStream decodStream = downloadGifData(urlStr);
		Bitmap bitmap = BitmapFactory.decodeStream(decodStream);

		original_image_h = bitmap.getHeight();
		original_image_w = bitmap.getWidth();

		percentageX = (((double) original_image_w / (double)Constants.SCREEN_WIDTH) * 100);
		percentageY = (((double) original_image_h / (double)Constants.SCREEN_HEIGHT) * 100);

		int dstWT = 0;
		int dstHT = 0;

		// fit the image into 90% of the screen, keeping its aspect ratio
		if (percentageX < percentageY) {
			dstHT = (int) ((float)Constants.SCREEN_HEIGHT * 0.9f);
			dstWT = (int) (((float) original_image_w / (float) original_image_h) * dstHT);
			
		} else {
			dstWT = (int) (((float)Constants.SCREEN_WIDTH) * 0.9f);
			dstHT = (int) (((float) original_image_h / (float) original_image_w) * dstWT);
		}

		System.out.println("dstWT: " + dstWT);
		System.out.println("dstHT: " + dstHT);

		bitmap = Bitmap.createScaledBitmap(bitmap, dstWT, dstHT, true);
		// Maps each event rectangle into the scaled image. With the example above, x becomes
		// x*972/1000; the multiplication comes before the integer division, which truncates.
		for (int index = 0; index < houseAdEvents.size(); index++) {
			Rectangle rectangle = houseAdEvents.get(index).getRect();
			rectangle.setX(rectangle.getX() * dstWT / original_image_w);
			rectangle.setY(rectangle.getY() * dstHT / original_image_h);
			rectangle.setW(rectangle.getW() * dstWT / original_image_w);
			rectangle.setH(rectangle.getH() * dstHT / original_image_h);
		}

		return bitmap;

	}

	/**
	 * A square display counts as portrait.
	 */
	public boolean isLandscape() {
		WindowManager w = (WindowManager) GameActivity.getInstance().getSystemService(Context.WINDOW_SERVICE);
		Display d = w.getDefaultDisplay();
		if (d.getWidth() > d.getHeight()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Both the longer and the shorter side must fit a bucket: 1280x720 gives x, 800x600 gives h
	 * and 1920x1080 gives xh.
	 */
	public String getResolutionSegment() {
		WindowManager wm = (WindowManager) GameActivity.getInstance().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int maxSize = Math.max(display.getWidth(), display.getHeight());
		int minSize = Math.min(display.getWidth(), display.getHeight());

		if ((maxSize <= 400) && (minSize <= 240)) {
			return "l";
		} else if ((maxSize <= 640) && (minSize <= 480)) {
			return "m";
		} else if ((maxSize <= 1024) && (minSize <= 600)) {
			return "h";
		} else if ((maxSize <= 1280) && (minSize <= 800)) {
			return "x";
		} else {
			return "xh";
		}

	}

	/**
	 * Expects at least four comma-separated integers in the order x,y,w,h, spaces allowed, such as
	 * "10, 20,300,80"; fewer parts or a non-number throws.
	 */
	private Rectangle getRect(String value) {
		String values[] = value.split(",");
		Rectangle rectangle = new Rectangle();
		rectangle.setX(convertToInt(values[0]));
		rectangle.setY(convertToInt(values[1]));
		rectangle.setW(convertToInt(values[2]));
		rectangle.setH(convertToInt(values[3]));
		return rectangle;
	}

	private int convertToInt(String value) {
		return Integer.parseInt(value.trim());
	}

	/**
	 * The first case-insensitive name match wins and null is returned when nothing matches.
	 * Callers below trim the result, so a missing click, rect, color or al attribute throws and
	 * ends the load.
	 */
	private String getAttribuateValue(String name, ArrayList<Attribute> attributes) {
		for (Attribute attribute : attributes) {
			if (attribute.getName().equalsIgnoreCase(name)) {
				return attribute.getValue();
			}
		}
		return null;
	}

	private void downloadHouseAdsImage(String pack) throws Exception {
		String houseAdURL = ADS_SPECIFIC_XML_URL + pack + "/adinfo.xml";
		Document document = XmlUtil.getXmlDocument(download(houseAdURL));

		String imageURL = null;
		// The image name follows the same orientation and resolution bucket as the event
		// rectangles, for example image_landscape_h.jpg.
		if (isLandscape()) {
			imageURL = ADS_SPECIFIC_XML_URL + pack + "/image_landscape_" + getResolutionSegment() + ".jpg";

		} else {
			imageURL = ADS_SPECIFIC_XML_URL + pack + "/image_" + getResolutionSegment() + ".jpg";

		}
		// Events from an earlier load are dropped before the new ones are parsed.
		houseAdEvents.removeAll(houseAdEvents);

			Node packgeNode = XmlUtil.selectSingleNode(document, "b/pack");
			String pack1 = XmlUtil.getNodeText(packgeNode).trim();
			// If the advertised app is already installed, the ad is marked over and no image is
			// fetched, though loading still counts as complete.
			isAdOver = GameActivity.getInstance().isPackageExists(pack1);
			

			Node[] eventNodes = XmlUtil.selectNodes(document, "b/event");
			// A config with no events is treated as a failure.
			if (eventNodes.length == 0) {
				throw new RuntimeException();
			}
			for (int index = 0; index < eventNodes.length; index++) {
				Node node = eventNodes[index];

				HouseAdEvent adEvent = new HouseAdEvent();

				ArrayList<Attribute> attributes = XmlUtil.getAttributes(node);

				String eventName = getAttribuateValue("click", attributes).trim();
				adEvent.setEvent(eventName);

				String rect = null;
				if (isLandscape()) {
					// Gives an attribute name per bucket, such as lrecth in landscape or rectx in
					// portrait.
					rect = "lrect" + getResolutionSegment();
				} else {
					rect = "rect" + getResolutionSegment();
				}

				String displayValue = getAttribuateValue(rect, attributes);
				displayValue = displayValue.trim();
				adEvent.setRect(getRect(displayValue));

				// color is RGB in hex, alpha a separate hex byte
				int colorValue = Integer.parseInt(getAttribuateValue("color", attributes).trim(), 16);
				int alphaValue = Integer.parseInt(getAttribuateValue("al", attributes).trim(), 16);
				// For example, color FF0000 with al 80 gives 0x80FF0000.
				adEvent.setColor((alphaValue & 0xff) << 24 | colorValue & 0xffffff);
				houseAdEvents.add(adEvent);
			}
			if (!isAdOver) {
				if (!showOneTime) {
					// An ad that is not show-once waits ten seconds on this background thread
					// before its image is fetched.
					Thread.sleep(10000L);
				}
				if (imageURL.endsWith("gif")) {
					gifData = downloadGifData(imageURL);
					adType = GIF_TYPE;
				} else {
					try {
						loadedImage = getBitmapFromURL(imageURL);
						adType = IMAGE_TYPE;
					} catch (Throwable error) {
						System.gc();
						error.printStackTrace();
					}
				}
			}
			// Set even when the image was skipped or failed; isAdLoaded still requires content for
			// the current adType.
			isAdLoadingComplete = true;
	}

	/**
	 * Afterwards both loaded checks return false until a later load completes.
	 */
	public void clearData() {

		isAdLoadingComplete = false;
		if (loadedImage != null && !loadedImage.isRecycled()) {
			loadedImage.recycle();
		}
		loadedImage = null;
		hAds = null;
	}

	/**
	 * Appends an encoded referrer. For url u, buttonName "Play Now", position 2 and housePostion
	 * 1, it returns
	 * u&referrer=utm_source%3DHouseAd%26utm_medium%3DPlay%2520Now%26utm_content%3D1.2.
	 */
	private String formTheUrl(String url, String buttonName, int position, int housePostion) {
		String referer = "&referrer=utm_source%3DHouseAd";
		String medium = "%26utm_medium%3D" + buttonName.replaceAll(" ", "%2520");
		String content = "%26utm_content%3D" + housePostion + "." + position;
		referer = referer + medium + content;

		return url + referer;
	}

	private float getScaleValue(float scale_f, int img_x) {
		return scale_f * ((float) img_x);
	}

	/**
	 * For example, phone_w 100, img_w 40 and sx_f 1.5 give 100 + (100 - 20) * 0.5 = 140; the value
	 * is truncated to an int before it is returned as a float.
	 */
	private float getScaleX(int phone_w, int img_w, float sx_f) {
		return (int) ((float) phone_w + ((float) phone_w - (float) img_w * 0.5f) * (sx_f - 1));

	}
}
