/*
 * Builds a two-pane customizer page. A titled tree with Add and Remove buttons sits on the left,
 * and an editor page sits in the center. init must run before any other call, because it creates
 * the tree, the buttons and the editor. Selecting a tree node hands that node's user data to the
 * editor through setObject. The buttons lazily load a named add/remove dialog, point it at the
 * selected item or at a fresh instance of the editor's object class, and show it. Changes reported
 * back by the dialog trigger a refresh of the page.
 */
package jclass.chart.customizer.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import jclass.chart.JCCustomizerPage;

public class OutlinedPropertyPage extends JPropertyPage implements TreeSelectionListener, ActionListener {

	protected JPropertyPage editor = null;
	protected JAddRemoveDialog dialog = null;
	protected JLabel title = null;
	protected JCustomTree tree = null;
	protected JButtonUserData addButton, removeButton;
	private boolean new_page = true;
	private static int EDITOR_NAME = 0;
	private static int DIALOG_NAME = 1;
	/**
	 * Each outline array holds the editor page class name at index EDITOR_NAME (0) and the
	 * add/remove dialog name at index DIALOG_NAME (1); a null dialog name means the page has no
	 * add/remove dialog.
	 */
	protected static String[] outlineDesc = {"PropertyPage", null};    // page containing editor
	protected static String[] labelOutline = {"ChartLabelTabs", "JChartLabelDialog"};
	protected static String[] axesOutline = {"AxisCustomizer", "JCAxisDialog"};
	protected static String[] viewsOutline = {"DataViewCustomizer", "ChartDataViewDialog"};
	protected static String[] seriesOutline = {"DataViewDataPage", null};
	protected static String[] dataStyleOutline = {"DataStyleTabs", null};

	@Override
	public void actionPerformed(ActionEvent ev) {
		if (ev.getSource() instanceof JButtonUserData) {
			// identify the calling button.
			JButtonUserData button = (JButtonUserData) ev.getSource();
			// create the dialog if necessary
			if (dialog == null) {
				// The user data is the dialog name that init stored on both buttons, so either
				// button can create the shared dialog; with no name the click does nothing.
				String dialogName = (String) button.getUserData();
				if (dialogName == null)return;
				// Any failure, including a ClassCastException when the named page is not a
				// JAddRemoveDialog, leaves dialog null; the error is then shown and only the
				// clicked button is disabled, so it is not retried.
				try {
					dialog = (JAddRemoveDialog) getFramedPage(dialogName);
				}
				catch (Throwable t) {
					dialog = null;
				}
				if (dialog == null) {
					JCCustomizerPage.showError(dialogName + " " + JCustomizerBundle.string("jclass.chart.customizer.swing.Key6") + ".");
					button.setEnabled(false);
				} 
				else {
					// Registering here lets the dialog report back through propertyChanged, which
					// refreshes this page.
					dialog.addPropertyChangeListener(this);
				}
			}
			if (dialog != null) {
				// get the chart/axis/dataview/dataset and set the dialog.
				dialog.setModel(getObject());
				JFrame frame = (JFrame)JCCustomizerPage.getFrame(dialog);
				// Remove mode targets the user data of the selected tree node, which may be null
				// when nothing is selected.
				if (button == removeButton) { // identify the mode
					dialog.setObject(getSelectedData());
					frame.setTitle(
						JCustomizerBundle.string("jclass.chart.customizer.swing.Key135") + " " +
							getItemName());
					dialog.setMode(JAddRemoveDialog.MODE_REMOVE);
				} else if (button == addButton) {
					try {
						// Add mode creates a blank object of the same class the editor currently
						// shows, through its no-argument constructor. If that fails, the title
						// becomes an error text and the dialog is still shown, left in whatever
						// mode it had before.
						Object obj = editor.getObject().getClass().newInstance();
						// change title to Add <ItemName>
						dialog.setObject(obj);
						frame.setTitle(
							JCustomizerBundle.string("jclass.chart.customizer.swing.Key133") + " " +
								getItemName());
						dialog.setMode(JAddRemoveDialog.MODE_ADD);
					} 
					catch (Throwable t) {
						// change title to Unable to add <ItemName>
						frame.setTitle(
							JCustomizerBundle.string("jclass.chart.customizer.swing.Key2") + " " +
								getItemName());
					}
				}
				// display the dialog
				frame.show();
			}
		}
	}

	/**
	 * Returns the simple class name of the editor's object, for example
	 * "jclass.chart.ChartDataView" gives "ChartDataView". A name without a dot gives lastIndexOf
	 * -1, so the whole name is kept.
	 */
	public String getItemName() {
		Object obj = editor.getObject();
		if (obj == null)return null;
		String fullname = obj.getClass().getName();
		if (fullname == null) return null;
		// get rid of package
		return fullname.substring(fullname.lastIndexOf(".") + 1);
	}

	public String[] getOutlineDesc() {
		return this.outlineDesc;
	}
	public static String getPageName() {
		return "OutlinedPropertyPage";
	}

	public static String getPageTitle() {
		return JCustomizerBundle.string("jclass.chart.customizer.swing.Key138") + " "
			+ JCustomizerBundle.string("jclass.chart.customizer.swing.Key83");
	}

	/**
	 * Returns null when no node is selected or the selected node carries no user data.
	 */
	public Object getSelectedData() {
		Object ret_val = null;
		JCustomNode node = tree.getSelectedNode();
		if (node != null) {
			ret_val = node.getUserData();
		}
		return ret_val;
	}

	public void init() {
		super.init();
		setToolTipText(getPageTitle());

		setLayout(new BorderLayout());
		String[] names = getOutlineDesc();
		// The tree is created only once, so a second init reuses the existing tree and its
		// listener registration.
		if (names != null && tree == null) {
			tree = new JCustomTree((new JCustomNode()));
			tree.addTreeSelectionListener(this);
		}

		JPanel p = new JPanel();
		p.setBorder(BorderFactory.createEmptyBorder(0, 4, 2, 2));
		p.setLayout(new BorderLayout());
		title = new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key138") + ":");
		title.setVerticalAlignment(SwingConstants.BOTTOM);
		title.setHorizontalAlignment(SwingConstants.LEFT);
		title.setFont(new Font("TimesRoman", Font.BOLD, 14));
		title.setForeground(Color.darkGray);
		p.add(title, BorderLayout.NORTH);
		p.add(new JScrollPane(tree), BorderLayout.CENTER);

		// put add/remove buttons
		JPanel p1 = new JPanel();
		p1.setLayout(new GridLayout(2, 1));
		addButton = new JButtonUserData(JCustomizerBundle.string("jclass.chart.customizer.swing.Key133"));
		addButton.setUserData(names[DIALOG_NAME]);
		addButton.addActionListener(this);
		p1.add(addButton);

		removeButton = new JButtonUserData(JCustomizerBundle.string("jclass.chart.customizer.swing.Key135"));
		removeButton.setUserData(names[DIALOG_NAME]);
		removeButton.addActionListener(this);
		p1.add(removeButton);
		p.add(p1, BorderLayout.SOUTH);
		// Without a dialog name both buttons stay disabled, so actionPerformed is never reached
		// for this page.
		if (names[DIALOG_NAME] == null) {
			addButton.setEnabled(false);
			removeButton.setEnabled(false);
		}

		add(p, BorderLayout.WEST);
		// get PropertyPage
		editor = null;
		// The editor is loaded reflectively from CUSTOM_PACKAGE plus the configured name. On any
		// exception it falls back to a DefaultPropertyPage that is given the name as its object,
		// and whichever editor results is added in the center.
		try {
			editor =
				(JPropertyPage) Class.forName(JPropertyPage.CUSTOM_PACKAGE + "." + names[EDITOR_NAME])
					.newInstance();
			editor.init();
		} catch (Exception e) {
			editor = new DefaultPropertyPage();
			editor.init();
			editor.setObject(names[EDITOR_NAME]);
		} finally {
			add(editor, BorderLayout.CENTER);
		}
	}

	/**
	 * Remembers the old path and lets the tree choose a selection, forcing a new node on the very
	 * first call. It then fires a selection event from old to new, so valueChanged pushes data to
	 * the editor even if the selection did not actually change.
	 */
	public void initSelection(boolean selected) {
		// fire a treeSelectionEvent
		TreePath oldpath = tree.getSelectionPath();
		boolean newnode = selected || new_page;
		tree.initSelection(newnode); 

		if (new_page)new_page = false;
		tree.fireValueChanged(
			new TreeSelectionEvent(
				tree,
				tree.getSelectionPath(),
				true,
				oldpath,
				tree.getSelectionPath()));
	}

	/**
	 * Standalone preview that tries a custom frame class first and falls back to a plain JFrame,
	 * sized 200 by 100 pixels larger than the page's preferred size.
	 */
	public static void main(String[] args) {
		JFrame frame;
		try {
			frame = (JFrame) Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
		}
		catch (Exception e) {
			System.out.println(e);
			frame = new JFrame();
		}
		frame.setTitle(getPageTitle());
		OutlinedPropertyPage p = new OutlinedPropertyPage();
		p.setBackground(Color.lightGray);
		p.init();
		frame.getContentPane().add(p);
		frame.pack();
		Dimension d = p.getPreferredSize();
		frame.setSize(d.width + 200, d.height + 100);
		frame.show();
	}

	public void propertyChanged(Object o, Object newval) {
		if (o == dialog) {
			int mode = dialog.getMode();
			if (mode != dialog.MODE_REMOVE && mode == dialog.MODE_ADD) {
			}
			setObject();
		}
	}

	/**
	 * With a name, adds a child under pnode that carries userdata. With a null name, mode is the
	 * number of children to keep, and the rest are removed from the end; for example, 5 children
	 * and mode 2 removes indices 4, 3 and 2.
	 */
	public void setNode(JCustomNode pnode, String name, int mode, Object userdata) {
		// add a series node
		int i, count = pnode.getChildCount();
		if (name != null) {
			JCustomNode node = tree.addNode(pnode, (String) name, mode);
			node.setUserData(userdata);
		} 
		else if (pnode.children() != null) {
			if (mode < count) {
				for (i = count - 1; i > mode - 1; i--) {
					JCustomNode n = (JCustomNode) pnode.getChildAt(i);
					tree.removeNode(n);
				}
			}
		}
	}

	public void setObject(Object obj) {
	}

	/**
	 * Only events from this page's own tree are forwarded, and null selection data never reaches
	 * the editor.
	 */
	public void valueChanged(TreeSelectionEvent ev) {
		if (ev == null) return;
		if (ev.getSource() instanceof JTree && ev.getSource() == tree) {
			Object data = getSelectedData();
			if (data != null && editor != null) {
				editor.setObject(data);
			}
		} 
	}
}
