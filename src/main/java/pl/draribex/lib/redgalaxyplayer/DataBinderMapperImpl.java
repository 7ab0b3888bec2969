/*
 * Turns layout resource ids and root view tags into concrete bindings for the player library's two
 * layouts. getDataBinder first translates the resource id through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root's tag against the expected string before building ControlsViewBindingImpl
 * or SettingsViewBindingImpl. getLayoutId does the reverse lookup from tag to resource id, and
 * collectDependencies adds the base adapters mapper as a dependency.
 */
package pl.draribex.lib.redgalaxyplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.draribex.lib.redgalaxyplayer.databinding.ControlsViewBindingImpl;
import pl.draribex.lib.redgalaxyplayer.databinding.SettingsViewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CONTROLSVIEW = 1;

  private static final int LAYOUT_SETTINGSVIEW = 2;

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. A result of 0
   * therefore means the layout is not one of these two.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controls_view, LAYOUT_CONTROLSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_view, LAYOUT_SETTINGSVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.controls_view gives 1 and R.layout.settings_view gives 2. Any other
    // layout gives 0, so the method skips to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The switch below can only confirm which layout the view came from by reading its tag, so
        // a missing tag is an error rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CONTROLSVIEW: {
          if ("layout/controls_view_0".equals(tag)) {
            return new ControlsViewBindingImpl(component, view);
          }
          // A tag that does not match throws instead of falling back, so a view from another
          // layout is never bound with the wrong class.
          throw new IllegalArgumentException("The tag for controls_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSVIEW: {
          if ("layout/settings_view_0".equals(tag)) {
            return new SettingsViewBindingImpl(component, view);
          }
          // Same rule as controls_view: only the exact string "layout/settings_view_0" is
          // accepted.
          throw new IllegalArgumentException("The tag for settings_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here builds a binding from several root views. After the tag check this path returns
    // null even for a known layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same not-found value the lookup above uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag is absent from the map and also gives 0 rather than throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup holds only id 0 with the name "_all", so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each table sits in a nested class, so it is built only on first use, when that class is
   * initialized.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/controls_view_0", R.layout.controls_view);
      sKeys.put("layout/settings_view_0", R.layout.settings_view);
    }
  }
}
