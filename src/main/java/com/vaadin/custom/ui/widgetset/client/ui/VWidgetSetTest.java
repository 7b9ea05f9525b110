package com.vaadin.custom.ui.widgetset.client.ui;

import com.google.gwt.dom.client.Document;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.Widget;
import com.vaadin.terminal.gwt.client.ApplicationConnection;
import com.vaadin.terminal.gwt.client.Paintable;
import com.vaadin.terminal.gwt.client.UIDL;

/**
 * Client side widget which communicates with the server. Messages from the
 * server are shown as HTML and mouse clicks are sent to the server.
 */
public class VWidgetSetTest extends Widget implements Paintable, ClickHandler {

    /** Set the CSS class name to allow styling. */
    public static final String CLASSNAME = "v-widgetsettest";

    /** The client side widget identifier */
    protected String paintableId;
    
    /** Reference to the server connection object. */
    protected ApplicationConnection client;
    
    /**
     * Sets up the root element, its style name and click handling.
     */
    public VWidgetSetTest() {

        // Create the root element and set the component style name in the
        // DOM tree
        setElement(Document.get().createDivElement());
        // The style name lets the widget be styled through CSS as "v-widgetsettest".
        setStyleName(CLASSNAME);
        
        // To be able to receive click events, we must add the clickable
        // feature.
        sinkEvents(Event.ONCLICK);
        
        // To receive the click events when clicked, we will add a ClickHandler
        // to the widget.
        addDomHandler(this, ClickEvent.getType());
        
    }
    
    /**
     * Called whenever an update is received from the server 
     */
    public void updateFromUIDL(UIDL uidl, ApplicationConnection client) {

        // Let the connection handle the generic component update; stop here
        // if it says no further processing is needed
        if (client.updateComponent(this, uidl, true)) {
            // When the connection handles the update itself, client, paintableId and the shown
            // text all keep their previous values.
            return;
        }

        // Save reference to server connection object to be able to send
        // user interaction later
        this.client = client;

        // Save the UIDL identifier for the component
        paintableId = uidl.getId();

        // Get the number of clicks from the UIDL.
        int clicks = uidl.getIntAttribute("clicks");
        
        // Get the current message from the UIDL.
        String message = uidl.getStringAttribute("message");

        // For the sake of example, show the number of clicks and the message
        // as HTML. For real application you might use a more robust 
        // approach.
        getElement().setInnerHTML("After <b>" + clicks + "</b> mouse clicks:\n" +
                message);
        
    }

    /**
     * Receives click events from the user and reports them to the server.
     */
    public void onClick(ClickEvent event) {
    
        // Every click is reported as "left click"; the actual mouse button in the event is not
        // read.
        String button = "left click";

        // For the sake of example, send the button to the server.
        client.updateVariable(this.paintableId, CLICK_EVENT_IDENTIFIER, button, true);
        
    }
    
    /** Name of the variable used to report clicks to the server. */
    public static final String CLICK_EVENT_IDENTIFIER = "click";
    
}
