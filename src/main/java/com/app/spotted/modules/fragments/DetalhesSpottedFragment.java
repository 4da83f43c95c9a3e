/*
 * Supplies a layout id of 0 and adds nothing to BaseFragment.
 */
package com.app.spotted.modules.fragments;

import com.app.spotted.base.BaseFragment;

public class DetalhesSpottedFragment extends BaseFragment {

    @Override
    protected int getContentView() {
        return 0;
    }
}
