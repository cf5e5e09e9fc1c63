package com.eltalin.baidushenghuo.fragment;

import com.eltalin.o2o.fragment.ShopCarFragmentV2;

/**
 * The main screen's cart tab: the cart of ShopCarFragmentV2.
 */
public class ShopCarFragment extends ShopCarFragmentV2 {
}
