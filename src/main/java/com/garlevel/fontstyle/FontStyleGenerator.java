/*
 * Builds and caches a fixed table of text styles, one FontStyle for each integer style id, held by
 * a single lazily created instance. The first getInst call runs the private constructor, which
 * calls createFontStyle for every id from 0 to MAX_STYLES - 1 and appends each result, so an
 * entry's list position equals its id. createFontStyle compares Resources.getResDirectory() with
 * "mres" and "lres", ignoring case, and uses a third switch block for any other value. Each
 * configured case sets size, style number, colors and border, shadow and gradient flags on a new
 * FontStyle, then calls port. getFontStyle only reads the cached list, so the directory value seen
 * at first access fixes every style for the life of the instance.
 */
package com.garlevel.fontstyle;

import com.garlevel.restauranttycoon.Constants;
import com.garlevel.util.Resources;

import java.util.ArrayList;

public class FontStyleGenerator {

    /**
     * Style ids serve two purposes: they are switch labels in createFontStyle and they are indexes
     * into fontStyles. The values run from 0 to 19 with no gaps, and each must stay below
     * MAX_STYLES or getFontStyle fails for it. The size words in the names do not map to one size
     * constant across blocks. For example, BLACK_SMALLER gets GFONT_SMALL under mres but
     * GFONT_SMALLEST in the fallback block.
     */
    public static final int BLACK_MEDIUM = 0;
    public static final int WHITE_MEDIUM = 1;
    public static final int BLACK_BIG = 2;
    public static final int WHITE_BIG = 3;
    public static final int PINK_BIG = 4;
    public static final int GREEN_BIG = 5;
    public static final int TITLE_BIG = 6;
    public static final int CONGRATULATIONS_BIG = 7;
    public static final int LOADING_BIG = 8;
    public static final int BLACK_SMALL = 9;
    public static final int PROFIT_MEDIUM = 10;
    public static final int BLACK_SMALLER = 11;
    public static final int WHITE_SMALL = 12;
    public static final int ORANGE_SMALLEST = 13;
    public static final int ORANGE_BIG = 14;
    public static final int BLUE_BIG = 15;
    public static final int GREEN_SMALL = 16;
    public static final int RED_SMALL = 17;
    public static final int GREEN_PURE_SMALL = 18;
    public static final int BUY_TEXT_SMALL = 19;

    /**
     * Number of entries built, not the number of named ids. With 20 ids (0 to 19), indexes 20 to
     * 31 fall through to the default case and hold plain FontStyle objects. Raising it adds more
     * default entries. Lowering it below 20 would leave the later named ids out of the list, and
     * getFontStyle would throw for them.
     */
    public static final int MAX_STYLES = 32;

    /**
     * The one shared instance; it is null until the first getInst call creates it.
     */
    private static FontStyleGenerator inst;

    /**
     * Styles indexed by id. The constructor fills it once and nothing in this class changes it
     * afterwards, so each lookup hands out the same FontStyle objects.
     */
    ArrayList<FontStyle> fontStyles;

    /**
     * Private, so instances come only from getInst. Every createFontStyle call, and every
     * Resources.getResDirectory read inside it, happens here in one pass rather than at lookup
     * time.
     */
    private FontStyleGenerator() {

        fontStyles = new ArrayList<FontStyle>();

        // Appending in loop order is what makes an entry's index equal its id: the style for id 5
        // is the sixth add, so it sits at position 5. Skipping ids or adding them out of order
        // would break the direct get in getFontStyle.
        for(int index=0;index<MAX_STYLES;index++){
            FontStyle fontStyle = createFontStyle(index);
            fontStyles.add(fontStyle);
        }

    }

    /**
     * The first call builds the instance and all of its styles; later calls return that same
     * object. Whatever Resources.getResDirectory returns during that first call decides the branch
     * for every style. A later change of directory has no effect on this instance.
     */
    public static FontStyleGenerator getInst() {
        if (inst == null) {
            inst = new FontStyleGenerator();
        }

        return inst;
    }

    /**
     * Direct list lookup with no bounds check of its own, so an id outside 0 to MAX_STYLES - 1
     * makes ArrayList.get throw IndexOutOfBoundsException. The returned object is the cached
     * entry, so any change a caller makes to it is seen by every later caller asking for the same
     * id.
     */
    public FontStyle getFontStyle(int fontType) {
        return fontStyles.get(fontType);
    }

    // Styles depend on the resource directory; unknown types get a plain FontStyle
    private FontStyle createFontStyle(int fontType) {
        // Starts as null, but every switch below has a default case, so each path assigns a new
        // FontStyle and the method never returns null.
        FontStyle fontStyle = null;
        // The comparison ignores case, so "MRES" or "Mres" also take this block. Any value other
        // than mres or lres goes to the final else block.
        if(Resources.getResDirectory().equalsIgnoreCase("mres")){
            // In this block, sizes come straight from the Constants values with no offset.
            switch (fontType) {
            // Font, border and shadow colors are all set to one value while shadow and border stay
            // disabled. Most single-color cases in the three blocks follow this pattern.
            case BLACK_SMALL:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALLEST);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xff000000);
                fontStyle.setBorderColor(0xff000000);
                fontStyle.setShadowColor(0xff000000);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                // port(800, Constants.SCREEN_HEIGHT) is the last call in every configured case of
                // all three blocks. New settings should go above it so every case keeps the same
                // order of steps.
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
               // Same settings as BLACK_SMALL apart from the color value, both at GFONT_SMALLEST.
               case WHITE_SMALL:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALLEST);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xffffffff);
                fontStyle.setBorderColor(0xffffffff);
                fontStyle.setShadowColor(0xffffffff);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // BLACK_MEDIUM and BLACK_SMALLER have identical bodies in this block, both at
            // GFONT_SMALL. They differ only in the fallback block, where BLACK_SMALLER drops to
            // GFONT_SMALLEST.
            case BLACK_MEDIUM:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALL);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xff000000);
                fontStyle.setBorderColor(0xff000000);
                fontStyle.setShadowColor(0xff000000);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // Separate case from BLACK_MEDIUM even though the body is identical here, so editing
            // one does not update the other.
            case BLACK_SMALLER:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALL);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xff000000);
                fontStyle.setBorderColor(0xff000000);
                fontStyle.setShadowColor(0xff000000);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // Uses GFONT_MEDIUM rather than the GFONT_SMALL of BLACK_MEDIUM. WHITE_BIG and
            // PINK_BIG in this block also use GFONT_MEDIUM.
            case BLACK_BIG:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_MEDIUM);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xff000000);
                fontStyle.setBorderColor(0xff000000);
                fontStyle.setShadowColor(0xff000000);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            case WHITE_MEDIUM:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALL);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xffffffff);
                fontStyle.setBorderColor(0xffffffff);
                fontStyle.setShadowColor(0xffffffff);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // The white counterpart of BLACK_BIG, at the same GFONT_MEDIUM size with all three
            // colors equal.
            case WHITE_BIG:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_MEDIUM);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xffffffff);
                fontStyle.setBorderColor(0xffffffff);
                fontStyle.setShadowColor(0xffffffff);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // GFONT_SMALLEST, the same size as BLACK_SMALL and WHITE_SMALL in this block.
            case ORANGE_SMALLEST:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALLEST);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFF95001);
                fontStyle.setBorderColor(0xFFF95001);
                fontStyle.setShadowColor(0xFFF95001);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // Same color as ORANGE_SMALLEST but at GFONT_SMALL, so despite its name it matches the
            // size of BLACK_MEDIUM, not BLACK_BIG.
            case ORANGE_BIG:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALL);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFF95001);
                fontStyle.setBorderColor(0xFFF95001);
                fontStyle.setShadowColor(0xFFF95001);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // Sets only the font color, so border and shadow colors keep whatever the FontStyle
            // constructor gives them. The fallback block instead sets all three to the same value
            // for this id.
            case PINK_BIG:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_MEDIUM);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFD55873);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // GFONT_SMALL with all three colors equal. In the lres block this id keeps the same
            // size without the +6 offset.
            case BLUE_BIG:
                    fontStyle = new FontStyle();
                    fontStyle.setFontSize(Constants.GFONT_SMALL);
                    fontStyle.setFontStyle(1);
                    fontStyle.setFontColor(0xFF0099CC);
                    fontStyle.setBorderColor(0xFF0099CC);
                    fontStyle.setShadowColor(0xFF0099CC);
                    fontStyle.setRoundJoint(false);
                    fontStyle.setUseShadow(false);
                    fontStyle.setEnableBorder(false);
                    fontStyle.port(800, Constants.SCREEN_HEIGHT);
                    break;
              // GREEN_SMALL, RED_SMALL and BLUE_BIG are the ids whose lres sizes carry no +6
              // offset. Under mres and lres they therefore use the same size constant.
              case GREEN_SMALL:
                    fontStyle = new FontStyle();
                    fontStyle.setFontSize(Constants.GFONT_SMALLEST);
                    fontStyle.setFontStyle(1);
                    fontStyle.setFontColor(0xFF006600);
                    fontStyle.setBorderColor(0xFF006600);
                    fontStyle.setShadowColor(0xFF006600);
                    fontStyle.setRoundJoint(false);
                    fontStyle.setUseShadow(false);
                    fontStyle.setEnableBorder(false);
                    fontStyle.port(800, Constants.SCREEN_HEIGHT);
                    break;
                // Uses the same color literal as GREEN_BIG in this block, but at GFONT_SMALLEST,
                // and it also sets border and shadow colors.
                case GREEN_PURE_SMALL:
                    fontStyle = new FontStyle();
                    fontStyle.setFontSize(Constants.GFONT_SMALLEST);
                    fontStyle.setFontStyle(1);
                    fontStyle.setFontColor(0xFF00ff00);
                    fontStyle.setBorderColor(0xFF00ff00);
                    fontStyle.setShadowColor(0xFF00ff00);
                    fontStyle.setRoundJoint(false);
                    fontStyle.setUseShadow(false);
                    fontStyle.setEnableBorder(false);
                    fontStyle.port(800, Constants.SCREEN_HEIGHT);
                    break;
                // GFONT_SMALLEST with all three colors equal, the same shape as GREEN_SMALL with a
                // different color value.
                case RED_SMALL:
                    fontStyle = new FontStyle();
                    fontStyle.setFontSize(Constants.GFONT_SMALLEST);
                    fontStyle.setFontStyle(1);
                    fontStyle.setFontColor(0xFFC50000);
                    fontStyle.setBorderColor(0xFFC50000);
                    fontStyle.setShadowColor(0xFFC50000);
                    fontStyle.setRoundJoint(false);
                    fontStyle.setUseShadow(false);
                    fontStyle.setEnableBorder(false);
                    fontStyle.port(800, Constants.SCREEN_HEIGHT);
                    break;  
                // Only the font color is set here, at GFONT_SMALL. The fallback block gives this
                // id the GREEN_SMALL color instead and sets border and shadow colors as well.
                case GREEN_BIG:
                    fontStyle = new FontStyle();
                    fontStyle.setFontSize(Constants.GFONT_SMALL);
                    fontStyle.setFontStyle(1);
                    fontStyle.setFontColor(0xFF00ff00);
                    fontStyle.setRoundJoint(false);
                    fontStyle.setUseShadow(false);
                    fontStyle.setEnableBorder(false);
                    fontStyle.port(800, Constants.SCREEN_HEIGHT);
                    break;
                // Style number 0 rather than 1. This is the only case in this block that never
                // calls setRoundJoint, so that flag keeps the FontStyle default.
                case TITLE_BIG:
                    fontStyle = new FontStyle();
                    fontStyle.setFontSize(Constants.GFONT_SMALL);
                    fontStyle.setFontStyle(0);
                    fontStyle.setFontColor(0xFFFFfeFB);
                    fontStyle.setUseShadow(false);
                    fontStyle.setEnableBorder(false);
                    fontStyle.port(800, Constants.SCREEN_HEIGHT);
                    break;
                // Sets a stroke size of 1 and a gradient ending in a second color, but leaves
                // border and shadow disabled. The border and shadow colors set here are therefore
                // stored while those two flags are off. The fallback block turns both on for this
                // id.
                case PROFIT_MEDIUM:
                    fontStyle = new FontStyle();
                    fontStyle.setFontSize(Constants.GFONT_MEDIUM);
                    fontStyle.setFontStyle(0);
                    fontStyle.setFontColor(0xFFFFfeFB);
                    fontStyle.setBorderColor(0xFF8A3423);
                    fontStyle.setShadowColor(0xFFBE2001);
                    fontStyle.setRoundJoint(false);
                    fontStyle.setStrokeSize(1);
                    fontStyle.setUseGradient(true);
                    fontStyle.setGradientEndColor(0xFFFCFF00);
                    fontStyle.setUseShadow(false);
                    fontStyle.setEnableBorder(false);
                    fontStyle.port(800, Constants.SCREEN_HEIGHT);
                    break;
                // Same settings as PROFIT_MEDIUM except the size, which is GFONT_SIZE here. The
                // fallback block uses GFONT_MEDIUM and different colors for this id.
                case CONGRATULATIONS_BIG:
                    fontStyle = new FontStyle();
                    fontStyle.setFontSize(Constants.GFONT_SIZE);
                    fontStyle.setFontStyle(0);
                    fontStyle.setFontColor(0xFFFFfeFB);
                    fontStyle.setBorderColor(0xFF8A3423);
                    fontStyle.setShadowColor(0xFFBE2001);
                    fontStyle.setRoundJoint(false);
                    fontStyle.setStrokeSize(1);
                    fontStyle.setUseGradient(true);
                    fontStyle.setGradientEndColor(0xFFFCFF00);
                    fontStyle.setUseShadow(false);
                    fontStyle.setEnableBorder(false);
                    fontStyle.port(800, Constants.SCREEN_HEIGHT);
                    break;
                // Style number 0 with only a font color, at GFONT_SMALL. This case reads the same
                // in the mres and fallback blocks, and lres adds 6 to its size.
                case LOADING_BIG:
                    fontStyle = new FontStyle();
                    fontStyle.setFontSize(Constants.GFONT_SMALL);
                    fontStyle.setFontStyle(0);
                    fontStyle.setFontColor(0xFFD65C73);
                    fontStyle.setRoundJoint(false);
                    fontStyle.setUseShadow(false);
                    fontStyle.setEnableBorder(false);
                    fontStyle.port(800, Constants.SCREEN_HEIGHT);
                    break;
                // Identical to BLACK_MEDIUM in this block. The fallback block gives it
                // GFONT_SMALLEST instead.
                case BUY_TEXT_SMALL:
                    fontStyle = new FontStyle();
                    fontStyle.setFontSize(Constants.GFONT_SMALL);
                    fontStyle.setFontStyle(1);
                    fontStyle.setFontColor(0xff000000);
                    fontStyle.setBorderColor(0xff000000);
                    fontStyle.setShadowColor(0xff000000);
                    fontStyle.setRoundJoint(false);
                    fontStyle.setUseShadow(false);
                    fontStyle.setEnableBorder(false);
                    fontStyle.port(800, Constants.SCREEN_HEIGHT);
                    break;      
                // Reached for ids 20 to MAX_STYLES - 1 and for any id without a case. The entry is
                // a FontStyle with constructor defaults only, and port is not called on it.
                default:
                    fontStyle = new FontStyle();
            }
        }else if(Resources.getResDirectory().equalsIgnoreCase("lres")){
            switch (fontType) {
            case BLACK_SMALL:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALLEST+6);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xff000000);
                fontStyle.setBorderColor(0xff000000);
                fontStyle.setShadowColor(0xff000000);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
                // Same as BLACK_SMALL here apart from the color, both at GFONT_SMALLEST + 6.
                case WHITE_SMALL:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALLEST+6);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xffffffff);
                fontStyle.setBorderColor(0xffffffff);
                fontStyle.setShadowColor(0xffffffff);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            case BLACK_MEDIUM:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALL+6);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xff000000);
                fontStyle.setBorderColor(0xff000000);
                fontStyle.setShadowColor(0xff000000);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // Matches BLACK_MEDIUM at GFONT_SMALL + 6, just as the two match in mres.
            case BLACK_SMALLER:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALL+6);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xff000000);
                fontStyle.setBorderColor(0xff000000);
                fontStyle.setShadowColor(0xff000000);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            case BLACK_BIG:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_MEDIUM+6);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xff000000);
                fontStyle.setBorderColor(0xff000000);
                fontStyle.setShadowColor(0xff000000);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            case WHITE_MEDIUM:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALL+6);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xffffffff);
                fontStyle.setBorderColor(0xffffffff);
                fontStyle.setShadowColor(0xffffffff);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // GFONT_MEDIUM + 6, matching BLACK_BIG and PINK_BIG in this block.
            case WHITE_BIG:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_MEDIUM+6);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xffffffff);
                fontStyle.setBorderColor(0xffffffff);
                fontStyle.setShadowColor(0xffffffff);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            case ORANGE_SMALLEST:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALLEST+6);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFF95001);
                fontStyle.setBorderColor(0xFFF95001);
                fontStyle.setShadowColor(0xFFF95001);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // GFONT_SMALL + 6 here, while ORANGE_SMALLEST above is GFONT_SMALLEST + 6. Adding the
            // same 6 to both keeps their size gap the same as in mres.
            case ORANGE_BIG:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALL+6);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFF95001);
                fontStyle.setBorderColor(0xFFF95001);
                fontStyle.setShadowColor(0xFFF95001);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // As in mres, only the font color is set for this id; the size is GFONT_MEDIUM + 6.
            case PINK_BIG:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_MEDIUM+6);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFD55873);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // No +6 here: BLUE_BIG stays at GFONT_SMALL. Under lres it is therefore 6 smaller than
            // ORANGE_BIG and WHITE_MEDIUM, which share its size in mres.
            case BLUE_BIG:
                    fontStyle = new FontStyle();
                    fontStyle.setFontSize(Constants.GFONT_SMALL);
                    fontStyle.setFontStyle(1);
                    fontStyle.setFontColor(0xFF0099CC);
                    fontStyle.setBorderColor(0xFF0099CC);
                    fontStyle.setShadowColor(0xFF0099CC);
                    fontStyle.setRoundJoint(false);
                    fontStyle.setUseShadow(false);
                    fontStyle.setEnableBorder(false);
                    fontStyle.port(800, Constants.SCREEN_HEIGHT);
                    break;
              // GREEN_SMALL and RED_SMALL below keep the plain GFONT_SMALLEST, while
              // GREEN_PURE_SMALL in this block gets GFONT_SMALLEST + 6. Ids that match in size
              // under mres differ by 6 here.
              case GREEN_SMALL:
                    fontStyle = new FontStyle();
                    fontStyle.setFontSize(Constants.GFONT_SMALLEST);
                    fontStyle.setFontStyle(1);
                    fontStyle.setFontColor(0xFF006600);
                    fontStyle.setBorderColor(0xFF006600);
                    fontStyle.setShadowColor(0xFF006600);
                    fontStyle.setRoundJoint(false);
                    fontStyle.setUseShadow(false);
                    fontStyle.setEnableBorder(false);
                    fontStyle.port(800, Constants.SCREEN_HEIGHT);
                    break;
                case RED_SMALL:
                    fontStyle = new FontStyle();
                    fontStyle.setFontSize(Constants.GFONT_SMALLEST);
                    fontStyle.setFontStyle(1);
                    fontStyle.setFontColor(0xFFC50000);
                    fontStyle.setBorderColor(0xFFC50000);
                    fontStyle.setShadowColor(0xFFC50000);
                    fontStyle.setRoundJoint(false);
                    fontStyle.setUseShadow(false);
                    fontStyle.setEnableBorder(false);
                    fontStyle.port(800, Constants.SCREEN_HEIGHT);
                    break;  
                // GFONT_SMALL + 6 with only the font color set, otherwise the same as the mres
                // case.
                case GREEN_BIG:
                    fontStyle = new FontStyle();
                    fontStyle.setFontSize(Constants.GFONT_SMALL+6);
                    fontStyle.setFontStyle(1);
                    fontStyle.setFontColor(0xFF00ff00);
                    fontStyle.setRoundJoint(false);
                    fontStyle.setUseShadow(false);
                    fontStyle.setEnableBorder(false);
                    fontStyle.port(800, Constants.SCREEN_HEIGHT);
                    break;
                // As in mres, setRoundJoint is not called for this id, and the style number is 0.
                case TITLE_BIG:
                    fontStyle = new FontStyle();
                    fontStyle.setFontSize(Constants.GFONT_SMALL+6);
                    fontStyle.setFontStyle(0);
                    fontStyle.setFontColor(0xFFFFfeFB);
                    fontStyle.setUseShadow(false);
                    fontStyle.setEnableBorder(false);
                    fontStyle.port(800, Constants.SCREEN_HEIGHT);
                    break;
                // The stroke and gradient settings are made, but border and shadow stay disabled,
                // as in mres.
                case PROFIT_MEDIUM:
                    fontStyle = new FontStyle();
                    fontStyle.setFontSize(Constants.GFONT_MEDIUM+6);
                    fontStyle.setFontStyle(0);
                    fontStyle.setFontColor(0xFFFFfeFB);
                    fontStyle.setBorderColor(0xFF8A3423);
                    fontStyle.setShadowColor(0xFFBE2001);
                    fontStyle.setRoundJoint(false);
                    fontStyle.setStrokeSize(1);
                    fontStyle.setUseGradient(true);
                    fontStyle.setGradientEndColor(0xFFFCFF00);
                    fontStyle.setUseShadow(false);
                    fontStyle.setEnableBorder(false);
                    fontStyle.port(800, Constants.SCREEN_HEIGHT);
                    break;
                // GFONT_SIZE + 6; this is the only case in this block built on GFONT_SIZE.
                case CONGRATULATIONS_BIG:
                    fontStyle = new FontStyle();
                    fontStyle.setFontSize(Constants.GFONT_SIZE+6);
                    fontStyle.setFontStyle(0);
                    fontStyle.setFontColor(0xFFFFfeFB);
                    fontStyle.setBorderColor(0xFF8A3423);
                    fontStyle.setShadowColor(0xFFBE2001);
                    fontStyle.setRoundJoint(false);
                    fontStyle.setStrokeSize(1);
                    fontStyle.setUseGradient(true);
                    fontStyle.setGradientEndColor(0xFFFCFF00);
                    fontStyle.setUseShadow(false);
                    fontStyle.setEnableBorder(false);
                    fontStyle.port(800, Constants.SCREEN_HEIGHT);
                    break;
                case LOADING_BIG:
                    fontStyle = new FontStyle();
                    fontStyle.setFontSize(Constants.GFONT_SMALL+6);
                    fontStyle.setFontStyle(0);
                    fontStyle.setFontColor(0xFFD65C73);
                    fontStyle.setRoundJoint(false);
                    fontStyle.setUseShadow(false);
                    fontStyle.setEnableBorder(false);
                    fontStyle.port(800, Constants.SCREEN_HEIGHT);
                    break;
                // Case order differs from the mres block. This has no effect, because each case
                // ends in break.
                case GREEN_PURE_SMALL:
                    fontStyle = new FontStyle();
                    fontStyle.setFontSize(Constants.GFONT_SMALLEST+6);
                    fontStyle.setFontStyle(1);
                    fontStyle.setFontColor(0xFF00ff00);
                    fontStyle.setBorderColor(0xFF00ff00);
                    fontStyle.setShadowColor(0xFF00ff00);
                    fontStyle.setRoundJoint(false);
                    fontStyle.setUseShadow(false);
                    fontStyle.setEnableBorder(false);
                    fontStyle.port(800, Constants.SCREEN_HEIGHT);
                    break;
                // GFONT_SMALL + 6, equal to BLACK_MEDIUM in this block.
                case BUY_TEXT_SMALL:
                    fontStyle = new FontStyle();
                    fontStyle.setFontSize(Constants.GFONT_SMALL+6);
                    fontStyle.setFontStyle(1);
                    fontStyle.setFontColor(0xff000000);
                    fontStyle.setBorderColor(0xff000000);
                    fontStyle.setShadowColor(0xff000000);
                    fontStyle.setRoundJoint(false);
                    fontStyle.setUseShadow(false);
                    fontStyle.setEnableBorder(false);
                    fontStyle.port(800, Constants.SCREEN_HEIGHT);
                    break;          
                // Same fallback as in mres: a FontStyle with constructor defaults only.
                default:
                    fontStyle = new FontStyle();
            }
        }else{
            // Used for any directory other than mres or lres. Sizes carry no offset, and several
            // ids get fuller settings than in the other two blocks, such as enabled borders and
            // shadows with explicit offsets and radii.
            switch (fontType) {
            case BLACK_SMALL:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALLEST);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xff000000);
                fontStyle.setBorderColor(0xff000000);
                fontStyle.setShadowColor(0xff000000);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
                case WHITE_SMALL:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALLEST);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xffffffff);
                fontStyle.setBorderColor(0xffffffff);
                fontStyle.setShadowColor(0xffffffff);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            case BLACK_MEDIUM:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALL);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xff000000);
                fontStyle.setBorderColor(0xff000000);
                fontStyle.setShadowColor(0xff000000);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // GFONT_SMALLEST here, unlike the GFONT_SMALL used for this id in mres (plus 6 in
            // lres). In this block it matches BLACK_SMALL rather than BLACK_MEDIUM.
            case BLACK_SMALLER:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALLEST);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xff000000);
                fontStyle.setBorderColor(0xff000000);
                fontStyle.setShadowColor(0xff000000);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            case BLACK_BIG:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_MEDIUM);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xff000000);
                fontStyle.setBorderColor(0xff000000);
                fontStyle.setShadowColor(0xff000000);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            case WHITE_MEDIUM:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALL);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xffffffff);
                fontStyle.setBorderColor(0xffffffff);
                fontStyle.setShadowColor(0xffffffff);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            case WHITE_BIG:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_MEDIUM);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xffffffff);
                fontStyle.setBorderColor(0xffffffff);
                fontStyle.setShadowColor(0xffffffff);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            case ORANGE_SMALLEST:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALLEST);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFF95001);
                fontStyle.setBorderColor(0xFFF95001);
                fontStyle.setShadowColor(0xFFF95001);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            case ORANGE_BIG:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALL);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFF95001);
                fontStyle.setBorderColor(0xFFF95001);
                fontStyle.setShadowColor(0xFFF95001);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // Sets border and shadow colors equal to the font color; the mres and lres blocks
            // leave these unset for this id.
            case PINK_BIG:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_MEDIUM);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFD55873);
                fontStyle.setBorderColor(0xFFD55873);
                fontStyle.setShadowColor(0xFFD55873);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // Uses the same color literal as GREEN_SMALL and sets all three colors. The mres and
            // lres blocks use the GREEN_PURE_SMALL color for this id and set only the font color.
            case GREEN_BIG:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALL);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFF006600);
                fontStyle.setBorderColor(0xFF006600);
                fontStyle.setShadowColor(0xFF006600);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // Border on with stroke size 2 and reversed border draw order. Shadow on with radius
            // 1, no horizontal offset and a vertical offset of 3. The font color literal also
            // differs from the one used for this id in mres and lres.
            case TITLE_BIG:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALL);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFFFFFFD);
                fontStyle.setRoundJoint(false);
                fontStyle.setEnableBorder(true);
                fontStyle.setStrokeSize(2);
                fontStyle.setBorderColor(0xFFAA1835);
                fontStyle.setReverseBorderDrawSequence(true);
                fontStyle.setUseShadow(true);
                fontStyle.setShadowRadious(1f);
                fontStyle.setShadowDx(0f);
                fontStyle.setShadowDy(3);
                fontStyle.setShadowColor(0xFF533E45);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // Same colors, stroke and gradient as mres, but with shadow and border turned on and a
            // shadow offset of 0.5 by 1.5 at radius 1.
            case PROFIT_MEDIUM:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_MEDIUM);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFFFfeFB);
                fontStyle.setBorderColor(0xFF8A3423);
                fontStyle.setShadowColor(0xFFBE2001);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(true);
                fontStyle.setEnableBorder(true);
                fontStyle.setStrokeSize(1);
                fontStyle.setShadowDx(0.5f);
                fontStyle.setShadowDy(1.5f);
                fontStyle.setShadowRadious(1f);
                fontStyle.setUseGradient(true);
                fontStyle.setGradientEndColor(0xFFFCFF00);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // GFONT_MEDIUM instead of the GFONT_SIZE used in mres. It has its own font, border,
            // shadow and gradient end colors, turns round joints on, and uses a shadow offset of 1
            // by 4 at radius 3.
            case CONGRATULATIONS_BIG:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_MEDIUM);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFFFfc00);
                fontStyle.setBorderColor(0xFFEFD251);
                fontStyle.setShadowColor(0xFFBE2E12);
                fontStyle.setRoundJoint(true);
                fontStyle.setUseShadow(true);
                fontStyle.setEnableBorder(true);
                fontStyle.setStrokeSize(1);
                fontStyle.setShadowDx(1f);
                fontStyle.setShadowDy(4);
                fontStyle.setShadowRadious(3f);
                fontStyle.setUseGradient(true);
                fontStyle.setGradientEndColor(0xFFFF8D00);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // Identical to the mres case for this id.
            case LOADING_BIG:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALL);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFD65C73);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // Identical to the mres case for this id, so BLUE_BIG is GFONT_SMALL in all three
            // blocks.
            case BLUE_BIG:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALL);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFF0099CC);
                fontStyle.setBorderColor(0xFF0099CC);
                fontStyle.setShadowColor(0xFF0099CC);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // GFONT_SMALLEST in all three blocks, since lres also omits the offset for this id.
            case GREEN_SMALL:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALLEST);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFF006600);
                fontStyle.setBorderColor(0xFF006600);
                fontStyle.setShadowColor(0xFF006600);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // Like GREEN_SMALL, GFONT_SMALLEST in every block.
            case RED_SMALL:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALLEST);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFC50000);
                fontStyle.setBorderColor(0xFFC50000);
                fontStyle.setShadowColor(0xFFC50000);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // GFONT_SMALLEST here and in mres, but GFONT_SMALLEST + 6 in lres.
            case GREEN_PURE_SMALL:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALLEST);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFF00ff00);
                fontStyle.setBorderColor(0xFF00ff00);
                fontStyle.setShadowColor(0xFF00ff00);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;
            // GFONT_SMALLEST here, so in this block it matches BLACK_SMALL, whereas in mres it
            // matches BLACK_MEDIUM.
            case BUY_TEXT_SMALL:
                fontStyle = new FontStyle();
                fontStyle.setFontSize(Constants.GFONT_SMALLEST);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xff000000);
                fontStyle.setBorderColor(0xff000000);
                fontStyle.setShadowColor(0xff000000);
                fontStyle.setRoundJoint(false);
                fontStyle.setUseShadow(false);
                fontStyle.setEnableBorder(false);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                break;          
            // Same default as the other blocks: an unconfigured FontStyle.
            default:
                fontStyle = new FontStyle();
            }
        }
        // Each call creates a new object, and the constructor is the only caller here, so every
        // list entry is a distinct instance.
        return fontStyle;
    }
}
