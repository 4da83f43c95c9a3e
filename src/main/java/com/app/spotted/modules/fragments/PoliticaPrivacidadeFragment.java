/*
 * Screen with no logic of its own; it only returns the fragment_politica layout id to
 * BaseFragment.
 */
package com.app.spotted.modules.fragments;

import com.app.spotted.R;
import com.app.spotted.base.BaseFragment;

public class PoliticaPrivacidadeFragment extends BaseFragment {
    @Override
    protected int getContentView() {
        return R.layout.fragment_politica;
    }
}
