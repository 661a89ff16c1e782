/*
 * Supplies a fixed fallback list of package names, as a new array on every call.
 */
package com.bridera.lockerexternal.coexist;

public class DefaultCoexistList {
	public static String[] getDefaultList() {
		return new String[] { "com.solviren.kinguser", 
                              "com.kingstudio.purify",
                                                  "com.cafeteam.user"};
	}
}
