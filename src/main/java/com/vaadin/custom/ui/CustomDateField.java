/*
 * Server-side date field with one extra boolean, bTwelveHourClock, for its client widget:
 * paintContent writes it as a UIDL attribute after the standard DateField content, and the setter
 * changes what later paints send.
 */
package com.vaadin.custom.ui;

import com.vaadin.custom.ui.widgetset.client.ui.VCustomDateField;
import com.vaadin.terminal.PaintException;
import com.vaadin.terminal.PaintTarget;
import com.vaadin.ui.ClientWidget;
import com.vaadin.ui.DateField;

import java.util.Map;

/**
 * Date field that tells its client side widget whether to use a twelve-hour
 * clock.
 * 
 */
@ClientWidget(value = VCustomDateField.class)
public class CustomDateField extends DateField {

	private static final long serialVersionUID = 8349632233348492016L;

	private boolean bTwelveHourClock = false;

	@Override
	public void paintContent(PaintTarget target) throws PaintException {
		super.paintContent(target);
		target.addAttribute("bTwelveHourClock", bTwelveHourClock);
	}

	/**
	 * Adds no handling of its own; incoming client values are processed by DateField alone.
	 */
	@Override
	public void changeVariables(Object source, Map<String, Object> variables) {
		super.changeVariables(source, variables);
	}

	public boolean isbTwelveHourClock() {
		return bTwelveHourClock;
	}

	public void setbTwelveHourClock(boolean bTwelveHourClock) {
		this.bTwelveHourClock = bTwelveHourClock;
	}

}
