package com.bridera.lockersuit;

/**
 * Drawable ids of the locker's views.
 */
public class DrawableRes {
	public static final int locker_ic_done = R.drawable.locker_ic_done;
	public static final int locker_ic_edit = R.drawable.locker_ic_edit;
	public static final int locker_speed = R.drawable.locker_speed;
	public static final int locker_continous = R.drawable.locker_continous;
	public static final int locker_trickle = R.drawable.locker_trickle;
	public static final int locker_speed_green = R.drawable.locker_speed_green;
	public static final int locker_continous_green = R.drawable.locker_continous_green;
	public static final int locker_trickle_green = R.drawable.locker_trickle_green;
	public static final int weather_storm = R.drawable.weather_storm;
	public static final int weather_snow = R.drawable.weather_snow;
	public static final int weather_rain = R.drawable.weather_rain;
	public static final int weather_fog = R.drawable.weather_fog;
	public static final int weather_cloudy = R.drawable.weather_cloudy;
	public static final int weather_sunny = R.drawable.weather_sunny;
}
