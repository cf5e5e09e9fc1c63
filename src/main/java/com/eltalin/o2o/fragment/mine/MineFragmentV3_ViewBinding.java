/*
 * Connects MineFragmentV3 to the views of an already inflated layout and removes those links again
 * on teardown. The constructor looks up each view in the source hierarchy by id and stores it in a
 * field of the fragment. For seventeen of these views it also installs a click listener that
 * forwards to the fragment's single onViewClicked(View) method. It keeps its own references to
 * those seventeen views so that unbind() can detach their listeners later. The required order is:
 * construct once the layout exists, then call unbind() exactly once, because a second call throws.
 */
package com.eltalin.o2o.fragment.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltalin.baidushenghuo.views.CircleImageView;
import com.eltalin.o2o.widget.VipView;
import com.eltalin.youxiangdj.R;

/**
 * Implements Butter Knife's Unbinder, so the fragment can hold this object and release every
 * binding with one call to unbind().
 */
public class MineFragmentV3_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind() sets it to null and uses that null as its marker that the
     * bindings have already been cleared.
     */
    private MineFragmentV3 target;
    /**
     * This field and the sixteen after it each hold one view that received a click listener. They
     * are kept only so unbind() can remove those listeners. Views bound without a listener have no
     * such field.
     */
    private View view2131297469;
    private View view2131298725;
    private View view2131297523;
    private View view2131297499;
    private View view2131297600;
    private View view2131297782;
    private View view2131297651;
    private View view2131297634;
    private View view2131297574;
    private View view2131298569;
    private View view2131298922;
    private View view2131298866;
    private View view2131298676;
    private View view2131298672;
    private View view2131298677;
    private View view2131297759;
    private View view2131297769;

    /**
     * source must already contain every id looked up below. A missing id makes findRequiredView
     * throw IllegalStateException, and a view of the wrong class makes castView throw, so a layout
     * change can break construction for the whole screen. The quoted description strings exist
     * only to name the field or method in that error message.
     */
    public MineFragmentV3_ViewBinding(final MineFragmentV3 target, View source) {
        this.target = target;
        // This pattern of lookup, cast into the fragment field, remember the view here, then
        // attach a listener repeats for each view that is both a field and a click target.
        // Splitting the lookup from the cast lets the same view be used both for the field and for
        // the listener.
        View view2 = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
        target.iv_head = Utils.castView(view2, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
        this.view2131297469 = view2;
        // Butter Knife's DebouncingOnClickListener drops clicks that arrive in quick succession
        // before the first one has been handled. Every listener passes the clicked view on, so
        // onViewClicked has to tell the sources apart itself, for example by the view's id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onViewClicked'");
        target.tv_name = Utils.castView(view3, R.id.tv_name, "field 'tv_name'", TextView.class);
        this.view2131298725 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a field only: no listener is attached, so clicks on tv_phone do not reach
        // onViewClicked, and no view reference is kept for unbind().
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.iv_setup, "field 'iv_setup' and method 'onViewClicked'");
        target.iv_setup = Utils.castView(view4, R.id.iv_setup, "field 'iv_setup'", ImageView.class);
        this.view2131297523 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'onViewClicked'");
        target.iv_message = Utils.castView(view5, R.id.iv_message, "field 'iv_message'", ImageView.class);
        this.view2131297499 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.ll_balance, "field 'll_balance' and method 'onViewClicked'");
        target.ll_balance = Utils.castView(view6, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
        this.view2131297600 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.ll_red_envelopes, "field 'll_red_envelopes' and method 'onViewClicked'");
        target.ll_red_envelopes = Utils.castView(view7, R.id.ll_red_envelopes, "field 'll_red_envelopes'", LinearLayout.class);
        this.view2131297782 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_integral is bound without a listener, unlike its neighbours ll_balance and
        // ll_red_envelopes. Taps on it are not routed to onViewClicked by this class.
        target.ll_integral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'll_integral'", LinearLayout.class);
        View view8 = Utils.findRequiredView(source, R.id.ll_feedback, "field 'll_feedback' and method 'onViewClicked'");
        target.ll_feedback = Utils.castView(view8, R.id.ll_feedback, "field 'll_feedback'", LinearLayout.class);
        this.view2131297651 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.ll_customer_service, "field 'll_customer_service' and method 'onViewClicked'");
        target.ll_customer_service = Utils.castView(view9, R.id.ll_customer_service, "field 'll_customer_service'", LinearLayout.class);
        this.view2131297634 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Another field-only binding. ll_new_version gets no click routing here, whereas the
        // ll_about row bound next does.
        target.ll_new_version = Utils.findRequiredViewAsType(source, R.id.ll_new_version, "field 'll_new_version'", LinearLayout.class);
        View view10 = Utils.findRequiredView(source, R.id.ll_about, "field 'll_about' and method 'onViewClicked'");
        target.ll_about = Utils.castView(view10, R.id.ll_about, "field 'll_about'", LinearLayout.class);
        this.view2131297574 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_blance and tv_check are plain field bindings. The fragment field names must match
        // exactly as spelled here, since this class assigns them directly.
        target.tv_blance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tv_blance'", TextView.class);
        target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
        View view11 = Utils.findRequiredView(source, R.id.tv_fenxiao, "field 'tv_fenxiao' and method 'onViewClicked'");
        target.tv_fenxiao = Utils.castView(view11, R.id.tv_fenxiao, "field 'tv_fenxiao'", TextView.class);
        this.view2131298569 = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onViewClicked'");
        target.tv_share = Utils.castView(view12, R.id.tv_share, "field 'tv_share'", TextView.class);
        this.view2131298922 = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_postman is field-only, and it sits between the clickable tv_share and tv_recommend.
        target.tv_postman = Utils.findRequiredViewAsType(source, R.id.tv_postman, "field 'tv_postman'", TextView.class);
        View view13 = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tv_recommend' and method 'onViewClicked'");
        target.tv_recommend = Utils.castView(view13, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
        this.view2131298866 = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view14 = Utils.findRequiredView(source, R.id.tv_language, "field 'tv_language' and method 'onViewClicked'");
        target.tv_language = Utils.castView(view14, R.id.tv_language, "field 'tv_language'", TextView.class);
        this.view2131298676 = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_money is cast to LinearLayout. If the layout declares this id with a different view
        // class, castView fails at bind time, not at the point of use.
        target.rl_money = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rl_money'", LinearLayout.class);
        target.tv_redNum = Utils.findRequiredViewAsType(source, R.id.tv_redNum, "field 'tv_redNum'", TextView.class);
        View view15 = Utils.findRequiredView(source, R.id.tv_jifen_shop, "field 'tv_jifen_shop' and method 'onViewClicked'");
        target.tv_jifen_shop = Utils.castView(view15, R.id.tv_jifen_shop, "field 'tv_jifen_shop'", TextView.class);
        this.view2131298672 = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view16 = Utils.findRequiredView(source, R.id.tv_language_2, "field 'tv_language_2' and method 'onViewClicked'");
        target.tv_language_2 = Utils.castView(view16, R.id.tv_language_2, "field 'tv_language_2'", TextView.class);
        this.view2131298677 = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both recycler views are bound only as fields. Any adapters or layout managers have to be
        // set by the fragment after this constructor has returned.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mRecycler_my = Utils.findRequiredViewAsType(source, R.id.mRecycler_my, "field 'mRecycler_my'", RecyclerView.class);
        // vVipbg uses findRequiredView with no cast, so the fragment field stays a plain View and
        // any view class is accepted for this id.
        target.vVipbg = Utils.findRequiredView(source, R.id.v_vipbg, "field 'vVipbg'");
        target.vvVip = Utils.findRequiredViewAsType(source, R.id.vv_vip, "field 'vvVip'", VipView.class);
        target.flVip = Utils.findRequiredViewAsType(source, R.id.fl_vip, "field 'flVip'", FrameLayout.class);
        target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
        // ll_policy and ll_protocol get listeners but no fragment field. Their description names
        // only the method, and they are reachable afterwards only through the binder's own
        // references.
        View view17 = Utils.findRequiredView(source, R.id.ll_policy, "method 'onViewClicked'");
        this.view2131297759 = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last click binding. Like every other listener here, it forwards to the same
        // onViewClicked.
        View view18 = Utils.findRequiredView(source, R.id.ll_protocol, "method 'onViewClicked'");
        this.view2131297769 = view18;
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the fragment's view fields and detaches every listener this binder installed. After
     * it returns, the fragment fields read null and the views no longer call back into the
     * fragment.
     */
    @Override
    public void unbind() {
        // The target is copied to a local first so that the field can be nulled before the
        // fragment's fields are cleared. The null then marks this binder as spent.
        MineFragmentV3 mineFragmentV3 = this.target;
        // A null target means unbind() has already run, or the target was never set, so control
        // falls through to the exception below.
        if (mineFragmentV3 != null) {
            this.target = null;
            // All twenty-nine fields assigned in the constructor are reset here, including the
            // field-only bindings that have no listener.
            mineFragmentV3.iv_head = null;
            mineFragmentV3.tv_name = null;
            mineFragmentV3.tv_phone = null;
            mineFragmentV3.iv_setup = null;
            mineFragmentV3.iv_message = null;
            mineFragmentV3.ll_balance = null;
            mineFragmentV3.ll_red_envelopes = null;
            mineFragmentV3.ll_integral = null;
            mineFragmentV3.ll_feedback = null;
            mineFragmentV3.ll_customer_service = null;
            mineFragmentV3.ll_new_version = null;
            mineFragmentV3.ll_about = null;
            mineFragmentV3.tv_blance = null;
            mineFragmentV3.tv_check = null;
            mineFragmentV3.tv_fenxiao = null;
            mineFragmentV3.tv_share = null;
            mineFragmentV3.tv_postman = null;
            mineFragmentV3.tv_recommend = null;
            mineFragmentV3.tv_language = null;
            mineFragmentV3.rl_money = null;
            mineFragmentV3.tv_redNum = null;
            mineFragmentV3.tv_jifen_shop = null;
            mineFragmentV3.tv_language_2 = null;
            mineFragmentV3.mRecycler = null;
            mineFragmentV3.mRecycler_my = null;
            mineFragmentV3.vVipbg = null;
            mineFragmentV3.vvVip = null;
            mineFragmentV3.flVip = null;
            mineFragmentV3.ll_recommend = null;
            // Each remembered view has its listener removed before the reference is dropped.
            // Otherwise the view would still hold a listener that captures the fragment. All
            // seventeen views are covered, ll_policy and ll_protocol included.
            this.view2131297469.setOnClickListener(null);
            this.view2131297469 = null;
            this.view2131298725.setOnClickListener(null);
            this.view2131298725 = null;
            this.view2131297523.setOnClickListener(null);
            this.view2131297523 = null;
            this.view2131297499.setOnClickListener(null);
            this.view2131297499 = null;
            this.view2131297600.setOnClickListener(null);
            this.view2131297600 = null;
            this.view2131297782.setOnClickListener(null);
            this.view2131297782 = null;
            this.view2131297651.setOnClickListener(null);
            this.view2131297651 = null;
            this.view2131297634.setOnClickListener(null);
            this.view2131297634 = null;
            this.view2131297574.setOnClickListener(null);
            this.view2131297574 = null;
            this.view2131298569.setOnClickListener(null);
            this.view2131298569 = null;
            this.view2131298922.setOnClickListener(null);
            this.view2131298922 = null;
            this.view2131298866.setOnClickListener(null);
            this.view2131298866 = null;
            this.view2131298676.setOnClickListener(null);
            this.view2131298676 = null;
            this.view2131298672.setOnClickListener(null);
            this.view2131298672 = null;
            this.view2131298677.setOnClickListener(null);
            this.view2131298677 = null;
            this.view2131297759.setOnClickListener(null);
            this.view2131297759 = null;
            this.view2131297769.setOnClickListener(null);
            this.view2131297769 = null;
            // Leaving here is the normal path. The exception below is reached only when the target
            // was already null on entry.
            return;
        }
        // A second unbind() call ends here, so callers must make sure it runs only once for each
        // binder instance.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
