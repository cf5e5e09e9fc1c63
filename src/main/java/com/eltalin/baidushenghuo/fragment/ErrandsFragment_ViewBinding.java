/*
 * Binds ErrandsFragment's webView to the wb_view view of the given layout when constructed, and
 * clears that field again on unbind. target keeps the fragment between the two calls, and unbind
 * nulls both target and webView.
 */
package com.eltalin.baidushenghuo.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalin.baidushenghuo.R;

public class ErrandsFragment_ViewBinding implements Unbinder {
  private ErrandsFragment target;

  /**
   * Fills webView from wb_view, and throws if the layout lacks that id.
   */
  public ErrandsFragment_ViewBinding(ErrandsFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ErrandsFragment target = this.target;
    // Calling unbind twice throws; after the first call the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference stops the fragment from holding the view after unbind.
    target.webView = null;
  }
}
