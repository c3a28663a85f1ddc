package com.velbezo.ramayanchoupaiyan;

public class Utilities {

	/**
	 * Formats a time for the player's labels as m:ss, or as h:mm:ss from one hour on. For
	 * example, 245,670 ms gives 4:05.
	 */
	public String milliSecondsToTimer(long milliseconds) {
		long totalSeconds = milliseconds / 1000;
		long hours = totalSeconds / 3600;
		long minutes = (totalSeconds % 3600) / 60;
		long seconds = totalSeconds % 60;
		if (hours > 0) {
			return String.format("%d:%02d:%02d", hours, minutes, seconds);
		}
		return String.format("%d:%02d", minutes, seconds);
	}
}
