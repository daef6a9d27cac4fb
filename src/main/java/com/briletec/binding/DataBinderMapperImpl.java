/*
 * Answers data-binding lookups for this module. Layout ids come from LayoutIdLookup.layoutIdMap by
 * tag, and property names come from DataBindingKeys.KEYS by id. The base-adapters mapper is
 * reported as the one dependency. Both getDataBinder overloads return null; first they check that
 * a layout listed in viewTagCounts has a tagged root view.
 */
package com.briletec.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import m2.DataBindingKeys;
import com.briletec.mememaker.LayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Starts empty, and get returns 0 for any layout id not put here. So the tag checks below run
   * only for ids stored with a positive count.
   */
  public static final SparseIntArray viewTagCounts = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(1);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return (String)  DataBindingKeys.KEYS.get(localId);
  }
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    if(viewTagCounts.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
      if(viewTagCounts.get(layoutId) > 0) {
          final Object tag = views[0].getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
      }
    return null;
  }
  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0, and so does a tag missing from the map, so callers always see 0 when no
    // layout matches.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = (Integer)  LayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
