/*
 * Data binding hands this mapper a layout id and a root view. It answers only for
 * section_not_implemented and returns null for any other layout or for a view array. It also maps
 * that layout's compiled root tag back to its layout id, and any other tag maps to 0.
 */
package pl.draribex.foapp.apputils;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.apputils.databinding.SectionNotImplementedBindingImpl;

/**
 * Maps the one bound layout of apputils, section_not_implemented, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != R.layout.section_not_implemented) {
      return null;
    }
    // The root must carry exactly the tag the layout was compiled with. Any other tag, including
    // null, throws IllegalArgumentException.
    if (!"layout/section_not_implemented_0".equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for section_not_implemented is invalid. Received: " + view.getTag());
    }
    return new SectionNotImplementedBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/section_not_implemented_0".equals(tag) ? R.layout.section_not_implemented : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only local id 0 has a name here.
    return localId == 0 ? "_all" : null;
  }
}
