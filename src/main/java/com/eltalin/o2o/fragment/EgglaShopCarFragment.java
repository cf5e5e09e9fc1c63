package com.eltalin.o2o.fragment;

/**
 * The cart in the Eggla screens: the same as ShopCarFragmentV2.
 */
public class EgglaShopCarFragment extends ShopCarFragmentV2 {
}
