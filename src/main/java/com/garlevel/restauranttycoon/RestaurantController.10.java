package com.garlevel.restauranttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.effectengine.EffectListener;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.util.SoundManager;
import java.util.Vector;

public class RestaurantController implements EffectListener{

    int recomendedUpgradeIndex = -1;

    boolean closed;
    GTantra tableTantra;

    ScrollableContainer notEnough;

    Vector guestVector;
    int dayCounter;
    int prevIncome;
    int profitFromOtherShops;

    int prevState;

    public GTantra getTableTantra() {
        return tableTantra;
    }

    // Tables beyond the unlocked ones are drawn with a lock icon on top
    private void paintlockedTables(Canvas g, Paint p) {
        int count = 0;
        for (int i = 0; i < Constants.x_Tables.length; i++) {
            count++;
            // count equals i + 1, so indexes above getTablesUnlocked() get a lock; with 2
            // unlocked, index 3 onward.
            if (count > (getTablesUnlocked() + 1)) {
                tableTantra.DrawFrame(g, 0, Constants.getFinalX(Constants.x_Tables[i]), Constants.getFinalY(Constants.y_Tables[i]), 0, p);
                GraphicsUtil.drawBitmap(g, Constants.LOCK.getImage(), Constants.getFinalX(Constants.x_Tables[i]) + (tableTantra.getFrameWidth(0) >> 1),
                        Constants.getFinalY(Constants.y_Tables[i]) + (tableTantra.getFrameHeight(0) >> 1), 80, p);
            }
        }
    }

    public ScrollableContainer getNotEnough() {
        return notEnough;
    }

    public boolean isClosed() {
        return closed;
    }

    private void checkWinCondition() {

		int dishCount = 0;
		for (int i = 0; i < Constants.DISH_COUNT.length; i++) {
			if (Constants.DISH_COUNT[i] > 0) {
				dishCount = 1;
			}
		}

		// Marks the restaurant closed to new arrivals as soon as either limit is hit.
		if(dishCount == 0 || dayCounter <=0) {
			closed = true;
		}

		// The day ends only once the guests have left, either after the day counter runs out or
		// after every dish is sold; until then, seated guests are still served.
		if(getDayCounter() <= 0 && guestVector.isEmpty()
				|| (dishCount == 0 && guestVector.isEmpty())) {

			closed = false;

			perishDishes();

			// Stored before other shops' profit is added, so prevIncome holds this restaurant's
			// own income alone.
			prevIncome = getTotalIncome();

			profitFromOtherShops =calculateProfitFromOtherShops();
			setTotalIncome(getTotalIncome() + profitFromOtherShops);

			// Saved after the total is updated, so the stored income includes the other shops'
			// profit.
			RestaurantCanvas.saveRms();

			SoundManager.getInstance().stopSound();
			SoundManager.getInstance().playSound(7);

			if(AppOnAdActivity.apponAds.isAdLoaded()) {

				Constants.LOADING_AD_STATE = true;
				setState(16);

			} else {
				setState(8);
			}
		}


	}

    public int calculateProfitFromOtherShops(){


        ShopSerialize tempShopSerialize;
        int totalProfit=0;


        for(int i=0;i<RestaurantCanvas.restaurantVector.size();i++){

            tempShopSerialize= (ShopSerialize) RestaurantCanvas.restaurantVector.elementAt(i);

            // Vector position is taken as the restaurant ID; an empty vector yields 0.
            if(getRestaurantID()!=i){

                totalProfit+=tempShopSerialize.calculateProfit(); /*Profit from the other restaurants
                 is summed here*/

            }
        }//end of for

        return totalProfit;
    }//end of function calculateProfitFromOtherShops()

    public int getPrevState() {
        return prevState;
    }


    public int getRecomendedUpgradeIndex() {
        return recomendedUpgradeIndex;
    }

}
