/*
 * Connects an ErrandsFragment to the views of an inflated layout. The constructor looks up each
 * view by id, stores the typed ones in the fragment's fields, and attaches click listeners that
 * all call the fragment's single onViewClicked method. The eight view fields keep each clicked
 * view so that unbind can later detach its listener. unbind may run once after construction: it
 * clears the fragment's view fields and every listener, and a second call throws.
 */
package com.eltalin.baidushenghuo.fragment.paotui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.eltalin.baidushenghuo.R;

public class ErrandsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ErrandsFragment target;

  /**
   * Each of the eight view fields below holds a view that was given a click listener. They are
   * kept only so that unbind can remove those listeners, and they stay non-null between
   * construction and unbind.
   */
  private View view2131298787;

  private View view2131298647;

  private View view2131298522;

  private View view2131298446;

  private View view2131298481;

  private View view2131298156;

  private View view2131298155;

  private View view2131298759;

  /**
   * Every lookup is required, so a missing id makes Utils throw and source must contain all the
   * ids below. Each quoted description is used in that error message.
   */
  public ErrandsFragment_ViewBinding(final ErrandsFragment target, View source) {
    this.target = target;

    // This variable is reused for each clickable view, and each value is copied to its own field
    // before the next lookup overwrites it.
    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_paotui, "field 'tvPaotui' and method 'onViewClicked'");
    // castView fails if the found view is not a TextView, so the layout's widget types must match
    // the field types.
    target.tvPaotui = Utils.castView(view, R.id.tv_paotui, "field 'tvPaotui'", TextView.class);
    view2131298787 = view;
    // Rapid repeated clicks are filtered out by the debouncing listener before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls this same method, so onViewClicked has to tell the sources apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huoyun, "field 'tvHuoyun' and method 'onViewClicked'");
    target.tvHuoyun = Utils.castView(view, R.id.tv_huoyun, "field 'tvHuoyun'", TextView.class);
    view2131298647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daigou, "field 'tvDaigou' and method 'onViewClicked'");
    target.tvDaigou = Utils.castView(view, R.id.tv_daigou, "field 'tvDaigou'", TextView.class);
    view2131298522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bangban, "field 'tvBangban' and method 'onViewClicked'");
    target.tvBangban = Utils.castView(view, R.id.tv_bangban, "field 'tvBangban'", TextView.class);
    view2131298446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two text views get fields but no listeners, so unbind has only their fields to clear.
    target.tvAddressPush = Utils.findRequiredViewAsType(source, R.id.tv_address_push, "field 'tvAddressPush'", TextView.class);
    target.tvAddressSend = Utils.findRequiredViewAsType(source, R.id.tv_address_send, "field 'tvAddressSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view2131298481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_send, "field 'rl_address_send' and method 'onViewClicked'");
    target.rl_address_send = Utils.castView(view, R.id.rl_address_send, "field 'rl_address_send'", RelativeLayout.class);
    view2131298156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    // rl_address_push and tv_order get listeners but no fragment field, so the view field here is
    // the only reference kept to each of them.
    view = Utils.findRequiredView(source, R.id.rl_address_push, "method 'onViewClicked'");
    view2131298155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    view2131298759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before the field is nulled, so the clearing below can still
    // reach the fragment.
    ErrandsFragment target = this.target;
    // Once target has been nulled, a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references into the view tree.
    target.mMapView = null;
    target.tvPaotui = null;
    target.tvHuoyun = null;
    target.tvDaigou = null;
    target.tvBangban = null;
    target.tvAddressPush = null;
    target.tvAddressSend = null;
    target.tvCity = null;
    target.rl_address_send = null;
    target.layoutHead = null;
    target.llType = null;

    // Removing each listener releases the anonymous listener, which holds the fragment through the
    // captured target.
    view2131298787.setOnClickListener(null);
    view2131298787 = null;
    view2131298647.setOnClickListener(null);
    view2131298647 = null;
    view2131298522.setOnClickListener(null);
    view2131298522 = null;
    view2131298446.setOnClickListener(null);
    view2131298446 = null;
    view2131298481.setOnClickListener(null);
    view2131298481 = null;
    view2131298156.setOnClickListener(null);
    view2131298156 = null;
    view2131298155.setOnClickListener(null);
    view2131298155 = null;
    view2131298759.setOnClickListener(null);
    view2131298759 = null;
  }
}
