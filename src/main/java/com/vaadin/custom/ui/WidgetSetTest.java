package com.vaadin.custom.ui;

import com.vaadin.custom.ui.widgetset.client.ui.VWidgetSetTest;
import com.vaadin.terminal.PaintException;
import com.vaadin.terminal.PaintTarget;
import com.vaadin.ui.AbstractComponent;
import com.vaadin.ui.ClientWidget;

import java.util.Map;

/**
 * Server side of VWidgetSetTest: counts the clicks that the client reports and
 * sends back the count and the reported text as the message.
 * 
 */
@ClientWidget(VWidgetSetTest.class)
public class WidgetSetTest extends AbstractComponent {

	private static final long serialVersionUID = -1672813958246913431L;

	private int clicks = 0;

	/** Shown by the client as HTML. */
	private String message = "";

	@Override
	public void paintContent(PaintTarget target) throws PaintException {
		super.paintContent(target);
		target.addAttribute("clicks", clicks);
		target.addAttribute("message", message);
	}

	@Override
	public void changeVariables(Object source, Map<String, Object> variables) {
		// Other variables are ignored and cause no repaint.
		if (variables.containsKey(VWidgetSetTest.CLICK_EVENT_IDENTIFIER)) {
			clicks++;
			// The value must be a String, or the cast throws.
			message = (String) variables.get(VWidgetSetTest.CLICK_EVENT_IDENTIFIER);
			// Without this, paintContent would not send the new count and message to the client.
			requestRepaint();
		}
	}

}
