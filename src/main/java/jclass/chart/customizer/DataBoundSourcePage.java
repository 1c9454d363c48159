/*
 * Edits how a data view's database-bound source maps rows and columns to chart data. setObject
 * copies the source's settings into a metadata object shown by an embedded component. Each edit
 * the component reports comes back through propertyChange and propertyChanged, which copy the
 * edited settings into the source and hand it back to the view. The component is disabled for
 * views whose data source is not database bound.
 */
package jclass.chart.customizer;

import java.beans.PropertyChangeEvent;

import jclass.chart.ChartDataView;
import jclass.chart.db.DataBindingMetaData;
import jclass.chart.db.DataBindingMetaDataComponent;
import jclass.chart.db.DataBoundSource;

public class DataBoundSourcePage
  extends JCPropertyPage{

  private DataBindingMetaDataComponent comp = null;
  private DataBindingMetaData metaData = null;
  private ChartDataView target = null;

  /**
   * Returns null when the view's source is of another type; target must already be set.
   */
  private DataBoundSource getDBSource(){
    DataBoundSource source = null;
    if (target.getDataSource() instanceof DataBoundSource){
      source = (DataBoundSource)target.getDataSource();
    }
    return source;
  }
  public DataBoundSourcePage() {
  }

  public static String getPageName() {
    return "DataBoundSourcePage";
  }

  public static String getPageTitle() {
    return DataBoundSourcePage.getPageName();
  }

  public void init() {
    super.init();
    // Starts with empty metadata so the component has something to show before any view is loaded.
    if (metaData == null)
      metaData = new DataBindingMetaData();
    comp = new DataBindingMetaDataComponent(metaData);
    comp.addPropertyChangeListener(this);
    add(comp);
  }

  /**
   * comp fires its edits under property names, which the base class drops as AWT's own.
   */
  public void propertyChange(PropertyChangeEvent event) {
    propertyChanged(event.getSource(), event.getNewValue());
  }

  public void propertyChanged(Object src, Object dest) {
    if (dest == null) return;
    if (src == null) return;
    if (src instanceof DataBindingMetaDataComponent && dest instanceof DataBindingMetaData){
      DataBoundSource source = getDBSource();
      // The edited metadata replaces the page's copy even when the view has no bound source to
      // apply it to.
      metaData = (DataBindingMetaData)dest;
      if (source != null){
        source.setStartPoint(metaData.getStartPoint());
        source.setEndPoint(metaData.getEndPoint());
        source.setSeriesColumns(metaData.getSeriesColumns());
        source.setPointLabelsColumn(metaData.getPointLabelsColumn());
        source.setAllRows(metaData.getAllRows());
        // The view gets the source back only after all its settings are changed, and point labels
        // are read from the source after that.
        target.setDataSource(source);
        target.setPointLabels(source.getPointLabels());
      }
    }
  }

  public void setObject(Object obj) {
    if (obj == null) return;
    if (obj instanceof ChartDataView) {
      target = (ChartDataView)obj;
      DataBoundSource source = getDBSource();
      if (source != null){
        comp.setEnabled(true);
        // Fresh metadata is built from the source's bindable object on every call, then filled
        // from the source's current settings before the component shows it.
        metaData = new DataBindingMetaData(source.
                                               getDataBindableObject());
        metaData.setPointLabelsColumn(source.getPointLabelsColumn());
        metaData.setSeriesColumns(source.getSeriesColumns());
        metaData.setStartPoint(source.getStartPoint());
        metaData.setEndPoint(source.getEndPoint());
        metaData.setAllRows(source.getAllRows());
        comp.setObject(metaData);
      }
      else{
        comp.setEnabled(false);
      }
    }
  }

}
