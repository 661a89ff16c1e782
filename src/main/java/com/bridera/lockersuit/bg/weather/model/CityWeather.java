package com.bridera.lockersuit.bg.weather.model;

/**
 * One city's weather as the weather server reports it: a line of "&"-separated key=value pairs,
 * for example "woeid=615702&n=Paris&temp=21&code=32&humidity=40&visibility=10&wind=12&chill=20".
 * Temperatures are in degrees Celsius, visibility in km, wind in km/h. Unknown keys are ignored.
 */
public class CityWeather {
	private String woeid;
	private String city;
	private int temperature;
	private int weatherCode;
	private int humidity = -1;
	private float visibility = -1;
	private float wind = -1;
	private int chill;
	private boolean hasChill;

	/** The report of one line, or null when it carries no temperature or no weather code. */
	public static CityWeather parse(String line) {
		if (line == null) {
			return null;
		}
		CityWeather weather = new CityWeather();
		boolean hasTemp = false;
		boolean hasCode = false;
		try {
			for (String arg : line.split("&")) {
				int eq = arg.indexOf('=');
				if (eq <= 0) {
					continue;
				}
				String key = arg.substring(0, eq);
				String value = arg.substring(eq + 1);
				if (key.equals("woeid")) {
					weather.woeid = value;
				} else if (key.equals("n")) {
					weather.city = value;
				} else if (key.equals("temp")) {
					weather.temperature = Integer.parseInt(value);
					hasTemp = true;
				} else if (key.equals("code")) {
					weather.weatherCode = Integer.parseInt(value);
					hasCode = true;
				} else if (key.equals("humidity")) {
					weather.humidity = Integer.parseInt(value);
				} else if (key.equals("visibility")) {
					weather.visibility = Float.parseFloat(value);
				} else if (key.equals("wind")) {
					weather.wind = Float.parseFloat(value);
				} else if (key.equals("chill")) {
					weather.chill = Integer.parseInt(value);
					weather.hasChill = true;
				}
			}
		} catch (NumberFormatException e) {
			return null;
		}
		return hasTemp && hasCode ? weather : null;
	}

	public String getWoeid() {
		return woeid;
	}

	public String getCity() {
		return city;
	}

	public int getTemperature() {
		return temperature;
	}

	public int getWeatherCode() {
		return weatherCode;
	}

	public int getCode() {
		return weatherCode;
	}

	/** Relative humidity in percent, -1 when not reported. */
	public int getHumidity() {
		return humidity;
	}

	/** Visibility in km, -1 when not reported. */
	public float getVisibility() {
		return visibility;
	}

	/** Wind speed in km/h, -1 when not reported. */
	public float getWind() {
		return wind;
	}

	/** The felt temperature; the air's when not reported. */
	public int getChill() {
		return hasChill ? chill : temperature;
	}
}
