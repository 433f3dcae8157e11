package com.garlevel.restauranttycoon;

import com.garlevel.effectengine.EffectListener;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Serilize;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

public class RestaurantController implements EffectListener {

    public static int MAX_COUNTER_FOR_POWERUP;
    int powerGenerationCounter;
    int restaurantID;
    int levelCoins;

    int loopCounter;
    int prevState;
    int state;
    int closed_X, closed_Y;
    boolean closed;
    Vector guestVector, tableVector;
    Counter counter;
    int selectionId;
    Hero hero;
    int generateCounter;
    int dayCounter;
    String gameBackUp = "backUp";
    String tasks = "tasks";
    String RESTAURANT_SAVED = "restaurantID";
    
    boolean isDecrementEffectover = true;
    int pricePercentage;
    int levelRating = 50;
    Lobby lobby;
    TaskQueue taskQueue;
    SpeedUp speedUp;
    PowerUp powerUp;
     
    int prevIncome;
    int profitFromOtherShops;
    int coinBuyFromState = -1;
    ScrollableContainer coinBuyContainer;
    ScrollableContainer notEnough;
    ScrollableContainer menuContainer;
    ScrollableContainer resultContainer;
    public void loadCoinBuyContainer() {
        ResourceManager.getInstance().setFontResource(0, Constants.gfont);
        ResourceManager.getInstance().setImageResource(0, Constants.B_BUTTON.getImage());
        ResourceManager.getInstance().setImageResource(1, Constants.B_BUTTON_PRESS.getImage());

        try {
            coinBuyContainer = com.garlevel.miniframework.Util.loadContainer(GTantra.getFileByteData("/confirm.menuex", GameActivity.getInstance()), 240,
                    320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
            MultilineTextControl mlTextContorl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(coinBuyContainer, 2);
            RestaurantCanvas.getInstance(GameActivity.getInstance());
            // Prompt text is built from localized strings around the fixed amounts 500 and 250.
            mlTextContorl.setText(RestaurantCanvas.getTextWithId(178) + " 500 ~ " + RestaurantCanvas.getTextWithId(211) + " 250`");
            TextControl textControlYES = (TextControl) com.garlevel.miniframework.Util.findControl(coinBuyContainer, 4);
            textControlYES.setFont(Constants.gTitleFont);
            textControlYES.setSelectionFont(Constants.gTitleFont);
            textControlYES.setPallate(6);
            textControlYES.setSelectionPallate(6);
            textControlYES.setText(RestaurantCanvas.getTextWithId(134));

            TextControl textControlNO = (TextControl) com.garlevel.miniframework.Util.findControl(coinBuyContainer, 3);
            textControlNO.setFont(Constants.gTitleFont);
            textControlNO.setSelectionFont(Constants.gTitleFont);
            textControlNO.setPallate(6);
            textControlNO.setSelectionPallate(6);
            textControlNO.setText(RestaurantCanvas.getTextWithId(133));
            coinBuyContainer.setEventManager(new EventManager() {

                @Override
                public void event(Event event) {
                    // Only event id 4 is handled here. Source 3 is the buy button and source 4 is
                    // cancel.
                    if (event.getEventId() == 4) {
                        switch (event.getSource().getId()) {
                        // buy coins with gems
                        case 3: {
                            SoundManager.getInstance().playSound(3);
                            // A purchase needs at least 250 gems. With fewer, the not-enough
                            // dialog opens and nothing is deducted.
                            if (getTotalGems() < 250) {
                                ((MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 3)).setText(RestaurantCanvas.getTextWithId(191));
                                MultilineTextControl failGemMlTxt = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(notEnough, 13);
                                failGemMlTxt.setVisible(false);
                                // The hidden control is excluded from wrap-size calculation and
                                // the shown one is included. The container is realigned after this
                                // so the dialog resizes to the visible text.
                                failGemMlTxt.setSkipParentWrapSizeCalc(true);
                                TextControl failGemTxt = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 16);
                                failGemTxt.setVisible(true);
                                failGemTxt.setSkipParentWrapSizeCalc(false);

                                TextControl textControlOK = (TextControl) com.garlevel.miniframework.Util.findControl(notEnough, 4);
                                textControlOK.setFont(Constants.gTitleFont);
                                textControlOK.setPallate(6);
                                textControlOK.setSelectionPallate(6);
                                textControlOK.setText(RestaurantCanvas.getTextWithId(134));
                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                setState(7);
                            } else {
                                // 250 gems buy 5000 income units. Income is shown in tenths
                                // (TOTAL_INCOME / 10 "." TOTAL_INCOME % 10), so 5000 displays as
                                // 500.0, matching the prompt text.
                                ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() - 250);
                                setTotalIncome(getTotalIncome() + 5000);

                                TextControl failGemTxt;
                                // Only the screen the dialog was opened over is refreshed: the
                                // menu for prevState 5, the result screen for prevState 3.
                                if (menuContainer != null && prevState == 5) {

                                    failGemTxt = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 34);

                                    failGemTxt.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);
                                    failGemTxt = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 231);
                                    failGemTxt.setPallate(9);
                                    failGemTxt.setText("" + getTotalGems());
                                } else if (resultContainer != null && prevState == 3) {

                                    failGemTxt = (TextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 46);
                                    failGemTxt.setPallate(9);
                                    failGemTxt.setSelectionPallate(9);

                                    failGemTxt.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);
                                    failGemTxt = (TextControl) com.garlevel.miniframework.Util.findControl(resultContainer, 53);
                                    failGemTxt.setPallate(9);
                                    failGemTxt.setSelectionPallate(9);
                                    failGemTxt.setPallate(9);
                                    failGemTxt.setText("" + getTotalGems());
                                }

                                // Gems and income are saved right after the purchase, before the
                                // state changes.
                                RestaurantCanvas.saveRms();

                                // Origin 5 returns to the menu and origin 1 returns to state 1.
                                // Each replaces coinBuyFromState with its own negative marker
                                // rather than -1. Any other origin is reset to -1 without changing
                                // state.
                                if (coinBuyFromState == 5) {
                                    coinBuyFromState = -100;
                                    TextControl fgemTxt = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 34);
                                    // Each lookup result is checked for null before the menu
                                    // labels are written.
                                    if (fgemTxt != null) {

                                        fgemTxt.setText(ShopSerialize.TOTAL_INCOME / 10 + "." + ShopSerialize.TOTAL_INCOME % 10);
                                        fgemTxt = (TextControl) com.garlevel.miniframework.Util.findControl(menuContainer, 231);
                                    }
                                    if (fgemTxt != null) {
                                        fgemTxt.setPallate(9);
                                        fgemTxt.setText("" + getTotalGems());
                                    }
                                    setState(5);
                                } else if (coinBuyFromState == 1) {
                                    coinBuyFromState = -200;
                                    setState(1);
                                } else {
                                    setCoinBuyFromState(-1);
                                }
                                com.garlevel.miniframework.Util.reallignContainer(notEnough);
                                com.garlevel.miniframework.Util.reallignContainer(coinBuyContainer);
                            }
                        }
                            break;
                        // cancel and return to the previous state
                        case 4: {
                            // Cancel applies the same origin markers as a purchase, then returns
                            // to prevState without charging gems.
                            if (coinBuyFromState == 5) {
                                coinBuyFromState = -100;
                            } else if (coinBuyFromState == 1) {
                                coinBuyFromState = -200;
                            } else {
                                setCoinBuyFromState(-1);
                            }
                            SoundManager.getInstance().playSound(3);
                            setState(prevState);
                            com.garlevel.miniframework.Util.reallignContainer(coinBuyContainer);
                            
                        }
                            break;

                        }

                    }
                }

            });
            com.garlevel.miniframework.Util.reallignContainer(coinBuyContainer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Guest getguestWithId(int id) {
        // Matches on table id, not a guest id. Returns the first guest seated at that table, or
        // null if none is.
        for(int iCount=0;iCount<guestVector.size();iCount++)
        {
            Guest guest=(Guest)guestVector.elementAt(iCount);
            if(guest.getTableId()==id)
            return guest;
        }
        return null;
    }
    
	public void savetaskQueue() {
		ByteArrayOutputStream backupos = new ByteArrayOutputStream();
		try {

			Serilize.serialize(taskQueue, backupos);
			byte[] brr = backupos.toByteArray();
			// If serialization throws, the existing "tasks" record is left untouched.
			Util.updateRecord(tasks, brr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    
    
	public void saveStateOfTheGame() {
		ByteArrayOutputStream backupos = new ByteArrayOutputStream();
		try {
			// Record layout: fields are written in this exact order with these byte widths, and
			// the reader must consume them the same way. Reordering, inserting or widening a field
			// makes earlier saves unreadable. Each value must fit its width (restaurantID,
			// prevState, state and selectionId get 1 byte; loopCounter, generateCounter and
			// levelRating get 2).
			com.garlevel.miniframework.Util.writeInt(backupos, MAX_COUNTER_FOR_POWERUP, 4);
			com.garlevel.miniframework.Util.writeInt(backupos, powerGenerationCounter, 4);
			com.garlevel.miniframework.Util.writeInt(backupos, Constants.HELP_INDEX, 1);
			com.garlevel.miniframework.Util.writeInt(backupos, restaurantID, 1);
			com.garlevel.miniframework.Util.writeInt(backupos, closed_X, 4);
			com.garlevel.miniframework.Util.writeInt(backupos, closed_Y, 4);
			com.garlevel.miniframework.Util.writeInt(backupos, prevIncome, 4);
			com.garlevel.miniframework.Util.writeInt(backupos, profitFromOtherShops, 4);
			com.garlevel.miniframework.Util.writeInt(backupos, pricePercentage, 4);
			com.garlevel.miniframework.Util.writeInt(backupos, loopCounter, 2);
			com.garlevel.miniframework.Util.writeInt(backupos, prevState, 1);
			com.garlevel.miniframework.Util.writeInt(backupos, state, 1);
			Serilize.serialize(guestVector, backupos);
			Serilize.serialize(tableVector, backupos);
			Serilize.serialize(counter, backupos);
			com.garlevel.miniframework.Util.writeInt(backupos, selectionId, 1);
			Serilize.serialize(hero, backupos);
			com.garlevel.miniframework.Util.writeInt(backupos, generateCounter, 2);
			com.garlevel.miniframework.Util.writeInt(backupos, dayCounter, 4);
			com.garlevel.miniframework.Util.writeInt(backupos, levelRating, 2);
			com.garlevel.miniframework.Util.writeBoolean(backupos, closed);
			com.garlevel.miniframework.Util.writeInt(backupos, levelCoins, 4);
			com.garlevel.miniframework.Util.writeIntArray(backupos, Constants.DISH_COUNT);
			Serilize.serialize(lobby, backupos);
            // A 1-byte flag (0 or 1) comes before the optional power-up, so the reader knows
            // whether a serialized PowerUp follows. speedUp has no flag and is always written.
            if (powerUp == null)
                com.garlevel.miniframework.Util.writeInt(backupos, 0, 1);
            else
                com.garlevel.miniframework.Util.writeInt(backupos, 1, 1);
			if (powerUp != null)
				Serilize.serialize(powerUp, backupos);
			Serilize.serialize(speedUp, backupos);
			byte[] brr = backupos.toByteArray();
			// The record is replaced only if every write above succeeded. On an exception the
			// previous backup stays as it was.
			Util.updateRecord(gameBackUp, brr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
     
    public void saveRestaurantId() {
        ByteArrayOutputStream backupos = new ByteArrayOutputStream();
        try {
            com.garlevel.miniframework.Util.writeInt(backupos, restaurantID, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs outside the try, so the record is updated even if the write above failed.
        byte[] brr = backupos.toByteArray();
        Util.updateRecord(RESTAURANT_SAVED, brr);
    }

    public void setIsDecrementEffectover(boolean boo) {
        this.isDecrementEffectover = boo;
    }
    
    public void getRestaurantSaved() {
        // The saved id is read once and then the record is deleted. Without a record the id falls
        // back to 0. If the read throws, restaurantID keeps its old value and the record is still
        // deleted.
        byte[] brr = Util.getRmsData(RESTAURANT_SAVED);
        if (brr != null) {
            ByteArrayInputStream dis = new ByteArrayInputStream(brr);
            try {
                restaurantID = com.garlevel.miniframework.Util.readInt(dis, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Util.deleteRMS(RESTAURANT_SAVED);
        } else
            restaurantID = 0;
    }
    GTantra  numbersTantra;
    public GTantra getNumbersTantra() {
        return numbersTantra;
    }
}
