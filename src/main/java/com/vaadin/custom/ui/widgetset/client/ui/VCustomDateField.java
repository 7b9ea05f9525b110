package com.vaadin.custom.ui.widgetset.client.ui;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.vaadin.terminal.gwt.client.ApplicationConnection;
import com.vaadin.terminal.gwt.client.Paintable;
import com.vaadin.terminal.gwt.client.UIDL;
import com.vaadin.terminal.gwt.client.ui.VPopupCalendar;

/**
 * Client side popup calendar that passes the twelve-hour clock setting from
 * the server to its date time service.
 * 
 */
public class VCustomDateField extends VPopupCalendar implements Paintable,
		ClickHandler {

	public static final String CLASSNAME = "v-customdatefield";

	public VCustomDateField() {
		// Replacing the service here is what makes the cast in updateFromUIDL hold for every
		// instance.
		dts = new CustomDateTimeService();
	}

	/** The client side widget identifier */
	protected String paintableId;

	/** Reference to the server connection object. */
	protected ApplicationConnection client;

	/**
	 * Called whenever an update is received from the server
	 */
	public void updateFromUIDL(UIDL uidl, ApplicationConnection client) {

		// Read and stored before the superclass handles the update, so the service already holds
		// the new setting while that update is processed.
		boolean bTwelveHourClock = uidl.getBooleanAttribute("bTwelveHourClock");
		((CustomDateTimeService) dts).setbTwelveHourClock(bTwelveHourClock);

		// Delegates all remaining UIDL handling, including the generic component update, to
		// VPopupCalendar.
		super.updateFromUIDL(uidl, client);
	}

	public void onClick(ClickEvent event) {
		super.onClick(event);
	}

}
