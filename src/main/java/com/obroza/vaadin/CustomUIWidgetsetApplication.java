/*
 * Builds the application's main window at startup: a full-size window holding a date field with
 * the twelve-hour clock turned off and a WidgetSetTest component, then sets it as the main window.
 */
package com.obroza.vaadin;

import com.vaadin.Application;
import com.vaadin.custom.ui.CustomDateField;
import com.vaadin.custom.ui.WidgetSetTest;
import com.vaadin.ui.Window;

public class CustomUIWidgetsetApplication extends Application {

    private static final long serialVersionUID = -3764012561397333733L;

    public void init() {
        Window mainWindow = new Window("Sampleinvientchart2 Application");
        mainWindow.setSizeFull();
        CustomDateField df = new CustomDateField();
        // False matches the field's default, so the client widget receives false for
        // bTwelveHourClock.
        df.setbTwelveHourClock(false);
        mainWindow.addComponent(df);
        mainWindow.addComponent(new WidgetSetTest());
		setMainWindow(mainWindow);
    }

}
