package com.garlevel.miniframework.controls;

import com.garlevel.miniframework.Control;

/**
 * A control that is only its background image (normal and pressed), the size of that image.
 */
public class DummyControl extends Control {
}
