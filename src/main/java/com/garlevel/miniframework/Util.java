package com.garlevel.miniframework;

import android.graphics.Bitmap;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.DummyControl;
import com.garlevel.miniframework.controls.GradualUpdate;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TabButton;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * Loading and laying out menus, finding their controls, and the byte helpers of the save data.
 *
 * <p>A menu file (.menuex) is UTF-8 text, one control per line; a line indented (with spaces)
 * deeper than the one before it is a child of that control (the first line is the root and must be
 * a ScrollableContainer; it fills the screen). Blank lines and lines starting with # are ignored. A line is the control
 * type followed by key=value attributes; a value with spaces is written in double quotes, with
 * \n, \" and \\ inside. Sizes are in the pixels of the design size given to loadContainer.
 * <pre>
 * all:        id  visible=0|1  skip=0|1 (setSkipParentWrapSizeCalc)  sel=0|1 (selectable)
 *             bg border sborder (#RRGGBB or #AARRGGBB)  box (PNG box slot)  img simg (image slots,
 *             background normal / pressed or selected)  ww hw (weights: along the container's
 *             line they share the room left, across it they are a percentage)  w h minw minh  pad
 * text:       text font sfont (font slots) pal spal (palettes) talign=left|center|right
 * containers: layout=v|h  gap  align=left|center|right  valign=top|center|bottom
 *             scroll=0|2 and corners (PNG box slot) on a ScrollableContainer
 * ImageControl: icon sicon (image slots)   GradualUpdate: icon
 * ToggleIconControl: text stext dtext font pal spal icon sicon (toggled icon)
 * TabControl: index   TabPane: text font pal spal hpal img simg belong to its tab button
 * CustomControl: class (full class name)
 * </pre>
 */
public class Util {

	private Util() {
	}

	/**
	 * Builds the menu in data, scaled from the design size (designW x designH) to the screen, and
	 * lays it out to fill the screen. Fonts, images and PNG boxes come from the ResourceManager
	 * slots the file names, as they are now. touch: selection lasts only while pressed.
	 */
	public static ScrollableContainer loadContainer(byte[] data, int designW, int designH, int screenW, int screenH,
			boolean touch) {
		float sx = screenW / (float) designW;
		float sy = screenH / (float) designH;
		String[] lines = new String(data, StandardCharsets.UTF_8).split("\r?\n");
		Vector<Control> stack = new Vector<Control>();
		Vector<Integer> indents = new Vector<Integer>();
		ScrollableContainer root = null;
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			String trimmed = line.trim();
			if (trimmed.length() == 0 || trimmed.charAt(0) == '#') {
				continue;
			}
			int indent = 0;
			while (line.charAt(indent) == ' ') {
				indent++;
			}
			try {
				Vector<String> tokens = tokenize(trimmed);
				Control control = createControl(tokens);
				for (int t = 1; t < tokens.size(); t++) {
					String token = tokens.elementAt(t);
					int eq = token.indexOf('=');
					if (eq <= 0) {
						throw new IllegalArgumentException("attribute without value: " + token);
					}
					applyAttribute(control, token.substring(0, eq), token.substring(eq + 1), sx, sy);
				}
				while (!indents.isEmpty() && indents.lastElement() >= indent) {
					indents.removeElementAt(indents.size() - 1);
					stack.removeElementAt(stack.size() - 1);
				}
				if (root == null) {
					root = (ScrollableContainer) control;
				} else if (stack.isEmpty()) {
					throw new IllegalArgumentException("second root");
				} else {
					((Container) stack.lastElement()).addChild(control);
				}
				stack.addElement(control);
				indents.addElement(indent);
			} catch (RuntimeException e) {
				throw new IllegalArgumentException("menu line " + (i + 1) + ": " + e.getMessage(), e);
			}
		}
		root.width = screenW;
		root.height = screenH;
		root.touch = touch;
		root.dragThreshold = Math.max(4, Math.min(screenW, screenH) / 40);
		root.layoutChildren();
		return root;
	}

	private static Vector<String> tokenize(String line) {
		Vector<String> tokens = new Vector<String>();
		StringBuilder token = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (quoted) {
				if (c == '\\' && i + 1 < line.length()) {
					char next = line.charAt(++i);
					token.append(next == 'n' ? '\n' : next);
				} else if (c == '"') {
					quoted = false;
				} else {
					token.append(c);
				}
			} else if (c == '"') {
				quoted = true;
			} else if (c == ' ' || c == '\t') {
				if (token.length() > 0) {
					tokens.addElement(token.toString());
					token.setLength(0);
				}
			} else {
				token.append(c);
			}
		}
		if (quoted) {
			throw new IllegalArgumentException("unclosed quote");
		}
		if (token.length() > 0) {
			tokens.addElement(token.toString());
		}
		return tokens;
	}

	private static Control createControl(Vector<String> tokens) {
		String type = tokens.elementAt(0);
		if (type.equals("ScrollableContainer")) {
			return new ScrollableContainer();
		} else if (type.equals("Container")) {
			return new Container();
		} else if (type.equals("TextControl")) {
			return new TextControl();
		} else if (type.equals("MultilineTextControl")) {
			return new MultilineTextControl();
		} else if (type.equals("ImageControl")) {
			return new ImageControl();
		} else if (type.equals("ToggleIconControl")) {
			return new ToggleIconControl();
		} else if (type.equals("TabControl")) {
			return new TabControl();
		} else if (type.equals("TabPane")) {
			return new TabPane();
		} else if (type.equals("DummyControl")) {
			return new DummyControl();
		} else if (type.equals("GradualUpdate")) {
			return new GradualUpdate();
		} else if (type.equals("CustomControl")) {
			String className = null;
			int id = -1;
			for (int t = 1; t < tokens.size(); t++) {
				String token = tokens.elementAt(t);
				if (token.startsWith("class=")) {
					className = token.substring(6);
				} else if (token.startsWith("id=")) {
					id = Integer.parseInt(token.substring(3));
				}
			}
			return createCustomControl(className, id);
		}
		throw new IllegalArgumentException("unknown control type " + type);
	}

	/** Uses the (int id) constructor if there is one, else the empty one, else a one-argument one with null. */
	private static Control createCustomControl(String className, int id) {
		try {
			Constructor<?>[] constructors = Class.forName(className).getConstructors();
			Constructor<?> empty = null;
			Constructor<?> other = null;
			for (int i = 0; i < constructors.length; i++) {
				Class<?>[] params = constructors[i].getParameterTypes();
				if (params.length == 1 && params[0] == int.class) {
					return (CustomControl) constructors[i].newInstance(id);
				} else if (params.length == 0) {
					empty = constructors[i];
				} else if (params.length == 1 && !params[0].isPrimitive()) {
					other = constructors[i];
				}
			}
			if (empty != null) {
				return (CustomControl) empty.newInstance();
			}
			return (CustomControl) other.newInstance((Object) null);
		} catch (Exception e) {
			throw new IllegalArgumentException("cannot create " + className + ": " + e, e);
		}
	}

	private static void applyAttribute(Control c, String key, String value, float sx, float sy) {
		ResourceManager resources = ResourceManager.getInstance();
		float s = Math.min(sx, sy);
		if (key.equals("class")) {
			return;
		} else if (key.equals("id")) {
			c.id = Integer.parseInt(value);
		} else if (key.equals("visible")) {
			c.setVisible(flag(value));
		} else if (key.equals("skip")) {
			c.setSkipParentWrapSizeCalc(flag(value));
		} else if (key.equals("sel")) {
			c.setSelectable(flag(value));
		} else if (key.equals("bg")) {
			c.setBgColor(color(value));
		} else if (key.equals("border")) {
			c.setBorderColor(color(value));
		} else if (key.equals("sborder")) {
			c.setSelectionBorderColor(color(value));
		} else if (key.equals("box")) {
			c.box = resources.getPNGBox(Integer.parseInt(value));
		} else if (key.equals("ww")) {
			c.setWidthWeight(Integer.parseInt(value));
		} else if (key.equals("hw")) {
			c.setHeightWeight(Integer.parseInt(value));
		} else if (key.equals("w")) {
			c.fixedWidth = Math.round(Integer.parseInt(value) * sx);
		} else if (key.equals("h")) {
			c.fixedHeight = Math.round(Integer.parseInt(value) * sy);
		} else if (key.equals("minw")) {
			c.minWidth = Math.round(Integer.parseInt(value) * sx);
		} else if (key.equals("minh")) {
			c.minHeight = Math.round(Integer.parseInt(value) * sy);
		} else if (key.equals("pad")) {
			int pad = Math.round(Integer.parseInt(value) * s);
			if (c instanceof Container) {
				((Container) c).layout.setPadding(pad);
			} else {
				c.padding = pad;
			}
		} else if (key.equals("talign")) {
			c.textAlign = alignment(value, "left", "center", "right");
		} else if (c instanceof Container && applyContainerAttribute((Container) c, key, value, s)) {
			return;
		} else if (key.equals("img") || key.equals("simg")) {
			Bitmap image = resources.getImage(Integer.parseInt(value));
			Control target = c instanceof TabPane ? ((TabPane) c).getTabButton() : c;
			if (key.equals("img")) {
				target.setBgImage(image);
			} else {
				target.setSelectionBgImage(image);
			}
		} else if (key.equals("icon") && (c instanceof ImageControl || c instanceof ToggleIconControl
				|| c instanceof GradualUpdate)) {
			c.icon = resources.getImage(Integer.parseInt(value));
		} else if (key.equals("sicon") && (c instanceof ImageControl || c instanceof ToggleIconControl)) {
			c.selectionIcon = resources.getImage(Integer.parseInt(value));
		} else if (c instanceof TextControl) {
			applyTextAttribute((TextControl) c, key, value);
		} else if (c instanceof ToggleIconControl) {
			applyToggleAttribute((ToggleIconControl) c, key, value);
		} else {
			throw new IllegalArgumentException("attribute " + key + " does not apply");
		}
	}

	private static boolean applyContainerAttribute(Container c, String key, String value, float s) {
		if (key.equals("layout")) {
			if (!value.equals("v") && !value.equals("h")) {
				throw new IllegalArgumentException("expected v or h: " + value);
			}
			c.vertical = value.equals("v");
		} else if (key.equals("gap")) {
			c.gap = Math.round(Integer.parseInt(value) * s);
		} else if (key.equals("align")) {
			c.align = alignment(value, "left", "center", "right");
		} else if (key.equals("valign")) {
			c.valign = alignment(value, "top", "center", "bottom");
		} else if (key.equals("scroll") && c instanceof ScrollableContainer) {
			((ScrollableContainer) c).setScrollType(Integer.parseInt(value));
		} else if (key.equals("corners") && c instanceof ScrollableContainer) {
			((ScrollableContainer) c).cornerBox = ResourceManager.getInstance().getPNGBox(Integer.parseInt(value));
		} else if (key.equals("index") && c instanceof TabControl) {
			((TabControl) c).setSelectedIndex(Integer.parseInt(value));
		} else if (c instanceof TabPane) {
			TabPane pane = (TabPane) c;
			ResourceManager resources = ResourceManager.getInstance();
			if (key.equals("text")) {
				pane.setText(value);
			} else if (key.equals("font")) {
				pane.getTabButton().setFont(resources.getFont(Integer.parseInt(value)));
			} else if (key.equals("pal")) {
				pane.setPallet(Integer.parseInt(value));
			} else if (key.equals("spal")) {
				pane.setSelectionPallet(Integer.parseInt(value));
			} else if (key.equals("hpal")) {
				pane.getTabButton().setHighlightPallet(Integer.parseInt(value));
			} else {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	private static void applyTextAttribute(TextControl c, String key, String value) {
		ResourceManager resources = ResourceManager.getInstance();
		if (key.equals("text")) {
			c.setText(value);
		} else if (key.equals("font")) {
			c.setFont(resources.getFont(Integer.parseInt(value)));
		} else if (key.equals("sfont")) {
			c.setSelectionFont(resources.getFont(Integer.parseInt(value)));
		} else if (key.equals("pal")) {
			c.setPallate(Integer.parseInt(value));
			c.setSelectionPallate(Integer.parseInt(value));
		} else if (key.equals("spal")) {
			c.setSelectionPallate(Integer.parseInt(value));
		} else {
			throw new IllegalArgumentException("attribute " + key + " does not apply");
		}
	}

	private static void applyToggleAttribute(ToggleIconControl c, String key, String value) {
		if (key.equals("text")) {
			c.setText(value);
		} else if (key.equals("stext")) {
			c.setSelectionText(value);
		} else if (key.equals("dtext")) {
			c.setDisabledText(value);
		} else if (key.equals("font")) {
			c.setFont(ResourceManager.getInstance().getFont(Integer.parseInt(value)));
		} else if (key.equals("pal")) {
			c.setPallet(Integer.parseInt(value));
			c.setSelectedPallet(Integer.parseInt(value));
		} else if (key.equals("spal")) {
			c.setSelectedPallet(Integer.parseInt(value));
		} else {
			throw new IllegalArgumentException("attribute " + key + " does not apply");
		}
	}

	private static boolean flag(String value) {
		if (!value.equals("0") && !value.equals("1")) {
			throw new IllegalArgumentException("expected 0 or 1: " + value);
		}
		return value.equals("1");
	}

	private static int color(String value) {
		if (!value.startsWith("#") || (value.length() != 7 && value.length() != 9)) {
			throw new IllegalArgumentException("expected #RRGGBB or #AARRGGBB: " + value);
		}
		long argb = Long.parseLong(value.substring(1), 16);
		return (int) (value.length() == 7 ? argb | 0xff000000L : argb);
	}

	private static int alignment(String value, String first, String second, String third) {
		if (value.equals(first)) {
			return 0;
		} else if (value.equals(second)) {
			return 1;
		} else if (value.equals(third)) {
			return 2;
		}
		throw new IllegalArgumentException("expected " + first + ", " + second + " or " + third + ": " + value);
	}

	/** The control with the id in the tree under root (root included), or null. */
	public static Control findControl(Container root, int id) {
		if (root.id == id) {
			return root;
		}
		for (int i = 0; i < root.children.size(); i++) {
			Control child = root.children.elementAt(i);
			Control found = child instanceof Container ? findControl((Container) child, id)
					: child.id == id ? child : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Lays the menu out again after texts, fonts, visibility, weights or padding changed, and
	 * scrolls the containers in container back to the start (or to their setStaticScrolledPos).
	 */
	public static void reallignContainer(Container container) {
		container.resetScroll();
		getRootControl(container).layoutChildren();
	}

	/** Lays the whole menu out afresh, with container's lists back at the start. */
	public static void prepareDisplay(Container container) {
		reallignContainer(container);
	}

	/** The top container of the tree the control is in. */
	public static Container getRootControl(Control control) {
		Control c = control;
		while (c.parent != null) {
			c = c.parent;
		}
		return (Container) c;
	}

	/** Screen x of the control's left edge. */
	public static int getActualX(Control control) {
		int ax = control.x;
		for (Container p = control.parent; p != null; p = p.parent) {
			ax += p.x - p.scrollX;
		}
		return ax;
	}

	/** Screen y of the control's top edge. */
	public static int getActualY(Control control) {
		int ay = control.y;
		for (Container p = control.parent; p != null; p = p.parent) {
			ay += p.y - p.scrollY;
		}
		return ay;
	}

	public static int getActualTabButtonX(TabButton button) {
		return getActualX(button);
	}

	public static int getActualTabButtonY(TabButton button) {
		return getActualY(button);
	}

	/** Makes the control the selected one: drawn selected, and the selected child of its containers. */
	public static void selectControl(Control control) {
		Control c = control;
		while (c.parent != null) {
			c.parent.selectedChild = c;
			c = c.parent;
		}
	}

	/** Whether (px, py) lies in the rectangle, edges included. */
	public static boolean isInRect(int x, int y, int w, int h, int px, int py) {
		return px >= x && px <= x + w && py >= y && py <= y + h;
	}

	/** value changed by scalePercent percent (e.g. 50 gives one and a half times value). */
	public static int getScaleValue(int value, int scalePercent) {
		return value + value * scalePercent / 100;
	}

	/** Writes the low nBytes bytes of value, most significant first. */
	public static void writeInt(ByteArrayOutputStream os, int value, int nBytes) {
		for (int shift = (nBytes - 1) << 3; shift >= 0; shift -= 8) {
			os.write(value >>> shift);
		}
	}

	/** Reads an unsigned value written by writeInt (with 4 bytes the whole int). */
	public static int readInt(ByteArrayInputStream is, int nBytes) {
		int value = 0;
		for (int i = 0; i < nBytes; i++) {
			value = (value << 8) | (is.read() & 0xff);
		}
		return value;
	}

	public static void writeSignedInt(ByteArrayOutputStream os, int value, int nBytes) {
		writeInt(os, value, nBytes);
	}

	/** Reads a value written by writeSignedInt, keeping its sign. */
	public static int readSignedInt(ByteArrayInputStream is, int nBytes) {
		int shift = 32 - (nBytes << 3);
		return (readInt(is, nBytes) << shift) >> shift;
	}

	public static void writeBoolean(ByteArrayOutputStream os, boolean value) {
		os.write(value ? 1 : 0);
	}

	public static boolean readBoolean(ByteArrayInputStream is) {
		return is.read() == 1;
	}

	/** Writes the length (4 bytes), then each value (4 bytes). */
	public static void writeIntArray(ByteArrayOutputStream os, int[] values) {
		writeInt(os, values.length, 4);
		for (int i = 0; i < values.length; i++) {
			writeInt(os, values[i], 4);
		}
	}

	public static int[] readIntArray(ByteArrayInputStream is) {
		int[] values = new int[readInt(is, 4)];
		for (int i = 0; i < values.length; i++) {
			values[i] = readInt(is, 4);
		}
		return values;
	}

	/** Writes the length (4 bytes), then each value (1 byte). */
	public static void writeBooleanArray(ByteArrayOutputStream os, boolean[] values) {
		writeInt(os, values.length, 4);
		for (int i = 0; i < values.length; i++) {
			writeBoolean(os, values[i]);
		}
	}

	public static boolean[] readBooleanArray(ByteArrayInputStream is) {
		boolean[] values = new boolean[readInt(is, 4)];
		for (int i = 0; i < values.length; i++) {
			values[i] = readBoolean(is);
		}
		return values;
	}
}
