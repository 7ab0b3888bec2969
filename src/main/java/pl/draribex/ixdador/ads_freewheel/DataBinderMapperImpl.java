/*
 * Answers every binding lookup with nothing and ignores its arguments: null for both binder
 * lookups, layout id 0 for any tag and a null name for any BR id.
 */
package pl.draribex.ixdador.ads_freewheel;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The mapper of the ads module, which has data binding on but no bound layouts: it binds nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag, as no layout is known here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
