/*
 * Holds one NotifyStateHolder and one NotifyCenterCore in static fields so any code in the process
 * can set them and later fetch them; each getter returns null until its setter has run.
 */
package com.solviren.masterlib.notifycenter;

public class ComponentHolder {
	
	private static NotifyStateHolder firstComponent;
	private static NotifyCenterCore secondComponent;
	
	public static void setFirstComponent(NotifyStateHolder componet){
		firstComponent = componet;
	}
	
	public static void setSecondComponent(NotifyCenterCore componet){
		secondComponent = componet;
	}
	
	public static NotifyStateHolder getFirstComponent(){
		return firstComponent;
	}
	
	public static NotifyCenterCore getSecondComponent(){
		return secondComponent;
	}

}
