package com.garlevel.adssdk.housead;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.adssdk.Rectangle;
import com.garlevel.restauranttycoon.Constants;
import com.garlevel.restauranttycoon.RestaurantCanvas;
import com.garlevel.util.GameActivity;

/**
 * Shows the house ad's image with its touch areas. "close" closes the dialog; any other area
 * counts as an ad click, opens its name when that is a link, and closes the dialog too.
 */
public class HouseAdDialog extends Dialog {

	private HouseAd houseAd = new HouseAd();

	public HouseAdDialog(AppOnAdActivity activity) {
		super(activity);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new HouseAdView(activity));
		// Closing the ad lets the game go on the way a dismissed interstitial does.
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				Constants.SHOWING_AD_STATE = false;
				if (Constants.LOADING_AD_STATE) {
					Constants.LOADING_AD_STATE = false;
					try {
						RestaurantCanvas.getInstance(GameActivity.getInstance()).getResaurantrController().setState(8);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	public HouseAd getHouseAd() {
		return houseAd;
	}

	private void eventClicked(HouseAdEvent event) {
		if (!"close".equalsIgnoreCase(event.getEvent())) {
			AppOnAdActivity.apponAds.adClickedForAnalytics("HouseAd");
			Uri uri = Uri.parse(event.getEvent());
			if (uri.getScheme() != null) {
				getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
		}
		dismiss();
	}

	/**
	 * The image at its loaded size, each touch area drawn over it in the area's colour.
	 */
	class HouseAdView extends View {

		private Paint paint = new Paint();

		HouseAdView(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			Bitmap image = houseAd.getLoadedImage();
			if (image == null) {
				setMeasuredDimension(0, 0);
			} else {
				setMeasuredDimension(image.getWidth(), image.getHeight());
			}
		}

		@Override
		protected void onDraw(Canvas canvas) {
			Bitmap image = houseAd.getLoadedImage();
			if (image == null) {
				return;
			}
			canvas.drawBitmap(image, 0, 0, null);
			for (HouseAdEvent event : houseAd.getHouseAdEvents()) {
				Rectangle r = event.getRect();
				paint.setColor(event.getColor());
				canvas.drawRect(r.getX(), r.getY(), r.getX() + r.getW(), r.getY() + r.getH(), paint);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent motionEvent) {
			if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				int x = (int) motionEvent.getX();
				int y = (int) motionEvent.getY();
				for (HouseAdEvent event : houseAd.getHouseAdEvents()) {
					Rectangle r = event.getRect();
					if (x >= r.getX() && x < r.getX() + r.getW() && y >= r.getY() && y < r.getY() + r.getH()) {
						eventClicked(event);
						break;
					}
				}
			}
			return true;
		}
	}
}
