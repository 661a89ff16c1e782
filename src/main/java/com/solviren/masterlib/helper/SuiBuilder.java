/*
 * Builds SUI report records with desc set to 1 and the current time in whole seconds, cast to int;
 * the second variant also fills paramvalues.
 */
package com.solviren.masterlib.helper;

import QQPIM.SUI;

public class SuiBuilder
{
	public static SUI buildSui(int id)
	{
		SUI s = new SUI();
		s.id = id;
		s.desc = "1";
		s.time = (int) (System.currentTimeMillis() / 1000L);

		return s;
	}

	public static SUI buildSuiWithParams(int id, String paramvalues)
	{
		SUI s = new SUI();
		s.id = id;
		s.desc = "1";
		s.paramvalues = paramvalues;
		s.time = (int) (System.currentTimeMillis() / 1000L);

		return s;
	}
}
