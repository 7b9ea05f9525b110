package com.obroza.vaadin;

import com.vaadin.custom.ui.CustomDateField;

/**
 * Tests only: the application with its date field told to use a twelve-hour
 * clock, so the tests see the setting travel from server to client.
 */
public class TwelveHourClockApplication extends CustomUIWidgetsetApplication {

    private static final long serialVersionUID = 1L;

    @Override
    public void init() {
        // super.init() must build the window first, and its first component must be the
        // CustomDateField.
        super.init();
        ((CustomDateField) getMainWindow().getComponentIterator().next()).setbTwelveHourClock(true);
    }

}
