/*
 * Shows a modal dialog with the chart version text on a canvas and an Ok button; pressing Ok or
 * closing the window hides and disposes it.
 */
package jclass.chart;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;

import jclass.util.JCAboutCanvas;

public class JCAboutBox extends Dialog 
{
	private Button okButton;

	private Applet applet;

	public JCAboutBox(Frame frame, Applet applet)
	{
		super(frame, JCChartBundle.string ("jclass.chart.Key4"), true);
		this.applet = applet;
		setLayout(new BorderLayout());
		resize(400, 500);
		add("Center", new JCAboutCanvas ("\n\n" + JCVersion.getVersionString()));
		add("South", okButton = new Button("Ok"));
		layout();
	}

	@Override
        public boolean action(Event event, Object what)
	{
		if (event.target == okButton) 
                {
			this.hide();
			this.dispose();
		}
		// Returns true for every action, so no action event from this dialog passes further up.
		return true;
	}

	@Override
        public Container getParent()
	{
		// Reports the applet as the parent rather than the frame given to the super constructor.
		return applet;
	}

	@Override
        public boolean handleEvent(Event event)
	{
		if (event.id == Event.WINDOW_DESTROY) 
                {
			this.hide();
			this.dispose();
		}
		return super.handleEvent(event);
	}
}
