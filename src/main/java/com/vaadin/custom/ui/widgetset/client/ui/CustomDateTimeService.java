/*
 * Client-side date time service holding the twelve-hour clock flag; VCustomDateField sets it from
 * each server update, and isTwelveHourClock reports that stored value.
 */
package com.vaadin.custom.ui.widgetset.client.ui;

import com.vaadin.terminal.gwt.client.DateTimeService;

public class CustomDateTimeService extends DateTimeService {
	private boolean bTwelveHourClock = false;

	public boolean isTwelveHourClock() {
		return bTwelveHourClock;
	}

	public boolean isbTwelveHourClock() {
		return bTwelveHourClock;
	}

	public void setbTwelveHourClock(boolean bTwelveHourClock) {
		this.bTwelveHourClock = bTwelveHourClock;
	}

}
