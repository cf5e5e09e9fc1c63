package com.eltalin.baidushenghuo.fragment;

import com.eltalin.o2o.fragment.mine.MineFragmentV3;

/**
 * The main screen's mine tab: all of it is MineFragmentV3.
 */
public class MineFragment extends MineFragmentV3 {
}
