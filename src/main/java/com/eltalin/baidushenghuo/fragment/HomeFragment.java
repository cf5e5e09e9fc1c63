/*
 * A home fragment whose behaviour comes entirely from ModHomeBaseFragment.
 */
package com.eltalin.baidushenghuo.fragment;

public class HomeFragment extends ModHomeBaseFragment {
}
