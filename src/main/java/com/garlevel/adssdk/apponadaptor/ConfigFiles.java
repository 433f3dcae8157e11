/*
 * Holds the adapter's version string in a mutable static field.
 */
package com.garlevel.adssdk.apponadaptor;

public class ConfigFiles {

	public static String VERSION_CODE = "2.2.4";

}
